package com.zenrevio.bike.moto.photo.suit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's store page, falling back to the web page when no store app handles the market
 * link.
 */
class SlashRateAppListener implements View.OnClickListener {
    final Editor_Slash slash;

    SlashRateAppListener(Editor_Slash editor_Slash) {
        this.slash = editor_Slash;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("market://details?id=" + slash.getPackageName());
        Intent gotoPlayStore = new Intent("android.intent.action.VIEW", uri);
        // This numeric flag set matches the one used by the share screen rating button.
        gotoPlayStore.addFlags(1208483840);
        try {
            slash.startActivity(gotoPlayStore);
        } catch (ActivityNotFoundException e) {
            // Only reached when the market link has no handler; the web link needs a browser
            // instead.
            slash.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + slash.getPackageName())));
        }
    }
}
