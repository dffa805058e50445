/*
 * Deprecated callback that takes an m instance and a com.google.ads.b_2 value.
 */
package com.google.ads.mediation;

@Deprecated
public interface n {
    void onFailedToReceiveAd(m adapter, com.google.ads.b_2 errorCode);
}
