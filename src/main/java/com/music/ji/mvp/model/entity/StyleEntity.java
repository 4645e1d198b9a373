/*
 * Describes a style or type entry, with its parent style id, sort value and target type, that can
 * be passed between Android components as a Parcel. writeToParcel and the Parcel constructor carry
 * the six fields in the same order, and CREATOR rebuilds instances from that stream. A public
 * no-argument constructor also allows building an entry and filling it through setters.
 */
package com.music.ji.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <pre>
 *     desc   : 类型实体类
 * </pre>
 */
public class StyleEntity implements Parcelable {

    private int    id;
    private String name;
    private int    parentStyleId;
    private int    sortValue;
    private int    targetType;
    private String logName;

    /**
     * Reads in the order writeToParcel writes: id, name, parentStyleId, sortValue, targetType,
     * logName. The four ints must not be reordered, since a swap would pass without any error.
     */
    protected StyleEntity(Parcel in) {
        id = in.readInt();
        name = in.readString();
        parentStyleId = in.readInt();
        sortValue = in.readInt();
        targetType = in.readInt();
        logName = in.readString();
    }

    public static final Creator<StyleEntity> CREATOR = new Creator<StyleEntity>() {
        @Override
        public StyleEntity createFromParcel(Parcel in) {
            return new StyleEntity(in);
        }

        @Override
        public StyleEntity[] newArray(int size) {
            return new StyleEntity[size];
        }
    };

    /**
     * Leaves all ints at 0 and both strings null until the setters run.
     */
    public StyleEntity() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(parentStyleId);
        dest.writeInt(sortValue);
        dest.writeInt(targetType);
        dest.writeString(logName);
    }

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

    public int getParentStyleId() {
        return parentStyleId;
    }

    public void setParentStyleId(int parentStyleId) {
        this.parentStyleId = parentStyleId;
    }

    public int getSortValue() {
        return sortValue;
    }

    public void setSortValue(int sortValue) {
        this.sortValue = sortValue;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getLogName() {
        return logName;
    }

    public void setLogName(String logName) {
        this.logName = logName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
