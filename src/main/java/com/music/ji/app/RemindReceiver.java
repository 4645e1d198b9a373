/*
 * Handles the sleep-timer alarm that `App.startExit` schedules. It posts an ExitEvent, resets the
 * stored timer choice to -1, and then ends the whole process after a short delay on a background
 * thread.
 */
package com.music.ji.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.music.ji.event.ExitEvent;
import com.music.ji.service.PlayerService;
import com.lannovio.lib.utils.DataHelper;

import org.simple.eventbus.EventBus;

public class RemindReceiver extends BroadcastReceiver {
    public RemindReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        EventBus.getDefault().post(new ExitEvent());

        // -1 clears the saved timer selection, so the next launch shows no timer as active.
        DataHelper.setIntergerSF(App.getContext(), "exit_time_index", -1);

        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        int mss = 500;
                        try {
                            // The base delay is 500 ms; if the stop-after-media preference is on,
                            // the player's remaining time is added, e.g. remain_time 3000 gives
                            // 3500 ms.
                            if (DataHelper.getBooleanSF(App.getContext(), Constant.EXIT_MEDIA_STOP, false))
                                mss += PlayerService.remain_time;
                            Thread.sleep(mss);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Ends the whole process even if the sleep was interrupted, because the
                        // exit call sits after the catch.
                        System.exit(0);
                    }
                }
        ).start();

    }
}
