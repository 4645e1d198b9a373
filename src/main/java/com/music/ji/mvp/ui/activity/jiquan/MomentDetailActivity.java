/*
 * Shows one moment with its author, text, up to six image or video thumbnails, an attached track,
 * a follow button and its comment list. The screen is entered either with a parcelled moment and a
 * target type from starActivity, or through an ACTION_VIEW link that carries a momentId query
 * parameter. initWidget resolves the id and asks the presenter for the moment and its comments.
 * handleMomentInfo stores the loaded moment in mEntity and redraws the screen through bindUI,
 * while follow and like actions go to the presenter and return through handleOperateFocus and
 * handleOperateZan.
 */
package com.music.ji.mvp.ui.activity.jiquan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerMomentsDetailComponent;
import com.music.ji.di.module.MomentsDetailModule;
import com.music.ji.event.PlayTrackEvent;
import com.music.ji.mvp.contract.MomentsDetailContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CircleMomentsEntity;
import com.music.ji.mvp.model.entity.CommentEntity;
import com.music.ji.mvp.model.entity.CommentListEntity;
import com.music.ji.mvp.model.entity.MediaFileEntity;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.mvp.presenter.MomentsDetailPresenter;
import com.music.ji.mvp.ui.activity.FragmentPlayerActivity;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.adapter.CommentListAdapter;
import com.music.ji.mvp.ui.fragment.MineInfoFragment;
import com.music.ji.util.ClickTransUtils;
import com.music.ji.util.FormatHelper;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.imageloader.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 动态详情页面，
 * 支持两种入口的，一个是圈子 + 列表 ，一个是link
 */
public class MomentDetailActivity extends BaseActivity<MomentsDetailPresenter> implements MomentsDetailContract.View, CommentListAdapter.ICommentOperateListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Null until the entity extra arrives or handleMomentInfo runs. A screen opened by link has no
     * entity until the presenter answers, which is why the click handlers check it.
     */
    private CircleMomentsEntity mEntity;

    /**
     * Passed unchanged to getCommentList and also picks the title. It stays 0 when a link has no
     * momentId.
     */
    private int targetType;
    /**
     * The id sent to both presenter requests. It stays 0 when there is neither an entity nor a
     * link parameter.
     */
    private int momentId;

    private CommentListAdapter mAdapter;
    @BindView(R.id.iv_header)
    ImageView iv_header;

    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.rl_img_group1)
    RelativeLayout rl_img_group1;
    @BindView(R.id.rl_img_group2)
    RelativeLayout rl_img_group2;
    
    @BindView(R.id.rl_media)
    View rl_media;
    @BindView(R.id.iv_song_header)
    ImageView iv_song_header;
    @BindView(R.id.tv_song_name)
    TextView tv_song_name;
    @BindView(R.id.tv_song_singer)
    TextView tv_song_singer;
    @BindView(R.id.tv_action)
    TextView tv_action;

    /**
     * Stores the moment under "entity" and the type under "targetType", the two keys that
     * initWidget reads on the non-link path.
     */
    public static void starActivity(Context context, CircleMomentsEntity circleMomentsEntity, int targetType) {
        Intent intent = new Intent(context, MomentDetailActivity.class);
        intent.putExtra("entity", circleMomentsEntity);
        intent.putExtra("targetType", targetType);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_moment_detail;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMomentsDetailComponent.builder()
                .appComponent(appComponent)
                .momentsDetailModule(new MomentsDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        /* 根据 Uri 拿到详情的 Id*/
        Intent intent = getIntent();
        // For a link whose query holds momentId=42, momentId becomes 42 and mEntity stays null.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                String momentId1 = uri.getQueryParameter("momentId");
                if (!TextUtils.isEmpty(momentId1)) {
                    // Integer.parseInt throws NumberFormatException for non-numeric text such as
                    // "abc", and nothing here catches it.
                    momentId = Integer.parseInt(momentId1);
                    // TARGETTYPE_AUTO selects the R.string.moments title instead of circle_moments.
                    targetType = Constant.TARGETTYPE_AUTO;//类型区分为其他页面
                }
            }
        } else {
            mEntity = getIntent().getParcelableExtra("entity");
            // On this path the default passed for targetType is its current value, which is 0.
            targetType = getIntent().getIntExtra("targetType", targetType);
        }
        // A passed entity supplies the id directly, so the entity path never needs the link
        // parameter.
        if (mEntity != null) {
            momentId = mEntity.getId();
        }

        // Both requests use the same momentId, and only the comment request also takes targetType
        // and a 0 argument.
        mPresenter.momentInfo(momentId);
        tv_title.setText(targetType == Constant.TARGETTYPE_AUTO ? R.string.moments : R.string.circle_moments);

        mAdapter = new CommentListAdapter(this);
        mAdapter.setICommentOperateListener(this);

        rv_list.setLayoutManager(new LinearLayoutManager(this));

        rv_list.setAdapter(mAdapter);

        mPresenter.getCommentList(momentId, targetType, 0);
    }

    @OnClick({R.id.iv_back, R.id.iv_header, R.id.tv_action, R.id.iv_share, R.id.rl_img_group1, R.id.rl_img_group2, R.id.rl_media})
    public void onBtnClick(View view) {
        // Opens the author's profile in MineInfoFragment hosted by FragmentPlayerActivity, passing
        // the user under "userEntity". The tap is ignored until the moment and its user have
        // loaded.
        if (view.getId() == R.id.iv_header) {
            if (mEntity != null && mEntity.getUser() != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("userEntity", mEntity.getUser());
                bundle.putInt("type", 3);
                FragmentPlayerActivity.startActivity(this, bundle, MineInfoFragment.class);
            }
        } else if (view.getId() == R.id.rl_media) {
            if (mEntity != null) {
                // Wraps the moment's single track in a one-item list and posts it on the default
                // EventBus as a PlayTrackEvent, where any subscriber that receives it acts on it.
                MediasEntity mediasEntity = mEntity.getMedia();
                List<MediasEntity> list = new ArrayList<>();
                list.add(mediasEntity);
                EventBus.getDefault().post(new PlayTrackEvent(0, list, 0));
            }
        } else if (view.getId() == R.id.iv_share) {
            ClickTransUtils.showShareDialog(this, mEntity);
        } else if (view.getId() == R.id.rl_img_group1 || view.getId() == R.id.rl_img_group2) {
            if (mEntity != null && mEntity.getFiles() != null) {
                ClickTransUtils.showImgFile(this, mEntity.getFiles());
            }
        } else if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_action) {
            // 详情尚未加载完成时忽略关注操作
            if (mEntity == null || mEntity.getUser() == null) {
                return;
            }
            // focusingFlag 1 means the author is already followed, so a tap unfollows, and any
            // other value follows. handleOperateFocus then redraws the button from the entity it
            // receives.
            if (mEntity.getUser().getFocusingFlag() == 1) {
                mPresenter.deleteFocus(mEntity.getUserId(), mEntity);
            } else {
                mPresenter.createFocus(mEntity.getUserId(), mEntity);
            }
        }
    }

    /**
     * Fills every widget from one moment. Each thumbnail slot is reset before it is filled, so
     * state from an earlier call does not remain.
     */
    private void bindUI(final CircleMomentsEntity circleMomentsEntity) {
        if (circleMomentsEntity.getUser() != null) {
            ImageLoader.with(this).load(ImgUrlUtils.getImgFill300_300(circleMomentsEntity.getUser().getHeadPhotoPath())).asCircle().into(iv_header);
            tv_nickname.setText(circleMomentsEntity.getUser().getNickName());
            if (circleMomentsEntity.getUser().getVipFlag() == 1) {
                iv_vip.setVisibility(View.VISIBLE);
            } else {
                iv_vip.setVisibility(View.GONE);
            }
        }
        // Empty content leaves tv_content unchanged, so any topic is not shown either.
        if (!TextUtils.isEmpty(circleMomentsEntity.getContent())) {
            String content = circleMomentsEntity.getContent();
            if (circleMomentsEntity.getTopics() != null && circleMomentsEntity.getTopics().size() > 0) {
                // Only the first topic is shown. For the topic "Rock" the prefix is "#Rock# ",
                // which is 7 characters long, so characters 0 to 6 are coloured blue.
                // SPAN_INCLUSIVE_EXCLUSIVE widens the span to text inserted at its start but not
                // to text inserted at its end.
                String topicName = "#"+circleMomentsEntity.getTopics().get(0).getName()+"# ";
                SpannableString spannableString = new SpannableString(topicName+content);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6DB7FF")),0,topicName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_content.setText(spannableString);
            } else {
                tv_content.setText(content);
            }
        }

        // Slots 0 to 2 come from rl_img_group1 and slots 3 to 5 from rl_img_group2. Each slot is a
        // RelativeLayout whose child 0 is the thumbnail and whose child 1 is the play triangle,
        // and the casts fail if the layout differs.
        ImageView[] ivs = new ImageView[6];
        ImageView[] triangles = new ImageView[6];
        for (int i = 0; i < 3; i++) {
            ivs[i] = (ImageView) ((RelativeLayout) rl_img_group1.getChildAt(i)).getChildAt(0);
            triangles[i] = (ImageView) ((RelativeLayout) rl_img_group1.getChildAt(i)).getChildAt(1);
        }

        for (int i = 3; i < 6; i++) {
            ivs[i] = (ImageView) ((RelativeLayout) rl_img_group2.getChildAt(i - 3)).getChildAt(0);
            triangles[i] = (ImageView) ((RelativeLayout) rl_img_group2.getChildAt(i - 3)).getChildAt(1);
        }

        // setClickable(false) has to come after setOnClickListener(null), because setting a
        // listener, even a null one, marks the view clickable again.
        for (int i = 0; i < 6; i++) {
            ivs[i].setVisibility(View.INVISIBLE);
            triangles[i].setVisibility(View.GONE);
            ivs[i].setOnClickListener(null);
            ivs[i].setClickable(false);
        }

        if (circleMomentsEntity.getFiles() != null && circleMomentsEntity.getFiles().size() > 0) {
            rl_img_group1.setVisibility(View.VISIBLE);
            // With 1 to 3 files the second row is hidden. With 4 or more files its visibility is
            // left as it already was.
            if (circleMomentsEntity.getFiles().size() < 4) {
                rl_img_group2.setVisibility(View.GONE);
            }
            if (circleMomentsEntity.getFiles().size() > 0) {
                // Files beyond the sixth are not shown. With 4 files, slots 0 to 3 are filled and
                // slots 4 and 5 stay invisible.
                for (int i = 0; i < 6; i++) {
                    if (i < circleMomentsEntity.getFiles().size()) {
                        ivs[i].setVisibility(View.VISIBLE);
                        final MediaFileEntity fileEntity = circleMomentsEntity.getFiles().get(i);
                        if (fileEntity.getType() == 0) {//图片
                            ImageLoader.with(this).load(ImgUrlUtils.getImgFill300_300(fileEntity.getPath())).into(ivs[i]);
                        } else {
                            ImageLoader.with(this).load(R.drawable.shape_default_img).into(ivs[i]);
                            ivs[i].setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The file path is appended to a fixed base URL. startActivity
                                    // throws ActivityNotFoundException when no app can handle the
                                    // intent.
                                    String urlListStr = "https://media-bucket.example/" + fileEntity.getPath();
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    Uri uri = Uri.parse(urlListStr);
                                    intent.setDataAndType(uri, "video/*");
                                    startActivity(intent);
                                }
                            });
                            triangles[i].setVisibility(View.VISIBLE);

                        }
                    }
                }
            }
        } else {
            rl_img_group1.setVisibility(View.GONE);
            rl_img_group2.setVisibility(View.GONE);
        }

        // createTime is read as milliseconds since the epoch, which is what Date(long) expects.
        tv_time.setText(FormatHelper.formatDate4(new Date(circleMomentsEntity.getCreateTime())));
        if (circleMomentsEntity.getMedia() == null) {
            rl_media.setVisibility(View.GONE);
        } else {
            rl_media.setVisibility(View.VISIBLE);
            ImageLoader.with(this).load(ImgUrlUtils.getImgFill300_300(circleMomentsEntity.getMedia().getImagePath())).into(iv_song_header);
            tv_song_name.setText(circleMomentsEntity.getMedia().getName());
            // When the singer is null the singer line keeps its earlier text.
            if (circleMomentsEntity.getMedia() != null && circleMomentsEntity.getMedia().getSinger() != null) {
                tv_song_singer.setText(circleMomentsEntity.getMedia().getSinger().getName());
            }
        }

        // Uses the same styling as handleOperateFocus, and a missing user shows the follow state.
        if (circleMomentsEntity.getUser() != null && circleMomentsEntity.getUser().getFocusingFlag() == 1) {
            tv_action.setText(R.string.guanzhu_has);
            tv_action.setTextColor(ContextCompat.getColor(MomentDetailActivity.this, R.color.black_17));
            tv_action.setBackgroundResource(R.drawable.shape_guanzhu_has);
        } else {
            tv_action.setText(R.string.add_action);
            tv_action.setBackgroundResource(R.drawable.shape_guanzhu_normal);
            tv_action.setTextColor(ContextCompat.getColor(MomentDetailActivity.this, R.color.white));
        }

    }

    @Override
    public void handleMomentInfo(CircleMomentsEntity circleMomentsEntity) {
        mEntity = circleMomentsEntity;
        bindUI(circleMomentsEntity);
    }

    @Override
    public void handleCommentList(CommentListEntity commentListEntity) {
        mAdapter.setList(commentListEntity.getList());
    }

    @Override
    public void handleCommentCreate(BaseResult baseResult) {
        // Reloads the comment list after a new comment is posted, using the loaded entity's id
        // rather than momentId.
        mPresenter.getCommentList(mEntity.getId(), targetType, 0);
    }

    @Override
    public void handleOperateFocus(CircleMomentsEntity circleMomentsEntity) {
        // Redraws the button from the entity the presenter returns. These branches must stay in
        // step with the end of bindUI.
        if (circleMomentsEntity.getUser() != null && circleMomentsEntity.getUser().getFocusingFlag() == 1) {
            tv_action.setText(R.string.guanzhu_has);
            tv_action.setTextColor(ContextCompat.getColor(MomentDetailActivity.this, R.color.black_17));
            tv_action.setBackgroundResource(R.drawable.shape_guanzhu_has);
        } else {
            tv_action.setText(R.string.add_action);
            tv_action.setBackgroundResource(R.drawable.shape_guanzhu_normal);
            tv_action.setTextColor(ContextCompat.getColor(MomentDetailActivity.this, R.color.white));
        }
    }

    @Override
    public void handleOperateZan(CommentEntity commentEntity) {
        // Redraws every row rather than only the comment that changed.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void doZan(CommentEntity commentEntity) {
        // A zanFlag above 0 means the comment is already liked, so a tap removes the like. Both
        // calls use the comment's targetId with TARGETTYPE_COMMENT.
        if (commentEntity.getZanFlag() > 0) {//有赞，取消
            mPresenter.zanDelete(commentEntity.getTargetId(), Constant.TARGETTYPE_COMMENT, commentEntity);
        } else {
            mPresenter.zanCreate(commentEntity.getTargetId(), Constant.TARGETTYPE_COMMENT, commentEntity);
        }
    }

    @Override
    public void onBackPressed() {
        // Runs ClickTransUtils.backLauncher and then finishes, without calling
        // super.onBackPressed. Both the system back key and the iv_back button take this path.
        ClickTransUtils.backLauncher();
        finish();
    }
}
