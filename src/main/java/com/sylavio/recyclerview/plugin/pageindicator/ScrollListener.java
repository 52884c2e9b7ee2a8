/*
 * Turns horizontal RecyclerView scrolling into single-step next or previous calls on the
 * PageIndicator.
 */
package com.sylavio.recyclerview.plugin.pageindicator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Internal ScrollListener on PageIndicator
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {

    private int scrollX;
    private int midPos;
    private final PageIndicator indicator;


    public ScrollListener(PageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Running total of dx since this listener was created.
        scrollX += dx;

        View v = recyclerView.getChildAt(0);
        if (v != null) {
            int w = v.getWidth();
            // Rounds scrollX / w to the nearest index, assuming all children have the same width.
            // With w = 100, scrollX 149 gives 1 and 150 gives 2.
            int pos = (int) Math.floor((scrollX + w / 2F) / w);
            // A jump of several positions in one callback still sends only one swipe.
            if (midPos != pos) {
                if (midPos < pos) {
                    indicator.swipeNext();
                } else {
                    indicator.swipePrevious();
                }
            }
            midPos = pos;
        }
    }
}
