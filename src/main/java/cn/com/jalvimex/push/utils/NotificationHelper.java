/*
 * Builds and posts one system notification per push payload. showPush creates the message_push
 * channel and fills a builder from the PushBody. It then posts at once or, when a picture URL is
 * present, waits for Glide to load a 100 dp bitmap and posts from the load callback. Two static
 * fields are shared by all calls: a counter that supplies both PendingIntent request codes and
 * notification ids, and the uptime of the last post, which mutes sound and vibration for bursts.
 */
package cn.com.jalvimex.push.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import cn.com.jalvimex.push.activity.PushEntryActivity;
import cn.com.jalvimex.push.bean.PushBody;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selrovel.core.glide.GlideApp;
import com.selrovel.core.utils.UIUtils;

/**
 * 描述: 消息推送模块
 */
public class NotificationHelper {

    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    private volatile static NotificationHelper instance = null;
    /**
     * Posts closer together than this many uptime milliseconds get lights only.
     */
    private static final long minIntervalMs = 1500;
    /**
     * Zero before any post, so the first push normally gets full defaults.
     */
    private static long lastNotifyTime = 0;
    /**
     * One push advances this by two: showPush takes a value for the request code and notify takes
     * the next for the id. For example, starting at 1, the first push uses request code 1 and
     * notification id 2.
     */
    private static int notificationId = 1;

    private NotificationHelper() {
    }

    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The URL comes from the body first, then from the first news item, then from the message
     * center route string in resources. It travels with the title and ids as extras to
     * PushEntryActivity.
     */
    private PendingIntent buildContentIntent(Context context,PushBody body,String taskId,String messageId,int notificationId){
        String url;
        if (!TextUtils.isEmpty(body.getUrl())) {
            url= body.getUrl();
        } else if (body.getNews() != null && !body.getNews().isEmpty() && !TextUtils.isEmpty(body.getNews().get(0).getUrl())) {
            url= body.getNews().get(0).getUrl();
        }else {
            url = context.getString(cn.com.jalvimex.push.R.string.router_path_user_message_center);
        }
        Intent intent = new Intent(context, PushEntryActivity.class);
        intent.putExtra("title",body.getTitle());
        intent.putExtra("url", url);
        intent.putExtra("task_id",taskId);
        intent.putExtra("message_id",messageId);
        intent.putExtra("upload_message_id",body.getId());
        // Distinct request codes keep each notification's extras apart, and FLAG_CANCEL_CURRENT
        // replaces any earlier PendingIntent that has the same code.
        return  PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Records the post time, then takes a fresh counter value as the id, so each post appears as a
     * new entry instead of replacing an earlier one.
     */
    private void notify(NotificationManager notificationManager, NotificationCompat.Builder builder) {
        Notification notification = builder.build();
        lastNotifyTime = SystemClock.uptimeMillis();
        notificationManager.notify(notificationId++, notification);
    }

    /**
     * Maps payload category names to system category strings only on Huawei devices. Elsewhere, or
     * for an empty or unknown name, it returns null and no category is set.
     */
    private String toSystemCategory(String category) {
        if (TextUtils.isEmpty(category) || !isHuawei()) {
            return null;
        }
        switch (category) {
            case "CATEGORY_CALL":
                return "call";
            case "CATEGORY_SERVICE":
                return "service";
            case "CATEGORY_REMINDER":
                return "reminder";
            case "CATEGORY_EMAIL":
                return "email";
            case "CATEGORY_PROMO":
                return "promo";
            case "CATEGORY_ALARM":
                return "alarm";
            case "CATEGORY_MESSAGE":
                return "msg";
            case "CATEGORY_SOCIAL":
                return "social";
            case "CATEGORY_RECOMMENDATION":
                return "recommendation";
            case "CATEGORY_PROGRESS":
                return "progress";
            case "CATEGORY_STOPWATCH":
                return "stopwatch";
            case "CATEGORY_NAVIGATION":
                return "navigation";
            case "CATEGORY_LOCATION_SHARING":
                return "location_sharing";
        }
        return null;
    }

    /**
     * Non-Huawei devices always get high priority. On Huawei the promo category gets minimum
     * priority and every other category gets default.
     */
    private int getPriority(String category) {
        if (!isHuawei()) {
            return NotificationCompat.PRIORITY_HIGH;
        }
        if (TextUtils.equals("CATEGORY_PROMO", category) || TextUtils.equals("CATEGORY_PROMO", category)) {
            return NotificationCompat.PRIORITY_MIN;
        }
        return NotificationCompat.PRIORITY_DEFAULT;
    }

    private boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public void showPush(Context context, PushBody body, String taskId, String messageId) {
        if (body == null) {
            return;
        }
        // The channel is created on every call, and the platform accepts an existing id, so
        // repeated pushes reuse the one message_push channel.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String id = "message_push";
        NotificationChannel notificationChannel = new NotificationChannel(id, "消息推送", NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.enableLights(true);
        notificationChannel.setShowBadge(true);
        notificationChannel.enableVibration(true);
        notificationChannel.setLightColor(0xffffff00);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationManager.createNotificationChannel(notificationChannel);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id);
        // A fresh counter value is taken here, so every push gets its own request code even while an
        // earlier one is still waiting for its image.
        PendingIntent pendingIntent = buildContentIntent(context, body, taskId, messageId, notificationId++);
        builder.setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setPriority(getPriority(body.getCategory()))
                .setOngoing(false)
                .setSmallIcon(cn.com.jalvimex.push.R.mipmap.ic_app_logo)
                .setAutoCancel(true)
                .setCategory(toSystemCategory(body.getCategory()))
                .setContentText(body.getContent());
        if (!TextUtils.isEmpty(body.getTitle())) {
            builder.setContentTitle(body.getTitle());
        }
        // The expanded-text style is applied only when the payload asks for it.
        if (body.isBigTextStyle()) {
            builder.setStyle(new NotificationCompat.BigTextStyle());
        }
        // Notifications in quick succession only flash the light, without sound or vibration
        if (SystemClock.uptimeMillis() - lastNotifyTime < minIntervalMs) {
            // Lastnotifytime is set when a notification posts, not here. So a push arriving 800 ms
            // after the last post gets lights only, while one arriving 2000 ms after gets sound,
            // vibration and lights.
            builder.setDefaults(Notification.DEFAULT_LIGHTS);
        } else {
            builder.setDefaults(Notification.DEFAULT_ALL);
        }
        // Posting moves into Glide's listener, and both outcomes post, so a bad image URL still
        // shows the notification, just without the large icon.
        if (!TextUtils.isEmpty(body.getPic_url())) {
            GlideApp
                    .with(context)
                    .asBitmap()
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            NotificationHelper.this.notify(notificationManager, builder);
                            // Returning false leaves Glide's normal handling of the result in
                            // place.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            builder.setLargeIcon(resource);
                            NotificationHelper.this.notify(notificationManager, builder);
                            return false;
                        }
                    })
                    .load(body.getPic_url())
                    .submit(UIUtils.dp2px(100.0F), UIUtils.dp2px(100.0F));
        } else {
            notify(notificationManager, builder);
        }

    }
}
