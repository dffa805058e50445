package com.libs.sticker;

/** What a sticker reports: its delete handle was hit, it was touched (edit), it wants to be on top. */
public interface StickerOperationListener {
    /**
     * Carries no view, so the listener must already know which sticker is meant.
     */
    void onDelete();

    void onEdit(StickerView stickerView);

    void onTop(StickerView stickerView);
}
