package com.zenrevio.bike.moto.photo.suit;

import android.view.MotionEvent;

/** What a MultiTouchListener reports: drags and taps. */
abstract class MultiTouchCallback {
    private final EditFinishCallback editFinish;

    MultiTouchCallback(EditFinishCallback editFinish) {
        this.editFinish = editFinish;
    }

    /**
     * Distances in parent coordinates, reported once the drag has passed the touch slop.
     */
    abstract void onMove(float difX, float difY);

    /**
     * Called on release when neither a drag nor a second finger came first.
     */
    abstract void onClick(MotionEvent event);

    /** Ends sticker editing, so captures and dialogs show no edit frame. */
    void reset() {
        editFinish.onEditFinished();
    }
}
