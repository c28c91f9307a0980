/*
 * Builds the app's modal dialogs on the AnyLayer overlay library: a two-step privacy consent flow,
 * a finish dialog that leads to the map screen, a share dialog for a bitmap, a drink-target
 * picker, a permission explanation shown before the system request, and a hidden info dialog. Each
 * dialog ignores outside taps and the back key, so it closes only through its own buttons. All
 * dialogs except the info dialog cast the context to an activity type, so callers must pass a
 * matching activity. Static fields keep state across calls: the tap counter, the saved share path,
 * the picked drink target and the permission-requesting flag. Results go back through Listener or
 * ResultCallback, not return values.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.vr9.cv62.tvl.MapActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.view.BitmapScrollPicker;
import com.vr9.cv62.tvl.view.ScrollPickerView;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;
import per.goweii.anylayer.LayerManager.OnLayerClickListener;

public class DialogUtil {
    /**
     * Static tap state used by isRapidTap; it is shared by every caller, so taps on different
     * views count toward the same series.
     */
    public static long lastClickTime;
    public static int clickCount = 0;

    /**
     * Used by the privacy dialog title, which opens the info dialog only when this reports a fifth
     * quick tap.
     */
    public static boolean checkRapidTap() {
        return isRapidTap();
    }

    /**
     * 判断快速点击
     * 5次连续点击
     *
     * @return 如果快速点击返回true
     */
    public static boolean isRapidTap() {
        // Counts taps that each come less than 400 ms after the previous one. The first tap of a
        // series counts as 1, so five quick taps in a row return true. The abs keeps the
        // gap positive if the clock moves backwards.
        long currentTime = System.currentTimeMillis();
        long duration = Math.abs(currentTime - lastClickTime);
        if (duration < 400) {
            clickCount++;
        } else {
            clickCount = 1;
        }
        lastClickTime = currentTime;
        if (clickCount >= 5) {
            // Reset after a hit, so the next true needs a fresh series of five taps.
            clickCount = 0;
            return true;
        }
        return false;
    }

    /**
     *
     * 隐私政策弹窗
     */
    public static void showPrivacyDialog(Context context, Listener listener) {
        // Agree dismisses and calls onStart. Refuse dismisses and opens the second privacy dialog,
        // forwarding both callbacks to the same listener, so the caller's onStop can only come
        // from that second dialog.
        AnyLayer.with(context)
                .contentView(R.layout.dialog_notice)
                .backgroundColorInt(ContextCompat.getColor(context, R.color.cl_90000))
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .bindData(layer -> {
                })
                .onClick(R.id.tvKnow, new OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        layer.dismiss();
                        listener.onStart();
                    }
                })
                .onClick(R.id.tvRefuse, new OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        layer.dismiss();
                        showSecondPrivacyDialog(context, new Listener() {
                            @Override
                            public void onStart() {
                                listener.onStart();
                            }

                            @Override
                            public void onStop() {
                                listener.onStop();
                            }
                        });
                    }
                })
                .onClick(R.id.tvTipTitle, new OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        // Each title tap feeds the shared counter; the first four quick taps
                        // return here and only the fifth opens the info dialog.
                        if (!checkRapidTap()) return;
                        showAppInfoDialog(context);
                    }
                })
                .bindData(layer -> {
                    TextView tvKnow = layer.getView(R.id.tvKnow);
                    TextView tvRefuse = layer.getView(R.id.tvRefuse);
                    // The context must be a BaseActivity, or this cast throws a ClassCastException
                    // when the layer binds its views.
                    BaseActivity baseActivity = (BaseActivity) context;
                    baseActivity.addScaleTouch(tvKnow);
                    baseActivity.addScaleTouch(tvRefuse);

                    String appName = AppUtils.getAppName();

                    SpannableStringBuilder content = new SpannableStringBuilder();
                    content.append("感谢您使用" + appName + "!\n为了更好的保护您的个人信息安全，希望您仔细阅读");
                    // Type 1 marks the user agreement link and type 2 the privacy link;
                    // AgreementSpan opens either one only when the context is a SplashActivity.
                    content.append(makeClickableLink(context, "《用户协议》", 1));
                    content.append("和");
                    content.append(makeClickableLink(context, "《隐私政策》", 2));
                    content.append("。如您同意隐私政策和用户服务协议，请点击\"同意并继续\"并开始使用我们的产品及服务。若点击\"不同意\"，则相关服务不可用。");
                    TextView tv = layer.getView(R.id.tvContent);
                    // ClickableSpan taps are only delivered when the TextView has
                    // LinkMovementMethod; the transparent highlight hides the colored background a
                    // link gets while pressed.
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    tv.setHighlightColor(Color.TRANSPARENT);
                    tv.setText(content);

                    // When the application's showTips flag is false, the three tip lines are
                    // hidden and only the agreement text remains.
                    if (!App.getInstance().showTips) {
                        layer.getView(R.id.tv_tips_1).setVisibility(View.GONE);
                        layer.getView(R.id.tv_tips_2).setVisibility(View.GONE);
                        layer.getView(R.id.tv_tips_3).setVisibility(View.GONE);
                    }
                })
                .show();
    }

    /**查看地图的弹窗
     *
     */
    public static void showFinishDialog(Context context,int plantNum,String plantName){
        // The map icon dismisses and starts MapActivity, and cl_finish dismisses without
        // navigating. Neither the back key nor an outside tap closes the dialog.
        AnyLayer.with(context)
                .contentView(R.layout.dialog_finish)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(ContextCompat.getColor(context, R.color.cl_90000))
                .onClick(R.id.iv_look_map, new OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        layer.dismiss();
                        context.startActivity(new Intent(context,MapActivity.class));
                    }
                })
                .onClick(R.id.cl_finish_dialog, new OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        // A tap on this view only writes a log line; it neither dismisses nor
                        // navigates.
                        Log.e("duygduyewguy","111111111111");
                    }
                })
                .onClick(R.id.cl_finish, new OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        layer.dismiss();
                    }
                })
                .bindData(layer -> {
                    ImageView ivLookMap = layer.getView(R.id.iv_look_map);
                    TextView tvPlantName = layer.getView(R.id.tv_plant_name);
                    TextView tvPlantNum = layer.getView(R.id.tv_plant_num);
                    tvPlantName.setText(plantName);
                    // Appending "" turns the count into text; an int passed on its own to setText
                    // would be taken as a string resource id.
                    tvPlantNum.setText(plantNum+"");
                    BaseActivity baseActivity = (BaseActivity) context;
                    baseActivity.addScaleTouch(ivLookMap);
                })
                .show();

    }
    //二次隐私政策
    public static void showSecondPrivacyDialog(Context context, Listener listener) {
        // Agree dismisses and calls onStart. Refuse calls onStop but leaves this dialog showing,
        // so anything that should happen after a refusal is up to the listener.
        AnyLayer.with(context)
                .contentView(R.layout.dialog_notice_two)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(ContextCompat.getColor(context, R.color.cl_90000))
                .onClick(R.id.tvKnow, new OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        layer.dismiss();
                        listener.onStart();
                    }
                })
                .onClick(R.id.tvRefuse, new OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        listener.onStop();
                    }
                })
                .bindData(layer -> {
                    TextView tvKnow = layer.getView(R.id.tvKnow);
                    TextView tvRefuse = layer.getView(R.id.tvRefuse);
                    BaseActivity baseActivity = (BaseActivity) context;
                    baseActivity.addScaleTouch(tvKnow);
                    baseActivity.addScaleTouch(tvRefuse);

                    SpannableStringBuilder content = new SpannableStringBuilder();
                    content.append("需同意");
                    content.append(makeClickableLink(context, "《用户协议》", 1));
                    content.append("和");
                    content.append(makeClickableLink(context, "《隐私政策》", 2));
                    content.append("后我们才能继续为您提供服务");
                    TextView tv = layer.getView(R.id.tvContent);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    tv.setHighlightColor(Color.TRANSPARENT);
                    tv.setText(content);
                })
                .show();
    }

    //分享弹窗
    public static void showShareDialog(Context context, Bitmap bitmap) {
        // Cleared on every open, so the first share tap saves this bitmap instead of reusing a
        // file saved for an earlier bitmap.
        shareFilePath = "";
        AnyLayer.with(context)
                .contentView(R.layout.dialog_share)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(ContextCompat.getColor(context, R.color.cl_90000))
                .onClick(R.id.iv_down, new OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        // The false flag saves without opening the share sheet; the returned path
                        // is kept so that a later share tap shares this file instead of saving it
                        // again.
                        shareFilePath = AppMediaUtils.saveToAlbum(context, bitmap, false);

                    }
                })
                .onClick(R.id.iv_share, new OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        // An empty path (saveToAlbum returns "" while its save runs) saves this
                        // bitmap, and the save opens the share sheet when it is done.
                        if (shareFilePath.equals("")) {
                            shareFilePath = AppMediaUtils.saveToAlbum(context, bitmap, true);
                        } else {
                            // With a saved path, the file is shared through a FileProvider content
                            // URI whose authority is the package name plus ".fileprovider", which
                            // has to match the provider declared in the manifest. If the file is
                            // gone, for example deleted from the album, only a toast is shown.
                            File shareFile = new File(shareFilePath);
                            if (shareFile.exists()) {
                                Uri uri = FileProvider.getUriForFile(context,
                                        context.getPackageName() + ".fileprovider", shareFile);
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                sendIntent.setType("image/*");
                                // The chooser is started through ActivityUtils rather than the
                                // context passed in.
                                ActivityUtils.startActivity(Intent.createChooser(sendIntent, "分享到"));
                            } else {
                                AppMediaUtils.showToast(context, "分享文件不存在");
                            }
                        }
                    }
                })
                .onClick(R.id.cl_share_dialog, new OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                    }
                })
                .onClick(R.id.cl_share, new OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        layer.dismiss();
                    }
                })
                .bindData(layer -> {
                    TextView tvToday = layer.getView(R.id.tv_today_drink);
                    ImageView ivShare = layer.getView(R.id.iv_share);
                    ImageView ivDown = layer.getView(R.id.iv_down);
                    ImageView ivPicture = layer.getView(R.id.iv_share_picture);

                    // The image view is sized to the bitmap's proportions before the bitmap is
                    // set, so the preview is not stretched.
                    AppMediaUtils.setViewAspectRatio(ivPicture, bitmap);
                    ivPicture.setImageBitmap(bitmap);

                    // Today's intake is read from preferences and shows 0 ml when nothing has been
                    // stored yet.
                    int haveDrink = PreferenceUtil.getInt("haveDrink", 0);
                    tvToday.setText("今日饮水量：" + haveDrink + "ml");
                    BaseActivity baseActivity = (BaseActivity) context;
                    baseActivity.addScaleTouch(ivShare);
                    baseActivity.addScaleTouch(ivDown);
                })
                .show();
    }

    /**
     * Target picked on the change-target picker, held here until the confirm button stores it
     * under "drinkSum"; being static, it is shared by the picker listener and the confirm handler.
     */
    public static int drinkTarget;

    public static int getDrinkTarget() {
        return drinkTarget;
    }

    public static int setDrinkTarget(int target) {
        drinkTarget = target;
        return drinkTarget;
    }

    //修改目标弹窗
    public static void showChangeTargetDialog(Context context) {
        AnyLayer.with(context)
                .contentView(R.layout.dialog_change_target)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(ContextCompat.getColor(context, R.color.cl_90000))
                .onClick(R.id.iv_cancel, new OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        layer.dismiss();
                    }
                })
                .onClick(R.id.iv_notify, new OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        // Only confirm persists the picked target; cancel or a tap on cl_change
                        // dismisses without writing, and the next open reloads the stored value.
                        PreferenceUtil.put("drinkSum", getDrinkTarget());
                        layer.dismiss();
                    }
                })
                .onClick(R.id.cl_change_dialog, new OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                    }
                })
                .onClick(R.id.cl_change, new OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        layer.dismiss();
                    }
                })
                .bindData(layer -> {
                    ImageView ivNotify = layer.getView(R.id.iv_notify);
                    ImageView ivCancel = layer.getView(R.id.iv_cancel);
                    TextView tvTarget = layer.getView(R.id.tv_target);
                    BitmapScrollPicker picker = layer.getView(R.id.pickerWater);
                    TextView tvWater = layer.getView(R.id.tvWater);

                    int defaultWater = PreferenceUtil.getInt("defaultWater", 2000);
                    // Reloaded from preferences on each open, with 2000 ml when nothing is stored,
                    // so a value picked and then cancelled earlier is discarded.
                    drinkTarget = PreferenceUtil.getInt("drinkSum", 2000);

                    tvTarget.setText("*建议您每天至少饮水" + defaultWater + "ml\n修改喝水目标，植物状态也会发生变化。");
                    tvWater.setText(drinkTarget + "");

                    BaseActivity baseActivity = (BaseActivity) context;
                    baseActivity.addScaleTouch(ivCancel);
                    baseActivity.addScaleTouch(ivNotify);

                    // Row count and step fix the range: positions 0 to 220 stand for 600 ml to
                    // 5000 ml in 20 ml steps (600 + 220 × 20 = 5000). Every row shows the same
                    // image, so the number appears only in tvWater.
                    CopyOnWriteArrayList<Bitmap> bitmaps = new CopyOnWriteArrayList<>();
                    for (int i = 0; i < 221; i++) {
                        bitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_bule));
                    }
                    picker.setData(bitmaps);
                    // The stored target is turned back into a row, e.g. 2000 gives (2000 - 600) /
                    // 20 = 70; integer division puts 2010 on row 70 as well.
                    picker.setSelectedPosition((drinkTarget - 600) / 20);
                    picker.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
                        @Override
                        public void onSelected(int position) {
                            // Inverse of the mapping above: row 70 gives 70 × 20 + 600 = 2000, and
                            // that number is shown and held as the pending target.
                            tvWater.setText(((position * 20) + 600) + "");
                            setDrinkTarget(((position * 20) + 600));
                        }

                        // Only the single-argument callback updates the text and target; this
                        // overload does nothing.
                        @Override
                        public void onSelected(ScrollPickerView view, int position) {

                        }
                    });

                })
                .show();
    }

    /**
     * Returns false at the first permission not yet granted; an empty array returns true because
     * the loop never runs.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions)
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        return true;
    }

    /**
     * Set to true when a request flow starts and, after a denial, to whether the system would
     * still show a rationale for the first permission; false then marks a permission the system no
     * longer prompts for.
     */
    public static boolean permissionRequesting = false;
    public static boolean isPermissionRequesting() {
        return permissionRequesting;
    }
    public static boolean setPermissionRequesting(boolean requesting) {
        permissionRequesting = requesting;
        return permissionRequesting;
    }

    public interface ResultCallback {
        void onResult(boolean hasPermission);
    }

    /**
     * If every permission is already granted, the callback gets true at once. Otherwise a stored
     * true under perTipKey reports false with no dialog and no system request. Only when that key
     * is unset is the explanation shown: allow starts the system request, deny reports false. Both
     * buttons set the key, so every later call for the same key skips the dialog and, unless the
     * permissions were granted elsewhere, reports false.
     */
    public static void requestPermissionWithTip(Context context, String perTipKey, int requestCode, String tip, String[] perArray, ResultCallback resultCallback) {
        if (DialogUtil.hasPermissions(context, perArray)) {
            resultCallback.onResult(true);
        } else {

            // Set before the stored-key check, so the flag is true even on the path that returns
            // without asking.
            DialogUtil.setPermissionRequesting(true);
            if (PreferenceUtil.getBoolean(perTipKey, false)) {
                resultCallback.onResult(false);
                return;
            }
            //显示权限说明弹窗
            AnyLayer.with(context)
                    .contentView(R.layout.dialog_permission_tip)
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .backgroundColorInt(ContextCompat.getColor(context, R.color.cl_90000))
                    .onClick(R.id.tvAllow, new OnLayerClickListener() {
                        @Override
                        public void onClick(AnyLayer layer, View v) {
                            // The context has to be both an Activity and a BFYBaseActivity. The
                            // result is delivered later through the activity, so setting the
                            // listener right after the request is still in time.
                            ActivityCompat.requestPermissions((Activity) context,
                                    perArray, requestCode);
                            ((BFYBaseActivity) context).permissionsLinsten = (resultRequestCode, permissions, grantResults) -> {
                                if (requestCode!= resultRequestCode) return;
                                //权限已授予
                                if (DialogUtil.hasPermissions(context, perArray)) {
                                    resultCallback.onResult(true);
                                } else {
                                    //权限被拒绝
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        // Only the first permission in the array is checked for a
                                        // rationale; below Android M the flag stays true from the
                                        // start of this flow.
                                        DialogUtil.setPermissionRequesting(((Activity) context).shouldShowRequestPermissionRationale(perArray[0]));
                                    }
                                    // Every denial reports false. The key below marks a
                                    // permission that the system no longer prompts for.
                                    resultCallback.onResult(false);
                                    if (!DialogUtil.isPermissionRequesting()) {
                                        // The stored key is built from the first permission's
                                        // name, e.g. "needPermissionTips" followed by the camera
                                        // permission string.
                                        PreferenceUtil.put("needPermissionTips" + perArray[0], true);
                                    }
                                }
                            };
                            PreferenceUtil.put(perTipKey, true);
                            layer.dismiss();
                        }
                    })
                    .onClick(R.id.tvDeny, new OnLayerClickListener() {
                        @Override
                        public void onClick(AnyLayer layer, View v) {
                            resultCallback.onResult(false);
                            PreferenceUtil.put(perTipKey, true);
                            layer.dismiss();
                        }
                    })
                    .bindData(layer -> {
                        TextView tvContent = layer.getView(R.id.tvContent);
                        // The explanation text comes from the caller.
                        tvContent.setText(tip);
                    })
                    .show();
        }
    }

    @NonNull
    public static SpannableString makeClickableLink(Context context, String title, int agreementType) {
        SpannableString spannableString = new SpannableString(title);
        spannableString.setSpan(new AgreementSpan(context, ContextCompat.getColor(context, R.color.cl_00A938), agreementType),
                0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Clickable, styled link text that opens the user agreement or privacy page through the
     * library's openUrl.
     */
    public static class AgreementSpan extends ClickableSpan {
        public Context context;
        public int color;
        public int agreementType;

        public AgreementSpan(Context context, int color, int agreementType) {
            this.context = context;
            this.color = color;
            this.agreementType = agreementType;
        }

        /**
         * Per-span timestamp: a tap less than 500 ms after the last accepted one is dropped, and
         * each link debounces on its own.
         */
        public long lastClickTime;

        @Override
        public void onClick(@NonNull View widget) {
            if (System.currentTimeMillis() - lastClickTime < 500) return;
            lastClickTime = System.currentTimeMillis();
            // Outside a SplashActivity a tap does nothing. Type 1 opens the user agreement, and
            // any other type opens the privacy page.
            if (context instanceof SplashActivity){
                if (agreementType == 1) {
                    BFYMethod.openUrl((SplashActivity) context, com.bafenyi.zh.bafenyilib.util.Enum.UrlType.UrlTypeUserAgreement);
                } else {
                    BFYMethod.openUrl((SplashActivity) context, com.bafenyi.zh.bafenyilib.util.Enum.UrlType.UrlTypePrivacy);
                }
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // The bold face, color, underline and cleared shadow are set after the default link
            // styling, so they replace its color.
            super.updateDrawState(ds);
            ds.setTypeface(Typeface.DEFAULT_BOLD);
            ds.setColor(color);
            ds.setUnderlineText(true);
            ds.clearShadowLayer();
        }
    }

    /**
     * Path of the image saved for sharing; "" means nothing is saved yet, and showShareDialog
     * resets it on every open.
     */
    public static String shareFilePath = "";

    /**
     * Opened only from five quick taps on the privacy dialog title. It shows a fixed label in
     * tv_demo_version and closes only through tvKnow.
     */
    public static void showAppInfoDialog(Context context) {
        AnyLayer.with(context)
                .contentView(R.layout.dialog_app_info)
                .backgroundColorInt(ContextCompat.getColor(context, R.color.cl_90000))
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer layer) {
                        ((TextView) layer.getView(R.id.tv_demo_version)).setText("大航海基础demo：(3.0.11)");
                    }
                })
                .onClick(R.id.tvKnow, new OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        layer.dismiss();
                    }
                })
                .show();
    }
}
