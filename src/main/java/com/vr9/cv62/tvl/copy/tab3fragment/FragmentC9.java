/*
 * Shows a screen with two tappable cards. Once the view exists, the status-bar spacer and both
 * cards are set up through BaseFragment helpers, and a tap on either card shows a short toast
 * naming which card was pressed.
 */
package com.vr9.cv62.tvl.copy.tab3fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import app.dialog.AppMediaUtils;

@SuppressLint("NonConstantResourceId")
public class FragmentC9 extends BaseFragment {
    @BindView(R.id.cl_function_one)
    public ConstraintLayout cl_function_one;
    @BindView(R.id.cl_function_two)
    public ConstraintLayout cl_function_two;
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        addScaleTouch(cl_function_one);
        addScaleTouch(cl_function_two);
    }

    @OnClick({R.id.cl_function_one, R.id.cl_function_two})
    public void onViewClicked(View view) {
        // When isFastClick returns true, the click is dropped, so a rapid double tap shows only
        // one toast.
        if (isFastClick()) return;
        // Only the two card ids are wired to this method, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.cl_function_one:
                AppMediaUtils.showToast(requireContext(), "点击功能1");
                break;
            case R.id.cl_function_two:
                AppMediaUtils.showToast(requireContext(), "点击功能2");
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_c9;
    }
}
