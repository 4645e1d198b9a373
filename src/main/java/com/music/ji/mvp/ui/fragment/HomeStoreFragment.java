/*
 * Builds the store home tab. initWidget sizes the banner the same way as the music square and
 * calls commodity on the presenter. handleCommodity then fills the banner, or hides it when there
 * are none, and appends one horizontal section per style to ll_main. Category entries and each
 * section's "more" link open StoreFragment with an "id" argument and hide the main activity's
 * bottom bar. The points icon starts ActionCenterActivity instead.
 */
package com.music.ji.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerHomeStoreComponent;
import com.music.ji.di.module.HomeStoreModule;
import com.music.ji.mvp.contract.HomeStoreContract;
import com.music.ji.mvp.model.entity.BannerEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.StoreCommoditiesEntity;
import com.music.ji.mvp.model.entity.StoreEntity;
import com.music.ji.mvp.model.entity.StoreStyleItemEntity;
import com.music.ji.mvp.presenter.HomeStorePresenter;
import com.music.ji.mvp.ui.activity.ActionCenterActivity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.HomeMusicBannerAdapter;
import com.music.ji.mvp.ui.adapter.HomeStoreTickerAdapter;
import com.music.ji.mvp.ui.adapter.Store3CAdapter;
import com.music.ji.mvp.ui.fragment.search.SearchFragment;
import com.music.ji.util.AppUtils;
import com.music.ji.util.ClickTransUtils;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.util.List;

/**
 * ================================================
 * 商城
 */
public class HomeStoreFragment extends HBaseFragment<HomeStorePresenter> implements HomeStoreContract.View {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;

    /**
     * Host activity, cast in initWidget and used by the navigation handlers for showMenu and
     * hideBottom.
     */
    MainActivity mainActivity;
    /**
     * Holds the styles from the latest handleCommodity call; it is assigned only when the response
     * has styles.
     */
    private List<StoreStyleItemEntity> list;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHomeStoreComponent.builder()
            .appComponent(appComponent)
            .homeStoreModule(new HomeStoreModule(this))
            .build()
            .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_store;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        findViewById(R.id.iv_msg_tips).setVisibility(View.GONE);

        banner.setBannerGalleryEffect(20, 20, 10, 1);
        // Same sizing as the music square: on a 1080 px screen where 60 dp is 180 px, the banner
        // is 409 px high.
        int width = (int) (AppUtils.getScreenWidth(getContext()) - AppUtils.dpToPixel(getContext(), 60));
        banner.getLayoutParams().height = (int) (width / 2.2f);
        banner.addPageTransformer(new AlphaPageTransformer());

        // Requests the store data after the banner is configured, so handleCommodity can attach an
        // adapter to it.
        mPresenter.commodity();
    }

    @OnClick({R.id.ll_store_3c, R.id.ll_store_ticker, R.id.ll_star_around, R.id.ll_musical, R.id.iv_jifen, R.id.iv_menu, R.id.rl_search})
    public void onBtnClick(View view) {
        // Each category entry passes a fixed store id to skipStore; a section's "more" link passes
        // its style id instead.
        if (view.getId() == R.id.ll_store_3c) {
            skipStore(13);
        } else if (view.getId() == R.id.ll_store_ticker) {
            getResources().getString(R.string.store_ticker);
            skipStore(14);
        } else if (view.getId() == R.id.ll_star_around) {
            getResources().getString(R.string.store_musical);
            skipStore(18);
        } else if (view.getId() == R.id.ll_musical) {
            getResources().getString(R.string.store_musical);
            skipStore(19);
        } else if (view.getId() == R.id.iv_jifen) {
            Intent intent = new Intent(getContext(), ActionCenterActivity.class);
            // User data is attached only when present, so the activity may start with no
            // userEntity extra. When present, the entity must be Parcelable for the cast to
            // succeed.
            MediasUserEntity userEntity = Constant.getUserData();
            if (userEntity != null) {
                intent.putExtra("userEntity", (Parcelable) userEntity);
            }
            startActivity(intent);
        } else if (view.getId() == R.id.iv_menu) {
            mainActivity.showMenu();
        } else if (view.getId() == R.id.rl_search) {
            replaceFragment(new SearchFragment());
            mainActivity.hideBottom();
        }
    }

    /**
     * Shared path for category entries: puts targetId in the "id" argument of a new StoreFragment,
     * swaps it in and hides the bottom bar.
     */
    private void skipStore(int targetId) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", targetId);
        StoreFragment fragment = new StoreFragment();
        fragment.setArguments(bundle);
        replaceFragment(fragment);
        mainActivity.hideBottom();
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Section for styles whose first commodity is not type 1. The title comes from the style name,
     * and "more" opens StoreFragment with the style's own id.
     */
    private void init3CViewData(StoreStyleItemEntity entity) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_store_3c, null);
        ll_main.addView(view);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        RecyclerView recyclerView = view.findViewById(R.id.rv_square);
        final Store3CAdapter adapter = new Store3CAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setList(entity.getCommodities());

        tv_title.setText(entity.getName());
        view.findViewById(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", entity.getId());
                StoreFragment fragment = new StoreFragment();
                fragment.setArguments(bundle);
                replaceFragment(fragment);
                mainActivity.hideBottom();
            }
        });

    }

    /**
     * Section for styles whose first commodity is type 1. The wiring matches the 3C section, but
     * it uses the ticker layout and adapter.
     */
    private void initTickerViewData(StoreStyleItemEntity entity) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_store_ticker, null);
        ll_main.addView(view);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        RecyclerView recyclerView = view.findViewById(R.id.rv_square);
        final HomeStoreTickerAdapter adapter = new HomeStoreTickerAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setList(entity.getCommodities());
        tv_title.setText(entity.getName());
        view.findViewById(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", entity.getId());
                StoreFragment fragment = new StoreFragment();
                fragment.setArguments(bundle);
                replaceFragment(fragment);
                mainActivity.hideBottom();
            }
        });

    }


    @Override
    public void handleCommodity(StoreEntity data) {
        if (data.getBanners() != null) {
            HomeMusicBannerAdapter adapterBanner = new HomeMusicBannerAdapter(data.getBanners(), getContext());
            banner.setAdapter(adapterBanner)
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getActivity()))//设置球形指示器
                .setOnBannerListener((obj, position) -> {
                    ClickTransUtils.skipBanner(mainActivity, (BannerEntity) obj, HomeStoreFragment.this);
                });
        } else {
            // With no banners the carousel is hidden rather than left empty.
            banner.setVisibility(View.GONE);
        }

        // Null styles add no sections and leave list unchanged.
        if (data.getStyles() != null) {
            list = data.getStyles();
            for (StoreStyleItemEntity entity : data.getStyles()) {
                // Only the first commodity's type picks the layout, so a style with mixed types is
                // drawn entirely in one layout. For example, a first commodity of type 1 gives a
                // ticker section and type 2 gives a 3C section. Styles with null or empty
                // commodities add nothing.
                if (entity.getCommodities() != null && entity.getCommodities().size() > 0) {
                    StoreCommoditiesEntity storeCommoditiesEntity = entity.getCommodities().get(0);
                    if (storeCommoditiesEntity.getType() == 1) {
                        initTickerViewData(entity);
                    } else {
                        init3CViewData(entity);
                    }
                }
            }
        }

    }
}
