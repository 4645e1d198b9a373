package com.music.ji.mvp.model.entity;

/**
 * A message of the message center.
 */
public class LatestEntity {

    private int type;
    private String title;
    private String content;
    private String imagePath;
    private long createTime;
    private int readFlag; // > 0 once read
    private int targetId;
    private int targetType;
    private MediasUserEntity fromUser;
    private MediasEntity media;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public MediasUserEntity getFromUser() {
        return fromUser;
    }

    public MediasEntity getMedia() {
        return media;
    }

    public void setMedia(MediasEntity media) {
        this.media = media;
    }
}
