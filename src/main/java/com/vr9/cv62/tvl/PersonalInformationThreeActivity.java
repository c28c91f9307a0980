/*
 * Third profile step, where the user picks one of four options, shown by a check mark over the
 * chosen one. The choice is stored under information_3 as a number from 1 to 4 as soon as it is
 * tapped, and it is restored on the next visit with 1 as the default. Next opens
 * PersonalInformationFourActivity for a result, and a result of 101 is passed up with setResult
 * before this screen finishes.
 */
package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;

public class PersonalInformationThreeActivity extends BaseActivity {
    @BindView(R.id.iv_choose_move_1)
    public ImageView iv_choose_move_1;
    @BindView(R.id.iv_choose_move_2)
    public ImageView iv_choose_move_2;
    @BindView(R.id.iv_choose_move_3)
    public ImageView iv_choose_move_3;
    @BindView(R.id.iv_choose_move_4)
    public ImageView iv_choose_move_4;
    @BindView(R.id.iv_next)
    public ImageView iv_next;
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @Override
    public int getLayout() {
        return R.layout.activity_personal_information_three;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(this.iv_screen);
        addScaleTouch(this.iv_next);
        // Restores the stored choice; the default of 1 marks the first option when nothing has
        // been saved yet.
        updateMoveSelection(PreferenceUtil.getInt("information_3", 1));
    }

    // Shows the check mark only for the selected option (1-4)
    public final void updateMoveSelection(int selection) {
        // A value outside 1 to 4 matches no branch and leaves all four marks as they were.
        if (selection == 1) {
            this.iv_choose_move_1.setVisibility(View.VISIBLE);
            this.iv_choose_move_2.setVisibility(View.INVISIBLE);
            this.iv_choose_move_3.setVisibility(View.INVISIBLE);
            this.iv_choose_move_4.setVisibility(View.INVISIBLE);
        } else if (selection == 2) {
            this.iv_choose_move_1.setVisibility(View.INVISIBLE);
            this.iv_choose_move_2.setVisibility(View.VISIBLE);
            this.iv_choose_move_3.setVisibility(View.INVISIBLE);
            this.iv_choose_move_4.setVisibility(View.INVISIBLE);
        } else if (selection == 3) {
            this.iv_choose_move_1.setVisibility(View.INVISIBLE);
            this.iv_choose_move_2.setVisibility(View.INVISIBLE);
            this.iv_choose_move_3.setVisibility(View.VISIBLE);
            this.iv_choose_move_4.setVisibility(View.INVISIBLE);
        } else if (selection == 4) {
            this.iv_choose_move_1.setVisibility(View.INVISIBLE);
            this.iv_choose_move_2.setVisibility(View.INVISIBLE);
            this.iv_choose_move_3.setVisibility(View.INVISIBLE);
            this.iv_choose_move_4.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_next, R.id.iv_move_1, R.id.iv_move_2, R.id.iv_move_3, R.id.iv_move_4})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The checks run in order: back first, then next, then the four option taps; an unknown id
        // reaches default and does nothing.
        if (id != R.id.iv_back) {
            if (id != R.id.iv_next) {
                switch (id) {
                    case R.id.iv_move_1:
                        updateMoveSelection(1);
                        // The view and the preference get the same number, so the state that
                        // initView restores matches what was shown.
                        PreferenceUtil.put("information_3", 1);
                        return;
                    case R.id.iv_move_2:
                        updateMoveSelection(2);
                        PreferenceUtil.put("information_3", 2);
                        return;
                    case R.id.iv_move_3:
                        updateMoveSelection(3);
                        PreferenceUtil.put("information_3", 3);
                        return;
                    case R.id.iv_move_4:
                        updateMoveSelection(4);
                        PreferenceUtil.put("information_3", 4);
                        return;
                    default:
                        return;
                }
            } else if (!isFastClick()) {
                // This is skipped when isFastClick() returns true; nothing is saved here because
                // each option was already stored when it was tapped.
                startActivityForResult(new Intent(this, PersonalInformationFourActivity.class), 0);
            }
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing 101 up lets each screen that led here close in turn once
        // PersonalInformationFourActivity completes.
        if (resultCode == 101) {
            setResult(101);
            finish();
        }
    }
}
