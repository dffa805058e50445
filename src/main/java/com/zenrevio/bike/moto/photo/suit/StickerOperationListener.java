/*
 * Carries out one sticker's delete, edit and bring-to-top requests on Editor_Main's stickers list,
 * sorterView and selectedSticker.
 */
package com.zenrevio.bike.moto.photo.suit;

import com.libs.sticker.StickerView;

/** The editor's side of a sticker: delete, select for editing, move to the top of the list. */
class StickerOperationListener implements com.libs.sticker.StickerOperationListener {
    final Editor_Main editor;
    private final StickerView sticker;

    StickerOperationListener(Editor_Main editor, StickerView sticker) {
        this.editor = editor;
        this.sticker = sticker;
    }

    @Override
    public void onDelete() {
        editor.stickers.remove(sticker);
        editor.sorterView.removeView(sticker);
        // Clearing the selection keeps it from pointing at a view that has left the layout.
        if (editor.selectedSticker == sticker) {
            editor.selectedSticker = null;
        }
    }

    @Override
    public void onEdit(StickerView stickerView) {
        editor.selectSticker(stickerView);
    }

    @Override
    public void onTop(StickerView stickerView) {
        // Remove then add moves the sticker to the end of stickers; a sticker not in the list is
        // simply appended.
        editor.stickers.remove(stickerView);
        editor.stickers.add(stickerView);
    }
}
