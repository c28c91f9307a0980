/*
 * Binds a PersonalInformationThreeActivity to its layout. The constructor assigns the screen
 * image, the next button and four check-mark images to the activity's fields, then routes taps on
 * next, back and the four option views to onViewClicked. unbind undoes every field assignment and
 * listener. Butterknife's required-view lookups throw if any of these ids is missing, so the
 * layout must contain all of them.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonalInformationThreeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null first, which is how a repeated unbind is
     * detected.
     */
    public PersonalInformationThreeActivity target;
    public View ivNextView;
    public View ivBackView;
    /**
     * The four option tap targets are separate from the check-mark images. Only their listeners
     * need clearing, so they are kept here and not in the activity.
     */
    public View ivMove1View;
    public View ivMove2View;
    public View ivMove3View;
    public View ivMove4View;

    @UiThread
    public PersonalInformationThreeActivity_ViewBinding(final PersonalInformationThreeActivity target, View source) {
        this.target = target;
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        // Found once and used twice: cast into iv_next for the activity, and kept as ivNextView so
        // unbind can remove the listener.
        View view = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'onViewClicked'");
        target.iv_next = Utils.castView(view, R.id.iv_next, "field 'iv_next'", ImageView.class);
        this.ivNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The activity only shows and hides the check-mark images, so they get fields but no
        // listeners.
        target.iv_choose_move_1 = Utils.findRequiredViewAsType(source, R.id.iv_choose_move_1, "field 'iv_choose_move_1'", ImageView.class);
        target.iv_choose_move_2 = Utils.findRequiredViewAsType(source, R.id.iv_choose_move_2, "field 'iv_choose_move_2'", ImageView.class);
        target.iv_choose_move_3 = Utils.findRequiredViewAsType(source, R.id.iv_choose_move_3, "field 'iv_choose_move_3'", ImageView.class);
        target.iv_choose_move_4 = Utils.findRequiredViewAsType(source, R.id.iv_choose_move_4, "field 'iv_choose_move_4'", ImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.ivBackView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each option view gets its own debouncing listener, and all of them forward to
        // onViewClicked, which reads the id to choose option 1 to 4.
        View view3 = Utils.findRequiredView(source, R.id.iv_move_1, "method 'onViewClicked'");
        this.ivMove1View = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.iv_move_2, "method 'onViewClicked'");
        this.ivMove2View = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.iv_move_3, "method 'onViewClicked'");
        this.ivMove3View = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.iv_move_4, "method 'onViewClicked'");
        this.ivMove4View = view6;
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
        PersonalInformationThreeActivity target = this.target;
        if (target == null) {
            // Reached on a second unbind, because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.iv_screen = null;
        target.iv_next = null;
        target.iv_choose_move_1 = null;
        target.iv_choose_move_2 = null;
        target.iv_choose_move_3 = null;
        target.iv_choose_move_4 = null;
        // Detaching the listeners removes their captured reference to the activity, and the view
        // fields are then dropped as well.
        this.ivNextView.setOnClickListener(null);
        this.ivNextView = null;
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.ivMove1View.setOnClickListener(null);
        this.ivMove1View = null;
        this.ivMove2View.setOnClickListener(null);
        this.ivMove2View = null;
        this.ivMove3View.setOnClickListener(null);
        this.ivMove3View = null;
        this.ivMove4View.setOnClickListener(null);
        this.ivMove4View = null;
    }
}
