package com.music.ji.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.app.Constant;
import com.music.ji.mvp.model.api.CircleService;
import com.music.ji.mvp.model.entity.BannerEntity;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.CircleEntity;
import com.music.ji.mvp.model.entity.CircleMomentsEntity;
import com.music.ji.mvp.model.entity.HotTopicEntity;
import com.music.ji.mvp.model.entity.MediaFileEntity;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.SingerEntity;
import com.music.ji.mvp.ui.activity.FragmentPlayerActivity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.SingerActivity;
import com.music.ji.mvp.ui.activity.VipCenterActivity;
import com.music.ji.mvp.ui.activity.jiquan.CircleHotListActivity;
import com.music.ji.mvp.ui.activity.jiquan.MomentDetailActivity;
import com.music.ji.mvp.ui.activity.login.LoginAccountActivity;
import com.music.ji.mvp.ui.activity.order.MineOrderActivity;
import com.music.ji.mvp.ui.activity.play.PlayActivity;
import com.music.ji.mvp.ui.activity.store.GoodsDetailActivity;
import com.music.ji.mvp.ui.activity.video.VideoDetailActivity;
import com.music.ji.mvp.ui.fragment.CDDetailFragment;
import com.music.ji.mvp.ui.fragment.ChannelDetailFragment;
import com.music.ji.mvp.ui.fragment.CircleInfoFragment;
import com.music.ji.mvp.ui.fragment.MineInfoFragment;
import com.music.ji.mvp.ui.fragment.PlayListDetailFragment;
import com.music.ji.mvp.ui.view.dialog.AlertMsgDialog;
import com.music.ji.mvp.ui.view.dialog.CurrentPlayListDialog;
import com.music.ji.mvp.ui.view.dialog.PlayMoreDialog;
import com.music.ji.mvp.ui.view.dialog.PlayTrackDialog;
import com.music.ji.mvp.ui.view.dialog.UserShareDialog;
import com.lannovio.lib.base.activity.HBaseActivity;
import com.lannovio.lib.imageloader.loader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's router: opens screens for banners, pushes and messages, and shows the shared dialogs.
 */
public class ClickTransUtils {

    /**
     * Opens the screen a banner (or push / message) points at, chosen by its target type
     * (Constant.TARGETTYPE_*) and target id. Detail fragments are pushed onto the activity's
     * container (a circle is fetched first). A null activity falls back to the fragment's.
     * Comment targets open nothing: no screen shows a single comment.
     */
    public static void skipBanner(Activity activity, BannerEntity banner, Fragment fragment) {
        if (activity == null && fragment != null) {
            activity = fragment.getActivity();
        }
        if (activity == null || banner == null) {
            return;
        }
        int type = banner.getTargetType();
        int id = banner.getTargetId();
        if (type == Constant.TARGETTYPE_MUSIC) {
            Intent intent = new Intent(activity, PlayActivity.class);
            intent.putExtra("mediaId", id);
            intent.putExtra("isFromBanner", true);
            activity.startActivity(intent);
        } else if (type == Constant.TARGETTYPE_VIDEO) {
            Intent intent = new Intent(activity, VideoDetailActivity.class);
            intent.putExtra("mediaId", (long) id);
            activity.startActivity(intent);
        } else if (type == Constant.TARGETTYPE_SONG_LIST) {
            openFragment(activity, withTargetId(new PlayListDetailFragment(), id));
        } else if (type == Constant.TARGETTYPE_CD) {
            openFragment(activity, withTargetId(new CDDetailFragment(), id));
        } else if (type == Constant.TARGETTYPE_CHANNEL) {
            openFragment(activity, withTargetId(new ChannelDetailFragment(), id));
        } else if (type == Constant.TARGETTYPE_AUTO) {
            // Same entry as a moment link: the screen loads the moment by id.
            Intent intent = new Intent(activity, MomentDetailActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("yinji://music/moment?momentId=" + id));
            activity.startActivity(intent);
        } else if (type == Constant.TARGETTYPE_SINGER || type == Constant.TARGETTYPE_MUSICER) {
            SingerActivity.startActivity(activity, id);
        } else if (type == Constant.TARGETTYPE_GOODS) {
            Intent intent = new Intent(activity, GoodsDetailActivity.class);
            intent.putExtra("commodityId", (long) id);
            activity.startActivity(intent);
        } else if (type == Constant.TARGETTYPE_HOTS) {
            HotTopicEntity topic = new HotTopicEntity();
            topic.setId(id);
            Intent intent = new Intent(activity, CircleHotListActivity.class);
            intent.putExtra("topicEntity", (Parcelable) topic);
            activity.startActivity(intent);
        } else if (type == Constant.TARGETTYPE_CIRCLE) {
            openCircle(activity, id);
        } else if (type == Constant.TARGETTYPE_USER) {
            MediasUserEntity user = new MediasUserEntity();
            user.setId(id);
            MineInfoFragment target = new MineInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("userEntity", user);
            target.setArguments(bundle);
            openFragment(activity, target);
        } else if (type == Constant.TARGETTYPE_ORDER) {
            activity.startActivity(new Intent(activity, MineOrderActivity.class));
        }
    }

    /**
     * The circle page needs the circle itself, so it is fetched first (circle/info); nothing opens
     * if that fails.
     */
    private static void openCircle(Activity activity, int circleId) {
        Map<String, Object> map = new HashMap<>();
        map.put("circleId", circleId);
        App.getInstance().getAppComponent().repositoryManager()
                .obtainRetrofitService(CircleService.class)
                .getCircleInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isSuccState() && result.getData() != null && !activity.isFinishing()) {
                        CircleInfoFragment target = new CircleInfoFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("circle", result.getData());
                        target.setArguments(bundle);
                        openFragment(activity, target);
                    }
                }, error -> { });
    }

    private static Fragment withTargetId(Fragment fragment, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("targetId", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Pushes a detail fragment onto the activity's container; on the main screen the bottom bar
     * is hidden as the other detail pages do.
     */
    private static void openFragment(Activity activity, Fragment fragment) {
        if (activity instanceof HBaseActivity) {
            ((HBaseActivity<?>) activity).replaceFragment(fragment);
        }
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).hideBottom();
        }
    }

    public static void openVideoDetail(Context context, MediasEntity entity) {
        openVideoDetail(context, entity, 0);
    }

    /**
     * Opens the video page for entity, starting at episode index.
     */
    public static void openVideoDetail(Context context, MediasEntity entity, int index) {
        if (entity == null) {
            return;
        }
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("media", (Parcelable) entity);
        intent.putExtra("index", index);
        start(context, intent);
    }

    /**
     * Opens a playlist's detail page: inside the main screen when there, else in the player host.
     */
    public static void openPlayList(Activity activity, CDMediaItemEntity entity) {
        if (entity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("itemEntity", entity);
        if (activity instanceof MainActivity) {
            PlayListDetailFragment fragment = new PlayListDetailFragment();
            fragment.setArguments(bundle);
            openFragment(activity, fragment);
        } else {
            FragmentPlayerActivity.startActivity(activity, bundle, PlayListDetailFragment.class);
        }
    }

    /**
     * The "more" menu for the track at index of list.
     */
    public static void mediaMoreClick(Context context, List<MediasEntity> list, int index) {
        PlayMoreDialog dialog = new PlayMoreDialog(context, R.style.DialogTheme);
        dialog.setMediasEntity(list, index);
        dialog.show();
    }

    /**
     * The sound-quality menu for the track at index of list.
     */
    public static void mediaTrackClick(Context context, List<MediasEntity> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return;
        }
        PlayTrackDialog dialog = new PlayTrackDialog(context, R.style.DialogTheme);
        dialog.setMediasEntity(list, index);
        dialog.show();
    }

    /**
     * The play queue sheet.
     */
    public static void showCurrentPlayList(Context context) {
        new CurrentPlayListDialog(context, R.style.DialogTheme).show();
    }

    public static void showShareDialog(Context context, MediasEntity entity) {
        if (entity != null) {
            new UserShareDialog(context, R.style.DialogTheme, entity).show();
        }
    }

    public static void showShareDialog(Context context, CircleMomentsEntity entity) {
        if (entity != null) {
            new UserShareDialog(context, R.style.DialogTheme, entity).show();
        }
    }

    public static void showShareDialog(Context context, CircleEntity entity) {
        if (entity != null) {
            new UserShareDialog(context, R.style.DialogTheme, entity).show();
        }
    }

    public static void showShareDialog(Context context, SingerEntity entity) {
        if (entity != null) {
            new UserShareDialog(context, R.style.DialogTheme, entity).show();
        }
    }

    public static void showOpenVipDialog(Context context) {
        showOpenVipDialog(context, R.string.dialog_create_vip_disable_tips);
    }

    /**
     * Asks the user to become a VIP with the given message; confirming opens the VIP center.
     */
    public static void showOpenVipDialog(Context context, int msgId) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        AlertMsgDialog dialog = new AlertMsgDialog(context);
        dialog.setMsg(msgId);
        dialog.setCallBack(new AlertMsgDialog.IAlertMsgBtnListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSure() {
                start(context, new Intent(context, VipCenterActivity.class));
            }
        });
        dialog.show();
    }

    /**
     * Full-screen viewer for server images (object paths); swipe between them, tap to close.
     */
    public static void showImgDetails(Context context, List<String> imgPaths) {
        if (imgPaths == null || imgPaths.isEmpty()) {
            return;
        }
        List<String> urls = new ArrayList<>();
        for (String path : imgPaths) {
            urls.add(ImgUrlUtils.getImgFill(path));
        }
        showImages(context, urls);
    }

    /**
     * The viewer for a moment's files; only the pictures (type 0) are shown.
     */
    public static void showImgFile(Context context, List<MediaFileEntity> files) {
        if (files == null) {
            return;
        }
        List<String> paths = new ArrayList<>();
        for (MediaFileEntity file : files) {
            if (file.getType() == 0) {
                paths.add(file.getPath());
            }
        }
        showImgDetails(context, paths);
    }

    private static void showImages(Context context, List<String> urls) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> dialog.dismiss());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                ImageLoader.with(context).load(urls.get(position)).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        dialog.setContentView(pager);
        dialog.show();
    }

    /**
     * Called when leaving a page that may have been opened from a link or push. If the main screen
     * was never started in this process, it is started now (or login, when logged out) so the
     * user does not drop out of the app.
     */
    public static void backLauncher() {
        if (App.isLauncher) {
            return;
        }
        Context context = App.getContext();
        Class<?> target = TextUtils.isEmpty(AppUtils.getCookie()) ? LoginAccountActivity.class : MainActivity.class;
        Intent intent = new Intent(context, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
