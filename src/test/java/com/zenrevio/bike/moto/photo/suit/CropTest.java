/*
 * Drives the erase-to-crop flow with Robolectric. A cut-out bitmap goes into the main editor, and
 * the erase action saves it trimmed to its opaque area and starts the crop screen. The crop box is
 * then reshaped with touch events, and the crop result is passed back to the editor so the test
 * can check the face it shows. A second test puts two PNGs in the crops folder and checks that the
 * saved-crops dialog lists, applies and deletes them. A third test checks that an unreadable path
 * closes the crop screen.
 */
package com.zenrevio.bike.moto.photo.suit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.edmodo.cropper.cropwindow.edge.Edge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CropTest {

    /**
     * Sleeps 150 ms of real time so queued work has time to post its callbacks, then runs every
     * task waiting on the main looper. Callers loop over it when one pass may not be enough.
     */
    static void idle() throws Exception {
        Thread.sleep(150);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void press(int button) throws Exception {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /** Drags the crop box's bottom-right corner by (dx, dy). */
    static void drag(View overlay, float dx, float dy) {
        // The cropper keeps its edge positions in the static Edge values, so this reads the corner
        // of whatever crop window is laid out now. The drag therefore always starts on the
        // bottom-right handle, whatever size the box has.
        float x = Edge.RIGHT.getCoordinate(), y = Edge.BOTTOM.getCoordinate();
        long t = SystemClock.uptimeMillis();
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    @Test
    public void eraseCropsTheCutOutAndTheFaceShowsThatPart() throws Exception {
        Editor_Main main = Robolectric.buildActivity(Editor_Main.class).setup().get();
        // What the eraser's save leaves: a red body (120x100) in a transparent margin, a hole inside.
        Bitmap cut = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
        // The body spans x 40..159 and y 30..129. The transparent hole covers x 91..109 and y
        // 71..89, a 19x19 square centred on (100, 80), the middle of the body.
        for (int x = 40; x < 160; x++)
            for (int y = 30; y < 130; y++)
                cut.setPixel(x, y, Math.abs(x - 100) < 10 && Math.abs(y - 80) < 10 ? 0 : Color.RED);
        // The later wait for the face to change compares the shown bitmap against this same
        // object, so after request 1008 the editor is expected to show it as it is.
        Editor_Main.sourceBitmap = cut;
        SuitApplication.adsShown = true;
        main.onActivityResult(1008, Activity.RESULT_OK, null);

        main.findViewById(R.id.btn_suit_erase).performClick();
        press(AlertDialog.BUTTON_POSITIVE); // Yes
        // Polls up to 30 rounds, about 4.5 s of sleeping, until an activity has been started for a
        // result. The peek leaves it in place for the get that follows.
        for (int i = 0; i < 30 && shadowOf(main).peekNextStartedActivityForResult() == null; i++) idle();
        Intent toCrop = shadowOf(main).getNextStartedActivityForResult().intent;
        Bitmap saved = android.graphics.BitmapFactory.decodeFile(main.savedPath);
        // Trimming to opaque pixels turns the 200x160 image into the 120x100 body. Saved point
        // (60, 50) is therefore original point (100, 80), the hole's centre, and must stay
        // transparent.
        assertEquals(120, saved.getWidth());
        assertEquals(100, saved.getHeight());
        assertEquals(0, Color.alpha(saved.getPixel(60, 50)));

        Editor_Portion crop = Robolectric.buildActivity(Editor_Portion.class, toCrop).setup().get();
        idle();
        View overlay = crop.cropView.getChildAt(1);
        RectF free = crop.cropView.getActualCropRect();
        // The free box first covers the whole 120x100 image, so its ratio is 120 / 100 = 1.2.
        assertEquals(1.2f, free.width() / free.height(), 0.05f);
        crop.findViewById(R.id.cViewsSquare).performClick();
        drag(overlay, -40, -40);
        RectF square = crop.cropView.getActualCropRect();
        assertEquals(1f, square.width() / square.height(), 0.03f);
        // The drag must shrink the square to more than 30 px below the bitmap's height, rather
        // than leaving it at full size.
        assertTrue(square.width() < crop.croppedBitmap.getHeight() - 30);
        Screens.snap(crop, "crop_square");
        crop.findViewById(R.id.cViewsCustom).performClick();
        drag(overlay, -100, -5);
        RectF unlocked = crop.cropView.getActualCropRect();
        assertTrue(unlocked.width() / unlocked.height() < 0.9f);

        crop.findViewById(R.id.imgPicSubmit).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent result = shadowOf(crop).getResultIntent();
        // The result is "path:left:top:width:height", split on colons. The checks treat the last
        // four as fractions of the bitmap; for example, the width part is the box width divided by
        // the bitmap width.
        String[] parts = result.getStringExtra("imagePath").split(":");
        assertEquals(main.savedPath, parts[0]);
        assertEquals(unlocked.width() / crop.croppedBitmap.getWidth(), Float.parseFloat(parts[3]), 0.001f);

        shadowOf(main).receiveResult(toCrop, Activity.RESULT_OK, result);
        for (int i = 0; i < 30 && EditorMainTest.face(main) == cut; i++) idle();
        Bitmap shown = EditorMainTest.face(main);
        // Expected pixel shape is the fractions times the 120x100 size. For example, width 0.5 and
        // height 0.8 give 60 / 80 = 0.75.
        float ratio = Float.parseFloat(parts[3]) * 120 / (Float.parseFloat(parts[4]) * 100);
        assertEquals(ratio, shown.getWidth() / (float) shown.getHeight(), 0.05f);
        // The hole is at the middle of the cut-out.
        int hx = (int) ((0.5f - Float.parseFloat(parts[1])) / Float.parseFloat(parts[3]) * shown.getWidth());
        int hy = (int) ((0.5f - Float.parseFloat(parts[2])) / Float.parseFloat(parts[4]) * shown.getHeight());
        assertEquals(0, Color.alpha(shown.getPixel(hx, hy)));
        assertEquals(Color.RED, shown.getPixel(1, shown.getHeight() - 2));
        Screens.snap(main, "crop_face");
    }

    @Test
    public void cropImagesDialogUsesAndDeletesSavedCutOuts() throws Exception {
        // With no preview the editor has no picture, so confirming erase starts nothing and the
        // crops dialog opens empty.
        SuitApplication.previewBitmap = null;
        Editor_Main main = Robolectric.buildActivity(Editor_Main.class).setup().get();
        main.findViewById(R.id.btn_suit_erase).performClick();
        press(AlertDialog.BUTTON_POSITIVE); // Yes
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        main.findViewById(R.id.btn_suit_cropImages).performClick();
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.gvCreation);
        assertTrue(grid.getAdapter() == null || grid.getAdapter().getCount() == 0);
        ShadowDialog.getLatestDialog().dismiss();

        File dir = new File(Environment.getExternalStorageDirectory() + "/PhotoSuit/Crops/");
        dir.mkdirs();
        for (int i = 0; i < 2; i++) {
            Bitmap b = Bitmap.createBitmap(60 + 20 * i, 80, Bitmap.Config.ARGB_8888);
            b.eraseColor(i == 0 ? Color.GREEN : Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(new File(dir, "c" + i + ".png"))) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        main.findViewById(R.id.btn_suit_cropImages).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle();
        grid = dialog.findViewById(R.id.gvCreation);
        assertEquals(2, grid.getAdapter().getCount());
        for (int i = 0; i < 10; i++) idle(); // thumbnails load through Glide
        Screens.snap(dialog.getWindow().getDecorView(), "crop_dialog");
        // Grid order is not assumed, so the expected face colour is chosen afterwards from the
        // recorded path.
        grid.getChildAt(0).findViewById(R.id.imgSaveView).performClick();
        String used = main.selectedCreationPath;
        press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        int color = used.endsWith("c0.png") ? Color.GREEN : Color.BLUE;
        assertEquals(color, EditorMainTest.face(main).getPixel(5, 5));

        main.findViewById(R.id.btn_suit_cropImages).performClick();
        idle();
        grid = ShadowDialog.getLatestDialog().findViewById(R.id.gvCreation);
        grid.getChildAt(1).findViewById(R.id.imgSaveView).performClick();
        String gone = main.selectedCreationPath;
        // The negative button deletes the second item's file, and the file applied before must
        // survive.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertNotEquals(used, gone);
        assertFalse(new File(gone).exists());
        assertTrue(new File(used).exists());
    }

    @Test
    public void unreadablePathClosesTheCropScreen() {
        Intent i = new Intent().putExtra("imagePath", "/nothing/here.png");
        Editor_Portion crop = Robolectric.buildActivity(Editor_Portion.class, i).setup().get();
        assertTrue(crop.isFinishing());
    }
}
