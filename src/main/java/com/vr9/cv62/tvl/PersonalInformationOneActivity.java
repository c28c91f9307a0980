/*
 * First profile step, where the user picks a sex and a body weight. initView restores both from
 * preferences, builds the weight picker at the stored value, and shows the back button only when
 * the starting intent asks for it. A sex tap is saved at once, but the weight is saved as
 * UserWeight only on next, which opens PersonalInformationTwoActivity for a result. A result of
 * 101 ends this screen and, unless the canBack flag is stored, starts MainActivity as a new user.
 */
package com.vr9.cv62.tvl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.view.BitmapScrollPicker;
import com.vr9.cv62.tvl.view.ScrollPickerView;

import java.util.concurrent.CopyOnWriteArrayList;

public class PersonalInformationOneActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.iv_choose_man)
    public ImageView iv_choose_man;
    @BindView(R.id.iv_choose_woman)
    public ImageView iv_choose_woman;
    @BindView(R.id.iv_next)
    public ImageView iv_next;
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.pickerWeight)
    public BitmapScrollPicker pickerWeight;
    @BindView(R.id.tvWeight)
    public TextView tvWeight;

    /**
     * Weight in kilograms; it follows the picker and is saved only when next is tapped.
     */
    public float weight = 50.0f;

    @Override
    public int getLayout() {
        return R.layout.activity_personal_information_one;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        this.weight = PreferenceUtil.getFloat("UserWeight", 50.0f);
        // sex 1 (the default) shows the woman check and 2 shows the man check.
        if (PreferenceUtil.getInt("sex", 1) == 1) {
            this.iv_choose_man.setVisibility(View.INVISIBLE);
            this.iv_choose_woman.setVisibility(View.VISIBLE);
        } else {
            this.iv_choose_woman.setVisibility(View.INVISIBLE);
            this.iv_choose_man.setVisibility(View.VISIBLE);
        }
        setStatusHeight(this.iv_screen);
        initWeightPicker();
        this.tvWeight.setText(String.valueOf(this.weight));
        this.pickerWeight.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
            @Override
            public void onSelected(ScrollPickerView v, int position) {
            }

            @Override
            public void onSelected(int position) {
                // Each picker step is 0.1, starting at 30.0
                float weight = position / 10.0f + 30.0f;
                PersonalInformationOneActivity.this.tvWeight.setText(String.valueOf(weight));
                PersonalInformationOneActivity.this.weight = weight;
            }
        });
        // Only a launch that passes canBack=true shows the back button. The flag is also stored so
        // that onActivityResult skips opening MainActivity. This file only ever writes true to it,
        // so once set it stays set.
        if (getIntent() != null && getIntent().getBooleanExtra("canBack", false)) {
            PreferenceUtil.put("canBack", true);
            this.iv_back.setVisibility(View.VISIBLE);
        }
        addScaleTouch(this.iv_next);
    }

    public final void initWeightPicker() {
        CopyOnWriteArrayList<Bitmap> weightList = new CopyOnWriteArrayList<>();
        // 2000 identical bitmaps give positions 0 to 1999, one for each 0.1 kg starting at 30.0.
        for (int i = 0; i < 2000; i++) {
            weightList.add(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_bule));
        }
        this.pickerWeight.setData(weightList);
        // This is the listener's formula run backwards: the default 50.0 gives (50 - 30) * 10 =
        // position 200, and the int cast truncates any remainder.
        this.pickerWeight.setSelectedPosition((int) ((this.weight - 30.0f) * 10.0f));
    }

    @OnClick({R.id.iv_woman, R.id.iv_man, R.id.iv_back, R.id.iv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                return;
            case R.id.iv_man:
                this.iv_choose_woman.setVisibility(View.INVISIBLE);
                this.iv_choose_man.setVisibility(View.VISIBLE);
                PreferenceUtil.put("sex", 2);
                return;
            case R.id.iv_next:
                if (!isFastClick()) {
                    // The weight is saved before the next screen starts, because
                    // PersonalInformationFourActivity reads UserWeight to compute its default
                    // water goal.
                    PreferenceUtil.put("UserWeight", this.weight);
                    startActivityForResult(new Intent(this, PersonalInformationTwoActivity.class), 0);
                    return;
                }
                return;
            case R.id.iv_woman:
                this.iv_choose_man.setVisibility(View.INVISIBLE);
                this.iv_choose_woman.setVisibility(View.VISIBLE);
                PreferenceUtil.put("sex", 1);
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 101, which the later steps set when the flow is done, closes this screen;
        // any other result, such as a plain back, leaves it open.
        if (resultCode == 101) {
            finish();
            // Without the stored canBack flag, MainActivity is started with isNewUser=true after
            // this screen finishes.
            if (!PreferenceUtil.getBoolean("canBack", false)) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("isNewUser", true);
                startActivity(intent);
            }
        }
    }
}
