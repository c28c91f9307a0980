package com.vr9.cv62.tvl.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal ruler: item i sits at centre + i * itemSpacing - offset, and the item under the
 * centre mark is the selected one. Dragging left moves to higher positions; on release it settles
 * at once on the nearest item.
 */
public abstract class ScrollPickerView<T> extends View {
    public List<T> data = new ArrayList<>();
    /**
     * Distance between two items in px (12dp).
     */
    public float itemSpacing;
    /**
     * Scroll distance in px; position p is centred when offset == p * itemSpacing.
     */
    public float offset;
    public int selectedPosition;
    public OnSelectedListener listener;
    public float lastX;
    public Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScrollPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemSpacing = 12 * density;
        markPaint.setColor(Color.parseColor("#1E6EE6"));
        markPaint.setStrokeWidth(2 * density);
    }

    /**
     * Draws one item centred at x.
     */
    public abstract void drawItem(Canvas canvas, List<T> data, int position, float x, float centreY);

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        setSelectedPosition(selectedPosition);
    }

    /**
     * Moves to the position (clamped to the data) without calling the listener.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = Math.max(0, Math.min(position, data.size() - 1));
        offset = selectedPosition * itemSpacing;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centreX = getWidth() / 2f;
        float centreY = getHeight() / 2f;
        if (!data.isEmpty()) {
            // Only the items within the width (plus a margin of two) are drawn
            int first = Math.max(0, (int) Math.floor((offset - centreX) / itemSpacing) - 2);
            int last = Math.min(data.size() - 1, (int) Math.ceil((offset + centreX) / itemSpacing) + 2);
            for (int i = first; i <= last; i++) {
                drawItem(canvas, data, i, centreX + i * itemSpacing - offset, centreY);
            }
        }
        // 中间的标记线
        canvas.drawLine(centreX, 0, centreX, getHeight(), markPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // Keeps a scrolling parent from taking the drag
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveBy(lastX - event.getX());
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                moveBy(lastX - event.getX());
                settle();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Items follow the finger; the offset stays between the first and the last item.
     */
    public void moveBy(float dx) {
        float max = Math.max(0, data.size() - 1) * itemSpacing;
        offset = Math.max(0, Math.min(offset + dx, max));
        invalidate();
    }

    /**
     * Snaps to the item nearest the centre mark and reports it.
     */
    public void settle() {
        if (data.isEmpty()) return;
        setSelectedPosition(Math.round(offset / itemSpacing));
        if (listener != null) {
            listener.onSelected(this, selectedPosition);
            listener.onSelected(selectedPosition);
        }
    }

    public interface OnSelectedListener {
        void onSelected(ScrollPickerView view, int position);

        void onSelected(int position);
    }
}
