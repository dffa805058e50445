// Stand-in for the ad SDK's deprecated mediation adapter type k (named by listener l).
package com.google.ads.mediation;

@Deprecated
public interface k {
}
