// Stand-in for the ad SDK's NativeAd base (and its Image asset).
package com.google.android.gms.ads.formats;

public abstract class NativeAd {
    public abstract static class Image {
    }
}
