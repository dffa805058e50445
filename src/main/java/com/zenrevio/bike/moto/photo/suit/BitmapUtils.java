/*
 * load reads the image size, picks a power-of-two subsample, decodes, scales down to exactly
 * maxSize when still larger, and for non-content Uris turns the result by its EXIF rotation;
 * decode chooses the content resolver or a file path by the Uri's scheme.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
    /** Scales the bitmap to the largest size that fits inside width x height, keeping its proportions. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // Example: 800x400 into 300x300 gives min(0.375, 0.75) = 0.375, so 300x150; Math.max keeps
        // thin images from a zero side.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** Decodes a content Uri, a file Uri or a plain path, no side over maxSize, turned upright. */
    public static Bitmap loadBitmap(Uri uri, Context context, int maxSize) throws IOException {
        return load(uri, context, maxSize, true);
    }

    static Bitmap load(Uri uri, Context context, int maxSize, boolean upright) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        decode(uri, context, options);
        // Example: 4000x3000 with maxSize 1024 stops at sample 2 (2000x1500), which is then scaled
        // to 1024x768 below.
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= maxSize) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = decode(uri, context, options);
        // Null means the data could not be decoded; callers get an IOException instead.
        if (bitmap == null) {
            throw new IOException("Cannot decode " + uri);
        }
        if (Math.max(bitmap.getWidth(), bitmap.getHeight()) > maxSize) {
            bitmap = scaleBitmap(bitmap, maxSize, maxSize);
        }
        // Only file paths are read for EXIF, so content Uris are never rotated.
        int rotation = upright && !"content".equals(uri.getScheme()) ? ExifUtils.getExifRotation(uri.getPath()) : 0;
        if (rotation == 0) {
            return bitmap;
        }
        Matrix m = new Matrix();
        m.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    private static Bitmap decode(Uri uri, Context context, BitmapFactory.Options options) throws IOException {
        // A file Uri, or a plain path whose scheme is null, is read by its path.
        if (!"content".equals(uri.getScheme())) {
            return BitmapFactory.decodeFile(uri.getPath(), options);
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
