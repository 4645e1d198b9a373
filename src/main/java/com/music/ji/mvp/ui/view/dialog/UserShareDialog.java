/*
 * Bottom sheet that shares one entity (a circle, singer, media, moment or CD item) to WeChat
 * moments, WeChat friends or Weibo, or opens JiQuanSubmitActivity with it. Each constructor copies
 * the title, image and share link from its entity and stores the entity in its own field before
 * calling initView, so initView can hide the in-app option for moments. A platform click builds a
 * music card in share and hands it to the Umeng ShareAction, along with whatever listener
 * setShareListener stored. For MediasEntity shares, the click also reports the platform through
 * CommonSubmitUtils.
 */
package com.music.ji.mvp.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.music.ji.R;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.CircleEntity;
import com.music.ji.mvp.model.entity.CircleMomentsEntity;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.SingerEntity;
import com.music.ji.mvp.ui.activity.jiquan.JiQuanSubmitActivity;
import com.music.ji.util.CommonSubmitUtils;
import com.music.ji.util.ImgUrlUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMusic;

import java.io.ByteArrayOutputStream;

public class UserShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Used both to inflate the layout and, cast to Activity, as the host of the share, so callers
     * must pass an Activity.
     */
    private Context mContext;
    // 图片url
    private String imgUrl;
    // 文本
    private String dis;
    // 链接地址
    private String url;

    private String title;
    int[] ids = {R.drawable.share_circle, R.drawable.share_wechat, R.drawable.share_weibo, R.drawable.share_ji};

    /**
     * Null until setShareListener is called; share passes whatever is stored at the moment of the
     * click.
     */
    UMShareListener shareListener;
    /**
     * Only the constructor matching the entity type sets one of these five fields and the rest
     * stay null; initView and onClick choose their behavior by which one is non-null.
     */
    CircleMomentsEntity momentEntity;
    MediasEntity mediasEntity;
    SingerEntity singerEntity;
    CircleEntity circleEntity;
    CDMediaItemEntity cdMediaItemEntity;

    public UserShareDialog(Context context, int style, CircleEntity circleEntity) {
        super(context, style);
        mContext = context;
        title = circleEntity.getName();
        dis = "";
        imgUrl = ImgUrlUtils.getImgFill300_300(circleEntity.getHeadPhotoPath());
        url = circleEntity.getShareUrl();
        this.circleEntity = circleEntity;
        initView(context);
    }

    public UserShareDialog(Context context, int style, SingerEntity singerEntity) {
        super(context, style);
        mContext = context;
        title = singerEntity.getName();
        dis = "";
        imgUrl = ImgUrlUtils.getImgFill300_300(singerEntity.getHeadPhotoPath());
        url = singerEntity.getShareUrl();
        this.singerEntity = singerEntity;
        initView(context);
    }

    public UserShareDialog(Context context, int style, MediasEntity entity) {
        super(context, style);
        mContext = context;
        title = entity.getName();
        dis = "";
        imgUrl = ImgUrlUtils.getImgFill300_300(entity.getImagePath());
        url = entity.getShareUrl();
        this.mediasEntity = entity;
        initView(context);
    }

    /**
     * Moments carry no image, so imgUrl is empty and share falls back to the launcher icon; the
     * moment's text becomes the card title.
     */
    public UserShareDialog(Context context, int style, CircleMomentsEntity entity) {
        super(context, style);
        mContext = context;
        title = entity.getContent();
        dis = "";
        imgUrl = "";
        url = entity.getShareUrl();
        this.momentEntity = entity;
        initView(context);
    }

    public UserShareDialog(Context context, int style, CDMediaItemEntity entity) {
        super(context, style);
        mContext = context;
        cdMediaItemEntity = entity;
        title = entity.getName();
        dis = "";
        imgUrl = ImgUrlUtils.getImgFill300_300(entity.getImagePath());
        url = entity.getShareUrl();
        initView(context);
    }

    /**
     * 构造布局
     */
    private void initView(Context context) {
        View view = View.inflate(context, R.layout.activity_user_share, null);
        setContentView(view);
        Window window = getWindow();
        // 设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        findViewById(R.id.ll_share_ji).setOnClickListener(this);
        findViewById(R.id.ll_share_circle).setOnClickListener(this);
        findViewById(R.id.ll_share_friend).setOnClickListener(this);
        findViewById(R.id.ll_share_weibo).setOnClickListener(this);
        findViewById(R.id.tv_share_cancel).setOnClickListener(this);
        // This works only because every constructor assigns its entity field before calling
        // initView; once the Ji option is hidden for moments, onClick never reaches the Ji branch
        // with only momentEntity set.
        if (momentEntity != null) {
            findViewById(R.id.ll_share_ji).setVisibility(View.GONE);
        }
    }

    /**
     * The same url serves as both the music address and the target link; the thumbnail is the
     * image URL built in the constructor when there is one, otherwise the app icon.
     */
    private void share(SHARE_MEDIA shareType, String url) {
        UMusic music = new UMusic(url);
        music.setTitle(title);
        if (!TextUtils.isEmpty(imgUrl)) {
            UMImage umImage = new UMImage(mContext, imgUrl);
            music.setThumb(umImage);
        } else {
            UMImage umImage = new UMImage(mContext, R.mipmap.ic_launcher);
            music.setThumb(umImage);
        }
        music.setDescription(TextUtils.isEmpty(dis) ? "" : dis);
        music.setmTargetUrl(url);
        // The cast requires mContext to be an Activity; a plain Context throws ClassCastException
        // here.
        new ShareAction((Activity) mContext)
                .withMedia(music)
                .setPlatform(shareType).setCallback(shareListener).share();
    }

    public void setShareListener(UMShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onClick(View v) {
        // Extras are tried in the order media, CD item, singer; a circle share opens the submit
        // screen with no extra at all.
        if (v.getId() == R.id.ll_share_ji) {
            Intent intent = new Intent(mContext, JiQuanSubmitActivity.class);
            if (mediasEntity != null) {
                intent.putExtra("mediasEntity", (Parcelable) mediasEntity);
            } else if (cdMediaItemEntity != null) {
                intent.putExtra("cdMediaItemEntity", cdMediaItemEntity);
            } else if (singerEntity != null) {
                intent.putExtra("singerEntity", (Parcelable) singerEntity);
            }
            mContext.startActivity(intent);
            dismiss();
        } else if (v.getId() == R.id.ll_share_weibo) {
            // Weibo shares before dismissing, while both WeChat branches dismiss first;
            // notifyShare gets 2 for Weibo, 1 for WeChat friends and 0 for moments, and is sent
            // only for MediasEntity shares.
            share(SHARE_MEDIA.SINA, url);
            if (mediasEntity != null) {
                CommonSubmitUtils.builder().notifyShare(2, mediasEntity.getId(), mediasEntity.getType());
            }
            dismiss();
        } else if (v.getId() == R.id.ll_share_friend) {
            dismiss();
            if (mediasEntity != null) {
                CommonSubmitUtils.builder().notifyShare(1, mediasEntity.getId(), mediasEntity.getType());
            }
            share(SHARE_MEDIA.WEIXIN, url);
        } else if (v.getId() == R.id.ll_share_circle) {
            dismiss();
            if (mediasEntity != null) {
                CommonSubmitUtils.builder().notifyShare(0, mediasEntity.getId(), mediasEntity.getType());
            }
            share(SHARE_MEDIA.WEIXIN_CIRCLE, url);
        } else if (v.getId() == R.id.tv_share_cancel) {
            dismiss();
        }
    }

    /**
     * Encodes the bitmap as PNG into a byte array; when needRecycle is true, the bitmap is
     * recycled only after compress has written its pixels into the stream, so the caller must not
     * use it afterwards.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
