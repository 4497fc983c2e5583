package com.cydarel.funnyclip.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.cydarel.funnyclip.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows pictures from URLs. A view shows no_image until its picture arrives; pictures are fetched
 * in the background into the app's cache directory and kept in memory for the next call.
 */
public class ImageLoader {

	private final Map<String, Bitmap> memoryCache = Collections
			.synchronizedMap(new HashMap<String, Bitmap>());
	// The URL each view wants now; rows are recycled, so a late picture may no longer be wanted.
	private final Map<ImageView, String> imageViews = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final File cacheDir;
	private final ExecutorService executorService = Executors.newFixedThreadPool(5);
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context) {
		cacheDir = context.getCacheDir();
	}

	public void DisplayImage(String url, ImageView imageView) {
		imageViews.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			imageView.setImageResource(R.drawable.no_image);
			executorService.submit(new PhotoLoader(url, imageView));
		}
	}

	/**
	 * The cached file if it decodes, else the picture fetched into it; null when it can't be had.
	 */
	private Bitmap getBitmap(String url) {
		File file = new File(cacheDir, String.valueOf(url.hashCode()));
		Bitmap bitmap = file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
		if (bitmap != null) {
			return bitmap;
		}
		try {
			URLConnection conn = new URL(url).openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			InputStream is = conn.getInputStream();
			OutputStream os = new FileOutputStream(file);
			Utils.CopyStream(is, os);
			os.close();
			is.close();
			return BitmapFactory.decodeFile(file.getPath());
		} catch (Exception e) {
			// A download cut short leaves part of the picture, which the next call must not decode.
			file.delete();
			return null;
		}
	}

	private class PhotoLoader implements Runnable {
		private final String url;
		private final ImageView imageView;

		PhotoLoader(String url, ImageView imageView) {
			this.url = url;
			this.imageView = imageView;
		}

		public void run() {
			final Bitmap bitmap = getBitmap(url);
			if (bitmap == null) {
				return;
			}
			memoryCache.put(url, bitmap);
			handler.post(new Runnable() {
				public void run() {
					if (url.equals(imageViews.get(imageView))) {
						imageView.setImageBitmap(bitmap);
					}
				}
			});
		}
	}
}
