/*
 * Shared constants and static state for the app: download states, play modes, list types,
 * target-type codes and storage paths. It also caches the current user, the country list and OSS
 * data in memory. The language accessors persist through DataHelper under "language_setting", the
 * same key `App.checkLanguage` reads, and the small mappers turn gender and user-type codes into
 * resource ids, returning 0 when no code matches.
 */
package com.music.ji.app;

import android.os.Environment;

import com.music.ji.R;
import com.music.ji.mvp.model.entity.CountryEntity;
import com.music.ji.mvp.model.entity.LanguageSettingEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.OSSResult;
import com.music.ji.mvp.model.entity.ProvinceEntity;
import com.music.ji.util.FileUtil;
import com.lannovio.lib.utils.DataHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Constant {

    /**
     * Currency symbol shown before prices; public and non-final, so any code can change it.
     */
    public static String unit = "￥";
    public static OSSResult ossResult;
    public static ArrayList<ProvinceEntity> provinceList;
    static MediasUserEntity userEntity;
    private static List<CountryEntity> countryEntities;
    public final static int PageCount = 9999;
    public static final int HISTORY_MAX_SIZE = 100;
    /**
     * 下载状态
     */
    public static final int DOWNLOAD_PAUSED = 0;
    public static final int DOWNLOAD_WAIT = 1;
    public static final int DOWNLOAD_ING = 2;
    public static final int DOWNLOAD_READY = 3;
    public static final String PLAYER_STATUS = "PlayerStatus";
    /**
     * Preference key read by RemindReceiver: when true, the timed exit is delayed by the player's
     * remaining time.
     */
    public static final String EXIT_MEDIA_STOP = "exit_media_stop";
    /**
     * Play modes; the song constants below are player events, a separate code set.
     */
    public static final int PLAY_ORDER = 0;
    public static final int PLAY_SINGLE = 1;
    public static final int PLAY_RANDOM = 2;
    public static final int SONG_PLAY = 0;
    public static final int SONG_PAUSE = 1;
    public static final int SONG_RESUME = 2;
    public static final int SONG_CHANGE = 3;

    public static final int LIST_TYPE_LOCAL = 1;//本地列表
    public static final int LIST_TYPE_ONLINE = 2;//在线列表
    public static final int LIST_TYPE_LOVE = 3;//喜爱的音乐
    public static final int LIST_TYPE_HISTORY = 4;//历史记录的音乐
    public static final int LIST_TYPE_DOWNLOAD = 5;//下载中的音乐

    /**
     * This set overlaps numerically with the DOWNLOAD_* values above but with different meanings,
     * e.g. 1 is DOWNLOAD_WAIT there and TYPE_DOWNLOAD_PAUSED here, so values from the two sets
     * must not be compared.
     */
    public static final int TYPE_DOWNLOAD_PAUSED = 1; // 下载暂停
    public static final int TYPE_DOWNLOAD_CANCELED = 2; // 下载取消
    public static final int TYPE_DOWNLOAD_SUCCESS = 3; // 下载成功
    public static final int TYPE_DOWNLOAD_FAILED = 4; // 下载失败
    public static final int TYPE_DOWNLOADING = 0; // 正在下载
    public static final int TYPE_DOWNLOADED = 5; // 已经下载
    public static final int TYPE_DOWNLOAD_ADD = 6;//新的任务加入


    /**
     * Evaluated once when the class loads; both paths end in a slash so file names can be appended
     * directly.
     */
    public static String fileParent = Environment.getExternalStorageDirectory() + "/music_ji/";
    public static String fileParentLrc = Environment.getExternalStorageDirectory() + "/music_ji/lrc/";

    /**
     * Codes 0 through 13 naming the kind of content an item refers to; they are non-final statics.
     */
    public static int TARGETTYPE_MUSIC = 0;
    public static int TARGETTYPE_VIDEO = 1;
    public static int TARGETTYPE_SONG_LIST = 2;
    public static int TARGETTYPE_CD = 3;
    public static int TARGETTYPE_CHANNEL = 4;
    public static int TARGETTYPE_AUTO = 5;
    public static int TARGETTYPE_COMMENT = 6;
    public static int TARGETTYPE_SINGER = 7;
    public static int TARGETTYPE_GOODS = 8;
    public static int TARGETTYPE_HOTS = 9;
    public static int TARGETTYPE_CIRCLE = 10;
    public static int TARGETTYPE_USER = 11;
    public static int TARGETTYPE_ORDER = 12;
    public static int TARGETTYPE_MUSICER = 13;

    public static void setUserData(MediasUserEntity data) {
        userEntity = data;
    }

    /**
     * Never returns null: when no user is set it returns a new empty entity. That entity is not
     * stored, so changes made to it are lost.
     */
    public static MediasUserEntity getUserData() {
        return userEntity == null ? new MediasUserEntity() : userEntity;
    }


    public static void setLanguage(LanguageSettingEntity languageSetting) {
        // Goes through `App.getContext()`, so it needs App.onCreate to have run.
        DataHelper.saveDeviceData(App.getContext(), "language_setting", languageSetting);
    }

    public static LanguageSettingEntity getLanguage() {
        return (LanguageSettingEntity) DataHelper.getDeviceData(App.getContext(), "language_setting");
    }

    public static void setCountry(List<CountryEntity> countryEntities) {
        Constant.countryEntities = countryEntities;
    }

    /**
     * In memory only; null until `setCountry` is called.
     */
    public static List<CountryEntity> getCountry() {
        return countryEntities;
    }


    /**
     * Returns "" when FileUtil.SDPATH is null. Otherwise it returns SDPATH + "music_ji/" and
     * creates that single directory with `mkdir`, which needs the parent to exist; the result of
     * `mkdir` is not checked.
     */
    public static String getImgCache() {
        String path = "";
        if (FileUtil.SDPATH != null) {
            path = FileUtil.SDPATH + "music_ji/";
            File cacheFile = new File(path);
            if (!cacheFile.exists()) {
                cacheFile.mkdir();
            }
        }
        return path;
    }

    /**
     * 0 maps to female, 1 to male and 2 to combination; any other code returns 0, which is not a
     * valid string resource.
     */
    public static int getGender(int gender) {
        if (gender == 0) {
            return R.string.female;
        } else if (gender == 1) {
            return R.string.male;
        } else if (gender == 2) {
            return R.string.combination;
        }
        return 0;
    }

    /**
     * 按用户类型返回认证标识图标，无对应图标时返回 0
     */
    public static int getRoleImg(int userType) {
        // Types 4 and 5 share one badge, e.g. userType 5 returns user_video_v.
        if (userType == 1) {
            return R.drawable.user_big_v;
        } else if (userType == 2) {
            return R.drawable.user_music_v;
        } else if (userType == 3) {
            return R.drawable.star_check;
        } else if (userType == 4 || userType == 5) {
            return R.drawable.user_video_v;
        }
        return 0;
    }
}
