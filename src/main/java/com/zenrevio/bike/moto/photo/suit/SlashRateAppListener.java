/*
 * Opens this app's store listing from the Editor_Slash screen, trying a market URI built from
 * getPackageName() first. If no activity can handle it, it falls back to the store web page.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SlashRateAppListener implements View.OnClickListener {
    final Editor_Slash slash;

    SlashRateAppListener(Editor_Slash editor_Slash) {
        this.slash = editor_Slash;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("market://details?id=" + slash.getPackageName());
        // The action string has the same value as Intent.ACTION_VIEW, which RateAppListener uses.
        Intent gotoPlayStore = new Intent("android.intent.action.VIEW", uri);
        // The same flags as the share screen rating button.
        gotoPlayStore.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            slash.startActivity(gotoPlayStore);
        } catch (ActivityNotFoundException e) {
            slash.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + slash.getPackageName())));
        }
    }
}
