/*
 * Connects a CalendarFragment to its inflated layout. The constructor looks up each view the
 * fragment needs by id, assigns it to the fragment's fields, and routes taps on seven buttons to
 * onViewClicked. unbind must follow the constructor and run only once; it empties the fragment's
 * fields and removes the listeners, so nothing keeps the old view tree reachable.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.vr9.cv62.tvl.R;

public class CalendarFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public CalendarFragment target;

  /**
   * The seven clickable views are held only so unbind can detach their listeners later.
   */
  public View ivLastMonth;

  public View ivNextMonth;

  public View ivMood1;

  public View ivMood2;

  public View ivMood3;

  public View ivMood4;

  public View ivMood5;

  @UiThread
  public CalendarFragment_ViewBinding(final CalendarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // mismatched layout fails at bind time instead of leaving a null field.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_select_5 = Utils.findRequiredViewAsType(source, R.id.iv_select_5, "field 'iv_select_5'", ImageView.class);
    target.iv_select_4 = Utils.findRequiredViewAsType(source, R.id.iv_select_4, "field 'iv_select_4'", ImageView.class);
    target.iv_select_3 = Utils.findRequiredViewAsType(source, R.id.iv_select_3, "field 'iv_select_3'", ImageView.class);
    target.iv_select_2 = Utils.findRequiredViewAsType(source, R.id.iv_select_2, "field 'iv_select_2'", ImageView.class);
    target.iv_select_1 = Utils.findRequiredViewAsType(source, R.id.iv_select_1, "field 'iv_select_1'", ImageView.class);
    // Each clickable view gets a DebouncingOnClickListener, which ignores clicks that follow too
    // closely; the fragment's own isFastClick check applies on top of it.
    view = Utils.findRequiredView(source, R.id.iv_last_month, "method 'onViewClicked'");
    ivLastMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_month, "method 'onViewClicked'");
    ivNextMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All five mood buttons share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_mood_1, "method 'onViewClicked'");
    ivMood1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mood_2, "method 'onViewClicked'");
    ivMood2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mood_3, "method 'onViewClicked'");
    ivMood3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mood_4, "method 'onViewClicked'");
    ivMood4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mood_5, "method 'onViewClicked'");
    ivMood5 = view;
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
    CalendarFragment target = this.target;
    // Reading target first and clearing it before the rest makes a second call fail with
    // IllegalStateException instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields nulled, any later use throws NullPointerException instead of acting on a
    // detached view.
    target.iv_screen = null;
    target.calendarView = null;
    target.tv_title = null;
    target.iv_select_5 = null;
    target.iv_select_4 = null;
    target.iv_select_3 = null;
    target.iv_select_2 = null;
    target.iv_select_1 = null;

    // Removing each listener drops its reference back to the fragment, and then the stored view is
    // released.
    ivLastMonth.setOnClickListener(null);
    ivLastMonth = null;
    ivNextMonth.setOnClickListener(null);
    ivNextMonth = null;
    ivMood1.setOnClickListener(null);
    ivMood1 = null;
    ivMood2.setOnClickListener(null);
    ivMood2 = null;
    ivMood3.setOnClickListener(null);
    ivMood3 = null;
    ivMood4.setOnClickListener(null);
    ivMood4 = null;
    ivMood5.setOnClickListener(null);
    ivMood5 = null;
  }
}
