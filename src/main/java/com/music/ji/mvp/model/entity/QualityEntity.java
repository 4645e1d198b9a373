package com.music.ji.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One playable quality of a media resource.
 */
public class QualityEntity implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String fileUrl;
    private long size;
    private int height;
    private int playableSeconds; // -1 whole track, 0 VIP only, otherwise preview length
    private int downloadFlag; // > 0 when it may be downloaded

    public QualityEntity() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected QualityEntity(Parcel in) {
        name = in.readString();
        fileUrl = in.readString();
        size = in.readLong();
        height = in.readInt();
        playableSeconds = in.readInt();
        downloadFlag = in.readInt();
    }

    public static final Creator<QualityEntity> CREATOR = new Creator<QualityEntity>() {
        @Override
        public QualityEntity createFromParcel(Parcel in) {
            return new QualityEntity(in);
        }

        @Override
        public QualityEntity[] newArray(int size) {
            return new QualityEntity[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public long getSize() {
        return size;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getPlayableSeconds() {
        return playableSeconds;
    }

    public int getDownloadFlag() {
        return downloadFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(fileUrl);
        dest.writeLong(size);
        dest.writeInt(height);
        dest.writeInt(playableSeconds);
        dest.writeInt(downloadFlag);
    }
}
