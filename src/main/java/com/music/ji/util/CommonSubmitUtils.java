package com.music.ji.util;

import com.music.ji.app.App;
import com.music.ji.mvp.model.api.MyService;
import com.music.ji.mvp.model.entity.MediasEntity;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Fire-and-forget reports to the server (location, shares, plays). Results and errors are ignored.
 */
public class CommonSubmitUtils {

    private static final CommonSubmitUtils INSTANCE = new CommonSubmitUtils();

    public static CommonSubmitUtils builder() {
        return INSTANCE;
    }

    private MyService service() {
        return App.getInstance().getAppComponent().repositoryManager().obtainRetrofitService(MyService.class);
    }

    /**
     * Reports the device location (my/notifyGeoInfo).
     */
    public void notifyGeoInfo(String lat, String lng) {
        Map<String, Object> map = new HashMap<>();
        map.put("lat", lat);
        map.put("lng", lng);
        service().notifyGeoInfo(map)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> { }, error -> { });
    }

    /**
     * Reports a share of a media (my/notifyShare). shareType: 0 WeChat moments, 1 WeChat friend,
     * 2 Weibo; mediaType is the media's type (0 song, 1 video).
     */
    public void notifyShare(int shareType, long mediaId, int mediaType) {
        Map<String, Object> map = new HashMap<>();
        map.put("shareType", shareType);
        map.put("targetId", mediaId);
        map.put("targetType", mediaType);
        service().notifyShare(map)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> { }, error -> { });
    }

    /**
     * Records that a media started playing (my/notifyPlayback), which feeds the recent-plays list.
     */
    public void notifyPlayback(MediasEntity entity) {
        if (entity == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mediaId", entity.getId());
        service().notifyPlayback(map)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> { }, error -> { });
    }
}
