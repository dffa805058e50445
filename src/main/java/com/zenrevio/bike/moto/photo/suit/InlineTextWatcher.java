/*
 * Mirrors what is typed in an EditText onto the editor's text view as it changes, while keeping
 * the field free of suggestions and with a transparent background.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

class InlineTextWatcher
        implements TextWatcher
{
    final Editor_Text editor;
    private final EditText inputField;

    InlineTextWatcher(Editor_Text editor, EditText inputField) {
        this.editor = editor;
        this.inputField = inputField;
    }

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence source, int start, int before, int count) {
        // Reapplied on every change, together with dropping the composing text.
        inputField.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        inputField.setBackgroundColor(Color.TRANSPARENT);
        inputField.clearComposingText();
        // The whole field content is copied each time, not only the changed range, so the text
        // view always matches the field.
        editor.textView.setText(inputField.getText());
    }
}
