/*
 * Binds MainActivity's views and click handlers to a layout root and clears them again on unbind.
 * The constructor looks up each required view by id, assigns the nine view fields on the target,
 * and sends clicks from six views (three overlay steps and three tab rows) to target.onViewClicked
 * through debouncing listeners. The clickable views are also kept in this object's own fields, so
 * unbind can remove their listeners after it has nulled the target's fields.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a second unbind finds it null and throws.
     */
    public MainActivity target;

    public View includeLayout2View;
    public View includeLayout3View;
    public View includeLayout4View;
    public View rlMainWaterView;
    public View rlMainCalendarView;
    public View rlMainSettingView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View view) {
        this.target = target;

        // The quoted text describes the binding and is used in the error raised when a required
        // view is missing from the layout.
        target.rbt_main_calendar = Utils.findRequiredViewAsType(view, R.id.rbt_main_calendar, "field 'rbt_main_calendar'", RadioButton.class);
        target.rbt_main_water = Utils.findRequiredViewAsType(view, R.id.rbt_main_water, "field 'rbt_main_water'", RadioButton.class);
        target.rbt_main_setting = Utils.findRequiredViewAsType(view, R.id.rbt_main_setting, "field 'rbt_main_setting'", RadioButton.class);
        target.viewTag = Utils.findRequiredView(view, R.id.viewTag, "field 'viewTag'");
        target.iv_new_update = Utils.findRequiredViewAsType(view, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
        target.cl_water_btn = Utils.findRequiredViewAsType(view, R.id.cl_water_btn, "field 'cl_water_btn'", ConstraintLayout.class);

        // The overlay views are both fields and click sources, so each is stored on the target and
        // in this binding.
        View view2 = Utils.findRequiredView(view, R.id.include_layout_2, "field 'include_layout_2' and method 'onViewClicked'");
        target.include_layout_2 = view2;
        includeLayout2View = view2;
        // Every listener forwards to the same onViewClicked, which branches on the view id.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view3 = Utils.findRequiredView(view, R.id.include_layout_3, "field 'include_layout_3' and method 'onViewClicked'");
        target.include_layout_3 = view3;
        includeLayout3View = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view4 = Utils.findRequiredView(view, R.id.include_layout_4, "field 'include_layout_4' and method 'onViewClicked'");
        target.include_layout_4 = view4;
        includeLayout4View = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The tab rows are only click sources with no field on the target, so this binding is the
        // only place that keeps them.
        rlMainWaterView = Utils.findRequiredView(view, R.id.rl_main_water, "method 'onViewClicked'");
        rlMainWaterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        rlMainCalendarView = Utils.findRequiredView(view, R.id.rl_main_calendar, "method 'onViewClicked'");
        rlMainCalendarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        rlMainSettingView = Utils.findRequiredView(view, R.id.rl_main_setting, "method 'onViewClicked'");
        rlMainSettingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Guards against a second unbind, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's fields drops its references to views from this layout.
        target.rbt_main_calendar = null;
        target.rbt_main_water = null;
        target.rbt_main_setting = null;
        target.viewTag = null;
        target.iv_new_update = null;
        target.cl_water_btn = null;
        target.include_layout_2 = null;
        target.include_layout_3 = null;
        target.include_layout_4 = null;

        // Each listener is removed so the views no longer hold callbacks into the target, and the
        // reference is then released.
        includeLayout2View.setOnClickListener(null);
        includeLayout2View = null;
        includeLayout3View.setOnClickListener(null);
        includeLayout3View = null;
        includeLayout4View.setOnClickListener(null);
        includeLayout4View = null;
        rlMainWaterView.setOnClickListener(null);
        rlMainWaterView = null;
        rlMainCalendarView.setOnClickListener(null);
        rlMainCalendarView = null;
        rlMainSettingView.setOnClickListener(null);
        rlMainSettingView = null;
    }
}
