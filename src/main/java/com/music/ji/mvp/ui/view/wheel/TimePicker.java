package com.music.ji.mvp.ui.view.wheel;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Locale;

/**
 * Hour and minute wheels in 24-hour form within a start..end range. Confirm reports two-digit
 * strings, e.g. "01" and "30".
 */
public class TimePicker extends WheelPicker {

    /** The only mode: 24-hour wheels. */
    private static final int HOUR_24 = 3;

    private int startHour = 0, startMinute = 0;
    private int endHour = 23, endMinute = 59;
    private int selectedHour, selectedMinute;
    private NumberPicker hourWheel, minuteWheel;
    private OnTimePickListener listener;

    /** mode 3 is the 24-hour mode, the only one supported. */
    public TimePicker(Activity activity, int mode) {
        super(activity);
        if (mode != HOUR_24) {
            throw new IllegalArgumentException("Only the 24-hour mode (3) is supported");
        }
    }

    public void setRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void setRangeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    public void setSelectedItem(int hour, int minute) {
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void createWheels(LinearLayout row) {
        hourWheel = addWheel(row);
        minuteWheel = addWheel(row);
        selectedHour = clamp(selectedHour, startHour, endHour);
        refreshHours();
        refreshMinutes();
        hourWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedHour = startHour + newVal;
                refreshMinutes();
            }
        });
        minuteWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedMinute = minuteFrom() + newVal;
            }
        });
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onTimePicked(twoDigits(selectedHour), twoDigits(selectedMinute));
        }
    }

    private void refreshHours() {
        setWheelValues(hourWheel, labels(startHour, endHour), selectedHour - startHour);
    }

    /** Minutes of the selected hour, limited at the first and last hour of the range. */
    private void refreshMinutes() {
        int from = minuteFrom();
        int to = selectedHour == endHour ? endMinute : 59;
        selectedMinute = clamp(selectedMinute, from, to);
        setWheelValues(minuteWheel, labels(from, to), selectedMinute - from);
    }

    private int minuteFrom() {
        return selectedHour == startHour ? startMinute : 0;
    }

    private static String[] labels(int from, int to) {
        String[] labels = new String[Math.max(0, to - from + 1)];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = twoDigits(from + i);
        }
        return labels;
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }
}
