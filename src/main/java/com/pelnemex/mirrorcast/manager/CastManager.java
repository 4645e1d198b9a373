package com.pelnemex.mirrorcast.manager;

/**
 * The cast's settings and state flags. Picture settings that change tell a running cast
 * (ScreenStateNotifier). The frame rate follows the sharpness level unless it is set by hand
 * (fps control, which draws through the GL pipeline at that rate).
 */
public class CastManager {
    private static final CastManager INSTANCE = new CastManager();
    private static final int[] LEVEL_FPS = {15, 30, 60, 90};

    public volatile boolean connectRequested;
    public volatile boolean inputStarted;
    public volatile boolean castRequested;
    public volatile boolean wifiConnected;

    private int castWidth;
    private int castModel;
    private float sharpnessValue;
    private int sharpnessLevel;
    private int castFps;
    private boolean fpsControl;
    private boolean multiCast;
    private boolean controlEnabled;
    private boolean audioEnabled;

    private CastManager() {
        init();
    }

    public static CastManager getInstance() {
        return INSTANCE;
    }

    /** Back to the defaults: 720 wide, smooth first, HD sharpness, 30 fps, one receiver, no control or audio. */
    public void init() {
        castWidth = 720;
        castModel = 0;
        sharpnessValue = 14 / 21.0f * 10.0f;
        sharpnessLevel = 2;
        castFps = 30;
        fpsControl = false;
        multiCast = false;
        controlEnabled = false;
        audioEnabled = false;
    }

    public void setCastWidth(int castWidth) {
        this.castWidth = castWidth;
        ScreenStateNotifier.getInstance().notifyChanged();
    }

    public int getCastWidth() {
        return castWidth;
    }

    /** The short side of the cast picture. */
    public int getBaseHeight() {
        return castWidth;
    }

    public void setCastModel(int castModel) {
        this.castModel = castModel;
        ScreenStateNotifier.getInstance().notifyChanged();
    }

    public int getCastModel() {
        return castModel;
    }

    public int getBitrateMode() {
        return castModel;
    }

    public void setSharpnessValue(float sharpnessValue) {
        this.sharpnessValue = sharpnessValue;
        ScreenStateNotifier.getInstance().notifyChanged();
    }

    /** The bitrate is this factor times 500,000 bits a second. */
    public float getBitrateFactor() {
        return sharpnessValue;
    }

    public void setSharpnessLevel(int sharpnessLevel) {
        this.sharpnessLevel = sharpnessLevel;
        ScreenStateNotifier.getInstance().notifyChanged();
    }

    public int getCastSharpness() {
        return sharpnessLevel;
    }

    public int getQuality() {
        return sharpnessLevel;
    }

    public void setCastFps(int castFps) {
        this.castFps = castFps;
        ScreenStateNotifier.getInstance().notifyChanged();
    }

    public void setFpsControl(boolean fpsControl) {
        this.fpsControl = fpsControl;
        ScreenStateNotifier.getInstance().notifyChanged();
    }

    public int getFrameRate() {
        if (fpsControl) {
            return castFps;
        }
        return sharpnessLevel >= 0 && sharpnessLevel < LEVEL_FPS.length ? LEVEL_FPS[sharpnessLevel] : 30;
    }

    public boolean isGlPipelineEnabled() {
        return fpsControl;
    }

    /** One key frame a second. */
    public int getIFrameInterval() {
        return 1;
    }

    public void setMultiCast(boolean multiCast) {
        this.multiCast = multiCast;
    }

    public boolean isMultiCast() {
        return multiCast;
    }

    public void setControlEnabled(boolean controlEnabled) {
        this.controlEnabled = controlEnabled;
    }

    boolean isControlEnabled() {
        return controlEnabled;
    }

    public boolean isControlServiceRunning() {
        return ControlServiceManager.getInstance().isRunning();
    }

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    public boolean isMicEnabled() {
        return audioEnabled;
    }
}
