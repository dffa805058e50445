package com.zenrevio.bike.moto.photo.suit;

/** Told which sticker (drawable id) was tapped in a sticker grid. */
interface StickerSelectionListener {
    /**
     * Receives a drawable resource id, not a grid position.
     */
    void onStickerSelected(int stickerResId);
}
