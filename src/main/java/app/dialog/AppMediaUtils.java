/*
 * Static helpers shared across screens: sound and music playback, a loading dialog, weekday and
 * lunar-day labels, bitmap scaling and OpenGL texture limits, ad and remote-config checks, and
 * saving a bitmap to shared storage. Most state lives in public static fields: the sound pool and
 * its sound id, the looping music player, the current loading layer and the last save path.
 * Callers therefore pair calls: initSounds before playSound, playBackgroundMusic before
 * stopBackgroundMusic, and showLoadingDialog before dismissLoadingDialog. A save runs saveToAlbum,
 * then an ImageSaver thread calling saveBitmapToFile, then SaveCallbackImpl.onDone, then
 * ShareRunnable on the UI thread. ShareRunnable hides the dialog, shares or shows a toast, and
 * records the path.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.GLES10;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.request.BFYRequest;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.vr9.cv62.tvl.R;

import app.dialog.lunar.LunarCalendar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import per.goweii.anylayer.AnyLayer;

public class AppMediaUtils {
    /**
     * Zero means not measured yet; getScreenWidth fills it once and returns the cached value from
     * then on.
     */
    public static int screenWidth = 0;
    /**
     * Built by initSounds; playSound and releaseSounds do nothing while it is null.
     */
    public static SoundPool soundPool;
    /**
     * Handle that initSounds gets from loading music_cat into soundPool; playSound plays it.
     */
    public static int soundId;
    /**
     * Holds the looping player from playBackgroundMusic until stopBackgroundMusic releases it and
     * sets it back to null.
     */
    public static MediaPlayer musicPlayer;
    /**
     * Layer of the most recent showLoadingDialog call, set in its bind callback;
     * dismissLoadingDialog closes only this one.
     */
    public static AnyLayer loadingDialog;

    /**
     * Later calls return the first non-zero width even after rotation or from another activity; a
     * measured width of 0 leaves the cache empty, so the next call measures again.
     */
    public static int getScreenWidth(Activity activity) {
        if (AppMediaUtils.screenWidth == 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            screenWidth = metrics.widthPixels;
        }
        return screenWidth;
    }

    /**
     * Month and day below 10 get a leading zero, so month 3 and day 12 give "03" and "12", joined
     * to the year with dots; this is the yyyy.MM.dd form the weekday methods parse.
     */
    public static String formatDate(int year, int month, int day) {
        String parsedMonth = String.valueOf(month);
        String parsedDay = String.valueOf(day);
        if (month < 10) {
            parsedMonth = "0" + parsedMonth;
        }
        if (day < 10) {
            parsedDay = "0" + parsedDay;
        }
        return year + "." + parsedMonth + "." + parsedDay;
    }

    /**
     * Each call creates a new player for music_bg, loops it and starts it at once, replacing
     * whatever musicPlayer held.
     */
    public static void playBackgroundMusic(Context context) {
        musicPlayer = MediaPlayer.create(context, R.raw.music_bg);
        musicPlayer.setLooping(true);
        musicPlayer.start();
    }

    /**
     * No-op when initSounds has not run.
     */
    public static void releaseSounds() {
        if (soundPool != null) {
            soundPool.release();
        }
    }

    public static void playSound() {
        // Volumes are 1 for both channels, priority 2, loop 0 so it plays once, and rate 1 for
        // normal speed; if the sound has not finished loading, SoundPool plays nothing.
        if (soundPool != null) {
            //播放
            soundPool.play(AppMediaUtils.soundId, 1, 1, 2, 0, 1);
        }

    }

    /**
     * Must run before playSound; SoundPool.load works asynchronously, and three streams let up to
     * three copies of the sound overlap.
     */
    public static void initSounds(Context context) {

        // API 21 and later configure the pool through AudioAttributes for media playback; older
        // releases use the stream-type constructor below.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build();
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(3)
                    .setAudioAttributes(audioAttributes)
                    .build();
        } else {
            soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 8);
        }

        //加载声音
        soundId = soundPool.load(context, R.raw.music_cat, 2);
    }

    public static void stopBackgroundMusic(Context context) {
        // A paused or already stopped player is left as it is, because the check needs
        // isPlaying(); only a playing one is stopped, released and cleared.
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.stop(); // 停止播放
            musicPlayer.release(); // 释放播放器资源
            musicPlayer = null;
        }
    }

    /**
     * Returns "" when the package lookup fails.
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            String pkName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Takes milliseconds since the epoch and formats in the device's default time zone with
     * dashes, unlike formatDate's dots.
     */
    public static String formatTimestamp(long timestamp) {
        Date date = new Date(timestamp);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    /**
     * The layer cannot be closed by touching outside or pressing back, so dismissLoadingDialog
     * closes it; the text goes into tv_id_content, and ll_dialog_production spins with the rotate
     * animation at constant speed.
     */
    public static void showLoadingDialog(Context context, String text) {
        AnyLayer.with(context).contentView(R.layout.dialog_loading_two).cancelableOnTouchOutside(false).bindData((anyLayer) -> {
            // Kept in the static field so dismissLoadingDialog can reach it later; a second dialog
            // overwrites the reference to the first.
            loadingDialog = anyLayer;
            ((TextView) anyLayer.getView(R.id.tv_id_content)).setText(text);
            LinearLayout ll_dialog_production = anyLayer.getView(R.id.ll_dialog_production);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate);
            animation.setInterpolator(new LinearInterpolator());
            ll_dialog_production.startAnimation(animation);
        }).cancelableOnClickKeyBack(false).backgroundColorInt(context.getResources().getColor(R.color.black_cc)).show();
    }

    /**
     * Does nothing when no dialog was shown or it is already closed; the field is not cleared.
     */
    public static void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Parses a yyyy.MM.dd string and returns seven short names starting with the day before that
     * date; for example, a Wednesday gives an array starting "Tues".
     */
    public static String[] getEnglishWeekNames(String timeStr) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        try {
            Date date = sdf.parse(timeStr);
            calendar.setTime(date);

            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the switch sees 0 for
            // Sunday and 1 for Monday; Monday's case starts with "Sun".
            switch (calendar.get(Calendar.DAY_OF_WEEK) - 1) {
                case 1:
                    return new String[]{"Sun", "Mon", "Tues", "Wed", "Thur", "Fri", "Sat"};
                case 2:
                    return new String[]{"Mon", "Tues", "Wed", "Thur", "Fri", "Sat", "Sun"}; // Tuesday
                case 3:
                    return new String[]{"Tues", "Wed", "Thur", "Fri", "Sat", "Sun", "Mon"}; // Wednesday
                case 4:
                    return new String[]{"Wed", "Thur", "Fri", "Sat", "Sun", "Mon", "Tues"}; // Thursday
                case 5:
                    return new String[]{"Thur", "Fri", "Sat", "Sun", "Mon", "Tues", "Wed"}; // Friday
                case 6:
                    return new String[]{"Fri", "Sat", "Sun", "Mon", "Tues", "Wed", "Thur"}; // Saturday
                default: // Sunday
                    break;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached for Sunday (case 0) and when parsing fails, so unparsable input gets the Sunday
        // ordering starting with "Sat".
        return new String[]{"Sat", "Sun", "Mon", "Tues", "Wed", "Thur", "Fri"};
    }

    /**
     * Same rotation as getEnglishWeekNames with Chinese day characters: the array starts on the
     * day before the parsed date.
     */
    public static String[] getChineseWeekNames(String timeStr) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        try {
            Date date = sdf.parse(timeStr);
            calendar.setTime(date);

            // Monday is 1 here, and its array starts with 日, Sunday.
            switch (calendar.get(Calendar.DAY_OF_WEEK) - 1) {
                case 1:
                    return new String[]{"日", "一", "二", "三", "四", "五", "六"};
                case 2:
                    return new String[]{"一", "二", "三", "四", "五", "六", "日"}; // Tuesday
                case 3:
                    return new String[]{"二", "三", "四", "五", "六", "日", "一"}; // Wednesday
                case 4:
                    return new String[]{"三", "四", "五", "六", "日", "一", "二"}; // Thursday
                case 5:
                    return new String[]{"四", "五", "六", "日", "一", "二", "三"}; // Friday
                case 6:
                    return new String[]{"五", "六", "日", "一", "二", "三", "四"}; // Saturday
                default: // Sunday
                    break;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Sunday and parse failures share this ordering, starting with 六.
        return new String[]{"六", "日", "一", "二", "三", "四", "五"};

    }

    /**
     * Returns single-letter initials, and each array starts three days before the parsed date: a
     * Wednesday (case 3) starts with "S" for Sunday, and a Monday with "F" for Friday.
     */
    public static String[] getWeekInitials(String timeStr) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        try {
            Date date = sdf.parse(timeStr);
            calendar.setTime(date);

            switch (calendar.get(Calendar.DAY_OF_WEEK) - 1) {
                case 1:
                    return new String[]{"F", "S", "S", "M", "T", "W", "T"};
                case 2:
                    return new String[]{"S", "S", "M", "T", "W", "T", "F"}; // Tuesday
                case 3:
                    return new String[]{"S", "M", "T", "W", "T", "F", "S"}; // Wednesday
                case 4:
                    return new String[]{"M", "T", "W", "T", "F", "S", "S"}; // Thursday
                case 5:
                    return new String[]{"T", "W", "T", "F", "S", "S", "M"}; // Friday
                case 6:
                    return new String[]{"W", "T", "F", "S", "S", "M", "T"}; // Saturday
                default: // Sunday
                    break;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Used for Sunday (case 0), starting on Thursday, and when parsing fails.
        return new String[]{"T", "F", "S", "S", "M", "T", "W"};
    }

    /**
     * Converts the solar date through LunarCalendar and names only the lunar day of the month; for
     * example, lunar day 15 becomes 十五.
     */
    public static String getLunarText(int year, int month, int day) {
        return getLunarDayName(LunarCalendar.fromSolar(year, month, day).getLunar().getDay());
    }

    /**
     * Days 1 to 10 take 初 (5 gives 初五, 10 gives 初十), 11 to 19 take 十 plus the day minus 10 (15
     * gives 十五), 20 is 二十, and days above that take 廿 plus the day minus 20 (23 gives 廿三). Day 0
     * or less yields 初 alone because getChineseNumeral returns "".
     */
    public static String getLunarDayName(int day) {
        if (day < 11) {
            return "初" + getChineseNumeral(day);
        } else if (day < 20) {
            return "十" + getChineseNumeral(day - 10);
        } else if (day == 20) {
            return "二十";
        } else {
            return "廿" + getChineseNumeral(day - 20);
        }
    }

    /**
     * Covers 1 to 10 only; any other value gives "".
     */
    public static String getChineseNumeral(int number) {
        switch (number) {
            case 1:
                return "一";
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
            case 6:
                return "六";
            case 7:
                return "七";
            case 8:
                return "八";
            case 9:
                return "九";
            case 10:
                return "十";
            default:
                return "";
        }
    }


    /**
     * Reads the limit from whatever GL context is current on the calling thread;
     * queryMaxTextureSizeEgl creates its own context for callers that have none.
     */
    public static int getMaxTextureSize() {
        int[] maxTextureSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
        return maxTextureSize[0];
    }


    /**
     * Sets up a throwaway OpenGL ES 1 context on the default display, reads GL_MAX_TEXTURE_SIZE,
     * then tears everything down in reverse order.
     */
    public static int queryMaxTextureSizeEgl() {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // version receives the major and minor EGL version; the values are not used afterwards.
        egl.eglInitialize(display, version);

        // Asks for an RGB colour buffer at level 0 that supports pbuffer surfaces, the kind of
        // off-screen surface created below.
        int[] configAttributes = new int[]{EGL10.EGL_COLOR_BUFFER_TYPE, EGL10.EGL_RGB_BUFFER,
                EGL10.EGL_LEVEL, 0,
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,
                EGL10.EGL_NONE};

        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        egl.eglChooseConfig(display, configAttributes, configs, configs.length, numConfigs);
        EGLConfig config = configs[0];

        // A 64 by 64 off-screen surface is enough, since it exists only so the context can be made
        // current.
        int[] surfaceAttributes = new int[]{EGL10.EGL_WIDTH, 64, EGL10.EGL_HEIGHT, 64, EGL10.EGL_NONE};
        EGLSurface surface = egl.eglCreatePbufferSurface(display, config, surfaceAttributes);

        // Client version 1 requests an OpenGL ES 1.x context, which matches the GLES10 query.
        int[] contextAttributes = new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 1,
                EGL10.EGL_NONE};
        EGLContext context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, contextAttributes);
        // glGetIntegerv only returns a meaningful value while a context is current on this thread.
        egl.eglMakeCurrent(display, surface, surface, context);

        int[] maxSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);

        // Unbinds before destroying so the surface and context are not current when freed;
        // eglTerminate then releases the display connection.
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(display, surface);
        egl.eglDestroyContext(display, context);
        egl.eglTerminate(display);

        return maxSize[0];
    }

    /**
     * The view's layout params must be ConstraintLayout.LayoutParams or the cast throws; the ratio
     * string is width:height, so a 1080x720 bitmap gives "1080:720".
     */
    public static void setViewAspectRatio(View view, Bitmap bitmap) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        // A zero-sized bitmap keeps whatever ratio was already set.
        if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            layoutParams.dimensionRatio = bitmap.getWidth() + ":" + bitmap.getHeight();
        }
        // Reassigning the params asks the view to lay itself out again with the new ratio.
        view.setLayoutParams(layoutParams);
    }

    /**
     * Same as scaleAndRotateBitmap with rotation 0, which takes the Bitmap.createScaledBitmap
     * path.
     */
    public static Bitmap scaleBitmap(Bitmap res, int maxWidth, int maxHeight) throws OutOfMemoryError {
        return scaleAndRotateBitmap(res, maxWidth, maxHeight, 0);
    }

    /**
     * Fits the bitmap inside maxWidth by maxHeight keeping its aspect ratio, then rotates it by
     * the given degrees. For example, 4000x3000 with limits 1000x1000 and rotation 0 is fitted by
     * width: the height becomes 3000 * 1000/4000 = 750, giving 1000x750. A 3000x4000 bitmap takes
     * the other branch and becomes 750x1000.
     */
    public static Bitmap scaleAndRotateBitmap(Bitmap bitmap /* in */, int maxWidth, int maxHeight, int rotation) throws OutOfMemoryError {
        int bitmapw = bitmap.getWidth();
        int bitmaph = bitmap.getHeight();
        int targetLongSize, targetShortSize;

        // For quarter turns the limits are swapped before scaling, because the output's width and
        // height trade places after rotation.
        if (rotation == 90 || rotation == 270) {
            targetLongSize = maxHeight;
            targetShortSize = maxWidth;
        } else {
            targetLongSize = maxWidth;
            targetShortSize = maxHeight;
        }

        // check if scaling needed
        if (bitmapw > targetLongSize || bitmaph > targetShortSize) {
            // Landscape bitmaps wider than the limit are fitted by width; every other oversized
            // case is fitted by height.
            if (bitmapw > bitmaph && bitmapw > targetLongSize) {
                targetShortSize = (int) (bitmaph * ((float) targetLongSize / bitmapw));
            } else {
                targetLongSize = (int) (bitmapw * ((float) targetShortSize / bitmaph));
            }
        }

        Bitmap rotatedBitmap;
        // Rotation 0 only needs a scale; otherwise one Matrix applies scale, then rotation, and
        // createBitmap produces the turned result, so 1000x750 rotated by 90 comes out 750x1000.
        if (rotation == 0) {
            rotatedBitmap = Bitmap.createScaledBitmap(bitmap, targetLongSize, targetShortSize, true);
        } else {
            Matrix matrix = new Matrix();
            matrix.postScale((float) targetLongSize / bitmapw, (float) targetShortSize / bitmaph);
            matrix.postRotate(rotation);
            rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapw, bitmaph, matrix, true);
        }

        return rotatedBitmap;
    }

    /**
     * Shared between the save thread and the UI thread: saveToAlbum clears it, ImageSaver writes
     * the result path or "", and ShareRunnable reads it.
     */
    public static String sharePath = "";

    /**
     * Returns its argument, so the caller can pass the path on in the same expression.
     */
    public static String setSharePath(String sharePath) {
        AppMediaUtils.sharePath = sharePath;
        return sharePath;
    }

    public static String getSharePath() {
        return AppMediaUtils.sharePath;
    }


    /**
     * Holds the context and bitmap for one background save.
     */
    public static class ImageSaver {
        public Context context;
        public Bitmap bitmap;

        public ImageSaver(Context context, Bitmap bitmap) {
            this.context = context;
            this.bitmap = bitmap;
        }

        public void saveAsync(Callback callback) throws android.net.ParseException {
            // The file name is bitmap.toString() plus ".png", built on the calling thread before
            // the worker starts.
            String fileName = bitmap.toString() + ".png";
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // saveBitmapToFile catches its own errors, so onDone runs on this worker
                    // thread even when the write failed. ShareRunnable therefore checks the path
                    // ("" after a failure) and that the file exists.
                    try {
                        AppMediaUtils.setSharePath(saveBitmapToFile(bitmap, fileName, context));
                        callback.onDone();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }


    /**
     * Returns immediately; the result reaches the user through ShareRunnable, and the final path
     * is also stored under the "sharePath" preference.
     */
    public static String saveToAlbum(final Context context, final Bitmap bitmap, final boolean share
    ) {
        // A null bitmap returns "" without showing the dialog or touching sharePath.
        if (bitmap == null) {
            return "";
        }
        // The dialog is shown before the path is cleared and the thread started, so it is up
        // before ShareRunnable tries to dismiss it.
        AppMediaUtils.showLoadingDialog(context, "正在存入相册");
        AppMediaUtils.setSharePath("");
        try {
            ImageSaver imageSaver = new ImageSaver(context, bitmap);
            imageSaver.saveAsync(new SaveCallbackImpl(share, context));
        } catch (Exception e) {
            e.printStackTrace();
            // Only failures while starting the save land here; the dialog is hidden and the toast
            // shown on the UI thread.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppMediaUtils.dismissLoadingDialog();
                    showToast(context, "存入相册失败");
                }
            });
        }
        // The path is cleared before the save starts, so this is "" while it runs (or this save's
        // own path), never an earlier save's.
        return AppMediaUtils.sharePath;
    }


    /**
     * "mounted" is the value of Environment.MEDIA_MOUNTED; without mounted external storage, the
     * system root directory is used.
     */
    public static String getStorageRoot() {
        if (Environment.getExternalStorageState().equals("mounted")) {
            return Environment.getExternalStorageDirectory().toString();
        } else {
            return Environment.getRootDirectory().toString();
        }
    }

    /**
     * True only when BFYMethod reports the review state off and the ad state on.
     */
    public static boolean shouldShowAd() {
        return !BFYMethod.isReviewState() && BFYMethod.isShowAdState();
    }

    /**
     * True when shouldShowAd is false or the "isPro" preference is set; an unset preference counts
     * as false.
     */
    public static boolean shouldHideAds(){
        return  !AppMediaUtils.shouldShowAd() ||  PreferenceUtil.getBoolean("isPro",false);
    }

    /**
     * Writes a PNG to "<storage root>/shard/<fileName>", overwriting any same-named file. A logged
     * failure returns "".
     */
    public static String saveBitmapToFile(Bitmap bitmap, String fileName, Context mContext) throws IOException {
        // Every save goes to the same "shard" folder under getStorageRoot.
        String folderName = AppMediaUtils.getStorageRoot() + "/shard";
        String filePath = null;
        try {
            File file = new File(folderName);
            filePath = folderName + "/" + fileName; //表示保存图片的具体路径和图片名称
            Log.e("asfsasf", "11" + filePath);

            File target = new File(filePath);
            // mkdirs creates missing parent folders as well; createNewFile then makes an empty
            // target that the stream fills.
            if (!file.exists()) {
                file.mkdirs();// 如果不存在就创建
            }
            if (!target.exists()) {
                target.createNewFile();
            }
            // try-with-resources closes the stream even if compress throws; PNG is lossless, so
            // the quality value 100 has no effect.
            try (FileOutputStream fos = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }
            Log.e("asfsasf", "222");
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
        } catch (Exception e) {
            Log.e("asfsasf", "33");
            filePath = "";

            e.printStackTrace();
        }
        return filePath;
    }


    /**
     * 处理保存回调
     */
    public static final class SaveCallbackImpl implements Callback {


        /**
         * True to open a share chooser after saving, false to only report the result with a toast.
         */
        public final boolean share;
        public final Context context;

        public SaveCallbackImpl(
                boolean share, Context context) {
            this.share = share;
            this.context = context;
        }

        @Override
        public void onDone() {
            // onDone runs on the save thread. The share or toast step is passed on as a Runnable
            // through ThreadUtils.runOnUiThread.
            ThreadUtils.runOnUiThread(new ShareRunnable(this));
        }

        /**
         * 分享
         */
        public class ShareRunnable implements Runnable {
            public final SaveCallbackImpl owner;

            public ShareRunnable(SaveCallbackImpl owner) {
                this.owner = owner;
            }

            @Override
            public void run() {
                // The loading dialog is closed first in every branch.
                dismissLoadingDialog();
                if (owner.share) {
                    // After a failed save the path is "", and new File("") does not exist, so that
                    // case ends in the missing-file toast.
                    File file = new File(AppMediaUtils.getSharePath());
                    if (file.exists()) {
                        // The authority is the package name plus ".fileprovider" and must match a
                        // FileProvider declared for the app, or getUriForFile throws.
                        Uri uri = FileProvider.getUriForFile(owner.context,
                                owner.context.getPackageName()
                                        + ".fileprovider", file);
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.setType("image/*");
                        ActivityUtils.startActivity(Intent.createChooser(shareIntent, "分享到"));
                    } else {
                        showToast(owner.context, "分享文件不存在");
                    }
                } else if (AppMediaUtils.getSharePath().isEmpty()) {
                    // In save-only mode, an empty path means saveBitmapToFile failed.
                    showToast(owner.context, "存入相册失败");
                } else {
                    showToast(owner.context, "成功保存至相册");
                }
                // Stores the path in preferences in every branch, including "" after a failure.
                PreferenceUtil.put("sharePath", AppMediaUtils.getSharePath());
            }
        }
    }

    /**
     * Sets the "banAd" preference before opening any screen, so it stays set even if the user
     * backs out; results come back to onActivityResult with request code 0.
     */
    public static void openNotificationSettings(Activity activity) {
        PreferenceUtil.put("banAd", true);
        ApplicationInfo appInfo = activity.getApplicationInfo();
        String pkg = activity.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            // API 21 and later open the app's notification page, passing the package and uid under
            // both the Settings extras and the "app_package"/"app_uid" keys.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // android 5.0
                Intent localIntent = new Intent();
                localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
                localIntent.putExtra(Settings.EXTRA_CHANNEL_ID, uid);
                localIntent.putExtra("app_package", pkg);
                localIntent.putExtra("app_uid", uid);
                activity.startActivityForResult(localIntent, 0);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + pkg));
                activity.startActivityForResult(intent, 0);
            } else { // 4.4 以下
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                activity.startActivityForResult(intent, 0);
            }
        } catch (Exception e) {
            // If no activity handles the chosen intent, startActivityForResult throws, and the
            // general settings screen opens instead.
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            activity.startActivityForResult(intent, 0);
        }
    }

    /**
     * Uses Toast.LENGTH_LONG; call it on a thread with a Looper, as ShareRunnable does on the UI
     * thread.
     */
    public static void showToast(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_LONG).show();
    }


    /**
     * Names ids 0 to 18 and 20; 19 and any other id give "".
     */
    public static String getFruitName(int plantId) {

        switch (plantId) {
            case 0:
                return "番茄";
            case 1:
                return "黄瓜";
            case 2:
                return "辣椒";
            case 3:
                return "豌豆";
            case 4:
                return "玉米";
            case 5:
                return "樱桃";
            case 6:
                return "蒜苗";
            case 7:
                return "蘑菇";
            case 8:
                return "小麦";
            case 9:
                return "包菜";
            case 10:
                return "多肉";
            case 11:
                return "龟背竹";
            case 12:
                return "芦荟";
            case 13:
                return "天堂鸟";
            case 14:
                return "郁金香";
            case 15:
                return "仙人掌";
            case 16:
                return "榕树";
            case 17:
                return "雪松";
            case 18:
                return "樟子松";
            case 20:
                return "沙柳";
            default:return  "";

        }
    }

    /**
     * updateVersionEmpty is read once before the request and is true when "update_version" is
     * empty. If the timestamp fetch fails, local epoch seconds are used instead. The callback fires
     * before isAudit is cleared, so it still sees the old value.
     */
    public static void checkRemoteConfig(ResultCallback callback) {
        boolean updateVersionEmpty = BFYConfig.getOtherParamsForKey("update_version", "").equals("");
        BFYRequest.getTimeStamp((ok, s) -> {
            if (ok) {

                // s is the timestamp string from getTimeStamp, passed with
                // BFYConfig.getLastUpdateTime(); the success flag is forwarded to the callback.
                BFYRequest.getParams(s, BFYConfig.getLastUpdateTime(), result -> {
                    Log.e("asfafa0", "asd= " + BFYConfig.getOtherParamsForKey("isNeedAmend",""));
                    callback.onResult(result);
                        if (updateVersionEmpty){
                            PreferenceUtil.put("isAudit",false);
                        }
                });
            } else {
                // Dividing System.currentTimeMillis() by 1000 drops the milliseconds, so 12345 ms
                // becomes "12" seconds.
                BFYRequest.getParams(String.valueOf(System.currentTimeMillis() / 1000), BFYConfig.getLastUpdateTime(), result -> {
                    callback.onResult(result);
                        if (updateVersionEmpty){
                            PreferenceUtil.put("isAudit",false);
                        }
                });
            }
        });
    }
    /**
     * Receives the success flag from BFYRequest.getParams.
     */
    public interface ResultCallback {
        void onResult(boolean success);
    }
    /**
     * Builds a fixed JSON object by string concatenation with two keys: "gdt_id" set to an empty
     * string, and "tt_id".
     */
    public static String getAdIdsJson() {
        return "{" +
                "\"gdt_id\":\"\"," +
                "\"tt_id\":\"" + "YOUR_TT_APP_ID" + "\"" +
                "}";
    }

}
