package com.music.ji.mvp.ui.view.wheel;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Year / month / day wheels within a start..end date range. Values are plain numbers without
 * leading zeros, e.g. "1990", "7", "15".
 */
public class DatePicker extends WheelPicker {

    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear, endMonth, endDay;
    private int selectedYear, selectedMonth, selectedDay;
    private boolean resetWhileWheel = true;
    private NumberPicker yearWheel, monthWheel, dayWheel;
    private OnYearMonthDayPickListener pickListener;
    private OnWheelListener wheelListener;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar today = Calendar.getInstance();
        endYear = today.get(Calendar.YEAR);
        endMonth = today.get(Calendar.MONTH) + 1;
        endDay = today.get(Calendar.DAY_OF_MONTH);
        selectedYear = endYear;
        selectedMonth = endMonth;
        selectedDay = endDay;
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    /**
     * true: turning the year (or month) wheel moves the later wheels back to their first entry;
     * false: they keep their value, limited to the new range.
     */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.pickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        this.wheelListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(selectedYear);
    }

    public String getSelectedMonth() {
        return String.valueOf(selectedMonth);
    }

    public String getSelectedDay() {
        return String.valueOf(selectedDay);
    }

    @Override
    protected void createWheels(LinearLayout row) {
        yearWheel = addWheel(row);
        monthWheel = addWheel(row);
        dayWheel = addWheel(row);
        selectedYear = clamp(selectedYear, startYear, endYear);
        setWheelValues(yearWheel, labels(startYear, endYear), selectedYear - startYear);
        refreshMonths();
        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedYear = startYear + newVal;
                if (resetWhileWheel) {
                    selectedMonth = 1;
                    selectedDay = 1;
                }
                refreshMonths();
                if (wheelListener != null) {
                    wheelListener.onYearWheeled(newVal, getSelectedYear());
                }
            }
        });
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedMonth = monthFrom() + newVal;
                if (resetWhileWheel) {
                    selectedDay = 1;
                }
                refreshDays();
                if (wheelListener != null) {
                    wheelListener.onMonthWheeled(newVal, getSelectedMonth());
                }
            }
        });
        dayWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedDay = dayFrom() + newVal;
                if (wheelListener != null) {
                    wheelListener.onDayWheeled(newVal, getSelectedDay());
                }
            }
        });
    }

    @Override
    protected void onSubmit() {
        if (pickListener != null) {
            pickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }

    /** Months of the selected year, limited in the first and last year of the range. */
    private void refreshMonths() {
        int from = monthFrom();
        int to = selectedYear == endYear ? endMonth : 12;
        selectedMonth = clamp(selectedMonth, from, to);
        setWheelValues(monthWheel, labels(from, to), selectedMonth - from);
        refreshDays();
    }

    /** Days of the selected month, limited in the first and last month of the range. */
    private void refreshDays() {
        int from = dayFrom();
        int to = selectedYear == endYear && selectedMonth == endMonth
                ? endDay : new GregorianCalendar(selectedYear, selectedMonth - 1, 1)
                .getActualMaximum(Calendar.DAY_OF_MONTH);
        selectedDay = clamp(selectedDay, from, to);
        setWheelValues(dayWheel, labels(from, to), selectedDay - from);
    }

    private int monthFrom() {
        return selectedYear == startYear ? startMonth : 1;
    }

    private int dayFrom() {
        return selectedYear == startYear && selectedMonth == startMonth ? startDay : 1;
    }

    private static String[] labels(int from, int to) {
        String[] labels = new String[Math.max(0, to - from + 1)];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(from + i);
        }
        return labels;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }
}
