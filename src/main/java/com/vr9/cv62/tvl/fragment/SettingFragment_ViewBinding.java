/*
 * Connects a SettingFragment to its inflated layout. The constructor fills the fragment's four
 * view fields by id and sends taps on seven rows to onViewClicked, and unbind, allowed once,
 * reverses all of it.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sd.lib.switchbutton.FSwitchButton;
import com.vr9.cv62.tvl.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind fail.
   */
  public SettingFragment target;

  /**
   * The row views are kept only so unbind can remove their listeners.
   */
  public View clInformation;

  public View clTarget;

  public View clUpdate;

  public View clConnect;

  public View clUse;

  public View clPolicy;

  public View clNotice;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the fragment never
    // runs with these fields unset.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.sb_music = Utils.findRequiredViewAsType(source, R.id.sb_music, "field 'sb_music'", FSwitchButton.class);
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    // viewTag is bound as a plain View because the fragment only changes its visibility.
    target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
    view = Utils.findRequiredView(source, R.id.cl_information, "method 'onViewClicked'");
    clInformation = view;
    // DebouncingOnClickListener ignores clicks that follow too closely, and the isFastClick check
    // in onViewClicked sits on top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_target, "method 'onViewClicked'");
    clTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_update, "method 'onViewClicked'");
    clUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_connect, "method 'onViewClicked'");
    clConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_use, "method 'onViewClicked'");
    clUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_policy, "method 'onViewClicked'");
    clPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_notice, "method 'onViewClicked'");
    clNotice = view;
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
    SettingFragment target = this.target;
    // Clearing target before the fields makes any later call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment holds no view from the destroyed layout.
    target.iv_screen = null;
    target.sb_music = null;
    target.iv_new_update = null;
    target.viewTag = null;

    // Each listener is removed before its view reference, breaking the link from the view back to
    // the fragment.
    clInformation.setOnClickListener(null);
    clInformation = null;
    clTarget.setOnClickListener(null);
    clTarget = null;
    clUpdate.setOnClickListener(null);
    clUpdate = null;
    clConnect.setOnClickListener(null);
    clConnect = null;
    clUse.setOnClickListener(null);
    clUse = null;
    clPolicy.setOnClickListener(null);
    clPolicy = null;
    clNotice.setOnClickListener(null);
    clNotice = null;
  }
}
