/*
 * Final profile step, where the user sets a daily water goal in milliliters. initData derives a
 * default goal from the stored weight and fills the labels, then initWaterPicker builds the picker
 * and scrolls it to that goal. Each later picker selection rewrites the goal and the same labels.
 * Next stores the goal as drinkSum and finishes with result 101, while back only finishes.
 */
package com.vr9.cv62.tvl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.view.BitmapScrollPicker;
import com.vr9.cv62.tvl.view.ScrollPickerView;

import java.util.concurrent.CopyOnWriteArrayList;

public class PersonalInformationFourActivity extends BaseActivity {
    @BindView(R.id.iv_next)
    public ImageView iv_next;
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.pickerWater)
    public BitmapScrollPicker pickerWater;

    @BindView(R.id.tv_drink_num)
    public TextView tv_drink_num;

    @BindView(R.id.tv_tip)
    public TextView tv_tip;

    @BindView(R.id.tv_tip_2)
    public TextView tv_tip_2;
    @BindView(R.id.tvWater)
    public TextView tvWater;

    public int waterGoal = 2000;

    @Override
    public int getLayout() {
        return R.layout.activity_personal_information_four;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(this.iv_screen);
        addScaleTouch(this.iv_next);
        // initData must run before initWaterPicker, because the picker turns waterGoal into its
        // starting position.
        initData();
        initWaterPicker();
        this.pickerWater.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
            @Override
            public void onSelected(ScrollPickerView v, int position) {
            }

            @Override
            public void onSelected(int position) {
                // Each picker step is 20 ml, starting at 600 ml
                int goal = (position * 20) + 600;
                PersonalInformationFourActivity.this.tvWater.setText(String.valueOf(goal));
                PersonalInformationFourActivity.this.tv_drink_num.setText(goal + " ml");
                PersonalInformationFourActivity.this.tv_tip.setText("您的每日喝水目标：" + goal + "ml");
                PersonalInformationFourActivity.this.waterGoal = goal;
            }
        });
    }

    public final void initWaterPicker() {
        CopyOnWriteArrayList<Bitmap> waterList = new CopyOnWriteArrayList<>();
        // 221 identical bitmaps give positions 0 to 220, which match goals of 600 to 5000 ml in 20
        // ml steps.
        for (int i = 0; i < 221; i++) {
            waterList.add(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_bule));
        }
        this.pickerWater.setData(waterList);
        // This is the listener's formula run backwards: a 2000 ml goal gives (2000 - 600) / 20 =
        // position 70.
        this.pickerWater.setSelectedPosition((this.waterGoal - 600) / 20);
    }

    public final void initData() {
        // Default goal: 40 ml per kg of body weight, rounded down to 20 ml, capped at 5000 ml
        int steps = (int) ((PreferenceUtil.getFloat("UserWeight", 50.0f) * 40.0f) / 20.0f);
        this.waterGoal = steps * 20;
        // A weight above 125 kg gives more than 250 steps, and the goal is then pinned to 5000 ml,
        // the picker's last position.
        if (steps > 250) {
            this.waterGoal = 5000;
        }
        // defaultWater is written on every visit, while drinkSum is written only when next is
        // tapped.
        PreferenceUtil.put("defaultWater", this.waterGoal);
        this.tvWater.setText(this.waterGoal + "");
        this.tv_drink_num.setText(this.waterGoal + " ml");
        this.tv_tip.setText("您的每日喝水目标：" + this.waterGoal + "ml");
        this.tv_tip_2.setText("*建议您每天至少饮水" + this.waterGoal + "ml\n可根据个人喜好在上方滑动调整");
    }

    @OnClick({R.id.iv_back, R.id.iv_next})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_next && !isFastClick()) {
            PreferenceUtil.put("drinkSum", this.waterGoal);
            backtoMain();
        }
    }

    public final void backtoMain() {
        // PersonalInformationThreeActivity treats result 101 as completion and closes in turn.
        setResult(101);
        finish();
    }
}
