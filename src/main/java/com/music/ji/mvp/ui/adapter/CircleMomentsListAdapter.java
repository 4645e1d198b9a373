/*
 * Binds circle moments into feed rows. convert fills each row with the author header, the text
 * with a topic prefix, up to six media thumbnails, counters and an optional linked playlist, song
 * or singer card, and it wires taps to screen launches. Share, comment, like and follow taps go to
 * an IMomentsMoreListener that the host sets through setIMomentsMoreListener; when none is set,
 * those taps do nothing. The first constructor also turns a long press on the current user's own
 * moment into a manage dialog. Its delete action calls the moment service and removes the row once
 * the server reports success.
 */
package com.music.ji.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.app.Constant;
import com.music.ji.mvp.model.api.MomentService;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleMomentsEntity;
import com.music.ji.mvp.model.entity.MediaFileEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.ui.activity.FragmentPlayerActivity;
import com.music.ji.mvp.ui.activity.SingerActivity;
import com.music.ji.mvp.ui.activity.jiquan.MomentDetailActivity;
import com.music.ji.mvp.ui.activity.play.PlayActivity;
import com.music.ji.mvp.ui.fragment.MineInfoFragment;
import com.music.ji.mvp.ui.view.dialog.CircleMomentsManagerDialog;
import com.music.ji.util.ClickTransUtils;
import com.music.ji.util.FormatHelper;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CircleMomentsListAdapter extends BaseQuickAdapter<CircleMomentsEntity, BaseViewHolder> {
    /**
     * When true, rows without a circle keep the follow button hidden. It is read at bind time, so
     * rows already shown change only when rebound.
     */
    private boolean hideAction = false;
    /**
     * Context used to start activities. The singer and playlist taps cast it to Activity, so it
     * has to be an Activity for those taps.
     */
    private Context mContext;

    /**
     * Receives share, comment, like and follow taps. It may be null, and then those taps are
     * ignored.
     */
    IMomentsMoreListener mListener;

    /**
     * Constructor for lists where moments can be managed. A tap opens the detail screen, and a
     * long press lets the author delete their own moment. targetType is passed unchanged to the
     * detail screen.
     */
    public CircleMomentsListAdapter(Context context,int targetType) {
        super(R.layout.list_item_circle_moment);
        mContext = context;

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MomentDetailActivity.starActivity(getContext(), getItem(position),targetType);
            }
        });

        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the author may manage a moment. Returning false for other users' items
                // leaves the long press unconsumed, so no dialog is shown.
                if(getItem(position).getUserId()!= Constant.getUserData().getId()){
                    return false;
                }
                CircleMomentsManagerDialog dialog = new CircleMomentsManagerDialog(context,getItem(position));
                dialog.setICircleMomentsManagerListener(new CircleMomentsManagerDialog.ICircleMomentsManagerListener() {
                    @Override
                    public void momentsDelete(CircleMomentsEntity entity) {
                        // The delete request carries only the moment id, under the key momentId.
                        Map<String,Object> map=new HashMap<>();
                        map.put("momentId",entity.getId());
                        // The request runs on the io scheduler and its result is observed on the
                        // main thread, so remove() changes the adapter's data on the UI thread.
                        App.getInstance().getAppComponent()
                                .repositoryManager()
                                .obtainRetrofitService(MomentService.class)
                                .deleteMoment(map)
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe(new Consumer<Disposable>() {
                                    @Override
                                    public void accept(Disposable disposable) throws Exception {

                                    }
                                })
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BaseResult>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(BaseResult result) {

                                        // The row is removed by entity, not by position, so the
                                        // right item goes even if the list shifted while the
                                        // request was in flight. An unsuccessful result or an
                                        // error leaves the list untouched.
                                        if (result.isSuccState()) {
                                            remove(entity);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });

                    }
                });
                // Returning true consumes the long press.
                dialog.show();
                return true;
            }
        });
    }

    /**
     * Variant without long-press management: rows only open their detail screen on tap. The
     * MediasUserEntity argument is not used here.
     */
    public CircleMomentsListAdapter(Context mContext, int targetType, MediasUserEntity entity) {
        super(R.layout.list_item_circle_moment);
        this.mContext=mContext;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MomentDetailActivity.starActivity(getContext(), getItem(position),targetType);
            }
        });
    }

    public void hideAction(boolean flag){
        this.hideAction=flag;
    }
    @Override
    protected void convert(BaseViewHolder helper, CircleMomentsEntity item) {
        ImageView ivHeader=helper.getView(R.id.iv_header);
        ImageView ivRole=helper.getView(R.id.iv_role);
        TextView tvName=helper.getView(R.id.iv_name);
        TextView tvTop=helper.getView(R.id.tv_top);
        TextView tvCircleName=helper.getView(R.id.tv_circle_name);
        TextView tvTitle=helper.getView(R.id.tv_title);
        TextView tvTime=helper.getView(R.id.tv_name);
        TextView tvComment=helper.getView(R.id.tv_circle_comment);
        TextView tvShare=helper.getView(R.id.tv_circle_share_num);
        TextView tvZan=helper.getView(R.id.tv_circle_zan_num);
        ImageView ivZan=helper.getView(R.id.iv_zan);
        TextView tvAction=helper.getView(R.id.tv_action);

        // A moment posted in a circle shows the circle name in place of the follow button. Tapping
        // the name opens the circle page in FragmentPlayerActivity with type 2.
        if(item.getCircle()!=null){
            tvCircleName.setVisibility(View.VISIBLE);
            tvAction.setVisibility(View.GONE);
            tvCircleName.setText(item.getCircle().getName());

            tvCircleName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, FragmentPlayerActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putParcelable("circle",item.getCircle());
                    bundle.putInt("type", 2);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);

                }
            });
        }else{
            tvCircleName.setVisibility(View.GONE);

            // Otherwise the follow button appears only when hideAction is false and there is an
            // author. focusingFlag 1 gives the "followed" style; any other value gives the
            // "follow" style.
            if(hideAction){
                tvAction.setVisibility(View.GONE);
            }else{
                if(item.getUser()!=null){
                    tvAction.setVisibility(View.VISIBLE);
                    if(item.getUser().getFocusingFlag()==1){//已关注
                        tvAction.setText(R.string.guanzhu_has);
                        tvAction.setTextColor(Color.parseColor("#171717"));
                        tvAction.setBackgroundResource(R.drawable.shape_guanzhu_has);
                    }else{
                        tvAction.setText(R.string.add_action);
                        tvAction.setTextColor(Color.parseColor("#ffffff"));
                        tvAction.setBackgroundResource(R.drawable.shape_guanzhu_normal);
                    }
                }else{
                    tvAction.setVisibility(View.GONE);
                }
            }

        }

        // A sort value at or above Integer.MAX_VALUE marks a pinned moment. Any lower value hides
        // the top marker.
        if(item.getSortValue()>=Integer.MAX_VALUE){
            tvTop.setVisibility(View.VISIBLE);
        }else {
            tvTop.setVisibility(View.GONE);
        }

        if(item.getUser()!=null){
            ivHeader.setVisibility(View.VISIBLE);
            String headpath=item.getUser().getHeadPhotoPath();
            String filterPath= ImgUrlUtils.getImgFill300_300(headpath);
            // The avatar loads as a circle at the 300x300 fill size. The role badge is shown only
            // for a role above 0, with its image picked by Constant.getRoleImg.
            ImageLoader.with(getContext()).load(filterPath).asCircle().into(ivHeader);
            tvName.setText(item.getUser().getNickName());

            if(item.getUser().getRole()>0){
                ivRole.setVisibility(View.VISIBLE);
                ivRole.setImageResource(Constant.getRoleImg(item.getUser().getRole()));
            }else{
                ivRole.setVisibility(View.GONE);
            }
        }else{
            ivHeader.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(item.getContent())){
            String strTitle=item.getContent();

            // Only the first topic is shown, as "#name# " in front of the text, and only the
            // prefix is coloured. For example, topic "pop" gives "#pop# " (6 chars), so the span
            // covers indices 0 to 6 and the content keeps the default colour. Empty content clears
            // the title even when topics exist.
            if(item.getTopics()!=null && item.getTopics().size()>0){
                String topic="#"+item.getTopics().get(0).getName()+"# ";
                SpannableString spannableString=new SpannableString(topic+strTitle);
                ForegroundColorSpan colorSpan=new ForegroundColorSpan(Color.parseColor("#6DB7FF"));
                spannableString.setSpan(colorSpan,0,topic.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                tvTitle.setText(spannableString);
            }else{
                tvTitle.setText(strTitle);
            }

        }else{
            tvTitle.setText("");
        }

        //两组各3张图，每格含图片和播放图标
        ImageView[] ivImgs=new ImageView[6];
        ImageView[] ivPlays=new ImageView[6];

        // Each image row holds three RelativeLayout cells, with the thumbnail as child 0 and the
        // play icon as child 1; this code depends on that layout order. Cells 0-2 come from the
        // first row and cells 3-5 from the second.
        RelativeLayout rlGroup1=helper.getView(R.id.rl_img_group1);
        for (int i = 0; i <3 ; i++) {
            ivImgs[i]= (ImageView) ((RelativeLayout) rlGroup1.getChildAt(i)).getChildAt(0);
            ivPlays[i]= (ImageView) ((RelativeLayout) rlGroup1.getChildAt(i)).getChildAt(1);
        }

        RelativeLayout rlGroup2=helper.getView(R.id.rl_img_group2);
        for (int i = 3; i <6 ; i++) {
            ivImgs[i]= (ImageView) ((RelativeLayout) rlGroup2.getChildAt(i-3)).getChildAt(0);
            ivPlays[i]= (ImageView) ((RelativeLayout) rlGroup2.getChildAt(i-3)).getChildAt(1);
        }

        for (int i = 0; i < 6; i++) {
            // Thumbnails are reset to INVISIBLE rather than GONE, so empty cells keep their space
            // and the grid stays aligned.
            ivImgs[i].setVisibility(View.INVISIBLE);
            ivPlays[i].setVisibility(View.GONE);

            // By default a thumbnail tap opens the moment's whole file list in the image viewer.
            // Video cells replace this listener below.
            ivImgs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(item!=null && item.getFiles()!=null){
                        ClickTransUtils.showImgFile(mContext,item.getFiles());
                    }
                }
            });
        }

        if(item.getFiles()!=null && item.getFiles().size()>0){
            rlGroup1.setVisibility(View.VISIBLE);
            // The second row shows only when there are four or more files. For example, 2 files
            // show row one with cells 0-1 filled and cell 2 invisible; 5 files show both rows with
            // cells 0-4 filled. Files past the sixth are not drawn.
            if(item.getFiles().size()<4){
                rlGroup2.setVisibility(View.GONE);
            }else{
                rlGroup2.setVisibility(View.VISIBLE);
            }

            if(item.getFiles().size()>0){
                for (int i=0;i<6;i++){
                    if(i<item.getFiles().size()){
                        ivImgs[i].setVisibility(View.VISIBLE);

                        final MediaFileEntity fileEntity = item.getFiles().get(i);
                        if(fileEntity.getType()==0){
                            String imgPath = ImgUrlUtils.getImgFill300_300(fileEntity.getPath());
                            ImageLoader.with(getContext()).load(imgPath).into(ivImgs[i]);
                        }else{
                            String Image_Video_Path="https://media-bucket.example/"+fileEntity.getPath()+"?x-oss-process=video/snapshot,t_100,f_jpg,w_800,h_600,m_fast";
                            ImageLoader.with(getContext()).load(Image_Video_Path).into(ivImgs[i]);
                            ivPlays[i].setVisibility(View.VISIBLE);

                            ivImgs[i].setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String Net_Video_Path="https://media-bucket.example/"+fileEntity.getPath();
                                    Intent mIntent = new Intent();
                                    mIntent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(Net_Video_Path);
                                    mIntent.setDataAndType(content_url, "video/*");
                                    mContext.startActivity(mIntent);
                                }
                            });
                        }
                    }
                }
            }
        }else{
            rlGroup1.setVisibility(View.GONE);
            rlGroup2.setVisibility(View.GONE);
        }

        // Counts are turned into text by appending "". The like icon is selected only when zanFlag
        // is above 0.
        tvComment.setText(item.getCommentCount()+"");
        tvShare.setText(item.getShareCount()+"");
        tvZan.setText(item.getZanCount()+"");
        if(item.getZanFlag()>0){
            ivZan.setSelected(true);
        }else{
            ivZan.setSelected(false);
        }

        // createTime is passed to new Date, so it is taken as epoch milliseconds.
        tvTime.setText(FormatHelper.formatDate4(new Date(item.getCreateTime())));

        //播放列表、单曲、歌手
        View rlMedia=helper.getView(R.id.rl_media);
        ImageView ivVideoPlayer=helper.getView(R.id.iv_video_player);
        // The video badge is reset first so a recycled row does not keep it. Only one linked card
        // is shown, checked in the order playlist, media, singer.
        ivVideoPlayer.setVisibility(View.GONE);

        if(item.getPlaylist()!=null){
            rlMedia.setVisibility(View.VISIBLE);
            ImageView ivAlbum=helper.getView(R.id.iv_song_header);
            String playlistHeadPath=item.getPlaylist().getImagePath();
            String filterPlayListHeaderPath=ImgUrlUtils.getImgFill300_300(playlistHeadPath);
            ImageLoader.with(getContext()).load(filterPlayListHeaderPath).into(ivAlbum);

            TextView tvPlayListName=helper.getView(R.id.tv_song_name);
            String mode=App.getApp().getResources().getString(R.string.play_list)+":";
            tvPlayListName.setText(mode+item.getPlaylist().getName());
            TextView tvPlayListSinger=helper.getView(R.id.tv_song_singer);
            // The subtitle is set only when the playlist has a user.
            if(item.getPlaylist().getUser()!=null){
                tvPlayListSinger.setText(item.getPlaylist().getUser().getNickName());
            }

        }else if(item.getMedia()!=null){
            rlMedia.setVisibility(View.VISIBLE);
            ImageView ivAlbum=helper.getView(R.id.iv_song_header);
            String playlistHeadPath=item.getMedia().getImagePath();
            String filterPlayListHeaderPath=ImgUrlUtils.getImgFill300_300(playlistHeadPath);
            ImageLoader.with(getContext()).load(filterPlayListHeaderPath).into(ivAlbum);

            TextView tvSongName=helper.getView(R.id.tv_song_name);
            tvSongName.setText(item.getMedia().getName());
            TextView tvSinger=helper.getView(R.id.tv_song_singer);
            //视频和单曲图标
            if(item.getMedia().getType()==1){//视频
                ivVideoPlayer.setVisibility(View.VISIBLE);
            }
            if(item.getMedia().getSinger()!=null){
                tvSinger.setText(item.getMedia().getSinger().getName());
            }

        }else if(item.getSinger()!=null){
            rlMedia.setVisibility(View.VISIBLE);
            ImageView ivAlbum=helper.getView(R.id.iv_song_header);
            String headPath=item.getSinger().getHeadPhotoPath();
            String filterHeaderPath=ImgUrlUtils.getImgFill300_300(headPath);
            ImageLoader.with(getContext()).load(filterHeaderPath).into(ivAlbum);

            TextView tvSongName=helper.getView(R.id.tv_song_name);
            String mode=App.getApp().getResources().getString(R.string.singer)+":";
            tvSongName.setText(mode+item.getSinger().getName());
            TextView tvSinger=helper.getView(R.id.tv_song_singer);
            // A singer card has no subtitle, so the line is cleared.
            tvSinger.setText("");

        }else{
            rlMedia.setVisibility(View.GONE);
        }

        // Share, comment and like taps pass the row's entity to the listener. The adapter does not
        // change the counts or the like icon itself.
        helper.getView(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    mListener.doShare(item);
                }
            }
        });
        helper.getView(R.id.ll_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    mListener.doComment(item);
                }
            }
        });
        helper.getView(R.id.ll_zan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    mListener.doZan(item);
                }
            }
        });

        // Tapping the avatar opens the author's profile in MineInfoFragment with type 3. Nothing
        // happens when there is no user.
        ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.getUser()!=null){
                    Bundle bundle=new Bundle();
                    bundle.putParcelable("userEntity",item.getUser());
                    bundle.putInt("type", 3);
                    FragmentPlayerActivity.startActivity(mContext,bundle, MineInfoFragment.class);
                }
            }
        });

        rlMedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tap checks media first, then singer, then playlist. Media type 0 opens the
                // player with isFromBanner set; any other type opens the video detail.
                if(item.getMedia()!=null){
                    if(item.getMedia().getType()==0){//单曲
                        Intent intent=new Intent(mContext,PlayActivity.class);
                        intent.putExtra("mediaId",item.getMedia().getId());
                        intent.putExtra("isFromBanner",true);
                        mContext.startActivity(intent);
                    }else{//视频
                        ClickTransUtils.openVideoDetail(mContext,item.getMedia());
                    }
                }else if(item.getSinger()!=null){
                    SingerActivity.startActivity((Activity) mContext,item.getSinger());
                }else if(item.getPlaylist()!=null){
                    ClickTransUtils.openPlayList((Activity) mContext,item.getPlaylist());
                }
            }
        });

        // Follow taps go to doFocus. The button's style is refreshed only on the next bind.
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(mListener!=null){
                    mListener.doFocus(item);
                }
            }
        });

    }

    /**
     * Row actions the adapter leaves to its host. Each callback receives the moment the tapped row
     * was bound to.
     */
    public interface IMomentsMoreListener{
        void doShare(CircleMomentsEntity entity);
        void doComment(CircleMomentsEntity entity);
        void doZan(CircleMomentsEntity entity);
        void doFocus(CircleMomentsEntity entity);
    }

    public void setIMomentsMoreListener(IMomentsMoreListener listener){
        this.mListener=listener;
    }


}
