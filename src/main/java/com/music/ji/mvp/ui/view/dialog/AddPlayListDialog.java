/*
 * Presents a bottom-anchored dialog that lists the user's playlists so one media item can be added
 * to the chosen list. Construction builds the views and at once requests the playlists; a
 * successful reply replaces the rows through updateCdList. Tapping a row posts the media id to
 * that playlist, closes the dialog when the request ends, and notifies addListener right away. The
 * create row opens CreateAlbumDialog, whose name goes to createListener if one is set, or else to
 * createPlayList, which creates the list and reloads. Loading further pages is left to
 * moreListener, which can append rows through updateCdList.
 */
package com.music.ji.mvp.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.mvp.model.api.PlayListService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.ui.adapter.SongSheetAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddPlayListDialog extends Dialog implements View.OnClickListener {

    RecyclerView rv_list;
    SmartRefreshLayout refreshLayout;
    View ll_create_playList;

    CreateAlbumDialog.ICreateAlbumListener createListener;
    OnLoadMoreListener moreListener;
    /**
     * Media to add; when null, row taps still notify addListener but send no request and leave the
     * dialog open.
     */
    private MediasEntity medias;

    public AddPlayListDialog(Context context, MediasEntity item) {
        super(context, R.style.DialogTheme);
        medias = item;
        initView(context);
    }

    private void initView(Context context) {
        View root = View.inflate(context, R.layout.dialog_add_play_list, null);
        setContentView(root);

        Window w = getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.main_menu_animStyle);
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        rv_list = root.findViewById(R.id.rv_list);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        // Only pull-up loading is used; pull-down refresh is off, and reloads go through
        // getPlayList.
        refreshLayout.setEnableRefresh(false);
        ll_create_playList = root.findViewById(R.id.ll_create_playList);
        ll_create_playList.setOnClickListener(this);

        rv_list.setLayoutManager(new LinearLayoutManager(context));
        rv_list.setAdapter(mAdapter = new SongSheetAdapter());
        // Forwards to moreListener, so without one a pull-up starts no loading here.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener(){

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if(moreListener != null)
                    moreListener.onLoadMore(refreshLayout);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener(){

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The add request and the addListener call start together; addListener is not told
                // whether the request succeeded.
                addToPlayList(mAdapter.getItem(position),medias);

                if(addListener != null)
                    addListener.addPlayList(mAdapter.getItem(position));
            }
        });

        getPlayList();
    }

    /**
     * type 0 replaces the rows and any other value appends. Load more stays on while the server's
     * total exceeds the rows shown, e.g. a total of 25 with 20 shown enables it, and 25 of 25
     * turns it off.
     */
    public void updateCdList(CDMediaEntity data,int type){
        if(type == 0){
            mAdapter.setList(data.getList());
        }else{
            mAdapter.addData(data.getList());
        }
        if(data.getTotalCount()>mAdapter.getItemCount()){
            refreshLayout.setEnableLoadMore(true);
        }else{
            refreshLayout.setEnableLoadMore(false);
        }
    }
    SongSheetAdapter mAdapter ;
    public void setICreateAlbumListener(CreateAlbumDialog.ICreateAlbumListener listener){
        createListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener){
        moreListener = listener;
    }

    public interface IOnAddPlayListListener{
        public void addPlayList(CDMediaItemEntity item);
    }

    IOnAddPlayListListener addListener;
    public void setIOnAddPlayListListener(IOnAddPlayListListener listener){
        addListener = listener;
    }

    @Override
    public void onClick(View v) {
        if(v == ll_create_playList){
            CreateAlbumDialog createAlbumDialog = new CreateAlbumDialog(getContext(),R.style.DialogTheme);
            // A listener set by the caller receives the typed name; otherwise this dialog creates
            // the playlist itself.
            createAlbumDialog.setICreateAlbumListener(createListener != null ? createListener : this::createPlayList);
            createAlbumDialog.show();
        }
    }

    /**
     * Asks for page 0 with a page size of 9999 and userId -1, and always replaces the list; a
     * failed state or null data leaves the rows as they were, and errors are only printed.
     */
    public void getPlayList(){
        Map<String, Object> requsetParams = new HashMap<>();
        requsetParams.put("pageCount", 9999);
        requsetParams.put("pageIndex", 0);
        requsetParams.put("userId", -1);

        App.getInstance().getAppComponent()
                .repositoryManager()
                .obtainRetrofitService(PlayListService.class)
                .getPlayList(requsetParams)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new Observer<BaseResult<CDMediaEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult<CDMediaEntity> result) {
                        if(result.isSuccState()) {
                            if (result.getData() != null) {
                                updateCdList(result.getData(),0);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Creates a playlist when no screen took the name (the "more" sheet), then lists it with the others.
     */
    private void createPlayList(String name) {
        // Any reply triggers a full reload without checking its success state; errors go to an
        // empty handler, so the list stays as it was.
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        App.getInstance().getAppComponent().repositoryManager()
                .obtainRetrofitService(PlayListService.class)
                .createPlayList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> getPlayList(), error -> { });
    }

    public void addToPlayList(CDMediaItemEntity playListItem,MediasEntity medias){
        if(medias == null){
            return;
        }
        // mediaIds is sent as JSON array text holding one id, e.g. an id of 42 becomes "[42]".
        List<Object> media_id = new ArrayList<>();
        media_id.add(medias.getId());
        Map<String, Object> requsetParams = new HashMap<>();
        Gson gson = new Gson();
        requsetParams.put("mediaIds", gson.toJson(media_id));
        requsetParams.put("playlistId", playListItem.getId());

        App.getInstance().getAppComponent()
                .repositoryManager()
                .obtainRetrofitService(PlayListService.class)
                .addMedia(requsetParams)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    dismiss();
                })
                .subscribe(new Observer<BaseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult result) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
