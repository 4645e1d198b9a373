/*
 * Maps MediasEntity objects to rows of the SQLite table MEDIAS_ENTITY through greenDAO, covering
 * creating and dropping the table, writing an entity into a prepared statement and reading one
 * back from a cursor. Every column has an ordinal in Properties, and the same ordinal drives three
 * places: its position in createTable, its statement parameter in bindValues (ordinal plus one)
 * and its cursor column in readEntity (offset plus ordinal). The five list-valued fields are
 * stored as single TEXT columns, passing through converter instances in both directions. The
 * primary key is the id column at ordinal 7, filled from the SQLite row id after an insert.
 */
package com.music.ji.mvp.model.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MEDIAS_ENTITY".
*/
public class MediasEntityDao extends AbstractDao<MediasEntity, Long> {

    /**
     * The same table name is also written out literally in createTable and dropTable, so renaming
     * the table means changing all three.
     */
    public static final String TABLENAME = "MEDIAS_ENTITY";

    /**
     * Properties of entity MediasEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, and it must match the column order in
         * createTable, the bind index minus one in bindValues and the cursor offset in readEntity;
         * for example, Name is ordinal 9, parameter 10 and cursor column offset + 9.
         */
        public final static Property Resources = new Property(0, String.class, "resources", false, "RESOURCES");
        public final static Property Cds = new Property(1, String.class, "cds", false, "CDS");
        public final static Property CommentCount = new Property(2, int.class, "commentCount", false, "COMMENT_COUNT");
        public final static Property CreateTime = new Property(3, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property Deleted = new Property(4, int.class, "deleted", false, "DELETED");
        public final static Property Enabled = new Property(5, int.class, "enabled", false, "ENABLED");
        public final static Property FavorFlag = new Property(6, int.class, "favorFlag", false, "FAVOR_FLAG");
        /**
         * Only this property is flagged as primary key, and it maps to the column "_id"; because
         * it sits at ordinal 7 rather than 0, readKey reads cursor column offset + 7.
         */
        public final static Property Id = new Property(7, Long.class, "id", true, "_id");
        public final static Property ImagePath = new Property(8, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property Name = new Property(9, String.class, "name", false, "NAME");
        public final static Property PlayableQualities = new Property(10, String.class, "playableQualities", false, "PLAYABLE_QUALITIES");
        public final static Property ShareCount = new Property(11, int.class, "shareCount", false, "SHARE_COUNT");
        public final static Property Type = new Property(12, int.class, "type", false, "TYPE");
        public final static Property Singers = new Property(13, String.class, "singers", false, "SINGERS");
        public final static Property UserId = new Property(14, int.class, "userId", false, "USER_ID");
        public final static Property ZanCount = new Property(15, int.class, "zanCount", false, "ZAN_COUNT");
        public final static Property ZanFlag = new Property(16, int.class, "zanFlag", false, "ZAN_FLAG");
        public final static Property Description = new Property(17, String.class, "description", false, "DESCRIPTION");
        public final static Property StyleIds = new Property(18, String.class, "styleIds", false, "STYLE_IDS");
        public final static Property TrialSeconds = new Property(19, int.class, "trialSeconds", false, "TRIAL_SECONDS");
        public final static Property RelatedMedias = new Property(20, String.class, "relatedMedias", false, "RELATED_MEDIAS");
        public final static Property ShareUrl = new Property(21, String.class, "shareUrl", false, "SHARE_URL");
    }

    /**
     * The bind and read methods share these converters: on write they turn a list into the string
     * stored in its TEXT column, and on read they turn that string back into a list.
     */
    private final MediasEntity.ResourceConverter resourcesConverter = new MediasEntity.ResourceConverter();
    private final MediasEntity.CdsConverter cdsConverter = new MediasEntity.CdsConverter();
    private final MediasEntity.SingerConverter singersConverter = new MediasEntity.SingerConverter();
    private final MediasEntity.StyleIdsConverter styleIdsConverter = new MediasEntity.StyleIdsConverter();
    private final MediasEntity.RelateConverter relatedMediasConverter = new MediasEntity.RelateConverter();

    /**
     * Builds the DAO without a session.
     */
    public MediasEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO bound to the DaoSession that owns it.
     */
    public MediasEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing if the table is already there, instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by primitive int fields are NOT NULL because bindValues always binds
        // them, while String, Long and list columns may be NULL; "_id INTEGER PRIMARY KEY" makes
        // the id an alias of the SQLite row id, so a row inserted with a NULL id receives a new
        // one.
        db.execSQL("CREATE TABLE " + constraint + "\"MEDIAS_ENTITY\" (" + //
                "\"RESOURCES\" TEXT," + // 0: resources
                "\"CDS\" TEXT," + // 1: cds
                "\"COMMENT_COUNT\" INTEGER NOT NULL ," + // 2: commentCount
                "\"CREATE_TIME\" INTEGER," + // 3: createTime
                "\"DELETED\" INTEGER NOT NULL ," + // 4: deleted
                "\"ENABLED\" INTEGER NOT NULL ," + // 5: enabled
                "\"FAVOR_FLAG\" INTEGER NOT NULL ," + // 6: favorFlag
                "\"_id\" INTEGER PRIMARY KEY ," + // 7: id
                "\"IMAGE_PATH\" TEXT," + // 8: imagePath
                "\"NAME\" TEXT," + // 9: name
                "\"PLAYABLE_QUALITIES\" TEXT," + // 10: playableQualities
                "\"SHARE_COUNT\" INTEGER NOT NULL ," + // 11: shareCount
                "\"TYPE\" INTEGER NOT NULL ," + // 12: type
                "\"SINGERS\" TEXT," + // 13: singers
                "\"USER_ID\" INTEGER NOT NULL ," + // 14: userId
                "\"ZAN_COUNT\" INTEGER NOT NULL ," + // 15: zanCount
                "\"ZAN_FLAG\" INTEGER NOT NULL ," + // 16: zanFlag
                "\"DESCRIPTION\" TEXT," + // 17: description
                "\"STYLE_IDS\" TEXT," + // 18: styleIds
                "\"TRIAL_SECONDS\" INTEGER NOT NULL ," + // 19: trialSeconds
                "\"RELATED_MEDIAS\" TEXT," + // 20: relatedMedias
                "\"SHARE_URL\" TEXT);"); // 21: shareUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists avoids an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEDIAS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MediasEntity entity) {
        // Clearing first leaves every parameter that is skipped below as NULL; without it, a null
        // field would be written with whatever value an earlier entity left on the same statement.
        stmt.clearBindings();
 
        List<MediaResourceEntity> resources = entity.getResources();
        if (resources != null) {
            // Statement parameters start at 1, so the column at ordinal 0 binds to parameter 1,
            // and shareUrl at ordinal 21 binds to parameter 22.
            stmt.bindString(1, resourcesConverter.convertToDatabaseValue(resources));
        }
 
        List<CdsEntity> cds = entity.getCds();
        if (cds != null) {
            stmt.bindString(2, cdsConverter.convertToDatabaseValue(cds));
        }
        // Primitive int fields are bound unconditionally, which satisfies the NOT NULL constraint
        // on their columns.
        stmt.bindLong(3, entity.getCommentCount());
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(4, createTime);
        }
        stmt.bindLong(5, entity.getDeleted());
        stmt.bindLong(6, entity.getEnabled());
        stmt.bindLong(7, entity.getFavorFlag());
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves "_id" as NULL, so SQLite assigns a row id on insert, which
            // updateKeyAfterInsert then copies back.
            stmt.bindLong(8, id);
        }
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(9, imagePath);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }
 
        String playableQualities = entity.getPlayableQualities();
        if (playableQualities != null) {
            stmt.bindString(11, playableQualities);
        }
        stmt.bindLong(12, entity.getShareCount());
        stmt.bindLong(13, entity.getType());
 
        List<SingerEntity> singers = entity.getSingers();
        if (singers != null) {
            stmt.bindString(14, singersConverter.convertToDatabaseValue(singers));
        }
        stmt.bindLong(15, entity.getUserId());
        stmt.bindLong(16, entity.getZanCount());
        stmt.bindLong(17, entity.getZanFlag());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(18, description);
        }
 
        List<Integer> styleIds = entity.getStyleIds();
        if (styleIds != null) {
            stmt.bindString(19, styleIdsConverter.convertToDatabaseValue(styleIds));
        }
        stmt.bindLong(20, entity.getTrialSeconds());
 
        List<MediasEntity> relatedMedias = entity.getRelatedMedias();
        if (relatedMedias != null) {
            stmt.bindString(21, relatedMediasConverter.convertToDatabaseValue(relatedMedias));
        }
 
        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(22, shareUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MediasEntity entity) {
        stmt.clearBindings();
 
        List<MediaResourceEntity> resources = entity.getResources();
        if (resources != null) {
            stmt.bindString(1, resourcesConverter.convertToDatabaseValue(resources));
        }
 
        List<CdsEntity> cds = entity.getCds();
        if (cds != null) {
            stmt.bindString(2, cdsConverter.convertToDatabaseValue(cds));
        }
        stmt.bindLong(3, entity.getCommentCount());
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(4, createTime);
        }
        stmt.bindLong(5, entity.getDeleted());
        stmt.bindLong(6, entity.getEnabled());
        stmt.bindLong(7, entity.getFavorFlag());
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(8, id);
        }
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(9, imagePath);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }
 
        String playableQualities = entity.getPlayableQualities();
        if (playableQualities != null) {
            stmt.bindString(11, playableQualities);
        }
        stmt.bindLong(12, entity.getShareCount());
        stmt.bindLong(13, entity.getType());
 
        List<SingerEntity> singers = entity.getSingers();
        if (singers != null) {
            stmt.bindString(14, singersConverter.convertToDatabaseValue(singers));
        }
        stmt.bindLong(15, entity.getUserId());
        stmt.bindLong(16, entity.getZanCount());
        stmt.bindLong(17, entity.getZanFlag());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(18, description);
        }
 
        List<Integer> styleIds = entity.getStyleIds();
        if (styleIds != null) {
            stmt.bindString(19, styleIdsConverter.convertToDatabaseValue(styleIds));
        }
        stmt.bindLong(20, entity.getTrialSeconds());
 
        List<MediasEntity> relatedMedias = entity.getRelatedMedias();
        if (relatedMedias != null) {
            stmt.bindString(21, relatedMediasConverter.convertToDatabaseValue(relatedMedias));
        }
 
        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(22, shareUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin; with offset 0 the key is
        // read from column 7, and a NULL there yields a null key.
        return cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7);
    }    

    /** @inheritdoc */
    @Override
    public MediasEntity readEntity(Cursor cursor, int offset) {
        // The arguments follow the MediasEntity constructor's parameter order, which matches the
        // ordinals. Nullable columns are checked with isNull before reading, so list converters
        // only ever receive stored strings, and int columns are read directly.
        MediasEntity entity = new MediasEntity( //
            cursor.isNull(offset + 0) ? null : resourcesConverter.convertToEntityProperty(cursor.getString(offset + 0)), // resources
            cursor.isNull(offset + 1) ? null : cdsConverter.convertToEntityProperty(cursor.getString(offset + 1)), // cds
            cursor.getInt(offset + 2), // commentCount
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // createTime
            cursor.getInt(offset + 4), // deleted
            cursor.getInt(offset + 5), // enabled
            cursor.getInt(offset + 6), // favorFlag
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // imagePath
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // name
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // playableQualities
            cursor.getInt(offset + 11), // shareCount
            cursor.getInt(offset + 12), // type
            cursor.isNull(offset + 13) ? null : singersConverter.convertToEntityProperty(cursor.getString(offset + 13)), // singers
            cursor.getInt(offset + 14), // userId
            cursor.getInt(offset + 15), // zanCount
            cursor.getInt(offset + 16), // zanFlag
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // description
            cursor.isNull(offset + 18) ? null : styleIdsConverter.convertToEntityProperty(cursor.getString(offset + 18)), // styleIds
            cursor.getInt(offset + 19), // trialSeconds
            cursor.isNull(offset + 20) ? null : relatedMediasConverter.convertToEntityProperty(cursor.getString(offset + 20)), // relatedMedias
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // shareUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MediasEntity entity, int offset) {
        // Refills an existing object rather than allocating a new one, using the same
        // column-to-field mapping as the constructor-based readEntity.
        entity.setResources(cursor.isNull(offset + 0) ? null : resourcesConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setCds(cursor.isNull(offset + 1) ? null : cdsConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setCommentCount(cursor.getInt(offset + 2));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setDeleted(cursor.getInt(offset + 4));
        entity.setEnabled(cursor.getInt(offset + 5));
        entity.setFavorFlag(cursor.getInt(offset + 6));
        entity.setId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setImagePath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPlayableQualities(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setShareCount(cursor.getInt(offset + 11));
        entity.setType(cursor.getInt(offset + 12));
        entity.setSingers(cursor.isNull(offset + 13) ? null : singersConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setUserId(cursor.getInt(offset + 14));
        entity.setZanCount(cursor.getInt(offset + 15));
        entity.setZanFlag(cursor.getInt(offset + 16));
        entity.setDescription(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setStyleIds(cursor.isNull(offset + 18) ? null : styleIdsConverter.convertToEntityProperty(cursor.getString(offset + 18)));
        entity.setTrialSeconds(cursor.getInt(offset + 19));
        entity.setRelatedMedias(cursor.isNull(offset + 20) ? null : relatedMediasConverter.convertToEntityProperty(cursor.getString(offset + 20)));
        entity.setShareUrl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MediasEntity entity, long rowId) {
        // Writes the row id from the insert back into the entity, so later updates or deletes
        // through this DAO can find the row by id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MediasEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MediasEntity entity) {
        // An entity with no id counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO that existing rows of this entity may be updated in place.
        return true;
    }
    
}
