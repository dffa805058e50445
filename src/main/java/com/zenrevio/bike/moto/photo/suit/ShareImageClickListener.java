/*
 * Shares the Editor_Share image through a system chooser. Editor_Share.getFileUri turns the file
 * at imagePath into a Uri, which is sent with ACTION_SEND as an image stream. Any exception shows
 * a short error toast instead.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class ShareImageClickListener implements View.OnClickListener{
    final Editor_Share share;

    ShareImageClickListener(Editor_Share editor_Share){
        this.share = editor_Share;
    }

    @Override
    public void onClick(View view) {
        try {
            Uri uri = Editor_Share.getFileUri(share.getApplicationContext(), new File(share.imagePath));
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The wildcard image type lets apps accepting any image format appear in the chooser.
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            Intent chooser = Intent.createChooser(intent, "Share");
            // Starts the chooser as a new task.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            share.startActivity(chooser);
        } catch (final Exception e) {
            Toast.makeText(share, "Couldn't share photo, error", Toast.LENGTH_SHORT).show();
        }
    }
}
