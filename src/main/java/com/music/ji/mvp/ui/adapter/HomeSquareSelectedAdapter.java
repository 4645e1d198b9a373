/*
 * Lays out songs in cards of up to three: each adapter item is a list of songs, and each song
 * fills one fixed slot with a cover, title, quality badge and singer line. Slots the list does not
 * fill are hidden. Tapping a slot flattens the cards into one song list and posts a PlaySongEvent
 * at that song's position in it, computed from the card position and slot index.
 */
package com.music.ji.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.event.PlaySongEvent;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.util.AppUtils;
import com.music.ji.util.ImgUrlUtils;
import com.music.ji.util.MediaUtil;
import com.lannovio.lib.imageloader.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class HomeSquareSelectedAdapter extends BaseQuickAdapter<List<MediasEntity>, BaseViewHolder> {


    public HomeSquareSelectedAdapter() {
        super(R.layout.list_item_home_square_selected);

    }

    @Override
    protected void convert(BaseViewHolder helper, List<MediasEntity> item) {
        RecyclerView.LayoutParams mainParams = (RecyclerView.LayoutParams) helper.getView(R.id.ll_item_main).getLayoutParams();
        // Header rows are subtracted so this is the card's data position, used both for the margin
        // and for the click index.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        // Only the first card gets the 15dp inset; others reset to 0 since views are recycled.
        if (position == 0) {
            mainParams.leftMargin = (int) AppUtils.dpToPixel(getContext(), 15);
        } else {
            mainParams.leftMargin = (int) AppUtils.dpToPixel(getContext(), 0);
        }
        ImageView[] iv_square_imgs = new ImageView[]{
                helper.getView(R.id.iv_square_img_one),
                helper.getView(R.id.iv_square_img_two),
                helper.getView(R.id.iv_square_img_three)
        };
        TextView[] tv_titles = new TextView[]{
                helper.getView(R.id.tv_title_one),
                helper.getView(R.id.tv_title_two),
                helper.getView(R.id.tv_title_three)
        };

        ImageView[] iv_squares = new ImageView[]{
                helper.getView(R.id.iv_square_one),
                helper.getView(R.id.iv_square_two),
                helper.getView(R.id.iv_square_three)
        };
        TextView[] tv_singers = new TextView[]{
                helper.getView(R.id.tv_singer_one),
                helper.getView(R.id.tv_singer_two),
                helper.getView(R.id.tv_singer_three)
        };
        View[] rl_all = new View[]{
                helper.getView(R.id.rl_one),
                helper.getView(R.id.rl_two),
                helper.getView(R.id.rl_three)
        };

        // Visibility is set for all three slots on each bind, so a recycled card that showed three
        // songs hides the slots the new item lacks.
        for (int i = 0; i < 3; i++) {
            if (i < item.size()) {
                rl_all[i].setVisibility(View.VISIBLE);
                // Passes the card position first and the slot second; the listener stores them as
                // arrIndex and position.
                rl_all[i].setOnClickListener(new IOnClickListener(position, i));
            } else {
                rl_all[i].setVisibility(View.GONE);
            }
        }

        for (int i = 0; i < item.size(); i++) {
            MediasEntity entity = item.get(i);
            tv_titles[i].setText(entity.getName());
            ImageLoader.with(getContext())
                    .load(ImgUrlUtils.getImgFill300_300(entity.getImagePath()))
                    .into(iv_square_imgs[i]);
            // getMusicBitrate yields a drawable resource for the bitrate, with 0 meaning no badge,
            // so the badge shows only for a nonzero result.
            if (entity.getResource() != null && MediaUtil.getMusicBitrate(entity.getResource().getBitrate())!=0){
                iv_squares[i].setVisibility(View.VISIBLE);
                iv_squares[i].setImageResource(MediaUtil.getMusicBitrate(entity.getResource().getBitrate()));
            }else{
                iv_squares[i].setVisibility(View.GONE);
            }

            if (entity.getSinger() != null) {
                // With a CD the line reads singer, dash, first CD name, as in "Ab-Cd"; without
                // one, just the singer.
                if(entity.getCds()!=null&&entity.getCds().size()>0){
                    tv_singers[i].setText(entity.getSinger().getName()+"-"+entity.getCds().get(0).getName());
                }else{
                    tv_singers[i].setText(entity.getSinger().getName());
                }
            }
        }
    }
    private class IOnClickListener implements View.OnClickListener {

        int arrIndex;
        int position;

        public IOnClickListener(int arrIndex, int position) {
            this.arrIndex = arrIndex;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Rebuilt on each tap by appending the cards' songs in card order.
            List<MediasEntity> totalMedias = new ArrayList<>();
            for(int i=0; i<getItemCount(); i++){
                totalMedias.addAll(getItem(i));
            }
            // Assumes three songs in each earlier card: card 2, slot 1 gives 2*3+1 = 7, the eighth
            // song of the flattened list.
            int index = (arrIndex*3)+position;
            EventBus.getDefault().post(new PlaySongEvent(totalMedias, index));

        }
    }
}
