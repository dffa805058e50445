/*
 * Opens SuitApplication.marketUrl with ACTION_VIEW from the Editor_Share screen. Without a network
 * it shows a short toast instead. If no app can handle the link it shows a long toast, and any
 * other exception is swallowed without feedback.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class PlayStoreOpenListener implements View.OnClickListener{

    final Editor_Share share;

    PlayStoreOpenListener(Editor_Share editor_Share){
        this.share = editor_Share;
    }

    @Override
    public void onClick(View view) {
            try {
                if (SuitApplication.isNetworkAvailable(share.getApplicationContext())) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(SuitApplication.marketUrl));
                    // This inner catch handles only ActivityNotFoundException. Other exceptions
                    // reach the outer catch and are ignored.
                    try {
                        share.startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(share,"You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(share.getApplicationContext(), "Please check your data connection...", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ignored) {
            }
    }
}
