/*
 * Runs the home drinking screen: a tap on the activity's water button opens a cup-size picker, and
 * the next tap logs that amount. Each logged drink adds to the stored daily total under
 * "haveDrink". updateWaterLevel then redraws the water column and plant stage. While the
 * "drinkFinish" flag is unset and the total has reached the stored goal, it also grows the current
 * plant record and shows a reward dialog. After that, recordDrink appends the time and amount to
 * the day's DrinkRecord. Preferences carry this state between calls, and refreshVoiceIcon reloads
 * it whenever the fragment is created or shown again.
 */
package com.vr9.cv62.tvl.fragment;

import android.Manifest;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.MapActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.bean.DrinkRecord;
import com.vr9.cv62.tvl.bean.PlantMap;

import app.dialog.AppMediaUtils;
import app.dialog.DialogUtil;

import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

import org.litepal.crud.DataSupport;

/**
 * 首页喝水页面
 */
@SuppressLint("NonConstantResourceId")
public class WaterFragment extends BaseFragment {

    @BindView(R.id.iv_container)
    public ConstraintLayout iv_container;
    @BindView(R.id.iv_water_bottom)
    public ImageView iv_water_bottom;
    @BindView(R.id.iv_water_full)
    public ImageView iv_water_full;
    @BindView(R.id.iv_water_height)
    public ImageView iv_water_height;
    @BindView(R.id.iv_plant)
    public ImageView iv_plant;
    @BindView(R.id.seekbar)
    public SeekBar seekbar;

    @BindView(R.id.cl_all)
    public ConstraintLayout cl_all;
    @BindView(R.id.iv_voice)
    public ImageView iv_voice;
    @BindView(R.id.iv_map)
    public ImageView iv_map;
    @BindView(R.id.iv_title)
    public ImageView iv_title;
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.iv_share)
    public ImageView iv_share;
    /**
     * True while the cup-size picker is open. The water button's click and touch handlers read it
     * to decide whether a tap opens the picker or logs a drink.
     */
    public boolean pressing;
    /**
     * The water button and its image belong to the hosting MainActivity rather than this
     * fragment's layout, so they are looked up on the activity in onAttach and again in
     * finishCreateView.
     */
    public ConstraintLayout waterButton;
    public ImageView waterImage;
    /**
     * Millilitres logged per drink. The seek bar, cut and add buttons keep it between 20 and 200
     * in steps of 10.
     */
    public int cupAmount = 100;
    public int drankToday;
    /**
     * Replaced with the stored "drinkSum" value on every updateWaterLevel; recordDrink compares
     * the day's total against it.
     */
    public int dailyGoal = 2000;

    @BindView(R.id.cl_drink_dialog)
    public ConstraintLayout cl_drink_dialog;
    @BindView(R.id.tv_drink_num)
    public TextView tv_drink_num;
    /**
     * plantId, rewardAmount and plantName are filled by savePlantProgress just before the finish
     * dialog reads rewardAmount and plantName.
     */
    public int plantId;
    public int rewardAmount;
    public String plantName;

    @BindView(R.id.iv_cat_dialog)
    public ConstraintLayout iv_cat_dialog;
    @BindView(R.id.tv_cat)
    public TextView tv_cat;
    public String[] permissions;
    //TVwater num
    @BindView(R.id.tv_water)
    public TextView tv_water;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_water;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void finishCreateView(Bundle state) {
        //沉浸式
        setStatusHeight(iv_screen);
        // Fallback lookup in case onAttach ran with an activity that was not a MainActivity cast,
        // so both views are set before listeners are attached below.
        if (waterButton == null) {
            if (requireActivity() instanceof MainActivity) {
                waterButton = requireActivity().findViewById(R.id.cl_water_btn);
                waterImage = requireActivity().findViewById(R.id.iv_water);
            }
        }
        //按钮缩放
        addScaleTouch(waterButton);
        addScaleTouch(iv_map);
        addScaleTouch(iv_voice);
        addScaleTouch(iv_share);
        //音乐状态更新
        refreshVoiceIcon();

        //喝水
        waterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap lands here with pressing false and only opens the picker. The
                // drink itself is logged by the touch listener on the following tap, when pressing
                // is already true.
                if (isFastClick()) return;
                //准备喝水
                if (!pressing) {
                    //显示选择
                    showView(cl_drink_dialog);
                    //变化状态
                    waterImage.setImageResource(R.mipmap.ic_water_2);
                    //设为按压
                    pressing = true;
                }
            }
        });

        waterButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touch events only move the image while the picker is open. ACTION_DOWN shifts it
                // 5 dp down and ACTION_UP shifts it back, so the pair nets to zero.
                if (pressing) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            waterImage.setY(waterImage.getY() + SizeUtils.dp2px(5.0F));
                            break;
                        case MotionEvent.ACTION_UP:
                            waterImage.setY(waterImage.getY() - SizeUtils.dp2px(5.0F));
                            // pressing stays true for these 400 ms, so taps in between do not
                            // reopen the picker; their tasks find it false and record nothing.
                            // haveDrink must be saved before updateWaterLevel,
                            // which reads it back. updateWaterLevel must run before recordDrink,
                            // which uses the dailyGoal it loads.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!pressing) return;
                                    //隐藏选择
                                    hideView(cl_drink_dialog);
                                    //变化状态
                                    waterImage.setImageResource(R.mipmap.ic_water_1);
                                    //状态恢复
                                    pressing = false;
                                    //计算累计
                                    PreferenceUtil.put("haveDrink", PreferenceUtil.getInt("haveDrink", 0) + cupAmount);
                                    //更新水位
                                    updateWaterLevel();
                                    //记录
                                    recordDrink();
                                }
                            }, 400);
                            break;
                    }
                }

                // Returning false lets the button's own click handling still run, which is how the
                // click listener above receives the first tap.
                return false;
            }
        });


        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps seek bar position to millilitres: position 0 gives 20 ml, 5 gives 70 ml and
                // 18 gives 200 ml, matching the 20 and 200 limits of the cut and add buttons.
                cupAmount = progress * 10 + 20;
                tv_drink_num.setText(cupAmount + "ml");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    //更新水位
    public final void updateWaterLevel() {
        // Reloads goal and total from preferences each time, so changes made elsewhere are picked
        // up whenever this runs.
        dailyGoal = PreferenceUtil.getInt("drinkSum", 2000);
        //获取目前喝水进度
        drankToday = PreferenceUtil.getInt("haveDrink", 0);
        //更新喝水进度
        tv_water.setText(drankToday+"ml");
        //如果超出进度设置成进度
        if (drankToday >= dailyGoal) {
            // The label was already set from the unclamped total, so 2300 ml against a 2000 ml
            // goal still reads 2300ml, while drankToday becomes 2000 and progress stops at 1.
            drankToday = dailyGoal;
            //植物成长
            if (!PreferenceUtil.getBoolean("drinkFinish", false)) {
                // savePlantProgress must run first because it sets rewardAmount and plantName,
                // which the dialog shows. Setting the flag afterwards keeps later calls from
                // granting the reward again while it stays true.
                savePlantProgress();
                DialogUtil.showFinishDialog(requireContext(), rewardAmount, plantName);
                PreferenceUtil.put("drinkFinish",true);
            }
        }
        //计算进度
        Float progress = drankToday * 1.0f / dailyGoal;
        // Chooses the water image by fraction of the goal: nothing at 0, only the bottom piece
        // below 0.075, the full image at 1, and otherwise the resizable column.
        if (progress == 0) {
            iv_water_bottom.setVisibility(View.GONE);
            iv_water_height.setVisibility(View.GONE);
            iv_water_full.setVisibility(View.GONE);
        } else if (progress < 0.075) {
            iv_water_bottom.setVisibility(View.VISIBLE);
            iv_water_full.setVisibility(View.GONE);
            iv_water_height.setVisibility(View.GONE);
        } else if (progress >= 1) {
            iv_water_full.setVisibility(View.VISIBLE);
        } else {
            iv_water_height.setVisibility(View.VISIBLE);
            iv_water_bottom.setVisibility(View.GONE);
            iv_water_full.setVisibility(View.GONE);
        }

        //更新植物
        updatePlant(progress);

        //计算水高度
        int width = iv_water_height.getWidth();
        // Column height is the container height minus 50 dp, scaled by progress. With a 600 px
        // container and 50 dp equal to 150 px, half the goal gives (600 − 150) × 0.5 = 225 px.
        int height = (int) ((iv_container.getHeight() - SizeUtils.dp2px(50.0F)) * progress);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_water_height.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;

        iv_water_height.setLayoutParams(layoutParams);
    }

    //每种植物有四张连续的成长图片
    public final void updatePlant(Float progress) {
        // Picks one of four growth stages by progress bands of [0, 0.3), [0.3, 0.6), [0.6, 1) and
        // 1, and hides the plant at 0.
        plantId = PreferenceUtil.getInt("plantId", 0);
        if (progress == 0) {
            iv_plant.setVisibility(View.GONE);
        } else if (progress > 0 && progress < 0.3) {
            iv_plant.setVisibility(View.VISIBLE);
            // The image id is computed as plantId × 4 plus the stage, counted from ic_plant_0_0.
            // This relies on each plant's four images having consecutive resource ids. For
            // example, plantId 2 at progress 0.45 gives ic_plant_0_0 + 9.
            iv_plant.setImageResource(plantId * 4 + R.mipmap.ic_plant_0_0);
        } else if (progress >= 0.3 && progress < 0.6) {
            iv_plant.setVisibility(View.VISIBLE);

            iv_plant.setImageResource(plantId * 4 + R.mipmap.ic_plant_0_0 + 1);
        } else if (progress >= 0.6 && progress < 1) {
            iv_plant.setVisibility(View.VISIBLE);

            iv_plant.setImageResource(plantId * 4 + R.mipmap.ic_plant_0_0 + 2);
        } else {
            iv_plant.setVisibility(View.VISIBLE);
            iv_plant.setImageResource(plantId * 4 + R.mipmap.ic_plant_0_0 + 3);
        }
    }

    /**
     * Caches the activity's water button and image as soon as the fragment is attached to a
     * MainActivity.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            waterButton = ((MainActivity) context).findViewById(R.id.cl_water_btn);
            waterImage = ((MainActivity) context).findViewById(R.id.iv_water);
        }
    }

    /**
     * Plays a 500 ms zoom-out and sets the view to GONE only when the animation ends, so the view
     * stays visible while it shrinks.
     */
    public final void hideView(View view) {
        YoYo.with(Techniques.ZoomOut)
                .duration(500)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }

                }).playOn(view);
    }

    /**
     * Counterpart of hideView: the view becomes VISIBLE when the zoom-in starts, so the animation
     * is seen from its first frame.
     */
    public final void showView(View view) {
        YoYo.with(Techniques.ZoomIn)
                .duration(500)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }

                }).playOn(view);
    }

    /**
     * Dispatches the side buttons by view id. The cut and add steppers skip the fast-click check
     * so that repeated taps all count.
     */
    @OnClick({R.id.iv_cut, R.id.iv_add, R.id.iv_map, R.id.iv_voice, R.id.iv_share, R.id.iv_cat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cat:
                if (isFastClick()) return;
                AppMediaUtils.playSound();
                showRandomTip();
                // The tip bubble is shown with a fresh random text and hidden again after 3
                // seconds.
                showView(iv_cat_dialog);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideView(iv_cat_dialog);
                    }
                }, 3000);
                break;
            case R.id.iv_cut:
                // Stops at the 20 ml floor before changing anything, so the label and seek bar are
                // never moved below it.
                if (cupAmount <= 20) return;
                cupAmount -= 10;
                tv_drink_num.setText(cupAmount + "ml");
                // setProgress runs onProgressChanged, which sets cupAmount again from the new
                // position using the same formula, keeping the two in step.
                seekbar.setProgress(seekbar.getProgress() - 1);
                break;
            case R.id.iv_add:
                // Stops at the 200 ml ceiling, mirroring the cut button.
                if (cupAmount >= 200) return;
                cupAmount += 10;
                tv_drink_num.setText(cupAmount + "ml");
                seekbar.setProgress(seekbar.getProgress() + 1);
                break;
            case R.id.iv_voice:
                if (isFastClick()) return;
                toggleMusic();
                break;
            case R.id.iv_map:
                if (isFastClick()) return;
                startActivity(new Intent(requireContext(), MapActivity.class));
                break;
            case R.id.iv_share:
                if (isFastClick()) return;
                // Storage permissions are requested through DialogUtil with an explanatory tip.
                // The screenshot is taken only if the callback reports success; otherwise a toast
                // points the user to system settings.
                permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                DialogUtil.requestPermissionWithTip(requireContext(), "DrinkStorage", 1033, "存储权限:需要存储权限来保存及分享图片", permissions, new DialogUtil.ResultCallback() {
                    @Override
                    public void onResult(boolean result) {
                        if (result) {
                            shareScreenshot();
                        } else {
                            AppMediaUtils.showToast(requireContext(), "请到设置-应用-权限管理中开启存储权限");
                        }
                    }
                });
                break;
        }
    }

    //切换音乐播放
    public final void toggleMusic() {
        // Flips the stored "musicOpen" flag, which defaults to on. Turning it off stops background
        // music and releases sound effects; turning it on starts the music and loads the sounds
        // again.
        boolean musicOpen = PreferenceUtil.getBoolean("musicOpen", true);

        if (musicOpen) {
            // 关闭音乐
            iv_voice.setImageResource(R.mipmap.ic_voice_close);
            PreferenceUtil.put("musicOpen", false);
            // 停止背景音乐
            AppMediaUtils.stopBackgroundMusic(requireContext());
            // 释放音效
            AppMediaUtils.releaseSounds();
        } else {
            // 开启音乐
            iv_voice.setImageResource(R.mipmap.ic_voice_open);
            PreferenceUtil.put("musicOpen", true);
            // 播放背景音乐
            AppMediaUtils.playBackgroundMusic(requireContext());
            // 初始化音效
            AppMediaUtils.initSounds(requireContext());
        }
    }



    /**
     * Hides the controls and water column before capturing cl_all, so the image shows only what
     * remains visible. The capture is synchronous, so it finishes before anything is restored.
     */
    public final void shareScreenshot() {
        // 显示加载对话框
        AppMediaUtils.showLoadingDialog(requireContext(), "图片生成中");
        // 隐藏不需要截屏的元素
        iv_container.setVisibility(View.INVISIBLE);
        iv_title.setVisibility(View.INVISIBLE);
        tv_water.setVisibility(View.INVISIBLE);
        iv_voice.setVisibility(View.INVISIBLE);
        iv_map.setVisibility(View.INVISIBLE);
        iv_share.setVisibility(View.INVISIBLE);

        // 截屏 (on the main thread, which owns the views)
        final Bitmap screenshot = ImageUtils.view2Bitmap(cl_all);
        // The restore and share steps go through ThreadUtils.runOnUiThread because views and
        // dialogs may only be touched on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 在主线程中更新UI
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 关闭加载对话框
                        AppMediaUtils.dismissLoadingDialog();
                        // 恢复隐藏的元素
                        iv_container.setVisibility(View.VISIBLE);
                        iv_title.setVisibility(View.VISIBLE);
                        tv_water.setVisibility(View.VISIBLE);
                        iv_voice.setVisibility(View.VISIBLE);
                        iv_map.setVisibility(View.VISIBLE);
                        iv_share.setVisibility(View.VISIBLE);

                        // 显示分享对话框
                        DialogUtil.showShareDialog(requireContext(), screenshot);
                    }
                });
            }
        }).start();
    }

    //植物保存 分发奖励
    public final void savePlantProgress() {
        // The plant record id is plantId + 1. Each completed day adds 1 to its time count and a
        // random harvest to its num.
        plantId = PreferenceUtil.getInt("plantId", 0);
        PlantMap plantMap = DataSupport.find(PlantMap.class, plantId + 1);
        int num = plantMap.getNum();
        int time = plantMap.getTime();
        time += 1;
        // nextInt(9) returns 0 to 8, so the reward is 1 to 9 items.
        rewardAmount = new Random().nextInt(9) + 1;
        plantMap.setNum(rewardAmount + num);
        plantMap.setTime(time);
        plantName = AppMediaUtils.getFruitName(plantId);
        // A stored name is kept if present; only a null or empty name is filled from getFruitName.
        if (plantMap.getName() == null || plantMap.getName().equals("")) {
            plantMap.setName(plantName);
        }
        plantMap.update(plantId + 1);
    }

    /**
     * nextInt(8) yields 0 to 7, and each of those values has its own case, so a tip is always set.
     */
    public final void showRandomTip() {
        switch (new Random().nextInt(8)) {
            case 0:
                tv_cat.setText("喝水时间到！");
                break;
            case 1:
                tv_cat.setText("喵～别打扰我睡觉～");
                break;
            case 2:
                tv_cat.setText("沙漠干燥，要多喝水～");
                break;
            case 3:
                tv_cat.setText("咕咕咕，喝一大口水～");
                break;
            case 4:
                tv_cat.setText("不要一次喝太多喔～");
                break;
            case 5:
                tv_cat.setText("多喝水来收获植物吧～");
                break;
            case 6:
                tv_cat.setText("今天种的是什么呀？");
                break;
            case 7:
                tv_cat.setText("试试在沙漠种出万物吧");
                break;
        }
    }

    /**
     * Adds the current drink to the stored record for the current "dayId", marks the day finished
     * once its total reaches dailyGoal, and appends the time and amount.
     */
    public final void recordDrink() {
        Calendar calendar = Calendar.getInstance();
        // Hour and minute are read in the GMT+8 zone regardless of the device zone. For example,
        // 9:05 in that zone becomes "09:05".
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        //记录当前小时和分钟
        String strHours = formatTwoDigits(hours);
        String strMinutes = formatTwoDigits(minutes);
        String timeString = strHours + ":" + strMinutes;

        long id = PreferenceUtil.getInt("dayId", 0);
        DrinkRecord drinkRecord = DataSupport.find(DrinkRecord.class, id);
        drinkRecord.setDrinkSum(drinkRecord.getDrinkSum() + cupAmount);
        if(drinkRecord.getDrinkSum()>=dailyGoal){
            Log.e("hdsiuwhuid","111111");
            drinkRecord.setHaveFinish(true);
        }
        // drinkTime and drinkNum grow together, so the same index in both lists describes one
        // drink.
        List<String> drinkTime = drinkRecord.getDrinkTime();
        drinkTime.add(timeString);

        List<Integer> drinkNum = drinkRecord.getDrinkNum();
        drinkNum.add(cupAmount);
        drinkRecord.setDrinkTime(drinkTime);
        drinkRecord.setDrinkNum(drinkNum);
        drinkRecord.update(id);
    }

    /**
     * Left-pads single digits with a zero: 7 gives "07", while 10 and above are returned
     * unchanged.
     */
    public final String formatTwoDigits(int number) {
        if (number < 10) {
            return "0" + number;
        } else {
            return "" + number;
        }
    }

    /**
     * Syncs the voice icon with the stored music flag, then schedules a water-level redraw.
     */
    public final void refreshVoiceIcon() {
        boolean musicOpen = PreferenceUtil.getBoolean("musicOpen", true);
        if (musicOpen) {
            iv_voice.setImageResource(R.mipmap.ic_voice_open);
        } else {
            iv_voice.setImageResource(R.mipmap.ic_voice_close);
        }
        //延时更新水位
        iv_container.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateWaterLevel();
            }
        }, 500);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // When the fragment is shown again after being hidden, the icon and water level are
        // refreshed from preferences, so updates made while it was hidden appear.
        if (!hidden) {
            refreshVoiceIcon();

        }

    }
}
