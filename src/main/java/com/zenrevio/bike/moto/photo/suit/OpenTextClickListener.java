/*
 * Click handler that opens the Editor_Text screen, but only after an image has been chosen.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class OpenTextClickListener implements View.OnClickListener {

    final Editor_Main editor;

    OpenTextClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // The background layout is hidden in both branches, even when no image is selected.
        editor.backgroundLayout.setVisibility(View.GONE);
        if (editor.imageSelected) {
            // The touch listener is reset before Editor_Text is launched; without an image, a
            // toast is shown instead.
            editor.touchListener.reset();
            editor.startActivity(new Intent(editor, Editor_Text.class));
        } else {
            Toast.makeText(editor.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();

        }

    }
}
