/*
 * Shows rows held as string maps and filters them by category. The constructor copies every map
 * into mFilterItems as a snapshot, while data is the caller's own list and is what getCount,
 * getItem and getView read. filter clears data, refills it from the snapshot and notifies the
 * attached view. remove and insert change only data, so the next filter call brings back the
 * snapshot contents.
 */
package com.cydarel.funnyclip.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cydarel.funnyclip.R;
import com.cydarel.funnyclip.preference.AppPreference;
import com.cydarel.funnyclip.util.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class LazyAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    /**
     * Full item set captured at construction; no method adds to or removes from it afterwards.
     */
    private ArrayList<HashMap<String, String>> mFilterItems = new ArrayList<HashMap<String, String>>();
    /**
     * Static, so each new adapter replaces the inflater shared by all instances.
     */
    private static LayoutInflater inflater = null;
    public ImageLoader imageLoader;

    public LazyAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data = d;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new ImageLoader(activity.getApplicationContext());
        mFilterItems.addAll(data);
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Rows are reused when offered, but the child views are looked up again on every call
        // because no holder is kept.
        if (convertView == null)
            vi = inflater.inflate(R.layout.list_row, null);

        TextView title = (TextView) vi.findViewById(R.id.title); // title
        TextView artist = (TextView) vi.findViewById(R.id.artist); // artist name
        TextView duration = (TextView) vi.findViewById(R.id.duration); // duration
        ImageView thumb_image = (ImageView) vi.findViewById(R.id.list_image); // thumb image
        RatingBar rating = (RatingBar) vi.findViewById(R.id.ratingBar); // rating


        HashMap<String, String> song = data.get(position);

        // Setting all values in listview
        title.setText(song.get("title"));
        artist.setText(song.get("artist"));
        duration.setText(song.get("duration"));
        // Each map needs a numeric "ratting" entry; the bar is hidden below, yet a missing or
        // non-numeric entry still makes parseFloat throw.
        rating.setRating(Float.parseFloat(song.get("ratting")));
        LayerDrawable stars = (LayerDrawable) rating.getProgressDrawable();
        // Tints the third layer of the rating bar's layered progress drawable with a fixed colour,
        // so that drawable must have at least three layers.
        stars.getDrawable(2).setColorFilter(Color.parseColor("#10bcc9"), PorterDuff.Mode.SRC_ATOP);

        imageLoader.DisplayImage(song.get("thumb_url"), thumb_image);
        duration.setVisibility(View.GONE);
        rating.setVisibility(View.GONE);
        return vi;
    }

    /**
     * Same as filter(int), with the category read from AppPreference.
     */
    public void filter() {
        AppPreference mSP = AppPreference.getInstance(activity);
        int category = mSP.getCategory();
        data.clear();
        // Category 0 means no filtering: data gets the whole snapshot back.
        if (category == 0) {
            data.addAll(mFilterItems);
        } else {
            for (int i = 0; i < mFilterItems.size(); i++) {
                // Compares as text, so category 3 keeps items whose "category" entry is "3"; every
                // snapshot item must carry that entry, or equals is called on null.
                if (mFilterItems.get(i).get("category").equals(category + "")) {
                    data.add(mFilterItems.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    public void filter(int category) {
        data.clear();
        if (category == 0) {
            data.addAll(mFilterItems);
        } else {
            for (int i = 0; i < mFilterItems.size(); i++) {
                if (mFilterItems.get(i).get("category").equals(category + "")) {
                    data.add(mFilterItems.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    public void remove(HashMap<String, String> ex) {
        data.remove(ex);
        notifyDataSetChanged();
    }

    public void insert(HashMap<String, String> ex, int pos) {
        // pos must lie between 0 and the current size of data, which after filtering can be
        // smaller than the snapshot.
        data.add(pos, ex);
        notifyDataSetChanged();
    }
}
