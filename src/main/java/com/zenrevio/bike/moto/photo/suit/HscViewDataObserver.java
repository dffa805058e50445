/*
 * Watches the HscView's adapter. A change flags the view's data as changed, and an invalidation
 * resets its data. In both cases the view is then redrawn and laid out again.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.database.DataSetObserver;

class HscViewDataObserver
        extends DataSetObserver
{
    final HscView view;

    HscViewDataObserver(HscView view) {
        this.view = view;
    }

    public void onChanged() {
        // The flag is set while holding the view's lock, the same lock the gesture listener takes
        // for scrollOffset.
        synchronized (view) {
            view.dataChanged = true;
        }
        view.invalidate();
        view.requestLayout();
    }

    public void onInvalidated() {
        view.resetData();
        view.invalidate();
        view.requestLayout();
    }
}
