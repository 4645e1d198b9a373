/*
 * Opens a greenDAO session over one Database. For each of the eight entity tables the constructor
 * clones the config from the shared map, sets up an identity scope of the requested type on that
 * clone, builds the DAO on it and registers the DAO under its entity class. clear() empties those
 * identity scopes, and the getters return the same DAO instances for the whole life of the
 * session.
 */
package com.music.ji.mvp.model.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * One config per DAO, held by this session; clear() works on these.
     */
    private final DaoConfig albumCollectionDaoConfig;
    private final DaoConfig downloadInfoDaoConfig;
    private final DaoConfig downloadSongDaoConfig;
    private final DaoConfig historySongDaoConfig;
    private final DaoConfig localSongEntityDaoConfig;
    private final DaoConfig loveDaoConfig;
    private final DaoConfig mediasEntityDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;

    private final AlbumCollectionDao albumCollectionDao;
    private final DownloadInfoDao downloadInfoDao;
    private final DownloadSongDao downloadSongDao;
    private final HistorySongDao historySongDao;
    private final LocalSongEntityDao localSongEntityDao;
    private final LoveDao loveDao;
    private final MediasEntityDao mediasEntityDao;
    private final SearchHistoryDao searchHistoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null when the map has no entry for a DAO class, and clone then throws
        // NullPointerException, so daoConfigMap must hold entries for all eight DAO classes. The
        // identity scope is set on the cloned config, not on the map's entry.
        albumCollectionDaoConfig = daoConfigMap.get(AlbumCollectionDao.class).clone();
        albumCollectionDaoConfig.initIdentityScope(type);

        downloadInfoDaoConfig = daoConfigMap.get(DownloadInfoDao.class).clone();
        downloadInfoDaoConfig.initIdentityScope(type);

        downloadSongDaoConfig = daoConfigMap.get(DownloadSongDao.class).clone();
        downloadSongDaoConfig.initIdentityScope(type);

        historySongDaoConfig = daoConfigMap.get(HistorySongDao.class).clone();
        historySongDaoConfig.initIdentityScope(type);

        localSongEntityDaoConfig = daoConfigMap.get(LocalSongEntityDao.class).clone();
        localSongEntityDaoConfig.initIdentityScope(type);

        loveDaoConfig = daoConfigMap.get(LoveDao.class).clone();
        loveDaoConfig.initIdentityScope(type);

        mediasEntityDaoConfig = daoConfigMap.get(MediasEntityDao.class).clone();
        mediasEntityDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, each bound to this
        // session.
        albumCollectionDao = new AlbumCollectionDao(albumCollectionDaoConfig, this);
        downloadInfoDao = new DownloadInfoDao(downloadInfoDaoConfig, this);
        downloadSongDao = new DownloadSongDao(downloadSongDaoConfig, this);
        historySongDao = new HistorySongDao(historySongDaoConfig, this);
        localSongEntityDao = new LocalSongEntityDao(localSongEntityDaoConfig, this);
        loveDao = new LoveDao(loveDaoConfig, this);
        mediasEntityDao = new MediasEntityDao(mediasEntityDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);

        // Registering ties each entity class to its DAO so the session's generic calls that take
        // an entity object can find the matching DAO.
        registerDao(AlbumCollection.class, albumCollectionDao);
        registerDao(DownloadInfo.class, downloadInfoDao);
        registerDao(DownloadSong.class, downloadSongDao);
        registerDao(HistorySong.class, historySongDao);
        registerDao(LocalSongEntity.class, localSongEntityDao);
        registerDao(Love.class, loveDao);
        registerDao(MediasEntity.class, mediasEntityDao);
        registerDao(SearchHistory.class, searchHistoryDao);
    }
    
    /**
     * Empties every identity scope, so entities read later are not taken from objects cached
     * before the call.
     */
    public void clear() {
        albumCollectionDaoConfig.clearIdentityScope();
        downloadInfoDaoConfig.clearIdentityScope();
        downloadSongDaoConfig.clearIdentityScope();
        historySongDaoConfig.clearIdentityScope();
        localSongEntityDaoConfig.clearIdentityScope();
        loveDaoConfig.clearIdentityScope();
        mediasEntityDaoConfig.clearIdentityScope();
        searchHistoryDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same instance built in the constructor.
     */
    public AlbumCollectionDao getAlbumCollectionDao() {
        return albumCollectionDao;
    }

    public DownloadInfoDao getDownloadInfoDao() {
        return downloadInfoDao;
    }

    public DownloadSongDao getDownloadSongDao() {
        return downloadSongDao;
    }

    public HistorySongDao getHistorySongDao() {
        return historySongDao;
    }

    public LocalSongEntityDao getLocalSongEntityDao() {
        return localSongEntityDao;
    }

    public LoveDao getLoveDao() {
        return loveDao;
    }

    public MediasEntityDao getMediasEntityDao() {
        return mediasEntityDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

}
