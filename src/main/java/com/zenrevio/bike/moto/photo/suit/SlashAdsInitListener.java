/*
 * Ads SDK initialization callback that holds an Editor_Slash. onInitializationComplete takes no
 * action, whatever the InitializationStatus reports.
 */
package com.zenrevio.bike.moto.photo.suit;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class SlashAdsInitListener implements OnInitializationCompleteListener {
    final Editor_Slash slash;

    SlashAdsInitListener(Editor_Slash editor_Slash) {
        this.slash = editor_Slash;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
