/*
 * Posts one drink reminder on a single channel, tied to a tap intent that starts the splash
 * screen. sendNotification runs its steps in a fixed order: it stores the remote notify link in
 * preferences, creates the channel on Android 8 and later, builds the PendingIntent, and only then
 * posts. It keeps no state of its own; the link it writes is read back by MainActivity.
 */
package app.water.tracker.core.util;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SplashActivity;

/**
 * The drink-water reminder. Tapping it starts SplashActivity with "fromNotify", and MainActivity
 * then opens the saved "notifyUrl".
 */
public class NotificationHelper {
    /**
     * The builder below must use this same id. On Android 8+ the channel has to exist under it, or
     * the notification is not shown.
     */
    public static final String CHANNEL_ID = "drink_water";
    /**
     * A fixed id means each call replaces the reminder already showing instead of adding a second
     * one.
     */
    public static final int NOTIFICATION_ID = 1;

    public static void sendNotification(Activity activity) {
        // Saved here so MainActivity can open it when started from the notification.
        PreferenceUtil.put("notifyUrl", BFYConfig.getOtherParamsForKey("notifyUrl", ""));

        // Android 8+ needs a channel; creating an existing one again does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "喝水提醒", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) manager.createNotificationChannel(channel);
        }

        Intent intent = new Intent(activity, SplashActivity.class);
        intent.putExtra("fromNotify", true);
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching PendingIntent. With
        // request code 0 and the same target, every call reuses that one intent.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the intent is marked immutable. Android 12 and later require one of the
            // mutability flags.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, flags);

        // Auto-cancel removes the notification when it is tapped. The title comes from the app
        // name resource and the text is a fixed string.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(activity.getString(R.string.app_name))
                .setContentText("该喝水啦，记得补充水分～")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // NotificationManagerCompat posts through the activity's context under the same fixed id.
        NotificationManagerCompat.from(activity).notify(NOTIFICATION_ID, builder.build());
    }
}
