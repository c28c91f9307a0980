/*
 * Shows the settings screen: a background-music switch, a new-version marker, a privacy-policy
 * marker, and seven rows that open screens, dialogs or pages. The music switch and the musicOpen
 * preference are kept in step both ways. refreshMusicSwitch copies the preference into the switch
 * when the view is built and each time the fragment is shown again, and the switch callback writes
 * the preference and starts or stops sound. The privacy marker compares the remote PrivacyPolicy
 * value with the copy saved when the policy row was last opened.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.sd.lib.switchbutton.FSwitchButton;
import com.sd.lib.switchbutton.SwitchButton;
import com.vr9.cv62.tvl.ContactUsActivity;
import com.vr9.cv62.tvl.PersonalInformationOneActivity;
import com.vr9.cv62.tvl.PrecautionsActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.base.BaseFragment;

import app.dialog.AppMediaUtils;
import app.dialog.DialogUtil;

@SuppressLint("NonConstantResourceId")
public class SettingFragment extends BaseFragment {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.sb_music)
    public FSwitchButton sb_music;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;
    @BindView(R.id.viewTag)
    public View viewTag;

    /**
     * Reads the static App.hasNewUpdate on each call. It is called only from finishCreateView, so
     * a later change to the flag does not show until the view is rebuilt. INVISIBLE keeps the
     * marker's space in the layout.
     */
    public final void updateNewTag() {
        if (App.hasNewUpdate) iv_new_update.setVisibility(View.VISIBLE);
        else iv_new_update.setVisibility(View.INVISIBLE);
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        // The switch is set before the callback is registered, so this first sync cannot start or
        // stop music.
        refreshMusicSwitch();
        sb_music.setOnCheckedChangeCallback(new SwitchButton.OnCheckedChangeCallback() {
            @Override
            public void onCheckedChanged(boolean checked, SwitchButton switchButton) {
                // The preference is written before sound starts or stops, and on stops the sounds
                // are released after the music is stopped.
                if (checked) {
                    PreferenceUtil.put("musicOpen", true);
                    AppMediaUtils.playBackgroundMusic(requireContext());
                    AppMediaUtils.initSounds(requireContext());
                } else {
                    PreferenceUtil.put("musicOpen", false);
                    AppMediaUtils.stopBackgroundMusic(requireContext());
                    AppMediaUtils.releaseSounds();
                }
            }
        });
        updateNewTag();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Syncs the switch from the preference on each show, so it matches any value written while
        // the fragment was hidden.
        if (!hidden) refreshMusicSwitch();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The marker is visible while the remote PrivacyPolicy value differs from the saved one.
        // Opening the policy row saves the remote value, so on the next resume the two match and
        // the marker hides.
        viewTag.setVisibility(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "").equals(PreferenceUtil.getString("PrivacyPolicy", "")) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.cl_information, R.id.cl_target, R.id.cl_update, R.id.cl_connect, R.id.cl_use, R.id.cl_policy, R.id.cl_notice})
    public void onViewClicked(View view) {
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.cl_information:
                Intent intent = new Intent(requireContext(), PersonalInformationOneActivity.class);
                intent.putExtra("canBack", true);
                startActivity(intent);
                break;
            case R.id.cl_target:
                DialogUtil.showChangeTargetDialog(requireContext());
                break;
            case R.id.cl_update:
                // The update type arrives in the lambda: the none type shows the latest-version
                // toast, and any other type starts the APK update.
                BFYMethod.getUpdateType(false, true, type -> {
                    if (type == com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType.ShowUpdateTypeNone) {
                        ToastUtils.showShort(getResources().getString(R.string.lastest_version));
                    } else {
                        BFYMethod.updateApk(requireContext());
                    }
                });
                break;
            case R.id.cl_connect:
                startActivity(new Intent(requireContext(), ContactUsActivity.class));
                break;
            case R.id.cl_use:
                // The cast requires the host activity to be a BaseActivity; any other host throws
                // ClassCastException.
                BFYMethod.openUrl((BaseActivity) requireContext(),
                        com.bafenyi.zh.bafenyilib.util.Enum.UrlType.UrlTypeUserAgreement);
                break;
            case R.id.cl_policy:
                // Saves the current remote value before opening the page, and this is what hides
                // the marker on the next onResume.
                PreferenceUtil.put("PrivacyPolicy", BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""));
                BFYMethod.openUrl((BaseActivity) requireContext(),
                        com.bafenyi.zh.bafenyilib.util.Enum.UrlType.UrlTypePrivacy);
                break;
            case R.id.cl_notice:
                startActivity(new Intent(requireContext(), PrecautionsActivity.class));
                break;
            default:
                break;
        }
    }

    public final void refreshMusicSwitch() {
        // With no saved value the default is true, so music counts as on until the user turns it
        // off.
        if (PreferenceUtil.getBoolean("musicOpen", true)) sb_music.setChecked(true, false, false);
        else sb_music.setChecked(false, false, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }
}
