/*
 * Binds UrlActivity's spacer and web view to its fields and routes back-button taps to
 * onViewClicked. unbind clears them, and the stored ivBackView lets it remove the listener.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds UrlActivity's views and routes the back button to onViewClicked. unbind() undoes it and
 * may run only once.
 */
public class UrlActivity_ViewBinding implements Unbinder {
    public UrlActivity target;
    public View ivBackView;

    @UiThread
    public UrlActivity_ViewBinding(final UrlActivity target, View source) {
        this.target = target;
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        // web_view must be a WebView in the layout; a view of any other type makes this lookup
        // throw.
        target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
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
        UrlActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated unbind throw.
        this.target = null;
        target.iv_screen = null;
        target.web_view = null;
        this.ivBackView.setOnClickListener(null);
        // After this the binding holds no views and cannot be reused.
        this.ivBackView = null;
    }
}
