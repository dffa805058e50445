package com.zenrevio.bike.moto.photo.suit;

import android.view.View;
import android.widget.Toast;

/**
 * Opens the items dialog once an image is selected; otherwise a toast.
 */
class StickerButtonClickListener implements View.OnClickListener {

    final Editor_Main editor;
    StickerButtonClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
    	            // Hidden before either branch, as in MainButtonClickListener.
    	            editor.backgroundLayout.setVisibility(View.GONE);
    	            // The items dialog is refused until an image has been selected; the user gets a toast
    	            // instead.
    	            if (editor.imageSelected) {
    	            // Touch state is reset before the items dialog opens.
    	            editor.touchListener.reset();
    	            editor.showItemsDialog();
                } else {
                    Toast.makeText(editor.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();

                }
    }
}
