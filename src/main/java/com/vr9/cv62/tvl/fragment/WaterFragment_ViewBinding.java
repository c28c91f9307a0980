/*
 * Binding for WaterFragment. The constructor fills the fragment's view fields from the inflated
 * layout and sends clicks on six views to the single onViewClicked method. Views bound only for
 * clicks (iv_cut, iv_add, iv_cat) get no fragment field. They are kept here along with the three
 * that are both, because unbind must reach every view whose listener it detaches. unbind works in
 * reverse: it clears the target first, then every fragment field, then each listener and stored
 * view.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

/**
 * Binds WaterFragment's views. iv_map, iv_voice and iv_share are both fields and click targets;
 * iv_cut, iv_add and iv_cat are click targets only.
 */
public class WaterFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks this binding as already released.
     */
    public WaterFragment target;
    /**
     * Held only so that unbind can clear this view's click listener; the same holds for the five
     * fields below.
     */
    public View ivMapView;
    public View ivVoiceView;
    public View ivShareView;
    public View ivCutView;
    public View ivAddView;
    public View ivCatView;

    @UiThread
    public WaterFragment_ViewBinding(final WaterFragment target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view is not of the named type. A layout
        // change therefore shows up at bind time instead of as a later null field.
        target.iv_container = Utils.findRequiredViewAsType(source, R.id.iv_container, "field 'iv_container'", ConstraintLayout.class);
        target.iv_water_bottom = Utils.findRequiredViewAsType(source, R.id.iv_water_bottom, "field 'iv_water_bottom'", ImageView.class);
        target.iv_water_full = Utils.findRequiredViewAsType(source, R.id.iv_water_full, "field 'iv_water_full'", ImageView.class);
        target.iv_water_height = Utils.findRequiredViewAsType(source, R.id.iv_water_height, "field 'iv_water_height'", ImageView.class);
        target.iv_plant = Utils.findRequiredViewAsType(source, R.id.iv_plant, "field 'iv_plant'", ImageView.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
        target.cl_all = Utils.findRequiredViewAsType(source, R.id.cl_all, "field 'cl_all'", ConstraintLayout.class);
        // A view that is both a field and a click target is found once and then cast, so the field
        // and the listener refer to the same object.
        View view = Utils.findRequiredView(source, R.id.iv_voice, "field 'iv_voice' and method 'onViewClicked'");
        target.iv_voice = Utils.castView(view, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
        this.ivVoiceView = view;
        // Every listener forwards the tapped view, so onViewClicked must branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.iv_map, "field 'iv_map' and method 'onViewClicked'");
        target.iv_map = Utils.castView(view2, R.id.iv_map, "field 'iv_map'", ImageView.class);
        this.ivMapView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        View view3 = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
        target.iv_share = Utils.castView(view3, R.id.iv_share, "field 'iv_share'", ImageView.class);
        this.ivShareView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // cl_drink_dialog, iv_cat_dialog and the three text views are fields only and get no
        // listener.
        target.cl_drink_dialog = Utils.findRequiredViewAsType(source, R.id.cl_drink_dialog, "field 'cl_drink_dialog'", ConstraintLayout.class);
        target.tv_drink_num = Utils.findRequiredViewAsType(source, R.id.tv_drink_num, "field 'tv_drink_num'", TextView.class);
        target.iv_cat_dialog = Utils.findRequiredViewAsType(source, R.id.iv_cat_dialog, "field 'iv_cat_dialog'", ConstraintLayout.class);
        target.tv_cat = Utils.findRequiredViewAsType(source, R.id.tv_cat, "field 'tv_cat'", TextView.class);
        target.tv_water = Utils.findRequiredViewAsType(source, R.id.tv_water, "field 'tv_water'", TextView.class);
        // The description names only the method because iv_cut has no fragment field.
        View view4 = Utils.findRequiredView(source, R.id.iv_cut, "method 'onViewClicked'");
        this.ivCutView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
        this.ivAddView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.iv_cat, "method 'onViewClicked'");
        this.ivCatView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WaterFragment target = this.target;
        // A second unbind() throws, because target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // The fields are cleared in constructor order. A field added to the constructor must also
        // be cleared here, or the fragment keeps that view after unbind.
        target.iv_container = null;
        target.iv_water_bottom = null;
        target.iv_water_full = null;
        target.iv_water_height = null;
        target.iv_plant = null;
        target.seekbar = null;
        target.cl_all = null;
        target.iv_voice = null;
        target.iv_map = null;
        target.iv_title = null;
        target.iv_screen = null;
        target.iv_share = null;
        target.cl_drink_dialog = null;
        target.tv_drink_num = null;
        target.iv_cat_dialog = null;
        target.tv_cat = null;
        target.tv_water = null;
        // Removing the listeners drops the fragment reference each anonymous listener captured.
        this.ivVoiceView.setOnClickListener(null);
        this.ivVoiceView = null;
        this.ivMapView.setOnClickListener(null);
        this.ivMapView = null;
        this.ivShareView.setOnClickListener(null);
        this.ivShareView = null;
        // iv_cut, iv_add and iv_cat have no field to null, only a listener and a stored view.
        this.ivCutView.setOnClickListener(null);
        this.ivCutView = null;
        this.ivAddView.setOnClickListener(null);
        this.ivAddView = null;
        this.ivCatView.setOnClickListener(null);
        this.ivCatView = null;
    }
}
