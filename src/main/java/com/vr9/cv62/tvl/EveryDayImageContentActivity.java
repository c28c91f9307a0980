/*
 * Displays one image with a title and body text, all read from the launching intent's "src",
 * "title" and "text" extras. The back icon closes the screen unless the base class reports a fast
 * repeat click.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;

@SuppressLint("NonConstantResourceId")
public class EveryDayImageContentActivity extends BaseActivity {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.iv_src)
    public ImageView iv_src;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_text)
    public TextView tv_text;
    @Override
    public int getLayout() {
        return R.layout.activity_every_day_image_content;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        if(getIntent()!=null){
            // A missing "src" extra yields 0, which is passed to setImageResource unchanged.
            // Missing strings come back null and are set on the text views as they are.
            int res=getIntent().getIntExtra("src",0);
            String content=getIntent().getStringExtra("text");
            String title=getIntent().getStringExtra("title");
            iv_src.setImageResource(res);
            tv_title.setText(title);
            tv_text.setText(content);

        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // A tap is ignored when the base class's isFastClick reports it as too soon after the
        // previous one.
        if(!isFastClick())
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
            }
    }

}
