package com.zenrevio.bike.moto.photo.suit;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Callback for ad SDK start-up on the filter screen; nothing waits on its result.
 */
class AdsInitListener implements OnInitializationCompleteListener {
	final Editor_Filter filter;

	AdsInitListener(Editor_Filter filter) {
		this.filter = filter;
	}

	/**
	 * Left empty; the status is neither checked nor stored.
	 */
	@Override
	public void onInitializationComplete(InitializationStatus initializationStatus) {
	}
}
