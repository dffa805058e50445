/*
 * Robolectric tests of the text sticker editor run on a fixed 360 by 720 dp hdpi screen, so touch
 * coordinates give the same results every run. Helpers build touch sequences, open the editor with
 * its style panel shown, and pick colours by touching the hue bar and tone square of the colour
 * dialog. The tests cover styling text and saving it into the photo editor as a sticker, the
 * scrolling, flinging, clamping and resetting of the horizontal font list, and sharing the text
 * image through a content Uri. FileProvider roots are forgotten before each test.
 */
package com.zenrevio.bike.moto.photo.suit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-hdpi")
public class TextEditorTest {
    /**
     * Each test gets a new storage folder, so share must not reuse roots cached by an earlier
     * test.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        Screens.forgetFileProviderRoots();
    }


    /**
     * Advances the paused main looper by ms, running posted work and any delayed work due within
     * that time.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Finger down at x0, moved slowly (no fling) to x1, up; window coordinates. */
    static void drag(View root, int y, float x0, float x1) {
        // All four events share down time t. Spreading the move over 1.5 s keeps the velocity low,
        // so the list scrolls by the distance without a fling.
        long t = SystemClock.uptimeMillis();
        send(root, t, t, MotionEvent.ACTION_DOWN, x0, y);
        send(root, t, t + 500, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, y);
        send(root, t, t + 1000, MotionEvent.ACTION_MOVE, x1, y);
        send(root, t, t + 1500, MotionEvent.ACTION_UP, x1, y);
        idle(100);
    }

    /**
     * Down and up at one point 20 ms apart make a tap; the 500 ms idle lets click handlers posted
     * after the tap run.
     */
    static void press(View to, float x, float y) {
        long t = SystemClock.uptimeMillis();
        send(to, t, t, MotionEvent.ACTION_DOWN, x, y);
        send(to, t, t + 20, MotionEvent.ACTION_UP, x, y);
        idle(500);
    }

    static void send(View to, long down, long time, int action, float x, float y) {
        // Coordinates are relative to the target view and the meta state is 0. The event is
        // recycled once dispatched.
        MotionEvent e = MotionEvent.obtain(down, time, action, x, y, 0);
        to.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * Opens the editor and shows its style panel, which holds the font list, size slider and
     * colour buttons.
     */
    static Editor_Text open() {
        Editor_Text text = Robolectric.buildActivity(Editor_Text.class).setup().get();
        text.findViewById(R.id.text_style).performClick();
        idle(100);
        return text;
    }

    /** In the open colour dialog: hue by its height on the bar, then full tone. */
    static void pickColour(float hueFraction) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        idle(100);
        View hue = d.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
        View tone = d.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        press(hue, 1, hue.getHeight() * hueFraction);
        // The top right corner of the tone square, at x = width - 1 and y = 0, gives full
        // saturation and brightness for the chosen hue.
        press(tone, tone.getWidth() - 1, 0);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    @Test
    public void styledTextIsSavedAsAStickerInTheEditor() throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFFB0C4DE);
        File file = File.createTempFile("photo", ".png");
        photo.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), Editor_Main.class)
                .putExtra("imagePath", file.getPath());
        ActivityController<Editor_Main> editor = Robolectric.buildActivity(Editor_Main.class, start).setup();
        Editor_Main main = editor.get();
        // imageSelected turns true once the photo has loaded. The current child count is kept so
        // the new sticker's index is known later.
        assertTrue(Screens.waitFor(() -> main.imageSelected));
        int stickers = main.sorterView.getChildCount();
        main.findViewById(R.id.btn_suit_text).performClick();
        Intent open;
        // The click may record other starts first; the loop skips them until the text editor
        // intent, and fails with NullPointerException if none is found.
        do open = shadowOf(main).getNextStartedActivity();
        while (!open.getComponent().getClassName().equals(Editor_Text.class.getName()));
        Editor_Text text = Robolectric.buildActivity(Editor_Text.class, open).setup().get();
        text.<EditText>findViewById(R.id.text_input).setText("Moto");
        assertEquals("Moto", text.textView.getText().toString());
        text.findViewById(R.id.text_style).performClick();
        idle(100);
        HscView fonts = text.findViewById(R.id.text_fonts);
        Object typeface = text.textView.getTypeface();
        int[] at = new int[2];
        // The third font cell's window position is read so the press goes through the decor view
        // and the list's own touch handling, not performClick.
        fonts.getChildAt(2).getLocationInWindow(at);
        press(text.getWindow().getDecorView(), at[0] + 5, at[1] + 5);
        assertNotSame(typeface, text.textView.getTypeface());
        text.<SeekBar>findViewById(R.id.text_size).setProgress(50);
        // Progress 50 yields 75 px here, 1.5 times the progress, which matches the hdpi density of
        // 1.5.
        assertEquals(75f, text.textView.getTextSize(), 0.01);

        text.findViewById(R.id.text_color).performClick();
        pickColour(5 / 6f); // yellow
        text.findViewById(R.id.text_shadow_color).performClick();
        pickColour(1 / 3f); // blue
        text.<SeekBar>findViewById(R.id.text_shadow_radius).setProgress(4);
        text.<SeekBar>findViewById(R.id.text_shadow_x).setProgress(27);
        text.<SeekBar>findViewById(R.id.text_shadow_y).setProgress(27);
        // With these slider settings the shadow's x offset must come out as 12.
        assertEquals(12f, text.textView.getShadowDx(), 0);
        text.findViewById(R.id.text_gravity).performClick();
        // The neutral button of the gravity dialog selects left alignment; the mask drops the
        // vertical gravity bits.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle(100);
        assertEquals(Gravity.LEFT, text.textView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        Screens.snap(text, "text_styled");

        // yellow text on the left, its blue shadow below right of it, nothing on the right half
        Bitmap shot = Editor_Text.captureView(text.container);
        int w = shot.getWidth(), h = shot.getHeight(), yellow = 0, blue = 0, right = 0;
        int[] px = new int[w * h];
        shot.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            if (Color.red(c) > 200 && Color.green(c) > 200 && Color.blue(c) < 60) yellow++;
            if (Color.blue(c) > 150 && Color.red(c) < 60) blue++;
            if (Color.alpha(c) > 0 && i % w > w / 2) right++;
        }
        assertTrue(yellow > 500 && blue > 200);
        assertEquals(0, right);

        text.findViewById(R.id.text_save).performClick();
        // Saving finishes asynchronously. The static hasPendingSticker flag and
        // SuitApplication.cropBitmap carry the image back to the photo editor.
        assertTrue(Screens.waitFor(text::isFinishing));
        assertTrue(text.isFinishing() && Editor_Main.hasPendingSticker);
        // The stored bitmap has the same width as the capture, so the whole container is kept.
        assertEquals(w, SuitApplication.cropBitmap.getWidth());
        // Pausing and resuming the photo editor lets it take the pending sticker: afterwards a
        // StickerView sits at the old child count and the flag is clear.
        editor.pause().resume();
        idle(100);
        assertTrue(main.sorterView.getChildAt(stickers) instanceof com.libs.sticker.StickerView);
        assertFalse(Editor_Main.hasPendingSticker);
        Screens.snap(main, "text_sticker_in_editor");
    }

    @Test
    public void fontListScrollsClampsFlingsAndResets() {
        Editor_Text text = open();
        View root = text.getWindow().getDecorView();
        HscView list = text.findViewById(R.id.text_fonts);
        // w is the list width and item is one cell's width. firstPosition is the index just before
        // the first visible cell, so -1 means item 0 leads.
        int w = list.getWidth(), item = list.getChildAt(0).getWidth();
        assertEquals(-1, list.firstPosition);

        List<Integer> clicked = new ArrayList<>();
        list.setOnItemClickListener((parent, view, position, id) -> clicked.add(position));
        int[] at = new int[2];
        list.getLocationInWindow(at);
        int x = at[0], y = at[1] + 20;
        // Dragging left by three cells plus 10 px scrolls items 0 to 2 out and leaves item 3
        // starting at -10.
        drag(root, y, x + w - 10, x + w - 10 - (3 * item + 10));
        // item 3 is first, 10 px of it scrolled out
        assertEquals(2, list.firstPosition);
        assertEquals(-10, list.getChildAt(0).getLeft());
        // The cell for position 3 holds a view whose id is 3.
        assertNotNull(list.getChildAt(0).findViewById(3));
        // x + item falls in the second visible cell, which spans item - 10 to 2 * item - 10, so
        // the listener gets position 4.
        press(root, x + item, y);
        assertEquals(List.of(4), clicked);

        // Two rightward drags of nearly w each exceed the scrolled distance, so the list clamps at
        // its start with the first cell at left 0.
        drag(root, y, x + 10, x + w - 10);
        drag(root, y, x + 10, x + w - 10);
        assertEquals(0, list.getChildAt(0).getLeft());

        // a fast fling runs to the end and stops there
        long t = SystemClock.uptimeMillis();
        // 100 px moves every 10 ms give a high velocity, so the up event starts a fling; 10 s of
        // idling lets it run out.
        send(root, t, t, MotionEvent.ACTION_DOWN, x + w - 10, y);
        send(root, t, t + 10, MotionEvent.ACTION_MOVE, x + w - 60, y);
        send(root, t, t + 20, MotionEvent.ACTION_MOVE, x + w - 160, y);
        send(root, t, t + 30, MotionEvent.ACTION_UP, x + w - 260, y);
        idle(10000);
        // firstPosition + 1 is the first visible index, and adding the child count gives one past
        // the last. A total of 15 means the last of 15 items is on screen.
        assertEquals(15, list.firstPosition + list.getChildCount() + 1);
        assertEquals(w, list.getChildAt(list.getChildCount() - 1).getRight());
        // Another leftward drag at the end must not move the last cell past the right edge.
        drag(root, y, x + w - 10, x + 10);
        assertEquals(w, list.getChildAt(list.getChildCount() - 1).getRight());

        // a changed data set keeps the scroll, an invalidated one starts over
        int first = list.firstPosition, left = list.getChildAt(0).getLeft();
        ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
        idle(100);
        assertEquals(first, list.firstPosition);
        assertEquals(left, list.getChildAt(0).getLeft());
        ((BaseAdapter) list.getAdapter()).notifyDataSetInvalidated();
        idle(100);
        assertEquals(-1, list.firstPosition);
        assertEquals(0, list.getChildAt(0).getLeft());
    }

    @Test
    public void shareWritesTheTextImageForTheChooser() throws Exception {
        Editor_Text text = open();
        text.<EditText>findViewById(R.id.text_input).setText("Hello");
        text.findViewById(R.id.text_share).performClick();
        // The image is written off the main thread; peek waits for the chooser start without
        // consuming it.
        assertTrue(Screens.waitFor(() -> shadowOf(text).peekNextStartedActivity() != null));
        Intent chooser = shadowOf(text).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, whose stream is a content Uri ending in the saved
        // file's name.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        android.net.Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertTrue(text.savedPath.endsWith(uri.getLastPathSegment()));
        Bitmap image = BitmapFactory.decodeStream(new java.io.FileInputStream(text.savedPath));
        // The corner stays transparent, and with no colour picked the text is expected in black.
        assertEquals(Color.TRANSPARENT, image.getPixel(0, 0));
        int[] px = new int[image.getWidth() * image.getHeight()];
        image.getPixels(px, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        assertTrue(java.util.Arrays.stream(px).filter(c -> c == Color.BLACK).count() > 100);
        // Sharing leaves the text editor open.
        assertFalse(text.isFinishing());
    }
}
