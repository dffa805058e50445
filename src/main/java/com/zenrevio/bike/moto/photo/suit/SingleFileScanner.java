package com.zenrevio.bike.moto.photo.suit;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

/**
 * Scans one file into the media store, connecting on construction and disconnecting after the
 * scan.
 */
final class SingleFileScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    final Activity editor;
    private MediaScannerConnection scanner;
    /**
     * The mimeTy argument is never stored, so mimeType stays null in scanFile.
     */
    private String filePath;
    private String mimeType;

    public SingleFileScanner(final Activity edit, Context context, File file, String mimeTy) {
        this.editor = edit;

        this.filePath = file.getAbsolutePath();
        this.scanner = new MediaScannerConnection(context, this);

        // The scan starts only once the connection callback arrives.
        this.scanner.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        this.scanner.scanFile(this.filePath, this.mimeType);
    }

    @Override
    public void onScanCompleted(String s, Uri uri) {
        this.scanner.disconnect();
    }
}
