package com.sd.lib.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the FSwitchButton on/off switch: a rounded track (green when on, grey when off)
 * with a white thumb at the right (on) or left (off). A click toggles it and notifies the
 * callback. Starts off.
 */
public class FSwitchButton extends View implements SwitchButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private OnCheckedChangeCallback callback;

    public FSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public boolean setChecked(boolean checked, boolean anim, boolean notifyCallback) {
        boolean changed = this.checked != checked;
        this.checked = checked;
        invalidate();
        if (changed && notifyCallback && callback != null) callback.onCheckedChanged(checked, this);
        return changed;
    }

    @Override
    public void setOnCheckedChangeCallback(OnCheckedChangeCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean performClick() {
        setChecked(!checked, true, true);
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        paint.setColor(checked ? 0xFF00A938 : 0xFFCCCCCC);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(checked ? getWidth() - radius : radius, radius, radius * 0.8f, paint);
    }
}
