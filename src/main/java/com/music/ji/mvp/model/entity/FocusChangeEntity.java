/*
 * Holds two integer flags, focusingFlag and focusedFlag, read and written only through plain
 * getters and setters, with no logic of its own.
 */
package com.music.ji.mvp.model.entity;

public class FocusChangeEntity {

    private int focusingFlag;

    private int focusedFlag;

    public int getFocusingFlag() {
        return focusingFlag;
    }

    public void setFocusingFlag(int focusingFlag) {
        this.focusingFlag = focusingFlag;
    }

    public int getFocusedFlag() {
        return focusedFlag;
    }

    public void setFocusedFlag(int focusedFlag) {
        this.focusedFlag = focusedFlag;
    }
}
