/*
 * Binding for FragmentC9. The constructor looks up the screen image and two tiles in the inflated
 * layout, stores them in the fragment's fields, and routes each tile's clicks to onViewClicked.
 * The tile views are also kept here so that unbind can detach their listeners. unbind clears the
 * fragment's fields and these references, and it works only once per binding.
 */
package com.vr9.cv62.tvl.copy.tab3fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

/**
 * Binds FragmentC9's two tiles, which are both fields and click targets.
 */
public class FragmentC9_ViewBinding implements Unbinder {
    public FragmentC9 target;
    public View clFunctionOneView;
    public View clFunctionTwoView;

    @UiThread
    public FragmentC9_ViewBinding(final FragmentC9 target, View source) {
        this.target = target;
        // A missing id fails at once, with the quoted description in the message.
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.cl_function_one, "field 'cl_function_one' and method 'onViewClicked'");
        target.cl_function_one = Utils.castView(view, R.id.cl_function_one, "field 'cl_function_one'", ConstraintLayout.class);
        this.clFunctionOneView = view;
        // DebouncingOnClickListener ignores a further click until the previous one has been
        // handled. Both tiles share one handler, which tells them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.cl_function_two, "field 'cl_function_two' and method 'onViewClicked'");
        target.cl_function_two = Utils.castView(view2, R.id.cl_function_two, "field 'cl_function_two'", ConstraintLayout.class);
        this.clFunctionTwoView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentC9 target = this.target;
        // A second unbind() throws, because target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.iv_screen = null;
        target.cl_function_one = null;
        target.cl_function_two = null;
        // The anonymous listeners hold the fragment; clearing them means the tile views no longer
        // reference it.
        this.clFunctionOneView.setOnClickListener(null);
        this.clFunctionOneView = null;
        this.clFunctionTwoView.setOnClickListener(null);
        this.clFunctionTwoView = null;
    }
}
