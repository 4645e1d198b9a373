package com.music.ji.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Album a song belongs to.
 */
public class CdsEntity implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    public CdsEntity() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected CdsEntity(Parcel in) {
        name = in.readString();
    }

    public static final Creator<CdsEntity> CREATOR = new Creator<CdsEntity>() {
        @Override
        public CdsEntity createFromParcel(Parcel in) {
            return new CdsEntity(in);
        }

        @Override
        public CdsEntity[] newArray(int size) {
            return new CdsEntity[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
