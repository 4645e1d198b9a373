/*
 * Captures the screen through a MediaProjection into a virtual display, encodes it as H.264 with
 * MediaCodec, and passes the encoded output in chunks to ConnectedDeviceList.sendFrame.
 * startCastService packs the size and the projection consent result into an Intent. onStartCommand
 * then obtains the projection once, holds it in a static field, may start audio encoding, and
 * calls startEncoding, which builds the encoder on the "castScreen" thread. Output leaves by one
 * of two paths: with the GL pipeline, each drawn frame drains one encoder buffer; without it,
 * drainEncoder loops until stopRequested is set. A rotation change or a screen-state notification
 * calls reconfigure, which releases everything and restarts encoding at the new size.
 */
package com.pelnemex.mirrorcast.service;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Process;
import android.util.Log;
import android.view.Surface;

import androidx.core.content.ContextCompat;

import com.pelnemex.mirrorcast.MirrorCastApplication;
import com.pelnemex.mirrorcast.facade.NotificationFacade;
import com.pelnemex.mirrorcast.glec.GlRenderer;
import com.pelnemex.mirrorcast.manager.CastManager;
import com.pelnemex.mirrorcast.manager.ScreenStateNotifier;
import com.pelnemex.mirrorcast.receiver.ScreenReceiver;
import com.pelnemex.mirrorcast.screencast.mgr.ThreadManager;
import com.pelnemex.mirrorcast.screencast.mirror.MirrorResolution;
import com.pelnemex.mirrorcast.screencast.servlet.CastControlServlet;
import com.pelnemex.mirrorcast.screencast.servlet.ConnectedDeviceList;
import com.pelnemex.mirrorcast.util.CastModeValidator;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.io.IOException;
import java.nio.ByteBuffer;

public class CastScreenService extends Service {
    /**
     * The process pid, also used as the foreground notification id in onStartCommand.
     */
    public static final int processId = Process.myPid();
    /**
     * 是否正在运行中
     */
    public static boolean serviceRunning = false;
    /**
     * Rebuilt from the current settings on every startEncoding run.
     */
    MediaFormat videoFormat;
    /**
     * Registered in onCreate and unregistered, then nulled, by the first release call; the null
     * check there keeps later release calls from unregistering it again.
     */
    ScreenReceiver screenReceiver;

    /**
     * Filled from the start intent, then swapped or recomputed by reconfigure; a zero in either
     * dimension makes startEncoding return without encoding.
     */
    private int videoHeight;
    private int videoWidth;

    /**
     * Created by the codec; it becomes either the virtual display's target or the GL renderer's
     * output.
     */
    private Surface inputSurface;
    /**
     * 分辨率适配电视
     */
    private int deviceType;
    /**
     * When true, onStartCommand still obtains the projection for audio but never starts video
     * encoding.
     */
    private boolean onlyCastSystemAudio;
    /**
     * encoder
     */
    MediaCodec videoCodec;

    /**
     * Virtual display handle
     */
    private VirtualDisplay virtualDisplay;
    /**
     * Static, so it outlives a single service instance; it is cleared only by stopProjection.
     */
    private static MediaProjection mediaProjection;

    /**
     * Marks the service running, subscribes settingsListener so screen-state notifications trigger
     * reconfigure(false), and registers the screen receiver; a failed registration is only
     * printed.
     */
    public void onCreate() {
        super.onCreate();
        serviceRunning = true;
        ScreenStateNotifier.getInstance().addListener(settingsListener);
        screenReceiver = new ScreenReceiver();
        try {
            IntentFilter localIntentFilter = new IntentFilter();
            localIntentFilter.addAction("android.intent.action.SCREEN_OFF");
            localIntentFilter.addAction("android.intent.action.SCREEN_ON");
            localIntentFilter.addAction("android.intent.action.USER_PRESENT");
            registerReceiver(screenReceiver, localIntentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent paramIntent, int t, int tt) {
        WXCastLog.d(tag, "onStartCommand");
        // A null intent means the system restarted the service without the original extras, so
        // there is no projection data and the service stops itself.
        if (null == paramIntent) {
            stopCastService();
            return super.onStartCommand(paramIntent, t, tt);
        }
        // On O and later a service started with startForegroundService must call startForeground
        // promptly; the pid serves as the notification id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(processId, NotificationFacade.getInstance().getNotificationConfig().notification);
        }
        ThreadManager.get("castScreen").prepare();
        WXCastLog.d(tag, "START_CAST_ACTION");
        try {
            // Missing extras default to 0, which later makes startEncoding return early.
            videoWidth = paramIntent.getIntExtra("width_key", 0);
            videoHeight = paramIntent.getIntExtra("height_key", 0);
            deviceType = paramIntent.getIntExtra("device_type_key", 0);
            onlyCastSystemAudio = paramIntent.getBooleanExtra("onlyCastSystemAudioKey", false);
            // A projection is requested only when none is held, so on later starts the code_key
            // and data_key extras are ignored and the static instance is reused.
            if (mediaProjection == null) {
                MediaProjectionManager mProjectionManager = (android.media.projection.MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                mediaProjection = mProjectionManager.getMediaProjection(paramIntent.getIntExtra("code_key", 0), (Intent) paramIntent.getParcelableExtra("data_key"));
                WXCastLog.d(tag, "getMediaProjection success ");
                // 音频投屏
                if (mediaProjection != null) {
                    AudioEncoderService.setMediaProjection(mediaProjection);
                    ConnectedDeviceList.mirrorActive = true;
                    // Audio encoding starts here only when CastControlServlet already reports at
                    // least one connection.
                    int connectedCount = CastControlServlet.getInstance().size();
                    if (connectedCount > 0) {
                        WXCastLog.d(tag, "音频连接>0");
                        int permission = ContextCompat.checkSelfPermission(MirrorCastApplication.getContext(), Manifest.permission.RECORD_AUDIO);
                        // Anything other than PERMISSION_DENIED counts as granted; the mic must
                        // also be enabled in settings.
                        if (permission != PackageManager.PERMISSION_DENIED && CastManager.getInstance().isMicEnabled()) {
                            // 麦克风有权限 设置中开启了麦克风
                            // 启动投屏时 有音频投屏连接 需启动音频服务
                            WXCastLog.d(tag, "启动音频服务");
                            AudioEncoderService.startEncoding(MirrorCastApplication.getContext());
                        }
                    }
                }
                // These flags are set even when getMediaProjection returned null.
                ConnectedDeviceList.resetPending = false;
                ConnectedDeviceList.mirrorActive = true;
            }
            // Audio-only casting stops here, after the projection has been handed to
            // AudioEncoderService.
            if (onlyCastSystemAudio) {
                return super.onStartCommand(paramIntent, t, tt);
            }
            // 开启屏幕编码
            startEncoding();
        } catch (Exception e) {
            WXCastLog.d(tag, " mMediaProjection 获取异常");
            WXCastLog.d(tag, e.toString());
            // The stop is posted 500 ms later on this thread's looper rather than run inline, so
            // this call returns first.
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopCastService();
                }
            }, 500);
            return super.onStartCommand(paramIntent, t, tt);
        }
        return super.onStartCommand(paramIntent, t, tt);
    }

    private final String tag = "CastScreenService";
    /**
     * Both flags are reset before the early return, so a later successful start still reports
     * rotation on its first frame. The body runs on the castScreen thread, and its finally block
     * calls release once the work ends, whether by exception, by drainEncoder returning, or by
     * glRenderer.start returning.
     */
    private void startEncoding() {
        stopRequested = false;
        rotationCheckPending = true; // reset so first frame run sends cmd-Rotation-Resp
        if (mediaProjection == null || videoWidth == 0 || videoHeight == 0) {
            return;
        }
        ThreadManager.get("castScreen").execute(new Runnable() {
            @Override
            public void run() {
                // Both resolutions are announced to receivers before the encoder is built.
                ConnectedDeviceList.sendCommand("cmd-OriginalResolution-Resp:" + MirrorCastApplication.screenWidth + "_" + MirrorCastApplication.screenHeight);
                ConnectedDeviceList.sendCommand("cmd-Resolution-Resp:" + videoWidth + "_" + videoHeight);
                try {
                    final boolean adaptOnThisDevice = deviceType == 4 &&
                            MirrorCastApplication.getInstance().isAdaptTv();
                    videoFormat = MediaFormat.createVideoFormat(mimeType, videoWidth, videoHeight);
                    WXCastLog.d(tag, "created video mHeight: " + videoHeight + "mWidth: " + videoWidth);
                    videoFormat.setInteger(MediaFormat.KEY_MAX_HEIGHT, videoHeight);
                    videoFormat.setInteger(MediaFormat.KEY_MAX_WIDTH, videoWidth);
                    videoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
                    int mode = CastModeValidator.toBitrateMode(CastManager.getInstance().getBitrateMode());
                    videoFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, mode);
                    // Bitrate is the factor times 500000 bps; for example, factor 4 gives
                    // 2,000,000, and the TV adaptation then cuts it to 1,400,000.
                    int bit = (int) (CastManager.getInstance().getBitrateFactor() * 500000.0F);
                    int frameRate = CastManager.getInstance().getFrameRate();
                    // 是否使用 GLES 管线
                    useGlPipeline = CastManager.getInstance().isGlPipelineEnabled();
                    if (adaptOnThisDevice) {
                        bit = (int) (bit * 0.7);
                        useGlPipeline = true;
                        frameRate = 30;
                    }
                    videoFormat.setInteger(MediaFormat.KEY_BIT_RATE, bit);
                    videoFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
                    int iFrame = CastManager.getInstance().getIFrameInterval();
                    videoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrame);
                    WXCastLog.d(tag, "created video format: " + videoFormat);
                    int quality = CastManager.getInstance().getQuality();
                    // The logged FPS is mapped from quality (0→15, 1→30, 2→60, 3→90, otherwise 30)
                    // and can differ from the frameRate actually configured.
                    WXCastLog.d(tag, "prepareEncoder quality:" + quality + "bit:" + bit + "width:" + videoWidth + "height:" + videoHeight + "FPS:" + (quality == 0 ? 15 : quality == 1 ? 30 : quality == 2 ? 60 : quality == 3 ? 90 : 30) + "iFrame:" + CastManager.getInstance().getIFrameInterval());
                    videoCodec = MediaCodec.createEncoderByType(mimeType);
                    // Baseline profile, level 1.3
                    videoFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);
                    videoFormat.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel13);

                    // MediaCodec requires configure before createInputSurface, and
                    // createInputSurface before start.
                    videoCodec.configure(videoFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                    WXCastLog.d(tag, "硬编码配置正常！");
                    inputSurface = videoCodec.createInputSurface();
                    WXCastLog.d(tag, "created mVideoCodec: " + frameRate);
                    // 当管线启用时，捕获器写入 GL-renderer 输入 Surface；当关闭时，直接写入编解码器 Surface。
                    if (useGlPipeline) {
                        // The renderer draws into the codec's input surface, and each drawn frame
                        // triggers drainOutputBuffer to pull one encoded buffer.
                        glRenderer = new GlRenderer(inputSurface, videoWidth, videoHeight, frameRate);
                        glRenderer.setFrameCallback(new com.pelnemex.mirrorcast.glec.GlRenderer.FrameCallback() {
                            @Override
                            public void onFrameAvailable() {
                                drainOutputBuffer();
                            }
                        });
                    }
                    videoCodec.start();
                    // The virtual display writes either into the renderer's own input surface or
                    // straight into the codec surface.
                    Surface captureSurface = useGlPipeline ? glRenderer.getInputSurface() : inputSurface;
                    // The virtual display matches the video size but uses the real screen density.
                    virtualDisplay = mediaProjection.createVirtualDisplay("CastScreenService-display", videoWidth, videoHeight, MirrorCastApplication.screenDensityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION, captureSurface, null, null);

                    WXCastLog.d(tag, "Display:" + virtualDisplay);
                    if (useGlPipeline) {
                        glRenderer.start();
                    } else {
                        try {
                            // Blocks this thread in the drain loop until stopRequested is set,
                            // end-of-stream arrives or the codec is released.
                            drainEncoder();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (IOException e) {
                    // An IOException, for example from createEncoderByType, disconnects every
                    // receiver.
                    ConnectedDeviceList.disconnectAll();
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    release();
                }
            }
        });
    }

    /**
     * start projection
     */
    public static void startCastService(int code, Intent data, int paramInt1, int paramInt2, float bitRate, int deviceType, boolean onlyCastSystemAudio) {
        WXCastLog.d("CastScreenService", "startCastService width:" + paramInt1 + "height:" + paramInt2 + "bit:" + bitRate);
        Intent startCaptureScreen = new Intent(MirrorCastApplication.getContext(), CastScreenService.class);
        startCaptureScreen.putExtra("height_key", paramInt2);
        startCaptureScreen.putExtra("width_key", paramInt1);
        startCaptureScreen.putExtra("bit_key", bitRate);
        startCaptureScreen.putExtra("code_key", code);
        startCaptureScreen.putExtra("data_key", data);
        startCaptureScreen.putExtra("device_type_key", deviceType);
        startCaptureScreen.putExtra("onlyCastSystemAudioKey", onlyCastSystemAudio);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MirrorCastApplication.getContext().startForegroundService(startCaptureScreen);
        } else {
            MirrorCastApplication.getContext().startService(startCaptureScreen);
        }
    }

    /**
     * stop projection
     */

    public static void stopCastService() {
        AudioEncoderService.setMediaProjection(null);
        WXCastLog.d("CastScreenService", "stopCastService");
        Intent stopCaptureScreen = new Intent(MirrorCastApplication.getContext(), CastScreenService.class);
        MirrorCastApplication.getContext().stopService(stopCaptureScreen);
    }

    private final String mimeType = MediaFormat.MIMETYPE_VIDEO_AVC;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    /**
     * Logs the encoder's new output format.
     */
    final void logOutputFormat() {
        MediaFormat newFormat = videoCodec.getOutputFormat();
        WXCastLog.d(tag, "resetOutputFormat newFormat:" + newFormat);
    }


    /**
     * Used only by drainEncoder; the GL path uses outputBufferInfo, so the two paths never share a
     * BufferInfo.
     */
    private MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * Starts true, is cleared by startEncoding and is set again in onDestroy.
     */
    boolean stopRequested = true;
    /**
     * A 20 µs timeout makes each dequeue nearly non-blocking; drainEncoder sleeps 10 ms when
     * nothing is ready.
     */
    private final int dequeueTimeoutUs = 20;
    /**
     * Any screen-state notification rebuilds the encoder with a size recomputed from the settings.
     */
    private ScreenStateNotifier.Listener settingsListener = () -> reconfigure(false);
    /** When set, the next frame sent is logged as the first one. */
    boolean firstFrame;
    long lastDequeueTime;
    /**
     * GL pipeline renderer placed between the virtual display and the encoder's Surface.
     */
    private GlRenderer glRenderer;
    boolean useGlPipeline;

    /** Called when the GL pipeline has drawn a frame — drain the encoder to output it. */
    private void drainOutputBuffer() {
        // A local copy, so the buffer is returned only if release has not swapped or nulled
        // videoCodec during sending.
        final MediaCodec codec = videoCodec;
        if (codec == null) {
            return;
        }
        outputBufferInfo.presentationTimeUs = System.currentTimeMillis();
        int outIndex = codec.dequeueOutputBuffer(outputBufferInfo, dequeueTimeoutUs);
        if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            logOutputFormat();
            return;
        }
        // Only one buffer is taken per frame callback; any others wait for the next callback.
        if (outIndex != MediaCodec.INFO_TRY_AGAIN_LATER && outIndex >= 0) {
            sendOutputBuffer(outIndex);
            if (videoCodec == codec) {
                codec.releaseOutputBuffer(outIndex, false);
            }
        }
    }

    int frameCount;
    long rateWindowStart;
    long bytesInWindow;
    int logCount;

    MediaCodec.BufferInfo outputBufferInfo = new MediaCodec.BufferInfo();


    /**
     * Payload bytes per chunk; the send buffer adds a 4-byte header.
     */
    private final int chunkCapacity = 10240;
    byte[] sendBuffer = new byte[chunkCapacity + 4];
    int chunkSize, remainingBytes;


    /** Pull all ready encoded frames from the encoder and send them. */

    private void drainEncoder() {
        WXCastLog.d(tag, "recordVirtualDisplay stop;" + stopRequested);
        // Each pass dequeues at most one buffer; format changes are only logged.
        while (!stopRequested) {
            if (videoCodec == null) {
                WXCastLog.d(tag, "mVideoCodec == null");
                break;
            }
            lastDequeueTime = System.currentTimeMillis();
            bufferInfo.presentationTimeUs = System.currentTimeMillis();
            int outIndex = videoCodec.dequeueOutputBuffer(bufferInfo, dequeueTimeoutUs);
            switch (outIndex) {
                case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                    logOutputFormat();
                    break;
                case MediaCodec.INFO_TRY_AGAIN_LATER:
                    try {
                        // wait 10ms
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    if (outIndex >= 0) {
                        lastDequeueTime = System.currentTimeMillis();
                        sendOutputBuffer(outIndex);

                        if (firstFrame) {
                            firstFrame = false;
                            WXCastLog.d(tag, "成功传输首帧数据");
                        }
                        if (videoCodec != null) {
                            videoCodec.releaseOutputBuffer(outIndex, false);
                        } else {
                            WXCastLog.d(tag, "mVideoCodec == null");
                        }
                        // End-of-stream ends the loop without waiting for stopRequested.
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            return;
                        }
                    }
            }
        }
    }

    /** Splits one encoded output buffer into chunks and sends them. */
    private void sendOutputBuffer(int outIndex) {
        // Splits the buffer into chunks. For example, a 25000-byte buffer goes out as chunks of
        // 10240, 10240 and 4520 bytes; the first two have header 0,0,0,0, the last has 0,0,0,2,
        // and each call sends chunkSize+4 bytes.
        frameCount++;
        if (rateWindowStart == 0) rateWindowStart = System.currentTimeMillis();
        // 获取到输出buffer
        ByteBuffer bb = videoCodec.getOutputBuffer(outIndex);
        if (null == bb) {
            return;
        }
        try {
            remainingBytes = bb.remaining();
            bytesInWindow += remainingBytes;

            // Once a window reaches 1000 ms, the bytes seen are logged divided by 1024 (about
            // kilobytes per second); only the first 50 windows are logged.
            if (System.currentTimeMillis() - rateWindowStart >= 1000) {
                rateWindowStart = System.currentTimeMillis();
                if (logCount < 50) {
                    logCount++;
                    float kbps = bytesInWindow / 1024f;
                    Log.d(tag, "sendBiteRate :" + kbps + "k");
                    Log.d(tag, "sendFrame " + frameCount);
                }
                bytesInWindow = 0;
                frameCount = 0;
            }
            while (remainingBytes > 0) {
                boolean brk = false;
                if (remainingBytes > chunkCapacity) {
                    chunkSize = chunkCapacity;
                } else {
                    chunkSize = remainingBytes;
                    brk = true;
                }
                // H.264 包大小起始头
                sendBuffer[0] = sendBuffer[1] = sendBuffer[2] = 0;
                // 最后一个分包标记为 2
                if (brk) {
                    sendBuffer[3] = 0x02;
                } else {
                    sendBuffer[3] = 0;
                }
                // get advances the buffer's position, so each pass reads the next slice.
                bb.get(sendBuffer, 4, chunkSize);
                long startGet = System.currentTimeMillis();
                ConnectedDeviceList.sendFrame(sendBuffer, chunkSize + 4);
                long endGet = System.currentTimeMillis();
                // The first chunk sent after startEncoding reports the current rotation and
                // records it as the baseline.
                if (rotationCheckPending) {
                    lastRotation = MirrorCastApplication.getDisplayRotation();
                    ConnectedDeviceList.sendCommand("cmd-Rotation-Resp:" + lastRotation);
                    rotationCheckPending = false;
                }
                // Rotation is checked after each chunk; a change releases the current codec
                // through reconfigure, so the rest of this buffer is abandoned with break.
                int rotation = MirrorCastApplication.getDisplayRotation();
                if (rotation != lastRotation) {
                    WXCastLog.d(tag, "角度切换 目前rotation：" + rotation + ",之前Rotation" + lastRotation);
                    lastRotation = rotation;
                    reconfigure(true);
                    break;
                }
                // bb剩余未读的字节数
                remainingBytes -= chunkSize;
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /** TRUE while the current rotation still has to be reported. */
    boolean rotationCheckPending = true;
    int lastRotation;

    /**
     * Tears down the current encoder and restarts encoding, either with width and
     * height swapped or with a size recomputed from the settings.
     */
    public final void reconfigure(boolean isNeedChangeSize) {
        release();
        if (isNeedChangeSize) {
            int tempWidth = videoWidth;
            videoWidth = videoHeight;
            videoHeight = tempWidth;
        } else {
            MirrorCastApplication.getInstance().initScreenData();
            int baseHeight = CastManager.getInstance().getBaseHeight();
            // 根据设置的分辨率计算投屏分辨率
            int baseWidth = MirrorResolution.baseWidth(baseHeight);
            int mInitWidth = baseHeight;
            if (MirrorCastApplication.screenWidth > MirrorCastApplication.screenHeight) {
                WXCastLog.d(tag, "reset size  baseWidth: " + baseWidth + " baseHeight:" + baseHeight);
                mInitWidth = baseWidth;
            }
            int mInitHeight = mInitWidth * MirrorCastApplication.screenHeight / MirrorCastApplication.screenWidth;
            WXCastLog.d(tag, "投屏分辨率 w:" + mInitWidth + "h:" + mInitHeight);
            // A computed size larger in area than the screen falls back to the native screen size.
            if (mInitHeight * mInitWidth > MirrorCastApplication.screenHeight * MirrorCastApplication.screenWidth) {
                mInitWidth = MirrorCastApplication.screenWidth;
                mInitHeight = MirrorCastApplication.screenHeight;
            }
            // 宽高取偶数
            if (mInitWidth % 2 != 0) {
                mInitWidth = mInitWidth + 1;
            }
            if (mInitHeight % 2 != 0) {
                mInitHeight = mInitHeight + 1;
            }
            WXCastLog.d(tag, "投屏 init H:" + MirrorCastApplication.screenHeight + "W:" + MirrorCastApplication.screenWidth + "mInitWidth:" + mInitWidth + "mInitHeight:" + mInitHeight);
            videoWidth = mInitWidth;
            videoHeight = mInitHeight;
            WXCastLog.d(tag, "setSurfaceWH: mWidth:" + videoWidth + "mHeight: " + videoHeight);
        }
        startEncoding();
    }

    private int sessionState = 1;

    /**
     * Synchronized because both the castScreen thread and the main thread call it. Each codec step
     * has its own try block, so a failed flush or stop still lets release run, and the codec goes
     * before the renderer and the virtual display.
     */
    private synchronized void release() {
        WXCastLog.d(tag, "release");
        if (videoCodec != null) {
            try {
                videoCodec.flush();
            } catch (Exception e) {
                WXCastLog.e(e, "mVideoCodec flush error:");
            }
            try {
                videoCodec.stop();
            } catch (Exception e) {
                WXCastLog.e(e, "mVideoCodec stop error:");
            }
            try {
                videoCodec.release();
            } catch (Exception e) {
                WXCastLog.e(e, "mVideoCodec stop error:");
            }
            videoCodec = null;
        }
        // Tear down the GL pipeline renderer.
        if (glRenderer != null) {
            glRenderer.release();
        }

        try {
            if (virtualDisplay != null) {
                virtualDisplay.release();
                virtualDisplay = null;
            }
        } catch (Exception e) {
            WXCastLog.e(tag, "mVirtualDisplay flush error:" + e.toString());
            e.printStackTrace();
            virtualDisplay = null;
        }
        WXCastLog.d(tag, "CastScreenService release over");
        try {
            if (null != screenReceiver) {
                unregisterReceiver(screenReceiver);
                screenReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        WXCastLog.d(tag, "onTrimMemory level:" + level);
    }

    @Override
    public void onDestroy() {
        // stopRequested is set before release, so a running drain loop exits on its next check;
        // the projection itself is not stopped here.
        WXCastLog.d(tag, "onDestroy");
        stopRequested = true;
        release();
        serviceRunning = false;
        ScreenStateNotifier.getInstance().removeListener(settingsListener);
        super.onDestroy();
    }

    /**
     * Static and independent of any service instance; it stops the shared projection, so the next
     * onStartCommand has to request a new one.
     */
    public static void stopProjection() {
        try {

            ConnectedDeviceList.resetPending = false;
            ConnectedDeviceList.mirrorActive = false;
            if (null != mediaProjection) {
                mediaProjection.stop();
                mediaProjection = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            mediaProjection = null;
        }
    }
}
