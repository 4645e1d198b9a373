package com.music.ji.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

/**
 * A commodity of the store.
 */
public class StoreCommoditiesEntity implements Parcelable {

    private long id;
    private String name;
    private int type;
    private List<String> titleImagePaths;
    private List<String> detailImagePaths;
    private List<String> descriptions;
    private BigDecimal minPrice;
    private BigDecimal maxPrice;
    private int score;
    private int saledCount;
    private List<StoreSpecsEntity> specs;

    public StoreCommoditiesEntity() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected StoreCommoditiesEntity(Parcel in) {
        id = in.readLong();
        name = in.readString();
        type = in.readInt();
        titleImagePaths = in.createStringArrayList();
        detailImagePaths = in.createStringArrayList();
        descriptions = in.createStringArrayList();
        minPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        maxPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        score = in.readInt();
        saledCount = in.readInt();
        specs = in.createTypedArrayList(StoreSpecsEntity.CREATOR);
    }

    public static final Creator<StoreCommoditiesEntity> CREATOR = new Creator<StoreCommoditiesEntity>() {
        @Override
        public StoreCommoditiesEntity createFromParcel(Parcel in) {
            return new StoreCommoditiesEntity(in);
        }

        @Override
        public StoreCommoditiesEntity[] newArray(int size) {
            return new StoreCommoditiesEntity[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getTitleImagePaths() {
        return titleImagePaths;
    }

    public List<String> getDetailImagePaths() {
        return detailImagePaths;
    }

    public List<String> getDescriptions() {
        return descriptions;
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

    public int getSaledCount() {
        return saledCount;
    }

    public List<StoreSpecsEntity> getSpecs() {
        return specs;
    }

    public void setSpecs(List<StoreSpecsEntity> specs) {
        this.specs = specs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeStringList(titleImagePaths);
        dest.writeStringList(detailImagePaths);
        dest.writeStringList(descriptions);
        dest.writeValue(minPrice);
        dest.writeValue(maxPrice);
        dest.writeInt(score);
        dest.writeInt(saledCount);
        dest.writeTypedList(specs);
    }
}
