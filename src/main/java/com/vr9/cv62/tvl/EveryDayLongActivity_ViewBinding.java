/*
 * Binds EveryDayLongActivity's spacer and picture fields and sends back-button taps to
 * onViewClicked. unbind() undoes all of it once. The fields are usable only in between.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds EveryDayLongActivity's picture and routes the back button to onViewClicked.
 */
public class EveryDayLongActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(), which the guard there relies on.
     */
    public EveryDayLongActivity target;
    /**
     * Only a click target, so it is kept here for unbind() and not on the activity.
     */
    public View ivBackView;

    @UiThread
    public EveryDayLongActivity_ViewBinding(final EveryDayLongActivity target, View source) {
        this.target = target;
        // A required lookup throws at once if the id is absent or the view is not an ImageView.
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        target.iv_src = Utils.findRequiredViewAsType(source, R.id.iv_src, "field 'iv_src'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.ivBackView = view;
        // Debounced: after one click, further clicks are ignored until a posted reset runs.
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
        EveryDayLongActivity target = this.target;
        // A second unbind() throws, because target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a repeated call hits the guard.
        this.target = null;
        target.iv_screen = null;
        target.iv_src = null;
        // Without this the view would keep the captured activity alive.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
    }
}
