/*
 * Data-layer model for a comment list screen: it fetches comments, creates and deletes them, and
 * sends zanCreate and zanDelete requests. Comment calls go to CommentService and the zan calls to
 * ZanService, each obtained from the repository manager and given the caller's parameter map
 * unchanged. The injected constructor stores Gson and the Application, and onDestroy clears them.
 * No request method reads them.
 */
package com.music.ji.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.music.ji.mvp.contract.CommentListContract;
import com.music.ji.mvp.model.api.CommentService;
import com.music.ji.mvp.model.api.ZanService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CommentListEntity;
import com.lannovio.lib.di.scope.FragmentScope;
import com.lannovio.lib.integration.IRepositoryManager;
import com.lannovio.lib.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class CommentListModel extends BaseModel implements CommentListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public CommentListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    public CommentListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Typed result: the comments arrive as a CommentListEntity inside BaseResult. The remaining
     * four calls here return an untyped BaseResult.
     */
    @Override
    public Observable<BaseResult<CommentListEntity>> getCommentList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommentService.class).getCommentList(params);
    }

    /**
     * The contract's deleteComment maps onto CommentService.commentDelete, so the two names
     * differ.
     */
    @Override
    public Observable<BaseResult> deleteComment(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommentService.class).commentDelete(params);
    }

    @Override
    public Observable<BaseResult> commentCreate(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommentService.class).commentCreate(params);
    }

    /**
     * The same zan service calls appear in the circle info and media list models. This model does
     * not share state with them and only goes through the repository manager.
     */
    @Override
    public Observable<BaseResult> zanCreate(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ZanService.class).zanCreate(params);
    }

    @Override
    public Observable<BaseResult> zanDelete(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ZanService.class).zanDelete(params);
    }

}
