/*
 * Forwards interstitial AdListener callbacks to a MediationInterstitialListener. Each event is
 * passed one to one, with the a_2 given to the constructor as the first argument. The failure code
 * in onAdFailedToLoad goes on unchanged. The class keeps no state beyond its two final fields.
 */
package com.google.ads.mediation;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.ads.zzty;

@VisibleForTesting
final class e extends AdListener implements zzty {
    @VisibleForTesting
    private final a_2 a;
    @VisibleForTesting
    private final MediationInterstitialListener b;

    public e(a_2 adapter, MediationInterstitialListener listener) {
        this.a = adapter;
        this.b = listener;
    }

    @Override
    public final void onAdClicked() {
        this.b.onAdClicked(this.a);
    }

    @Override
    public final void onAdClosed() {
        this.b.onAdClosed(this.a);
    }

    @Override
    public final void onAdFailedToLoad(int i) {
        this.b.onAdFailedToLoad(this.a, i);
    }

    @Override
    public final void onAdLeftApplication() {
        this.b.onAdLeftApplication(this.a);
    }

    @Override
    public final void onAdLoaded() {
        this.b.onAdLoaded(this.a);
    }

    @Override
    public final void onAdOpened() {
        this.b.onAdOpened(this.a);
    }
}
