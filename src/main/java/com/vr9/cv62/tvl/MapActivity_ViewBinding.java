/*
 * Connects a MapActivity to its inflated layout. The constructor looks up the screen image and the
 * RecyclerView by id and puts them into the activity's fields, and it routes taps on the back view
 * to onViewClicked. unbind reverses all of it.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MapActivity_ViewBinding implements Unbinder {
    public MapActivity target;
    public View ivBackView;

    @UiThread
    public MapActivity_ViewBinding(final MapActivity target, View source) {
        this.target = target;
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        target.rl_map = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rl_map'", RecyclerView.class);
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
        MapActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.iv_screen = null;
        target.rl_map = null;
        // The back view has no activity field, so ivBackView is kept only so its listener can be
        // detached here.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
    }
}
