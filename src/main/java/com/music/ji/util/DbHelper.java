package com.music.ji.util;

import com.music.ji.app.App;
import com.music.ji.mvp.model.entity.DaoMaster;
import com.music.ji.mvp.model.entity.DaoSession;
import com.music.ji.mvp.model.entity.MediasEntityDao;

/**
 * Opens the local greenDAO database once per process and hands out its DAOs.
 */
public class DbHelper {

    private static final String DB_NAME = "music_ji.db";

    private static DbHelper instance;

    private final DaoSession daoSession;

    private DbHelper() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(App.getContext(), DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * The shared instance; the first call opens (and if needed creates) the database.
     */
    public static synchronized DbHelper builder() {
        if (instance == null) {
            instance = new DbHelper();
        }
        return instance;
    }

    /**
     * Downloaded songs, keyed by media id.
     */
    public MediasEntityDao getMediaDao() {
        return daoSession.getMediasEntityDao();
    }
}
