/*
 * Ads SDK initialization callback that holds an Editor_Share. onInitializationComplete takes no
 * action, whatever the InitializationStatus reports.
 */
package com.zenrevio.bike.moto.photo.suit;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class ShareAdsInitListener implements OnInitializationCompleteListener {
    final Editor_Share share;

    ShareAdsInitListener(Editor_Share editor_Share) {
        this.share = editor_Share;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
