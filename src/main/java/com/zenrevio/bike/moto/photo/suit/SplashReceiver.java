/*
 * Broadcast receiver tied to an Editor_Splash whose onReceive does nothing, so any broadcast it
 * receives has no effect.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SplashReceiver extends BroadcastReceiver {
    final Editor_Splash splash;

    SplashReceiver(Editor_Splash editor_Splash) {
        this.splash = editor_Splash;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
