package com.music.ji.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A hot topic of the circles.
 */
public class HotTopicEntity implements Parcelable {

    private int id;
    private String name;
    private String imagePath;
    private int momentCount;

    public HotTopicEntity() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected HotTopicEntity(Parcel in) {
        id = in.readInt();
        name = in.readString();
        imagePath = in.readString();
        momentCount = in.readInt();
    }

    public static final Creator<HotTopicEntity> CREATOR = new Creator<HotTopicEntity>() {
        @Override
        public HotTopicEntity createFromParcel(Parcel in) {
            return new HotTopicEntity(in);
        }

        @Override
        public HotTopicEntity[] newArray(int size) {
            return new HotTopicEntity[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getMomentCount() {
        return momentCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(imagePath);
        dest.writeInt(momentCount);
    }
}
