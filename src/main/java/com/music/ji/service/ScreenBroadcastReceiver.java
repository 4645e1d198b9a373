package com.music.ji.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.music.ji.event.UserPresentEvent;
import com.music.ji.mvp.ui.activity.MediaLockActivity;
import com.music.ji.util.PlayLogUtil;

import org.simple.eventbus.EventBus;

/**
 * Opens MediaLockActivity on screen on, screen off or power connected, but only when a play record
 * exists, and tells it to close once the user unlocks.
 */
public class ScreenBroadcastReceiver extends BroadcastReceiver {
    private String action = null;

    @Override
    public void onReceive(Context context, Intent intent) {

        // A switch on a String compares the action with equals against each case.
        action = intent.getAction();
        switch (action) {
            case Intent.ACTION_SCREEN_ON:
            case Intent.ACTION_SCREEN_OFF:
            // These three actions share one block. The break after the block ends all three cases.
            case Intent.ACTION_POWER_CONNECTED: {
                if (PlayLogUtil.getSong().getMedias() != null) {//有播放记录时打开锁屏界面
                    Intent intent2 = new Intent();
                    intent2.setClass(context, MediaLockActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
                    // Activity, and EXCLUDE_FROM_RECENTS keeps the lock screen out of the recent
                    // apps list.
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    context.startActivity(intent2);
                }
            }
            break;
            case Intent.ACTION_USER_PRESENT:
                // The unlock is posted as an event on the default EventBus for any subscriber to
                // handle.
                EventBus.getDefault().post(new UserPresentEvent());
                break;
            default:
                break;
        }
    }
}
