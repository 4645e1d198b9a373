/*
 * Shows notification entries as rows with the sender's avatar and nickname, the content, the
 * creation time and an optional media card with cover, song name and singer. Six image slots in
 * two image groups are hidden on every bind. A tap copies the entry's target id, target type and
 * type into a BannerEntity. It then hands that to ClickTransUtils.skipBanner with the hosting
 * fragment, so navigation follows the same routing as a banner click.
 */
package com.music.ji.mvp.ui.adapter.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.BannerEntity;
import com.music.ji.mvp.model.entity.CircleMomentsEntity;
import com.music.ji.mvp.model.entity.LatestEntity;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.util.ClickTransUtils;
import com.music.ji.util.FormatHelper;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

import java.util.Date;

public class MessageCallAdapter extends BaseQuickAdapter<LatestEntity, BaseViewHolder> {

    private boolean hideAction;

    IMomentsMoreListener mListener;

    /**
     * The fragment is kept by the click listener for skipBanner. getContext() is cast to
     * MainActivity, so this adapter must be shown inside MainActivity or the cast throws on the
     * first tap.
     */
    public MessageCallAdapter(final Fragment fragment) {
        super(R.layout.list_item_call_message);
        hideAction = false;

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BannerEntity item = new BannerEntity();
                LatestEntity entity = getItem(position);
                item.setTargetId(entity.getTargetId());
                item.setTargetType(entity.getTargetType());
                item.setType(entity.getType());
                ClickTransUtils.skipBanner((MainActivity) getContext(),item,fragment);
            }
        });

    }


    @Override
    protected void convert(BaseViewHolder helper, LatestEntity item) {
        ImageView ivHeader = helper.getView(R.id.iv_header);
        TextView tvName = helper.getView(R.id.iv_name);
        TextView tvCircle = helper.getView(R.id.tv_circle_name);
        TextView tvContent = helper.getView(R.id.tv_title);
        // The views are bound by their layout ids as they stand: the nickname goes into iv_name
        // and the formatted time into tv_name.
        TextView tvTime = helper.getView(R.id.tv_name);

        // A missing sender clears the avatar and the name, so a recycled row does not keep the
        // previous sender's face and name.
        if (item.getFromUser() != null) {
            ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(item.getFromUser().getHeadPhotoPath())).asCircle().into(ivHeader);
            tvName.setText(item.getFromUser().getNickName());
        } else {
            ivHeader.setImageDrawable(null);
            tvName.setText("");
        }

        // Null or empty content skips setText, and the text view keeps its current value.
        if (!TextUtils.isEmpty(item.getContent())){
            tvContent.setText(item.getContent());
        }

        // hide all six image slots of the two image groups
        ImageView[] imageViews = new ImageView[6];
        RelativeLayout rlGroup = helper.getView(R.id.rl_img_group1);
        // The layout must give each group at least three RelativeLayout children whose first child
        // is an ImageView; otherwise the casts throw. Slots 0 to 2 come from the first group.
        for (int i = 0; i < 3; i++) {
            imageViews[i] = (ImageView) ((RelativeLayout) rlGroup.getChildAt(i)).getChildAt(0);
        }
        rlGroup = helper.getView(R.id.rl_img_group2);
        // Slots 3 to 5 map to children 0 to 2 of the second group through i - 3, so slot 4 is the
        // second child.
        for (int i = 3; i < 6; i++) {
            imageViews[i] = (ImageView) ((RelativeLayout) rlGroup.getChildAt(i - 3)).getChildAt(0);
        }
        for (int i = 0; i < 6; i++) {
            imageViews[i].setVisibility(View.INVISIBLE);
        }

        tvTime.setText(FormatHelper.formatDate4(new Date(item.getCreateTime())));

        View viewMedia = helper.getView(R.id.rl_media);
        // GONE removes the media card's space entirely for entries without media.
        if (item.getMedia() == null) {
            viewMedia.setVisibility(View.GONE);
        } else {
            viewMedia.setVisibility(View.VISIBLE);

            ImageView ivSongHeader = helper.getView(R.id.iv_song_header);
            // The cover is loaded without asCircle, unlike the sender avatar, so it keeps its
            // square shape.
            ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(item.getMedia().getImagePath())).into(ivSongHeader);

            ((TextView) helper.getView(R.id.tv_song_name)).setText(item.getMedia().getName());
            TextView tvSinger = helper.getView(R.id.tv_song_singer);

            // A missing singer leaves the singer text as it was.
            if (item.getMedia().getSinger() != null) {
                tvSinger.setText(item.getMedia().getSinger().getName());
            }
        }
    }

    /**
     * Stores the callback target for moment actions; a later call replaces the earlier listener.
     */
    public void setIMomentsMoreListener(IMomentsMoreListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Callbacks for comment, doZan, follow and share actions, each given the CircleMomentsEntity
     * concerned.
     */
    public interface IMomentsMoreListener {
        public void doComment(CircleMomentsEntity item);

        public void doZan(CircleMomentsEntity item);

        public void doFocus(CircleMomentsEntity item);

        public void doShare(CircleMomentsEntity item);
    }
}
