/*
 * Holds one circle record with its flags, counters, owning user and admin users, and lets it move
 * between Android components as a Parcelable as well as through Java serialization. Parcel stores
 * values by position with no names, so writeToParcel and the Parcel constructor must keep exactly
 * the same field order. CREATOR is what Parcel uses to rebuild an instance, including when
 * CircleMomentsEntity reads its nested circle.
 */
package com.music.ji.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Both interfaces are implemented; the Parcel path carries only the fields listed in
 * writeToParcel.
 */
public class CircleEntity implements Parcelable, Serializable {

    private String backgroundPath;
    private long createTime;
    private int deleted;
    private int enabled;
    private String headPhotoPath;
    private int id;
    private String name;
    private int sortValue;
    /**
     * Sent with writeList, which tags each element with its own type, and read back with
     * readArrayList.
     */
    private List<Integer> styleIds;

    private MediasUserEntity user;
    private int focusFlag;
    /**
     * Sent with writeTypedList and rebuilt through MediasUserEntity.CREATOR, so no class name is
     * stored per element.
     */
    private List<MediasUserEntity> adminUsers;
    private int userId;
    private int focusedCount;
    private int opAdminFlag;

    private String shareUrl;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getBackgroundPath() {
        return backgroundPath;
    }

    public void setBackgroundPath(String backgroundPath) {
        this.backgroundPath = backgroundPath;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public String getHeadPhotoPath() {
        return headPhotoPath;
    }

    public void setHeadPhotoPath(String headPhotoPath) {
        this.headPhotoPath = headPhotoPath;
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

    public int getSortValue() {
        return sortValue;
    }

    public void setSortValue(int sortValue) {
        this.sortValue = sortValue;
    }

    public List<Integer> getStyleIds() {
        return styleIds;
    }

    public void setStyleIds(List<Integer> styleIds) {
        this.styleIds = styleIds;
    }

    public MediasUserEntity getUser() {
        return user;
    }

    public void setUser(MediasUserEntity user) {
        this.user = user;
    }

    public int getFocusFlag() {
        return focusFlag;
    }

    public void setFocusFlag(int focusFlag) {
        this.focusFlag = focusFlag;
    }

    public List<MediasUserEntity> getAdminUsers() {
        return adminUsers;
    }

    public void setAdminUsers(List<MediasUserEntity> adminUsers) {
        this.adminUsers = adminUsers;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getFocusedCount() {
        return focusedCount;
    }

    public void setFocusedCount(int focusedCount) {
        this.focusedCount = focusedCount;
    }

    public int getOpAdminFlag() {
        return opAdminFlag;
    }

    public void setOpAdminFlag(int opAdminFlag) {
        this.opAdminFlag = opAdminFlag;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, the one case this value reports.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format and the constructor below reads in the same
        // sequence; for example focusedCount is written before userId although declared after it,
        // and the reader matches that. Swapping two int writes would silently exchange their
        // values on the other side.
        dest.writeString(this.backgroundPath);
        dest.writeLong(this.createTime);
        dest.writeInt(this.deleted);
        dest.writeInt(this.enabled);
        dest.writeString(this.headPhotoPath);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.sortValue);
        dest.writeList(this.styleIds);
        // writeParcelable stores the object's class name before its fields, which is why the
        // reader passes MediasUserEntity's class loader.
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.focusFlag);
        dest.writeTypedList(this.adminUsers);
        dest.writeInt(this.focusedCount);
        dest.writeInt(this.userId);
        dest.writeInt(this.opAdminFlag);
        dest.writeString(this.shareUrl);
    }

    /**
     * Reached through CREATOR.createFromParcel; reads each value in the order writeToParcel wrote
     * it.
     */
    protected CircleEntity(Parcel in) {
        this.backgroundPath = in.readString();
        this.createTime = in.readLong();
        this.deleted = in.readInt();
        this.enabled = in.readInt();
        this.headPhotoPath = in.readString();
        this.id = in.readInt();
        this.name = in.readString();
        this.sortValue = in.readInt();
        // readArrayList returns a raw ArrayList, assigned to List<Integer> without a checked cast.
        this.styleIds = in.readArrayList(Integer.class.getClassLoader());
        this.user = in.readParcelable(MediasUserEntity.class.getClassLoader());
        this.focusFlag = in.readInt();
        this.adminUsers = in.createTypedArrayList(MediasUserEntity.CREATOR);
        this.focusedCount = in.readInt();
        this.userId = in.readInt();
        this.opAdminFlag = in.readInt();
        this.shareUrl = in.readString();
    }

    /**
     * Parcel calls createFromParcel to rebuild one instance and newArray to allocate arrays of
     * this type.
     */
    public static final Creator<CircleEntity> CREATOR = new Creator<CircleEntity>() {
        @Override
        public CircleEntity createFromParcel(Parcel source) {
            return new CircleEntity(source);
        }

        @Override
        public CircleEntity[] newArray(int size) {
            return new CircleEntity[size];
        }
    };
}
