/*
 * Report screen that collects one reason tag, an optional description and up to 6 images, then
 * sends them through the presenter's createReport. With images, a Handler drives a sequential
 * upload loop: each message runs uploadOssFile for the current index, and each upload callback
 * advances index and posts the next message. When the index passes the list, the uploaded object
 * names go into params as a JSON array and the report is sent. photoList is shared by the picker
 * callback, the adapter's remove callback and the upload loop. params, index and uploadFiles are
 * reset on every submit, and handleReport shows the server message and closes the screen.
 */
package com.music.ji.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.music.ji.R;
import com.music.ji.di.component.DaggerReportComponent;
import com.music.ji.di.module.ReportModule;
import com.music.ji.mvp.contract.ReportContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.presenter.ReportPresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.adapter.SubmitImgAdapter;
import com.music.ji.util.AppUtils;
import com.music.ji.util.GlideImageLoader;
import com.music.ji.util.OSSFileUtils;
import com.nex3z.flowlayout.FlowLayout;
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
 * Implements IRemoveItemImgListener so the image adapter can report a tapped delete back to
 * onRemoveItem.
 */
public class ReportActivity extends BaseActivity<ReportPresenter> implements ReportContract.View, SubmitImgAdapter.IRemoveItemImgListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_img)
    RecyclerView rv_img;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R.id.et_description)
    EditText et_description;
    private SubmitImgAdapter mAdapter;
    private ArrayList<MediaData> photoList = new ArrayList<>();
    /**
     * Both default to 0 when the launching intent lacks the extras, and are sent as targetId and
     * targetType.
     */
    private int id, type;//被举报对象的id和类型
    /**
     * Stays null until a tag is tapped, and submit refuses to continue while it is empty.
     */
    private String reason;
    Map<String, Object> params = new HashMap<>();
    /**
     * Position in photoList of the next file to upload. Submit resets it, and both upload
     * callbacks advance it.
     */
    int index = 0;
    /**
     * Object names of images that uploaded successfully, in upload order. Failed files are
     * skipped, so this can be shorter than photoList.
     */
    private List<String> uploadFiles = new ArrayList<>();
    /**
     * Built during activity construction, so it runs on the main thread. Every message, whatever
     * its what value, runs one upload step, which brings each step back from the upload callbacks
     * onto this thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            uploadOssFile(photoList);
            return false;
        }
    });

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerReportComponent
                .builder()
                .appComponent(appComponent)
                .reportModule(new ReportModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_report;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        tv_title.setText(R.string.report);
        String[] stringArray = getResources().getStringArray(R.array.report_arr);
        // Each tag gets its position through TagItemClick and its text as the view tag, which the
        // click listener later reads as the reason.
        for (int i = 0; i < stringArray.length; i++) {
            TextView textView = new TextView(this);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            // The view is added before its height is set, because a new TextView has no layout
            // params until addView assigns them.
            flowLayout.addView(textView);
            textView.setText(stringArray[i]);
            textView.setBackgroundResource(R.drawable.shape_report_tag_bg);
            textView.setTextColor(Color.parseColor("#BFBFBF"));
            textView.setPadding((int) AppUtils.dpToPixel(this, 25), 0, (int) AppUtils.dpToPixel(this, 25), 0);
            textView.setGravity(Gravity.CENTER);
            textView.getLayoutParams().height = (int) AppUtils.dpToPixel(this, 30);
            textView.setOnClickListener(new TagItemClick(i));
            textView.setTag(stringArray[i]);
        }
        mAdapter = new SubmitImgAdapter();
        rv_img.setLayoutManager(new GridLayoutManager(this, 3));
        rv_img.setAdapter(mAdapter);
        mAdapter.setIRemovezitemImgListener(this);
        // 默认显示空格子
        showImages();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MediaData mediaData = mAdapter.getItem(position);
                // Only the first cell opens the picker, and only while it is the add-image cell.
                if (position == 0 && mAdapter.getItemCount() > photoList.size()) {
                    createAlum();
                }
            }
        });
    }

    /**
     * Opens a multi-select picker with compression enabled. The callback replaces photoList with
     * the new pick list rather than merging it with earlier choices.
     */
    private void createAlum() {
        new PhotoPickConfig.Builder(this)
                .imageLoader(new GlideImageLoader())
                .spanCount(PhotoPickConfig.GRID_SPAN_COUNT)
                .pickMode(PhotoPickConfig.MODE_PICK_MORE)
                .maxPickSize(6)//举报图片最多6张
                .setMimeType(1)
                .showCamera(false)
                .clipCircle(false)
                .showOriginal(true)
                .startCompression(true)
                .setCallback(new PhotoSelectCallback() {
                    @Override
                    public void selectResult(ArrayList<MediaData> pickList) {
                        photoList = pickList;
                        showImages();
                    }
                })
                .build();
    }

    /**
     * Rebuilds the adapter's whole list from photoList, so it must run after every change to
     * photoList.
     */
    private void showImages() {
        List<MediaData> list = new ArrayList<>();
        // The empty MediaData is the add-image cell. It is put first only while fewer than 6
        // images are picked. For example, 2 picked gives 3 cells, with the placeholder at 0.
        if (photoList.size() < 6) {
            MediaData mediaData = new MediaData();
            list.add(mediaData);//默认第一张显示选择图片
        }
        // With 6 images there is no placeholder, so itemCount equals photoList.size() and the
        // click listener stops the picker from opening.
        list.addAll(photoList);
        mAdapter.setList(list);
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_submit) {
            // Cleared so that a description or imagePath from an earlier attempt does not carry
            // over.
            params.clear();
            if (TextUtils.isEmpty(reason)) {
                HToast.showShort(R.string.report_reason);
                return;
            }
            params.put("reason", reason);
            params.put("targetId", id);
            params.put("targetType", type);
            // The description is only sent when the user typed something.
            if (!TextUtils.isEmpty(et_description.getText())) {
                String description = et_description.getText().toString();
                params.put("description", description);
            }
            // With images, createReport is not called here but from uploadOssFile once the loop
            // has passed the last file.
            if (photoList != null && photoList.size() > 0) {
                uploadFiles.clear();
                showLoading();
                index = 0;
                handler.sendEmptyMessage(0);
            } else {
                mPresenter.createReport(params);
            }
        }
    }

    @Override
    public void handleReport(BaseResult result) {
        HToast.showShort(result.getMessage());
        finish();
    }

    /**
     * Removes by object equality, then redraws. Dropping below 6 images brings the add cell back
     * at position 0.
     */
    @Override
    public void onRemoveItem(MediaData mediaData, int position) {
        photoList.remove(mediaData);
        showImages();
    }

    /**
     * Uploads one file per call and ends the loop by sending the report. Example with 3 images
     * where the second fails: index 0 succeeds and gives [a], index 1 fails and is skipped, index
     * 2 succeeds and gives [a, c], then index 3 ≥ 3 sends imagePath as the JSON of [a, c].
     */
    private void uploadOssFile(ArrayList<MediaData> photoList) {
        if (index >= photoList.size()) {
            Gson gson = new Gson();
            params.put("imagePath", gson.toJson(uploadFiles));
            mPresenter.createReport(params);
            return;
        }
        // A new object name for each file, which is what gets recorded in uploadFiles on success.
        final String objectName = AppUtils.getObjectName();
        String compressionPath = photoList.get(index).getCompressionPath();
        photoList.get(index).getMimeType();
        // Uses the compressed file when the picker produced one, and otherwise the original.
        String filePath = TextUtils.isEmpty(compressionPath) ? photoList.get(index).getOriginalPath() : compressionPath;
        String fileAbsultPath = AppUtils.getFileAbsultPath(filePath);
        OSSFileUtils.instance().submitFile(objectName, fileAbsultPath, new OSSFileUtils.IOssUploadListener() {
            @Override
            public void onSuccess() {
                uploadFiles.add(objectName);
                index++;
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onFailed() {
                // A failure still advances the index, so one bad file does not stall the loop and
                // is simply left out of imagePath.
                index++;
                handler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Launches this screen with the id and type extras that initWidget reads.
     */
    public static void report(Context context, int id, int type) {
        Intent intent = new Intent(context, ReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Single-choice tag selection: a click highlights the tapped tag and resets every other child
     * of the same parent.
     */
    class TagItemClick implements View.OnClickListener {
        int index;

        public TagItemClick(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            ViewGroup parent = (ViewGroup) v.getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                TextView textView = (TextView) parent.getChildAt(i);
                // Takes the reason from the clicked view's tag, so it is the same value on every
                // iteration.
                reason = (String) v.getTag();
                // The stored index matches the child position because the tags were added in array
                // order.
                if (index == i) {
                    v.setBackgroundResource(R.drawable.shape_report_tag_select_bg);
                    textView.setTextColor(Color.parseColor("#6DB7FF"));
                } else {
                    parent.getChildAt(i).setBackgroundResource(R.drawable.shape_report_tag_bg);
                    textView.setTextColor(Color.parseColor("#BFBFBF"));
                }
            }
        }
    }
}
