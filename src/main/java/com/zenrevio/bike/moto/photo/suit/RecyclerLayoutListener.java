package com.zenrevio.bike.moto.photo.suit;

import android.view.ViewTreeObserver;

import com.image.filter.task.FilterLoader;

/**
 * Once the filter list is measured, creates the loader with thumbnails as tall as the list.
 */
class RecyclerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final Editor_Filter filter;

	RecyclerLayoutListener(Editor_Filter filter) {
		this.filter = filter;
	}

	@Override
	public void onGlobalLayout() {
		// Removed at once, so this listener creates the loader only once.
		filter.filterList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		// The list height is known only after layout, hence this listener.
		filter.filterLoader = new FilterLoader(filter, filter.imageNames, filter.filterList.getHeight());
	}
}
