// Stand-in for the ad SDK's NativeAdViewHolder, with its registry of held views (zzbkd).
package com.google.android.gms.ads.formats;

import android.view.View;

import java.util.WeakHashMap;

public final class NativeAdViewHolder {
    public static final WeakHashMap<View, NativeAdViewHolder> zzbkd = new WeakHashMap<>();

    public void setNativeAd(NativeAd ad) {
    }
}
