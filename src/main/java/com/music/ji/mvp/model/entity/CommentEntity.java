package com.music.ji.mvp.model.entity;

/**
 * A comment on a media, playlist or moment.
 */
public class CommentEntity {

    private int id;
    private String content;
    private long createTime;
    private int targetId;
    private int targetType;
    private MediasUserEntity user;
    private int zanCount;
    private int zanFlag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public MediasUserEntity getUser() {
        return user;
    }

    public void setUser(MediasUserEntity user) {
        this.user = user;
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
}
