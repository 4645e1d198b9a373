/*
 * Shows the elite song list. On setup it fills in the title, switches the top-right button to a
 * search icon, sets up a vertical list backed by a SquareSelectedAdapter and asks the presenter
 * for the elite data. handleElite then writes the song count and loads the songs into the adapter.
 * The all-songs row posts the adapter's songs on the EventBus as a PlaySongEvent, the search
 * button opens SearchFragment, and back shows the MainActivity bottom bar again.
 */
package com.music.ji.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.ji.R;
import com.music.ji.di.component.DaggerSquareEliteComponent;
import com.music.ji.di.module.SquareEliteModule;
import com.music.ji.event.PlaySongEvent;
import com.music.ji.mvp.contract.SquareEliteContract;
import com.music.ji.mvp.model.entity.EliteEntity;
import com.music.ji.mvp.presenter.SquareElitePresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.SquareSelectedAdapter;
import com.music.ji.mvp.ui.fragment.search.SearchFragment;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

import org.simple.eventbus.EventBus;

/**
 *   精选
 */
public class SquareEliteFragment extends HBaseFragment<SquareElitePresenter> implements SquareEliteContract.View {


    @BindView(R.id.rv_song_list)
    RecyclerView rv_song_list;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Shows the number of elite songs, which handleElite fills in.
     */
    @BindView(R.id.tv_selected_num)
    TextView tv_selected_num;
    SquareSelectedAdapter songAdapter;

    /**
     * Host activity, cast in initWidget, so this screen must sit in a MainActivity.
     */
    MainActivity mainActivity;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square_elite;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

         DaggerSquareEliteComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .squareEliteModule(new SquareEliteModule(this))
            .build()
            .inject(this);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        tv_title.setText(R.string.square_selected);
        mainActivity=(MainActivity)getActivity();
        iv_share.setVisibility(View.VISIBLE);
        iv_share.setImageResource(R.drawable.search_black);
        songAdapter=new SquareSelectedAdapter();
        rv_song_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_song_list.setAdapter(songAdapter);
        // The list stays empty until the presenter answers through handleElite.
        mPresenter.elite();
    }


    @OnClick({R.id.iv_back,R.id.ll_all,R.id.iv_share})
    public void onBtnClick(View view){
        if(view.getId()==R.id.iv_back){
            onBackPressed();
        }else if(view.getId()==R.id.ll_all){
            // Sends whatever songs the adapter holds at tap time, together with 0.
            EventBus.getDefault().post(new PlaySongEvent(songAdapter.getData(),0));
        }else if(view.getId()==R.id.iv_share){
            SearchFragment fragment=new SearchFragment();
            Bundle bundle=new Bundle();
            // Only isShowBottom is set here, and no search_index is passed.
            bundle.putInt("isShowBottom",0);
            fragment.setArguments(bundle);
            replaceFragment(fragment);
        }
    }
    @Override
    public boolean onBackPressed() {
        mainActivity.showBottom();
        return super.onBackPressed();
    }
    @Override
    public void handleElite(EliteEntity entity) {
        // A null media list counts as zero songs, so the count reads 0 instead of throwing. The
        // same list, null or not, is then handed to the adapter.
        tv_selected_num.setText(getContext().getString(R.string.square_selected_num,entity.getMedias()!=null?entity.getMedias().size():0));
        songAdapter.setList(entity.getMedias());
    }

}
