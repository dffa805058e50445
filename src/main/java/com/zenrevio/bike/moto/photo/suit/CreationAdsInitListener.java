/*
 * Initialization-complete callback for the ads SDK that holds an Editor_Creation. When
 * initialization finishes it takes no action, whatever the InitializationStatus reports.
 */
package com.zenrevio.bike.moto.photo.suit;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class CreationAdsInitListener implements OnInitializationCompleteListener {
    final Editor_Creation creation;

    CreationAdsInitListener(Editor_Creation editor_Creation) {
        this.creation = editor_Creation;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
