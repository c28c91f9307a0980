/*
 * Binds a PersonalInformationOneActivity to its layout. The constructor assigns the screen image,
 * weight label, weight picker, both check-mark images and the next and back buttons to the
 * activity's fields, and it routes taps on next, back, woman and man to onViewClicked. unbind
 * later nulls those fields, detaches all four listeners and drops its references to the views.
 * Butterknife's required-view lookups throw if any id is missing from the layout.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.view.BitmapScrollPicker;

public class PersonalInformationOneActivity_ViewBinding implements Unbinder {
    public PersonalInformationOneActivity target;
    public View ivNextView;
    public View ivBackView;
    /**
     * The woman and man tap targets have no activity fields; these two references exist only so
     * unbind can detach their listeners.
     */
    public View ivWomanView;
    public View ivManView;

    @UiThread
    public PersonalInformationOneActivity_ViewBinding(final PersonalInformationOneActivity target, View source) {
        this.target = target;
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
        target.pickerWeight = Utils.findRequiredViewAsType(source, R.id.pickerWeight, "field 'pickerWeight'", BitmapScrollPicker.class);
        target.iv_choose_woman = Utils.findRequiredViewAsType(source, R.id.iv_choose_woman, "field 'iv_choose_woman'", ImageView.class);
        target.iv_choose_man = Utils.findRequiredViewAsType(source, R.id.iv_choose_man, "field 'iv_choose_man'", ImageView.class);
        // The descriptive string is used only in the exception message when the view is missing or
        // has the wrong type.
        View view = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'onViewClicked'");
        target.iv_next = Utils.castView(view, R.id.iv_next, "field 'iv_next'", ImageView.class);
        this.ivNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_back is bound as a field as well as a click target, because the activity changes its
        // visibility in initView.
        View view2 = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view2, R.id.iv_back, "field 'iv_back'", ImageView.class);
        this.ivBackView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.iv_woman, "method 'onViewClicked'");
        this.ivWomanView = view3;
        // Each listener passes the clicked view through, so a single onViewClicked handles all
        // four targets by switching on the view's id.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.iv_man, "method 'onViewClicked'");
        this.ivManView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalInformationOneActivity target = this.target;
        // A cleared binding has a null target, so calling unbind twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.iv_screen = null;
        target.tvWeight = null;
        target.pickerWeight = null;
        target.iv_choose_woman = null;
        target.iv_choose_man = null;
        target.iv_next = null;
        target.iv_back = null;
        // Setting the listeners to null stops the views from holding the captured reference back
        // to the activity.
        this.ivNextView.setOnClickListener(null);
        this.ivNextView = null;
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.ivWomanView.setOnClickListener(null);
        this.ivWomanView = null;
        this.ivManView.setOnClickListener(null);
        this.ivManView = null;
    }
}
