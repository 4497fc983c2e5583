/*
 * Binds a list of ApplicationModal items to list_row views for a list. getView inflates a row
 * once, caches its child views in a ViewHolder stored as the row's tag, and on reuse refills those
 * same views. Titles and ratings come from each item, and thumbnails load through the adapter's
 * ImageLoader from the item's icon. The artist line always shows the same fixed text, and the
 * duration view is hidden.
 */
package com.cydarel.funnyclip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cydarel.funnyclip.R;
import com.cydarel.funnyclip.modal.ApplicationModal;
import com.cydarel.funnyclip.util.ImageLoader;

import java.util.List;

public class ApplicationAdapter extends BaseAdapter {

	private final Context context;
	private List<ApplicationModal> items;
	private final View.OnClickListener itemButtonClickListener;
	public ImageLoader imageLoader;

	public ApplicationAdapter(Context context, List<ApplicationModal> items,
			View.OnClickListener itemButtonClickListener) {
		this.context = context;
		this.items = items;
		this.itemButtonClickListener = itemButtonClickListener;
		imageLoader = new ImageLoader(context);

	}

	public int getCount() {
		return items.size();
	}

	public ApplicationModal getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// Ids are positions, so an item's id changes whenever the list order changes.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		ViewHolder viewHolder;

		if (convertView == null) {

			view = LayoutInflater.from(context).inflate(R.layout.list_row, null);

			viewHolder = new ViewHolder();
			viewHolder.itemText = (TextView) view.findViewById(R.id.title);
			viewHolder.duration = (TextView) view.findViewById(R.id.duration);
			viewHolder.artist = (TextView) view.findViewById(R.id.artist);
			viewHolder.rating = (RatingBar) view.findViewById(R.id.ratingBar);
			viewHolder.thumbnail = (ImageView) view
					.findViewById(R.id.list_image);
			view.setTag(viewHolder);

		} else {
			// A recycled row carries the holder attached when it was first inflated, so the child
			// lookups are not repeated.
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.itemText.setText(items.get(position).getTitle());
		// The rating is kept as text; a null or non-numeric value makes parseFloat throw, so each
		// item must hold a number such as "3.5".
		viewHolder.rating.setRating(Float.parseFloat(items.get(position).getRating()));
		viewHolder.artist.setText("Sample Studio");
		imageLoader.DisplayImage(items.get(position).getIcon(), viewHolder.thumbnail);
		viewHolder.duration.setVisibility(View.GONE);

		return view;
	}

	private static class ViewHolder {

		private TextView itemText, duration, artist;
		private RatingBar rating;
		private ImageView thumbnail;

	}

}
