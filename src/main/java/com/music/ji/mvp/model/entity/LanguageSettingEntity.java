package com.music.ji.mvp.model.entity;

import java.io.Serializable;

/**
 * The user's language setting, kept on the device.
 */
public class LanguageSettingEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private int langType;

    public int getLangType() {
        return langType;
    }
}
