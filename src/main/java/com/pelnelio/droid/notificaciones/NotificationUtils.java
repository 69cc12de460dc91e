/*
 * Builds and posts lottery-result notifications on one app channel and offers static helpers for
 * the tray, foreground state and timestamp parsing. The constructor registers that channel on API
 * 26 and above before any post can use it. showNotificationMessage is the main path. It tags the
 * intent with the selection extras and wraps it in a PendingIntent. It picks a large icon through
 * LotteryUtils.getGameIcon, hands off to mostrarNotificacionTextoLargo and then plays the default
 * notification sound. Each notify call uses the current time in milliseconds, cast to int, as its
 * id, so posts normally stack rather than replace each other.
 */
package com.pelnelio.droid.notificaciones;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.pelnelio.droid.R;

import app.callbacks.LotteryUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NotificationUtils {

    /**
     * Used for resources, system services and builders. The constructor stores it as passed in.
     */
    private Context mContext;
    private static String TAG = "NotificationUtils";
    private static final String APP_PACKAGE = "com.jipdroid.notificaciones";
    /**
     * Channel id used by createNotificationChannels and every builder here. Android keys user
     * channel settings by id, so changing this value creates a separate channel.
     */
    private static final String RESULTADOS_LOTERIAS_CHANEL_ID = APP_PACKAGE + ".APP_CHANNEL";

    public NotificationUtils(Context mContext) {
        super();
        this.mContext = mContext;

        // NotificationChannel exists only from API 26. Below that NotificationCompat ignores the
        // channel id given to its builders.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels();
        }
    }

    /**
     * Same as the full overload, with no image URL.
     */
    public void showNotificationMessage(final String title, final String message, final String timeStamp, Intent intent, Long seleccion) {
        showNotificationMessage(title, message, timeStamp, intent, null, seleccion);
    }

    public void showNotificationMessage(final String title, final String message, final String timeStamp, Intent intent, String imageUrl, Long seleccion) {

        // TextUtils.isEmpty also treats null as empty, so a null or blank message posts nothing
        // and plays no sound.
        if (TextUtils.isEmpty(message))
            return;

        // If the target activity is already on top, it receives this intent through onNewIntent
        // instead of a new instance starting, and activities above it are cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The second key is built by concatenation: seleccion 5 gives the key "N5", and null gives
        // "Nnull". The value is stored as a Long extra that may be null.
        intent.putExtra("seleccion",seleccion);
        intent.putExtra("N"+seleccion,seleccion);
        intent.putExtra("federico","federico");

        final PendingIntent resultPendingIntent;

        // From API 31 on every PendingIntent needs a mutability flag. The request code comes from the
        // current time, as the notification ids do, so each notification keeps its own extras.
        int requestCode = (int) System.currentTimeMillis();
        if (android.os.Build.VERSION.SDK_INT >= 31)
            resultPendingIntent = PendingIntent.getActivity(mContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        else
            resultPendingIntent = PendingIntent.getActivity(mContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The large icon depends on the selected lottery; the app icon is the fallback
        try {

            // getGameIcon receives the int value of the selection. Any exception inside this try,
            // including one from getGameIcon, leads to one more attempt with R.drawable.icon.
            if (seleccion != null){
                mostrarNotificacionTextoLargo(title, message, "", resultPendingIntent, LotteryUtils.getGameIcon(seleccion.intValue()));
            }
            else {
                mostrarNotificacionTextoLargo(title, message, "", resultPendingIntent, R.drawable.icon);
            }
        } catch (Exception e) {
            e.printStackTrace();

            // This retry is outside any try, so an exception here propagates to the caller.
            mostrarNotificacionTextoLargo(title, message, "", resultPendingIntent, R.drawable.icon);
        }

        // Plays the default ringtone through RingtoneManager, separately from the posted
        // notification.
        playNotificationSound();
    }

    /**
     * Only builds the channel object without registering it. NotificationChannel needs API 26,
     * which holds here because the only caller runs on O or later.
     */
    private NotificationChannel createAppNotificationChanel(String CHANNEL_ID, String CHANNEL_NAME, String CHANNEL_DESCRIPTION, int importance) {
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
        channel.setDescription(CHANNEL_DESCRIPTION);
        return channel;
    }

    /**
     * Runs on each construction. Re-creating an existing channel id only updates its name and
     * description, and the user's settings stay as they are.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannels() {
        List<NotificationChannel> channels = new ArrayList<>();
        channels.add(createAppNotificationChanel(RESULTADOS_LOTERIAS_CHANEL_ID, "Notificaciones de Resultados de Loterias", "Informacion sobre Notificaciones de Resultados de Loterias", NotificationManager.IMPORTANCE_DEFAULT));

        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // If the service is unavailable, no channel is created and no error is raised.
        if (manager != null) {
            manager.createNotificationChannels(channels);
        }
    }

    /**
     * On API 26 and above this posts a separate Notification.Builder from
     * getAndroidChannelNotification, with ticker as title and title as body, and the compat
     * notification built here is not posted.
     */
    private void showSmallNotification(NotificationCompat.Builder mBuilder, int icon, String ticker, String title, String message, PendingIntent pendingIntent, Uri uri) {
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.addLine(title);

        Notification notification;

        // Builder setters keep the last value, so the later setWhen with the current time replaces
        // the 0.
        notification = mBuilder.setTicker(ticker).setWhen(0)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(pendingIntent)
                .setSound(uri)
                .setStyle(inboxStyle)
                .setWhen(Calendar.getInstance().getTimeInMillis())
                .setSmallIcon(R.drawable.icon_push)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), icon))
                .setContentText(title)
                .build();

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            Notification.Builder builder = getAndroidChannelNotification(ticker, title);

            if (notificationManager != null) {
                builder.setContentIntent(pendingIntent);
                notificationManager.notify((int) System.currentTimeMillis(), builder.build());
            }

            builder.setSmallIcon(R.drawable.icon_push_trasparente);
        } else {

            // Below API 26 the compat notification built above is posted, with an id taken from
            // the current time.
            notificationManager.notify((int) System.currentTimeMillis(), notification);
        }
    }

    /**
     * The Notification.Builder(Context, String) constructor exists only from API 26, so callers
     * must be on O or later.
     */
    public Notification.Builder getAndroidChannelNotification(String title, String body) {
        return new Notification.Builder(mContext, RESULTADOS_LOTERIAS_CHANEL_ID)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setSmallIcon(R.drawable.icon)
                .setContentText(body)
                .setAutoCancel(true);
    }

    /**
     * Posts a notification on the lottery channel. Its expanded view shows a fixed long text, with
     * R.drawable.icon as the large icon and fixed title and content text.
     */
    private void showBigNotification(Bitmap bitmap , NotificationCompat.Builder mBuilderBase, int icon, String ticker, String title, String message, PendingIntent pendingIntent,  Uri uri) {

        Bitmap smallBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon);
        NotificationCompat.Style bigStyleNotificacionWrapper =
                new NotificationCompat.BigTextStyle().bigText("texto largo notificacion,texto largo notificacion,texto largo notificacion,texto largo notificacion,texto largo notificacion,texto largo notificacion,texto largo notificacion,texto largo notificacion,texto largo notificacion,texto largo notificacion,");

        NotificationCompat.Builder b = new NotificationCompat.Builder(mContext.getApplicationContext(), RESULTADOS_LOTERIAS_CHANEL_ID)
                .setLargeIcon(smallBitmap)
                .setStyle(bigStyleNotificacionWrapper)
                        .setContentTitle("Expandable text")
                        .setContentText("Click this notification's header to see expanded image")
                        .setSmallIcon(R.drawable.icon_push_trasparente)
                ;

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify((int) System.currentTimeMillis(), b.build());
    }

    /**
     * Makes a blocking HTTP request, and Android throws NetworkOnMainThreadException if it runs on
     * the main thread. An IOException returns null, and decodeStream also returns null for data it
     * cannot decode.
     */
    public Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Any exception from the lookup or from play, such as a null Ringtone when no default exists,
     * is printed and swallowed.
     */
    public void playNotificationSound() {
        try {
            Uri notification = RingtoneManager.getActualDefaultRingtoneUri(mContext, RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(mContext, notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true unless some process with IMPORTANCE_FOREGROUND lists this app's package in its
     * pkgList. A foreground process containing the package gives false.
     */
    public static boolean isAppIsInBackground(Context context) {
        boolean isInBackground = true;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }
            }
        }

        return isInBackground;
    }


    // Clears notification tray messages
    public static void clearNotifications(Context context) {
        // Removes every notification this app has posted, including ones posted outside this
        // class.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * Builds a new SimpleDateFormat on each call because that class is not thread-safe. The text
     * is read in the device's default time zone, and text that does not match "yyyy-MM-dd
     * HH:mm:ss" returns 0.
     */
    public static long getTimeMilliSec(String timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = format.parse(timeStamp);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    private void mostrarNotificacionTextoLargo(final String title, final String message, final String timeStamp, PendingIntent pendingIntent, int iconoLogo) {

        // One decoded bitmap serves as the large icon, the big picture and the expanded large
        // icon. decodeResource returns null when the resource cannot be decoded as a bitmap.
        Bitmap largeIcon = BitmapFactory.decodeResource(mContext.getResources(), iconoLogo);

        NotificationCompat.Builder mBuilderBase = new NotificationCompat.Builder(mContext.getApplicationContext(), RESULTADOS_LOTERIAS_CHANEL_ID)
                .setLargeIcon(largeIcon)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(largeIcon)
                        .bigLargeIcon(largeIcon)
                )
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.drawable.ic_stat_1200px_logo_lotera_nacional_svg)
        ;

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // The long millisecond time is cast to int, which wraps its value. Two posts in the same
        // millisecond share an id, so the second replaces the first.
        notificationManager.notify((int) System.currentTimeMillis(), mBuilderBase.build());

    }

    /**
     * imagen fills the expanded picture, and the iconoLogo resource is the collapsed large icon.
     * Unlike mostrarNotificacionTextoLargo, this method plays the notification sound itself after
     * posting.
     */
    public void mostrarNotificacionImagenGrande(String title, String contentText,  PendingIntent pendingIntent, int iconoLogo, Bitmap imagen) {
        Bitmap largeIcon = BitmapFactory.decodeResource(mContext.getResources(), iconoLogo);

        NotificationCompat.Builder mBuilderBase = new NotificationCompat.Builder(mContext.getApplicationContext(), RESULTADOS_LOTERIAS_CHANEL_ID)
                .setLargeIcon(largeIcon)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(imagen)
                        .bigLargeIcon(imagen)
                )
                .setContentTitle(title)
                .setContentText(contentText)
                .setSmallIcon(R.drawable.ic_stat_1200px_logo_lotera_nacional_svg)
        ;

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify((int) System.currentTimeMillis(), mBuilderBase.build());

        playNotificationSound();
    }
}
