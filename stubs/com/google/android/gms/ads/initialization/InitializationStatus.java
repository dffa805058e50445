// Stand-in for the ad SDK's InitializationStatus (handed to the init listener, carries nothing).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
