/*
 * Keeps one process-wide AppPreference that stores a selected category as an int in the default
 * SharedPreferences under the key category. The constructor registers the instance as a change
 * listener and loads the value. getCategory rereads storage on each call, saveCategory writes
 * synchronously with commit, and clear wipes every key in that preference file.
 */
package com.cydarel.funnyclip.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreference implements SharedPreferences.OnSharedPreferenceChangeListener {

	private static final String CATEGORY = "category";
	private SharedPreferences mPref;
	private Context mContext;
	private int category;
	
	private AppPreference(Context context) {
		mPref = PreferenceManager.getDefaultSharedPreferences(context);
		mPref.registerOnSharedPreferenceChangeListener(this);
		reloadPreferences();
		mContext = context;
	}
	
	private void reloadPreferences() {
		// A missing key yields 0, so 0 means no saved category as well as a stored 0.
		category = mPref.getInt(CATEGORY, 0);
	}
	
	public int getCategory(){
		category = mPref.getInt(CATEGORY, 0);
		return category;
	}
	
	public void saveCategory(int category){
		this.category = category;
		mPref.edit().putInt(CATEGORY, category).commit();
	}
	
	private static AppPreference mInstance;
	public static AppPreference getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new AppPreference(context);
		}
		return mInstance;
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		reloadPreferences();		
	}
	
	public void clear() {
		SharedPreferences.Editor editor = mPref.edit();
		editor.clear();
		editor.commit();
	}
}
