/*
 * Binds a list of songs to rows and turns each row into a play trigger, a "more" menu trigger and,
 * optionally, a selectable checkbox. A row tap posts a PlaySongEvent with the whole data list and
 * the tapped position. setShowSortNum styles the first three numbers as a ranking. setDelete swaps
 * each row's number for a checkbox. While setDelete is on, taps on the checkbox, or a call to
 * selectAll, fill the public ids list that callers read and reset with clearIds.
 */
package com.music.ji.mvp.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.event.PlaySongEvent;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.util.ClickTransUtils;
import com.music.ji.util.MediaUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SingerSongAdapter extends BaseQuickAdapter<MediasEntity, BaseViewHolder> {

    /**
     * isSort only changes how the row number is styled; isDelete decides whether rows show a
     * number or a selection checkbox.
     */
    boolean isSort = false, isDelete = false;
    /**
     * Ids of the rows picked in delete mode. Callers can read and change this list directly, and
     * each bind reads it to draw each checkbox.
     */
    public List<Long> ids = new ArrayList<>();

    public SingerSongAdapter() {
        super(R.layout.list_item_singer_song);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The subscriber gets the full list, not only the tapped song, so it can queue the
                // rest of the list around the given position.
                EventBus.getDefault().post(new PlaySongEvent(getData(), position));
            }
        });
    }

    /**
     * Unlike setDelete, this does not refresh the list, so the new style shows only on rows bound
     * after the call.
     */
    public void setShowSortNum(boolean isSort){
        this.isSort = isSort;
    }

    public void setDelete(boolean isDelete){
        this.isDelete = isDelete;
        // A full refresh is needed because every visible row must switch between number and
        // checkbox.
        notifyDataSetChanged();
    }

    public void clearIds(){
        ids.clear();
    }

    public void selectAll(ImageView view){
        // If the count matches the data count, everything is taken as selected and cleared.
        // Otherwise every missing id is added. The count check only holds while ids has no
        // duplicates and no ids from outside the current data.
        if(ids.size() == getData().size()){
            ids.clear();
            view.setImageResource(R.drawable.shape_check_normal);
        }else{
            for (MediasEntity entity : getData()) {
                if(!ids.contains(entity.getId())){
                    ids.add(entity.getId());
                }
            }
            view.setImageResource(R.drawable.check_order_points_selected);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MediasEntity item) {
        TextView title = helper.getView(R.id.tv_title);
        TextView num = helper.getView(R.id.tv_num);
        ImageView songSQ = helper.getView(R.id.iv_song_sq);
        ImageView playerVideo = helper.getView(R.id.iv_player_video);
        TextView singer = helper.getView(R.id.tv_singer);

        if(item.getSinger() != null){
            if(item.getCds() != null && item.getCds().size()>0){
                singer.setText(item.getSinger().getName() + " - " + item.getCds().get(0).getName());
            }else{
                singer.setText(item.getSinger().getName());
            }
        }

        if(item.getResource() != null && MediaUtil.getMusicBitrate(item.getResource().getBitrate()) != 0){
            songSQ.setVisibility(View.VISIBLE);
            songSQ.setImageResource(MediaUtil.getMusicBitrate(item.getResource().getBitrate()));
        }else{
            songSQ.setVisibility(View.GONE);
        }

        // Header rows are subtracted so numbering starts at the first song; with one header, the
        // song at layout position 1 gets pos 0 and shows "1".
        int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
        SpannableString spanStr = new SpannableString((pos+1) + "");
        // With sorting on, pos 0 to 2 (shown as 1 to 3) get a 23sp blue number; every other row,
        // or every row when sorting is off, gets a 16sp dark number.
        if(pos<3 && isSort){
            spanStr.setSpan(new AbsoluteSizeSpan(23, true), 0, spanStr.length(), 0);
            spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#6DB7FF")), 0, spanStr.length(), 0);
        }else{
            spanStr.setSpan(new AbsoluteSizeSpan(16, true), 0, spanStr.length(), 0);
            spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#171717")), 0, spanStr.length(), 0);
        }
        num.setText(spanStr);
        title.setText(item.getName());

        if(item.getRelatedMedias() != null){
            playerVideo.setVisibility(View.VISIBLE);
        }else{
            playerVideo.setVisibility(View.GONE);
        }

        helper.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so it
                // stays right if rows moved after binding.
                int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
                ClickTransUtils.mediaMoreClick(getContext(), getData(), pos);
            }
        });
        playerVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.getRelatedMedias() != null && item.getRelatedMedias().size()>0){
                    ClickTransUtils.openVideoDetail(getContext(), item.getRelatedMedias().get(0));
                }
            }
        });
        ImageView ivDelete = helper.getView(R.id.iv_delete_select);
        // The click listener is only attached in delete mode; outside it the checkbox is GONE and
        // cannot be tapped.
        if(isDelete){
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ids.contains(item.getId())){
                        ids.remove(item.getId());
                        ivDelete.setSelected(false);
                    }else{
                        ids.add(item.getId());
                        ivDelete.setSelected(true);
                    }
                    // The image drawn at bind time comes from ids, so the refresh is what makes
                    // the new checkbox image appear.
                    notifyDataSetChanged();
                }
            });

            if(ids.contains(item.getId())){
                ivDelete.setImageResource(R.drawable.check_order_points_selected);
            }else{
                ivDelete.setImageResource(R.drawable.shape_check_normal);
            }

            ivDelete.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the number's space, so the title does not shift
            // when delete mode toggles.
            num.setVisibility(View.INVISIBLE);
        }else{
            ivDelete.setVisibility(View.GONE);
            num.setVisibility(View.VISIBLE);
        }
    }
}
