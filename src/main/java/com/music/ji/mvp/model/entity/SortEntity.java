/*
 * Models one category from the category page, holding its display fields plus four lists of
 * content items: medias, playlists, radios and cds. It is Parcelable only. writeToParcel and the
 * Parcel constructor must stay in step, writing and reading fourteen fields in one shared order.
 * The lists travel as typed lists, and each element is rebuilt through its own type's CREATOR.
 */
package com.music.ji.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * <pre>
 *     desc   : 获取分类页面实体类
 * </pre>
 */
public class SortEntity implements Parcelable {

    private String                            backgroundPath;
    private List<CDMediaItemEntity> cds;
    private long                              createTime;
    private int                               deleted;
    private int                               enabled;
    private String                            headPhotoPath;
    private int                               id;
    private List<MediasEntity> medias;
    private String                            name;
    private List<CDMediaItemEntity> playlists;
    private List<CDMediaItemEntity> radios;
    private int                               sortValue;
    private int                               targetType;
    private int                               type;

    /**
     * Only the write order matters here, not the order of field declarations: cds is declared
     * second but is read after radios because writeToParcel writes it there. This is the only
     * constructor, so there is no no-argument constructor.
     */
    protected SortEntity(Parcel in) {
        backgroundPath = in.readString();
        createTime = in.readLong();
        deleted = in.readInt();
        enabled = in.readInt();
        headPhotoPath = in.readString();
        id = in.readInt();
        // createTypedArrayList rebuilds each element with the given CREATOR; a list written as
        // null comes back null, and an empty list comes back as an empty ArrayList.
        medias = in.createTypedArrayList(MediasEntity.CREATOR);
        name = in.readString();
        // playlists, radios and cds share the element type CDMediaItemEntity, so a swapped read
        // would not fail but would put playlists into radios; only the order keeps them apart.
        playlists = in.createTypedArrayList(CDMediaItemEntity.CREATOR);
        radios = in.createTypedArrayList(CDMediaItemEntity.CREATOR);
        cds = in.createTypedArrayList(CDMediaItemEntity.CREATOR);
        sortValue = in.readInt();
        targetType = in.readInt();
        type = in.readInt();
    }

    /**
     * Entry point Android uses to rebuild instances, and to allocate arrays of them, when
     * unparcelling.
     */
    public static final Creator<SortEntity> CREATOR = new Creator<SortEntity>() {
        @Override
        public SortEntity createFromParcel(Parcel in) {
            return new SortEntity(in);
        }

        @Override
        public SortEntity[] newArray(int size) {
            return new SortEntity[size];
        }
    };

    public String getBackgroundPath() {
        return backgroundPath;
    }

    public void setBackgroundPath(String backgroundPath) {
        this.backgroundPath = backgroundPath;
    }

    public List<CDMediaItemEntity> getCds() {
        return cds;
    }

    public void setCds(List<CDMediaItemEntity> cds) {
        this.cds = cds;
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

    public List<MediasEntity> getMedias() {
        return medias;
    }

    public void setMedias(List<MediasEntity> medias) {
        this.medias = medias;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CDMediaItemEntity> getPlaylists() {
        return playlists;
    }

    public void setPlaylists(List<CDMediaItemEntity> playlists) {
        this.playlists = playlists;
    }

    public List<CDMediaItemEntity> getRadios() {
        return radios;
    }

    public void setRadios(List<CDMediaItemEntity> radios) {
        this.radios = radios;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * writeTypedList writes a count followed by each element's own writeToParcel output, which is
     * why the reader needs the element CREATOR rather than a class loader.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(backgroundPath);
        dest.writeLong(createTime);
        dest.writeInt(deleted);
        dest.writeInt(enabled);
        dest.writeString(headPhotoPath);
        dest.writeInt(id);
        dest.writeTypedList(medias);
        dest.writeString(name);
        dest.writeTypedList(playlists);
        dest.writeTypedList(radios);
        dest.writeTypedList(cds);
        dest.writeInt(sortValue);
        dest.writeInt(targetType);
        dest.writeInt(type);
    }

    /**
     * Returns 0, flagging no file descriptors in the parcelled content.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
