/*
 * Playlist screen for DLNA sending. It shows the sender's media list, lets the user pick a
 * resolution for an item and play it, step to the previous or next item, toggle list looping,
 * append a sample item and clear the list. The list itself lives in the DLNASender singleton. The
 * adapter holds a copy filled in onCreate, and append and clear update both sides by hand. The
 * callback only reacts to "Start", showing the current title, and failures show a toast.
 */
package com.melvovan.wxdlnasenderdemo;

import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.DLNASender;
import com.pelnemex.dlnasender.api.bean.MediaInfo;
import com.pelnemex.dlnasender.api.listener.WXDLNAMethodCallback;

import java.util.ArrayList;
import java.util.List;

public class ControlListActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * tvLoop's label mirrors the sender's loop mode and is rewritten whenever that mode is set
     * here.
     */
    private TextView tvCurrent, tvLoop;

    /**
     * Copy of the sender's media list, kept in step only by appendList and the clear branch.
     */
    private MediaAdapter mediaAdapter;
    private static final String TAG = "ControlListActivity";
    private final WXDLNAMethodCallback callback = new WXDLNAMethodCallback() {

        @Override
        public void onSuccess(String action, Object obj) {
            Log.d(TAG, "callback suc:" + action + " obj:" + obj);

            runOnUiThread(() -> {
                // Only a "Start" result carrying a MediaInfo updates the title. All other
                // successes are only logged.
                if (action.equals("Start") && obj instanceof MediaInfo) {
                    MediaInfo mediaInfo = (MediaInfo) obj;
                    tvCurrent.setText("当前播放视频：" + mediaInfo.getMediaName());
                }
            });

        }

        @Override
        public void onFailure(String action, int errorCode, final String msg) {
            Log.d(TAG, "callback fail:" + action + " errorCode:" + errorCode + " errorMsg:" + msg);

            runOnUiThread(() -> Toast.makeText(ControlListActivity.this, action + ":" + msg, Toast.LENGTH_SHORT).show());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlna_control_list);
        findViewById(R.id.tv_pre).setOnClickListener(this);
        findViewById(R.id.tv_next).setOnClickListener(this);
        findViewById(R.id.tv_append).setOnClickListener(this);
        findViewById(R.id.tv_clear).setOnClickListener(this);
        findViewById(R.id.tv_exit).setOnClickListener(this);
        tvCurrent = findViewById(R.id.tv_current);
        tvLoop = findViewById(R.id.tv_loop);
        tvLoop.setOnClickListener(this);
        // Applies the same sender settings as ControlActivity and registers this screen's callback
        // before the current state is read below.
        DLNASender.getInstance()
                .setMaxVolume(100)//设置最大音量
                .setCurrentVolume(20)//设置当前音量
                .setNeedPositionCallback(true)//设置是否需要进度反馈
                .setRequestInterval(1)//设置刷新时间间隔
                .addCallback(callback);//设置回调
        // When the screen reopens during playback, this restores the current title without waiting
        // for a new "Start" result.
        if (DLNASender.getInstance().getMediaInfo() != null) {
            tvCurrent.setText("当前播放视频：" + DLNASender.getInstance().getMediaInfo().getMediaName());
        }

        // Any mode other than NO_LOOP is labelled as list loop.
        if (DLNASender.getInstance().getLoopMode() == Constant.ListLoopMode.NO_LOOP) {
            tvLoop.setText("不循环");
        } else {
            tvLoop.setText("列表循环");
        }

        ListView listView = findViewById(R.id.list_view);
        mediaAdapter = new MediaAdapter(this);
        List<MediaInfo> mediaInfoList = DLNASender.getInstance().getMediaInfoList();
        // The adapter is filled once from the sender's list at creation time.
        mediaAdapter.addAll(mediaInfoList);

        listView.setAdapter(mediaAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            MediaInfo mediaInfo = mediaAdapter.getItem(position);
            // A null item at the tapped position opens no dialog.
            if (mediaInfo == null) return;
            List<String> list = new ArrayList<>();
            // One label is built per MediaUrl in the same order as getMediaUrls, so the dialog's
            // row index points at the matching URL. A null or empty URL list gives a dialog with
            // no rows.
            if (mediaInfo.getMediaUrls() != null && mediaInfo.getMediaUrls().size() > 0) {
                for (MediaInfo.MediaUrl mediaUrl : mediaInfo.getMediaUrls()) {
                    list.add("resolution:" + mediaUrl.getResolution());
                }
            }
            // Picking a row plays that row's media ID. The "播放" button plays the first URL.
            new AlertDialog.Builder(ControlListActivity.this).setTitle("视频：" + mediaInfo.getMediaName() + " 选择分辨率")//设置对话框标题
                    .setItems(list.toArray(new String[list.size()]),
                            (dialog, which) -> {
                                try {
                                    // which is the tapped row index, for example 1 selects the
                                    // second URL.
                                    String mediaId = mediaInfo.getMediaUrls().get(which).getMediaID();
                                    DLNASender.getInstance().playMedia(mediaId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            })//将list数组以列表项的形式显示
                    .setCancelable(true)//设置为true按返回键可以取消
                    .setNegativeButton("播放", (dialog, which) -> {
                        try {
                            // Index 0 is the first URL. An empty or null URL list throws here, and
                            // the catch only prints the stack trace.
                            String mediaId = mediaInfo.getMediaUrls().get(0).getMediaID();
                            DLNASender.getInstance().playMedia(mediaId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }).create().show();
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_exit) {
            DLNASender.getInstance().stopDLNA();
            this.finish();
        } else if (v.getId() == R.id.tv_pre) {
            DLNASender.getInstance().playListPre();
        } else if (v.getId() == R.id.tv_next) {
            DLNASender.getInstance().playListNext();
        } else if (v.getId() == R.id.tv_loop) {

            // Toggles between the two modes and sets the label at once, without waiting for a
            // callback.
            if (DLNASender.getInstance().getLoopMode() == Constant.ListLoopMode.NO_LOOP) {
                DLNASender.getInstance().setLoopMode(Constant.ListLoopMode.LIST_LOOP);
                tvLoop.setText("列表循环");
            } else {
                DLNASender.getInstance().setLoopMode(Constant.ListLoopMode.NO_LOOP);
                tvLoop.setText("不循环");
            }
        } else if (v.getId() == R.id.tv_append) {
            appendList();
        } else if (v.getId() == R.id.tv_clear) {
            // Clears both the sender's list and the adapter so they stay equal.
            DLNASender.getInstance().clearMediaList();
            mediaAdapter.clear();
        }
    }

    /**
     * Builds one MediaInfo with three URLs, marked STD, HIGH and HD in that order. It is named
     * after the current adapter count, so with 2 items shown the new one is named "2".
     */
    private void appendList() {
        List<String> videos = new ArrayList<>();
        videos.add("http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4");
        videos.add("https://media.w3.org/2010/05/sintel/trailer.mp4");
        videos.add("http://vfx.mtime.cn/Video/2019/03/19/mp4/190319104618910544.mp4");

        List<MediaInfo> mediaInfoList = new ArrayList<>();
        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.setMediaName(mediaAdapter.getCount() + "");
        List<MediaInfo.MediaUrl> mediaUrlList = new ArrayList<>();
        mediaInfo.setMediaUrls(mediaUrlList);
        for (int i = 0; i < videos.size(); i++) {
            MediaInfo.MediaUrl mediaUrl = new MediaInfo.MediaUrl();
            // The media ID is the URL's bytes in Base64 with NO_WRAP, giving one line with no line
            // breaks, so each URL gets its own ID.
            mediaUrl.setMediaID(Base64.encodeToString(videos.get(i).getBytes(), Base64.NO_WRAP));
            mediaUrl.setUri(videos.get(i));
            if (i == 0) {
                mediaUrl.setResolution(Constant.Resolution.STD);
            } else if (i == 1) {
                mediaUrl.setResolution(Constant.Resolution.HIGH);
            } else if (i == 2) {
                mediaUrl.setResolution(Constant.Resolution.HD);
            }
            mediaUrlList.add(mediaUrl);
        }

        mediaInfoList.add(mediaInfo);
        // The item goes to the sender first and then to the adapter, so both lists gain it at the
        // end.
        DLNASender.getInstance().appendMediaList(mediaInfoList, 10, 0, 0);
        mediaAdapter.addAll(mediaInfoList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen's callback from the singleton so no later results reach a destroyed
        // activity.
        DLNASender.getInstance().removeCallback(callback);
    }
}
