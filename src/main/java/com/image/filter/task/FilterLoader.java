/*
 * Loads thumbnails in two phases: start stores the callback, then runs the task; doInBackground
 * fills an array parallel to names, and onPostExecute hands both arrays back.
 */
package com.image.filter.task;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the filter thumbnails (asset paths) off the UI thread, scaled to the given height, and
 * hands them to the callback on the UI thread.
 */
public class FilterLoader extends AsyncTask<Void, Void, Bitmap[]> {

	public interface Callback {
		void onFiltersLoaded(String[] names, Bitmap[] thumbs);
	}

	private final AssetManager assets;
	private final String[] names;
	private final int height;
	private Callback callback;

	public FilterLoader(Context context, String[] names, int height) {
		this.assets = context.getAssets();
		this.names = names;
		this.height = height;
	}

	/**
	 * The callback must be stored before execute, as onPostExecute reads it; an AsyncTask runs
	 * only once, so each loader serves one start.
	 */
	public void start(Callback callback) {
		this.callback = callback;
		execute();
	}

	@Override
	protected Bitmap[] doInBackground(Void... params) {
		Bitmap[] thumbs = new Bitmap[names.length];
		for (int i = 0; i < names.length; i++) {
			try (InputStream in = assets.open(names[i])) {
				Bitmap b = BitmapFactory.decodeStream(in);
				// Width keeps the aspect ratio: a 400x200 asset at height 100 gives 200x100, and
				// Math.max keeps it at least 1.
				if (b != null)
					thumbs[i] = Bitmap.createScaledBitmap(b, Math.max(1, b.getWidth() * height / b.getHeight()), height, true);
			} catch (IOException e) {
				// An unreadable or undecodable asset leaves null at its index.
				e.printStackTrace();
			}
		}
		return thumbs;
	}

	@Override
	protected void onPostExecute(Bitmap[] thumbs) {
		callback.onFiltersLoaded(names, thumbs);
	}
}
