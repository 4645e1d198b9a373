/*
 * Builds the music square home tab. initWidget sizes the banner carousel, shows or hides the video
 * entry based on App.launcher, then calls appMain on the presenter. handleAppMain is the view
 * callback that fills the banner from a MusicSquareEntity. It then inflates one horizontal section
 * per response item and appends it to ll_main, using the item's id to pick the builder. Header
 * entries, section "more" links and item taps replace this fragment and hide the main activity's
 * bottom bar. The exceptions are the star and video entries, which start activities, and new-song
 * taps, which post a play event.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerHomeMusicSquareComponent;
import com.music.ji.di.module.HomeMusicSquareModule;
import com.music.ji.event.PlaySongEvent;
import com.music.ji.mvp.contract.HomeMusicSquareContract;
import com.music.ji.mvp.model.entity.BannerEntity;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.MusicSquareEntity;
import com.music.ji.mvp.model.entity.SingerEntity;
import com.music.ji.mvp.model.entity.SquareItemEntity;
import com.music.ji.mvp.presenter.HomeMusicSquarePresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.activity.square.SquareStarActivity;
import com.music.ji.mvp.ui.activity.video.VideoListActivity;
import com.music.ji.mvp.ui.adapter.HomeMusicBannerAdapter;
import com.music.ji.mvp.ui.adapter.HomeSquareSelectedAdapter;
import com.music.ji.mvp.ui.adapter.HomeSquareSingerAdapter;
import com.music.ji.mvp.ui.adapter.MusicSquareAdapter;
import com.music.ji.mvp.ui.fragment.search.SearchFragment;
import com.music.ji.util.AppUtils;
import com.music.ji.util.ClickTransUtils;
import com.music.ji.util.PlayLogUtil;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * ================================================
 * 音乐广场
 */
public class HomeMusicSquareFragment extends HBaseFragment<HomeMusicSquarePresenter> implements HomeMusicSquareContract.View {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    /**
     * Host activity, cast once in initWidget. The navigation handlers call showMenu or hideBottom
     * on it, so the fragment must be attached to a MainActivity or the cast throws
     * ClassCastException.
     */
    MainActivity mainActivity;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHomeMusicSquareComponent.builder()
            .appComponent(appComponent)
            .homeMusicSquareModule(new HomeMusicSquareModule(this))
            .build()
            .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_music_square;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        findViewById(R.id.iv_msg_tips).setVisibility(View.GONE);

        banner.setBannerGalleryEffect(20, 20, 10, 1);
        // The banner height is the screen width minus AppUtils.dpToPixel of 60, divided by 2.2 and
        // truncated to int. For example, on a 1080 px screen where 60 dp is 180 px, the width is
        // 900 and the height is 409.
        int width = (int) (AppUtils.getScreenWidth(getContext()) - AppUtils.dpToPixel(getContext(), 60));
        banner.getLayoutParams().height = (int) (width / 2.2f);
        banner.addPageTransformer(new AlphaPageTransformer());
        // The video entry shows only when the launcher config exists and its app version status
        // equals 1. A null launcher, or any other status, hides it.
        if (App.launcher != null && App.launcher.getApp_version_status() == 1) {
            findViewById(R.id.ll_music_video).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_music_video).setVisibility(View.GONE);
        }
        // Called after the banner and entry visibility are set up, so handleAppMain can attach an
        // adapter to an already sized banner.
        mPresenter.appMain();
    }

    /**
     * Handlers are dispatched by view id. Entries that open in-app fragments also hide the bottom
     * bar, while the star and video entries start separate activities and leave the bar alone.
     */
    @OnClick({R.id.iv_menu, R.id.ll_music_singer, R.id.ll_recommend, R.id.ll_star, R.id.ll_music_video, R.id.ll_channel, R.id.ll_sort, R.id.rl_search})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_menu) {
            mainActivity.showMenu();
        } else if (view.getId() == R.id.ll_music_singer) {
            SquareSingerFragment fragment = new SquareSingerFragment();
            Bundle bundle = new Bundle();
            // Sends the musician target type with no title. The singer section's "more" link opens
            // the same fragment with TARGETTYPE_SINGER and a title.
            bundle.putInt("type", Constant.TARGETTYPE_MUSICER);
            fragment.setArguments(bundle);
            replaceFragment(fragment);
            mainActivity.hideBottom();
        } else if (view.getId() == R.id.ll_recommend) {
            SquareRecommendFragment fragment = new SquareRecommendFragment();
            replaceFragment(fragment);
            mainActivity.hideBottom();
        } else if (view.getId() == R.id.ll_star) {
            Intent intent = new Intent(getContext(), SquareStarActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.ll_music_video) {
            Intent intent = new Intent(getActivity(), VideoListActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.ll_channel) {
            replaceFragment(new SquareChannelFragment());
            mainActivity.hideBottom();
        } else if (view.getId() == R.id.ll_sort) {
            replaceFragment(new SquareSortFragment());
            mainActivity.hideBottom();
        } else if (view.getId() == R.id.rl_search) {
            replaceFragment(new SearchFragment());
            mainActivity.hideBottom();
        }
    }

    /**
     * Appends a horizontal playlist section to ll_main. Null or empty input adds nothing, so no
     * header is shown without content. The id decides the title (5 swaps in the voice-reading
     * string; others keep the layout's text) and is passed on to the "more" list.
     */
    private void initSquareViewData(List<CDMediaItemEntity> cds, int id) {
        if (cds == null || cds.size() == 0) {
            return;
        }
        // Inflated with a null parent, so the layout root's own LayoutParams are dropped and
        // addView gives it ll_main's default params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_square, null);
        ll_main.addView(view);
        TextView tv_title = view.findViewById(R.id.tv_title);
        if (id == 5) {
            tv_title.setText(R.string.voice_read);
        }
        RecyclerView recyclerView = view.findViewById(R.id.rv_square);
        final MusicSquareAdapter squareAdapter = new MusicSquareAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(squareAdapter);
        squareAdapter.setList(cds);
        view.findViewById(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SquarePlayListFragment fragment = new SquarePlayListFragment();
                Bundle bundle = new Bundle();
                // The title is read from the header when the link is clicked, so the next page
                // gets whatever text tv_title shows at that moment.
                bundle.putString("title", tv_title.getText().toString());
                bundle.putInt("id", id);
                fragment.setArguments(bundle);
                replaceFragment(fragment);
                mainActivity.hideBottom();
            }
        });
        squareAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PlayListDetailFragment fragment = new PlayListDetailFragment();
                Bundle bundle = new Bundle();
                // The tapped adapter item is cast to Parcelable; an item that does not implement
                // it throws ClassCastException on tap.
                bundle.putParcelable("itemEntity", (Parcelable) squareAdapter.getItem(position));
                bundle.putString("title", tv_title.getText().toString());
                fragment.setArguments(bundle);
                replaceFragment(fragment);
                mainActivity.hideBottom();
            }
        });

    }

    /**
     * 界面展示CD数据
     */
    private void initCDViewData(List<CDMediaItemEntity> cds, int id) {
        if (cds == null || cds.size() == 0) {
            return;
        }
        // Same structure as the playlist section, but "more" opens SquareCDFragment and item taps
        // open CDDetailFragment. handleAppMain calls it only for id 5, so the title always becomes
        // the voice-reading string there.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_square, null);
        ll_main.addView(view);
        TextView tv_title = view.findViewById(R.id.tv_title);
        if (id == 5) {
            tv_title.setText(R.string.voice_read);
        }
        RecyclerView recyclerView = view.findViewById(R.id.rv_square);
        final MusicSquareAdapter squareAdapter = new MusicSquareAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(squareAdapter);
        squareAdapter.setList(cds);
        view.findViewById(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SquareCDFragment fragment = new SquareCDFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", tv_title.getText().toString());
                bundle.putInt("id", id);
                fragment.setArguments(bundle);
                replaceFragment(fragment);
                mainActivity.hideBottom();
            }
        });
        squareAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CDDetailFragment fragment = new CDDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("itemEntity", (Parcelable) squareAdapter.getItem(position));
                bundle.putString("title", tv_title.getText().toString());
                fragment.setArguments(bundle);
                replaceFragment(fragment);
                mainActivity.hideBottom();
            }
        });

    }

    /**
     * Builds the newest-songs section from media entries. Unlike the playlist and CD sections, an
     * item tap plays songs directly instead of opening a detail page, and "more" opens its list
     * with no arguments.
     */
    private void initNewSongViewData(List<MediasEntity> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_new_song, null);
        ll_main.addView(view);
        RecyclerView recyclerView = view.findViewById(R.id.rv_square);
        final MusicSquareAdapter squareAdapter = new MusicSquareAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(squareAdapter);
        squareAdapter.setList(data);
        view.findViewById(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SquareNewsSongCDFragment fragment = new SquareNewsSongCDFragment();
                replaceFragment(fragment);
                mainActivity.hideBottom();
            }
        });
        squareAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                // Saves the whole section list to the play log first, then posts the full list
                // with the tapped index on the default EventBus. A subscriber therefore receives
                // the entire queue and which entry was tapped.
                PlayLogUtil.saveLogPlayList(data);
                EventBus.getDefault().post(new PlaySongEvent(data, position));
            }
        });

    }

    /**
     * Builds the featured section, where each adapter row is a page of up to three songs rather
     * than a single song. Null or empty input adds no view, which is why handleAppMain calls it
     * for id 3 without its own null check.
     */
    private void initSelectedViewData(List<MediasEntity> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_select, null);
        ll_main.addView(view);
        RecyclerView recyclerView = view.findViewById(R.id.rv_square);
        final HomeSquareSelectedAdapter squareAdapter = new HomeSquareSelectedAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(squareAdapter);

        // split into pages of three, the last page takes the remainder
        List<List<MediasEntity>> lists = new ArrayList<>();
        // For 7 songs, i takes 0, 3 and 6, giving subLists [0,3), [3,6) and [6,7), pages of 3, 3
        // and 1. Math.min keeps the last end index within size. The pages are subList views of
        // data rather than copies.
        for (int i = 0; i < data.size(); i += 3) {
            lists.add(data.subList(i, Math.min(i + 3, data.size())));
        }
        squareAdapter.setList(lists);

        view.findViewById(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SquareEliteFragment fragment = new SquareEliteFragment();
                replaceFragment(fragment);
                mainActivity.hideBottom();
            }
        });
    }

    /**
     * Builds the recommended-singers section. Its "more" link opens SquareSingerFragment with the
     * singer target type and the square_singer string as title.
     */
    private void initSingerViewData(List<SingerEntity> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_singer, null);
        ll_main.addView(view);
        RecyclerView recyclerView = view.findViewById(R.id.rv_square);
        final HomeSquareSingerAdapter squareAdapter = new HomeSquareSingerAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(squareAdapter);
        squareAdapter.setList(data);

        view.findViewById(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SquareSingerFragment fragment = new SquareSingerFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getResources().getString(R.string.square_singer));
                bundle.putInt("type", Constant.TARGETTYPE_SINGER);
                fragment.setArguments(bundle);
                replaceFragment(fragment);
                mainActivity.hideBottom();
            }
        });
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * data must be non-null, since its getters are called directly. Banner taps pass the tapped
     * item, cast to BannerEntity, to ClickTransUtils.skipBanner along with this fragment.
     */
    @Override
    public void handleAppMain(MusicSquareEntity data) {
        if (data.getBanners() != null) {
            HomeMusicBannerAdapter adapterBanner = new HomeMusicBannerAdapter(data.getBanners(), getContext());
            banner.setAdapter(adapterBanner)
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getActivity()))//设置球形指示器
                .setOnBannerListener((obj, position) -> {
                    ClickTransUtils.skipBanner(mainActivity, (BannerEntity) obj, HomeMusicSquareFragment.this);
                });
        }

        // Sections are appended to ll_main in response order, so the item list sets the on-screen
        // order. Ids outside 1 to 5, and ids 1, 2, 4 or 5 whose list is null, add nothing. ll_main
        // is not cleared here, so applying data a second time appends a second set of sections.
        if (data.getItems() != null && data.getItems().size() > 0) {
            for (int i = 0; i < data.getItems().size(); i++) {
                SquareItemEntity entity = data.getItems().get(i);
                if (entity.getId() == 1 && entity.getPlaylists() != null) {//热歌推荐
                    initSquareViewData(entity.getPlaylists(), entity.getId());
                } else if (entity.getId() == 2 && entity.getMedias() != null) {//最新上架
                    initNewSongViewData(entity.getMedias());
                } else if (entity.getId() == 3) {//精选推荐
                    initSelectedViewData(entity.getMedias());
                } else if (entity.getId() == 4 && entity.getSingers() != null) {//推荐歌手
                    initSingerViewData(entity.getSingers());
                } else if (entity.getId() == 5 && entity.getCds() != null) {//有声有色
                    initCDViewData(entity.getCds(), entity.getId());
                }
            }
        }

    }
}
