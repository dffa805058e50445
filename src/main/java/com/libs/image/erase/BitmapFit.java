package com.libs.image.erase;

import android.graphics.Bitmap;

import com.zenrevio.bike.moto.photo.suit.BitmapUtils;

/** Scales a bitmap, keeping its aspect ratio, to the largest size that fits a box. */
public class BitmapFit {
    public static Bitmap scaleToFit(Bitmap bitmap, int width, int height) {
        // Same result as BitmapUtils.scaleBitmap, with each side at least one pixel.
        return BitmapUtils.scaleBitmap(bitmap, width, height);
    }
}
