/*
 * Robolectric checks of the main screen, driven through AppRun and read back through the pages,
 * the static MainActivity.indicator and actionBar, AppPreference and CategoryController. One test
 * starts the screen twice and expects the four categories once on the first page, once in storage
 * and after "All" in the navigation. One holds back the background loads until the screen is
 * destroyed. One taps a category and follows it to the clips page.
 */
package com.cydarel.funnyclip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.widget.ListView;

import com.cydarel.funnyclip.controller.CategoryController;
import com.cydarel.funnyclip.preference.AppPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Order matters, since page rows and navigation entries are compared as whole lists.
     */
    private static final List<String> CATEGORIES = Arrays.asList("Funny Babies", "Funny Animals",
            "Fail Compilation", "Prank Compilation");

    @Test
    public void startListsTheCategoriesOnceAndInTheNavigation() throws Exception {
        // The first start's activity is dropped; after the second start, storage must still hold
        // four categories, not eight.
        AppRun.start();
        MainActivity activity = AppRun.start();
        assertEquals(CATEGORIES, AppRun.column(AppRun.page(0), R.id.title));
        // Rows are counted only after waiting for them, and a positive height shows the list was
        // laid out.
        AppRun.await(() -> AppRun.page(0).getChildCount() == CATEGORIES.size());
        assertTrue(AppRun.page(0).getHeight() > 0);
        assertEquals(CATEGORIES.size(), AppRun.page(0).getChildCount());
        assertEquals(CATEGORIES.size(), new CategoryController(activity).getAllCategories().size());

        List<String> navigation = new ArrayList<String>(Arrays.asList("All"));
        navigation.addAll(CATEGORIES);
        assertEquals(navigation, AppRun.navigation(activity));
    }

    @Test
    public void leavingWhileTheCategoriesLoadStillStoresThem() throws Exception {
        List<Runnable> loads = new ArrayList<Runnable>();
        // Background AsyncTask runs are queued here instead of executed, so none can finish before
        // the destroy below.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.pause().stop().destroy();
        for (Runnable load : loads) {
            load.run();
        }
        // Idling the main looper delivers the results that the queued loads posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CATEGORIES.size(), new CategoryController(screen.get()).getAllCategories().size());
    }

    @Test
    public void tappingACategoryOnFirstLaunchShowsItsClips() throws Exception {
        MainActivity activity = AppRun.start();
        ListView categories = AppRun.page(0);
        // Position 2 is "Fail Compilation"; the test then expects category 3 stored and navigation
        // index 3, one past the position because "All" holds index 0.
        categories.performItemClick(null, 2, 2);
        AppRun.await(() -> true);

        assertEquals(1, MainActivity.indicator.getCurrentItem());
        assertEquals(3, AppPreference.getInstance(activity).getCategory());
        assertEquals(Arrays.asList("Bike Tricks Gone Wrong", "Skateboard Fails of the Month",
                "Wedding Cake Disasters"), AppRun.column(AppRun.page(1), R.id.title));
        AppRun.await(() -> AppRun.page(1).getChildCount() == 3);
        assertTrue(AppRun.page(1).getHeight() > 0);
        assertEquals(3, AppRun.page(1).getChildCount());
        assertEquals(3, MainActivity.actionBar.getSelectedNavigationIndex());

        // Choosing index 0, "All", widens the clips page to twelve entries.
        MainActivity.actionBar.setSelectedNavigationItem(0);
        AppRun.await(() -> true);
        assertEquals(12, AppRun.page(1).getCount());
    }
}
