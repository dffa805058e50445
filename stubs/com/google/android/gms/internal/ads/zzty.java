// Stand-in for the ad SDK's internal click-listener interface zzty.
package com.google.android.gms.internal.ads;

public interface zzty {
    void onAdClicked();
}
