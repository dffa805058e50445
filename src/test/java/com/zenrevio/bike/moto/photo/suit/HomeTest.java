/*
 * Robolectric tests drive the launch screen and the home screen. The splash activity shows its
 * start button after a delay and then opens the home activity. The home activity's start button
 * picks a photo and passes its path on to the editor. A back press asks before leaving, and the
 * creations button lists saved images once storage permission is granted. The helpers write
 * solid-colour PNG fixtures, read the class of the next started activity, and check whether a
 * SplashReceiver is registered; each test builds its own activities.
 */
package com.zenrevio.bike.moto.photo.suit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Writes a 60 by 60 bitmap filled with one colour as a PNG, creating parent folders first so
     * cache and external-storage subfolders exist. The extension is not looked at, so "1.jpg"
     * below still holds PNG bytes. Returns the same file.
     */
    static File png(File file, int color) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Takes the next started intent off the activity's shadow, which consumes it, and returns its
     * component class name. It throws NullPointerException when nothing was started.
     */
    static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Scans every receiver registered on the application; true if any of them is a SplashReceiver.
     */
    static boolean registered() {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver instanceof SplashReceiver);
    }

    @Test
    public void splashRevealsStartWhichOpensHome() {
        // setup runs create through resume and makes the activity visible, so the receiver is
        // registered and the delayed reveal is already queued when the assertions run.
        ActivityController<Editor_Splash> c = Robolectric.buildActivity(Editor_Splash.class).setup();
        Editor_Splash splash = c.get();
        assertEquals(View.GONE, splash.startButton.getVisibility());
        assertTrue(registered());
        // The main looper is paused, so the splash's delayed work runs only when its clock is
        // advanced; three seconds is enough for the button to show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, splash.startButton.getVisibility());
        assertEquals(View.GONE, splash.progressBar.getVisibility());
        Screens.snap(splash, "home_splash");
        splash.startButton.performClick();
        // Editor_Slash is the home screen that the start button opens; the splash finishes itself
        // as it does so.
        assertEquals(Editor_Slash.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
        c.destroy();
        // Destroying the splash must unregister its receiver.
        assertFalse(registered());
    }

    @Test
    public void startWithPickedPhotoOpensEditorWithIt() throws Exception {
        Editor_Slash slash = Robolectric.buildActivity(Editor_Slash.class).setup().get();
        slash.findViewById(R.id.btnStart).performClick();
        // The start button opens a picker for a result rather than with a plain start.
        Intent pick = shadowOf(slash).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The photo goes in the app cache folder so a file Uri points at it; red makes the centre
        // pixel checkable after loading.
        File photo = png(new File(slash.getCacheDir(), "me.png"), Color.RED);
        shadowOf(slash).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent open = shadowOf(slash).getNextStartedActivity();
        // The editor receives the picked file as a path string under "imagePath", not as a Uri.
        assertEquals(photo.getPath(), open.getStringExtra("imagePath"));
        Editor_Main main = Robolectric.buildActivity(Editor_Main.class, open).setup().get();
        // The face image loads off the main thread; waitFor keeps idling the looper for up to
        // about 20 s until a drawable appears.
        assertTrue(Screens.waitFor(() -> main.faceImage.getDrawable() != null));
        Bitmap face = ((BitmapDrawable) main.faceImage.getDrawable()).getBitmap();
        assertEquals(Color.RED, face.getPixel(face.getWidth() / 2, face.getHeight() / 2));
        // Cancelled pick: nothing opens.
        slash.findViewById(R.id.btnStart).performClick();
        pick = shadowOf(slash).getNextStartedActivityForResult().intent;
        // Clears the recorded starts so that the assertNull below sees only what the cancelled
        // result starts.
        shadowOf(slash).clearNextStartedActivities();
        shadowOf(slash).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(slash).getNextStartedActivity());
    }

    @Test
    public void leavingAsksFirst() {
        Editor_Slash slash = Robolectric.buildActivity(Editor_Slash.class).setup().get();
        // A back press opens the exit dialog instead of finishing.
        slash.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExitNo).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(slash.isFinishing());
        // The exit button opens the same dialog, and its Yes button finishes the activity.
        slash.findViewById(R.id.btnExit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExitYes).performClick();
        assertTrue(slash.isFinishing());
    }

    @Test
    public void myCreationsAsksPermissionThenListsSavedImagesAndOpensShare() throws Exception {
        Editor_Slash slash = Robolectric.buildActivity(Editor_Slash.class).setup().get();
        slash.findViewById(R.id.btnCreation).performClick();
        shadowOf(slash).getNextStartedActivity(); // the permission request, nothing else
        // Without the permission the click only requests it, so no second start may be recorded.
        assertNull(shadowOf(slash).getNextStartedActivity());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(slash).getLastRequestedPermission().requestedPermissions[0]);

        // The save folder is external storage joined directly with the save_address string, and
        // "Crops/" is appended to it the same way.
        String dir = Environment.getExternalStorageDirectory() + slash.getString(R.string.save_address);
        File blue = png(new File(dir, "1.jpg"), Color.BLUE);
        png(new File(dir, "2.jpg"), Color.GREEN);
        // A file in the Crops subfolder must not be listed; the expected count of 2 covers only
        // the two files directly in the save folder.
        png(new File(dir + "Crops/", "c.png"), Color.RED);
        shadowOf(slash.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        slash.findViewById(R.id.btnCreation).performClick();
        assertEquals(Editor_Creation.class.getName(), next(slash));

        // Built without an intent: the creation screen reads the save folder itself.
        Editor_Creation creation = Robolectric.buildActivity(Editor_Creation.class).setup().get();
        GridView grid = creation.findViewById(R.id.gvCreation);
        assertEquals(2, grid.getAdapter().getCount());
        ImageView thumb = grid.getChildAt(0).findViewById(R.id.imgSaveView);
        assertTrue(Screens.waitFor(() -> thumb.getDrawable() != null));
        Screens.snap(creation, "home_creations");
        // The listing order is not assumed. The blue file's position comes from comparing adapter
        // item 0, a path string, with the blue file's path.
        int pos = blue.getPath().equals(grid.getAdapter().getItem(0)) ? 0 : 1;
        grid.performItemClick(grid.getChildAt(pos), pos, pos);
        Intent share = shadowOf(creation).getNextStartedActivity();
        assertEquals(Editor_Share.class.getName(), share.getComponent().getClassName());
        // The share screen gets the clicked file as the path of the intent's data Uri.
        assertEquals(blue.getPath(), share.getData().getPath());
    }
}
