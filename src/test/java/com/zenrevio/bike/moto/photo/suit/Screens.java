package com.zenrevio.bike.moto.photo.suit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Test helpers: draws a screen's view tree into target/screens/NAME.png to look at, and waits. */
public final class Screens {
    private Screens() {
    }

    /**
     * FileProvider keeps each authority's roots in a static cache, while each Robolectric test
     * gets a new storage folder: a test that shares a file forgets the roots of the test before.
     */
    public static void forgetFileProviderRoots() throws Exception {
        // The private field is looked up by name, so a library that renames sCache makes this
        // throw.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Idles the main looper until done holds while other threads work; false after some 20 s. */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs up to 1000 rounds of a 20 ms sleep plus a looper idle. The sleep lets other threads
        // post work, and the idle runs what they posted.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more so that a condition met during the last round still counts.
        return done.getAsBoolean();
    }

    public static File snap(Activity activity, String name) {
        return snap(activity.getWindow().getDecorView(), name);
    }

    public static File snap(View view, String name) {
        // A view that has never been laid out has width 0, and createBitmap rejects 0x0. Such a
        // view is laid out at 1080x1920 first.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 1920);
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return file;
    }
}
