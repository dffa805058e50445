// Stand-in for the ad SDK's deprecated error code type b_2 (named by listeners l and n).
package com.google.ads;

@Deprecated
public enum b_2 {
}
