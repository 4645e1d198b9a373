/*
 * Shows a bottom-sheet menu of actions for one track in a play list. setMediasEntity picks the
 * track and requests its details, and the reply fills the ten menu rows and swaps in the fetched
 * entity that the click handlers use. A row's adapter position chooses both its icon in res and
 * its action in the click listener, so the titles, res and the position branches must stay in the
 * same order. The dialog registers with the default EventBus when built and unregisters in
 * dismiss, so a download-success event while it is open redraws the rows and the download row
 * re-checks the local database.
 */
package com.music.ji.mvp.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.app.Constant;
import com.music.ji.event.DownloadSucEvent;
import com.music.ji.event.MediaDownEvent;
import com.music.ji.mvp.model.api.MediaService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CdsEntity;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.QualityEntity;
import com.music.ji.mvp.model.entity.SingerEntity;
import com.music.ji.mvp.ui.activity.ExitTimeActivity;
import com.music.ji.mvp.ui.activity.ReportActivity;
import com.music.ji.mvp.ui.activity.SingerActivity;
import com.music.ji.mvp.ui.activity.play.DriverModelActivity;
import com.music.ji.util.ClickTransUtils;
import com.music.ji.util.DbHelper;
import com.music.ji.util.MediaUtil;
import com.lannovio.lib.utils.HToast;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PlayMoreDialog extends Dialog {

    MoreAdapter mAdapter;
    RecyclerView rv_more;
    TextView tv_title;
    /**
     * Whole list the track came from; the quality picker at position 2 receives it together with
     * the track's index in it.
     */
    List<MediasEntity> playList;
    /**
     * Track the menu acts on; setMediasEntity takes it from the list, and loadInfo then replaces
     * it with the fetched detail.
     */
    MediasEntity mediasEntity;
    /**
     * Row labels, added only when the detail request returns data; until then the list is empty
     * and the menu shows no rows.
     */
    private List<String> titles = new ArrayList<>();

    /**
     * Row icons indexed by adapter position: singer, album, quality, add to play list, download,
     * share, driving mode, timed close, video, report. The order must match the labels added in
     * loadInfo and the branches of the click listener.
     */
    private int[] res = {
            R.drawable.icon_singer
            , R.drawable.icon_ablum
            , R.drawable.icon_sq
            , R.drawable.ic_add_play_list
            , R.drawable.ic_music_down
            , R.drawable.ic_more_share
            , R.drawable.icon_driver
            , R.drawable.icon_time_close
            , R.drawable.icon_video
            , R.drawable.ic_report
    };

    /**
     * Builds a full-width window anchored to the bottom with the menu animation, registers for bus
     * events, and wires row clicks and the back view. Because dismiss unregisters from the bus,
     * each showing needs a new instance to keep receiving events.
     */
    public PlayMoreDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = View.inflate(context, R.layout.activity_play_more, null);
        setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setLayout(layoutParams.width, layoutParams.height);
        setCanceledOnTouchOutside(true);

        // 注册订阅者
        EventBus.getDefault().register(this);

        tv_title = view.findViewById(R.id.tv_title);
        mAdapter = new MoreAdapter();
        rv_more = view.findViewById(R.id.rv_more);
        rv_more.setLayoutManager(new LinearLayoutManager(context));
        rv_more.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Position 0 opens the singer page; the context is cast to Activity here, so the
                // dialog must be built from an Activity.
                if (position == 0) {
                    if (mediasEntity != null && mediasEntity.getSinger() != null) {
                        SingerActivity.startActivity((Activity) context, mediasEntity.getSinger());
                    }
                } else if (position == 2) {
                    if (mediasEntity != null) {
                        ClickTransUtils.mediaTrackClick(context, playList, playList.indexOf(mediasEntity));
                    }
                } else if (position == 3) {
                    // The menu is closed before the add-to-play-list sheet is shown, so only the
                    // new sheet is on screen.
                    dismiss();
                    new AddPlayListDialog(context, mediasEntity).show();
                } else if (position == 4) {
                    // If the local media table already has a row for this id, the track counts as
                    // downloaded and only a toast is shown.
                    MediasEntity musicEntity = DbHelper.builder().getMediaDao().load(mediasEntity.getId());
                    if (musicEntity != null) {
                        HToast.showShort(R.string.has_download);
                    } else {
                        // Members (vip flag above zero) download at once by posting a
                        // MediaDownEvent. Others may download only if the first quality's download
                        // flag is above zero: flag 1 posts the event, flag 0 opens the membership
                        // prompt. With no resource or no qualities nothing happens.
                        if (Constant.getUserData().getVipFlag() > 0) {//是vip 直接下载
                            if (mediasEntity.getResource() != null) {
                                EventBus.getDefault().post(new MediaDownEvent(mediasEntity.getResource().getAliyunMediaId(), mediasEntity));
                            }
                        } else {//不是vip
                            if (mediasEntity.getResource() != null) {
                                List<QualityEntity> qualities = mediasEntity.getResource().getQualities();
                                if (qualities != null && qualities.size() > 0) {
                                    if (qualities.size() > 0) {
                                        if (qualities.get(0).getDownloadFlag() > 0) {//可以下载
                                            EventBus.getDefault().post(new MediaDownEvent(mediasEntity.getResource().getAliyunMediaId(), mediasEntity));
                                        } else {//不能下载
                                            ClickTransUtils.showOpenVipDialog(context, R.string.dialog_create_vip_down_tips);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (position == 5) {
                    ClickTransUtils.showShareDialog(context, mediasEntity);
                } else if (position == 6) {
                    Intent intent = new Intent(context, DriverModelActivity.class);
                    context.startActivity(intent);
                } else if (position == 7) {
                    Intent intent = new Intent(context, ExitTimeActivity.class);
                    context.startActivity(intent);
                } else if (position == 8) {
                    // Position 8 opens the first related video only when one exists; when there is
                    // none, the adapter draws this row in a different color.
                    if (mediasEntity != null && mediasEntity.getRelatedMedias() != null
                            && mediasEntity.getRelatedMedias().size() > 0) {
                        ClickTransUtils.openVideoDetail(context, mediasEntity.getRelatedMedias().get(0));
                    }
                } else if (position == 9) {
                    if (mediasEntity != null) {
                        ReportActivity.report(context, mediasEntity.getId().intValue(), mediasEntity.getType());
                    }
                }

                // Every branch falls through to here, so tapping any row closes the menu.
                dismiss();
            }
        });
        findViewById(R.id.v_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Unregisters after the window closes, so the bus drops this instance and later download
     * events no longer reach it.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        //取消订阅者
        EventBus.getDefault().unregister(this);
    }

    /**
     * Ignores the call when the list is null or index is not below its size; for example, size 3
     * with index 3 loads nothing. Otherwise it stores the list and the track and starts the detail
     * request.
     */
    public void setMediasEntity(List<MediasEntity> mediasEntities,int index) {
        if (mediasEntities != null && mediasEntities.size()>index) {
            playList = mediasEntities;
            this.mediasEntity = mediasEntities.get(index);
            loadInfo(mediasEntity);
        }
    }

    //获取歌曲详情
    private void loadInfo(MediasEntity media) {
        // The request carries only the track id, under the key mediaId.
        Map<String, Object> map = new HashMap<>();
        map.put("mediaId", media.getId());
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the views are updated.
        App.getInstance().getAppComponent()
                .repositoryManager()
                .obtainRetrofitService(MediaService.class)
                .mediaInfo(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .subscribe(new Observer<BaseResult<MediasEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResult<MediasEntity> mediasEntityBaseResult) {
                        // Empty data leaves the menu untouched. Otherwise the fetched entity
                        // replaces the list's entry for all later clicks and bindings.
                        if (mediasEntityBaseResult.getData() != null) {
                            mediasEntity = mediasEntityBaseResult.getData();
                            tv_title.setText(mediasEntity.getName());
                            // Album label is the first cd's name, or an empty string when there
                            // are no cds or that name is empty.
                            String cd = mediasEntity.getCds() != null && mediasEntity.getCds().size() > 0 && !TextUtils.isEmpty(mediasEntity.getCds().get(0).getName()) ? mediasEntity.getCds().get(0).getName() : "";
                            // Quality label is sq_bitrate when MediaUtil maps the bitrate to the
                            // sq drawable and hq_bitrate for the hq drawable. Otherwise it is
                            // nq_bitrate, which also covers a missing resource.
                            String sq = mediasEntity.getResource() != null && MediaUtil.getMusicBitrate(mediasEntity.getResource().getBitrate()) == R.drawable.sq ? getContext().getResources().getString(R.string.sq_bitrate) : mediasEntity.getResource() != null && MediaUtil.getMusicBitrate(mediasEntity.getResource().getBitrate()) == R.drawable.hq ? getContext().getResources().getString(R.string.hq_bitrate) : getContext().getResources().getString(R.string.nq_bitrate);
                            // Singer label comes from the first entry of getSingers when it is
                            // non-null; the click at position 0 uses getSinger instead.
                            String singer = mediasEntity.getSingers() != null && mediasEntity.getSingers().size() > 0 && mediasEntity.getSingers().get(0) != null ? mediasEntity.getSingers().get(0).getName() : "";
                            // The ten labels are added in the same order as res, and setList then
                            // shows them.
                            titles.add(getContext().getResources().getString(R.string.dialog_singer, singer));
                            titles.add(getContext().getResources().getString(R.string.dialog_cd, cd));
                            titles.add(getContext().getResources().getString(R.string.dialog_sq, sq));
                            titles.add(getContext().getResources().getString(R.string.add_play_list));
                            titles.add(getContext().getResources().getString(R.string.vip_down));
                            titles.add(getContext().getResources().getString(R.string.share));
                            titles.add(getContext().getResources().getString(R.string.dialog_dirver));
                            titles.add(getContext().getResources().getString(R.string.dialog_time_close));
                            titles.add(getContext().getResources().getString(R.string.dialog_look_mv));
                            titles.add(getContext().getResources().getString(R.string.report));
                            mAdapter.setList(titles);
                            mediasEntity.getRelatedMedias();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only printed, and the menu keeps no rows.
                        System.out.println(e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Runs when a download finishes while the dialog is registered. Rebinding all rows makes
     * convert look up the download row's track in the database again.
     */
    @Subscriber
    public void downLoadSucEvent(DownloadSucEvent event) {
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Binds each label with the icon at the same index in res, then recolors the video and
     * download rows by their state.
     */
    private class MoreAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MoreAdapter() {
            super(R.layout.list_item_more);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            TextView title = helper.getView(R.id.tv_title);
            // Header count is subtracted so that position matches the indexes in res and titles.
            int position = helper.getLayoutPosition() - getHeaderLayoutCount();
            ImageView iv_icon = helper.getView(R.id.iv_icon);
            iv_icon.setImageResource(res[position]);
            helper.setText(R.id.tv_title, titles.get(position));

            // Color is reset on every bind because a recycled row may carry the color set for
            // another position.
            title.setTextColor(Color.parseColor("#171717"));
            if (position == 8) {
                // Video row takes a different color when the track has no related media.
                if (mediasEntity == null || mediasEntity.getRelatedMedias() == null || mediasEntity.getRelatedMedias().size() == 0) {
                    title.setTextColor(Color.parseColor("#E1E1E1"));
                }
            } else if (position == 4) {
                // Download row shows the downloaded icon and its own color when the track's id is
                // in the local media table. Otherwise it gets the plain download icon again, which
                // recycled rows need.
                MediasEntity musicEntity = DbHelper.builder().getMediaDao().load(mediasEntity.getId());
                if (musicEntity != null) {
                    iv_icon.setImageResource(R.drawable.downloaded);
                    title.setTextColor(Color.parseColor("#6DB7FF"));
                } else {
                    iv_icon.setImageResource(R.drawable.ic_music_down);
                }
            }
        }
    }
}
