/*
 * Side menu that shows the signed-in user's avatar, role badge, nickname and follow counts, and
 * routes menu entries to screens and actions. Every click first closes the menu on the host
 * MainActivity. It then opens an activity, swaps in a fragment with the bottom bar hidden, clears
 * local caches, or asks the injected presenter to log out. The presenter answers through
 * handleLogout, which drops the stored user and cookie and restarts at the login screen.
 * updateUserInfo is public and is not called inside this class, so the header is filled from
 * outside.
 */
package com.music.ji.mvp.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerHomeLeftComponent;
import com.music.ji.di.module.HomeLeftModule;
import com.music.ji.mvp.contract.HomeLeftContract;
import com.music.ji.mvp.model.api.Api;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.presenter.HomeLeftPresenter;
import com.music.ji.mvp.ui.activity.AboutVersionActivity;
import com.music.ji.mvp.ui.activity.ExitTimeActivity;
import com.music.ji.mvp.ui.activity.LanguageChangeActivity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.WapActivity;
import com.music.ji.mvp.ui.activity.clock.ClockAlarmActivity;
import com.music.ji.mvp.ui.activity.creator.CreatorCenterActivity;
import com.music.ji.mvp.ui.activity.login.LoginAccountActivity;
import com.music.ji.mvp.ui.activity.order.MineOrderActivity;
import com.music.ji.mvp.ui.fragment.message.MessageFragment;
import com.music.ji.util.AppUtils;
import com.music.ji.util.DbHelper;
import com.music.ji.util.ImgUrlUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.misc.DirCacheFileType;
import com.netease.nimlib.sdk.misc.MiscService;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.imageloader.loader.ImageLoader;
import com.lannovio.lib.utils.FileUtils;
import com.lannovio.lib.utils.HToast;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeLeftMenuFragment extends HBaseFragment<HomeLeftPresenter> implements HomeLeftContract.View {
    @BindView(R.id.iv_header) ImageView iv_header;
    @BindView(R.id.iv_nick_name) TextView iv_nick_name;
    @BindView(R.id.iv_role) ImageView iv_role;
    @BindView(R.id.tv_fen) TextView tv_fen;
    @BindView(R.id.tv_guanzhu) TextView tv_guanzhu;

    /**
     * Cast from getActivity in initWidget; onBtnClick uses it to hide the menu and bottom bar, so
     * a host that is not a MainActivity fails at the cast.
     */
    MainActivity activity;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_left_menu;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The module wraps this fragment as the contract view. inject then sets mPresenter through
        // HomeLeftMenuFragment_MembersInjector, so the logout click needs this to have run first.
        DaggerHomeLeftComponent.builder()
                .appComponent(appComponent)
                .homeLeftModule(new HomeLeftModule(this))
                .build()
                .inject(this);
    }
    @Override
    protected void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        activity = (MainActivity) getActivity();
    }

    /**
     * userEntity must not be null. An empty avatar path leaves whatever image the header already
     * shows. A role above 0 shows the badge that Constant.getRoleImg picks, and 0 or less hides
     * it.
     */
    public void updateUserInfo(MediasUserEntity userEntity){
        if (!TextUtils.isEmpty(userEntity.getHeadPhotoPath())){
            ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(userEntity.getHeadPhotoPath())).asCircle().into(iv_header);
        }
        if (userEntity.getRole()>0){
            iv_role.setVisibility(View.VISIBLE);
            iv_role.setImageResource(Constant.getRoleImg(userEntity.getRole()));
        }else {
            iv_role.setVisibility(View.GONE);
        }
        iv_nick_name.setText(userEntity.getNickName());
        // The following count is joined in front of the guanzhu_num text, so a count of 12 gives
        // "12" followed by that text. The next line instead passes the follower count as a format
        // argument to action_num.
        tv_guanzhu.setText(userEntity.getFocusingCount()+getResources().getString(R.string.guanzhu_num));
        tv_fen.setText(getResources().getString(R.string.action_num,userEntity.getFocusedCount()));
    }
    @Override
    public void setData(@Nullable Object data) {

    }

    @OnClick({R.id.rl_orders, R.id.rl_time_close, R.id.rl_language, R.id.rl_message,R.id.rl_creator,R.id.rl_workor,R.id.rl_cache,R.id.rl_right,R.id.rl_version,R.id.rl_music_clock,R.id.tv_login_out,R.id.rl_header_wrapper})
    public void onBtnClick(View view){
        // Runs before the id checks, so every listed click closes the menu whatever branch
        // follows.
        activity.hideMenu();
        if (view.getId()==R.id.rl_orders){
            startActivity(new Intent(getActivity(), MineOrderActivity.class));
        }else if (view.getId()==R.id.rl_language){
            startActivity(new Intent(getActivity(), LanguageChangeActivity.class));

        }else if (view.getId()==R.id.rl_message){
            // The bottom bar is hidden before the message fragment replaces the current content.
            activity.hideBottom();
            replaceFragment(new MessageFragment());
        }else if (view.getId()==R.id.rl_time_close){
            startActivity(new Intent(getContext(), ExitTimeActivity.class));
        }else if (view.getId()==R.id.rl_creator){
            startActivity(new Intent(getContext(), CreatorCenterActivity.class));
        }else if (view.getId()==R.id.rl_workor){
        }else if (view.getId()==R.id.rl_cache){
            clearCash();
        }else if (view.getId()==R.id.rl_right){
            Intent intent = new Intent(getContext(),WapActivity.class);
            intent.putExtra("title",getResources().getString(R.string.yin_si));
            intent.putExtra("url","https://music.example/wap/privacy.html");
            startActivity(intent);
        } else if (view.getId()==R.id.rl_version){
            startActivity(new Intent(getContext(), AboutVersionActivity.class));
        }else if (view.getId()==R.id.rl_music_clock){
            startActivity(new Intent(getContext(), ClockAlarmActivity.class));
        }else if (view.getId()==R.id.tv_login_out){
            mPresenter.logout();
        }else if (view.getId()==R.id.rl_header_wrapper){
            // When no user is stored, a header click only closes the menu. Otherwise the profile
            // fragment receives the stored user under the key "userEntity".
            MediasUserEntity userEntity = Constant.getUserData();
            if (userEntity!=null){
                MineInfoFragment fragment = new MineInfoFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("userEntity", Constant.getUserData());
                fragment.setArguments(bundle);
                replaceFragment(fragment);
                activity.hideBottom();
            }
        }
    }
    /**
     * Shared between clearCash and its delayed runnable, which closes it later.
     */
    protected ProgressDialog dialog;
    /**
     * Shows a progress dialog and asks the NIM SDK to clear its thumbnail, image and audio caches.
     * It clears Glide's disk cache on a new thread and deletes three storage folders and every row
     * of the media table on the calling thread. After a fixed 1500 ms it closes the dialog and
     * shows a toast, whether or not the background work has finished.
     */
    private void clearCash() {
        dialog = new ProgressDialog(getContext());
        SocializeUtils.safeShowDialog(dialog);

        List<DirCacheFileType> types = new ArrayList<>();
        types.add(DirCacheFileType.THUMB);
        types.add(DirCacheFileType.IMAGE);
        types.add(DirCacheFileType.AUDIO);
        // The result arrives later through the callback, and each of its three methods only prints
        // what it receives.
        NIMClient.getService(MiscService.class).clearDirCache(types, 0, 0).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                System.out.println(aVoid);
            }

            @Override
            public void onFailed(int i) {
                System.out.println(i);
            }

            @Override
            public void onException(Throwable throwable) {
                System.out.println(throwable);
            }
        });
        // Glide's clearDiskCache must run off the main thread, hence the separate thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(App.getInstance()).clearDiskCache();
            }
        }).start();
        // These deletions and the table wipe run in order on the calling thread before the delayed
        // close is posted.
        FileUtils.deleteDirectory(Api.STORAGE_IMG_FILE,true);
        FileUtils.deleteDirectory(Api.STORAGE_LRC_FILE,true);
        FileUtils.deleteDirectory(Api.STORAGE_SONG_FILE,true);
        DbHelper.builder().getMediaDao().deleteAll();

        // Posting through tv_fen runs the close and the toast on the UI thread after 1500 ms.
        tv_fen.postDelayed(new Runnable() {
            @Override
            public void run() {
                SocializeUtils.safeCloseDialog(dialog);
                HToast.showShort(R.string.clear_cash_suc);
            }
        },1500);
    }

    @Override
    public void handleLogout(BaseResult result) {
        Constant.setUserData(null);
        AppUtils.setCookie("");
        startActivity(new Intent(getContext(), LoginAccountActivity.class));
        getActivity().finish();
    }
}
