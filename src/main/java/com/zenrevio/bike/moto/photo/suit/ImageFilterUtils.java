/*
 * Blends a mask bitmap over a source bitmap with GPUImage's multiply blend filter and returns the
 * rendered result.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageMultiplyBlendFilter;

public class ImageFilterUtils {
    public static Bitmap applyGpuFilter(Context context, Bitmap bitmap, Bitmap mask) {
        Bitmap maskedBitmap = null;
        try {
            GPUImage gpuImage = new GPUImage(context);
            GPUImageMultiplyBlendFilter blendFilter = new GPUImageMultiplyBlendFilter();
            // The mask is the filter's second input; the image set below is the first.
            blendFilter.setBitmap(mask);
            gpuImage.setFilter(blendFilter);
            gpuImage.setImage(bitmap);
            gpuImage.requestRender();
            maskedBitmap = gpuImage.getBitmapWithFilterApplied();
        } catch (Exception ignored) {
        }
        // Any exception is swallowed, so callers get null when rendering fails and must check for
        // it.
        return maskedBitmap;
    }
}
