/*
 * Fills four TheDayDrinkActivity fields from the layout and sends back-button taps to
 * onViewClicked. unbind nulls those fields and detaches the listener. Only the back button is kept
 * on the binding, because it is the only view whose listener must be removed later.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds TheDayDrinkActivity's views and routes the back button to onViewClicked. unbind() undoes
 * it and may run only once.
 */
public class TheDayDrinkActivity_ViewBinding implements Unbinder {
    public TheDayDrinkActivity target;
    public View ivBackView;

    @UiThread
    public TheDayDrinkActivity_ViewBinding(final TheDayDrinkActivity target, View source) {
        this.target = target;
        // Each lookup throws with its quoted description if the id is missing, so construction
        // stops at the first absent view.
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_drink_sum = Utils.findRequiredViewAsType(source, R.id.tv_drink_sum, "field 'tv_drink_sum'", TextView.class);
        target.ll_drink_list = Utils.findRequiredViewAsType(source, R.id.ll_drink_list, "field 'll_drink_list'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TheDayDrinkActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before clearing the fields makes any later call to unbind throw instead
        // of touching the activity again.
        this.target = null;
        target.iv_screen = null;
        target.tv_date = null;
        target.tv_drink_sum = null;
        target.ll_drink_list = null;
        // Removing the listener ends the view's hold on the activity that the listener captured.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
    }
}
