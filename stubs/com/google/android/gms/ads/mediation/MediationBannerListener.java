// Stand-in for the ad SDK's MediationBannerListener (banner events of an adapter; zza: app event).
package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.a_2;

public interface MediationBannerListener {
    void onAdClicked(a_2 adapter);

    void onAdClosed(a_2 adapter);

    void onAdFailedToLoad(a_2 adapter, int errorCode);

    void onAdLeftApplication(a_2 adapter);

    void onAdLoaded(a_2 adapter);

    void onAdOpened(a_2 adapter);

    void zza(a_2 adapter, String name, String data);
}
