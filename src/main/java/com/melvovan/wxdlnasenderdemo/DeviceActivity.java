/*
 * Shows a full-screen screen that takes one or more video URLs from its launching intent, searches
 * the network for DLNA renderers, and casts to the one the user taps. Discovery results come in
 * through the registry listener and refill the list that TVSearchAdapter shows. A successful
 * connect swaps the search panel for the playback panel and hands a media list to the DLNASender
 * singleton. The playback buttons then send pause, play, seek, volume and playlist commands to
 * that singleton. Position updates from startCallback keep curPosition in seconds, so a resolution
 * picked in VideoTypeDialog can resume at the same point.
 */
package com.melvovan.wxdlnasenderdemo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.DLNASender;
import com.pelnemex.dlnasender.api.bean.DeviceInfo;
import com.pelnemex.dlnasender.api.bean.MediaInfo;
import com.pelnemex.dlnasender.api.bean.PositionInfo;
import com.pelnemex.dlnasender.api.listener.DLNADeviceConnectListener;
import com.pelnemex.dlnasender.api.listener.DLNARegistryListener;
import com.pelnemex.dlnasender.api.listener.WXDLNAMethodCallback;
import com.pelnemex.dlnasender.api.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class DeviceActivity extends AppCompatActivity {
    private static final String TAG = "DeviceActivity";

    private RecyclerView reLocalSender;

    private DLNARegistryListener mDLNARegistryListener;
    private List<DeviceInfo> localSenderNames;
    private RelativeLayout layout_search;
    private LinearLayoutCompat layout_playing;
    private TVSearchAdapter localSenderAdapter;
    /**
     * Built in startPlayList once a device connects; the resolution dialog reads the URLs of its
     * first entry by index.
     */
    private List<MediaInfo> mediaInfoList;
    private TextView tvSearch;
    /**
     * Last reported playback position in whole seconds, set by change2s and used to seek after a
     * resolution switch.
     */
    private long curPosition;
    private Constant.MediaType curItemType = Constant.MediaType.UNKNOWN;

    private String mMediaPath = "";
    /**
     * Key and IV stay empty unless the intent carried a single url, and every MediaUrl built here
     * copies both.
     */
    private String decryptKey = "";
    private String decryptIv = "";
    private ImageView img_pause_or_play;

    private boolean isList = false;//是否播放列表
    /**
     * Starts true, so the first tap on the pause/play button sends pause; each tap flips it.
     */
    private boolean isPlay = true;//是否正在播放
    UrlBeans urlBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_search_tv);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The launching intent carries a "bean" extra or a "url" one. Only the first entry's URL
        // becomes mMediaPath.
        urlBeans = (UrlBeans) bundle.getSerializable("bean");
        if (urlBeans == null) {
            // WXDLNASenderActivity sends one "url" with its "decryptKey" and "decryptIv"
            urlBeans = new UrlBeans(Collections.singletonList(new UrlBean(bundle.getString("url"), "", Constant.Resolution.STD)));
            decryptKey = bundle.getString("decryptKey", "");
            decryptIv = bundle.getString("decryptIv", "");
        }
        // With no entries, mMediaPath keeps its initial value and Util.getType is called on it.
        if (urlBeans != null && urlBeans.getUrlBeans() != null && urlBeans.getUrlBeans().size() > 0) {
            mMediaPath = urlBeans.getUrlBeans().get(0).getUrl();
        }
        curItemType = Util.getType(mMediaPath);
        isList = true;

        Log.d(TAG, "onCreate : " + mMediaPath);
        layout_search = findViewById(R.id.layout_search);
        layout_playing = findViewById(R.id.layout_playing);
        tvSearch = findViewById(R.id.tv_search_desc);
        TextView tv_size = findViewById(R.id.tv_size);
        // Reads entry 0 directly, so the intent must supply at least one UrlBean.
        tv_size.setText(getResources().getText(R.string.video_size) + urlBeans.getUrlBeans().get(0).getSize());
        findViewById(R.id.tv_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playVideo(false);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.img_pre).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DLNASender.getInstance().playListPre();
            }
        });
        findViewById(R.id.img_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DLNASender.getInstance().playListNext();
            }
        });
        findViewById(R.id.img_volume_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DLNASender.getInstance().setVolume(true, 5);
            }
        });
        findViewById(R.id.img_volume_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DLNASender.getInstance().setVolume(false, 5);
            }
        });
        findViewById(R.id.img_seek_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DLNASender.getInstance().seekTo(false, 5);
            }
        });
        findViewById(R.id.img_seek_front).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DLNASender.getInstance().seekTo(true, 5);
            }
        });
        img_pause_or_play = findViewById(R.id.img_pause_or_play);
        img_pause_or_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends pause or play and swaps the icon to show the opposite action before
                // flipping isPlay.
                if (isPlay) {
                    DLNASender.getInstance().pause();
                    img_pause_or_play.setImageResource(R.drawable.ic_play);
                } else {
                    img_pause_or_play.setImageResource(R.drawable.ic_pause_or_play);
                    DLNASender.getInstance().play();
                }
                isPlay = !isPlay;
            }
        });
        findViewById(R.id.iv_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties the shown list, then stops and restarts discovery so that
                // onDeviceChanged refills it from a fresh scan.
                localSenderNames.clear();
                localSenderAdapter.notifyDataSetChanged();
                DLNASender.getInstance().stopBrowser();
                DLNASender.getInstance().startBrowser();
            }
        });

        findViewById(R.id.tv_size).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog lists the same UrlBeans as tv_size, so a picked position is an index
                // into urlBeans.
                VideoTypeDialog videoTypeDialog = new VideoTypeDialog(DeviceActivity.this, urlBeans.getUrlBeans());
                videoTypeDialog.setOnItemClickListener(new VideoTypeDialog.OnItemClickListener() {
                    @Override
                    public void itemClick(View view, int position) {
                        // The position also indexes the first MediaInfo's URLs, so both lists must
                        // be in the same order; playback restarts on that URL and then seeks back
                        // to the last reported second.
                        tv_size.setText(getResources().getText(R.string.video_size) + urlBeans.getUrlBeans().get(position).getSize());
                        DLNASender.getInstance().playMedia(mediaInfoList.get(0).getMediaUrls().get(position).getMediaID());
                        DLNASender.getInstance().seekTo(curPosition);

                    }
                });
                videoTypeDialog.show();
            }
        });

        localSenderNames = new ArrayList<>();
        localSenderAdapter = new TVSearchAdapter(localSenderNames);
        reLocalSender = findViewById(R.id.recyclerView);
        reLocalSender.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        reLocalSender.setAdapter(localSenderAdapter);
        // Connects to the tapped renderer; onConnect in deviceConnectListener starts casting.
        localSenderAdapter.setOnItemClickListener((view, position) -> {
            DeviceInfo deviceInfo = localSenderNames.get(position);
            if (deviceInfo == null) {
                return;
            }
            DLNASender.getInstance().connectDevice(deviceInfo, deviceConnectListener);
        });

        mDLNARegistryListener = new DLNARegistryListener() {
            @Override
            public void onRenderDeviceChanged(List<DeviceInfo> list) {
                super.onRenderDeviceChanged(list);
            }

            @Override
            public void onDeviceChanged(List<DeviceInfo> senderList) {
                super.onDeviceChanged(senderList);
                Log.d(TAG, "onDeviceChanged:" + senderList.size());
                localSenderNames.clear();
                localSenderNames.addAll(senderList);
                localSenderAdapter.notifyDataSetChanged();
            }
        };
        // Runs after mDLNARegistryListener is assigned, because init passes that field to
        // initService.
        init();
    }

    /**
     * Toggles between the search panel and the playback panel; leaving playback also stops the
     * cast.
     */
    private void playVideo(boolean isPlaying) {
        if (layout_search != null) {
            layout_search.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
        }
        if (layout_playing != null) {
            layout_playing.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
        }
        if (!isPlaying) {
            DLNASender.getInstance().stopDLNA();
        }
    }

    private void init() {

        // Discovery and the playback callback start only once the service reports success.
        DLNASender.getInstance().initService(mDLNARegistryListener, new DLNASender.DLNAInitCallback() {
            @Override
            public void onSuccess(int status) {
                DLNASender.getInstance().addCallback(startCallback);
                DLNASender.getInstance().startBrowser();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                Log.e(TAG, "errorCode:" + errorCode + ", errorMsg:" + errorMsg);
                // Posts the toast with runOnUiThread, since the failure callback is not assumed to
                // run on the main thread.
                runOnUiThread(() -> {
                    Toast.makeText(DeviceActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                });
            }
        });
        // Set right after the initService call rather than in onSuccess.
        DLNASender.getInstance().setLoopMode(Constant.ListLoopMode.LIST_LOOP);
    }

    private DLNADeviceConnectListener deviceConnectListener = new DLNADeviceConnectListener() {
        @Override
        public void onConnect(DeviceInfo deviceInfo, int status) {
            Log.d(TAG, "onConnect " + status);
            // 2000: connected successfully
            if (status == 2000) {
                // Shows the playback controls before the media is handed over.
                playVideo(true);
                if (urlBeans != null) {
                    startPlayList();
                } else {
                    if (TextUtils.isEmpty(decryptKey)) {
                        startPlaySimple();
                    } else {
                        startPlay();
                    }
                }
            }
        }

        @Override
        public void onDisconnect(DeviceInfo deviceInfo, int status) {

        }
    };

    /**
     * Builds one MediaInfo whose URLs are the intent's UrlBeans in order, one per resolution, each
     * identified by the Base64 (NO_WRAP) of its URL bytes. For example, URLs a then b give IDs
     * Base64(a) and Base64(b), and casting starts at Base64(a).
     */
    private void startPlayList() {
        mediaInfoList = new ArrayList<>();
        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.setMediaName("");
        List<MediaInfo.MediaUrl> mediaUrls = new ArrayList<>();
        mediaInfo.setMediaUrls(mediaUrls);
        mediaInfoList.add(mediaInfo);
        String mediaId = "";
        for (UrlBean urlBean : urlBeans.getUrlBeans()) {
            MediaInfo.MediaUrl mediaUrl = new MediaInfo.MediaUrl();
            // An empty URL leaves this entry's ID and URI unset.
            if (!TextUtils.isEmpty(urlBean.getUrl())) {
                mediaUrl.setMediaID(Base64.encodeToString(urlBean.getUrl().getBytes(), Base64.NO_WRAP));
                mediaUrl.setUri(urlBean.getUrl());
            }
            mediaUrl.setMediaType(Constant.MediaType.VIDEO);
            mediaUrl.setDecryptIV(decryptIv);
            mediaUrl.setDecryptKey(decryptKey);
            mediaUrl.setResolution(urlBean.getType());
            // Size is checked before the add, so only the first entry sets the starting ID.
            if (mediaUrls.size() == 0) {
                mediaId = mediaUrl.getMediaID();
            }
            mediaUrls.add(mediaUrl);
        }
        // A "newBean" JSON array replaces the list. Each element becomes one MediaInfo whose URLs
        // come from its "mediaItemVOList" items, with "url" as URI and ID source and "clearity"
        // mapped through getVideoResolution.
        String newBean = getIntent().getExtras().getString("newBean");
        if (newBean != null && !TextUtils.isEmpty(newBean)) {
            mediaInfoList.clear();
            JSONArray jsonArray = JSON.parseArray(newBean);
            for (int i = 0; i < jsonArray.size(); i++) {
                MediaInfo mediaInfo1 = new MediaInfo();
                List<MediaInfo.MediaUrl> mediaUrls1 = new ArrayList<>();
                // Serialises and re-parses the element so that getJSONArray works whatever type
                // the array returned.
                JSONArray mediaItemVOList = JSON.parseObject(JSON.toJSONString(jsonArray.get(i))).getJSONArray("mediaItemVOList");
                for (int j = 0; j < mediaItemVOList.size(); j++) {
                    JSONObject videoType = JSON.parseObject(JSON.toJSONString(mediaItemVOList.get(j)));
                    Constant.Resolution res = getVideoResolution(videoType.getString("clearity"));
                    String vType = videoType.getString("url");
                    MediaInfo.MediaUrl mediaUrl = new MediaInfo.MediaUrl();
                    mediaUrl.setResolution(res);
                    mediaUrl.setUri(vType);
                    mediaUrl.setMediaType(Constant.MediaType.VIDEO);
                    mediaUrl.setDecryptIV(decryptIv);
                    mediaUrl.setDecryptKey(decryptKey);
                    mediaUrl.setMediaID(Base64.encodeToString(vType.getBytes(), Base64.NO_WRAP));
                    mediaUrls1.add(mediaUrl);
                    // The starting ID is the first item of the first element.
                    if (i == 0 && j == 0) {
                        mediaId = mediaUrl.getMediaID();
                    }
                }
                mediaInfo1.setMediaName("");
                mediaInfo1.setMediaUrls(mediaUrls1);
                mediaInfoList.add(mediaInfo1);
            }
        }
        DLNASender.getInstance()
                .setMediaList(mediaInfoList, mediaId, -1, 0, 0)
                .startDLNACast();
    }

    /**
     * Maps clarity labels to resolutions: "HD" gives S_HD, "SD" gives HD, "LD" gives HIGH, and
     * anything else gives STD. The type must be non-null because equals is called on it.
     */
    public static Constant.Resolution getVideoResolution(String type) {
        Constant.Resolution ret = Constant.Resolution.STD;

        if (type.equals("HD")) {
            ret = Constant.Resolution.S_HD;
        } else if (type.equals("SD")) {
            ret = Constant.Resolution.HD;
        } else if (type.equals("LD")) {
            ret = Constant.Resolution.HIGH;
        } else {
            ret = Constant.Resolution.STD;
        }


        return ret;
    }

    /**
     * Casts mMediaPath directly, using its file name as the title.
     */
    private void startPlaySimple() {

        DLNASender.getInstance()
                .setDataSource(mMediaPath, Util.getFileName(mMediaPath))
                .startDLNACast();
    }

    /**
     * Wraps mMediaPath in a one-URL MediaInfo carrying the decrypt key and IV, with a media type
     * detected from the path in onCreate.
     */
    private void startPlay() {
        String sourceUrl = mMediaPath;
        Log.d(TAG, "sourceUrl : " + sourceUrl);
        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.setMediaName(Util.getFileName(sourceUrl));
        MediaInfo.MediaUrl mediaUrl = new MediaInfo.MediaUrl();
        if (!TextUtils.isEmpty(sourceUrl)) {
            mediaUrl.setMediaID(Base64.encodeToString(sourceUrl.getBytes(), Base64.NO_WRAP));
            mediaUrl.setUri(sourceUrl);
        }

        mediaUrl.setMediaType(curItemType);
        mediaUrl.setDecryptIV(decryptIv);
        mediaUrl.setDecryptKey(decryptKey);
        List<MediaInfo.MediaUrl> mediaUrlList = new ArrayList<>();
        mediaUrlList.add(mediaUrl);
        mediaInfo.setMediaUrls(mediaUrlList);
        DLNASender.getInstance()
                .setDataSource(mediaInfo, mediaUrl.getMediaID())
                .startDLNACast();
    }

    /**
     * Ignores "Start". For "UpdatePosition" it keeps the reported relative time only when the
     * payload is a PositionInfo.
     */
    private final WXDLNAMethodCallback startCallback = new WXDLNAMethodCallback() {
        @Override
        public void onSuccess(String action, @Nullable Object o) {
            Log.d(TAG, "startCallback success :" + action + ", " + o);
            if (!Objects.equals(action, "Start")) {
                if (Objects.equals(action, "UpdatePosition")) {
                    if (o instanceof PositionInfo) {
                        PositionInfo p = (PositionInfo) o;
                        change2s(p.getRelTime());
                    }
                }
            }
        }

        @Override
        public void onFailure(String action, int errorCode, String errorMsg) {
            Log.e(TAG, "code:" + errorCode + " errorMsg:" + errorMsg);
        }
    };

    /**
     * Converts an "HH:mm:ss" string to seconds, e.g. "01:02:03" gives 3600 + 120 + 3 = 3723. If
     * parsing fails, curPosition keeps its previous value.
     */
    private void change2s(String p) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        try {
            Date d = format.parse(p);
            if (null != d) {
                // The Date getters read fields in the default time zone, which is the zone the
                // formatter parsed in, so they match the string.
                curPosition = d.getHours() * 3600L + d.getMinutes() * 60L + d.getSeconds();
            }
            Log.e(TAG, "change2s: curPosition = " + curPosition);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops discovery while the screen is not in the foreground.
        DLNASender.getInstance().stopBrowser();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
        // Detaches the callback and listener registered in init so that the singleton stops
        // calling this activity.
        DLNASender.getInstance().removeCallback(startCallback);
        DLNASender.getInstance().unregisterListener(mDLNARegistryListener);
        mDLNARegistryListener = null;
        deviceConnectListener = null;
    }

}
