package com.music.ji.mvp.ui.view.lrc;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One lyric line: start time in milliseconds and its text.
 */
public class LrcEntry implements Comparable<LrcEntry> {

    /** A time tag such as [01:02.34], [01:02.345] or [01:02]. */
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?\\]");

    private final long time;
    private final String text;

    public LrcEntry(long time, String text) {
        this.time = time;
        this.text = text;
    }

    public long getTime() {
        return time;
    }

    public String getText() {
        return text;
    }

    @Override
    public int compareTo(LrcEntry other) {
        return Long.compare(time, other.time);
    }

    /**
     * Parses LRC text. A line may carry several leading time tags and then gets one entry per tag.
     * Tag-only lines such as [ti:...] and lines with no text are skipped. The result is sorted by
     * time.
     */
    public static List<LrcEntry> parseLrc(String lrcText) {
        List<LrcEntry> entries = new ArrayList<>();
        if (TextUtils.isEmpty(lrcText)) {
            return entries;
        }
        for (String line : lrcText.split("\\r?\\n|\\r")) {
            Matcher matcher = TIME_TAG.matcher(line.trim());
            List<Long> times = new ArrayList<>();
            int end = 0;
            while (matcher.find() && matcher.start() == end) {
                times.add(toMillis(matcher.group(1), matcher.group(2), matcher.group(3)));
                end = matcher.end();
            }
            String text = line.trim().substring(end).trim();
            if (times.isEmpty() || text.isEmpty()) {
                continue;
            }
            for (long t : times) {
                entries.add(new LrcEntry(t, text));
            }
        }
        Collections.sort(entries);
        return entries;
    }

    private static long toMillis(String min, String sec, String fraction) {
        long millis = Long.parseLong(min) * 60_000L + Long.parseLong(sec) * 1000L;
        if (fraction != null) {
            // "3" is tenths, "34" hundredths, "345" milliseconds.
            long f = Long.parseLong(fraction);
            if (fraction.length() == 1) {
                f *= 100;
            } else if (fraction.length() == 2) {
                f *= 10;
            }
            millis += f;
        }
        return millis;
    }
}
