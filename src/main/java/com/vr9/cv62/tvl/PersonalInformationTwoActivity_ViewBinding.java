/*
 * Connects PersonalInformationTwoActivity's layout to its fields and its click handler. The
 * constructor looks up each view by id, stores two of them on the activity, and gives the next and
 * back buttons listeners that forward to onViewClicked. unbind reverses all of this. The binding
 * keeps its own references to the clicked views so that unbind can later detach their listeners.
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
 * Wires PersonalInformationTwoActivity: the spacer, the next button (field and click) and the back
 * button (click only).
 */
public class PersonalInformationTwoActivity_ViewBinding implements Unbinder {
    public PersonalInformationTwoActivity target;
    public View ivNextView;
    public View ivBackView;

    @UiThread
    public PersonalInformationTwoActivity_ViewBinding(final PersonalInformationTwoActivity target, View source) {
        this.target = target;
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        // iv_next is both a field and a click target. It is found once as a plain View, then cast
        // for the field and also kept for the listener.
        View view = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'onViewClicked'");
        target.iv_next = Utils.castView(view, R.id.iv_next, "field 'iv_next'", ImageView.class);
        this.ivNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This listener class captures target, so the view holds on to the activity until
                // unbind clears the listener.
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.ivBackView = view2;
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
        PersonalInformationTwoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.iv_screen = null;
        target.iv_next = null;
        this.ivNextView.setOnClickListener(null);
        this.ivNextView = null;
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
    }
}
