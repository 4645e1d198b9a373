/*
 * Maps AlbumCollection objects to rows of the ALBUM_COLLECTION SQLite table through greenDAO, with
 * seven columns kept in one fixed order. The Properties ordinals, the column list in createTable,
 * the 1-based bind indexes in both bindValues methods and the cursor offsets in both readEntity
 * methods all follow that order, so adding or moving a column means changing every one of them
 * together. The table has no primary key: the key type is Void, readKey, getKey and
 * updateKeyAfterInsert return null, and hasKey returns false. DaoSession builds this DAO on its
 * own cloned DaoConfig.
 */
package com.music.ji.mvp.model.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ALBUM_COLLECTION".
 */
public class AlbumCollectionDao extends AbstractDao<AlbumCollection, Void> {

    /**
     * Same name the create and drop statements below quote in their SQL.
     */
    public static final String TABLENAME = "ALBUM_COLLECTION";

    /**
     * Properties of entity AlbumCollection.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 equal the cursor offsets used in readEntity and are one less than the
         * bind indexes in bindValues. The false flag means no property is a primary key, not even
         * Id, whose ID column is a plain NOT NULL integer.
         */
        public final static Property Id = new Property(0, long.class, "id", false, "ID");
        public final static Property AlbumId = new Property(1, String.class, "albumId", false, "ALBUM_ID");
        public final static Property AlbumName = new Property(2, String.class, "albumName", false, "ALBUM_NAME");
        public final static Property SingerName = new Property(3, String.class, "singerName", false, "SINGER_NAME");
        public final static Property AlbumPic = new Property(4, String.class, "albumPic", false, "ALBUM_PIC");
        public final static Property PublicTime = new Property(5, String.class, "publicTime", false, "PUBLIC_TIME");
        public final static Property SongNum = new Property(6, String.class, "SongNum", false, "SONG_NUM");
    }


    public AlbumCollectionDao(DaoConfig config) {
        super(config);
    }
    
    public AlbumCollectionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: with ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS
        // "ALBUM_COLLECTION" (...) and does nothing when the table is already there; with false, a
        // second call fails because the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ALBUM_COLLECTION\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"ALBUM_ID\" TEXT," + // 1: albumId
                "\"ALBUM_NAME\" TEXT," + // 2: albumName
                "\"SINGER_NAME\" TEXT," + // 3: singerName
                "\"ALBUM_PIC\" TEXT," + // 4: albumPic
                "\"PUBLIC_TIME\" TEXT," + // 5: publicTime
                "\"SONG_NUM\" TEXT);"); // 6: SongNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not present makes the statement fail
        // instead of passing silently.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALBUM_COLLECTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AlbumCollection entity) {
        // Bindings are cleared first so values from an entity bound earlier on a reused statement
        // cannot carry over; any parameter left unbound below stays NULL, which is how null
        // strings get stored.
        stmt.clearBindings();
        // SQL parameters are 1-based, so each property binds at its ordinal plus one: ID at 1, and
        // albumPic, ordinal 4, at 5.
        stmt.bindLong(1, entity.getId());
 
        // A null field is skipped rather than bound, so its parameter stays NULL after
        // clearBindings.
        String albumId = entity.getAlbumId();
        if (albumId != null) {
            stmt.bindString(2, albumId);
        }
 
        String albumName = entity.getAlbumName();
        if (albumName != null) {
            stmt.bindString(3, albumName);
        }
 
        String singerName = entity.getSingerName();
        if (singerName != null) {
            stmt.bindString(4, singerName);
        }
 
        String albumPic = entity.getAlbumPic();
        if (albumPic != null) {
            stmt.bindString(5, albumPic);
        }
 
        String publicTime = entity.getPublicTime();
        if (publicTime != null) {
            stmt.bindString(6, publicTime);
        }
 
        String SongNum = entity.getSongNum();
        if (SongNum != null) {
            stmt.bindString(7, SongNum);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AlbumCollection entity) {
        // Same binding as the DatabaseStatement version, for when the statement is a raw Android
        // SQLiteStatement; the two must stay identical in order and null handling.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String albumId = entity.getAlbumId();
        if (albumId != null) {
            stmt.bindString(2, albumId);
        }
 
        String albumName = entity.getAlbumName();
        if (albumName != null) {
            stmt.bindString(3, albumName);
        }
 
        String singerName = entity.getSingerName();
        if (singerName != null) {
            stmt.bindString(4, singerName);
        }
 
        String albumPic = entity.getAlbumPic();
        if (albumPic != null) {
            stmt.bindString(5, albumPic);
        }
 
        String publicTime = entity.getPublicTime();
        if (publicTime != null) {
            stmt.bindString(6, publicTime);
        }
 
        String SongNum = entity.getSongNum();
        if (SongNum != null) {
            stmt.bindString(7, SongNum);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read and rows of this table cannot be looked up by
        // key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public AlbumCollection readEntity(Cursor cursor, int offset) {
        // The offset is the column where this entity starts in the cursor row: offset 0 reads
        // columns 0 to 6, offset 3 reads 3 to 9. Id is read without a null check because its
        // column is NOT NULL; each TEXT column is tested with isNull first so a NULL column
        // becomes null explicitly.
        AlbumCollection entity = new AlbumCollection( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // albumId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // albumName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // singerName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // albumPic
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // publicTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // SongNum
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AlbumCollection entity, int offset) {
        // Refills an existing instance in place, using the same offsets and null handling as the
        // constructor variant above; both must read columns in the same order.
        entity.setId(cursor.getLong(offset + 0));
        entity.setAlbumId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAlbumName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSingerName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAlbumPic(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPublicTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSongNum(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(AlbumCollection entity, long rowId) {
        // Unknown primary key for this entity
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(AlbumCollection entity) {
        // Returns null because the table has no key column, matching hasKey returning false below.
        return null;
    }

    @Override
    public boolean hasKey(AlbumCollection entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
