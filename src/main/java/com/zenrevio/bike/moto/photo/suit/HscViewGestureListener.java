/*
 * Turns touch gestures on an HscView into scrolling and item callbacks. Down and fling events go
 * straight to the view's own handlers. Scrolling adds the distance to the view's scrollOffset
 * under its lock and requests a new layout. Taps and long presses find the child under the finger
 * by screen position and report it to whichever of the view's listeners are set.
 */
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
     * Hit-tests in raw screen coordinates, so the child's bounds and the touch point are compared
     * in the same space regardless of parent offsets.
     */
    private boolean isViewAt(MotionEvent event, View child)
    {
        Rect rect = new Rect();
        int[] location = new int[2];
        child.getLocationOnScreen(location);
        rect.set(location[0], location[1], location[0] + child.getWidth(), location[1] + child.getHeight());
        // Rect.contains includes the left and top edges but excludes the right and bottom ones.
        if(rect.contains((int)event.getRawX(), (int)event.getRawY()))
            return true;

        return false;

    }

    public boolean onDown(MotionEvent e)
    {
        return view.handleDown(e);
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        return view.handleFling(e1, e2, velocityX, velocityY);
    }

    public void onLongPress(MotionEvent e)
    {

        int childCount = view.getChildCount();
        for (int j = 0; j < childCount; j++)
        {

            View child = view.getChildAt(j);
            // Only the first child found under the point is reported; the loop then stops.
            if (isViewAt(e, child))
            {
                if (view.itemLongClickListener != null)
                    view.itemLongClickListener.onItemLongClick(view, child, 1 + (j + view.firstPosition), view.adapter.getItemId(1 + (j + view.firstPosition)));
                break;
            }
        }
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        synchronized (view) {
            // distanceX is the previous x minus the current x, so dragging left gives a positive
            // value that increases the offset; the cast drops any fraction.
            view.scrollOffset += (int) distanceX;
        }
        view.requestLayout();
        return true;
    }

    public boolean onSingleTapConfirmed(MotionEvent e)
    {
        for (int i = 0; i < view.getChildCount(); i++)
        {
            View child = view.getChildAt(i);
            if (isViewAt(e, child))
            {

                if (view.itemClickListener != null)
                    view.itemClickListener.onItemClick(view, child, 1 + (i + view.firstPosition), view.adapter.getItemId(1 + (i + view.firstPosition)));
                // A tap reports both a click and a selection for the same position, each only if
                // its listener is set.
                if (view.itemSelectedListener != null)
                    view.itemSelectedListener.onItemSelected(view, child, 1 + (i + view.firstPosition), view.adapter.getItemId(1 + (i + view.firstPosition)));
                break;
            }
        }

        // Returns true even when no child was hit, so every confirmed tap is consumed.
        return true;

    }

    HscViewGestureListener(HscView view)
    {
        this.view = view;
    }
}
