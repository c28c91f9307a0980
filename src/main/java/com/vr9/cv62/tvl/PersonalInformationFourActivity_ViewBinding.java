/*
 * Binds a PersonalInformationFourActivity to its layout. The constructor fills the activity's
 * picker, image and text fields from the view tree by id, and it sends taps on the next and back
 * views to onViewClicked; unbind clears those fields and listeners. The lookups use Butterknife's
 * required-view helpers, which throw if the layout lacks an id, so every id used here must exist
 * in the activity's layout.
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

public class PersonalInformationFourActivity_ViewBinding implements Unbinder {
    public PersonalInformationFourActivity target;
    public View ivNextView;
    public View ivBackView;

    @UiThread
    public PersonalInformationFourActivity_ViewBinding(final PersonalInformationFourActivity target, View source) {
        this.target = target;
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        target.tvWater = Utils.findRequiredViewAsType(source, R.id.tvWater, "field 'tvWater'", TextView.class);
        target.pickerWater = Utils.findRequiredViewAsType(source, R.id.pickerWater, "field 'pickerWater'", BitmapScrollPicker.class);
        // iv_next is both a field and a click target, so the view is found once, cast into the
        // field, and kept in ivNextView for unbind.
        View view = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'onViewClicked'");
        target.iv_next = Utils.castView(view, R.id.iv_next, "field 'iv_next'", ImageView.class);
        this.ivNextView = view;
        // Butterknife's DebouncingOnClickListener drops repeat taps that arrive before the first
        // one has been handled. It then forwards the view so that onViewClicked can branch on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_drink_num = Utils.findRequiredViewAsType(source, R.id.tv_drink_num, "field 'tv_drink_num'", TextView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.tv_tip_2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_2, "field 'tv_tip_2'", TextView.class);
        // The back view has no matching activity field and is held only so unbind can detach its
        // listener.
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
        PersonalInformationFourActivity target = this.target;
        // Because target is cleared first, a second unbind throws here instead of nulling the
        // fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.iv_screen = null;
        target.tvWater = null;
        target.pickerWater = null;
        target.iv_next = null;
        target.tv_drink_num = null;
        target.tv_tip = null;
        target.tv_tip_2 = null;
        this.ivNextView.setOnClickListener(null);
        this.ivNextView = null;
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
    }
}
