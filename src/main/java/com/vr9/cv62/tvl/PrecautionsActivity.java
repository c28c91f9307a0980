/*
 * Lists two notice entries and opens the matching screen for each. One click handler serves back
 * and both entries. The picture-with-text entry passes a drawable id plus resolved title and text.
 * The long entry passes a drawable id with its pixel size.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * The settings notice screen (注意事项): two entries, a picture with text and one long picture.
 */
@SuppressLint("NonConstantResourceId")
public class PrecautionsActivity extends BaseActivity {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @Override
    public int getLayout() {
        return R.layout.activity_precautions;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
    }

    @OnClick({R.id.iv_back, R.id.cl_notice_image, R.id.cl_notice_long})
    public void onViewClicked(View view) {
        // The isFastClick() check covers all three targets, back included, so when it returns true
        // nothing happens.
        if (!isFastClick())
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.cl_notice_image:
                    // The picture goes as a resource id. Title and text are resolved to strings
                    // here, so the target gets plain text.
                    Intent imageIntent = new Intent(this, EveryDayImageContentActivity.class);
                    imageIntent.putExtra("src", R.mipmap.ic_notice_image);
                    imageIntent.putExtra("title", getString(R.string.notice_image_title));
                    imageIntent.putExtra("text", getString(R.string.notice_image_text));
                    startActivity(imageIntent);
                    break;
                case R.id.cl_notice_long:
                    // width and height are the picture's pixel size, used for its aspect ratio.
                    Intent longIntent = new Intent(this, EveryDayLongActivity.class);
                    // 60 by 600 gives a width to height ratio of 1:10.
                    longIntent.putExtra("width", 60);
                    longIntent.putExtra("height", 600);
                    longIntent.putExtra("src", R.mipmap.ic_notice_long);
                    startActivity(longIntent);
                    break;
            }
    }
}
