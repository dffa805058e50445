package com.libs.image.erase;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The image being cut out, sized to its bitmap. Modes: 0 no editing, 1 manual erase, 2 auto erase
 * (the touched colour within the threshold, over the whole image), 4 restore from the original,
 * 5 the tinted preview shown beneath during restore. Each touch is one stroke; undo and redo
 * replay the strokes on a copy of the original.
 */
public class EraseView extends View {

    /** One touch: manual or restore along a path, or auto erase of one colour. */
    static class Stroke {
        int mode;
        Path path = new Path();
        float radius;
        int color;
        int threshold;
    }

    /**
     * Read-only copy. The restore shader and every replay start from it.
     */
    private Bitmap original;
    /**
     * Volatile because undo and redo swap in a new bitmap from a worker thread while onDraw reads
     * it.
     */
    private volatile Bitmap current;
    /**
     * Strokes since the original, oldest first. Replay depends on this order.
     */
    private final ArrayList<Stroke> strokes = new ArrayList<Stroke>();
    /**
     * Any new stroke empties this list.
     */
    private final ArrayList<Stroke> redoStrokes = new ArrayList<Stroke>();
    private Stroke stroke;
    private int mode;
    private boolean editingEnabled;
    // The spot is drawn this many pixels above the finger; the slider shows it plus 300.
    private int offset = 200;
    private int radius = 18;
    private int threshold = 20;
    private float spotX, spotY;
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EraseView(Context context) {
        super(context);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(3);
        markPaint.setColor(Color.RED);
    }

    public void setImageBitmap(Bitmap bitmap) {
        // Both are copies, so later changes to the passed bitmap don't reach the view.
        original = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        current = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        strokes.clear();
        redoStrokes.clear();
        // The view's size follows the bitmap, so it must be measured again.
        requestLayout();
    }

    public void setMODE(int mode) {
        this.mode = mode;
    }

    public void setEditingEnabled(boolean enabled) {
        editingEnabled = enabled;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public Bitmap getFinalBitmap() {
        return current;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (current == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // One view pixel is one bitmap pixel, so touch coordinates index the bitmap directly.
            setMeasuredDimension(current.getWidth(), current.getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (current == null) {
            return;
        }
        canvas.drawBitmap(current, 0, 0, null);
        if (stroke != null) {
            // Auto erase shows a fixed 10-pixel picker ring; the other modes show the brush
            // radius.
            canvas.drawCircle(spotX, spotY, mode == 2 ? 10 : radius, markPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only modes 1, 2 and 4 edit. Returning false lets the touch reach other handlers.
        if (!editingEnabled || current == null || (mode != 1 && mode != 2 && mode != 4)) {
            return false;
        }
        spotX = event.getX();
        spotY = event.getY() - offset;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stroke = new Stroke();
                // Mode and radius are fixed at touch down, so slider changes during a stroke don't
                // affect it.
                stroke.mode = mode;
                stroke.radius = radius;
                stroke.path.moveTo(spotX, spotY);
                break;
            case MotionEvent.ACTION_MOVE:
                // Redrawing the whole path on each move gives the same pixels, because clearing or
                // copying the original onto a pixel twice changes nothing.
                if (stroke != null && mode != 2) {
                    stroke.path.lineTo(spotX, spotY);
                    apply(stroke, current);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (stroke != null) {
                    endStroke();
                }
                stroke = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel records nothing. Pixels already changed stay in current until an undo or
                // redo rebuilds it from strokes.
                stroke = null;
                break;
        }
        invalidate();
        return true;
    }

    private void endStroke() {
        if (mode == 2) {
            // The spot is the last finger position at lift, not the touch-down point.
            int x = (int) spotX, y = (int) spotY;
            // Only a visible pixel inside the image gives a colour to erase.
            if (x < 0 || y < 0 || x >= current.getWidth() || y >= current.getHeight()
                    || Color.alpha(current.getPixel(x, y)) == 0) {
                return;
            }
            stroke.color = current.getPixel(x, y);
            // Kept with the stroke so replay uses the same tolerance even after the slider moves.
            stroke.threshold = threshold;
        } else {
            stroke.path.lineTo(spotX, spotY);
        }
        // A finished stroke is applied, recorded and ends the redo history.
        apply(stroke, current);
        strokes.add(stroke);
        redoStrokes.clear();
    }

    /**
     * Used both live and in replay, so the result depends only on the stroke, the target and
     * original.
     */
    private void apply(Stroke s, Bitmap target) {
        if (s.mode == 2) {
            int w = target.getWidth(), h = target.getHeight();
            int[] pixels = new int[w * h];
            target.getPixels(pixels, 0, w, 0, 0, w, h);
            // Every matching pixel in the image is cleared, not only those connected to the
            // touched one.
            for (int i = 0; i < pixels.length; i++) {
                if (withinThreshold(pixels[i], s.color, s.threshold)) {
                    // Zero is fully transparent.
                    pixels[i] = 0;
                }
            }
            target.setPixels(pixels, 0, w, 0, 0, w, h);
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke width is the diameter.
        paint.setStrokeWidth(s.radius * 2);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (s.mode == 4) {
            // SRC copies original's pixels at the same positions, alpha included, so erased pixels
            // come back as they were.
            paint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        } else {
            // CLEAR makes pixels under the path transparent whatever the paint colour.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        new Canvas(target).drawPath(s.path, paint);
    }

    /** True when each colour channel of pixel lies within threshold of color's. */
    static boolean withinThreshold(int pixel, int color, int threshold) {
        // Alpha is not compared. For example, with threshold 20 a red of 118 matches 100 but 121
        // does not, and 255 matches every colour.
        return Math.abs(Color.red(pixel) - Color.red(color)) <= threshold
                && Math.abs(Color.green(pixel) - Color.green(color)) <= threshold
                && Math.abs(Color.blue(pixel) - Color.blue(color)) <= threshold;
    }

    /** Takes back the last stroke; may run off the UI thread, the caller invalidates. */
    public void undo() {
        // Does nothing when there is nothing to undo.
        if (!strokes.isEmpty()) {
            redoStrokes.add(strokes.remove(strokes.size() - 1));
            replay();
        }
    }

    /** Puts back the last stroke taken back; may run off the UI thread, the caller invalidates. */
    public void redo() {
        if (!redoStrokes.isEmpty()) {
            strokes.add(redoStrokes.remove(redoStrokes.size() - 1));
            replay();
        }
    }

    private void replay() {
        // The whole image is rebuilt on a new bitmap and swapped in with one assignment, so onDraw
        // never sees a half-built image. The cost grows with the number of strokes.
        Bitmap bitmap = original.copy(Bitmap.Config.ARGB_8888, true);
        for (Stroke s : strokes) {
            apply(s, bitmap);
        }
        current = bitmap;
    }
}
