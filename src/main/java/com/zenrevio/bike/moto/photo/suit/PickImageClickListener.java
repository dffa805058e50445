/*
 * Click handler that resets the editor's touch listener and opens a chooser to pick any image
 * type. The result comes back to the editor under request code 9072.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.content.Intent;
import android.view.View;

class PickImageClickListener implements View.OnClickListener {

	final Editor_Main editor;

	PickImageClickListener(Editor_Main editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {

		// Any exception thrown while building or starting the chooser is ignored, so a launch that
		// fails shows nothing to the user.
		try {
			editor.touchListener.reset();
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_PICK);
			editor.startActivityForResult(
					Intent.createChooser(intent, "Select Picture"),
					9072);
		} catch (Exception ignored) {

		}
	}
}
