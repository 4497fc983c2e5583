/*
 * Drives the apps page against a local HTTP server that answers the store search path. The store
 * address is read from the "store.url" system property. Each test overrides that property, and
 * restoreStore puts the saved value back afterwards.
 */
package com.cydarel.funnyclip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppsTest {

    /**
     * Format slots in order: title, package id, rating; %1$s repeats the title as the link text
     * without consuming an argument.
     */
    private static final String CARD = "<div class='card apps'><div class='card-content'>"
            + "<img class='cover-image' src='http://localhost:1/icon.png'>"
            + "<a class='title' title='%s' href='/store/apps/details?id=%s'>%1$s</a>"
            + "<div class='star-rating-non-editable-container' aria-label='Rated %s stars out of five stars'>"
            + "</div></div></div>";

    private final String storeUrl = System.getProperty("store.url");

    @After
    public void restoreStore() {
        System.setProperty("store.url", storeUrl);
    }

    @Test
    public void appsPageListsTheStoreAppsAndOpensTheirLinks() throws Exception {
        // The third card has no image and no rating element, which the expected rows show as the
        // placeholder and "rated 0.0".
        byte[] page = ("<html><body>" + String.format(CARD, "Joke Book", "com.examplestudio.jokes", "4.4")
                + String.format(CARD, "Pet Sounds", "com.examplestudio.pets", "3.0")
                + "<div class='card apps'><div class='card-content'><a class='title' title='New App'"
                + " href='/store/apps/details?id=com.examplestudio.new'>New App</a></div></div></body></html>")
                .getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system choose a free port, read back through getAddress when building
        // the URL.
        HttpServer store = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        store.createContext("/store/search", exchange -> {
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        store.start();
        String url = "http://localhost:" + store.getAddress().getPort();
        System.setProperty("store.url", url);
        try {
            AppRun.start();
            ListView apps = AppRun.show(2);
            // Each row lists its visible parts in view order; pictures stay the placeholder
            // because the icon addresses point where nothing answers.
            assertEquals(Arrays.asList("[no_image] | Joke Book | Sample Studio | rated 4.4",
                    "[no_image] | Pet Sounds | Sample Studio | rated 3.0",
                    "[no_image] | New App | Sample Studio | rated 0.0"), AppRun.rows(apps));

            // Position 1 is the second card. The expected link is the store address plus that
            // card's relative href, so hrefs are resolved against store.url.
            apps.performItemClick(null, 1, 1);
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(url + "/store/apps/details?id=com.examplestudio.pets", opened.getDataString());
        } finally {
            store.stop(0);
        }
    }

    @Test
    public void appsPageStaysEmptyWithNoStore() throws Exception {
        // Nothing listens here, so the search fails and the apps list ends up with zero rows
        // rather than an error.
        System.setProperty("store.url", "http://localhost:1");
        AppRun.start();
        assertEquals(0, AppRun.show(2).getCount());
    }
}
