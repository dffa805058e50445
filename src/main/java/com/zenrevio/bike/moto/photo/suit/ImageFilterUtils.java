package com.zenrevio.bike.moto.photo.suit;

import android.content.Context;
import android.graphics.Bitmap;

public class ImageFilterUtils {
    /**
     * Returns null if any filtering step throws, so callers must handle a null result.
     */
    public static Bitmap applyGpuFilter(Context context, Bitmap bitmap, Bitmap mask) {
        Bitmap maskedBitmap = null;
        try {
            jp.co.cyberagent.android.gpuimage.a_2 gpuImage = new jp.co.cyberagent.android.gpuimage.a_2(context);
            jp.co.cyberagent.android.gpuimage.e filterGroup = new jp.co.cyberagent.android.gpuimage.e();
            filterGroup.a(mask);
            gpuImage.a(filterGroup);
            gpuImage.a(bitmap);
            gpuImage.a();
            maskedBitmap = gpuImage.b();
        } catch (Exception ignored) {
        }
        return maskedBitmap;
    }
}
