/*
 * Stand-in for the image-slider library's view, which no package registry serves. Written from
 * what Dashboard calls: it shows the adapter's pages one at a time in a ViewPager and, while auto
 * cycling, moves on every N seconds (direction 0 = forward, 1 = backward, 2 = back and forth).
 * It draws no page indicator.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public class SliderView extends FrameLayout {
    private final ViewPager pager;
    private final Runnable cycle = this::showNext;
    private int direction;
    private boolean forward = true;
    private boolean autoCycle;
    private long delayMillis = 2000;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        pager.setAdapter(adapter);
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    /**
     * The library shows or hides its page indicator here; this stub ignores the flag.
     */
    public void setIndicatorVisibility(boolean visible) {
        // No indicator is drawn.
    }

    public void setScrollTimeInSec(int seconds) {
        delayMillis = seconds * 1000L;
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
        if (!autoCycle) {
            removeCallbacks(cycle);
        }
    }

    public void startAutoCycle() {
        removeCallbacks(cycle);
        if (autoCycle) {
            postDelayed(cycle, delayMillis);
        }
    }

    private void showNext() {
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        if (count > 1) {
            int current = pager.getCurrentItem();
            int next;
            if (direction == 2) {
                if (current == count - 1) {
                    forward = false;
                } else if (current == 0) {
                    forward = true;
                }
                next = forward ? current + 1 : current - 1;
            } else if (direction == 1) {
                next = (current - 1 + count) % count;
            } else {
                next = (current + 1) % count;
            }
            pager.setCurrentItem(next, true);
        }
        startAutoCycle();
    }
}
