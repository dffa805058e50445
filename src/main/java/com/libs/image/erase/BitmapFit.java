package com.libs.image.erase;

import android.graphics.Bitmap;

/** Scales a bitmap, keeping its aspect ratio, to the largest size that fits a box. */
public class BitmapFit {
    public static Bitmap scaleToFit(Bitmap bitmap, int width, int height) {
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
