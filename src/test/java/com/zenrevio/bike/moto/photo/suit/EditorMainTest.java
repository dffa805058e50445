/*
 * Runs the main editor under Robolectric on a generated photo file. It checks how the face loads,
 * how the face follows drags, pinches and turns, what the buttons do without a usable file, the
 * suit frames and flip, item stickers with their single edit frame, and the background panel with
 * its colour and gallery paths. start opens the editor on a path and polls the main looper until
 * the face drawable appears or a toast is shown. ev and drag build raw touch events, and red
 * renders a view to find where the red delete handle of an edit frame is drawn.
 */
package com.zenrevio.bike.moto.photo.suit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.libs.image.erase.Editor_Erase;
import com.libs.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class EditorMainTest {
    static final String NO_PHOTO = "First Select Image From Gallery??";

    /**
     * Each of five rounds sleeps 20 ms of real time and advances the looper clock by 20 ms. Tasks
     * posted with delays up to about 100 ms therefore run as well as those already queued.
     */
    static void idle() throws Exception {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /** A dark figure with a red arm on the left, on a plain blue background. */
    static String photo() throws Exception {
        // The layout is a 240x400 canvas with a dark body at x 80..160, y 140..360, a head of
        // radius 45 at (120, 90), and a red arm across x 0..80, y 160..190. The flip test reads
        // its row from this arm.
        Bitmap b = Bitmap.createBitmap(240, 400, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(0xFFB0C4DE);
        android.graphics.Paint p = new android.graphics.Paint();
        p.setColor(0xFF303030);
        c.drawRect(80, 140, 160, 360, p);
        c.drawCircle(120, 90, 45, p);
        p.setColor(Color.RED);
        c.drawRect(0, 160, 80, 190, p);
        File f = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    static Editor_Main start(String path) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Editor_Main.class).putExtra("imagePath", path);
        Editor_Main a = Robolectric.buildActivity(Editor_Main.class, i).setup().get();
        // Polls up to 200 rounds and stops as soon as the face has a drawable or any toast has
        // been shown, so a bad file ends the wait with its error toast instead of the full
        // timeout.
        for (int k = 0; k < 200 && a.faceImage.getDrawable() == null && ShadowToast.shownToastCount() == 0; k++) {
            idle();
        }
        return a;
    }

    static MotionEvent ev(int action, float... xy) {
        // Coordinates come in x, y pairs, and pointer i gets id i. An odd trailing value is
        // ignored. Both times are 0, and x and y precision are 1.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            pp[i].id = i;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    static void drag(View v, float x0, float y0, float x1, float y1) {
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, x0, y0));
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, x1, y1));
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, x1, y1));
    }

    static Bitmap face(Editor_Main a) {
        // Assumes the face holds a BitmapDrawable; any other drawable type fails with a
        // ClassCastException.
        return ((BitmapDrawable) a.faceImage.getDrawable()).getBitmap();
    }

    @Test
    public void faceShowsOpensEraserAndDragsZoomsTurns() throws Exception {
        Editor_Main a = start(photo());
        assertTrue(a.imageSelected);
        Bitmap shown = face(a);
        // The shown face keeps the photo's shape: 240 / 400 = 0.6.
        assertEquals(240f / 400, (float) shown.getWidth() / shown.getHeight(), 0.01f);
        // Loading a photo also starts the eraser for a result.
        assertEquals(Editor_Erase.class.getName(), shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());

        View f = a.faceImage;
        drag(f, 10, 10, 60, 40);
        assertEquals(50, f.getTranslationX(), 0.5f);
        assertEquals(30, f.getTranslationY(), 0.5f);
        f.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 0, 0));
        // The second pointer goes down at index 1, 100 px right of the first. Moving it to 200 px
        // below the first doubles the spread (100 to 200) and turns the line from pointing along
        // +x to pointing along +y. That gives scale 2 and rotation 90.
        f.dispatchTouchEvent(ev(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 100, 0));
        f.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 0, 0, 0, 200));
        assertEquals(2, f.getScaleX(), 0.01f);
        assertEquals(90, f.getRotation(), 0.5f);
        drag(f, 5, 5, 5, 5); // a tap with no stickers is harmless
        Screens.snap(a, "editor_canvas");
    }

    @Test
    public void badFileGuardedButtonsAndBackAskFirst() throws Exception {
        // The temp file is empty, so it cannot be decoded, and the editor must report the error
        // without starting the eraser.
        File bad = File.createTempFile("bad", ".jpg");
        Editor_Main a = start(bad.getPath());
        assertEquals("Error in file load.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        for (int id : new int[] {R.id.btn_suit_main, R.id.imgBackground, R.id.btn_suit_text, R.id.btn_suit_sticker}) {
            // The toast is reset before each click so each assertion sees only that button's
            // toast.
            ShadowToast.reset();
            a.findViewById(id).performClick();
            assertEquals(NO_PHOTO, ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        // The crop-result form "path:left:top:width:height" with a full-size box still names the
        // unreadable file, so it ends in the same load error.
        a.onActivityResult(1010, Activity.RESULT_OK, new Intent().putExtra("imagePath", bad.getPath() + ":0:0:1:1"));
        assertTrue(Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("Error in file load.", ShadowToast.getTextOfLatestToast());
        // Back is consumed and only asks for confirmation; the activity finishes only after the
        // positive button.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(a.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    static boolean sameImage(Bitmap shown, int resId) {
        // Compares pixels of the shown bitmap against the decoded resource, so it holds only if
        // the frame is shown unscaled.
        return shown.sameAs(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), resId));
    }

    @Test
    public void suitsDialogFramesAndFlip() throws Exception {
        Editor_Main a = start(photo());
        a.findViewById(R.id.btn_suit_main).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Photo Suit", ((TextView) d.findViewById(R.id.txtHeader)).getText().toString());
        GridView g = d.findViewById(R.id.dialogGVSticker);
        // Builds the grid cell at position 2 directly from the adapter and clicks its sticker,
        // without depending on laid-out grid children.
        g.getAdapter().getView(2, null, g).findViewById(StickerResources.stickerIds[2]).performClick();
        assertEquals(1, a.sorterView.getChildCount());
        assertFalse(d.isShowing());

        int[] frames = StickerResources.frameIds;
        // Left from the first frame wraps to the last one. Two rights then go last, then index 0,
        // then index 1, which is why frames[1] is expected.
        a.findViewById(R.id.btn_suit_left).performClick();
        assertTrue(sameImage(((BitmapDrawable) a.suitImage.getDrawable()).getBitmap(), frames[frames.length - 1]));
        a.findViewById(R.id.btn_suit_right).performClick();
        a.findViewById(R.id.btn_suit_right).performClick();
        assertTrue(sameImage(((BitmapDrawable) a.suitImage.getDrawable()).getBitmap(), frames[1]));

        Bitmap before = face(a);
        a.findViewById(R.id.btn_flip11).performClick();
        // Row 175 of 400 falls inside the arm's rows 160..190 at any scale. Mirroring sends x = 2
        // to width - 3, and after the flip x = 2 no longer shows the arm.
        int y = before.getHeight() * 175 / 400;
        assertEquals(before.getPixel(2, y), face(a).getPixel(before.getWidth() - 3, y));
        assertNotEquals(before.getPixel(2, y), face(a).getPixel(2, y));
        idle();
        Screens.snap(a, "editor_suits");
    }

    static boolean red(View v, float x, float y) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // Renders the view and samples a pixel 9 px left and 3 px up from the given frame corner.
        // It is true only when an edit frame's top-left corner, with its delete handle, is drawn
        // at (x, y).
        return b.getPixel((int) x - 9, (int) y - 3) == Color.RED; // inside the delete handle
    }

    static StickerView addItem(Editor_Main a, int tab, int resId) throws Exception {
        a.findViewById(R.id.btn_suit_sticker).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(tab).performClick();
        GridView g = d.findViewById(R.id.dialogGVSticker);
        idle();
        Screens.snap(d.getWindow().getDecorView(), "editor_items_dialog");
        g.getAdapter().getView(0, null, g).findViewById(resId).performClick();
        // Lets 50 ms of queued and delayed main-looper work run. The new sticker is the last entry
        // of stickers.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        return (StickerView) a.stickers.get(a.stickers.size() - 1);
    }

    @Test
    public void itemStickersHandlesAndOneEditFrame() throws Exception {
        Editor_Main a = start(photo());
        android.widget.FrameLayout s = a.sorterView;
        StickerView hair = addItem(a, R.id.stickerHair, ItemResources.hairIds[0]);
        // A sticker starts centred, its longer side half the shorter side of the canvas (items share one size).
        Bitmap bm = BitmapFactory.decodeResource(a.getResources(), ItemResources.hairIds[0]);
        float cx = s.getWidth() / 2f, cy = s.getHeight() / 2f;
        // Worked size: on a 400x600 canvas, cx = 200 and cy = 300. k scales the longer side to
        // min(200, 300) = 200, so hx and hy are half the drawn width and height.
        float k = Math.min(cx, cy) / 2 / Math.max(bm.getWidth(), bm.getHeight());
        float hx = k * bm.getWidth(), hy = k * bm.getHeight(); // half sizes
        assertTrue(red(s, cx - hx, cy - hy));
        // The corner handle scales it by 1.5 about its centre.
        drag(s, cx + hx, cy + hy, cx + 1.5f * hx, cy + 1.5f * hy);
        assertTrue(red(s, cx - 1.5f * hx, cy - 1.5f * hy));

        StickerView glasses = addItem(a, R.id.stickerSunglasses, ItemResources.sunglassesIds[0]);
        assertEquals(2, a.stickers.size());
        // The glasses have the same size, so their frame sits at the unscaled corner. The hair's
        // frame must be gone, since only one frame is drawn.
        assertTrue(red(s, cx - hx, cy - hy) && !red(s, cx - 1.5f * hx, cy - 1.5f * hy));
        // A touch on the hair outside the glasses hands the edit frame to the hair, and puts it on top.
        drag(s, cx - 1.4f * hx, cy - 1.4f * hy, cx - 1.4f * hx, cy - 1.4f * hy);
        assertTrue(red(s, cx - 1.5f * hx, cy - 1.5f * hy) && !red(s, cx - hx, cy - hy));
        assertSame(hair, a.stickers.get(1));
        // Dragging the glasses moves them and gives them the frame back.
        drag(s, cx, cy, cx + 20, cy);
        assertTrue(red(s, cx - hx + 20, cy - hy) && !red(s, cx - 1.5f * hx, cy - 1.5f * hy));
        Screens.snap(a, "editor_stickers");

        // A touch on the canvas ends editing; then the delete corner does nothing.
        a.suitImage.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 1, 1));
        assertFalse(red(s, cx - hx + 20, cy - hy));
        // The tap point is 6 px left and 6 px above the moved glasses' corner, inside where the
        // delete handle would be. With no selection it removes nothing.
        drag(s, cx - hx + 14, cy - hy - 6, cx - hx + 14, cy - hy - 6);
        assertEquals(2, s.getChildCount());
        // Tapping the glasses' centre reselects them, and the same delete tap then removes them
        // and leaves only the hair.
        drag(s, cx + 20, cy, cx + 20, cy);
        drag(s, cx - hx + 14, cy - hy - 6, cx - hx + 14, cy - hy - 6);
        assertEquals(1, s.getChildCount());
        assertEquals(1, a.stickers.size());
        assertSame(hair, s.getChildAt(0));
        // With nothing selected a tap on the face selects the next sticker.
        a.faceImage.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 1, 1));
        a.faceImage.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, 1, 1));
        assertSame(hair, a.selectedSticker);
    }

    @Test
    public void backgroundPanelDialogColourAndGallery() throws Exception {
        Editor_Main a = start(photo());
        // Consumes the eraser intent so the next started activity read below is the gallery
        // chooser.
        shadowOf(a).getNextStartedActivityForResult(); // the eraser
        View panel = a.findViewById(R.id.linearBackground);
        a.findViewById(R.id.btn_suit_background).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        a.findViewById(R.id.imgBackground).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Background", ((TextView) d.findViewById(R.id.txtHeader)).getText().toString());
        assertEquals(StickerResources.borderIds.length, ((GridView) d.findViewById(R.id.dialogGVSticker)).getAdapter().getCount());
        idle();
        Screens.snap(d.getWindow().getDecorView(), "editor_background_dialog");
        d.dismiss();

        a.findViewById(R.id.imgColor).performClick();
        // Accepting the colour dialog unchanged leaves no bitmap in the background image and
        // paints the view red.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(((BitmapDrawable) a.backgroundImage.getDrawable()).getBitmap());
        assertEquals(Color.RED, ((android.graphics.drawable.ColorDrawable) a.backgroundImage.getBackground()).getColor());

        a.findViewById(R.id.btn_suit_gallery).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(9072, pick.requestCode);
        Intent chosen = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, chosen.getAction());
        // A sky over grass, 400x400: the crop makes it 3:5.
        Bitmap scene = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        scene.eraseColor(0xFF87CEEB);
        Canvas c = new Canvas(scene);
        // Clipping to y 250..400 paints only the bottom 150 rows green, under the sky colour.
        c.clipRect(0, 250, 400, 400);
        c.drawColor(0xFF2E7D32);
        File f = File.createTempFile("scene", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            scene.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(f)));
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        // The crop activity from the library is only set up, never touched, and its result code
        // and intent are passed straight back to the editor.
        android.app.Activity ucrop = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity.class, crop).setup().get();
        shadowOf(a).receiveResult(crop, shadowOf(ucrop).getResultCode(), shadowOf(ucrop).getResultIntent());
        Bitmap bg = ((BitmapDrawable) a.backgroundImage.getDrawable()).getBitmap();
        // The background comes out 240x400, the photo's own size and shape, 3:5. Pixel (120, 380)
        // lies in the grass.
        assertEquals(240, bg.getWidth());
        assertEquals(400, bg.getHeight());
        assertTrue(Color.green(bg.getPixel(120, 380)) > Color.blue(bg.getPixel(120, 380)) + 50); // grass (JPEG)
        a.findViewById(R.id.btn_suit_background).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        Screens.snap(a, "editor_background");
    }
}
