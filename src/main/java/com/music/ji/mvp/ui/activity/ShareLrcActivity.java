/*
 * Shows a generated share image for a lyric. The launcher passes a MediasEntity and a JSON string,
 * and initWidget asks the presenter for an image using the entity id and that JSON.
 * handleLrcShareImg turns the returned path into a full URL, stores it in imgUrl and loads it into
 * the view. Share opens a dialog for the entity. Save downloads imgUrl through Glide on an io
 * thread, copies the file into a folder on external storage and asks the media scanner to index
 * it. Saving therefore depends on handleLrcShareImg having run first.
 */
package com.music.ji.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.music.ji.R;
import com.music.ji.di.component.DaggerLrcShareComponent;
import com.music.ji.di.module.LrcShareModule;
import com.music.ji.mvp.contract.LrcShareContract;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.presenter.LrcSharePresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.util.ClickTransUtils;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.imageloader.loader.ImageLoader;
import com.lannovio.lib.utils.HToast;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class ShareLrcActivity extends BaseActivity<LrcSharePresenter> implements LrcShareContract.View {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_share_img)
    ImageView iv_share_img;
    private MediasEntity entity;
    private String json;
    private String imgUrl;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLrcShareComponent.builder()
                .appComponent(appComponent)
                .lrcShareModule(new LrcShareModule(this))
                .build().inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_share_lrc;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        //布局延伸到状态栏下
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        tv_title.setText(R.string.lrc_share_title);
        tv_title.setTextColor(getResources().getColor(R.color.white));
        iv_back.setImageResource(R.drawable.iv_white_back);
        // Without an entity no image is requested, and imgUrl stays null.
        entity = getIntent().getParcelableExtra("entity");
        json = getIntent().getStringExtra("json");
        if (entity!=null) {
            mPresenter.getShareImage(entity.getId(), json);
        }
    }

    public static void startActivity(Context context, MediasEntity entity, String json) {
        Intent intent = new Intent(context, ShareLrcActivity.class);
        // The cast picks the Parcelable overload of putExtra, which matches the getParcelableExtra
        // read in initWidget.
        intent.putExtra("entity", (Parcelable) entity);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.ll_share, R.id.ll_save})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.ll_share) {
            ClickTransUtils.showShareDialog(this, entity);
        } else if (view.getId() == R.id.ll_save) {
            Observable.create(new ObservableOnSubscribe<File>() {
                @Override
                public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                    // Integer.MIN_VALUE for both sizes is Glide's original-size marker. get()
                    // blocks until the file is ready, which is why this runs on the io scheduler.
                    emitter.onNext(Glide.with(ShareLrcActivity.this).load(imgUrl).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get());
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new Consumer<File>() {
                @Override
                public void accept(File file) throws Exception {
                    // The folder is created on first save, and later saves reuse it.
                    File externalStorageDirectory = Environment.getExternalStorageDirectory();
                    File music_ji = new File(externalStorageDirectory, "/music_ji/img/");
                    if (!music_ji.exists()) {
                        music_ji.mkdirs();
                    }
                    // The millisecond timestamp gives each save its own file name unless two saves
                    // fall in the same millisecond.
                    String name = System.currentTimeMillis() + ".jpg";
                    File realFile = new File(music_ji, name);
                    FileUtils.copy(file, realFile);
                    // The scan broadcast makes the copied file visible to gallery apps.
                    ShareLrcActivity.this.sendBroadcast(new
                            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(realFile.getPath()))));
                    HToast.showShort(R.string.save_suc);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Nothing is saved when the image URL is missing or the download fails.
                }
            });
        }
    }

    @Override
    public void handleLrcShareImg(String url) {
        // The base comes from the oss.bucket.url system property, with a fixed fallback, and url
        // is appended unchanged. For example, url "a/b.jpg" gives the base followed directly by
        // "a/b.jpg".
        imgUrl = System.getProperty("oss.bucket.url", "https://oss-bucket.example/") + url;
        ImageLoader.with(this).load(imgUrl).into(iv_share_img);
    }
}
