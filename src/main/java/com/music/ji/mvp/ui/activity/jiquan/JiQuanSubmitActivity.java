/*
 * Builds a new post from several parts: text, up to six picked photos plus one optional video, an
 * optional circle, an optional topic tag, and at most one attached song, playlist or singer.
 * Photos arrive from the picker callback, the video from a VideoCutEvent and the circle from a
 * SelectCircleEvent, and each change rebuilds the grid through showImages. On submit the form goes
 * into params, then the handler drives uploadOssFile through the files one at a time. createCircle
 * receives the params with the uploaded names and types only after the last file.
 */
package com.music.ji.mvp.ui.activity.jiquan;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.di.component.DaggerSubmitCircleComponent;
import com.music.ji.di.module.SubmitCircleModule;
import com.music.ji.event.SelectCircleEvent;
import com.music.ji.mvp.contract.SubmitCircleContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.CircleEntity;
import com.music.ji.mvp.model.entity.HotTopicEntity;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.model.entity.SingerEntity;
import com.music.ji.mvp.presenter.SubmitCirclePresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.activity.cut.VideoAlbumActivity;
import com.music.ji.mvp.ui.activity.cut.VideoCutEvent;
import com.music.ji.mvp.ui.adapter.SubmitImgAdapter;
import com.music.ji.util.AppUtils;
import com.music.ji.util.GlideImageLoader;
import com.music.ji.util.ImgUrlUtils;
import com.music.ji.util.OSSFileUtils;
import com.rain.crow.bean.MediaData;
import com.rain.crow.controller.PhotoPickConfig;
import com.rain.crow.impl.PhotoSelectCallback;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.imageloader.loader.ImageLoader;
import com.lannovio.lib.utils.DataHelper;
import com.lannovio.lib.utils.HToast;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * 提交作品圈
 */
public class JiQuanSubmitActivity extends BaseActivity<SubmitCirclePresenter> implements SubmitCircleContract.View, SubmitImgAdapter.IRemoveItemImgListener {

    @BindView(R.id.ll_xiaoquan)
    View ll_xiaoquan;
    @BindView(R.id.tv_add_topi_tips)
    TextView tv_add_topi_tips;
    @BindView(R.id.tv_xiaoquan_name)
    TextView tv_xiaoquan_name;
    @BindView(R.id.rv_img)
    RecyclerView rv_img;
    @BindView(R.id.rl_media)
    RelativeLayout rl_media;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_song_name)
    TextView tv_song_name;
    @BindView(R.id.tv_singer)
    TextView tv_singer;
    @BindView(R.id.et_contents)
    EditText et_contents;

    private SubmitImgAdapter mAdapter;
    private CircleEntity circleEntity;
    /**
     * At most one of these three is shown and sent. Both initWidget and the submit branch check
     * them in the order song, playlist, singer, so if several extras are present only the first
     * counts.
     */
    private MediasEntity mediasEntity;
    private CDMediaItemEntity cdMediaItemEntity;
    private SingerEntity singerEntity;
    /**
     * Each picker result replaces this list as a whole, and the picker's limit keeps it at six or
     * fewer. During a submit the video is appended to it for a while and later taken out again.
     */
    private ArrayList<MediaData> photoList = new ArrayList<>();
    private CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * This single video slot always has mime type 2, which makes the grid show it as the video
     * cell and makes a click on it open the video album. An empty slot has no compression path and
     * is not uploaded.
     */
    MediaData vidoeMedia=new MediaData();
    /**
     * The request body is reused across submits. It is cleared at the start of each submit and
     * filled in before createCircle runs.
     */
    Map<String, Object> params = new HashMap<>();
    /**
     * Index in photoList of the next file to upload. Submit resets it to 0, and every upload
     * result moves it forward, whether the upload succeeded or failed.
     */
    int index=0;
    /**
     * Each message runs one upload step. The handler is bound to the looper of the thread that
     * created the activity, so each next step runs there whatever thread the upload callback fires
     * on. Steps never overlap, because each one is started only by the callback of the step before
     * it.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            uploadOssFile(photoList);
            return false;
        }
    });

    private List<String> uploadFiles=new ArrayList<>();//保存已上传的
    /**
     * Holds one entry for each name in uploadFiles at the same index, 1 for a video and 0 for
     * anything else. A failed upload adds to neither list, so the two always have the same length.
     */
    private List<Integer> fileType=new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSubmitCircleComponent
                .builder()
                .appComponent(appComponent)
                .submitCircleModule(new SubmitCircleModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if (getIntent() != null) {
            mediasEntity = getIntent().getParcelableExtra("mediasEntity");

            cdMediaItemEntity = getIntent().getParcelableExtra("cdMediaItemEntity");
            singerEntity = getIntent().getParcelableExtra("singerEntity");
            // A topic passed in is written into the text box as a coloured tag.
            HotTopicEntity topicEntity=getIntent().getParcelableExtra("topicEntity");
            addTopicContent(topicEntity);
        }
        if (mediasEntity != null) {
            rl_media.setVisibility(View.VISIBLE);
            ImageLoader.with(this).load(ImgUrlUtils.getImgFill300_300(mediasEntity.getImagePath())).into(iv_header);
            tv_song_name.setText(mediasEntity.getName());
            tv_singer.setText(mediasEntity.getSinger().getName());
        } else if (cdMediaItemEntity != null) {
            rl_media.setVisibility(View.VISIBLE);
            String imgPath=cdMediaItemEntity.getImagePath();
            // If the playlist has no single image path, its first entry in the image path list is
            // used instead.
            if(TextUtils.isEmpty(imgPath)&&cdMediaItemEntity.getImagePaths()!=null&&cdMediaItemEntity.getImagePaths().size()>0){
                imgPath=cdMediaItemEntity.getImagePaths().get(0);
            }
            ImageLoader.with(this).load(ImgUrlUtils.getImgFill300_300(imgPath)).into(iv_header);
            tv_song_name.setText(getResources().getString(R.string.play_list) + ":" + cdMediaItemEntity.getName());
            if (cdMediaItemEntity.getUser() != null) {
                tv_singer.setText(getResources().getString(R.string.from) + ":" + cdMediaItemEntity.getUser().getNickName());
            }
        } else if(singerEntity!=null){
            rl_media.setVisibility(View.VISIBLE);
            ImageLoader.with(this).load(ImgUrlUtils.getImgFill300_300(singerEntity.getHeadPhotoPath())).into(iv_header);
            tv_song_name.setText(getResources().getString(R.string.singer) + ":" + singerEntity.getName());
        }else {
            rl_media.setVisibility(View.GONE);
            rv_img.setVisibility(View.VISIBLE);
        }
        // Marks the empty video slot as a video so that the grid and the click handler treat its
        // cell as the video entry.
        vidoeMedia.setMimeType(2);
        updateTopicUI();

        mAdapter = new SubmitImgAdapter();
        // The grid has three columns, so six photos plus the video slot make seven cells across
        // three rows.
        rv_img.setLayoutManager(new GridLayoutManager(this, 3));
        rv_img.setAdapter(mAdapter);
        mAdapter.setIRemovezitemImgListener(this);
        showImages();


        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A cell with mime type 2 is the video slot. Clicking it asks for storage
                // permission and opens the video album only if permission is granted; otherwise a
                // toast asks for it. onActivityResult does not handle request 100; videoCutEvent
                // refills the slot.
                if(mAdapter.getItem(position).getMimeType()==2){
                    new RxPermissions(JiQuanSubmitActivity.this)
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Observer<Boolean>() {

                                @Override
                                public void onSubscribe(Disposable d) {
                                    // Keeps the permission subscription in mDisposables so that
                                    // unsubscribe can dispose of it.
                                    subscribe(d);
                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if (aBoolean) {
                                        Intent intent=new Intent(JiQuanSubmitActivity.this, VideoAlbumActivity.class);
                                        startActivityForResult(intent,100);
                                    } else {
                                        Toast.makeText(JiQuanSubmitActivity.this, "给点权限行不行？", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }else{
                    // Position 0 is the add slot only while it exists. With 6 photos there is no
                    // add slot, so this check fails.
                    if (position == 0 && photoList.size() < 6) {
                        createAlum();
                    }
                }

            }

        });

        App.getApp().location();
    }

    //解绑rxjava
    public void subscribe(Disposable disposable){
        mDisposables.add(disposable);
    }
    /**
     * Disposes of and clears every subscription held. Once disposed, the composite immediately
     * disposes of anything added later instead of keeping it.
     */
    public void unsubscribe(){
        if(mDisposables!=null&&!mDisposables.isDisposed()) {
            mDisposables.dispose();
            mDisposables.clear();
        }
    }


    /**
     * Opens the multi-photo picker with a limit of six images, the camera off and compression on.
     * The result replaces photoList completely instead of adding to it, and the grid is then
     * rebuilt.
     */
    private void createAlum() {
        new PhotoPickConfig.Builder(this)
                .imageLoader(new GlideImageLoader())
                .spanCount(PhotoPickConfig.GRID_SPAN_COUNT)
                .pickMode(PhotoPickConfig.MODE_PICK_MORE)
                .maxPickSize(6)
                .setMimeType(1)
                .showCamera(false)
                .clipCircle(false)
                .showOriginal(true)
                .startCompression(true)
                .setCallback(new PhotoSelectCallback() {
                    @Override
                    public void selectResult(ArrayList<MediaData> photos) {
                        photoList = photos;
                        showImages();
                    }




                })
                .build();
    }


    @Override
    public void onRemoveItem(MediaData imgBean, int position) {
        // Removing the video puts a fresh empty video entry in its place, so its cell stays in the
        // grid. Removing a photo simply drops it from photoList.
        if(imgBean.getMimeType()==2){
            vidoeMedia=new MediaData();
            vidoeMedia.setMimeType(2);
        }else{
            photoList.remove(imgBean);
        }

        showImages();
    }

    //设置item显示图片
    private void showImages() {
        // The grid rows are built in this order: an add cell while fewer than six photos are
        // picked, then the photos, then the video slot last. For example, two photos give [add,
        // p1, p2, video], and six give [p1..p6, video].
        List<MediaData> imgdata=new ArrayList<>();
        if(photoList.size()<6){
            imgdata.add(new MediaData());
        }
        imgdata.addAll(photoList);
        imgdata.add(vidoeMedia);
        mAdapter.setList(imgdata);

    }

    //订阅函数
    @Subscriber
    public void selectCircleEvent(SelectCircleEvent event) {
        // The event's circle replaces any circle chosen before.
        this.circleEntity = event.circleEntity;
        updateTopicUI();
    }

    private void updateTopicUI() {
        // With no circle chosen, the add-circle prompt takes the place of the circle row.
        if (circleEntity == null) {
            ll_xiaoquan.setVisibility(View.GONE);
            tv_add_topi_tips.setVisibility(View.VISIBLE);
        } else {
            ll_xiaoquan.setVisibility(View.VISIBLE);
            tv_add_topi_tips.setVisibility(View.GONE);
            tv_xiaoquan_name.setText(circleEntity.getName());
        }
    }

    @OnClick({R.id.tv_add_topi_tips, R.id.ll_submit, R.id.iv_clear_circle, R.id.tv_add_topic,R.id.tv_back})
    public void onBtnClick(View v) {
        AppUtils.unDoubleClick(v);
        if (v.getId() == R.id.tv_add_topi_tips) {
            Intent intent = new Intent(this, JiQuanAllCircleActivity.class);
            intent.putExtra("isSelectCircle", true);
            startActivity(intent);
        } else if (v.getId() == R.id.iv_clear_circle) {
            // Clearing the circle also keeps it out of the next submit, because circleId is only
            // put into params when a circle is set.
            circleEntity = null;
            updateTopicUI();
        } else if(v.getId() == R.id.tv_add_topic){
            // Opens the hot list in topic-pick mode. The chosen topic comes back as request 103 in
            // onActivityResult.
            Intent intent=new Intent(this,JiQuanHotListActivity.class);
            intent.putExtra("select_topic",1);
            startActivityForResult(intent,103);
        } else if (v.getId() == R.id.ll_submit) {
            // Clearing first keeps keys from an earlier attempt, such as circleId or filePaths,
            // out of this one.
            params.clear();
            if (circleEntity != null) {
                params.put("circleId", circleEntity.getId());
            }
            // Empty text stops the submit before any upload starts.
            if (TextUtils.isEmpty(et_contents.getText())) {
                HToast.showShort(R.string.submit_content_tips);
                return;
            }
            params.put("content", et_contents.getText());
            // The coordinates are read as strings from saved preferences and default to "0.0" when
            // none are stored.
            params.put("latitude", DataHelper.getStringSF(this, "lat", "0.0"));
            params.put("longitude", DataHelper.getStringSF(this, "lng", "0.0"));
            if (mediasEntity != null) {
                params.put("mediaId", mediasEntity.getId());
            } else if (cdMediaItemEntity != null) {
                params.put("playlistId", cdMediaItemEntity.getId());
            } else if(singerEntity!=null){
                params.put("singerId", singerEntity.getId());
            }
            // The video joins the upload list only when it has a file path; uploadOssFile removes
            // it again after the last upload.
            if(vidoeMedia!=null && !TextUtils.isEmpty(vidoeMedia.getCompressionPath())) {
                photoList.add(vidoeMedia);
            }
            if (photoList != null && photoList.size() > 0) {
                uploadFiles.clear();
                fileType.clear();
                showLoading();
                index=0;
                // Starts the upload chain at file 0. createCircle runs only once the chain has
                // passed the last file.
                handler.sendEmptyMessage(0);//发送更新
            } else {
                mPresenter.createCircle(params);
            }

        }else if(v.getId() == R.id.tv_back){
            onBackPressed();
        }
    }


    private void uploadOssFile(ArrayList<MediaData> photoList){
        // This is the end of the chain, where names and types are sent as JSON arrays. For
        // example, two photos and a video that all upload give three names and fileTypes [0,0,1].
        if(index>=photoList.size()){
            params.put("filePaths",new Gson().toJson(uploadFiles));
            params.put("fileTypes",new Gson().toJson(fileType));
            // Takes the video back out so photoList again holds only photos and the grid does not
            // show the video twice.
            photoList.remove(vidoeMedia);
            mPresenter.createCircle(params);
            return;
        }
        // Each file gets a new object name, and on success that name becomes its entry in
        // filePaths.
        String objectName=AppUtils.getObjectName();
        String compressionPath=photoList.get(index).getCompressionPath();
        int type=photoList.get(index).getMimeType();
        // If there is no compressed copy, the original file is uploaded instead.
        if(TextUtils.isEmpty(compressionPath)){
            compressionPath=photoList.get(index).getOriginalPath();
        }
        String filePath=AppUtils.getFileAbsultPath(compressionPath);
        OSSFileUtils.instance().submitFile(objectName, filePath, new OSSFileUtils.IOssUploadListener() {
            @Override
            public void onSuccess() {
                uploadFiles.add(objectName);
                if(type==2){
                    fileType.add(1);
                }else {
                    fileType.add(0);
                }
                index++;
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onFailed() {
                // A failed file is skipped: the chain moves on, and the post is created without
                // that file.
                index++;
                handler.sendEmptyMessage(0);
            }
        });
    }

    @Subscriber
    public void videoCutEvent(VideoCutEvent event){
        String outputPath=event.outputPath;
        String firstFrame=event.firstFrame;
        // A cut video replaces any earlier one. Setting its output path as the compression path is
        // what makes submit upload it.
        vidoeMedia=new MediaData();
        vidoeMedia.setMediaId(1);
        vidoeMedia.setMimeType(2);
        vidoeMedia.setCompressionPath(outputPath);
        showImages();
    }

    @Override
    public void handleCommodity(BaseResult result) {
        // The result itself is not read; the screen just closes.
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the topic pick, request 103, is handled here.
        if(requestCode==103){
            if(data!=null) {
                HotTopicEntity topicEntity = data.getParcelableExtra("topicEntity");
                addTopicContent(topicEntity);
            }
        }
    }

    private void addTopicContent(HotTopicEntity topicEntity){
        if(topicEntity==null){
            return;
        }
        // When the box is empty the tag is the whole text; for example, the topic "Rock" gives
        // "#Rock#", coloured in full.
        if(TextUtils.isEmpty(et_contents.getText())){
            String tips="#"+topicEntity.getName()+"#";
            SpannableString spannableString=new SpannableString(tips);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6DB7FF")),0,spannableString.length(),0);

            et_contents.setText(spannableString);
        }else{
            // Otherwise the tag is put in front of the current text, and colouring runs to just
            // past the last '#'. For "#Rock#hello", lastIndexOf gives 5, so characters 0 to 5 are
            // coloured.
            String tips="#"+topicEntity.getName()+"#"+et_contents.getText();
            SpannableString spannableString=new SpannableString(tips);
            int endSELECTION=tips.lastIndexOf("#")+1;
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6DB7FF")),0,endSELECTION,0);

            et_contents.setText(spannableString);
        }
        // Moves the cursor to the end of the rewritten text.
        et_contents.setSelection(et_contents.length());
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_ji_quan_submit;
    }

}
