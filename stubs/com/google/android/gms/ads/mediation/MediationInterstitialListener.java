// Stand-in for the ad SDK's MediationInterstitialListener (interstitial events of an adapter).
package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.a_2;

public interface MediationInterstitialListener {
    void onAdClicked(a_2 adapter);

    void onAdClosed(a_2 adapter);

    void onAdFailedToLoad(a_2 adapter, int errorCode);

    void onAdLeftApplication(a_2 adapter);

    void onAdLoaded(a_2 adapter);

    void onAdOpened(a_2 adapter);
}
