/*
 * Callback for Google Mobile Ads initialization that keeps a reference to an Editor_Splash and
 * does nothing on completion.
 */
package com.zenrevio.bike.moto.photo.suit;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class SplashInitListener
        implements OnInitializationCompleteListener

{
    final Editor_Splash splash;

    SplashInitListener(Editor_Splash splash)
    {
        this.splash = splash;
    }

    public void onInitializationComplete(InitializationStatus initializationStatus) {
         }
}
