/*
 * Posts lottery-result notifications on one app channel. The constructor registers the channel on
 * API 26 and up. showAlert fills in the intent extras and wraps the intent in a PendingIntent. It
 * picks a game-specific icon, or a generic one, before handing off to showNotification, which
 * builds a big-picture notification, and then plays the default notification sound.
 * isAppInBackground is a standalone static check of whether this app's process is in the
 * foreground.
 */
package app.notification;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat.BigPictureStyle;
import androidx.core.app.NotificationCompat.Builder;

import com.pelnelio.droid.R;

import java.util.ArrayList;

import app.callbacks.LotteryUtils;

public final class NotificationHelper {
    public final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
        // Notification channels exist only from API 26. The id here must match the one
        // showNotification passes to the Builder, or posts on those versions have no valid
        // channel.
        if (Build.VERSION.SDK_INT >= 26) {
            ArrayList arrayList = new ArrayList();
            NotificationChannel channel = new NotificationChannel("com.jipdroid.notificaciones.APP_CHANNEL", "Notificaciones de Resultados de Loterias", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Informacion sobre Notificaciones de Resultados de Loterias");
            arrayList.add(channel);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannels(arrayList);
            }
        }
    }

    public final void showNotification(String str, String str2, PendingIntent pendingIntent, int i) {
        Context context = this.context;
        // The drawable id i supplies one bitmap that serves as the large icon, the big picture and
        // the expanded large icon.
        Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), i);
        Builder builder = new Builder(context.getApplicationContext(), "com.jipdroid.notificaciones.APP_CHANNEL");
        builder.setLargeIcon(decodeResource);
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        BigPictureStyle style = new BigPictureStyle();
        style.bigLargeIcon(decodeResource);
        style.bigPicture(decodeResource);
        builder.setStyle(style);
        builder.setContentTitle(str);
        builder.setContentText(str2);
        // The small icon is fixed whatever i is. The notify call after it uses the current time,
        // truncated to int, as the id, so each call adds a separate notification instead of
        // replacing an earlier one.
        builder.setSmallIcon(R.drawable.ic_stat_1200px_logo_lotera_nacional_svg);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify((int) System.currentTimeMillis(), builder.build());
    }

    /**
     * Starts at true and flips to false once any process at importance 100 (IMPORTANCE_FOREGROUND)
     * lists this app's package. If no process matches, it stays true.
     */
    public static boolean isAppInBackground(Context context) {
        boolean z = true;
        for (ActivityManager.RunningAppProcessInfo processInfo : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses()) {
            if (processInfo.importance == 100) {
                for (String packageName : processInfo.pkgList) {
                    if (packageName.equals(context.getPackageName())) {
                        z = false;
                    }
                }
            }
        }
        return z;
    }

    public final void showAlert(String str, String str2, Intent intent, Long l) {
        Long l2 = l;
        // Nothing is shown and no sound plays when the message text is null or empty.
        if (!TextUtils.isEmpty(str2)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The selection is stored twice: under "seleccion", and under a key built from "N"
            // plus its value, so l = 5 gives key "N5" and l = null gives "Nnull".
            intent.putExtra("seleccion", l2);
            StringBuilder sb = new StringBuilder();
            sb.append("N");
            sb.append(l2);
            intent.putExtra(sb.toString(), l2);
            intent.putExtra("rodrigo", "rodrigo");
            // On API 31 and up the flags are FLAG_UPDATE_CURRENT plus FLAG_MUTABLE (0x08000000 |
            // 0x02000000), since that level requires a mutability flag. Earlier versions get
            // FLAG_UPDATE_CURRENT alone. With request code 0 fixed, each call updates the extras
            // of the same PendingIntent.
            int i = Build.VERSION.SDK_INT >= 31 ? 167772160 : 134217728;
            Context context = this.context;
            PendingIntent activity = PendingIntent.getActivity(context, 0, intent, i);
            try {
                // If the game icon lookup or the post itself throws, the notification is retried
                // with the generic icon.
                if (l2 != null) {
                    showNotification(str, str2, activity, LotteryUtils.getGameIcon(l.intValue()));
                } else {
                    showNotification(str, str2, activity, R.drawable.icon);
                }
            } catch (Exception e) {
                e.printStackTrace();
                showNotification(str, str2, activity, R.drawable.icon);
            }
            try {
                // Type 2 is RingtoneManager.TYPE_NOTIFICATION. Any failure, including a null
                // Ringtone, is only printed, and the notification already posted stays.
                Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getActualDefaultRingtoneUri(context, 2));
                ringtone.play();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
