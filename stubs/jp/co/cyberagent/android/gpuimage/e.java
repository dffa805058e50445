// Stand-in for GPUImage's two-input blend filter e (a GPU renderer, not rebuilt): holds the filter
// image that a_2 blends over the photo.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class e {
    Bitmap image;

    public void a(Bitmap bitmap) {
        this.image = bitmap;
    }
}
