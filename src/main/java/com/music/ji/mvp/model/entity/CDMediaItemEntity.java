package com.music.ji.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A playlist, album or channel with its songs.
 */
public class CDMediaItemEntity implements Parcelable {

    private int id;
    private String name;
    private String description;
    private String imagePath;
    private List<String> imagePaths;
    private long createTime;
    private int userId;
    private MediasUserEntity user;
    private int favorFlag;
    private int commentCount;
    private List<Integer> styleIds;
    private List<MediasEntity> medias;
    private String shareUrl;

    public CDMediaItemEntity() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected CDMediaItemEntity(Parcel in) {
        id = in.readInt();
        name = in.readString();
        description = in.readString();
        imagePath = in.readString();
        imagePaths = in.createStringArrayList();
        createTime = in.readLong();
        userId = in.readInt();
        user = in.readParcelable(MediasUserEntity.class.getClassLoader());
        favorFlag = in.readInt();
        commentCount = in.readInt();
        styleIds = in.readArrayList(Integer.class.getClassLoader());
        medias = in.createTypedArrayList(MediasEntity.CREATOR);
        shareUrl = in.readString();
    }

    public static final Creator<CDMediaItemEntity> CREATOR = new Creator<CDMediaItemEntity>() {
        @Override
        public CDMediaItemEntity createFromParcel(Parcel in) {
            return new CDMediaItemEntity(in);
        }

        @Override
        public CDMediaItemEntity[] newArray(int size) {
            return new CDMediaItemEntity[size];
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public MediasUserEntity getUser() {
        return user;
    }

    public void setUser(MediasUserEntity user) {
        this.user = user;
    }

    public int getFavorFlag() {
        return favorFlag;
    }

    public void setFavorFlag(int favorFlag) {
        this.favorFlag = favorFlag;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<Integer> getStyleIds() {
        return styleIds;
    }

    public void setStyleIds(List<Integer> styleIds) {
        this.styleIds = styleIds;
    }

    public List<MediasEntity> getMedias() {
        return medias;
    }

    public void setMedias(List<MediasEntity> medias) {
        this.medias = medias;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(imagePath);
        dest.writeStringList(imagePaths);
        dest.writeLong(createTime);
        dest.writeInt(userId);
        dest.writeParcelable(user, flags);
        dest.writeInt(favorFlag);
        dest.writeInt(commentCount);
        dest.writeList(styleIds);
        dest.writeTypedList(medias);
        dest.writeString(shareUrl);
    }
}
