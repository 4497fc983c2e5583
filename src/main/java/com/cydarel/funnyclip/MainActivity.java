package com.cydarel.funnyclip;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ArrayAdapter;

import com.cydarel.funnyclip.fragment.ApplicationFragment;
import com.cydarel.funnyclip.fragment.CategoryFragment;
import com.cydarel.funnyclip.fragment.ExerciseFragment;
import com.cydarel.funnyclip.modal.CategoryModal;

import java.util.ArrayList;
import java.util.List;

/**
 * Three pages: categories, clips and the studio's apps. The action bar's navigation list holds
 * "All" and then every category, so item N is the category at list position N - 1.
 */
public class MainActivity extends FragmentActivity implements ActionBar.OnNavigationListener {

    /**
     * The pager itself; CategoryFragment moves it to the clips page.
     */
    public static ViewPager indicator;
    public static ActionBar actionBar;
    private List<CategoryModal> mCategoryList = new ArrayList<CategoryModal>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        indicator = (ViewPager) findViewById(R.id.pager);
        indicator.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new CategoryFragment();
                    case 1:
                        return new ExerciseFragment();
                    default:
                        return new ApplicationFragment();
                }
            }

            @Override
            public int getCount() {
                return 3;
            }
        });

        actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        // "All" until CategoryFragment hands on the categories it loads on every start.
        setCategories(mCategoryList);
    }

    /**
     * Fills the navigation list; CategoryFragment hands on the categories once they are loaded.
     */
    public void setCategories(List<CategoryModal> categories) {
        mCategoryList = categories;
        List<String> titles = new ArrayList<String>();
        titles.add("All");
        for (CategoryModal category : categories) {
            titles.add(category.getTitle());
        }
        actionBar.setListNavigationCallbacks(new ArrayAdapter<String>(actionBar.getThemedContext(),
                android.R.layout.simple_spinner_dropdown_item, titles), this);
    }

    /**
     * Shows the clips of the chosen category, or every clip for "All".
     */
    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        if (ExerciseFragment.adapter != null) {
            ExerciseFragment.adapter.filter(itemPosition == 0 ? 0
                    : Integer.parseInt(mCategoryList.get(itemPosition - 1).getId()));
        }
        return true;
    }
}
