/*
 * Ties a list of strings to the singer trends row layout; binding sets no view content, so every
 * row shows the layout as inflated.
 */
package com.music.ji.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;

public class JiQuanListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public JiQuanListAdapter() {
        super(R.layout.list_item_singer_trends);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
