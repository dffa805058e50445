/*
 * Start-button handler on Editor_Splash. It launches Editor_Slash, finishes the splash screen, and
 * then calls showInterstitial(), in that order.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.content.Intent;
import android.view.View;

class OpenSlashListener implements View.OnClickListener {
    final Editor_Splash splash;

    OpenSlashListener(Editor_Splash editor_Splash) {
        splash = editor_Splash;
    }

    public void onClick(View v) {
        Intent intent = new Intent(splash, Editor_Slash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        splash.startActivity(intent);
        splash.finish();
        splash.showInterstitial();
    }
}
