// Stand-in for GPUImage a_2 (a GPU renderer, not rebuilt): b() blends the filter's image, scaled
// to the photo, over the photo on the CPU (multiply, keeping the photo's transparency).
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

public class a_2 {
    private e filter;
    private Bitmap image;

    public a_2(Context context) {
    }

    public void a(e filter) {
        this.filter = filter;
    }

    public void a(Bitmap bitmap) {
        this.image = bitmap;
    }

    /** Asks the GPU to render; here b() draws on demand. */
    public void a() {
    }

    public Bitmap b() {
        Bitmap result = image.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        new Canvas(result).drawBitmap(filter.image, null,
                new Rect(0, 0, result.getWidth(), result.getHeight()), paint);
        return result;
    }
}
