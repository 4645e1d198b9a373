package com.music.ji.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * One spec of a commodity.
 */
public class StoreSpecsEntity implements Parcelable {

    private int id;
    private String name;
    private BigDecimal minPrice;
    private BigDecimal maxPrice;
    private int score;

    public StoreSpecsEntity() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected StoreSpecsEntity(Parcel in) {
        id = in.readInt();
        name = in.readString();
        minPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        maxPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        score = in.readInt();
    }

    public static final Creator<StoreSpecsEntity> CREATOR = new Creator<StoreSpecsEntity>() {
        @Override
        public StoreSpecsEntity createFromParcel(Parcel in) {
            return new StoreSpecsEntity(in);
        }

        @Override
        public StoreSpecsEntity[] newArray(int size) {
            return new StoreSpecsEntity[size];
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

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public BigDecimal getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(BigDecimal maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeValue(minPrice);
        dest.writeValue(maxPrice);
        dest.writeInt(score);
    }
}
