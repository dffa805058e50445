// Stand-in for the ad SDK's mediation adapter base (a_2), the adapter the listeners e and f report.
package com.google.ads.mediation;

public abstract class a_2 {
}
