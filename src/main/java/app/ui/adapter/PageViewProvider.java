package app.ui.adapter;

import android.view.View;

/**
 * A pager adapter that hands PageScaleListener its page views.
 */
public interface PageViewProvider {
    View getItemView(int position);

    int getCount();
}
