/*
 * Song picker for the alarm. It loads every MediasEntity row from the local database away from the
 * main thread and shows them in a list. Tapping a row saves that entry's id under "alarm_music_id"
 * and closes the screen, and ClockAlarmActivity reads that id back in onStart.
 */
package com.music.ji.mvp.ui.activity.clock;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.adapter.SquareSelectedAdapter;
import com.music.ji.util.DbHelper;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.utils.DataHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ClockMusicListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    SquareSelectedAdapter songAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_clock_music_list;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        tvTitle.setText(R.string.choose_music);
        songAdapter = new SquareSelectedAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(songAdapter);
        loadLocalData();
        songAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The saved id is what both ClockAlarmActivity and ClockAlarmStopActivity load the
                // song by.
                MediasEntity mediasEntity = songAdapter.getItem(position);
                DataHelper.setLongSF(ClockMusicListActivity.this, "alarm_music_id", mediasEntity.getId());
                finish();
            }
        });
    }

    private void loadLocalData() {
        // In RxJava the subscribeOn nearest the source wins, so the query runs on the new thread
        // and the later subscribeOn to the main thread has no effect on it. observeOn then moves
        // the result back to the main thread, where the adapter can safely update the views.
        Observable.create((ObservableOnSubscribe<List<MediasEntity>>) emitter -> {
            List<MediasEntity> dataEntities = DbHelper.builder().getMediaDao().queryBuilder()
                    .list();
            emitter.onNext(dataEntities);
        }).subscribeOn(Schedulers.newThread()).doOnSubscribe(disposable -> {
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<MediasEntity>>() {
            @Override
            public void accept(List<MediasEntity> list) throws Exception {
                // Replaces the whole list with the query result.
                songAdapter.setList(list);
            }
        });
    }


    @OnClick({R.id.iv_back})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }

    }

}
