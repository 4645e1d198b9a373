/*
 * Screen for cancelling an order: the user picks a preset reason or types one, can attach up to
 * six photos, and submits a refund request for the order passed in. Picking a preset reason copies
 * its text into the content field, and that field is what gets sent. On submit without photos the
 * presenter's createRefund is called at once. With photos, the images are first uploaded one at a
 * time to OSS: a Handler message drives each step and a shared index tracks progress. After the
 * last photo, the uploaded object names are added as a JSON array and the refund is sent. The
 * screen closes when handleCreateRefund is called.
 */
package com.music.ji.mvp.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.music.ji.R;
import com.music.ji.di.component.DaggerOrderCancelComponent;
import com.music.ji.di.module.OrderCancelModule;
import com.music.ji.mvp.contract.OrderCancelContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.OrderEntity;
import com.music.ji.mvp.presenter.OrderCancelPresenter;
import com.music.ji.mvp.ui.activity.base.BaseTitleActivity;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 取消订单
 * </p>
 */
public class OrderCancelActivity extends BaseTitleActivity<OrderCancelPresenter> implements OrderCancelContract.View {

    @BindView(R.id.rv_cancel)
    RecyclerView rv_cancel;
    CancelAdapter mAdapter;

    private SubmitImgAdapter imgAdapter;
    @BindView(R.id.rv_cancel_img)
    RecyclerView rv_img;
    @BindView(R.id.et_content)
    EditText et_content;

    String reason = "";

    /**
     * Replaced as a whole by each picker result, so picking again starts over rather than adding
     * to the earlier photos.
     */
    private ArrayList<MediaData> photos = new ArrayList<>();
    /**
     * Reused across submits and cleared at the start of each one, so keys from an earlier attempt,
     * such as imagePaths, are not sent again.
     */
    Map<String, Object> params = new HashMap<>();
    /**
     * Index into photos of the next photo to upload; reset to 0 before each upload chain.
     */
    int index = 0;
    private OrderEntity order;

    /**
     * The order goes in as an extra under "order", the key that initWidget reads back with
     * getSerializableExtra.
     */
    public static void startActivity(Context context, OrderEntity order) {
        Intent it = new Intent(context, OrderCancelActivity.class);
        it.putExtra("order", order);
        context.startActivity(it);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerOrderCancelComponent
                .builder()
                .appComponent(appComponent)
                .orderCancelModule(new OrderCancelModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mViewDivider.setVisibility(View.GONE);
        mTitleBar.setTitle(R.string.cancel_order);

        order = (OrderEntity) getIntent().getSerializableExtra("order");

        rv_cancel.setLayoutManager(new GridLayoutManager(this, 3));

        // The preset reasons come from the cancel_list string array and are shown in a
        // three-column grid.
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.cancel_list));
        mAdapter = new CancelAdapter();
        mAdapter.setList(titles);
        rv_cancel.setAdapter(mAdapter);

        imgAdapter = new SubmitImgAdapter();
        rv_img.setLayoutManager(new GridLayoutManager(this, 3));
        rv_img.setAdapter(imgAdapter);

        // Called before any photo is picked, so at this point the grid shows only the add slot.
        showImages();

        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
                // Position 0 acts as the add slot only while there are fewer than 6 photos.
                if (position == 0 && photos.size() < 6) {
                    createAlum();
                }
            }
        });
    }

    @OnClick({R.id.tv_submit})
    public void onBtnClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            params.clear();
            // An empty content field is rejected with a toast and nothing is sent; tapping a
            // preset reason fills the field, so that also gets past this check.
            if (TextUtils.isEmpty(et_content.getText())) {
                HToast.showShort(R.string.cancel_content_tips);
                return;
            }
            params.put("reason", et_content.getText());
            params.put("orderId", order.getId());
            if (photos != null && photos.size() > 0) {
                // Names from an earlier upload are cleared so that imagePaths holds only this
                // submit's uploads.
                uploadFiles.clear();
                showLoading();
                index = 0;
                // Starts the chain: each message uploads the photo at index, and each upload
                // callback posts the next message.
                handler.sendEmptyMessage(0);
            } else mPresenter.createRefund(params);
        }
    }

    /**
     * The empty MediaData at the front is the add slot and is kept only while fewer than six
     * photos are chosen. For example, 2 photos give [add, p1, p2], and 6 photos give just the six.
     */
    private void showImages() {
        List<MediaData> images = new ArrayList<>();
        if (photos.size() < 6) images.add(new MediaData());
        images.addAll(photos);
        imgAdapter.setList(images);
    }

    /**
     * Created without an explicit Looper, so it uses the looper of the thread that builds the
     * activity. Each next upload step therefore runs on that thread, whichever thread the OSS
     * listener calls back on.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            uploadOssFile(photos);
            return false;
        }
    });

    /**
     * Object names of the uploads that succeeded, in upload order; failed photos leave no entry.
     */
    private List<String> uploadFiles = new ArrayList<>();

    private void uploadOssFile(ArrayList<MediaData> list) {
        // Reached once every photo has been tried. For example, with 3 photos where the second
        // fails, imagePaths becomes a JSON array of the first and third object names.
        if (index >= list.size()) {
            params.put("imagePaths", new Gson().toJson(uploadFiles));
            mPresenter.createRefund(params);
            return;
        }
        // A new object name is taken for each photo, and that same name is what goes into
        // uploadFiles on success.
        String objectName = AppUtils.getObjectName();
        String fileAbsultPath = AppUtils.getFileAbsultPath(list.get(index).getCameraImagePath());
        OSSFileUtils.instance().submitFile(objectName, fileAbsultPath, new OSSFileUtils.IOssUploadListener() {
            @Override
            public void onSuccess() {
                uploadFiles.add(objectName);
                index++;
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onFailed() {
                // A failed upload still advances the index, so the remaining photos are tried and
                // the refund is still sent, only without that image.
                index++;
                handler.sendEmptyMessage(0);
            }
        });
    }

    @Override
    public void handleCreateRefund(BaseResult result) {
        finish();
    }

    /**
     * Opens a multi-pick image picker limited to six images, without camera and with compression
     * on. The selection becomes the new photo list and the grid is redrawn.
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
                    public void selectResult(ArrayList<MediaData> pickList) {
                        photos = pickList;
                        showImages();
                    }
                })
                .build();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_cancel_order;
    }

    private class CancelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Position of the highlighted reason; -1 means no reason has been tapped yet.
         */
        private int currentIndex = -1;

        public CancelAdapter() {
            super(R.layout.list_item_order_cancel);
            this.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Overwrites whatever the user typed with the preset text, then redraws every
                    // row so the highlight moves to the tapped one.
                    et_content.setText(getItem(position));
                    currentIndex = position;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView title = helper.getView(R.id.tv_title);
            helper.setText(R.id.tv_title, item);
            // The row is compared by layout position with currentIndex; only the matching row gets
            // the selected background and the blue text.
            if (helper.getLayoutPosition() == currentIndex) {
                title.setBackgroundResource(R.drawable.shape_order_cancel_item_selectl_bg);
                title.setTextColor(Color.parseColor("#6DB7FF"));
            } else {
                title.setBackgroundResource(R.drawable.shape_order_cancel_item_normal_bg);
                title.setTextColor(Color.BLACK);
            }
        }
    }
}
