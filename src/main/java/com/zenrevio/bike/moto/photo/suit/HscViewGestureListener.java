package com.zenrevio.bike.moto.photo.suit;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HscViewGestureListener
        extends GestureDetector.SimpleOnGestureListener
{
    final HscView view;

    /**
     * Hit-testing compares screen coordinates, raw touch against the location on screen, so it
     * works whatever the scroll or offset of the parent.
     */
    private boolean isViewAt(MotionEvent event, View view)
    {
        Rect rect;
        rect = new Rect();
        int ai[] = new int[2];
        view.getLocationOnScreen(ai);
        rect.set(ai[0], ai[1], ai[0] + view.getWidth(), ai[1] + view.getHeight());
        if(rect.contains((int)event.getRawX(), (int)event.getRawY()))
            return true;

        return false;

    }

    public boolean onDown(MotionEvent motionevent)
    {
        return view.handleDown(motionevent);
    }

    public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
    {
        return view.handleFling(motionevent, motionevent1, f, f1);
    }

    public void onLongPress(MotionEvent motionevent)
    {

        int i = view.getChildCount();
        for (int j = 0; j < i; j++)
        {

            View view1 = view.getChildAt(j);
            if (isViewAt(motionevent, view1))
            {
                // The reported position is child index plus firstPosition plus 1, for example
                // child 2 with firstPosition 4 gives 7. This offset must match how the view sets
                // firstPosition.
                if (view.itemLongClickListener != null)
                    view.itemLongClickListener.onItemLongClick(view, view1, 1 + (j + view.firstPosition), view.adapter.getItemId(1 + (j + view.firstPosition)));
                break;
            }
        }
    }

    public boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
        synchronized (view) {
            // The scroll distance is truncated to an int and added to scrollOffset, which the next
            // layout pass consumes.
            view.scrollOffset += (int) f;
        }
        view.requestLayout();
        return true;
    }

    public boolean onSingleTapConfirmed(MotionEvent motionevent)
    {
        // Only the first child under the tap is reported, and the tap is always consumed, even
        // when it lands on no child.
        for (int i = 0; i < view.getChildCount(); i++)
        {
            View view1 = view.getChildAt(i);
            if (isViewAt(motionevent, view1))
            {

                if (view.itemClickListener != null)
                    view.itemClickListener.onItemClick(view, view1, 1 + (i + view.firstPosition), view.adapter.getItemId(1 + (i + view.firstPosition)));
                if (view.itemSelectedListener != null)
                    view.itemSelectedListener.onItemSelected(view, view1, 1 + (i + view.firstPosition), view.adapter.getItemId(1 + (i + view.firstPosition)));
                break;
            }
        }

        return true;

    }

    HscViewGestureListener(HscView hscview)
    {
        this.view = hscview;
    }
}
