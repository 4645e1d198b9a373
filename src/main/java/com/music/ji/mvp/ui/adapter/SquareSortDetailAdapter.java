/*
 * Binds each string item to a row of the singer-song layout, and the only thing it fills in is a
 * 1-based rank number taken from the row's position.
 */
package com.music.ji.mvp.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;

public class SquareSortDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SquareSortDetailAdapter() {
        super(R.layout.list_item_singer_song);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String song) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_num = helper.getView(R.id.tv_num);
        // Header rows are subtracted so that data rows count from 0; with one header, the row at
        // layout position 1 shows rank 1.
        int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
        tv_num.setText((pos + 1) + "");
    }

}
