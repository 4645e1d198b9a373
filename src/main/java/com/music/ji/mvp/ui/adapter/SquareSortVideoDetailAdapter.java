/*
 * Binds each string item to a row of the sort-video layout, and the only thing it fills in is a
 * 1-based rank number taken from the row's position.
 */
package com.music.ji.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;

public class SquareSortVideoDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SquareSortVideoDetailAdapter() {
        super(R.layout.list_item_square_sort_video_detail);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String video) {
        TextView tv_sort_num = helper.getView(R.id.tv_sort_num);
        // Subtracting the header count keeps numbering tied to data rows, so with no header the
        // first row shows 1 and with two headers it still shows 1.
        int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
        tv_sort_num.setText((pos + 1) + "");
    }

}
