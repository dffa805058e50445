/*
 * Renders the text once into a bitmap sized to it and hands that to StickerView, so it drags,
 * scales and turns like an image sticker.
 */
package com.libs.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** A sticker that shows a line of text. */
public class BubbleTextView extends StickerView {
    public BubbleTextView(Context context) {
        super(context);
    }

    public void setText(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // 32 dp converted to pixels with the screen density.
        paint.setTextSize(32 * getResources().getDisplayMetrics().density);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Math.max gives empty text a width of 1, which a bitmap needs; the height spans ascent to
        // descent.
        Bitmap b = Bitmap.createBitmap(Math.max(1, (int) Math.ceil(paint.measureText(text))),
                (int) Math.ceil(fm.descent - fm.ascent), Bitmap.Config.ARGB_8888);
        // Ascent is negative, so a baseline at -ascent puts the tops of the tallest glyphs at row
        // 0.
        new Canvas(b).drawText(text, 0, -fm.ascent, paint);
        setImageBitmap(b);
    }
}
