/*
 * Edits an existing playlist's name, description, cover image and style tags, then saves them
 * through the presenter. Loading is chained: initWidget fills the form from the intent's playlist
 * and asks for fresh playlist info, handlePlayListInfo swaps in that result and asks for all
 * playlist styles, and handleStyleList turns the playlist's style ids into StyleEntity objects in
 * ids. The ids list is shared with the style picker screen, which returns a replacement list
 * through onActivityResult. A chosen cover is uploaded as soon as it is picked, and only its
 * object name is kept in backgroundImg for the save request.
 */
package com.music.ji.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerEditPlayListInfoComponent;
import com.music.ji.di.module.EditPlayListInfoModule;
import com.music.ji.mvp.contract.EditPlayListInfoContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.model.entity.StyleEntity;
import com.music.ji.mvp.presenter.EditPlayListInfoPresenter;
import com.music.ji.mvp.ui.activity.base.BaseTitleActivity;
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
import java.util.List;
import java.util.Map;

public class EditPlayListInfoActivity extends BaseTitleActivity<EditPlayListInfoPresenter> implements EditPlayListInfoContract.View {


    @BindView(R.id.et_des)
    EditText et_des;

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.iv_background)
    ImageView iv_background;

    @BindView(R.id.tv_class)
    TextView tv_class;

    CDMediaItemEntity playList;

    /**
     * Value sent as imagePath on save: the playlist's existing path until a new cover is picked,
     * then the generated upload object name.
     */
    String backgroundImg = "";

    private int cityId;

    /**
     * Styles currently chosen, in display order; passed to the style picker as its preselection
     * and sent as styleIds on save.
     */
    private ArrayList<StyleEntity> ids = new ArrayList<>();


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerEditPlayListInfoComponent
                .builder()
                .appComponent(appComponent)
                .editPlayListInfoModule(new EditPlayListInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_edit_playlist_info;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // The playlist extra must be present; its name and description prefill the form, with the
        // cursor placed after the name.
        playList = getIntent().getParcelableExtra("playlist");
        mTitleBar.setTitle(R.string.edit);
        mTitleBar.setTitleColor(getResources().getColor(R.color.black_17));
        et_name.setText(playList.getName());
        et_name.setSelection(playList.getName().length());
        et_des.setText(playList.getDescription());

        // backgroundImg keeps the raw path for saving, while iconUrl becomes the 300x300 fill URL;
        // when imagePath is empty, the first of imagePaths is shown instead, which changes only
        // the preview and not backgroundImg.
        String iconUrl = backgroundImg = playList.getImagePath();
        iconUrl = ImgUrlUtils.getImgFill300_300(iconUrl);
        if(TextUtils.isEmpty(playList.getImagePath())){
            if(playList.getImagePaths() != null && playList.getImagePaths().size() > 0){
                iconUrl = ImgUrlUtils.getImgFill300_300(playList.getImagePaths().get(0));
            }
        }

        ImageLoader.with(this).load(iconUrl).into(iv_background);

        // Starts the load chain; handlePlayListInfo continues it once the playlist details arrive.
        mPresenter.playListInfo(playList.getId());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private List<MediaData> data = new ArrayList<>();

    @OnClick({R.id.rl_bg, R.id.rl_class, R.id.tv_save})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.rl_bg) {
            PhotoPickConfig.Builder builder = new PhotoPickConfig.Builder(this)
                    .imageLoader(new GlideImageLoader())
                    .spanCount(PhotoPickConfig.GRID_SPAN_COUNT) // 显示的列数
                    .pickMode(PhotoPickConfig.MODE_PICK_SINGLE) // 选择模式（单选/多选）
                    .maxPickSize(PhotoPickConfig.DEFAULT_CHOOSE_SIZE) // 可选择的最多图片/视频数量
                    .setMimeType(1) // 图片或者视频
                    .showCamera(false) // 显示拍照
                    .clipPhoto(true)
                    .clipCircle(false)// 裁剪模式
                    .showOriginal(true) // 显示原图
                    .startCompression(true) //开启压缩
                    .selectedMimeType(data) // 默认选择内容
                    .setCallback(new PhotoSelectCallback() {
                        @Override
                        public void selectResult(ArrayList<MediaData> resultFiles) {
                            // 图片多选路径Url集合
                            if (resultFiles != null && resultFiles.size() > 0) {
                                // A fresh object name replaces backgroundImg before the upload, so
                                // the save request names the uploaded file rather than the old
                                // path; the preview loads from the local cropped file.
                                backgroundImg = AppUtils.getObjectName();
                                String path = resultFiles.get(0).getClipImagePath();
                                OSSFileUtils.instance().submitFile(backgroundImg, path);
                                ImageLoader.with(EditPlayListInfoActivity.this).load(path).into(iv_background);
                            }
                        }
                    });
            builder.build();
        } else if (view.getId() == R.id.rl_class) {
            // Request code 1001 must match the check in onActivityResult, which reads the returned
            // "ids" list.
            Intent intent = new Intent(this, PlayListStyleListActivity.class);
            intent.putParcelableArrayListExtra("ids", ids);
            startActivityForResult(intent, 1001);
        } else if (view.getId() == R.id.tv_save) {

            // The description must be 10 to 100 characters, so a length of 9 or 101 shows the tip
            // and stops; the name is checked only after the description passes.
            if (TextUtils.isEmpty(et_des.getText()) || et_des.getText().length() > 100 || et_des.getText().length() < 10) {
                HToast.showShort(getResources().getString(R.string.tips_playlist_des));
                return;
            } else if (TextUtils.isEmpty(et_name.getText())) {
                HToast.showShort(R.string.hint_input);
                return;
            }

            String des = et_des.getText().toString();
            String name = et_name.getText().toString();

            Map<String, Object> params = new HashMap<>();
            params.put("description", des);
            params.put("imagePath", backgroundImg);
            params.put("name", name);
            params.put("playlistId", playList.getId());

            // Only the style ids are sent, as a JSON string: styles with ids 3 and 7 become
            // "[3,7]".
            List<Integer> list = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) {
                list.add(ids.get(i).getId());
            }
            params.put("styleIds", new Gson().toJson(list));
            mPresenter.updatePlayListInfo(params);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data replaces the whole selection; if the extra yields null,
        // updateClass clears the label.
        if (requestCode == 1001 && data != null) {
            ids = data.getParcelableArrayListExtra("ids");
            updateClass();
        }
    }


    private void updateClass() {
        if (ids == null) {
            tv_class.setText("");
            return;
        }
        // Names are joined with commas and no spaces: "Pop" and "Rock" give "Pop,Rock", and an
        // empty list gives an empty label.
        String name = "";
        for (int i = 0; i < ids.size(); i++) {
            if (i == 0) {
                name = ids.get(i).getName();
            } else {
                name = name + "," + ids.get(i).getName();
            }
        }
        tv_class.setText(name);
    }

    @Override
    public void handlePlayListInfo(CDMediaItemEntity entity) {
        playList = entity;
        mPresenter.getStyleList(Constant.TARGETTYPE_SONG_LIST);
    }

    @Override
    public void handlePlayList(BaseResult result) {
        // The screen closes only when the result reports success; otherwise the form stays open
        // with its current values.
        if(result.isSuccState()){
            finish();
        }
    }

    @Override
    public void handleStyleList(List<StyleEntity> list) {
        // Style ids are matched in the playlist's order, and an id with no matching entry in the
        // server list is skipped; matches are appended to whatever ids already holds.
        if(playList.getStyleIds() != null && playList.getStyleIds().size() > 0){
            for(int i = 0; i < playList.getStyleIds().size(); i++){
                int styleId = playList.getStyleIds().get(i);
                for(StyleEntity entity : list){
                    if(entity.getId() == styleId){
                        ids.add(entity);
                        break;
                    }
                }
            }
        }
        updateClass();
    }
}
