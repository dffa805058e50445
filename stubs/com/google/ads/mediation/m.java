// Stand-in for the ad SDK's deprecated mediation adapter type m (named by listener n).
package com.google.ads.mediation;

@Deprecated
public interface m {
}
