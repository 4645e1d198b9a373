package com.music.ji.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A user as embedded in medias, comments and moments.
 */
public class MediasUserEntity implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String nickName;
    private String headPhotoPath;
    private String backgroundPath;
    private int sex;
    private long birthDate;
    private int cityId;
    private String phone;
    private int role;
    private int score;
    private String serialNo;
    private SingerEntity singer;
    private int vipFlag; // 0 = not VIP
    private long vipExpireTime;
    private int focusedCount;
    private int focusingCount;
    private int focusingFlag; // 1 = the signed-in user follows this user
    private int focusedFlag;

    public MediasUserEntity() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected MediasUserEntity(Parcel in) {
        id = in.readInt();
        nickName = in.readString();
        headPhotoPath = in.readString();
        backgroundPath = in.readString();
        sex = in.readInt();
        birthDate = in.readLong();
        cityId = in.readInt();
        phone = in.readString();
        role = in.readInt();
        score = in.readInt();
        serialNo = in.readString();
        singer = in.readParcelable(SingerEntity.class.getClassLoader());
        vipFlag = in.readInt();
        vipExpireTime = in.readLong();
        focusedCount = in.readInt();
        focusingCount = in.readInt();
        focusingFlag = in.readInt();
        focusedFlag = in.readInt();
    }

    public static final Creator<MediasUserEntity> CREATOR = new Creator<MediasUserEntity>() {
        @Override
        public MediasUserEntity createFromParcel(Parcel in) {
            return new MediasUserEntity(in);
        }

        @Override
        public MediasUserEntity[] newArray(int size) {
            return new MediasUserEntity[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPhotoPath() {
        return headPhotoPath;
    }

    public void setHeadPhotoPath(String headPhotoPath) {
        this.headPhotoPath = headPhotoPath;
    }

    public String getBackgroundPath() {
        return backgroundPath;
    }

    public void setBackgroundPath(String backgroundPath) {
        this.backgroundPath = backgroundPath;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(long birthDate) {
        this.birthDate = birthDate;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getRole() {
        return role;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public SingerEntity getSinger() {
        return singer;
    }

    public void setSinger(SingerEntity singer) {
        this.singer = singer;
    }

    public int getVipFlag() {
        return vipFlag;
    }

    public long getVipExpireTime() {
        return vipExpireTime;
    }

    public int getFocusedCount() {
        return focusedCount;
    }

    public void setFocusedCount(int focusedCount) {
        this.focusedCount = focusedCount;
    }

    public int getFocusingCount() {
        return focusingCount;
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(nickName);
        dest.writeString(headPhotoPath);
        dest.writeString(backgroundPath);
        dest.writeInt(sex);
        dest.writeLong(birthDate);
        dest.writeInt(cityId);
        dest.writeString(phone);
        dest.writeInt(role);
        dest.writeInt(score);
        dest.writeString(serialNo);
        dest.writeParcelable(singer, flags);
        dest.writeInt(vipFlag);
        dest.writeLong(vipExpireTime);
        dest.writeInt(focusedCount);
        dest.writeInt(focusingCount);
        dest.writeInt(focusingFlag);
        dest.writeInt(focusedFlag);
    }
}
