/*
 * Bottom sheet showing the saved play queue, with buttons to clear it and to cycle the play mode.
 * The queue and the mode are stored by PlayLogUtil. onStart reloads the queue into the adapter
 * each time the sheet is shown, and updateModeUi puts the mode name and the item count in the
 * title. Clearing and mode changes are announced to the rest of the app by posting PlayClearEvent
 * and UpdateModeEvent on the default EventBus.
 */
package com.music.ji.mvp.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.event.PlayClearEvent;
import com.music.ji.event.UpdateModeEvent;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.ui.adapter.CurrentPlayListAdapter;
import com.music.ji.util.PlayLogUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class CurrentPlayListDialog extends Dialog {

    TextView tv_title;

    ImageView iv_clear;

    ImageView iv_mode;

    RecyclerView rv_list;

    CurrentPlayListAdapter mAdapter;

    public CurrentPlayListDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(final Context context) {
        View view = View.inflate(context, R.layout.dialog_current_play_list, null);
        this.setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tv_title = view.findViewById(R.id.tv_title);
        rv_list = view.findViewById(R.id.rv_list);
        iv_mode = view.findViewById(R.id.iv_mode);
        mAdapter = new CurrentPlayListAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        rv_list.setAdapter(mAdapter);
        view.findViewById(R.id.out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CurrentPlayListDialog.this.dismiss();
            }
        });

        view.findViewById(R.id.iv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Clearing needs confirmation in an AlertMsgDialog; cancelling there leaves the
               // queue as it was.
               AlertMsgDialog dialog = new AlertMsgDialog(getContext());
               dialog.setMsg(R.string.clear_play_list_tips);
               dialog.setCallBack(new AlertMsgDialog.IAlertMsgBtnListener() {
                   @Override
                   public void onSure() {
                       // The stored queue is emptied before PlayClearEvent is posted, so listeners
                       // that read PlayLogUtil see the empty queue. The adapter is not refreshed
                       // here because the sheet closes, and onStart reloads it on the next show.
                       PlayLogUtil.saveLogPlayList(new ArrayList<MediasEntity>());
                       EventBus.getDefault().post(new PlayClearEvent());
                       PlayLogUtil.saveSong(null);
                       CurrentPlayListDialog.this.dismiss();
                   }

                   @Override
                   public void onCancel() {

                   }
               });
               dialog.show();
            }
        });

        iv_mode = view.findViewById(R.id.iv_mode);

        iv_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current mode to PlayLogUtil.changePlayMode, then reads the mode back
                // for both the icon and the title so they match what was stored.
                PlayLogUtil.changePlayMode(PlayLogUtil.getPlayMode());
                iv_mode.setImageResource(PlayLogUtil.getPlayModeResBlack());
                updateModeUi();
                EventBus.getDefault().post(new UpdateModeEvent());
            }
        });

        // Sets the icon for the stored mode when the sheet is built, before any click.
        iv_mode.setImageResource(PlayLogUtil.getPlayModeResBlack());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloaded on every start so the list shows changes made while the sheet was closed.
        List<MediasEntity> list = PlayLogUtil.getLogPlayList();
        mAdapter.setList(list);
        updateModeUi();
    }

    private void updateModeUi() {

        // The stored mode is used directly as an index into play_mode_list, so every mode value
        // needs an entry in that array. For example, mode 1 with 12 songs shows the array's second
        // entry followed by "(12)".
        String [] list = App.getContext().getResources().getStringArray(R.array.play_mode_list);
        int playMode = PlayLogUtil.getPlayMode();
        tv_title.setText(list[playMode] + "("+mAdapter.getItemCount()+")");
    }
}
