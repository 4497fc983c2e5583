package com.cydarel.funnyclip.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cydarel.funnyclip.R;
import com.cydarel.funnyclip.adapter.ApplicationAdapter;
import com.cydarel.funnyclip.modal.ApplicationModal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Lists apps scraped from a store search page. The list is kept in an instance field, so
 * recreating the view reuses it without another fetch.
 */
public class ApplicationFragment extends Fragment {
	private ListView cardsList;
	public static ApplicationAdapter mApplicationAdapter;
	private Context mContext;
	public List<ApplicationModal> mApplicationList = new ArrayList<ApplicationModal>();

	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		this.mContext = getActivity();
		View view = inflater.inflate(R.layout.category_fragment,
				container, false);

		this.cardsList = (ListView) view.findViewById(R.id.cards_list);
		// Scrapes only while the list is empty. A failed fetch leaves it empty, so the next
		// onCreateView fetches again.
		if (mApplicationList.size() == 0) {
			new ParseURL()
					.execute(System.getProperty("store.url", "https://play.google.com") + "/store/search?q=examplestudio&c=apps");
		} else {
			setupList(mApplicationList);
		}
		return view;
	}

	private void setupList(List<ApplicationModal> mApplicationList) {

		this.cardsList.setAdapter(createAdapter(mApplicationList));
		this.cardsList.setOnItemClickListener(new ListItemClickListener());

	}

	private ApplicationAdapter createAdapter(
			List<ApplicationModal> mApplicationList) {
		mApplicationAdapter = new ApplicationAdapter(getActivity(),
				mApplicationList, new ListItemButtonClickListener());
		return mApplicationAdapter;
	}

	public void onResume() {
		super.onResume();
	}

	public void onPause() {
		super.onPause();
	}

	private final class ListItemButtonClickListener implements View.OnClickListener {

		public void onClick(View v) {

		}
	}

	// Opens the store page of the selected app.
	private final class ListItemClickListener implements
			AdapterView.OnItemClickListener {
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// position indexes mApplicationList, which onPostExecute sets to the same list the
			// adapter was built from.
			String product = mApplicationList.get(position).getLink();
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(product));
			startActivity(intent);
		}
	}

	private class ParseURL extends AsyncTask<String, Void, List<ApplicationModal>> {

		@Override
		protected List<ApplicationModal> doInBackground(String... params) {
			List<ApplicationModal> mApplicationModals = new ArrayList<ApplicationModal>();
			// On IOException the loop is skipped and an empty list is returned.
			try {
				// Get all app cards of the search result page
				Elements cards = Jsoup.connect(params[0]).get().select(".card.apps");

				for (Element card : cards) {
					Elements cardContents = card.getElementsByClass("card-content");
					String thumbnail = cardContents.get(0).getElementsByClass("cover-image").attr("src");
					String title = cardContents.get(0).select("a.title").attr("title");
					// The href is relative, so the host is prefixed to make a link that
					// ACTION_VIEW can open.
					String link =  System.getProperty("store.url", "https://play.google.com") + cardContents.get(0).select("a.title").attr("href");
					String desc = "";
					String ratingLabel = cardContents
								.get(0)
								.select(".star-rating-non-editable-container")
								.attr("aria-label");

					// Keep the last "digit.digit" value that can be read from the label. A card with
					// no cover image or rating gives "" for it, and the rating stays "0".
					String rating = "0";
					// Each digit at i is joined with the char at i+2, the decimal of "d.d".
					// Out-of-range or non-numeric candidates throw and are ignored, and the last
					// success wins. Example: "1234" gives "1.3" at i=0, "2.4" at i=1, and i=2
					// fails past the end. An empty label leaves "0".
					for (int i = 0; i < ratingLabel.length(); i++) {
						try {
							Integer.parseInt("" + ratingLabel.charAt(i));
							String candidate = ratingLabel.charAt(i) + "." + ratingLabel.charAt(i+2);
							Float.parseFloat(candidate);
							rating = candidate;
						} catch (Exception e) {}
					}
					Log.d("ApplicationFragment", " thumnail : " + thumbnail);
					Log.d("ApplicationFragment", " ratting : " + rating);
					Log.d("ApplicationFragment", " title : " + title);
					mApplicationModals.add(new ApplicationModal(title, desc, rating, thumbnail, link));
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			return mApplicationModals;
		}

		@Override
		protected void onPostExecute(List<ApplicationModal> result) {
			super.onPostExecute(result);
			// The adapter gets result before the field is assigned. Clicks read the field later on
			// the UI thread, so both already hold the same list.
			setupList(result);
			mApplicationList = result;
		}
		
	}

}
