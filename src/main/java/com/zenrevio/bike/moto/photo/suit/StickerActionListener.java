/*
 * Handles the delete, edit and bring-to-top actions of one sticker, keeping the editor's layers
 * list, its container and the static current and previous selection of Editor_Text in step.
 */
package com.zenrevio.bike.moto.photo.suit;

import com.libs.sticker.StickerOperationListener;
import com.libs.sticker.StickerView;

class StickerActionListener
        implements StickerOperationListener
{
    final Editor_Text editor;
    private final StickerView sticker;

    StickerActionListener(Editor_Text editor, StickerView sticker) {
        this.editor = editor;
        this.sticker = sticker;
    }

    @Override
    public void onDelete() {
        editor.layers.remove(sticker);
        // Both the layers list and the container are updated, so a deleted sticker leaves the list
        // and the screen together.
        editor.container.removeView(sticker);
    }

    @Override
    public void onEdit(StickerView stickerView) {
        if (Editor_Text.previousSelected != null) {
            Editor_Text.previousSelected.setInEdit(false);
        }
        // currentSelected is used without a null check, so a sticker must already be selected when
        // an edit is triggered.
        Editor_Text.currentSelected.setInEdit(false);
        Editor_Text.currentSelected = stickerView;
        Editor_Text.currentSelected.setInEdit(true);
    }

    @Override
    public void onTop(StickerView stickerView) {
        int index = editor.layers.indexOf(stickerView);
        if (index != editor.layers.size() - 1) {
            // Moves the sticker to the end of the list, so index 1 in a list of four ends up at
            // index 3; a sticker that is already last is left alone.
            editor.layers.add(editor.layers.size(), editor.layers.remove(index));
        }
    }
}
