/*
 * Builds the text screen: typing in the input field reaches the preview through InlineTextWatcher,
 * while seek bars, a font list and two colour dialogs change size, shadow, font and colours
 * through listener classes that get this activity. The colour fields also seed each picker with
 * its starting value. captureView renders a laid-out view into a bitmap for saving or sharing.
 * setEditing moves focus and the keyboard to or from the input field; showOptions keeps the
 * keyboard and the style panel from showing together.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.libs.sticker.StickerView;

import java.util.ArrayList;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Text screen: the typed text is styled on a transparent canvas, which is saved as a sticker for
 * the editor or shared as an image.
 */
public class Editor_Text extends Activity {
    /**
     * Static, so one selection is shared by every instance and outlives the activity.
     */
    static StickerView currentSelected, previousSelected;
    FrameLayout container;
    TextView textView;
    ArrayList<StickerView> layers = new ArrayList<StickerView>();
    String savedPath = "";
    ProgressDialog progressDialog;
    /**
     * Starting colours for the text and shadow pickers; the shadow radius and offsets start at 0.
     */
    int textColor = Color.BLACK;
    int shadowColor = Color.GRAY;
    float shadowRadius, shadowDx, shadowDy;
    private EditText inputField;
    private View optionsPanel;

    /** Draws the view into a new bitmap of its size. */
    static Bitmap captureView(View view) {
        // The view must already be laid out, since createBitmap throws IllegalArgumentException
        // for a zero width or height. ARGB_8888 keeps alpha, so a transparent background stays
        // transparent in the capture.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_text);
        container = (FrameLayout) findViewById(R.id.text_container);
        textView = (TextView) findViewById(R.id.text_preview);
        inputField = (EditText) findViewById(R.id.text_input);
        optionsPanel = findViewById(R.id.text_options);

        container.setOnClickListener(new ClearEditClickListener(this));
        optionsPanel.setOnClickListener(new EmptyClickListener(this));
        findViewById(R.id.text_input_bar).setOnClickListener(new NoOpClickListener(this));
        inputField.addTextChangedListener(new InlineTextWatcher(this, inputField));
        findViewById(R.id.text_done).setOnClickListener(new EditModeClickListener(this));
        findViewById(R.id.text_style).setOnClickListener(new ApplyClickListener(this));
        findViewById(R.id.text_gravity).setOnClickListener(new GravityDialogClickListener(this));
        findViewById(R.id.text_save).setOnClickListener(new SaveClickListener(this));
        findViewById(R.id.text_share).setOnClickListener(new ShareClickListener2(this));

        HscView fontList = (HscView) findViewById(R.id.text_fonts);
        fontList.setAdapter(new FontListAdapter(this));
        fontList.setOnItemClickListener(new FontItemClickListener(this));

        ((SeekBar) findViewById(R.id.text_size)).setOnSeekBarChangeListener(new TextSizeSeekListener(this));
        ((SeekBar) findViewById(R.id.text_shadow_radius)).setOnSeekBarChangeListener(new ShadowRadiusSeekListener(this));
        ((SeekBar) findViewById(R.id.text_shadow_x)).setOnSeekBarChangeListener(new ShadowOffsetXSeekListener(this));
        ((SeekBar) findViewById(R.id.text_shadow_y)).setOnSeekBarChangeListener(new ShadowOffsetYSeekListener(this));
        // Each tap opens a fresh picker seeded with the current colour; false asks for no alpha
        // slider.
        findViewById(R.id.text_color).setOnClickListener(v ->
                new AmbilWarnaDialog(this, textColor, false, new TextColorPickerListener(this)).show());
        findViewById(R.id.text_shadow_color).setOnClickListener(v ->
                new AmbilWarnaDialog(this, shadowColor, false, new ShadowColorPickerListener(this)).show());

        // Starts in typing mode: panel gone, field focused and the keyboard requested.
        showOptions(false);
    }

    /** While editing, the input field has the focus and the keyboard. */
    void setEditing(boolean editing) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (editing) {
            // The field takes focus first, because showSoftInput only opens the keyboard for the
            // focused view; hiding needs the field's window token.
            inputField.requestFocus();
            imm.showSoftInput(inputField, 0);
        } else {
            inputField.clearFocus();
            imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
        }
    }

    /** The style options take the keyboard's place. */
    void showOptions(boolean show) {
        optionsPanel.setVisibility(show ? View.VISIBLE : View.GONE);
        setEditing(!show);
    }
}
