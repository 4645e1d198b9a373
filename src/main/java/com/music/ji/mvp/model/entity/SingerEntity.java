/*
 * Models a singer record that can be sent between Android components as a Parcel and can also go
 * through Java serialization. The Parcel constructor and writeToParcel form a pair: writeToParcel
 * emits the fifteen fields in a fixed order, and the constructor reads them back in that same
 * order. The nested circle and user objects are embedded as parcelables. CREATOR is the entry
 * point Android uses to rebuild instances from that stream.
 */
package com.music.ji.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 歌手相关的实体类
 * </pre>
 */
public class SingerEntity implements Parcelable, Serializable {

    private String                            backgroundPath;
    private long                              birthDate;
    private CircleEntity circle;
    private String                            circleId;
    private long                              createTime;
    private int                               deleted;
    private String                            description;
    private int                               enabled;
    private String                            headPhotoPath;
    private int                               id;
    private String                            name;
    private int                               sex;
    private MediasUserEntity user;
    private int                               userId;
    private String                            shareUrl;


    /**
     * Reads values by position, so each read must mirror the matching write in writeToParcel by
     * type and order. Swapping two int reads such as deleted and enabled would silently give each
     * the other's value, and a mismatched type shifts every later field. This is the only
     * constructor declared, so the class has no no-argument constructor.
     */
    protected SingerEntity(Parcel in) {
        backgroundPath = in.readString();
        birthDate = in.readLong();
        // The class loader lets the parcel resolve the concrete Parcelable class name that was
        // written; a null circle is written as a null marker and reads back as null.
        circle = in.readParcelable(CircleEntity.class.getClassLoader());
        circleId = in.readString();
        createTime = in.readLong();
        deleted = in.readInt();
        description = in.readString();
        enabled = in.readInt();
        headPhotoPath = in.readString();
        id = in.readInt();
        name = in.readString();
        sex = in.readInt();
        // As with circle, a null user round-trips as null.
        user = in.readParcelable(MediasUserEntity.class.getClassLoader());
        userId = in.readInt();
        shareUrl = in.readString();
    }


    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }


    /**
     * Android calls createFromParcel to rebuild one instance and newArray to allocate typed arrays
     * when unparcelling arrays of singers.
     */
    public static final Creator<SingerEntity> CREATOR = new Creator<SingerEntity>() {
        @Override
        public SingerEntity createFromParcel(Parcel in) {
            return new SingerEntity(in);
        }

        @Override
        public SingerEntity[] newArray(int size) {
            return new SingerEntity[size];
        }
    };

    public String getBackgroundPath() {
        return backgroundPath;
    }

    public void setBackgroundPath(String backgroundPath) {
        this.backgroundPath = backgroundPath;
    }

    public long getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(long birthDate) {
        this.birthDate = birthDate;
    }

    public CircleEntity getCircle() {
        return circle;
    }

    public void setCircle(CircleEntity circle) {
        this.circle = circle;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public MediasUserEntity getUser() {
        return user;
    }

    public void setUser(MediasUserEntity user) {
        this.user = user;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in exactly the order the Parcel constructor reads. Adding a field means putting the
     * write here and the read there at the same position, as shareUrl is placed last in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(backgroundPath);
        dest.writeLong(birthDate);
        dest.writeParcelable(circle, flags);
        dest.writeString(circleId);
        dest.writeLong(createTime);
        dest.writeInt(deleted);
        dest.writeString(description);
        dest.writeInt(enabled);
        dest.writeString(headPhotoPath);
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(sex);
        dest.writeParcelable(user, flags);
        dest.writeInt(userId);
        dest.writeString(shareUrl);
    }


}
