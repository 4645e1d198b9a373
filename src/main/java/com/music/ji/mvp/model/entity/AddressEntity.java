package com.music.ji.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved postal address of the user.
 */
public class AddressEntity implements Parcelable {

    private int id;
    private String realName;
    private String phone;
    private String province;
    private int cityId;
    private String city;
    private int districtId;
    private String district;
    private String detail;
    private int defaultFlag;

    public AddressEntity() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected AddressEntity(Parcel in) {
        id = in.readInt();
        realName = in.readString();
        phone = in.readString();
        province = in.readString();
        cityId = in.readInt();
        city = in.readString();
        districtId = in.readInt();
        district = in.readString();
        detail = in.readString();
        defaultFlag = in.readInt();
    }

    public static final Creator<AddressEntity> CREATOR = new Creator<AddressEntity>() {
        @Override
        public AddressEntity createFromParcel(Parcel in) {
            return new AddressEntity(in);
        }

        @Override
        public AddressEntity[] newArray(int size) {
            return new AddressEntity[size];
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCity() {
        return city;
    }

    public int getDistrictId() {
        return districtId;
    }

    public String getDistrict() {
        return district;
    }

    public String getDetail() {
        return detail;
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
        dest.writeString(phone);
        dest.writeString(province);
        dest.writeInt(cityId);
        dest.writeString(city);
        dest.writeInt(districtId);
        dest.writeString(district);
        dest.writeString(detail);
        dest.writeInt(defaultFlag);
    }
}
