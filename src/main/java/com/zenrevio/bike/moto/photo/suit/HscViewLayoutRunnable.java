/*
 * Runnable that requests a new layout of its HscView, for posting so the layout runs later.
 */
package com.zenrevio.bike.moto.photo.suit;

class HscViewLayoutRunnable
        implements Runnable
{
    final HscView view;

    HscViewLayoutRunnable(HscView view){
        this.view = view;
    }

    public void run()
    {
        view.requestLayout();
    }
}
