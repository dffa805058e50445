package com.zenrevio.bike.moto.photo.suit;

class HscViewLayoutRunnable
        implements Runnable
{
    final HscView view;

    HscViewLayoutRunnable(HscView hscview){
        this.view = hscview;
    }

    public void run()
    {
        // Posting this runnable schedules a new layout pass on the view.
        view.requestLayout();
    }
}
