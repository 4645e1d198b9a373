/*
 * Edits an existing circle passed in the intent under "circle": it shows the current name and
 * background, lets the user pick and crop a new background image, and sends an update map through
 * the presenter. backgroundImg is the shared state. It starts as the circle's stored background
 * path, becomes a new object name once an image is picked and submitted, and is read by
 * updateCircle. Saving comes either from the save button or straight after a picture is picked,
 * and handleUpdateCircle shows the server message and closes the screen.
 */
package com.music.ji.mvp.ui.activity.jiquan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.ji.R;
import com.music.ji.di.component.DaggerCircleEditComponent;
import com.music.ji.di.module.CircleEditModule;
import com.music.ji.mvp.contract.CircleEditContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleEntity;
import com.music.ji.mvp.presenter.CircleEditPresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.util.AppUtils;
import com.music.ji.util.GlideImageLoader;
import com.music.ji.util.ImgUrlUtils;
import com.music.ji.util.OSSFileUtils;
import com.rain.crow.bean.MediaData;
import com.rain.crow.controller.PhotoPickConfig;
import com.rain.crow.impl.PhotoSelectCallback;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.imageloader.loader.ImageLoader;
import com.lannovio.lib.utils.HToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CircleEditActivity extends BaseActivity<CircleEditPresenter> implements CircleEditContract.View {

    @BindView(R.id.et_name)
    TextView et_name;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_background)
    ImageView iv_background;

    /**
     * Circle being edited; its id, head photo path and sort value are resent unchanged with every
     * update.
     */
    CircleEntity circleEntity;
    /**
     * Value sent as backgroundPath: either the circle's original path or the object name made for
     * the latest upload.
     */
    String backgroundImg;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCircleEditComponent.builder()
                .appComponent(appComponent)
                .circleEditModule(new CircleEditModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        tv_title.setText(R.string.circle_edit);
        // Expects a parcelable CircleEntity under "circle"; the next lines dereference it, so the
        // caller must supply one.
        circleEntity = getIntent().getParcelableExtra("circle");
        backgroundImg = circleEntity.getBackgroundPath();
        if (!TextUtils.isEmpty(circleEntity.getName())) {
            et_name.setText(circleEntity.getName());
        }
        // Shows the stored background, passing its path through ImgUrlUtils.getImgFill300_300
        // before loading.
        ImageLoader.with(this).load(ImgUrlUtils.getImgFill300_300(backgroundImg)).into(iv_background);
    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.rl_background})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_save) {
            updateCircle();
        } else if (view.getId() == R.id.rl_background) {
            // Opens the picker in single-pick mode with no camera and with cropping and
            // compression on; the choice comes back in selectResult below.
            new PhotoPickConfig.Builder(this)
                    .imageLoader(new GlideImageLoader())     // 必须实现图片加载方式
                    .spanCount(PhotoPickConfig.GRID_SPAN_COUNT)   // 设置每行显示的数量
                    .pickMode(PhotoPickConfig.MODE_PICK_SINGLE)    // 设置单选还是多选
                    .maxPickSize(PhotoPickConfig.DEFAULT_CHOOSE_SIZE)
                    .setMimeType(1)
                    .showCamera(false)
                    .clipPhoto(true)
                    .clipCircle(false)
                    .showOriginal(true)
                    .startCompression(true)
                    .setCallback(new PhotoSelectCallback() {
                        @Override
                        public void selectResult(ArrayList<MediaData> imageList) {
                            // Only the first picked item is used, and its cropped image path is
                            // the local file that gets submitted.
                            if (imageList != null && imageList.size() > 0) {
                                // The object name is made first, so the upload and the update map
                                // below share the same key.
                                backgroundImg = AppUtils.getObjectName();
                                String imgPath = imageList.get(0).getClipImagePath();
                                OSSFileUtils.instance().submitFile(backgroundImg, imgPath);
                                // The preview loads the local cropped file, not a remote copy.
                                ImageLoader.with(CircleEditActivity.this).load(imgPath).into(iv_background);
                                // Saves at once, so picking a background also sends the current
                                // name.
                                updateCircle();
                            } else {
                                // A null or empty result resets backgroundImg to the stored path
                                // and sends no update.
                                backgroundImg = circleEntity.getBackgroundPath();
                            }
                        }
                    })
                    .build();
        }
    }

    private void updateCircle() {
        // Nothing is sent while the name field is empty, even right after a background was picked.
        if (TextUtils.isEmpty(et_name.getText())) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("backgroundPath", backgroundImg);
        map.put("circleId", circleEntity.getId());
        map.put("headPhotoPath",circleEntity.getHeadPhotoPath());
        // getText() returns a CharSequence, so the map holds that object rather than a String.
        map.put("name", et_name.getText());
        map.put("sortValue", circleEntity.getSortValue());
        // The presenter's reply arrives in handleUpdateCircle.
        mPresenter.updateCircle(map);
    }

    @Override
    public void handleUpdateCircle(BaseResult result) {
        HToast.showShort(result.getMessage());
        // Closes after any reply, so a background pick, which saves at once, also leaves the
        // screen.
        finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_circle_edit;
    }
}
