/*
 * Formatting helpers for media display: milliseconds to mm:ss, the first artist of a
 * slash-separated list, bytes to megabytes, and a bitrate to a quality badge drawable or a level
 * number.
 */
package com.music.ji.util;

import com.music.ji.R;

public class MediaUtil {

    /**
     * The input is in milliseconds. For example, 125000 becomes 125 s, so m is 2.08 ("02") and s
     * is 5 ("05"), giving "02:05". Minutes never wrap into hours, so 3725000 gives "62:05".
     */
    public static String formatTime(float time) {
        time /= 1000;

        float m = time / 60;
        float s = time % 60;

        String min = (((int) m) < 10) ? ("0" + ((int) m)) : (((int) m) + "");
        String sec = (((int) s) < 10) ? ("0" + ((int) s)) : (((int) s) + "");

        return min + ":" + sec;
    }

    /**
     * 多个歌手之间用/
     */
    public static String formatSinger(String singer) {
        if (singer.contains("/")) {
            String newSinger = singer.split("/")[0];
            return newSinger.trim();
        } else {
            return singer.trim();
        }
    }

    public static String formatSize(long size) {
        // For example, 1572864 bytes gives "1.5". String.format uses the default locale, so the
        // decimal separator can differ.
        return String.format("%.1f", size / 1024.0 / 1024.0);
    }

    /**
     * Above 319 gives the sq drawable and 192 to 319 gives hq. Anything lower returns 0, which is
     * not a drawable id.
     */
    public static int getMusicBitrate(float bitrate) {
        if (bitrate > 319) {
            return R.drawable.sq;
        } else if (bitrate > 191)
            return R.drawable.hq;
        else
            return 0;
    }

    /**
     * Maps the value to a level from 0 to 3. For example, 600 is above 540 but not above 720, so
     * it gives 2.
     */
    public static int getVideoBitrate(int bitrate) {
        if (bitrate > 720) {
            return 3;
        } else if (bitrate > 540) {
            return 2;
        } else if (bitrate > 360) {
            return 1;
        } else return 0;
    }
}
