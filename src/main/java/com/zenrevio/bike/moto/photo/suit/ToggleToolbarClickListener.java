/*
 * Flips the background panel on each click; the state is read from the view itself and not kept in
 * a field.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.view.View;

/**
 * Shows or hides the background panel, switching between GONE and VISIBLE.
 */
class ToggleToolbarClickListener implements View.OnClickListener {
    final Editor_Main editor;

    ToggleToolbarClickListener(final Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // Any state other than GONE, INVISIBLE included, leads to GONE.
        if (this.editor.backgroundLayout.getVisibility() == View.GONE) {
            this.editor.backgroundLayout.setVisibility(View.VISIBLE);
        } else {
            this.editor.backgroundLayout.setVisibility(View.GONE);
        }
    }
}
