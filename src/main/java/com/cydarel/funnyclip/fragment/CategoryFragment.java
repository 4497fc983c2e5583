package com.cydarel.funnyclip.fragment;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.cydarel.funnyclip.MainActivity;
import com.cydarel.funnyclip.R;
import com.cydarel.funnyclip.adapter.CategoryAdapter;
import com.cydarel.funnyclip.controller.CategoryController;
import com.cydarel.funnyclip.modal.CategoryModal;
import com.cydarel.funnyclip.preference.AppPreference;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows categories from the database. The table is filled once from the category.txt asset when
 * empty.
 */
public class CategoryFragment extends Fragment {

    private Context mContext;
    private ListView cardsList;
    public static List<CategoryModal> mCategoryList;
    public static CategoryAdapter mCategoryAdapter;
    private static CategoryController mCategoryController;
    private LoadCategoriesAsyncTask mLoadTask;
    public AdRequest adRequest;
    
    private AdView adView;
    
    /* Your ad unit id. Replace with your actual ad unit id. */
    private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.mContext = getActivity();
        mCategoryController = new CategoryController(this.mContext);
        // Must be open before LoadCategoriesAsyncTask queries it. onPause closes it, or the task
        // when it ends after onPause, and onResume reopens it.
        mCategoryController.open();
        View view = inflater
                .inflate(R.layout.category_fragment, container, false);
        cardsList = (ListView) view.findViewById(R.id.cards_list);
        mLoadTask = new LoadCategoriesAsyncTask();
        mLoadTask.execute();

        // Create the adView.
        adView = new AdView(mContext);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AD_UNIT_ID);

        // Add the adView to it's layout.
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.linearLayout1);
        layout.addView(adView);
        
        /**
		 * Create ad request.
		 * 
		 */

        Bundle bundle = new Bundle();
        // AdMob network extra that limits banner ads to content rated "G".
        bundle.putString("max_ad_content_rating", "G");
		adRequest = new AdRequest.Builder()
		.addNetworkExtrasBundle(AdMobAdapter.class, bundle)
		.build();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // 130 px of bottom list padding is added only after a banner loads, so no space is
                // reserved when no ad shows.
                cardsList.setPadding(0, 0, 0, 130);

            }
        });
        adView.loadAd(adRequest);
        
        return view;
    }

    /**
     * Populate and show the list of categories.
     */
    private void setupList() {
        cardsList.setAdapter(createAdapter());
        cardsList.setOnItemClickListener(new ListItemClickListener());
    }


    /**
     * Creates and returns a CategoryAdapter populated with the stored categories.
     */
    private CategoryAdapter createAdapter() {
        // Queries the database again rather than using the task's result. On NullPointerException
        // a toast shows and mCategoryList keeps its previous value, which is null the first time.
        try {
            mCategoryList = mCategoryController.getAllCategories();
        } catch (NullPointerException e) {
            Toast.makeText(getActivity(), "Please load again", Toast.LENGTH_LONG).show();
        }

        mCategoryAdapter = new CategoryAdapter(getActivity(), mCategoryList,
                new ListItemButtonClickListener());
        return mCategoryAdapter;
    }

    class LoadCategoriesAsyncTask extends AsyncTask<List<CategoryModal>, Void, List<CategoryModal>> {
        // The controller this task began with; onCreateView may have replaced it when it ends.
        private final CategoryController mController = mCategoryController;

        @Override
        protected List<CategoryModal> doInBackground(List... params) {
            List<CategoryModal> categories;
            try {
                categories = mCategoryController.getAllCategories();
            } catch (NullPointerException e) {
                Toast.makeText(getActivity(), "Please load again", Toast.LENGTH_LONG).show();
                categories = null;
            }

            // Fill the database from the bundled asset on first run
            if (categories.size() == 0) {
                getCategory();
                categories = mCategoryController.getAllCategories();

            }
            return categories;
        }

        @Override
        protected void onPostExecute(List<CategoryModal> result) {
            // setupList reads the categories from the database itself. result fills the
            // navigation list, which is empty when the table was filled in the background. A
            // fragment that has left its activity has nothing to show them in.
            if (getActivity() != null) {
                setupList();
                ((MainActivity) getActivity()).setCategories(result);
            }
            // onPause leaves the database open while this task runs, so the task closes its
            // controller unless the fragment is resumed with it.
            if (!isResumed() || mController != mCategoryController) {
                mController.close();
            }
        }

    }

    private final class ListItemButtonClickListener implements View.OnClickListener {

        public void onClick(View v) {}
    }

    // Switches to the exercise list filtered by the selected category.
    private final class ListItemClickListener implements
            AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // Saves the chosen category before ExerciseFragment.adapter.filter() is called. The id
            // must parse as an int or NumberFormatException is thrown.
            MainActivity.indicator.setCurrentItem(1);
            AppPreference.getInstance(mContext).saveCategory(
                    Integer.parseInt(mCategoryList.get(position).getId()));

            // refresh the exercise list for the chosen category
            ExerciseFragment.adapter.filter();
            // Navigation items are offset by one from list positions: position 0 selects item 1.
            MainActivity.actionBar.setSelectedNavigationItem(position + 1);
        }
    }

    /**
     * Expects a JSON object holding a "categories" array. optString yields "" for missing keys.
     * Every entry is inserted into the database as it is parsed. On JSONException, entries parsed
     * so far stay stored.
     */
    private List<CategoryModal> getCategory() {
        List<CategoryModal> mCategoryList = new ArrayList<CategoryModal>();
        try {
            String json = readAsset("category.txt");
            String id = "", label = "", thumbnail = "", description = "";

            JSONArray categoriesArray = new JSONObject(json)
                    .optJSONArray("categories");
            int lenArray = categoriesArray.length();
            for (int jIndex = 0; jIndex < lenArray; jIndex++) {

                JSONObject innerObject = categoriesArray.getJSONObject(jIndex);
                id = innerObject.optString("id");
                label = innerObject.optString("title");
                description = innerObject.optString("description");
                thumbnail = innerObject.optString("thumbnail");

                CategoryModal mCategoryModal = new CategoryModal(id, label,
                        thumbnail, description);

                // store the category and add it to the list
                mCategoryController.createCategory(mCategoryModal);
                mCategoryList.add(mCategoryModal);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mCategoryList;
    }

    /**
     * Reads the whole asset in one read sized by available(). It decodes with the platform default
     * charset, UTF-8 on Android, and returns null on IOException.
     */
    private String readAsset(String fileName) {
        AssetManager assetManager = mContext.getAssets();
        try {
            InputStream inputStream = assetManager.open(fileName);
            byte[] totalBytes = new byte[inputStream.available()];
            inputStream.read(totalBytes);
            inputStream.close();
            return new String(totalBytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Paired with onPause so the database is open only while the fragment is resumed or loading.
     */
    public void onResume() {
        mCategoryController.open();
        super.onResume();
    }

    public void onPause() {
        // A running load still uses the database, so the task closes it when it ends.
        if (mLoadTask.getStatus() == AsyncTask.Status.FINISHED) {
            mCategoryController.close();
        }
        super.onPause();
    }
}
