package com.music.ji.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;
import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * A song or video. Downloaded songs are kept in the local MEDIAS_ENTITY table; list fields are
 * stored as JSON text.
 */
@Entity
public class MediasEntity implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;

    @Convert(converter = ResourceConverter.class, columnType = String.class)
    private List<MediaResourceEntity> resources;
    @Convert(converter = CdsConverter.class, columnType = String.class)
    private List<CdsEntity> cds;
    private int commentCount;
    private Long createTime;
    private int deleted;
    private int enabled;
    private int favorFlag;
    @Id
    private Long id;
    private String imagePath;
    private String name;
    private String playableQualities;
    private int shareCount;
    private int type;
    @Convert(converter = SingerConverter.class, columnType = String.class)
    private List<SingerEntity> singers;
    private int userId;
    private int zanCount;
    private int zanFlag;
    private String description;
    @Convert(converter = StyleIdsConverter.class, columnType = String.class)
    private List<Integer> styleIds;
    private int trialSeconds;
    @Convert(converter = RelateConverter.class, columnType = String.class)
    private List<MediasEntity> relatedMedias;
    private String shareUrl;
    @Transient
    private MediaResourceEntity resource;
    @Transient
    private SingerEntity singer;

    public MediasEntity(List<MediaResourceEntity> resources, List<CdsEntity> cds, int commentCount,
            Long createTime, int deleted, int enabled, int favorFlag, Long id, String imagePath,
            String name, String playableQualities, int shareCount, int type,
            List<SingerEntity> singers, int userId, int zanCount, int zanFlag, String description,
            List<Integer> styleIds, int trialSeconds, List<MediasEntity> relatedMedias,
            String shareUrl) {
        this.resources = resources;
        this.cds = cds;
        this.commentCount = commentCount;
        this.createTime = createTime;
        this.deleted = deleted;
        this.enabled = enabled;
        this.favorFlag = favorFlag;
        this.id = id;
        this.imagePath = imagePath;
        this.name = name;
        this.playableQualities = playableQualities;
        this.shareCount = shareCount;
        this.type = type;
        this.singers = singers;
        this.userId = userId;
        this.zanCount = zanCount;
        this.zanFlag = zanFlag;
        this.description = description;
        this.styleIds = styleIds;
        this.trialSeconds = trialSeconds;
        this.relatedMedias = relatedMedias;
        this.shareUrl = shareUrl;
    }

    public MediasEntity() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    protected MediasEntity(Parcel in) {
        resources = in.createTypedArrayList(MediaResourceEntity.CREATOR);
        cds = in.createTypedArrayList(CdsEntity.CREATOR);
        commentCount = in.readInt();
        createTime = (Long) in.readValue(Long.class.getClassLoader());
        deleted = in.readInt();
        enabled = in.readInt();
        favorFlag = in.readInt();
        id = (Long) in.readValue(Long.class.getClassLoader());
        imagePath = in.readString();
        name = in.readString();
        playableQualities = in.readString();
        shareCount = in.readInt();
        type = in.readInt();
        singers = in.createTypedArrayList(SingerEntity.CREATOR);
        userId = in.readInt();
        zanCount = in.readInt();
        zanFlag = in.readInt();
        description = in.readString();
        styleIds = in.readArrayList(Integer.class.getClassLoader());
        trialSeconds = in.readInt();
        relatedMedias = in.createTypedArrayList(MediasEntity.CREATOR);
        shareUrl = in.readString();
        resource = in.readParcelable(MediaResourceEntity.class.getClassLoader());
        singer = in.readParcelable(SingerEntity.class.getClassLoader());
    }

    public static final Creator<MediasEntity> CREATOR = new Creator<MediasEntity>() {
        @Override
        public MediasEntity createFromParcel(Parcel in) {
            return new MediasEntity(in);
        }

        @Override
        public MediasEntity[] newArray(int size) {
            return new MediasEntity[size];
        }
    };

    public List<MediaResourceEntity> getResources() {
        return resources;
    }

    public void setResources(List<MediaResourceEntity> resources) {
        this.resources = resources;
    }

    public List<CdsEntity> getCds() {
        return cds;
    }

    public void setCds(List<CdsEntity> cds) {
        this.cds = cds;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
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

    public int getFavorFlag() {
        return favorFlag;
    }

    public void setFavorFlag(int favorFlag) {
        this.favorFlag = favorFlag;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlayableQualities() {
        return playableQualities;
    }

    public void setPlayableQualities(String playableQualities) {
        this.playableQualities = playableQualities;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<SingerEntity> getSingers() {
        return singers;
    }

    public void setSingers(List<SingerEntity> singers) {
        this.singers = singers;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<Integer> getStyleIds() {
        return styleIds;
    }

    public void setStyleIds(List<Integer> styleIds) {
        this.styleIds = styleIds;
    }

    public int getTrialSeconds() {
        return trialSeconds;
    }

    public void setTrialSeconds(int trialSeconds) {
        this.trialSeconds = trialSeconds;
    }

    public List<MediasEntity> getRelatedMedias() {
        return relatedMedias;
    }

    public void setRelatedMedias(List<MediasEntity> relatedMedias) {
        this.relatedMedias = relatedMedias;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public MediaResourceEntity getResource() {
        return resource;
    }

    public SingerEntity getSinger() {
        return singer;
    }

    public void setSinger(SingerEntity singer) {
        this.singer = singer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(resources);
        dest.writeTypedList(cds);
        dest.writeInt(commentCount);
        dest.writeValue(createTime);
        dest.writeInt(deleted);
        dest.writeInt(enabled);
        dest.writeInt(favorFlag);
        dest.writeValue(id);
        dest.writeString(imagePath);
        dest.writeString(name);
        dest.writeString(playableQualities);
        dest.writeInt(shareCount);
        dest.writeInt(type);
        dest.writeTypedList(singers);
        dest.writeInt(userId);
        dest.writeInt(zanCount);
        dest.writeInt(zanFlag);
        dest.writeString(description);
        dest.writeList(styleIds);
        dest.writeInt(trialSeconds);
        dest.writeTypedList(relatedMedias);
        dest.writeString(shareUrl);
        dest.writeParcelable(resource, flags);
        dest.writeParcelable(singer, flags);
    }

    /**
     * Medias are the same when their ids are (a copy fetched again from the server is found in
     * the play list).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediasEntity)) {
            return false;
        }
        MediasEntity other = (MediasEntity) o;
        return id == null ? other.id == null : id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    /** Stores a list field as JSON text. */
    static class JsonListConverter<T> implements PropertyConverter<List<T>, String> {

        private static final Gson GSON = new Gson();
        private final Type type;

        JsonListConverter(Type type) {
            this.type = type;
        }

        @Override
        public List<T> convertToEntityProperty(String databaseValue) {
            return databaseValue == null ? null : GSON.<List<T>>fromJson(databaseValue, type);
        }

        @Override
        public String convertToDatabaseValue(List<T> entityProperty) {
            return entityProperty == null ? null : GSON.toJson(entityProperty);
        }
    }

    public static class ResourceConverter extends JsonListConverter<MediaResourceEntity> {
        public ResourceConverter() {
            super(new TypeToken<List<MediaResourceEntity>>() { }.getType());
        }
    }

    public static class CdsConverter extends JsonListConverter<CdsEntity> {
        public CdsConverter() {
            super(new TypeToken<List<CdsEntity>>() { }.getType());
        }
    }

    public static class SingerConverter extends JsonListConverter<SingerEntity> {
        public SingerConverter() {
            super(new TypeToken<List<SingerEntity>>() { }.getType());
        }
    }

    public static class StyleIdsConverter extends JsonListConverter<Integer> {
        public StyleIdsConverter() {
            super(new TypeToken<List<Integer>>() { }.getType());
        }
    }

    public static class RelateConverter extends JsonListConverter<MediasEntity> {
        public RelateConverter() {
            super(new TypeToken<List<MediasEntity>>() { }.getType());
        }
    }
}
