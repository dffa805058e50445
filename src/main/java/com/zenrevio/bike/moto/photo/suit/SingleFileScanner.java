/*
 * Scans one file into the media store: the constructor connects a MediaScannerConnection, the
 * connected callback asks it to scan the stored path, and the completion callback disconnects.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

final class SingleFileScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    final Activity editor;
    private MediaScannerConnection scanner;
    private String filePath;
    /**
     * The mimeType argument is never stored, so this stays null in scanFile.
     */
    private String mimeType;

    public SingleFileScanner(final Activity editor, Context context, File file, String mimeType) {
        this.editor = editor;

        // The path is fixed at construction, so each instance scans exactly one file.
        this.filePath = file.getAbsolutePath();
        this.scanner = new MediaScannerConnection(context, this);

        this.scanner.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        this.scanner.scanFile(this.filePath, this.mimeType);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Disconnecting here ends the connection once its one scan has finished.
        this.scanner.disconnect();
    }
}
