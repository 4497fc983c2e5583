/*
 * Binds a list of categories to list_row views. getView reuses a recycled row when one is passed
 * and writes every view on each call. It hands the icon address to ImageLoader, which shows a
 * placeholder until the picture arrives.
 */
package com.cydarel.funnyclip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydarel.funnyclip.R;
import com.cydarel.funnyclip.modal.CategoryModal;
import com.cydarel.funnyclip.util.ImageLoader;

import java.util.List;

/**
 * A row per category in list_row: title, description in the artist view and the thumbnail;
 * duration and rating are hidden.
 */
public class CategoryAdapter extends BaseAdapter {

	private final Context context;
	private List<CategoryModal> items;
	/**
	 * One loader per adapter, so its memory cache is shared by every row of this list.
	 */
	public ImageLoader imageLoader;

	public CategoryAdapter(Context context, List<CategoryModal> items,
			View.OnClickListener itemButtonClickListener) {
		this.context = context;
		this.items = items;
		imageLoader = new ImageLoader(context);
	}

	public int getCount() {
		return items.size();
	}

	public CategoryModal getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// The row position doubles as the item id.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A recycled row still shows the previous category's texts and picture until they are
		// overwritten below.
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(R.layout.list_row, null);
		}
		CategoryModal category = items.get(position);
		((TextView) view.findViewById(R.id.title)).setText(category.getTitle());
		((TextView) view.findViewById(R.id.artist)).setText(category.getDescription());
		imageLoader.DisplayImage(category.getIcon(), (ImageView) view.findViewById(R.id.list_image));
		// Hidden again on every call, because a recycled row may have come from another adapter's
		// use of list_row.
		view.findViewById(R.id.duration).setVisibility(View.GONE);
		view.findViewById(R.id.ratingBar).setVisibility(View.GONE);
		return view;
	}
}
