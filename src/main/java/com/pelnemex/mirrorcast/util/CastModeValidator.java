package com.pelnemex.mirrorcast.util;

import android.media.MediaCodecInfo;

/** The cast modes 0 (smooth first), 1 (quality first) and 2 (high quality). */
public class CastModeValidator {
    public static boolean isValid(int mode) {
        return mode >= 0 && mode <= 2;
    }

    /** Smooth first keeps a constant bitrate, quality first a variable one, high quality a constant quality. */
    public static int toBitrateMode(int mode) {
        switch (mode) {
            case 1:
                return MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR;
            case 2:
                return MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CQ;
            default:
                return MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR;
        }
    }
}
