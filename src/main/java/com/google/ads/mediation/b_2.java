/*
 * Wraps a NativeAppInstallAd so mediation code can read it through the NativeAppInstallAdMapper
 * API. The constructor copies every asset into the mapper's setters once, keeps the ad in field a,
 * and turns both override flags on. Later, trackView binds that same stored ad to the view it is
 * given.
 */
package com.google.ads.mediation;

import android.view.View;

import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAdViewHolder;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.mediation.NativeAppInstallAdMapper;

final class b_2 extends NativeAppInstallAdMapper {
    private final NativeAppInstallAd a;

    public b_2(NativeAppInstallAd nativeAppInstallAd) {
        this.a = nativeAppInstallAd;
        // Headline, body and call to action are turned into Strings with no null check, so the ad
        // must supply all three or the constructor throws a NullPointerException.
        setHeadline(nativeAppInstallAd.getHeadline().toString());
        setImages(nativeAppInstallAd.getImages());
        setBody(nativeAppInstallAd.getBody().toString());
        setIcon(nativeAppInstallAd.getIcon());
        setCallToAction(nativeAppInstallAd.getCallToAction().toString());
        // Star rating, store and price are optional: each is set only when non-null, and otherwise
        // stays at the mapper's default.
        if (nativeAppInstallAd.getStarRating() != null) {
            setStarRating(nativeAppInstallAd.getStarRating());
        }
        if (nativeAppInstallAd.getStore() != null) {
            setStore(nativeAppInstallAd.getStore().toString());
        }
        if (nativeAppInstallAd.getPrice() != null) {
            setPrice(nativeAppInstallAd.getPrice().toString());
        }
        setOverrideImpressionRecording(true);
        setOverrideClickHandling(true);
        zza(nativeAppInstallAd.getVideoController());
    }

    @Override
    public final void trackView(View view) {
        // The ad is set on the view itself only when it is a NativeAdView.
        if (view instanceof NativeAdView) {
            ((NativeAdView) view).setNativeAd(this.a);
        }
        // The holder lookup runs whether or not the view was a NativeAdView, so one view can be
        // given the ad both ways; a null result just skips this step.
        NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) NativeAdViewHolder.zzbkd.get(view);
        if (nativeAdViewHolder != null) {
            nativeAdViewHolder.setNativeAd(this.a);
        }
    }
}
