/*
 * Shows one stored day's drinks: the date from the extras, the day's total, and one text row per
 * drink, added to a list layout at runtime. The record is looked up by its index in the full
 * DrinkRecord list. That index only matches if the list order is the same as when the calendar
 * chose it.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.DrinkRecord;

import java.util.List;

import org.litepal.LitePal;

/**
 * One day's drinks, opened from the calendar. "id" is the record's position in
 * LitePal.findAll(DrinkRecord.class), the list CalendarFragment searched.
 */
@SuppressLint("NonConstantResourceId")
public class TheDayDrinkActivity extends BaseActivity {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.tv_date)
    public TextView tv_date;
    @BindView(R.id.tv_drink_sum)
    public TextView tv_drink_sum;
    @BindView(R.id.ll_drink_list)
    public LinearLayout ll_drink_list;

    @Override
    public int getLayout() {
        return R.layout.activity_the_day_drink;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        // A missing extra defaults to 0. For "id" that selects the first record.
        int year = getIntent().getIntExtra("year", 0);
        int month = getIntent().getIntExtra("month", 0);
        int day = getIntent().getIntExtra("day", 0);
        int id = getIntent().getIntExtra("id", 0);
        tv_date.setText(year + "年" + month + "月" + day + "日");

        // This loads every DrinkRecord to pick one. id must be a valid index into that list, or
        // get() throws.
        DrinkRecord record = LitePal.findAll(DrinkRecord.class).get(id);
        tv_drink_sum.setText("共喝水 " + record.getDrinkSum() + " ml");
        // Index 0 of both lists is MainActivity's placeholder, not a drink.
        List<String> times = record.getDrinkTime();
        // nums must be at least as long as times, since the loop indexes both with the same i.
        List<Integer> nums = record.getDrinkNum();
        // Starting at 1 skips the placeholder. For example, times ["p", "08:00", "12:30"] with
        // nums [0, 200, 300] gives the rows "08:00    200ml" and "12:30    300ml".
        for (int i = 1; i < times.size(); i++) {
            addRow(times.get(i) + "    " + nums.get(i) + "ml");
        }
        // When only the placeholder is left, one note row shows that there were no drinks. An
        // empty list adds no row at all.
        if (times.size() == 1) addRow("这天还没有喝水记录");
    }

    public final void addRow(String text) {
        TextView row = new TextView(this);
        row.setText(text);
        row.setTextSize(16);
        row.setTextColor(0xFF333333);
        // Converts 12dp to pixels. At density 2.0 that is 24 px on every side, and the cast drops
        // any fraction.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        ll_drink_list.addView(row);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
