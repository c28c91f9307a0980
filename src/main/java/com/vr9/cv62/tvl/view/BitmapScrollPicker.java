/*
 * Concrete ruler picker whose items are bitmaps. Scrolling, selection and the centre mark come
 * from ScrollPickerView; drawItem only paints each tick.
 */
package com.vr9.cv62.tvl.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import java.util.List;

/**
 * The ruler picker with a bitmap (a tick) per item.
 */
public class BitmapScrollPicker extends ScrollPickerView<Bitmap> {

    public BitmapScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void drawItem(Canvas canvas, List<Bitmap> data, int position, float x, float centreY) {
        Bitmap bitmap = data.get(position);
        // A null entry draws nothing but keeps its slot, so later items stay in place.
        if (bitmap == null) return;
        // Centres the bitmap on (x, centreY): a 20 px wide bitmap at x = 100 starts at left 90.
        canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, centreY - bitmap.getHeight() / 2f, null);
    }
}
