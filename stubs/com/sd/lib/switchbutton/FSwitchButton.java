package com.sd.lib.switchbutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import g.j.a.a.c_2;

/**
 * Stand-in for the FSwitchButton on/off switch: a rounded track (green when on, grey when off)
 * with a white thumb at the right (on) or left (off). A click toggles it and notifies the
 * callback. Starts off.
 */
public class FSwitchButton extends View implements c_2 {
    private static final int ON_COLOR = 0xFF00A938;
    private static final int OFF_COLOR = 0xFFCCCCCC;
    private static final int WIDTH_DP = 50;
    private static final int HEIGHT_DP = 30;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    /** Thumb position, 0 left (off) to 1 right (on). */
    private float position;
    private ValueAnimator animator;
    private c_2.a callback;

    public FSwitchButton(Context context) {
        this(context, null);
    }

    public FSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public boolean a(boolean checked, boolean anim, boolean notifyCallback) {
        boolean changed = this.checked != checked;
        this.checked = checked;
        if (animator != null) animator.cancel();
        float target = checked ? 1f : 0f;
        if (anim && changed && isAttachedToWindow()) {
            animator = ValueAnimator.ofFloat(position, target);
            animator.setDuration(150);
            animator.addUpdateListener(animation -> {
                position = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            position = target;
            invalidate();
        }
        if (changed && notifyCallback && callback != null) callback.a(checked, this);
        return changed;
    }

    @Override
    public void setOnCheckedChangeCallback(c_2.a callback) {
        this.callback = callback;
    }

    /**
     * The current state (extra to the library's interface, for reading the switch).
     */
    public boolean isChecked() {
        return checked;
    }

    @Override
    public boolean performClick() {
        a(!checked, true, true);
        super.performClick();
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (WIDTH_DP * density), widthMeasureSpec),
                resolveSize((int) (HEIGHT_DP * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) return;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = height / 2f;
        track.set(left, top, left + width, top + height);
        paint.setColor(checked ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(track, radius, radius, paint);

        float inset = height * 0.1f;
        float thumbRadius = radius - inset;
        float startX = left + radius;
        float endX = left + width - radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(startX + (endX - startX) * position, top + radius, thumbRadius, paint);
    }
}
