package com.music.ji.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A banner; a tap opens what targetType / targetId point at.
 */
public class BannerEntity implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;

    private String imagePath;
    private int type;
    private int targetType;
    private int targetId;

    public BannerEntity() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected BannerEntity(Parcel in) {
        imagePath = in.readString();
        type = in.readInt();
        targetType = in.readInt();
        targetId = in.readInt();
    }

    public static final Creator<BannerEntity> CREATOR = new Creator<BannerEntity>() {
        @Override
        public BannerEntity createFromParcel(Parcel in) {
            return new BannerEntity(in);
        }

        @Override
        public BannerEntity[] newArray(int size) {
            return new BannerEntity[size];
        }
    };

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imagePath);
        dest.writeInt(type);
        dest.writeInt(targetType);
        dest.writeInt(targetId);
    }
}
