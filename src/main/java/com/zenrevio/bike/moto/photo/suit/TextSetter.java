/*
 * Sets the text entered for a sticker onto its view, which must be a BubbleTextView or the cast
 * throws.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.view.View;

import com.libs.sticker.BubbleTextView;
import com.libs.sticker.TextInputListener;

class TextSetter
        implements TextInputListener
{
    final Editor_Text editor;

    TextSetter(Editor_Text editor) {
        this.editor = editor;
    }

    @Override
    public void onTextInput(View view, String text) {
        ((BubbleTextView) view).setText(text);
    }
}
