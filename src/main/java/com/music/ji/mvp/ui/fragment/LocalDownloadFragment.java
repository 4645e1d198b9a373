/*
 * Shows the songs stored in the local media database table, with a count line above the list.
 * loadLocalData reads every row off the main thread and pushes the list and count into the views.
 * A long press asks for confirmation, deletes that row and reloads everything. No presenter or
 * injection is used, and leaving the screen restores the main activity's bottom bar.
 */
package com.music.ji.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.SquareSelectedAdapter;
import com.music.ji.mvp.ui.view.dialog.AlertMsgDialog;
import com.music.ji.util.DbHelper;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LocalDownloadFragment extends HBaseFragment {

    @BindView(R.id.rv_song_list)
    RecyclerView rv_song_list;

    SquareSelectedAdapter songAdapter;
    /**
     * Host activity whose bottom bar is shown again on back; the cast requires a MainActivity
     * host.
     */
    MainActivity mainActivity;
    @BindView(R.id.tv_recently_num)
    TextView tv_recently_num;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_local_down;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        tvTitle.setText(R.string.local_song);
        mainActivity = (MainActivity) getActivity();
        songAdapter = new SquareSelectedAdapter();
        rv_song_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_song_list.setAdapter(songAdapter);
        loadLocalData();

        songAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                AlertMsgDialog msgDialog = new AlertMsgDialog(getContext());
                msgDialog.setMsg(R.string.delete);
                msgDialog.setCallBack(new AlertMsgDialog.IAlertMsgBtnListener() {
                    @Override
                    public void onSure() {
                        // Deletes the entity at the pressed position, then rereads the whole table
                        // so the list and the count match the database.
                        DbHelper.builder().getMediaDao().delete(songAdapter.getItem(position));
                        loadLocalData();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                msgDialog.show();
                // Returning true consumes the long press so it is not also handled as a click.
                return true;
            }
        });
    }

    private void loadLocalData() {
        // Emits the full query result once; an empty table gives an empty list and a count of
        // zero. The query runs on a new thread and the consumer runs on the main thread, where the
        // views can be touched.
        Observable.<List<MediasEntity>>create(emitter -> {
            List<MediasEntity> mediasEntityList = DbHelper.builder().getMediaDao().queryBuilder().list();
            emitter.onNext(mediasEntityList);
        }).subscribeOn(Schedulers.newThread())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MediasEntity>>() {
                    @Override
                    public void accept(List<MediasEntity> songEntityList) throws Exception {
                        // The list size is formatted into the local_song_num string resource.
                        tv_recently_num.setText(getContext().getString(R.string.local_song_num, songEntityList.size()));
                        songAdapter.setList(songEntityList);
                    }
                });
    }

    @OnClick({R.id.iv_back})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    /**
     * Shows the bottom bar again before the base class handles going back; the back icon takes the
     * same path.
     */
    @Override
    public boolean onBackPressed() {
        mainActivity.showBottom();
        return super.onBackPressed();
    }
}
