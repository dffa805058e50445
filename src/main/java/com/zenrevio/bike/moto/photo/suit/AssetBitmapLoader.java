/*
 * Both loaders return null instead of throwing: decodeAsset reads an asset's bounds, picks a
 * power-of-two subsample and decodes it, while loadBitmap hands a file path to BitmapUtils.load.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AssetBitmapLoader {
    /** Decodes an asset, subsampled while both sides stay at least size {width, height}; null if unreadable. */
    public static Bitmap decodeAsset(Context context, int[] size, String assetPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            options.inJustDecodeBounds = true;
            options.inSampleSize = 1;
            decode(context, assetPath, options);
            // Example: a 4000x3000 asset with size {1000, 700} doubles to 4 (1000x750) and stops,
            // as 8 would give 500x375.
            while (options.outWidth / (options.inSampleSize * 2) >= size[0]
                    && options.outHeight / (options.inSampleSize * 2) >= size[1]) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            return decode(context, assetPath, options);
        } catch (IOException e) {
            return null;
        }
    }

    private static Bitmap decode(Context context, String assetPath, BitmapFactory.Options options) throws IOException {
        // A new stream is opened per pass, since the bounds pass has read the first one.
        try (InputStream in = context.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /** Decodes a file, no side over maxSize, turned upright when asked; null if unreadable. */
    public static Bitmap loadBitmap(String path, int maxSize, boolean upright) {
        try {
            // BitmapUtils.load also throws when decoding gives no bitmap, so that case returns
            // null too.
            return BitmapUtils.load(Uri.fromFile(new File(path)), null, maxSize, upright);
        } catch (IOException e) {
            return null;
        }
    }
}
