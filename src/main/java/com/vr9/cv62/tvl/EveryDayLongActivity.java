/*
 * Shows a single, possibly very tall image whose width, height and drawable id arrive as intent
 * extras. initView reads them and hands them to setImageWithRatio, which sets the view's
 * ConstraintLayout dimension ratio to width:height and chooses how to load the image. Below
 * Android 8.0, images more than five times taller than wide are decoded to a bitmap and scaled
 * down so their height fits the limit from getMaxBitmapSize. Every other case sets the resource
 * directly.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;

import app.dialog.AppMediaUtils;

@SuppressLint("NonConstantResourceId")
public class EveryDayLongActivity extends BaseActivity {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.iv_src)
    public ImageView iv_src;

    public final void setImageWithRatio(int width, int height, int src) {
        // 获取ConstraintLayout.LayoutParams对象
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_src.getLayoutParams();

        // 计算宽高比
        String ratio = width + ":" + height;

        // 设置宽高比
        layoutParams.dimensionRatio = ratio;

        // 如果图片高宽比大于5:1
        if ((height / width) > 5) {

            // Reached only when the truncated height/width exceeds 5: 1000x5500 gives 5 and skips
            // this branch, while 1000x6000 gives 6. From Android 8.0 the resource is still set
            // directly, and older versions take the scaling path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                iv_src.setImageResource(src);
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), src);

                int maxTextureSize = getMaxBitmapSize();

                Bitmap cutBitmap = null;

                    // 原始图片宽高
                    int originalWidth = bitmap.getWidth();
                    int originalHeight = bitmap.getHeight();

                    // 按照最大尺寸进行缩放
                    if (originalHeight > maxTextureSize) {
                        // Keeps the aspect ratio while capping the height. A 1080x20000 bitmap
                        // with a 4096 limit becomes 1080*4096/20000 = 221 wide by 4096 high.
                        // Multiplying before dividing avoids truncating the width to 0.
                        int newWidth = originalWidth * maxTextureSize / originalHeight;
                        int newHeight = maxTextureSize;
                       cutBitmap = AppMediaUtils.scaleBitmap(bitmap, newWidth, newHeight);
                    }else {
                        cutBitmap = bitmap;
                    }

                iv_src.setImageBitmap(cutBitmap);
            }
        } else {
            iv_src.setImageResource(src);
        }

        // 设置LayoutParams
        iv_src.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_every_day_long;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        if (getIntent() != null) {
            int width = getIntent().getIntExtra("width", 0);
            int height = getIntent().getIntExtra("height", 0);
            int src = getIntent().getIntExtra("src", 0);
            setImageWithRatio(width, height, src);

        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (!isFastClick())
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
            }
    }

    public final int getMaxBitmapSize() {
        int maxSize = 0;
        // From Android 7.0 the limit comes from the EGL query, and earlier versions use the other
        // AppMediaUtils helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            maxSize = AppMediaUtils.queryMaxTextureSizeEgl();
        } else {
            maxSize = AppMediaUtils.getMaxTextureSize();
        }

        // A result of 0 is treated as unknown and replaced by 4096, so the scaling step in
        // setImageWithRatio always has a positive limit.
        if(maxSize==0){
            maxSize = 4096;
        }
        return maxSize;
    }

}
