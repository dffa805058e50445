/*
 * A horizontal AdapterView that keeps child views only for the adapter items in sight. Touches go
 * to a GestureDetector and then on to the children; handleDown stops a running fling and
 * handleFling starts one. Scroll amounts collect in scrollOffset and the Scroller, and each
 * onLayout pass applies them, clamps to 0..maxX, drops children that left either side and adds new
 * ones at the edges. maxX stays Integer.MAX_VALUE until the last item is laid out; selection is
 * not supported.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * Horizontal list: lays out side by side the adapter's items that fit, scrolls by drag and fling.
 */
public class HscView extends AdapterView<ListAdapter> {
    ListAdapter adapter;
    /** One before the adapter position of the first child. */
    int firstPosition;
    /** Scroll in pixels still to apply; the next layout consumes it. */
    int scrollOffset;
    /**
     * When set, the next layout rebuilds all children from scratch while keeping the scroll
     * position.
     */
    boolean dataChanged;
    AdapterView.OnItemClickListener itemClickListener;
    AdapterView.OnItemSelectedListener itemSelectedListener;
    AdapterView.OnItemLongClickListener itemLongClickListener;
    private int scrollX;
    private int maxX;
    /** Left edge of the first child. */
    private int firstLeft;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final HscViewDataObserver dataObserver = new HscViewDataObserver(this);

    public HscView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new HscViewGestureListener(this));
        resetData();
    }

    synchronized void resetData() {
        // With firstPosition at -1, the first child added will be item 0; maxX means no end is
        // known until a layout reaches the last item.
        firstPosition = -1;
        scrollOffset = 0;
        scrollX = 0;
        firstLeft = 0;
        maxX = Integer.MAX_VALUE;
        removeAllViewsInLayout();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter listAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = listAdapter;
        // listAdapter must not be null. The observer moves with the adapter, so only the current
        // adapter reports changes.
        adapter.registerDataSetObserver(dataObserver);
        resetData();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    @Override
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The non-short-circuit | means the children get every event, even when the gesture
        // detector has consumed it.
        return gestureDetector.onTouchEvent(ev) | super.dispatchTouchEvent(ev);
    }

    boolean handleDown(MotionEvent e) {
        // A touch stops a running fling at once; returning true lets the detector go on reporting
        // this gesture.
        scroller.forceFinished(true);
        return true;
    }

    boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        synchronized (this) {
            // Velocity is negated because a finger moving left scrolls toward higher x. The fling
            // starts from the scroll that is still pending and is bounded by 0..maxX.
            scroller.fling(scrollX + scrollOffset, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        }
        requestLayout();
        return true;
    }

    private View addChild(int position, int index) {
        // Views are not recycled, since getView always gets null. Index 0 puts the child first and
        // -1 appends it; its width is at most the list's and its height exactly the list's.
        View child = adapter.getView(position, null, this);
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, index, params, true);
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        return child;
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (dataChanged) {
            // keep adds the pending offset, so both survive resetData.
            int keep = scrollX + scrollOffset;
            resetData();
            scrollOffset = keep;
            dataChanged = false;
        }
        if (scroller.computeScrollOffset()) {
            // During a fling, the pending offset becomes the scroller's position minus the scroll
            // already applied.
            scrollOffset = scroller.getCurrX() - scrollX;
        }
        // Example: scrollX 100, a pending 50 and maxX 120 give a target of 120, so firstLeft moves
        // 20 px left and scrollOffset is cleared.
        int target = Math.max(0, Math.min(scrollX + scrollOffset, maxX));
        scrollOffset = 0;
        firstLeft -= target - scrollX;
        scrollX = target;
        int width = getWidth();
        // children that left the view on the right
        int end = firstLeft;
        for (int i = 0; i < getChildCount(); i++) {
            if (end >= width) {
                removeViewsInLayout(i, getChildCount() - i);
                break;
            }
            end += getChildAt(i).getMeasuredWidth();
        }
        // fill on the left, then on the right
        while (firstLeft > 0 && firstPosition >= 0) {
            // Adding at index 0 and then decrementing keeps firstPosition one before the first
            // child.
            firstLeft -= addChild(firstPosition--, 0).getMeasuredWidth();
        }
        // firstPosition + getChildCount() + 1 is the adapter position just after the last child.
        while (end < width && firstPosition + getChildCount() + 1 < adapter.getCount()) {
            end += addChild(firstPosition + getChildCount() + 1, -1).getMeasuredWidth();
        }
        // children that left the view on the left
        while (getChildCount() > 0 && firstLeft + getChildAt(0).getMeasuredWidth() <= 0) {
            firstLeft += getChildAt(0).getMeasuredWidth();
            removeViewsInLayout(0, 1);
            firstPosition++;
        }
        if (firstPosition + getChildCount() + 1 == adapter.getCount()) {
            // the last item is shown: the scroll now has its end
            maxX = Math.max(0, scrollX + end - width);
            // An overshoot stops the fling and lays out again with the scroll pulled back to maxX;
            // that nested pass finds scrollX equal to maxX and does not recurse again.
            if (scrollX > maxX) {
                scroller.forceFinished(true);
                scrollOffset = maxX - scrollX;
                onLayout(changed, left, top, right, bottom);
                return;
            }
        }
        int x = firstLeft;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        if (!scroller.isFinished()) {
            // While the scroller still runs, HscViewLayoutRunnable is posted for a later frame so
            // the fling can go on.
            post(new HscViewLayoutRunnable(this));
        }
    }
}
