/*
 * Binds circle search results into rows with a round header, a name, a follower count and a follow
 * toggle. The toggle's look comes from the item's focus flag. A tap on the toggle is forwarded to
 * the IActionListener and does not change the flag, so the new state shows only after the item is
 * updated and rebound.
 */
package com.music.ji.mvp.ui.adapter;

import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.CircleEntity;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

public class SearchCircleAdapter extends BaseQuickAdapter<CircleEntity, BaseViewHolder> {

    public SearchCircleAdapter() {
        super(R.layout.list_item_search_circle);
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleEntity item) {

        TextView actionView = holder.getView(R.id.tv_action);
        TextView fenNumView = holder.getView(R.id.tv_fen_num);

        ImageView headerView = holder.getView(R.id.iv_header);
        TextView nameView = holder.getView(R.id.tv_name);

        nameView.setText(item.getName());
        ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(item.getHeadPhotoPath())).asCircle().into(headerView);
        // The count is turned into a string before formatting, so the resource receives it as
        // text; for example, 12 becomes "12".
        fenNumView.setText(getContext().getString(R.string.circle_friend_action_num, item.getFocusedCount() + ""));

        // Any non-zero flag counts as followed and shows the selected guanzhu_has text in
        // black_17. A zero flag shows add_action in white.
        if (item.getFocusFlag() != 0) {
            actionView.setSelected(true);
            actionView.setText(getContext().getResources().getString(R.string.guanzhu_has));
            actionView.setTextColor(getContext().getResources().getColor(R.color.black_17));
        } else {
            actionView.setSelected(false);
            String data = getContext().getResources().getString(R.string.add_action);
            // Only the range 0 to 1 gets the 15 dip span, so the first character of add_action is
            // enlarged and the rest keeps the view's own text size.
            SpannableString spannableString = new SpannableString(data);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(15, true);//two params： size ，dip or sp
            /*
            param 1 : new an absolute size span and put the size here
            param 2 : the start subscript
            param 3 : the end subscript
            param 4 : the pattern of the span*/
            spannableString.setSpan(absoluteSizeSpan, 0, 1, 0);
            actionView.setText(spannableString);

            actionView.setTextColor(getContext().getResources().getColor(R.color.white));
        }


        // A new listener is set on every bind so it captures this row's item; otherwise a recycled
        // view would report the item it showed before.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onActionClick(item);
                }
            }
        });


    }

    public interface IActionListener {

        void onActionClick(CircleEntity item);
    }

    /**
     * This stays null until setIActionListener is called, and toggle taps are dropped while it is
     * null.
     */
    IActionListener mListener;

    public void setIActionListener(IActionListener listener) {
        mListener = listener;
    }
}
