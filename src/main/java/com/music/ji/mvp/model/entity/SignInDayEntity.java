/*
 * Carries sign-in data for a month: a count of consecutive days, a list of Long day values and
 * three int score fields. The class only stores these values; it derives nothing from them, the
 * ints default to 0 and the list stays null until set.
 */
package com.music.ji.mvp.model.entity;

import java.util.List;

/**
 * 当月连续签到天数、签到天等
 */

public class SignInDayEntity {
    private int continualDays;//当月连续签到天数
    private List<Long>days;//当月已全勤几天
    /**
     * The three score fields are named after streaks of 3, 5 and 7, but nothing in this class
     * compares them with continualDays; they are stored as given.
     */
    private int sign_continual_score_3;
    private int sign_continual_score_5;
    private int sign_continual_score_7;

    public int getContinualDays() {
        return continualDays;
    }

    public void setContinualDays(int continualDays) {
        this.continualDays = continualDays;
    }

    public List<Long> getDays() {
        return days;
    }

    public void setDays(List<Long> days) {
        this.days = days;
    }

    public int getSign_continual_score_3() {
        return sign_continual_score_3;
    }

    public void setSign_continual_score_3(int sign_continual_score_3) {
        this.sign_continual_score_3 = sign_continual_score_3;
    }

    public int getSign_continual_score_5() {
        return sign_continual_score_5;
    }

    public void setSign_continual_score_5(int sign_continual_score_5) {
        this.sign_continual_score_5 = sign_continual_score_5;
    }

    public int getSign_continual_score_7() {
        return sign_continual_score_7;
    }

    public void setSign_continual_score_7(int sign_continual_score_7) {
        this.sign_continual_score_7 = sign_continual_score_7;
    }
}
