/*
 * Shows one list of recently played media, songs or videos, chosen by the id of the "style"
 * argument. initWidget reads that id into type, creates the matching adapter and asks the
 * presenter for the playback list of that type. The answer arrives in handleMediaList, which fills
 * the adapter created earlier and shows how many entries came back. initWidget calls mPresenter,
 * so the Dagger injection in setupFragmentComponent has to have run by then.
 */
package com.music.ji.mvp.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.music.ji.R;
import com.music.ji.di.component.DaggerRecentlySongComponent;
import com.music.ji.di.module.RecentlySongModule;
import com.music.ji.mvp.contract.RecentlySongContract;
import com.music.ji.mvp.model.entity.RecentlyMediaEntity;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.music.ji.mvp.presenter.RecentlySongPresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.RecentlySongAdapter;
import com.music.ji.mvp.ui.adapter.RecentlyVideoAdapter;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

import java.util.List;

public class RecentlyMediaItemFragment extends HBaseFragment<RecentlySongPresenter> implements RecentlySongContract.View {
    @BindView(R.id.rv_song_list)
    RecyclerView rv_song_list;
    @BindView(R.id.tv_recently_num)
    TextView tv_recently_num;
    StyleEntity styleEntity;
    MainActivity mainActivity;

    /**
     * At most one of these two adapters is created, the one that matches type.
     */
    RecentlySongAdapter songAdapter;
    RecentlyVideoAdapter videoAdapter;

    //0歌曲 1视频
    int type = 0;
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerRecentlySongComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .recentlySongModule(new RecentlySongModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if (getArguments() != null) {
            styleEntity = getArguments().getParcelable("style");
            // The id of the StyleEntity is used as the media type. RecentlySongFragment builds its
            // two pages with ids 0 (songs) and 1 (videos).
            type = styleEntity.getId();
        }
        mainActivity = (MainActivity) getActivity();
        rv_song_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A type other than 0 or 1 creates no adapter, and the list is left with none set.
        if(type == 0){
            songAdapter = new RecentlySongAdapter();
            rv_song_list.setAdapter(songAdapter);
        }else if(type == 1){
            videoAdapter = new RecentlyVideoAdapter();
            rv_song_list.setAdapter(videoAdapter);
        }
        // The request is sent only after the adapter is set, because its result goes straight into
        // that adapter.
        mPresenter.getPlaybackList(type);

    }

    @Override
    public void handleMediaList(List<RecentlyMediaEntity> list) {
        // This follows the branch taken in initWidget: type 0 filled songAdapter, and every other
        // type is sent to videoAdapter.
        if(type == 0){
            songAdapter.setList(list);
        }else{
            videoAdapter.setList(list);
        }
        // The count is the size of the list just received. For example, 12 entries give the
        // recently_song_num string formatted with 12.
        tv_recently_num.setText(getContext().getString(R.string.recently_song_num,list.size()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recently_media_item;
    }


    @Override
    public boolean onBackPressed() {
        // Shows MainActivity's bottom bar again before the default back handling runs.
        // mainActivity was set by the cast in initWidget.
        mainActivity.showBottom();
        return super.onBackPressed();
    }
}
