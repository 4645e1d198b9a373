package com.music.ji.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved ticket holder.
 */
public class PersonEntity implements Parcelable {

    private int id;
    private String realName;
    private int sex;
    private String phone;
    private String cardNo;
    private int defaultFlag;

    public PersonEntity() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected PersonEntity(Parcel in) {
        id = in.readInt();
        realName = in.readString();
        sex = in.readInt();
        phone = in.readString();
        cardNo = in.readString();
        defaultFlag = in.readInt();
    }

    public static final Creator<PersonEntity> CREATOR = new Creator<PersonEntity>() {
        @Override
        public PersonEntity createFromParcel(Parcel in) {
            return new PersonEntity(in);
        }

        @Override
        public PersonEntity[] newArray(int size) {
            return new PersonEntity[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(realName);
        dest.writeInt(sex);
        dest.writeString(phone);
        dest.writeString(cardNo);
        dest.writeInt(defaultFlag);
    }
}
