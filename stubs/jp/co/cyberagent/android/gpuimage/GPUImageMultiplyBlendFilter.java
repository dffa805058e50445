// Stand-in for GPUImage's multiply blend filter (a GPU renderer, not rebuilt): holds the filter
// image that GPUImage blends over the photo.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageMultiplyBlendFilter {
    Bitmap image;

    public void setBitmap(Bitmap bitmap) {
        this.image = bitmap;
    }
}
