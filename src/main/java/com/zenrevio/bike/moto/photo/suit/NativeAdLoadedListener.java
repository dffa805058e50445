/*
 * Shows a newly loaded unified native ad on the Editor_Share screen. The previous ad is destroyed
 * and the new one is stored in share.nativeAd. The new ad is then bound by populateNativeAdView to
 * a freshly inflated ad view, which becomes the only child of the fl_adplaceholder frame.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final Editor_Share share;

    NativeAdLoadedListener(Editor_Share editor_Share) {
        this.share = editor_Share;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {

        // The old ad is destroyed before the field is overwritten, while its reference is still
        // held.
        if (share.nativeAd != null) {
            share.nativeAd.destroy();
        }
        share.nativeAd = nativeAd;
        FrameLayout frameLayout =
                (FrameLayout) share.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView =
                (UnifiedNativeAdView) share.getLayoutInflater()
                        .inflate(R.layout.ad_unified_275, null);
        share.populateNativeAdView(nativeAd, adView);
        // Clearing the frame first ensures only the newest ad view is shown.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
