/*
 * Callback for Google Mobile Ads initialization; it keeps a reference to an Editor_Creation but
 * does nothing when initialization completes.
 */
package com.zenrevio.bike.moto.photo.suit;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class CreationInitListener
        implements OnInitializationCompleteListener

{
    final Editor_Creation creation;

    CreationInitListener(Editor_Creation creation)
    {
        this.creation = creation;
    }

    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
