package com.zenrevio.bike.moto.photo.suit;

/** Called when sticker editing must end (before captures and dialogs). */
interface EditFinishCallback {
    /**
     * Called from MultiTouchCallback.reset; takes no arguments and returns nothing.
     */
    void onEditFinished();
}
