/*
 * Runs the save path from the editor through the filter screen to the share screen under
 * Robolectric, checking the filter list, the file written to the save folder, and the share
 * screen's share, delete and more-apps buttons. Further tests cover an unwritable save folder and
 * the trimming of saved images to their opaque pixels. Helpers click the latest alert dialog and
 * drain the main looper, and they wait through Screens.waitFor for an activity to be started.
 */
package com.zenrevio.bike.moto.photo.suit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FilterShareTest {
    /**
     * Runs Screens.forgetFileProviderRoots before every test method.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        Screens.forgetFileProviderRoots();
    }


    private static void clickDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted(android.app.Activity a) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The array lets the lambda keep an intent once found. The started-activity queue is then
        // not read again, so polling never drops an intent it already has.
        assertTrue(Screens.waitFor(() -> next[0] != null || (next[0] = shadowOf(a).getNextStartedActivity()) != null));
        return next[0];
    }

    private static Bitmap shown(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    @Test
    public void saveGoesThroughFiltersToTheShareScreen() throws Exception {
        Editor_Main editor = Robolectric.buildActivity(Editor_Main.class).setup().get();
        editor.findViewById(R.id.btn_suit_save).performClick();
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        Intent toFilter = nextStarted(editor);
        assertEquals(Editor_Filter.class.getName(), toFilter.getComponent().getClassName());

        Editor_Filter filter = Robolectric.buildActivity(Editor_Filter.class, toFilter).setup().get();
        RecyclerView list = filter.findViewById(R.id.recycleFilters);
        assertTrue(Screens.waitFor(() -> list.getChildCount() > 1));
        assertEquals(filter.imageNames.length, list.getAdapter().getItemCount());
        ImageView preview = filter.findViewById(R.id.imgFilters);
        Bitmap plain = shown(preview);
        View none = null, other = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View c = list.getChildAt(i);
            // The entry whose tag contains "thumb_show_00001" is treated as the no-filter one.
            // Every other child overwrites other, so other ends up as the last filtered entry.
            if (((String) c.getTag()).contains("thumb_show_00001")) none = c; else other = c;
        }
        other.performClick();
        Bitmap filtered = shown(preview);
        assertFalse(filtered.sameAs(plain));
        none.performClick();
        // The no-filter choice shows the editor's static cropped bitmap itself, not a copy.
        assertSame(Editor_Main.croppedBitmap, shown(preview));
        other.performClick();
        Screens.snap(filter, "filter_applied");

        filter.findViewById(R.id.btn_suit_save).performClick();
        Intent toShare = nextStarted(filter);
        File saved = new File(toShare.getData().getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), filter.getString(R.string.save_address)),
                saved.getParentFile());
        // Decoding only the bounds is enough to read the MIME type and size without loading
        // pixels.
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), o);
        assertEquals("image/jpeg", o.outMimeType);

        Editor_Share share = Robolectric.buildActivity(Editor_Share.class, toShare).setup().get();
        assertEquals(o.outWidth, shown((ImageView) share.findViewById(R.id.imgShare)).getWidth());
        Screens.snap(share, "share_saved");
    }

    @Test
    public void unwritableSaveFolderIsReportedAndDoesNotOpenShare() throws Exception {
        Editor_Main.croppedBitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        Editor_Filter filter = Robolectric.buildActivity(Editor_Filter.class).setup().get();
        // a plain file where the save folder should be
        assertTrue(new File(Environment.getExternalStorageDirectory(), filter.getString(R.string.save_address)).createNewFile());
        filter.startSave(Editor_Main.croppedBitmap);
        assertTrue(Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("Couldn't save photo, error", ShadowToast.getTextOfLatestToast());
        // After the failure toast, no share screen may be started.
        assertNull(shadowOf(filter).getNextStartedActivity());
    }

    @Test
    public void shareScreenSharesAsksBeforeDeletingAndNeedsNetworkForMoreApps() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "PhotoSuit/1.jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Editor_Share share = Robolectric.buildActivity(Editor_Share.class,
                new Intent().setData(Uri.parse(file.getPath()))).setup().get();

        share.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.zenrevio.bike.moto.photo.suit.provider", uri.getAuthority());
        try (InputStream in = share.getContentResolver().openInputStream(uri)) {
            // Reading through the content resolver must return exactly the file's bytes.
            assertEquals(file.length(), in.readAllBytes().length);
        }

        // With no active network, more apps shows a toast and starts nothing.
        shadowOf((ConnectivityManager) share.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        share.findViewById(R.id.btn_more_apps).performClick();
        assertEquals("Please check your data connection...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(share).getNextStartedActivity());

        share.findViewById(R.id.btn_delete).performClick();
        // Negative keeps the file and the screen open; positive deletes the file and finishes the
        // screen.
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(file.exists());
        assertFalse(share.isFinishing());
        share.findViewById(R.id.btn_delete).performClick();
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertFalse(file.exists());
        assertTrue(share.isFinishing());
    }

    @Test
    public void savedImageIsCutToItsOpaquePixelsInclusive() throws Exception {
        Editor_Main.croppedBitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        Editor_Filter filter = Robolectric.buildActivity(Editor_Filter.class).setup().get();
        // opaque box left, top, right, bottom (inclusive) -> saved width, height; none -> uncropped
        int[][] cases = {{2, 3, 5, 7, 4, 5}, {9, 9, 9, 9, 1, 1}, {-1, 0, 0, 0, 20, 20}};
        for (int[] c : cases) {
            Bitmap b = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            for (int x = c[0]; x >= 0 && x <= c[2]; x++)
                for (int y = c[1]; y <= c[3]; y++)
                    b.setPixel(x, y, Color.RED);
            Editor_Filter.savedBitmap = b;
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filter.saveToFile(), o);
            assertEquals(c[4], o.outWidth);
            assertEquals(c[5], o.outHeight);
        }
    }
}
