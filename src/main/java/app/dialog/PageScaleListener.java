/*
 * Scales ViewPager pages so the current page is enlarged to 1.1 while others stay at 1.0, and
 * blends the two pages involved during a swipe. The constructor registers the listener on the
 * pager, and page views are looked up by index through the PageViewProvider. The scaled flag turns
 * the effect on or off, and setScaleEnabled animates the current page when the flag changes. The
 * transform and other page callbacks do nothing.
 */
package app.dialog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import app.ui.adapter.PageViewProvider;

public class PageScaleListener implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    /**
     * Offset from the previous scroll callback, used to tell the swipe direction.
     */
    public float lastOffset;
    public boolean scaled;
    public ViewPager viewPager;

    public PageViewProvider adapter;

    public PageScaleListener(ViewPager viewPager, PageViewProvider adapter) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(this);
        this.adapter = adapter;
    }

    public void setScaleEnabled(boolean scaled) {
        if (this.scaled && !scaled) {
            View view = adapter.getItemView(viewPager.getCurrentItem());
            if (view != null) {
                view.animate().scaleY(1f);
                view.animate().scaleX(1f);
            }
        } else if (!this.scaled && scaled) {
            View view = adapter.getItemView(viewPager.getCurrentItem());
            if (view != null) {
                view.animate().scaleY(1.1f);
                view.animate().scaleX(1.1f);
            }
        }
        this.scaled = scaled;
    }

    @Override
    public void transformPage(@NonNull View view, float position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // A falling offset means moving toward the lower page. E.g. position 2, offset 0.3 after
        // 0.5: page 3 is left and page 2 entered with progress 0.7, so page 2 scales to 1.07 and
        // page 3 to 1.03.
        boolean isSlidingLeft = lastOffset > positionOffset;
        // The page being left shrinks back to 1.0 and the page being entered grows to 1.1, as the
        // entering progress goes from 0 to 1.
        int enteringIndex;
        int leavingIndex;
        float enteringProgress;
        if (isSlidingLeft) {
            leavingIndex = position + 1;
            enteringIndex = position;
            enteringProgress = 1 - positionOffset;
        } else {
            enteringProgress = positionOffset;
            leavingIndex = position;
            enteringIndex = position + 1;
        }
        // Stops when the neighbour index is past the last page, e.g. while resting on the final
        // page.
        if (enteringIndex > (adapter.getCount() - 1) || leavingIndex > (adapter.getCount() - 1)) return;
        View leavingView = adapter.getItemView(leavingIndex);
        if (leavingView != null && scaled) {
            leavingView.setScaleX((float) (1 + 0.1 * (1 - enteringProgress)));
            leavingView.setScaleY((float) (1 + 0.1 * (1 - enteringProgress)));
        }
        View enteringView = adapter.getItemView(enteringIndex);
        if (enteringView != null && scaled) {
            enteringView.setScaleX((float) (1 + 0.1 * enteringProgress));
            enteringView.setScaleY((float) (1 + 0.1 * enteringProgress));
        }
        this.lastOffset = positionOffset;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
