/*
 * Forwards banner AdListener callbacks to a MediationBannerListener, one to one, always passing
 * the a_2 given to the constructor first. It also implements AppEventListener, so app events
 * travel the same route.
 */
package com.google.ads.mediation;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.AppEventListener;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.ads.zzty;

@VisibleForTesting
final class f extends AdListener implements AppEventListener, zzty {
    @VisibleForTesting
    private final a_2 a;
    @VisibleForTesting
    private final MediationBannerListener b;

    public f(a_2 adapter, MediationBannerListener listener) {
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

    @Override
    public final void onAppEvent(String str, String str2) {
        // The event name and data strings go to the listener's zza unchanged, after the a_2
        // instance.
        this.b.zza(this.a, str, str2);
    }
}
