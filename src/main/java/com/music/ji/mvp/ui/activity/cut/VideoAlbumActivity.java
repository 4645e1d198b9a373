package com.music.ji.mvp.ui.activity.cut;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.imageloader.loader.ImageLoader;
import com.lannovio.lib.utils.HToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;

/**
 * Lists the device's videos, newest first. Tapping one posts a VideoCutEvent with the video path
 * and a saved first-frame image, then closes.
 */
public class VideoAlbumActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    VideoAdapter mAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_video_album;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        tv_title.setText(R.string.choose_video);
        mAdapter = new VideoAdapter();
        rv_list.setLayoutManager(new GridLayoutManager(this, 3));
        rv_list.setAdapter(mAdapter);
        mAdapter.setList(queryVideos());
    }

    @OnClick(R.id.iv_back)
    public void onBtnClick(View view) {
        finish();
    }

    private List<VideoEditInfo> queryVideos() {
        List<VideoEditInfo> list = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                VideoEditInfo info = new VideoEditInfo();
                info.path = cursor.getString(0);
                info.time = cursor.getLong(1);
                // Rows whose file is gone are skipped.
                if (info.path != null && new File(info.path).exists()) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    private void selectVideo(VideoEditInfo info) {
        VideoCutEvent event = new VideoCutEvent();
        event.outputPath = info.path;
        event.firstFrame = saveFirstFrame(info.path);
        EventBus.getDefault().post(event);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Writes the frame at 0 ms as a JPEG in the cache dir; null when it cannot be decoded.
     */
    private String saveFirstFrame(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                return null;
            }
            File file = new File(getCacheDir(), "video_frame_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private class VideoAdapter extends BaseQuickAdapter<VideoEditInfo, BaseViewHolder> {

        public VideoAdapter() {
            super(R.layout.list_item_video_album);
            setOnItemClickListener((adapter, view, position) -> {
                VideoEditInfo info = getItem(position);
                if (new File(info.path).exists()) {
                    selectVideo(info);
                } else {
                    HToast.showShort(R.string.video_not_exist);
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoEditInfo item) {
            ImageView ivCover = helper.getView(R.id.iv_cover);
            ImageLoader.with(VideoAlbumActivity.this).load(item.path).into(ivCover);
            long seconds = item.time / 1000;
            helper.setText(R.id.tv_duration, String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
        }
    }
}
