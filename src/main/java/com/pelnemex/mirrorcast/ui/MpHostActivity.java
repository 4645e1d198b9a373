/*
 * Asks the user for screen-capture permission through a transparent host activity and passes the
 * outcome back to a static callback. A caller runs start(), which stores the callback and launches
 * the activity with the marker extra. onCreate reads the display size, launches the system
 * capture-consent screen, and stays open only while that request is pending. onActivityResult then
 * calls onSuccess or onFailure and closes the activity, while a missing consent screen leads to
 * onUnsupported. The callback and screen metrics live in static fields, so they are shared with,
 * and replaced by, the next launch.
 */
package com.pelnemex.mirrorcast.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import com.pelnemex.mirrorcast.R;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

public class MpHostActivity extends Activity {
    private int targetWidth;
    private int targetHeight;
    private MediaProjectionManager mediaProjectionManager;

    /**
     * Starts at STATE_IDLE and is overwritten with STATE_UNSUPPORTED or STATE_ERROR when the
     * capture request cannot be launched.
     */
    private static int state = 1;
    private String tag = "MpHostActivity";

    /**
     * The callback must be stored before startActivity, because onCreate and onActivityResult read
     * it from the static field. FLAG_ACTIVITY_NEW_TASK lets the context be a non-Activity one such
     * as an Application. The extra value 1 is the only value that makes onCreate request capture.
     */
    public static void start(Context context, ProjectionCallback callback) {
        MpHostActivity.callback = callback;
        Intent intent = new Intent(context, MpHostActivity.class);
        intent.putExtra("Bundle_Key", 1);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static int screenWidth;
    private static int screenHeight;
    private static int screenDensity;
    private static ProjectionCallback callback;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics, available from API 17, includes the system bars, so the size is the full
        // panel rather than the app window.
        if (Build.VERSION.SDK_INT < 17) {
            wm.getDefaultDisplay().getMetrics(localDisplayMetrics);
        } else {
            wm.getDefaultDisplay().getRealMetrics(localDisplayMetrics);
        }
        screenWidth = localDisplayMetrics.widthPixels;
        screenHeight = localDisplayMetrics.heightPixels;
        screenDensity = localDisplayMetrics.densityDpi;

        int scale;
        if (screenWidth > 480 && screenWidth <= 960) {
            scale = 2;
        } else if (screenWidth > 960 && screenWidth <= 1920) {
            scale = 4;
        } else {
            scale = 8;
        }

        targetWidth = screenWidth / scale;
        targetHeight = screenHeight / scale;
        targetWidth = 360;
        // The width is pinned to 360 and the height keeps the screen's aspect ratio; for example,
        // a 1080x2340 screen gives 2340 * 360 / 1080 = 780.
        targetHeight = screenHeight * 360 / screenWidth;
        int number = getIntent().getIntExtra("Bundle_Key", -1);
        if (number == 1) {
            // MediaProjectionManager exists only from API 21, so older systems return here before
            // any capture request is made.
            if (Build.VERSION.SDK_INT < 21) {
                return;
            }
            try {
                mediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
                Intent intent = mediaProjectionManager.createScreenCaptureIntent();
                // Request code 1 is the one onActivityResult checks before reporting success. The
                // return skips finish() so the activity stays alive to receive the result.
                startActivityForResult(intent, 1);
                return;
            } catch (ActivityNotFoundException e) {
                WXCastLog.e(e, "MediaProjection start fail!->");
                Toast.makeText(getApplicationContext(), R.string.mp_not_support, Toast.LENGTH_SHORT).show();
                state = ProjectionState.STATE_UNSUPPORTED;
                if (callback != null) {
                    callback.onUnsupported();
                }
                finish();
                return;
            } catch (Exception e) {
                WXCastLog.e(e, "MediaProjection start fail2!->");
                state = ProjectionState.STATE_ERROR;
            }
        }

        // Also reached when the marker extra is missing or is not 1, so such launches close at
        // once.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WXCastLog.d(tag, "onDestroy 该界面被关闭了！");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Makes later getIntent() calls return the newest intent; onCreate does not run again, so
        // no new capture request is made here.
        setIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WXCastLog.d(tag, "onActivityResult requestCode:" + requestCode + "resultCode:" + resultCode);
        // Any non-OK result, such as the user declining, reports failure whatever the request code
        // is.
        if (resultCode != RESULT_OK) {
            if (callback != null) {
                callback.onFailure();
            }
            Toast.makeText(getApplicationContext(), R.string.power_get_error, Toast.LENGTH_SHORT).show();
        } else {
            //获取截屏资源
            if (requestCode == 1) {
                if (callback != null) {
                    // The resultCode and data pair is what
                    // MediaProjectionManager.getMediaProjection needs to create the projection.
                    callback.onSuccess(resultCode, data);
                }
            }
        }
        // The activity closes after every result, whether permission was granted or not.
        finish();
    }

    /**
     * Integer codes 1 to 5 for the static state field.
     */
    public static final class ProjectionState {
        protected ProjectionState() {
        }

        public static final int STATE_IDLE = 1;
        public static final int STATE_STARTED = 2;
        public static final int STATE_ERROR = 3;
        public static final int STATE_STOPPED = 4;
        public static final int STATE_UNSUPPORTED = 5;
        private static final int[] STATES = new int[]{STATE_IDLE,
                STATE_STARTED, STATE_ERROR, STATE_STOPPED, STATE_UNSUPPORTED};
    }

    /**
     * onSuccess follows a granted request, onFailure follows a non-OK result, and onUnsupported
     * follows a missing consent activity.
     */
    public interface ProjectionCallback {
        void onSuccess(int resultCode, Intent intent);

        void onFailure();

        void onUnsupported();
    }
}
