/*
 * Shows the current play queue, one row per song, and keeps one row highlighted as the playing
 * song. The highlighted index starts from the saved play log, follows taps on rows, and shifts
 * when a row above it is deleted. A tap posts a PlaySongEvent with the whole list and the tapped
 * position. Every bind rebuilds the row's styled title, and both branches set the same view
 * properties because row views are recycled.
 */
package com.music.ji.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.event.PlaySongEvent;
import com.music.ji.mvp.model.entity.MediasEntity;
import com.music.ji.util.PlayLogUtil;
import com.music.ji.util.VerticalAlignTextSpan;

import java.util.List;

import org.simple.eventbus.EventBus;

public class CurrentPlayListAdapter extends BaseQuickAdapter<MediasEntity, BaseViewHolder> {

    /**
     * Data position of the highlighted row, not counting headers; convert compares it with the
     * layout position minus the header count.
     */
    private int index;

    /**
     * Only stores the index; rows pick it up on their next bind, so the caller has to refresh the
     * list to see the change.
     */
    public void setCurrentIndex(int index){
        this.index = index;
    }

    public CurrentPlayListAdapter() {
        super(R.layout.list_item_current_play);
        // Starts on the song the play log last recorded as playing.
        index = PlayLogUtil.getPlayIndex();
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<MediasEntity> listData = getData();
                // Sends the full list and the tapped position, not just the one song.
                EventBus.getDefault().post(new PlaySongEvent(listData, position));
                index = position;
                // Full refresh because two rows change: the old highlight and the new one.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MediasEntity item) {

        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView iv_play_current = helper.getView(R.id.iv_play_current);
        ImageView iv_delete = helper.getView(R.id.iv_delete);

        String songName = item.getName();
        String singerName = item.getSinger() == null ? "" : item.getSinger().getName();

        if(index == helper.getLayoutPosition() - getHeaderLayoutCount()){
            // A marquee only scrolls when the view is single-line, scrolls horizontally and can
            // take focus, hence the settings that follow.
            tv_name.setMarqueeRepeatLimit(Integer.MAX_VALUE);
            tv_name.setFocusable(true);
            tv_name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tv_name.setSingleLine();
            tv_name.setFocusableInTouchMode(true);
            tv_name.setHorizontallyScrolling(true);
            iv_play_current.setVisibility(View.VISIBLE);

            // Name "Ab" and singer "Cd" give "Ab -Cd": bold covers 0..2 and the suffix spans cover
            // 2..6. A null singer leaves the suffix as " -".
            SpannableString spannableString = new SpannableString(songName + " -"+singerName);
            StyleSpan styleSpannSongName = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(styleSpannSongName, 0,songName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // In the playing row this one color covers the whole text, dash and singer included;
            // only the other branch greys out the suffix.
            tv_name.setTextColor(Color.parseColor("#6DB7FF"));

            VerticalAlignTextSpan verticalAlignTextSpan = new VerticalAlignTextSpan(12);
            spannableString.setSpan(verticalAlignTextSpan, songName.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_name.setText(spannableString);

        }else {

            tv_name.setMarqueeRepeatLimit(Integer.MAX_VALUE);
            // Focus and scrolling are switched off again because a recycled row may have been the
            // playing one.
            tv_name.setFocusable(false);
            tv_name.setEllipsize(TextUtils.TruncateAt.END);
            tv_name.setSingleLine();
            tv_name.setFocusableInTouchMode(false);
            tv_name.setHorizontallyScrolling(false);

            iv_play_current.setVisibility(View.GONE);

            SpannableString spannableString = new SpannableString(songName + " -"+singerName);
            StyleSpan styleSpannSongName = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(styleSpannSongName, 0,songName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpanSuperName = new ForegroundColorSpan(Color.parseColor("#BFBFBF"));

            // The grey covers only the dash and singer, leaving the name in the view's text color.
            spannableString.setSpan(foregroundColorSpanSuperName, songName.length(), spannableString.length(), 0);
            tv_name.setTextColor(Color.parseColor("#171717"));

            VerticalAlignTextSpan verticalAlignTextSpan = new VerticalAlignTextSpan(12);
            spannableString.setSpan(verticalAlignTextSpan, songName.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_name.setText(spannableString);
        }

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than bind time, so earlier removals
                // are taken into account. The adapter list and the saved play list are trimmed at
                // the same index to keep them in step, and the highlight moves up with its song.
                int position = helper.getLayoutPosition() - getHeaderLayoutCount();
                // With index 5, deleting row 2 makes it 4; deleting row 5 itself leaves 5, so the
                // song that slides into that slot becomes highlighted.
                if (position < index) index--;
                removeAt(position);
                PlayLogUtil.removeFormPlayList(position);
            }
        });
    }

}
