/*
 * Ties PrecautionsActivity to its layout. The constructor fills iv_screen, hooks the back button
 * and the two notice blocks to onViewClicked, and records those three views here. unbind then
 * clears the field and the three listeners. onViewClicked receives the tapped view, so it tells
 * the three apart by id.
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
 * Binds PrecautionsActivity's spacer and routes its three click targets to onViewClicked.
 * unbind() undoes it and may run only once.
 */
public class PrecautionsActivity_ViewBinding implements Unbinder {
    public PrecautionsActivity target;
    public View ivBackView;
    public View clNoticeImageView;
    public View clNoticeLongView;

    @UiThread
    public PrecautionsActivity_ViewBinding(final PrecautionsActivity target, View source) {
        this.target = target;
        // Each lookup fails with the quoted description as its message when the id is absent from
        // the layout, so the layout must carry all four ids.
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        // The three click targets are not stored on the activity.
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.ivBackView = view;
        // The debouncing listener shares its enabled state with every other such listener. It
        // drops a tap that arrives before the main thread has re-enabled clicks after the previous
        // one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.cl_notice_image, "method 'onViewClicked'");
        this.clNoticeImageView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.cl_notice_long, "method 'onViewClicked'");
        this.clNoticeLongView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrecautionsActivity target = this.target;
        // A second call finds target already null and throws, because the first call cleared it.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.iv_screen = null;
        // Detaching the listeners drops the reference to the activity that each one captured.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.clNoticeImageView.setOnClickListener(null);
        this.clNoticeImageView = null;
        this.clNoticeLongView.setOnClickListener(null);
        this.clNoticeLongView = null;
    }
}
