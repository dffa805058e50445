/*
 * Robolectric tests for the background eraser. One runs Editor_Erase through manual brush,
 * colour-based auto erase, restore, undo and redo, zoom and save; one checks that Back leaves the
 * source bitmap untouched; three drive EraseView or saveBitmap directly to pin down the colour
 * threshold, the undo history and the crop bounds. Tests that start the activity set the static
 * Editor_Main.sourceBitmap first. The main looper is idled after each step so that posted work has
 * run before pixels are read.
 */
package com.libs.image.erase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.zenrevio.bike.moto.photo.suit.Editor_Main;
import com.zenrevio.bike.moto.photo.suit.R;
import com.zenrevio.bike.moto.photo.suit.Screens;
import com.zenrevio.bike.moto.photo.suit.SuitApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EraserTest {
    static final int BG = Color.rgb(250, 250, 250);

    /** A red figure on a plain light background. */
    static Bitmap photo() {
        // A 100 × 100 image whose red block covers x 30–69 and y 30–89, with background on every
        // side.
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(BG);
        for (int x = 30; x < 70; x++)
            for (int y = 30; y < 90; y++) b.setPixel(x, y, Color.RED);
        return b;
    }

    Editor_Erase start() {
        // setup() runs create, start and resume; idling then runs whatever onCreate posted.
        Editor_Erase a = Robolectric.buildActivity(Editor_Erase.class,
                new Intent(RuntimeEnvironment.getApplication(), Editor_Erase.class)).setup().get();
        idle();
        return a;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A one-finger stroke through the window, in fractions of the view's size, plus dy pixels. */
    static void drag(Editor_Erase a, View v, float dy, float... fxy) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        for (int i = 0; i < fxy.length; i += 2) {
            // The first pair becomes DOWN and the last UP, with MOVE in between, so two pairs make
            // a bare tap.
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == fxy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(0, i, action, at[0] + fxy[i] * v.getWidth(),
                    at[1] + fxy[i + 1] * v.getHeight() + dy, 0);
            a.dispatchTouchEvent(e);
        }
        idle();
    }

    static Bitmap decode(String path) throws Exception {
        byte[] b = java.nio.file.Files.readAllBytes(new File(path).toPath());
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    static int px(EraseView v, float fx, float fy) {
        Bitmap b = v.getFinalBitmap();
        // Fractions are of the bitmap's size, not the view's.
        return b.getPixel((int) (fx * b.getWidth()), (int) (fy * b.getHeight()));
    }

    static void click(Editor_Erase a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    @Test
    public void cutsOutTheFigureAndSavesIt() throws Exception {
        Bitmap source = photo();
        Editor_Main.sourceBitmap = source;
        // Cleared first so the test can see the save set it.
        SuitApplication.adsShown = false;
        Editor_Erase a = start();
        EraseView v = a.eraseView;
        Screens.snap(a, "eraser_start");

        // Manual: the brush clears a circle 50 px above the finger, the finger's spot stays.
        click(a, R.id.iv_Manual);
        ((SeekBar) a.findViewById(R.id.offset_seekbar)).setProgress(350);
        // Seek bar progress 350 must come out as a brush offset of 50 px.
        assertEquals(50, v.getOffset());
        // The finger runs 50 px below the row at 0.15 of the height, so the brush clears that row
        // and the finger's own spot stays opaque.
        drag(a, v, 50, 0.4f, 0.15f, 0.5f, 0.15f, 0.6f, 0.15f);
        assertEquals(0, Color.alpha(px(v, 0.5f, 0.15f)));
        assertEquals(255, Color.alpha(px(v, 0.5f, 0.15f + 50f / v.getHeight())));
        Screens.snap(a, "eraser_manual");

        // Auto: a tap on the background clears it all and leaves the figure.
        click(a, R.id.iv_Auto);
        // The offset set in manual mode carries over to the auto mode's seek bar.
        assertEquals(350, ((SeekBar) a.findViewById(R.id.offset_seekbar1)).getProgress());
        drag(a, v, 50, 0.1f, 0.1f, 0.1f, 0.1f);
        // A cleared pixel is 0 in every channel, not just in alpha.
        assertEquals(0, px(v, 0.9f, 0.95f));
        assertEquals(Color.RED, px(v, 0.5f, 0.5f));
        Screens.snap(a, "eraser_auto");

        // Restore brings the background back under the brush, over the tinted preview.
        click(a, R.id.iv_Restore);
        drag(a, v, 50, 0.4f, 0.15f, 0.5f, 0.15f);
        // Only the brushed strip comes back; the right end of the same row stays clear.
        assertEquals(BG, px(v, 0.45f, 0.15f));
        assertEquals(0, px(v, 0.9f, 0.15f));
        Screens.snap(a, "eraser_restore");

        click(a, R.id.iv_Undo);
        // The test polls with waitFor rather than reading pixels straight after the click.
        assertTrue(Screens.waitFor(() -> Color.alpha(px(v, 0.45f, 0.15f)) == 0));
        click(a, R.id.iv_Redo);
        assertTrue(Screens.waitFor(() -> px(v, 0.45f, 0.15f) == BG));

        // Zoom: two fingers spread apart scale the picture, one finger drags it.
        click(a, R.id.iv_Zoom);
        View main = a.findViewById(R.id.main_rel);
        int[] at = new int[2];
        main.getLocationInWindow(at);
        float cx = at[0] + main.getWidth() / 2f, cy = at[1] + main.getHeight() / 2f;
        a.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cx - 20, cy, 0));
        // The pointer index sits in the action above bit 8; the two fingers are 20 px either side
        // of the centre, 40 px apart.
        a.dispatchTouchEvent(two(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), cx, cy, 20));
        // The fingers move to 40 px either side, so the span goes from 40 to 80 px and the scale
        // to 2.
        a.dispatchTouchEvent(two(MotionEvent.ACTION_MOVE, cx, cy, 40));
        a.dispatchTouchEvent(two(MotionEvent.ACTION_POINTER_UP | (1 << 8), cx, cy, 40));
        a.dispatchTouchEvent(MotionEvent.obtain(0, 4, MotionEvent.ACTION_UP, cx - 40, cy, 0));
        assertEquals(2f, main.getScaleX(), 0.01f);
        // A drag over 0.1 of the width is expected to move the picture by 0.05 of its width,
        // within a pixel.
        drag(a, main, 0, 0.5f, 0.5f, 0.55f, 0.5f, 0.6f, 0.5f);
        assertEquals(0.05f * main.getWidth(), main.getTranslationX(), 1f);
        Screens.snap(a, "eraser_zoom");

        File crops = new File(Environment.getExternalStorageDirectory() + a.getString(R.string.save_address_crop));
        click(a, R.id.iv_save);
        assertTrue(Screens.waitFor(a::isFinishing));
        assertTrue(SuitApplication.adsShown);
        // After saving, Editor_Main's source is the erased bitmap itself, the same object.
        assertSame(v.getFinalBitmap(), Editor_Main.sourceBitmap);
        File[] saved = crops.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        Bitmap png = decode(saved[0].getPath());
        // Cropped to the figure plus the restored strip above it; the top-left corner is erased.
        assertTrue(png.getWidth() < v.getWidth() && png.getHeight() < v.getHeight());
        assertEquals(0, Color.alpha(png.getPixel(0, 0)));
        // Halfway across and three quarters down the crop falls inside the red block.
        assertEquals(Color.RED, png.getPixel(png.getWidth() / 2, png.getHeight() * 3 / 4));
    }

    static MotionEvent two(int action, float cx, float cy, float half) {
        MotionEvent.PointerProperties[] p = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] c = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        p[0].id = 0; // ids start at -1
        p[1].id = 1;
        c[0].x = cx - half;
        c[1].x = cx + half;
        c[0].y = c[1].y = cy;
        // After the coordinates come meta and button state 0, x and y precision 1, then device,
        // edge flags, source and flags 0.
        return MotionEvent.obtain(0, 1, action, 2, p, c, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void backLeavesTheSourceAsItWas() {
        Bitmap source = photo();
        Editor_Main.sourceBitmap = source;
        SuitApplication.adsShown = false;
        Editor_Erase a = start();
        click(a, R.id.iv_Manual);
        // The finger is 200 px below a stroke from 0.1 to 0.2 of the height, and the test expects
        // the row at 0.15 to be cleared.
        drag(a, a.eraseView, 200, 0.5f, 0.1f, 0.5f, 0.2f);
        assertEquals(0, px(a.eraseView, 0.5f, 0.15f));
        click(a, R.id.iv_Back);
        assertTrue(a.isFinishing());
        // Back keeps the same source object, its pixel in the erased strip still background, and
        // shows no ad.
        assertSame(source, Editor_Main.sourceBitmap);
        assertEquals(BG, source.getPixel(50, 10));
        assertFalse(SuitApplication.adsShown);
    }

    static EraseView view(Bitmap b, int mode) {
        EraseView v = new EraseView(RuntimeEnvironment.getApplication());
        v.setImageBitmap(b);
        // The mode number is passed through as given; the tests use 2 together with a threshold
        // and 1 together with a brush radius.
        v.setEditingEnabled(true);
        v.setMODE(mode);
        return v;
    }

    static int at(EraseView v, int x, int y) {
        return v.getFinalBitmap().getPixel(x, y);
    }

    static void tap(EraseView v, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void autoErasesEachChannelWithinTheThresholdOnly() {
        Bitmap b = Bitmap.createBitmap(4, 1, Bitmap.Config.ARGB_8888);
        b.setPixels(new int[]{Color.rgb(100, 100, 100), Color.rgb(120, 80, 100),
                Color.rgb(121, 100, 100), Color.rgb(100, 100, 79)}, 0, 4, 0, 0, 4, 1);
        EraseView v = view(b, 2);
        v.setOffset(0);
        v.setThreshold(20);
        // The tap hits pixel 0, grey 100,100,100, with threshold 20. Pixel 1 differs by 20 in red
        // and green and is cleared; pixel 2 differs by 21 in red and pixel 3 by 21 in blue, so
        // both are kept. The bound is therefore inclusive and per channel.
        tap(v, 0.5f, 0.5f);
        assertEquals(0, at(v, 0, 0) | at(v, 1, 0));
        assertEquals(Color.rgb(121, 100, 100), at(v, 2, 0));
        assertEquals(Color.rgb(100, 100, 79), at(v, 3, 0));
    }

    @Test
    public void undoRedoStepThroughStrokesAndANewStrokeDropsRedo() {
        Bitmap b = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        EraseView v = view(b, 1);
        v.setRadius(3);
        v.setOffset(-10); // below the finger
        // With offset -10, each tap at y 10 clears a radius-3 dot at y 20.
        tap(v, 10, 10);
        tap(v, 30, 10);
        assertEquals(0, at(v, 10, 20));
        assertEquals(0, at(v, 30, 20));
        v.undo();
        assertEquals(0, at(v, 10, 20));
        assertEquals(Color.WHITE, at(v, 30, 20));
        v.undo();
        // Only one stroke was left, so the third undo has nothing to undo and must leave the
        // bitmap as it is.
        v.undo();
        assertEquals(Color.WHITE, at(v, 10, 20));
        v.redo();
        assertEquals(0, at(v, 10, 20));
        assertEquals(Color.WHITE, at(v, 30, 20));
        tap(v, 50, 10);
        // The new stroke drops the redo history, so this redo restores nothing.
        v.redo();
        assertEquals(Color.WHITE, at(v, 30, 20));
    }

    @Test
    public void savedCropKeepsTheLastOpaqueRowAndColumn() throws Exception {
        Editor_Main.sourceBitmap = photo();
        // The activity needs a source bitmap to start; saveBitmap returns the saved file's path.
        Editor_Erase a = start();
        Bitmap b = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        for (int x = 10; x <= 20; x++) b.setPixel(x, 5, Color.BLUE);
        // A blue row at x 10–20 on y 5 gives an 11 × 1 crop, both ends included.
        Bitmap png = decode(a.saveBitmap(b));
        assertEquals(11, png.getWidth());
        assertEquals(1, png.getHeight());
        // The extra pixel widens the box to x 10–25 and y 5–28, which is 16 × 24, and puts that
        // pixel at the crop's bottom-right corner (15, 23).
        b.setPixel(25, 28, Color.BLUE);
        png = decode(a.saveBitmap(b));
        assertEquals(16, png.getWidth());
        assertEquals(24, png.getHeight());
        assertEquals(Color.BLUE, png.getPixel(15, 23));
        // With no opaque pixel at all, the bitmap is saved at its full width.
        png = decode(a.saveBitmap(Bitmap.createBitmap(7, 3, Bitmap.Config.ARGB_8888)));
        assertEquals(7, png.getWidth());
    }
}
