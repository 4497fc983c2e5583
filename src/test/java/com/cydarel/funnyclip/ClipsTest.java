/*
 * Covers the clips page and the pieces it depends on. The UI tests start the app through AppRun
 * and wait on the main looper for background loads. Other tests check the clip list contents,
 * lookup by clip id and the tap that starts PlayerViewActivity. The rest cover the player itself,
 * how ImageLoader treats recycled views and failed downloads, and how Utils.CopyStream handles
 * input that breaks midway.
 */
package com.cydarel.funnyclip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import com.cydarel.funnyclip.controller.ExerciseController;
import com.cydarel.funnyclip.fragment.ExerciseFragment;
import com.cydarel.funnyclip.util.ImageLoader;
import com.cydarel.funnyclip.util.Utils;
import com.google.android.youtube.player.YouTubePlayerView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ClipsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void clipListShowsTheSongsOfMusicXml() throws Exception {
        AppRun.start();
        ListView clips = AppRun.show(1);
        // Twelve clips in all; the first two titles and their uploaders are checked in list order,
        // the uploader appearing in the artist view.
        assertEquals(12, clips.getCount());
        assertEquals(Arrays.asList("Baby Laughs at Paper Tearing", "Babies Try Lemons for the First Time"),
                AppRun.column(clips, R.id.title).subList(0, 2));
        assertEquals(Arrays.asList("Giggle Cam", "Tiny Tasters"), AppRun.column(clips, R.id.artist).subList(0, 2));
    }

    @Test
    public void exerciseIsFoundByIdOrNull() {
        ExerciseController controller = new ExerciseController(context);
        // getExerciseById gives a map of field names to strings, with category holding the
        // category id; an unknown id gives null.
        assertEquals("Cats That Fit in Any Box", controller.getExerciseById("catBox00001").get("title"));
        assertEquals("2", controller.getExerciseById("catBox00001").get("category"));
        assertNull(controller.getExerciseById("unknown"));
    }

    @Test
    public void tappingAClipStartsThePlayerWithItsId() throws Exception {
        AppRun.start();
        ListView clips = AppRun.show(1);
        // Position 1 is the second row; after filter(4) the same position must map to the second
        // clip of category 4, so clicks follow the filtered rows.
        clips.performItemClick(null, 1, 1);
        assertEquals("babyFood002", startedPlayerId());

        // Calls the shared static adapter directly, as MainActivity's navigation list does on a
        // selection.
        ExerciseFragment.adapter.filter(4);
        clips.performItemClick(null, 1, 1);
        assertEquals("prankScare2", startedPlayerId());
    }

    @Test
    public void playerPlaysTheGivenClip() {
        Intent intent = new Intent(context, PlayerViewActivity.class).putExtra("exerciseId", "dogBall0002");
        PlayerViewActivity player = Robolectric.buildActivity(PlayerViewActivity.class, intent).setup().get();
        assertEquals("dogBall0002", ((YouTubePlayerView) player.findViewById(R.id.youtube_view)).getVideoId());
    }

    @Test
    public void imageLoaderShowsAFetchedPictureOnlyWhereItIsStillWanted() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x3 PNG that BitmapFactory can decode; served counts completed responses.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        AtomicInteger served = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
            // Counted after close, so served only rises once the whole picture has been sent.
            served.incrementAndGet();
        });
        server.start();
        try {
            String url = "http://localhost:" + server.getAddress().getPort() + "/clip.png";
            ImageLoader loader = new ImageLoader(context);
            ImageView shown = new ImageView(context);
            ImageView missing = new ImageView(context);
            ImageView recycled = new ImageView(context);
            // Shown wants the served picture, and missing wants only an address that fails.
            // Recycled first asks for a served address, since "?old" still hits the root context,
            // then is reassigned to the failing one, as a reused row would be.
            loader.DisplayImage(url, shown);
            loader.DisplayImage(url + "?old", recycled);
            loader.DisplayImage("http://localhost:1/none.png", recycled);
            loader.DisplayImage("http://localhost:1/none.png", missing);
            // Nothing is cached yet, so the placeholder is set synchronously before any download
            // runs.
            assertTrue(AppRun.placeholder(shown));

            // Two requests reach the server: the plain URL and the "?old" one.
            AppRun.await(() -> served.get() == 2 && !AppRun.placeholder(shown));
            // The pause and extra idle let the "?old" result post back. The loader now maps
            // recycled to the failing address, so that result is dropped. Missing keeps the
            // placeholder because getBitmap gives null and nothing is posted.
            Thread.sleep(500);
            AppRun.await(() -> true);
            assertFalse(AppRun.placeholder(shown));
            assertTrue(AppRun.placeholder(recycled));
            assertTrue(AppRun.placeholder(missing));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void copyStreamPassesOnAStreamThatBreaksMidway() {
        // 2000 zero bytes arrive, then a read throws; CopyStream must let that IOException out so
        // ImageLoader's catch deletes the partial file.
        InputStream dropped = new SequenceInputStream(new ByteArrayInputStream(new byte[2000]), new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("connection reset");
            }
        });
        assertThrows(IOException.class, () -> Utils.CopyStream(dropped, new ByteArrayOutputStream()));
    }

    /**
     * Takes the next started activity, checks it is the player and returns the clip id it was
     * given.
     */
    private String startedPlayerId() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayerViewActivity.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra("exerciseId");
    }
}
