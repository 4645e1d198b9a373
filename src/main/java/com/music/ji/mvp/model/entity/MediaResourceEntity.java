package com.music.ji.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A playable resource (song file or video episode) of a media; the player takes it like a play
 * auth.
 */
public class MediaResourceEntity extends AliVodEntity implements Parcelable {

    private int mediaId;
    private String aliyunMediaId;
    private float duration; // seconds
    private int bitrate;
    private int height;
    private String lrcPath;
    private List<QualityEntity> qualities;

    public MediaResourceEntity() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected MediaResourceEntity(Parcel in) {
        setVid(in.readString());
        setPlayAuth(in.readString());
        setRegion(in.readString());
        setUrl(in.readString());
        mediaId = in.readInt();
        aliyunMediaId = in.readString();
        duration = in.readFloat();
        bitrate = in.readInt();
        height = in.readInt();
        lrcPath = in.readString();
        qualities = in.createTypedArrayList(QualityEntity.CREATOR);
    }

    public static final Creator<MediaResourceEntity> CREATOR = new Creator<MediaResourceEntity>() {
        @Override
        public MediaResourceEntity createFromParcel(Parcel in) {
            return new MediaResourceEntity(in);
        }

        @Override
        public MediaResourceEntity[] newArray(int size) {
            return new MediaResourceEntity[size];
        }
    };

    public int getMediaId() {
        return mediaId;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public String getAliyunMediaId() {
        return aliyunMediaId;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getLrcPath() {
        return lrcPath;
    }

    public List<QualityEntity> getQualities() {
        return qualities;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getVid());
        dest.writeString(getPlayAuth());
        dest.writeString(getRegion());
        dest.writeString(getUrl());
        dest.writeInt(mediaId);
        dest.writeString(aliyunMediaId);
        dest.writeFloat(duration);
        dest.writeInt(bitrate);
        dest.writeInt(height);
        dest.writeString(lrcPath);
        dest.writeTypedList(qualities);
    }
}
