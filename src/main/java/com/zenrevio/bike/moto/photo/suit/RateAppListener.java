/*
 * Opens this app's store listing from Editor_Share using a market URI built from getPackageName().
 * If no activity handles that URI, it falls back to the store web page with ACTION_VIEW.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateAppListener implements View.OnClickListener{

    final Editor_Share share;

    RateAppListener(Editor_Share editor_Share){
        this.share = editor_Share;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("market://details?id=" + share.getPackageName());
        Intent gotoPlayStore = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store out of the back stack, and NEW_DOCUMENT with MULTIPLE_TASK
        // open it in its own task.
        gotoPlayStore.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            share.startActivity(gotoPlayStore);
        } catch (ActivityNotFoundException e) {
            share.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + share.getPackageName())));
        }
    }
}
