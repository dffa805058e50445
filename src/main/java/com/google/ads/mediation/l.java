/*
 * Deprecated callback that takes a k instance and a com.google.ads.b_2 value.
 */
package com.google.ads.mediation;

@Deprecated
public interface l {
    void onFailedToReceiveAd(k adapter, com.google.ads.b_2 errorCode);
}
