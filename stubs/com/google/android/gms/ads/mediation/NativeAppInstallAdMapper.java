// Stand-in for the ad SDK's NativeAppInstallAdMapper (no ad arrives, so nothing is mapped or tracked).
package com.google.android.gms.ads.mediation;

import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;

import java.util.List;

/**
 * Each setter here drops its value, while the SDK mapper's getters return what was set.
 */
public class NativeAppInstallAdMapper {
    public final void setHeadline(String headline) {
    }

    public final void setImages(List<NativeAd.Image> images) {
    }

    public final void setBody(String body) {
    }

    public final void setIcon(NativeAd.Image icon) {
    }

    public final void setCallToAction(String callToAction) {
    }

    public final void setStarRating(double starRating) {
    }

    public final void setStore(String store) {
    }

    public final void setPrice(String price) {
    }

    public final void setOverrideImpressionRecording(boolean override) {
    }

    public final void setOverrideClickHandling(boolean override) {
    }

    public final void zza(VideoController controller) {
    }

    public void trackView(View view) {
    }
}
