/*
 * Declares the requests of the main screen: getNimInfo, the user's own info, settings, video play
 * authorization and preview, update checks, a province list and a verification list. Five
 * callbacks serve six of these requests. getProvinceList and getUserVerificationList have no
 * callback here.
 */
package com.music.ji.mvp.contract;

import com.music.ji.mvp.model.entity.AliVodEntity;
import com.music.ji.mvp.model.entity.AppVersionEntity;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.LanguageSettingEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.NimEntity;
import com.music.ji.mvp.model.entity.ProvinceEntity;
import com.lannovio.lib.mvp.IModel;
import com.lannovio.lib.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MainContract {
    interface View extends IView {
        @Override
        void showNoData(String code);

        void handleNimInfo(NimEntity nimEntity);

        void handleMyInfo(MediasUserEntity mediasUserEntity);

        /**
         * Takes the LanguageSettingEntity that setupInfo yields.
         */
        void handleUpInfo(LanguageSettingEntity data);

        /**
         * getVodPlayAuth and getVodPreviewUrl both yield an AliVodEntity, and this one callback
         * takes either. The top flag is an extra value the caller supplies, not part of the
         * response type.
         */
        void handleVodPlayAuth(AliVodEntity data, boolean top);

        void handleCheckUpdate(AppVersionEntity appVersionEntity);
    }

    interface Model extends IModel {
        Observable<BaseResult<NimEntity>> getNimInfo(Map<String, Object> params);

        Observable<BaseResult<MediasUserEntity>> myInfo(Map<String, Object> params);

        Observable<BaseResult<LanguageSettingEntity>> setupInfo(Map<String, Object> params);

        Observable<BaseResult<AliVodEntity>> getVodPlayAuth(Map<String, Object> params);

        Observable<BaseResult<AliVodEntity>> getVodPreviewUrl(Map<String, Object> params);

        Observable<BaseResult<AppVersionEntity>> checkUpdate(Map<String, Object> params);

        Observable<BaseResult<List<ProvinceEntity>>> getProvinceList(Map<String, Object> params);

        Observable<BaseResult> getUserVerificationList(Map<String, Object> params);
    }
}
