/*
 * Lets a user apply to manage a group whose ID and name arrive in the launching intent. The form
 * takes a description, an email, a real name and at most one picked photo. A grid shows a single
 * placeholder cell until a photo is picked. On submit the three text fields are checked in order
 * and collected into a shared map. Without a photo the presenter sends the map at once. With one,
 * a Handler message starts an upload whose callback sends it, and handlePendingAdmin shows the
 * server message and closes the screen.
 */
package com.music.ji.mvp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.music.ji.R;
import com.music.ji.di.component.DaggerApplyManagerComponent;
import com.music.ji.di.module.ApplyManagerModule;
import com.music.ji.mvp.contract.ApplyManagerContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.presenter.ApplyManagerPresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.adapter.SubmitImgAdapter;
import com.music.ji.util.AppUtils;
import com.music.ji.util.GlideImageLoader;
import com.music.ji.util.OSSFileUtils;
import com.rain.crow.bean.MediaData;
import com.rain.crow.controller.PhotoPickConfig;
import com.rain.crow.impl.PhotoSelectCallback;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.utils.HToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc:申请管理员
 */
public class ApplyManagerActivity extends BaseActivity<ApplyManagerPresenter> implements ApplyManagerContract.View, SubmitImgAdapter.IRemoveItemImgListener {
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv_img)
    RecyclerView rv_img;

    @BindView(R.id.et_description)
    EditText et_description;

    @BindView(R.id.et_mail)
    EditText et_mail;

    @BindView(R.id.et_real_name)
    EditText et_real_name;

    /**
     * Group ID from the intent, sent as circleId; it is 0 when the extra is absent.
     */
    private int id ;
    private SubmitImgAdapter mAdapter;
    /**
     * Picked photos. Replaced wholesale by each picker result, and shrunk when the adapter reports
     * a removed item.
     */
    private ArrayList<MediaData> photoList = new ArrayList<>();
    /**
     * Request map shared by onBtnClick and the upload callbacks; it is cleared at the start of
     * each submit so fields from an earlier attempt are not kept.
     */
    Map<String,Object> params = new HashMap<>();

    /**
     * Stores the object name of the last successful upload.
     */
    private String uploadFiles="";//阿里图片链接

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerApplyManagerComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .applyManagerModule(new ApplyManagerModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        id = getIntent().getIntExtra("id",0);
        String groupName = getIntent().getStringExtra("name");
        tv_title.setText(R.string.apply_circle_manager);
        tv_group_name.setText(getResources().getString(R.string.group_name,groupName));
        mAdapter = new SubmitImgAdapter();
        rv_img.setLayoutManager(new GridLayoutManager(this,3));
        rv_img.setAdapter(mAdapter);
        mAdapter.setIRemovezitemImgListener(this);
        showImages();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                MediaData item = mAdapter.getItem(i);
                // Index 0 with no photo picked is the placeholder cell, so only that cell opens
                // the picker; taps on a real photo do nothing.
                if (i == 0 && photoList.size() < 1){
                    createAlum();
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_apply_manager;
    }

    private void createAlum(){
        // Single-pick mode with compression enabled, so a result may carry a compressed path
        // besides the original one.
        new PhotoPickConfig.Builder(this)
                .imageLoader(new GlideImageLoader())             // 使用的图片加载引擎
                .spanCount(PhotoPickConfig.GRID_SPAN_COUNT)                     // 列表每行显示个数
                .pickMode(PhotoPickConfig.MODE_PICK_SINGLE)
                .maxPickSize(PhotoPickConfig.DEFAULT_CHOOSE_SIZE)                       //最大选择图片数量
                .setMimeType(1)                       //选择类型
                .showCamera(false)                      // 是否显示拍照按钮
                .clipCircle(false)                       // 是否头像裁剪
                .showOriginal(true)                     // 是否显示原图开关
                .startCompression(true)
                .setCallback(new PhotoSelectCallback() {
                    @Override
                    public void selectResult(ArrayList<MediaData> phoneList) {
                        // The picker's list replaces the old one rather than being merged into it.
                        photoList = phoneList;
                        showImages();
                    }
                }) // 设置回调
                .build();
    }

    private void showImages(){
        List<MediaData> photoList = new ArrayList<>();
        // With nothing picked, one blank MediaData is shown as the add placeholder. Once a photo
        // exists the placeholder is gone, so the adapter shows only the photos.
        if (this.photoList.size() < 1){
            MediaData mediaData = new MediaData();
            photoList.add(mediaData);
        }
        photoList.addAll(this.photoList);
        mAdapter.setList(photoList);
    }

    @OnClick({R.id.iv_back,R.id.tv_submit})
    public void onBtnClick(View v){
        if (v.getId() == R.id.iv_back){
            finish();
        }else if (v.getId() == R.id.tv_submit){
            // Validation stops at the first empty field in the order description, email, real
            // name, and nothing is sent.
            params.clear();
            params.put("circleId",id);
            if (TextUtils.isEmpty(et_description.getText())){
                HToast.showShort("");
                return;
            }
            String decription = et_description.getText().toString();
            params.put("description",decription);
            if (TextUtils.isEmpty(et_mail.getText())){
                HToast.showShort("");
                return;
            }
            params.put("email",et_mail.getText());
            if (TextUtils.isEmpty(et_real_name.getText())){
                HToast.showShort("");
                return;
            }
            params.put("realName",et_real_name.getText());
            // With a photo, the request is sent from the upload callback, with headPhotoPath once
            // the upload succeeded. Without one, it is sent at once without it.
            if (photoList != null && photoList.size()>0){
                showLoading();
                // The upload is started from the handler's message rather than directly here; any
                // message reaches the same upload.
                handler.sendEmptyMessage(0);
            }else {
                mPresenter.createPendingAdmin(params);
            }
        }
    }

    @Override
    public void onRemoveItem(MediaData item, int position) {
        // Removing the only photo empties the list, so showImages brings the placeholder back.
        this.photoList.remove(item);
        showImages();
    }

    @Override
    public void handlePendingAdmin(BaseResult result) {
        // The server's message is shown and the screen closes whatever the result says.
        HToast.showShort(result.getMessage());
        finish();
    }

    private void uploadOssFile(ArrayList<MediaData> fileList){
        String objectName = AppUtils.getObjectName();
        String path = "";
        // The compressed file is preferred; the original is used only when no compressed path is
        // set. Only the first list entry is uploaded.
        if (TextUtils.isEmpty(fileList.get(0).getCompressionPath())){
            path = fileList.get(0).getOriginalPath();
        }else {
            path = fileList.get(0).getCompressionPath();
        }
        path = AppUtils.getFileAbsultPath(path);
        OSSFileUtils.instance().submitFile(objectName, path, new OSSFileUtils.IOssUploadListener() {
            @Override
            public void onSuccess() {
                // The same object name is used for both the upload and headPhotoPath, so the
                // request points to the stored file.
                uploadFiles = objectName;
                params.put("headPhotoPath",uploadFiles);
                mPresenter.createPendingAdmin(params);
            }

            @Override
            public void onFailed() {
                // As on the other upload screens, a failed upload is dropped and the application
                // still goes out, without headPhotoPath.
                mPresenter.createPendingAdmin(params);
            }
        });
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Uploads the current photo list; it reaches here only after onBtnClick found at least
            // one photo.
            uploadOssFile(photoList);
            return false;
        }
    });
}
