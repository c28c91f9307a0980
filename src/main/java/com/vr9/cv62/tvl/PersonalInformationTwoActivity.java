package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Step two of the flow: a short note before the activity level is chosen in step three.
 */
public class PersonalInformationTwoActivity extends BaseActivity {
    @BindView(R.id.iv_next)
    public ImageView iv_next;
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @Override
    public int getLayout() {
        return R.layout.activity_personal_information_two;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(this.iv_screen);
        addScaleTouch(this.iv_next);
    }

    @OnClick({R.id.iv_back, R.id.iv_next})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_next && !isFastClick()) {
            // Only the result code matters on return
            startActivityForResult(new Intent(this, PersonalInformationThreeActivity.class), 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes 101 back so that step one closes too.
        if (resultCode == 101) {
            setResult(101);
            finish();
        }
    }
}
