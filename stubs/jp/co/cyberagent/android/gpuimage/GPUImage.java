// Stand-in for GPUImage (a GPU renderer, not rebuilt): getBitmapWithFilterApplied() blends the
// filter's image, scaled to the photo, over the photo on the CPU (multiply, keeping the photo's
// transparency).
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

public class GPUImage {
    private GPUImageMultiplyBlendFilter filter;
    private Bitmap image;

    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageMultiplyBlendFilter filter) {
        this.filter = filter;
    }

    public void setImage(Bitmap bitmap) {
        this.image = bitmap;
    }

    /** Asks the GPU to render; here getBitmapWithFilterApplied() draws on demand. */
    public void requestRender() {
    }

    public Bitmap getBitmapWithFilterApplied() {
        Bitmap result = image.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        new Canvas(result).drawBitmap(filter.image, null,
                new Rect(0, 0, result.getWidth(), result.getHeight()), paint);
        return result;
    }
}
