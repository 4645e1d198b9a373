/*
 * Lists a singer's albums in rows of list_item_singer_album. Each row shows a title, a line built
 * from the creation date and the track count, the first cover image, and a rank number styled by
 * position.
 */
package com.music.ji.mvp.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.util.FormatHelper;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

import java.util.Date;

public class SingerAlbumAdapter extends BaseQuickAdapter<CDMediaItemEntity, BaseViewHolder> {

    public SingerAlbumAdapter() {
        super(R.layout.list_item_singer_album);
    }

    @Override
    protected void convert(BaseViewHolder holder, CDMediaItemEntity item) {
        TextView titleView = holder.getView(R.id.tv_title);
        TextView contentView = holder.getView(R.id.tv_content);
        ImageView albumIcon = holder.getView(R.id.iv_album_icon);
        TextView numView = holder.getView(R.id.tv_num);

        titleView.setText(item.getName());
        // createTime goes into Date as milliseconds and is formatted by FormatHelper.formatDate2.
        // The count is the size of medias, or 0 when medias is null.
        contentView.setText(getContext().getResources().getString(R.string.singer_cd_content, FormatHelper.formatDate2(new Date(item.getCreateTime())), item.getMedias() == null ? 0 : item.getMedias().size()));

        // When there are no image paths, the album icon is not touched on this bind.
        if (item.getImagePaths() != null && item.getImagePaths().size() > 0) {
            ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(item.getImagePaths().get(0))).into(albumIcon);
        }
        // The number shown is the holder's layout position as text, so it follows the row's place
        // in the RecyclerView, not any field of the item.
        int layoutPosition = holder.getLayoutPosition();
        SpannableString spannableString = new SpannableString(layoutPosition + "");
        // Positions 0 to 2 get 23 dip text in the first color, and later positions get 16 dip text
        // in the second color. For example, position 1 shows a large "1" and position 7 shows a
        // small "7".
        if (layoutPosition<3){
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(23,true);//two params： size ，dip or sp
            spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), 0);

            ForegroundColorSpan backgroundColorSpan = new ForegroundColorSpan(Color.parseColor("#6DB7FF"));
            spannableString.setSpan(backgroundColorSpan, 0, spannableString.length(), 0);
        }else{
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16,true);
            spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), 0);

            ForegroundColorSpan backgroundColorSpan = new ForegroundColorSpan(Color.parseColor("#171717"));
            spannableString.setSpan(backgroundColorSpan, 0, spannableString.length(), 0);
        }
        numView.setText(spannableString);
    }
}
