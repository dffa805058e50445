package com.zenrevio.bike.moto.photo.suit;

import android.view.ViewTreeObserver;

/**
 * Once the filter list is measured (after RecyclerLayoutListener made the loader), loads the
 * thumbnails.
 */
class ThumbnailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final Editor_Filter filter;

	ThumbnailLayoutListener(Editor_Filter filter) {
		this.filter = filter;
	}

	@Override
	public void onGlobalLayout() {
		// Global layout fires on every layout pass, so unregistering first makes loadFilters run
		// once.
		filter.filterList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		filter.loadFilters();
	}
}
