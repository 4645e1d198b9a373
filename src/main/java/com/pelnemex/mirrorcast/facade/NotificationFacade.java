package com.pelnemex.mirrorcast.facade;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.pelnemex.mirrorcast.MirrorCastApplication;

/** The foreground notification of a running cast, from the host's intent and icon given at init. */
public class NotificationFacade {
    private static final NotificationFacade INSTANCE = new NotificationFacade();
    private static final String CHANNEL = "mirror_cast";

    public static class NotificationConfig {
        public final Notification notification;

        NotificationConfig(Notification notification) {
            this.notification = notification;
        }
    }

    public static NotificationFacade getInstance() {
        return INSTANCE;
    }

    public NotificationConfig getNotificationConfig() {
        Context context = MirrorCastApplication.getContext();
        MirrorCastApplication app = MirrorCastApplication.getInstance();
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL, "Screen mirroring", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setContentTitle(app.getDeviceName())
                .setSmallIcon(app.getNotificationIcon() != 0 ? app.getNotificationIcon() : android.R.drawable.ic_menu_share);
        if (app.getNotificationIntent() != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, app.getNotificationIntent(), PendingIntent.FLAG_IMMUTABLE));
        }
        return new NotificationConfig(builder.build());
    }
}
