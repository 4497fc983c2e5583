package com.cydarel.funnyclip;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Does the host's part: starts the app as a device would and lets its background work finish. */
final class AppRun {

    private AppRun() {
    }

    /** Starts the launcher activity that the manifest names, once its categories are listed. */
    static MainActivity start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.cydarel.funnyclip");
        Class<? extends android.app.Activity> activity = Class.forName(launch.getComponent().getClassName())
                .asSubclass(android.app.Activity.class);
        MainActivity main = (MainActivity) Robolectric.buildActivity(activity, launch).setup().get();
        await(() -> page(0).getAdapter() != null);
        return main;
    }

    /** Runs the main thread until done holds, for at most ten seconds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
    }

    /** Moves the pager to a page and gives its list, once filled. */
    static ListView show(int page) throws InterruptedException {
        MainActivity.indicator.setCurrentItem(page);
        await(() -> page(page) != null && page(page).getAdapter() != null);
        return page(page);
    }

    /** The list of a page, or null while the page has no view. */
    static ListView page(int page) {
        MainActivity activity = (MainActivity) MainActivity.indicator.getContext();
        android.support.v4.app.Fragment fragment = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
        View view = fragment == null ? null : fragment.getView();
        return view == null ? null : (ListView) view.findViewById(page == 1 ? R.id.list : R.id.cards_list);
    }

    /** The action bar's navigation items. */
    static List<String> navigation(MainActivity activity) {
        List<String> items = new ArrayList<String>();
        Adapter adapter = find(activity.getWindow().getDecorView(), Spinner.class).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(String.valueOf(adapter.getItem(i)));
        }
        return items;
    }

    /** The text that each row of a list shows in one of its views. */
    static List<String> column(ListView list, int viewId) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            texts.add(((TextView) row.findViewById(viewId)).getText().toString());
        }
        return texts;
    }

    /** What each row of a list shows: its visible texts, rating and picture. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            StringBuilder row = new StringBuilder();
            describe(list.getAdapter().getView(i, null, list), row);
            rows.add(row.toString());
        }
        return rows;
    }

    private static void describe(View view, StringBuilder row) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String part = null;
        if (view instanceof TextView) {
            part = ((TextView) view).getText().toString();
        } else if (view instanceof RatingBar) {
            part = "rated " + ((RatingBar) view).getRating();
        } else if (view instanceof ImageView) {
            part = placeholder((ImageView) view) ? "[no_image]" : "[picture]";
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), row);
            }
        }
        if (part != null) {
            row.append(row.length() == 0 ? "" : " | ").append(part);
        }
    }

    /** Whether the view shows the placeholder that ImageLoader sets until a picture arrives. */
    static boolean placeholder(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId() == R.drawable.no_image;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
