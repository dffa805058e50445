/*
 * A text view whose three constructors each replace the typeface with a font read from the app's
 * assets and request bold style.
 */
package com.dd;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewCustom extends AppCompatTextView {
    public TextViewCustom(Context context) {
        super(context);
        applyFont();
    }

    public TextViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public TextViewCustom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }

    public void applyFont() {
        // The asset is loaded again on every call, and asking for BOLD on a typeface that has no
        // bold face makes the framework draw a synthetic bold.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/POPPINS-REGULAR.TTF"), Typeface.BOLD);
    }
}
