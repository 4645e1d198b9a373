/*
 * Carries one moment posted in a circle: its text, counters, posting user and circle, plus
 * optional media, playlist, singer, attached files and topics, each nested object sent as a
 * Parcelable of its own. writeToParcel writes a fixed sequence that the Parcel constructor reads
 * back in the same order, which differs from field declaration order, so the two must be edited
 * together. Unlike CircleEntity it is not Serializable.
 */
package com.music.ji.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CircleMomentsEntity implements Parcelable {

    /**
     * Both the full circle object and circleId are kept and sent; nothing here makes them agree.
     */
    private CircleEntity circle;
    private int circleId;
    private int commentCount;
    private String content;
    private long createTime;
    private int deleted;
    private int id;
    private MediasEntity media;
    private int mediaId;
    private int shareCount;
    private MediasUserEntity user;
    private int userId;
    private int zanCount;
    /**
     * files and topics travel in different list formats, described at the write calls below.
     */
    private List<MediaFileEntity> files;
    private List<HotTopicEntity> topics;

    private int zanFlag;
    private SingerEntity singer;
    private CDMediaItemEntity playlist;
    private int sortValue;

    private String shareUrl;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public SingerEntity getSinger() {
        return singer;
    }

    public void setSinger(SingerEntity singer) {
        this.singer = singer;
    }

    public CDMediaItemEntity getPlaylist() {
        return playlist;
    }

    public void setPlaylist(CDMediaItemEntity playlist) {
        this.playlist = playlist;
    }

    public CircleEntity getCircle() {
        return circle;
    }

    public void setCircle(CircleEntity circle) {
        this.circle = circle;
    }

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<MediaFileEntity> getFiles() {
        return files;
    }

    public void setFiles(List<MediaFileEntity> files) {
        this.files = files;
    }

    public MediasEntity getMedia() {
        return media;
    }

    public void setMedia(MediasEntity media) {
        this.media = media;
    }

    public int getMediaId() {
        return mediaId;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public List<HotTopicEntity> getTopics() {
        return topics;
    }

    public void setTopics(List<HotTopicEntity> topics) {
        this.topics = topics;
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

    public int getZanCount() {
        return zanCount;
    }

    public void setZanCount(int zanCount) {
        this.zanCount = zanCount;
    }

    public int getZanFlag() {
        return zanFlag;
    }

    public void setZanFlag(int zanFlag) {
        this.zanFlag = zanFlag;
    }

    public int getSortValue() {
        return sortValue;
    }

    public void setSortValue(int sortValue) {
        this.sortValue = sortValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested object goes through writeParcelable, which stores its class name, so the
        // reader must pass a class loader that can find that class.
        dest.writeParcelable(this.circle, flags);
        dest.writeInt(this.circleId);
        dest.writeInt(this.commentCount);
        dest.writeString(this.content);
        dest.writeLong(this.createTime);
        dest.writeInt(this.deleted);
        dest.writeInt(this.id);
        dest.writeParcelable(this.media, flags);
        dest.writeInt(this.mediaId);
        dest.writeInt(this.shareCount);
        // topics uses writeTypedList and is rebuilt with HotTopicEntity.CREATOR, while files uses
        // writeList, which tags every element and is read with readArrayList; changing one side's
        // format without the other breaks reading.
        dest.writeTypedList(this.topics);
        dest.writeList(this.files);
        dest.writeParcelable(this.user, flags);
        // playlist and singer come after user but before userId, and the constructor mirrors this
        // position.
        dest.writeParcelable(this.playlist,flags);
        dest.writeParcelable(this.singer,flags);
        // The remaining ints follow in the order userId, zanCount, zanFlag, sortValue, with
        // shareUrl last.
        dest.writeInt(this.userId);
        dest.writeInt(this.zanCount);
        dest.writeInt(this.zanFlag);
        dest.writeInt(this.sortValue);
        dest.writeString(this.shareUrl);
    }

    /**
     * Reads must match writeToParcel one for one. Example: reading playlist before user would
     * rebuild a MediasUserEntity from the stored class name and then fail the cast to
     * CDMediaItemEntity.
     */
    protected CircleMomentsEntity(Parcel in) {
        this.circle = in.readParcelable(CircleEntity.class.getClassLoader());
        this.circleId = in.readInt();
        this.commentCount = in.readInt();
        this.content = in.readString();
        this.createTime = in.readLong();
        this.deleted = in.readInt();
        this.id = in.readInt();
        this.media = in.readParcelable(MediasEntity.class.getClassLoader());
        this.mediaId = in.readInt();
        this.shareCount = in.readInt();
        this.topics = in.createTypedArrayList(HotTopicEntity.CREATOR);
        // readArrayList returns a raw ArrayList, assigned to List<MediaFileEntity> without a
        // checked cast; elements are rebuilt from their stored type using this class loader.
        this.files = in.readArrayList(MediaFileEntity.class.getClassLoader());
        this.user = in.readParcelable(MediasUserEntity.class.getClassLoader());
        this.playlist = in.readParcelable(CDMediaItemEntity.class.getClassLoader());
        this.singer = in.readParcelable(SingerEntity.class.getClassLoader());
        this.userId = in.readInt();
        this.zanCount = in.readInt();
        this.zanFlag = in.readInt();
        this.sortValue = in.readInt();
        this.shareUrl = in.readString();
    }

    /**
     * Parcel calls createFromParcel to rebuild one moment and newArray to allocate arrays of this
     * type.
     */
    public static final Creator<CircleMomentsEntity> CREATOR = new Creator<CircleMomentsEntity>() {
        @Override
        public CircleMomentsEntity createFromParcel(Parcel source) {
            return new CircleMomentsEntity(source);
        }

        @Override
        public CircleMomentsEntity[] newArray(int size) {
            return new CircleMomentsEntity[size];
        }
    };
}
