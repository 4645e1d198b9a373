/*
 * Profile screen for the user passed in as "userEntity", or for the signed-in user when none is
 * given. initWidget makes the system bars immersive and builds two child pages that share the same
 * userEntity. It also sets up custom tab views and a toolbar that fades in as the app bar
 * collapses. onStart asks the presenter for that user's data or for the signed-in user's data.
 * Results go through updateInfo, which fills the header and, for the user's own profile, updates
 * Constant and posts UpdateUserInfoEvent. The click handler opens editing, the follow lists, the
 * avatar viewer, follow or unfollow, and a NIM chat.
 */
package com.music.ji.mvp.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerMineInfoComponent;
import com.music.ji.di.module.MineInfoModule;
import com.music.ji.event.UpdateUserInfoEvent;
import com.music.ji.mvp.contract.MineInfoContract;
import com.music.ji.mvp.model.entity.CDMediaEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.NimEntity;
import com.music.ji.mvp.presenter.MineInfoPresenter;
import com.music.ji.mvp.ui.activity.EditUserInfoActivity;
import com.music.ji.mvp.ui.activity.FragmentPlayerActivity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.AppFragmentPageAdapter;
import com.music.ji.util.ClickTransUtils;
import com.music.ji.util.ImgUrlUtils;
import com.music.ji.util.SystemBarUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.imageloader.loader.ImageLoader;
import com.lannovio.lib.utils.HToast;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class MineInfoFragment extends HBaseFragment<MineInfoPresenter> implements MineInfoContract.View {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    AppFragmentPageAdapter pageAdapter;
    String[] tabTitles;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_action_num)
    TextView tv_action_num;
    @BindView(R.id.tv_fan_num)
    TextView tv_fan_num;
    @BindView(R.id.iv_user_header)
    ImageView iv_user_header;
    @BindView(R.id.main_collapsing)
    CollapsingToolbarLayout main_collapsing;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tv_action)
    TextView tv_action;
    @BindView(R.id.iv_role)
    ImageView iv_role;

    @BindView(R.id.tv_nim)
    TextView tv_nim;

    /**
     * The profile being shown. When it is null, onStart calls myInfo and handleMyInfo fills it in
     * later.
     */
    MediasUserEntity userEntity;

    /**
     * Null when the host is not MainActivity. Back handling and the bottom bar calls depend on
     * this.
     */
    MainActivity mainActivity;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMineInfoComponent.builder().appComponent(appComponent).mineInfoModule(new MineInfoModule(this)).build().inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // A translucent navigation bar plus an immersive status bar let the header image draw
        // behind the system bars.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        SystemBarUtils.immersiveStatusBar(getActivity());
        if (getArguments() != null) {
            userEntity = getArguments().getParcelable("userEntity");
        }
        if (getActivity() instanceof MainActivity){
            mainActivity = (MainActivity) getActivity();
        }
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.main_collapsing);
        // A blank title keeps the collapsing layout from drawing a label over the header image.
        collapsingToolbarLayout.setTitle("  ");
        tabTitles = getResources().getStringArray(R.array.mine_info_titles);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // f is the collapse fraction: 0 when fully expanded and 1 when fully collapsed.
                // For example, an offset of -300 with a scroll range of 600 gives 0.5, which
                // changeAlpha turns into alpha 127.
                float f = Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange();
                toolbar.setBackgroundColor(changeAlpha(Color.WHITE, f));
            }
        });
        List<Fragment> fragmentList = new ArrayList<>();
        MineInfoHomeFragment mineInfoHomeFragment = new MineInfoHomeFragment();
        Bundle bundle = new Bundle();
        // Each child page gets its own Bundle holding the same userEntity, which may be null at
        // this point.
        bundle.putParcelable("userEntity",userEntity);
        mineInfoHomeFragment.setArguments(bundle);
        fragmentList.add(mineInfoHomeFragment);
        MineMomentsListFragment mineMomentsListFragment = new MineMomentsListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putParcelable("userEntity",userEntity);
        mineMomentsListFragment.setArguments(bundle2);
        fragmentList.add(mineMomentsListFragment);
        pageAdapter = new AppFragmentPageAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(pageAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so getTabView has to run after
        // it. tabTitles needs an entry for each of the two pages.
        tabLayout.setupWithViewPager(viewPager);
        getTabView();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                setStatus(tab);
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {
                setStatus(tab);
            }
        });
        if (userEntity != null) {
            updateInfo(userEntity);
            // The chat entry tv_nim is hidden when the profile belongs to the signed-in user.
            if (userEntity.getId() == Constant.getUserData().getId()) {
                tv_nim.setVisibility(View.GONE);
            }else {
                tv_nim.setVisibility(View.VISIBLE);
            }
        }
        // The answer arrives in handleNimInfo, which passes it to App.initNim.
        mPresenter.getNimInfo();
    }

    private void updateFocus() {
        if (userEntity != null) {
            // A flag of 1 shows the guanzhu_has style; any other value shows the add_action style.
            if (userEntity.getFocusingFlag() == 1) {
                tv_action.setText(R.string.guanzhu_has);
                tv_action.setTextColor(Color.parseColor("#171717"));
                tv_action.setBackgroundResource(R.drawable.shape_guanzhu_has);
            } else {
                tv_action.setText(R.string.add_action);
                tv_action.setTextColor(Color.parseColor("#ffffff"));
                tv_action.setBackgroundResource(R.drawable.shape_guanzhu_normal);
            }
        }
    }

    public void updateInfo(MediasUserEntity userEntity) {
        // Only for the user's own profile: the stored user data is replaced and
        // UpdateUserInfoEvent is posted, so other screens can refresh.
        if (userEntity.getId() == Constant.getUserData().getId()) {
            Constant.setUserData(userEntity);
            EventBus.getDefault().post(new UpdateUserInfoEvent());
        }
        String bigUrl = ImgUrlUtils.getImgFill380(userEntity.getBackgroundPath());
        ImageLoader.with(getContext()).load(bigUrl).into(iv_img);
        ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(userEntity.getHeadPhotoPath())).into(iv_user_header);
        if (userEntity.getRole() > 0) {
            iv_role.setVisibility(View.VISIBLE);
            iv_role.setImageResource(Constant.getRoleImg(userEntity.getRole()));
        }else {
            iv_role.setVisibility(View.GONE);
        }
        tv_nickname.setText(userEntity.getNickName());
        if (userEntity.getVipFlag() > 0) {
            tv_level.setVisibility(View.VISIBLE);
        } else {
            tv_level.setVisibility(View.GONE);
        }
        // The focusing count is put in front of a plain string, while the focused count goes in as
        // a format argument of action_num.
        tv_action_num.setText(userEntity.getFocusingCount() + getResources().getString(R.string.guanzhu_num));
        tv_fan_num.setText(getResources().getString(R.string.action_num, userEntity.getFocusedCount()));
        updateFocus();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so coming back from EditUserInfoActivity fetches the data
        // again. Another user's profile shows tv_action; the user's own profile shows tv_edit and
        // hides tv_action, and myInfo's result comes back through handleMyInfo.
        if (userEntity != null && userEntity.getId() != Constant.getUserData().getId()) {
            mPresenter.userInfo(userEntity);
            tv_action.setVisibility(View.VISIBLE);
        } else {
            mPresenter.myInfo();
            tv_edit.setVisibility(View.VISIBLE);
            tv_action.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void handlePlayList(CDMediaEntity entity) {

    }

    @Override
    public void handleMyInfo(MediasUserEntity mediasUserEntity) {
        // Replacing the field means later clicks act on the newly fetched user.
        this.userEntity = mediasUserEntity;
        updateInfo(this.userEntity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_info;
    }


    private void getTabView() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Each tab gets a fresh tab_item view whose tv text comes from tabTitles at the same
            // index.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.tab_item, null);
            TextView textView = view.findViewById(R.id.tv);
            textView.setText(tabTitles[i]);
            tabLayout.getTabAt(i).setCustomView(view);
        }
        // The first tab is styled here because the selection listener is only added after this
        // runs.
        setStatus(tabLayout.getTabAt(0));
    }

    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // The alpha is the color's alpha scaled by the fraction. Anything above 240 snaps to 255,
        // so 0.95 × 255 = 242 becomes fully opaque.
        int alpha = (int) (Color.alpha(color) * fraction);
        if (alpha > 240) {
            alpha = 255;
        }
        // Above 150 the bar is light enough for dark status icons, black_17 edit text and the dark
        // back arrow; at 150 or below the white versions are used. This also changes the window
        // each time it is called.
        if (alpha > 150) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            tv_edit.setTextColor(getResources().getColor(R.color.black_17));
            iv_back.setImageResource(R.drawable.iv_back);
        } else {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            tv_edit.setTextColor(getResources().getColor(R.color.white));
            iv_back.setImageResource(R.drawable.iv_white_back);
        }
        return Color.argb(alpha, red, green, blue);
    }

    private void setStatus(TabLayout.Tab tab) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // The selected tab gets black_17 text and a visible iv. The others get grey text and
            // an INVISIBLE iv, which keeps its space in the layout.
            if (i == tab.getPosition()) {
                TextView tv_number = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv);
                tv_number.setTextColor(getResources().getColor(R.color.black_17));
                tabLayout.getTabAt(i).getCustomView().findViewById(R.id.iv).setVisibility(View.VISIBLE);
            } else {
                TextView tv_number = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv);
                tv_number.setTextColor(Color.parseColor("#A1A1A1"));
                tabLayout.getTabAt(i).getCustomView().findViewById(R.id.iv).setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_edit, R.id.tv_fan_num, R.id.tv_action_num, R.id.iv_user_header, R.id.tv_action, R.id.tv_nim})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            // In MainActivity this goes through onBackPressed so the bottom bar comes back; in any
            // other host the activity is finished.
            if (mainActivity != null){
                onBackPressed();
            }else {
                getActivity().finish();
            }
        } else if (view.getId() == R.id.tv_edit) {
            Intent intent = new Intent(getContext(), EditUserInfoActivity.class);
            intent.putExtra("userEntity", (Parcelable) userEntity);
            // Request code 101. The result is not read here; onStart requests the data again on
            // return.
            startActivityForResult(intent, 101);
        } else if (view.getId() == R.id.tv_fan_num && userEntity != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("userId", userEntity.getId());
            // Type 1 makes MineCircleFriendFragment open on its tv_fensi list
            // (getUserListByFocused), and type 0 below opens the tv_focus list. The bottom bar is
            // hidden here and that fragment's back shows it again.
            bundle.putInt("type", 1);
            FragmentPlayerActivity.startActivity(getActivity(), bundle, MineCircleFriendFragment.class);
            if (mainActivity != null){
                mainActivity.hideBottom();
            }
        } else if (view.getId() == R.id.tv_action_num && userEntity != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            bundle.putInt("userId", userEntity.getId());
            FragmentPlayerActivity.startActivity(getActivity(), bundle, MineCircleFriendFragment.class);
            if (mainActivity != null){
                mainActivity.hideBottom();
            }
        } else if (view.getId() == R.id.iv_user_header && userEntity != null) {
            List<String> stringList = new ArrayList<>();
            stringList.add(userEntity.getHeadPhotoPath());
            ClickTransUtils.showImgDetails(getActivity(), stringList);
        } else if (view.getId() == R.id.tv_action) {
            if (userEntity != null) {
                // The presenter is told to unfollow when the flag is 1 and to follow otherwise.
                if (userEntity.getFocusingFlag() == 1) {
                    mPresenter.deleteFocus(userEntity);
                } else {
                    mPresenter.createFocus(userEntity);
                }
            }
        } else if (view.getId() == R.id.tv_nim) {
            int permission = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.RECORD_AUDIO);
            // Without RECORD_AUDIO the permission is requested with code 1 and no chat opens; the
            // user has to tap again after granting it.
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.RECORD_AUDIO},
                        1);
            }else {
                // Chat needs the signed-in user's vipFlag to be non-zero; with no user data, or a
                // flag of 0, the VIP dialog is shown instead.
                if (Constant.getUserData() == null || Constant.getUserData().getVipFlag() == 0){
                    ClickTransUtils.showOpenVipDialog(getActivity(),R.string.nim_vip_tips);
                }else {
                    if (userEntity != null) {
                        // The shown user's serialNo is used as the NIM target account. A toast
                        // appears instead when NIM has no account signed in.
                        String targetID = userEntity.getSerialNo();
                        if (TextUtils.isEmpty(NimUIKit.getAccount())) {
                            HToast.showShort("当前注册账户不存在，请联系客服");
                        } else {
                            NimUIKit.startP2PSession(getActivity(), targetID);
                        }
                    } else {
                        HToast.showShort("用户数据异常，请退出重试");
                    }
                }
            }
        }
    }

    /**
     * Restores MainActivity's bottom bar, if present, before the base class handles back.
     */
    @Override
    public boolean onBackPressed() {
        if (mainActivity != null){
            mainActivity.showBottom();
        }
        return super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void handleNimInfo(NimEntity nimEntity) {
        // The NIM details from getNimInfo are passed to the app-wide App instance to set NIM up.
        App.getApp().initNim(nimEntity);
    }
}
