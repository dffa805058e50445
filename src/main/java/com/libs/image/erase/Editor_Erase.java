/*
 * Hosts an image-erasing screen built from two stacked EraseView layers over one bitmap that is
 * scaled to fit the layout. onCreate inflates the layout, and initViews binds the buttons and seek
 * bars, giving each listener this activity and posting a runnable on mainLayout. setupEditor reads
 * mainLayout's size, so it only works once that layout has been measured. onClick switches tools
 * by setting the erase view's mode, editing flag and touch listener, along with the highlighted
 * button and the visible seek bar. Saving copies the erase view's final bitmap into the static
 * Editor_Main.sourceBitmap before SaveTask runs, while saveBitmap crops a bitmap to its visible
 * pixels and writes it as a PNG.
 */
package com.libs.image.erase;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenrevio.bike.moto.photo.suit.Editor_Main;
import com.zenrevio.bike.moto.photo.suit.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Editor_Erase extends Activity implements View.OnClickListener {

    private FrameLayout bootLayer;
    /**
     * The editable layer. It is added to mainLayout after previewView, so it draws on top of it.
     */
    public EraseView eraseView;
    /**
     * Holds a green-tinted copy of the image and stays hidden except while the Restore tool is
     * active.
     */
    private EraseView previewView;
    public LinearLayout autoButton;
    public LinearLayout manualButton;
    public LinearLayout restoreButton;
    public LinearLayout zoomButton;

    private ImageView backButton;
    private ImageView undoButton;
    private ImageView redoButton;
    private ImageView saveButton;
    private SeekBar radiusSeekBar;
    private SeekBar offsetSeekBar;
    private SeekBar thresholdSeekBar;
    private LinearLayout offsetSeekLayout;
    private LinearLayout thresholdSeekLayout;
    private SeekBar autoSeekBar;
    Context context;
    ProgressDialog progressDialog;
    private RelativeLayout mainLayout;
    private ImageView manualImage, autoImage, restoreImage, zoomImage;
    private TextView manualLabel, zoomLabel, restoreLabel;
    private TextView autoLabel;
    String savePath;
    String pendingPath = "";


    /**
     * Must run after setContentView, because every findViewById here reads the inflated
     * editor_eraser layout. resetToolColors comes last because it needs the tool icons and labels
     * found above.
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_Back);
        backButton.setOnClickListener(this);
        saveButton = (ImageView) findViewById(R.id.iv_save);
        saveButton.setOnClickListener(this);
        zoomButton = (LinearLayout) findViewById(R.id.iv_Zoom);
        zoomButton.setOnClickListener(this);
        restoreButton = (LinearLayout) findViewById(R.id.iv_Restore);
        restoreButton.setOnClickListener(this);
        autoButton = (LinearLayout) findViewById(R.id.iv_Auto);
        autoButton.setOnClickListener(this);
        manualButton = (LinearLayout) findViewById(R.id.iv_Manual);
        manualButton.setOnClickListener(this);
        redoButton = (ImageView) findViewById(R.id.iv_Redo);
        redoButton.setOnClickListener(this);
        undoButton = (ImageView) findViewById(R.id.iv_Undo);
        undoButton.setOnClickListener(this);

        offsetSeekLayout = (LinearLayout) findViewById(R.id.lay_offset_seek);
        radiusSeekBar = (SeekBar) findViewById(R.id.radius_seekbar);
        offsetSeekBar = (SeekBar) findViewById(R.id.offset_seekbar);
        thresholdSeekLayout = (LinearLayout) findViewById(R.id.lay_threshold_seek);
        thresholdSeekBar = (SeekBar) findViewById(R.id.threshold_seekbar);
        autoSeekBar = (SeekBar) findViewById(R.id.offset_seekbar1);
        autoSeekBar.setOnSeekBarChangeListener(new AutoSeekListener(this));
        offsetSeekBar.setOnSeekBarChangeListener(new OffsetSeekListener(this));
        mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
        // Queues the runnable on the UI thread instead of running it now, because during onCreate
        // mainLayout has not been laid out and its width and height are still 0.
        mainLayout.post(new LayoutReadyRunnable(this));
        radiusSeekBar.setOnSeekBarChangeListener(new RadiusSeekListener(this));
        thresholdSeekBar.setOnSeekBarChangeListener(new ThresholdSeekListener(this));
        restoreImage = (ImageView) findViewById(R.id.image_restore);
        restoreLabel = (TextView) findViewById(R.id.ttrestore);
        zoomImage = (ImageView) findViewById(R.id.image_zoom);
        zoomLabel = (TextView) findViewById(R.id.ttzoom);
        autoImage = (ImageView) findViewById(R.id.image_auto);
        autoLabel = (TextView) findViewById(R.id.ttauto);
        manualImage = (ImageView) findViewById(R.id.image_manual);
        manualLabel = (TextView) findViewById(R.id.tt_manual);
        bootLayer = (FrameLayout) findViewById(R.id.bootmlayer);
        resetToolColors();

    }

    /**
     * GONE also frees the space the bars take up. Each tool case calls this first and then shows
     * only its own bar.
     */
    private void hideSeekLayouts() {
        offsetSeekLayout.setVisibility(View.GONE);
        thresholdSeekLayout.setVisibility(View.GONE);
    }

    /**
     * Crops and writes the bitmap as a PNG under external storage, with the current time in
     * milliseconds in the file name. Returns "" when opening or writing the file fails.
     */
    final String saveBitmap(Bitmap bitmap) {
        String path;
        // The parts are joined by plain concatenation with no separator added, so the string
        // resource has to carry its own slashes. The name ends in the millisecond count, so two
        // saves in the same millisecond get the same path.
        path = (new StringBuilder(Environment.getExternalStorageDirectory().toString())).append(getString(R.string.save_address_crop)).append(System.currentTimeMillis()).append(".png").toString();
        (new File(path)).getParentFile().mkdirs();
        FileOutputStream fos;

        try {
            fos = new FileOutputStream(path);
            // The crop runs on every save, so the written PNG has the size of the visible content,
            // not the size of the input bitmap.
            bitmap = cropToContent(bitmap);
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, fos);

            fos.flush();
            fos.close();
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            // Callers detect failure by the empty string, because neither exception leaves this
            // method.
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        return path;
    }


    /**
     * Returns every tool icon and label to the normal colour. Each tool case then recolours only
     * its own icon and label, so exactly one tool looks selected.
     */
    private void resetToolColors() {

        manualImage.setColorFilter(getResources().getColor(R.color.erase_color_normal));
        manualLabel.setTextColor(getResources().getColor(R.color.erase_color_normal));
        autoImage.setColorFilter(getResources().getColor(R.color.erase_color_normal));
        autoLabel.setTextColor(getResources().getColor(R.color.erase_color_normal));
        restoreImage.setColorFilter(getResources().getColor(R.color.erase_color_normal));
        restoreLabel.setTextColor(getResources().getColor(R.color.erase_color_normal));
        zoomImage.setColorFilter(getResources().getColor(R.color.erase_color_normal));
        zoomLabel.setTextColor(getResources().getColor(R.color.erase_color_normal));

    }

    // Crops the bitmap to the bounding box of its non-transparent pixels.
    private Bitmap cropToContent(Bitmap bitmap) {
        int left, right, top, bottom, width, height;
        left = bitmap.getWidth();
        right = 0;
        top = bitmap.getHeight();
        bottom = 0;

        // Reads every pixel with getPixel, column by column, so the cost grows with width times
        // height.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Only a fully transparent black pixel counts as empty. Any other colour or alpha
                // widens the box.
                if (bitmap.getPixel(x, y) != Color.TRANSPARENT) {
                    if (top > y) {
                        top = y;
                    }
                    if (bottom < y) {
                        bottom = y;
                    }
                    if (left > x) {
                        left = x;
                    }
                    if (right < x) {
                        right = x;
                    }
                }
            }
        }

        // The bounds are inclusive. Content in columns 10 to 20 gives a width of 11.
        width = right - left + 1;
        height = bottom - top + 1;

        // When no pixel is found, the bitmap is returned uncropped.
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createBitmap(bitmap, left, top, width, height);
        }

        return bitmap;
    }

    /**
     * Builds two fresh layers on each call, and removeAllViews drops the old ones. mainLayout and
     * main_rel_parent must already be measured, because their sizes drive the scaling and the new
     * layout parameters.
     */
    public void setupEditor(final Bitmap bitmap) {
        eraseView = new EraseView(this);
        previewView = new EraseView(this);
        // Both layers come from this same resized bitmap, the preview through its tinted copy, so
        // their pixels line up.
        final Bitmap resizedBmp = BitmapFit.scaleToFit(bitmap, mainLayout.getWidth(), mainLayout.getHeight());
        eraseView.setImageBitmap(resizedBmp);
        previewView.setImageBitmap(createOverlay(resizedBmp));
        eraseView.setEditingEnabled(false);
        eraseView.setMODE(0);
        eraseView.invalidate();
        // These are the default bar positions. The tool buttons later set the offset bars to the
        // erase view's offset plus 300, so an offset of 0 shows as 300.
        offsetSeekBar.setProgress(500);
        radiusSeekBar.setProgress(18);
        thresholdSeekBar.setProgress(20);
        RelativeLayout parentLayout = (RelativeLayout) findViewById(R.id.main_rel_parent);
        // Pins the parent to the pixel size it has right now. These are FrameLayout parameters, so
        // they only fit if main_rel_parent sits inside a FrameLayout.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(parentLayout.getWidth(), parentLayout.getHeight());

        mainLayout.removeAllViews();
        // Clears any scale left on the layout, so the new image starts at its natural size.
        mainLayout.setScaleX(1);
        mainLayout.setScaleY(1);

        // Child order sets drawing order. The preview is added first, so it sits beneath the erase
        // view.
        mainLayout.addView(previewView);
        mainLayout.addView(eraseView);
        parentLayout.setLayoutParams(layoutParams);
        previewView.setMODE(5);
        previewView.setEditingEnabled(false);
        eraseView.invalidate();
        previewView.setVisibility(View.GONE);
    }

    /**
     * Returns a new bitmap with the source's size and config: the source is drawn unchanged, then
     * the whole canvas is filled with green at alpha 90 out of 255. drawPaint covers every pixel,
     * so fully transparent parts of the source also come out faintly green.
     */
    public Bitmap createOverlay(Bitmap bitmap) {
        Bitmap overlayBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(overlayBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setAlpha(90);
        canvas.drawBitmap(bitmap, 0, 0, null);

        canvas.drawPaint(paint);
        return overlayBitmap;
    }


    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    public void onClick(View v) {

        // Slides a view up from 200 pixels below its place to its place. Only the Restore, Auto
        // and Manual cases start it, on bootLayer, for 500 ms, and fillAfter keeps the view at the
        // end position.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 200, 0);

        switch (v.getId()) {
            case R.id.iv_Back: {
                resetToolColors();
                hideSeekLayouts();
                previewView.setVisibility(View.GONE);
                this.finish();
                break;
            }
            case R.id.iv_save: {
                resetToolColors();
                hideSeekLayouts();
                // The static field is written before SaveTask starts, so code that reads
                // Editor_Main.sourceBitmap after this point sees the erased result.
                Editor_Main.sourceBitmap = eraseView.getFinalBitmap();
                previewView.setVisibility(View.GONE);
                new SaveTask(this, Editor_Main.sourceBitmap, false).execute();

                break;
            }

            case R.id.iv_Zoom: {
                resetToolColors();
                hideSeekLayouts();
                zoomImage.setColorFilter(getResources().getColor(R.color.erase_color_noselect));
                zoomLabel.setTextColor(getResources().getColor(R.color.erase_color_noselect));
                previewView.setVisibility(View.GONE);
                eraseView.setEditingEnabled(false);
                // Zoom is the only tool that turns editing off and installs a touch listener on
                // mainLayout. Every other tool case clears that listener with null and turns
                // editing on.
                mainLayout.setOnTouchListener(new ZoomTouchListener());
                eraseView.setMODE(0);
                eraseView.invalidate();
                break;
            }

            case R.id.iv_Restore: {
                resetToolColors();
                hideSeekLayouts();
                restoreImage.setColorFilter(getResources().getColor(R.color.erase_color_noselect));
                restoreLabel.setTextColor(getResources().getColor(R.color.erase_color_noselect));
                previewView.setVisibility(View.VISIBLE);
                // Sets the offset bar from the erase view's current offset plus 300, so the bar
                // matches the view when the tool opens.
                offsetSeekBar.setProgress(eraseView.getOffset() + 300);
                offsetSeekLayout.setVisibility(View.VISIBLE);
                animation.setDuration(500);
                animation.setFillAfter(true);
                bootLayer.startAnimation(animation);
                eraseView.setEditingEnabled(true);
                mainLayout.setOnTouchListener(null);
                eraseView.setMODE(4);
                eraseView.invalidate();
                break;
            }

            case R.id.iv_Auto: {
                resetToolColors();
                hideSeekLayouts();
                autoImage.setColorFilter(getResources().getColor(R.color.erase_color_noselect));
                autoLabel.setTextColor(getResources().getColor(R.color.erase_color_noselect));
                previewView.setVisibility(View.GONE);
                // Auto sets autoSeekBar but shows the threshold layout, not the offset layout.
                autoSeekBar.setProgress(eraseView.getOffset() + 300);
                thresholdSeekLayout.setVisibility(View.VISIBLE);
                animation.setDuration(500);
                animation.setFillAfter(true);
                bootLayer.startAnimation(animation);
                eraseView.setEditingEnabled(true);
                mainLayout.setOnTouchListener(null);
                // By button: Zoom and setup use mode 0, Manual uses 1, Auto uses 2 and Restore
                // uses 4. The preview view is given 5.
                eraseView.setMODE(2);
                eraseView.invalidate();
                break;
            }

            case R.id.iv_Manual: {
                resetToolColors();
                hideSeekLayouts();
                manualImage.setColorFilter(getResources().getColor(R.color.erase_color_noselect));
                manualLabel.setTextColor(getResources().getColor(R.color.erase_color_noselect));
                previewView.setVisibility(View.GONE);
                offsetSeekBar.setProgress(eraseView.getOffset() + 300);
                eraseView.setEditingEnabled(true);
                mainLayout.setOnTouchListener(null);
                eraseView.setMODE(1);
                eraseView.invalidate();
                offsetSeekLayout.setVisibility(View.VISIBLE);
                animation.setDuration(500);
                animation.setFillAfter(true);
                bootLayer.startAnimation(animation);
                break;
            }

            case R.id.iv_Undo: {
                // The dialog is indeterminate and cannot be cancelled, so it blocks input while
                // UndoTask runs on its own thread. The task is handed the dialog.
                final ProgressDialog dialog = ProgressDialog.show(this, "", getString(R.string.img_undo) + "...", true);
                dialog.setCancelable(false);
                new Thread(new UndoTask(this, dialog)).start();
                break;
            }
            case R.id.iv_Redo: {
                final ProgressDialog dialog = ProgressDialog.show(this, "", getString(R.string.seek_redo) + "...", true);
                dialog.setCancelable(false);
                // Follows the same pattern as undo, with RedoTask and its own non-cancellable
                // dialog.
                new Thread(new RedoTask(this, dialog)).start();
                break;
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_eraser);
        // context is assigned before initViews binds the listeners and posts its runnable.
        context = this;
        initViews();


    }
}
