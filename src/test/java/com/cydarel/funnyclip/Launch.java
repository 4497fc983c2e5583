package com.cydarel.funnyclip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start here, where Robolectric is the host: starts the launcher activity, shows each
 * page in turn and prints what it shows. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        MainActivity activity = AppRun.start();
        System.out.println("Navigation: " + String.join(" | ", AppRun.navigation(activity)));
        String[] pages = {"Categories", "Clips", "Apps"};
        for (int page = 0; page < pages.length; page++) {
            AppRun.show(page);
            // Lets the pictures of the rows arrive before they are printed.
            Thread.sleep(2000);
            AppRun.await(() -> true);
            System.out.println(pages[page] + ":");
            for (String row : AppRun.rows(AppRun.page(page))) {
                System.out.println("  " + row);
            }
        }
    }
}
