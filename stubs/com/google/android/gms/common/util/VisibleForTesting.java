// Stand-in for the play-services VisibleForTesting annotation (a marker only).
package com.google.android.gms.common.util;

public @interface VisibleForTesting {
}
