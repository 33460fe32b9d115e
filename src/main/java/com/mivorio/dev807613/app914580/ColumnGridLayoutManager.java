/*
 * Raises the grid's column count on tablets so that each column of the attached list nears the
 * width one column would have across the whole screen at the base count. The list is held weakly
 * from attach to detach, and setSpanCount mirrors each count into a field that seeds the next
 * calculation. If the list has no width yet, the calculation waits for a one-shot layout listener.
 */
package com.mivorio.dev807613.app914580;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public class ColumnGridLayoutManager extends GridLayoutManager {
    /**
     * Weak so that this field does not keep the list alive; it points at null while detached.
     */
    protected WeakReference<RecyclerView> recyclerRef;
    protected int spanCount;

    public ColumnGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        this.recyclerRef = new WeakReference(null);
    }

    /**
     * Example: a 900-wide screen at base 3 targets 300; on a 1200-wide list, 3 columns miss by
     * 100, 4 by 0 and 5 by 60, which is worse than the last, so 4 wins.
     */
    protected final int calculateSpanCount(int spanCount) {
        RecyclerView recycler = this.recyclerRef.get();
        if (recycler == null) {
            return spanCount;
        }
        if (recycler.getWidth() == 0) {
            // Width 0 means no layout pass has happened yet.
            recycler.getViewTreeObserver().addOnGlobalLayoutListener(new SpanCountUpdater(recycler));
            return spanCount;
        }
        Context ctx = recycler.getContext();
        if (DisplayUtils.isTablet(ctx)) {
            int recyclerWidth = recycler.getWidth();
            int targetColumnWidth = DisplayUtils.getScreenWidth(ctx) / spanCount;
            int bestDiff = Integer.MAX_VALUE;
            int bestColumns = spanCount;
            int lastDiff = Integer.MAX_VALUE;
            // Try nine counts from the base up and keep the count whose column width is closest to the target width
            for (int i = 0; i < 9; i++) {
                int currentColumns = spanCount + i;
                int diff = Math.abs((recyclerWidth / currentColumns) - targetColumnWidth);
                if (diff < bestDiff) {
                    bestColumns = currentColumns;
                    bestDiff = diff;
                } else if (diff > lastDiff) {
                    return bestColumns;
                }
                lastDiff = diff;
            }
            return bestColumns;
        }
        return spanCount;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        this.recyclerRef = new WeakReference(view);
        setSpanCount(calculateSpanCount(this.spanCount));
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        this.recyclerRef = new WeakReference(null);
    }

    @Override
    public void setSpanCount(int spanCount) {
        super.setSpanCount(spanCount);
        this.spanCount = spanCount;
    }

    protected final class SpanCountUpdater implements ViewTreeObserver.OnGlobalLayoutListener {
        private RecyclerView recyclerView;

        public SpanCountUpdater(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public final void onGlobalLayout() {
            // The listener is removed first so it runs once; versions before Jelly Bean only have
            // the older removal method.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                this.recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            } else {
                this.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            ((GridLayoutManager) this.recyclerView.getLayoutManager()).setSpanCount(ColumnGridLayoutManager.this.calculateSpanCount(ColumnGridLayoutManager.this.spanCount));
        }
    }
}
