/*
 * Shows the exercise rows from ExerciseController in a list, with a banner ad at the bottom and an
 * interstitial ad between a tap and the player screen. onCreateView opens the controller, reads
 * the rows as string maps, and binds them through LazyAdapter. Tapping a row starts
 * PlayerViewActivity with that row's "id" as "exerciseId", after the interstitial is closed if one
 * has loaded. onPause closes the controller and onResume reopens it.
 */
package com.cydarel.funnyclip.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.cydarel.funnyclip.PlayerViewActivity;
import com.cydarel.funnyclip.R;
import com.cydarel.funnyclip.adapter.LazyAdapter;
import com.cydarel.funnyclip.controller.ExerciseController;

import java.util.ArrayList;
import java.util.HashMap;

public class ExerciseFragment extends Fragment {
    /**
     * Static so that CategoryFragment's item click can call filter() on it after saving a new
     * category.
     */
    public static LazyAdapter adapter;
    private ExerciseController mExerciseController;
    private ArrayList<HashMap<String, String>> mSongsList;
    ListView list;
    private Context mContext;
    public int count;
    public AdRequest adRequest;
    public AdView adView;

    /* Your ad unit id. Replace with your actual ad unit id. */
    private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";


    private static final String AD_UNIT_ID_FULL = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    // Admob Ads
    public InterstitialAd interstitial;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.exercise_fragment, container,
                false);

        mContext = getActivity();
        interstitial = new InterstitialAd(mContext);
        interstitial.setAdUnitId(AD_UNIT_ID_FULL);
        // One request with no extras is shared by the interstitial, the banner, and each
        // interstitial reload after an ad is closed.
        adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        mExerciseController = new ExerciseController(this.mContext);
        // The controller must be open before getExercise reads the rows.
        mExerciseController.open();
        mSongsList = mExerciseController.getExercise();
        list = (ListView) view.findViewById(R.id.list);
        adapter = new LazyAdapter(getActivity(), mSongsList);

        list.setAdapter(adapter);

        // Create the adView.
        adView = new AdView(mContext);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AD_UNIT_ID);

        // Add the adView to it's layout.
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.linearLayout1);
        layout.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Adds 130 pixels of bottom padding only once a banner has loaded, so before that
                // the list uses the full height.
                list.setPadding(0, 0, 0, 130);

            }
        });
        adView.loadAd(adRequest);
        /**
         * Setting Click event listener
         */
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                // When no interstitial is ready, the else branch opens the player at once, so a
                // tap never waits for an ad to load.
                if (interstitial.isLoaded()) {

                    interstitial.show();
                    // The player starts only from onAdClosed, and the interstitial is then
                    // reloaded so the next tap can show one again.
                    interstitial.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            super.onAdClosed();
                            Intent player = new Intent(mContext,
                                    PlayerViewActivity.class);
                            // position is the final parameter captured by the listener, so the row
                            // is looked up when the ad closes, from whatever the adapter holds
                            // then.
                            player.putExtra("exerciseId",
                                    ((HashMap<String, String>) adapter
                                            .getItem(position)).get("id"));
                            startActivity(player);
                            interstitial.loadAd(adRequest);

                        }
                    });

                } else {
                    Intent player = new Intent(mContext,
                            PlayerViewActivity.class);
                    player.putExtra("exerciseId",
                            ((HashMap<String, String>) adapter
                                    .getItem(position)).get("id"));
                    startActivity(player);
                }

            }
        });
        return view;
    }


    public void onResume() {
        mExerciseController.open();
        super.onResume();
    }

    public void onPause() {
        mExerciseController.close();
        super.onPause();
    }

}
