/*
 * When editing finishes, clears the in-edit flag on the editor's selected sticker, and does
 * nothing when no sticker is selected.
 */
package com.zenrevio.bike.moto.photo.suit;

@SuppressWarnings("ALL")
class EditFinishListener implements EditFinishCallback {

    final Editor_Main editor;

    EditFinishListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onEditFinished() {
        if (editor.selectedSticker != null) {
            editor.selectedSticker.setInEdit(false);
        }
    }
}
