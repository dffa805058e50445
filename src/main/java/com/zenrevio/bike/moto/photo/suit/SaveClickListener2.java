package com.zenrevio.bike.moto.photo.suit;

import android.view.View;

/**
 * Captures the filtered picture and starts the save.
 */
class SaveClickListener2 implements View.OnClickListener {
	final Editor_Filter filter;

	SaveClickListener2(Editor_Filter filter) {
		this.filter = filter;
	}

	@Override
	public void onClick(View v) {
		// The capture is taken at tap time, so it holds the filter shown then.
		filter.startSave(filter.captureLayout());
	}
}
