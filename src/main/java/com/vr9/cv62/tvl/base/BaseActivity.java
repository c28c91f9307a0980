/*
 * Base screen logic that subclasses build on. Views are bound before the subclass's initView runs,
 * so bound fields are ready to use there. An EventBus subscription exists only after
 * createEventBus: it stores the listener that onMessageEvent forwards to, and onDestroy treats
 * that listener as the sign to unregister. The static helpers for the status-bar spacer and the
 * press-shrink effect are shared with BaseFragment. isFastClick debounces taps through
 * lastClickTime.
 */
package com.vr9.cv62.tvl.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.water.tracker.core.util.event.MessageEvent;

/**
 * Sets the layout, binds it with ButterKnife and calls initView; initAnylayerShow runs each time
 * the screen comes to the front.
 */
public abstract class BaseActivity extends BFYBaseActivity {
    /**
     * Set in onCreate; onDestroy calls unbind on it, which clears the bound view fields.
     */
    public Unbinder unbinder;
    /**
     * Non-null only after createEventBus, which also registers; onDestroy unregisters only when
     * this is set.
     */
    public OnEventBusListener eventBusListener;
    /**
     * Time in ms of the last isFastClick call; it starts at 0, so the first call returns false
     * because now - 0 is far above 500.
     */
    public long lastClickTime;

    public abstract int getLayout();

    public abstract void initView(Bundle savedInstanceState);

    public void initAnylayerShow() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks its views up, and binding comes
        // before initView so the subclass can use its fields.
        setContentView(getLayout());
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initAnylayerShow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (eventBusListener != null) EventBus.getDefault().unregister(this);
        if (unbinder != null) unbinder.unbind();
    }

    /**
     * Sizes the top spacer to the status bar.
     */
    public static void setStatusHeight(View view) {
        // Looks up the platform's status_bar_height dimension by name; an id of 0 means it was not
        // found, and the spacer then gets height 0.
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
        view.setLayoutParams(params);
    }

    /**
     * The view shrinks while pressed; the touch still reaches its click listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void addScaleTouch(View view) {
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // ACTION_CANCEL restores the scale too, so a press taken over by a scrolling
                // parent does not leave the view shrunk.
                v.animate().scaleX(1f).scaleY(1f).setDuration(100);
            }
            return false;
        });
    }

    /**
     * True for a tap that comes less than 500 ms after the previous one.
     */
    public boolean isFastClick() {
        // Example: taps at 1000 and 1300 ms give 300 < 500, so true. lastClickTime is updated even
        // on a fast tap, so taps 400 ms apart keep returning true.
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    public void createEventBus(OnEventBusListener listener) {
        eventBusListener = listener;
        // The listener is stored before registering, so any event delivered afterwards finds it.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        eventBusListener.onMessageEvent(event);
    }

    public interface OnEventBusListener {
        void onMessageEvent(MessageEvent event);
    }
}
