/*
 * Binds arbitrary objects to the apply row layout; binding sets nothing, so every row shows the
 * inflated layout unchanged.
 */
package com.music.ji.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;

public class MineApplyAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public MineApplyAdapter() {
        super(R.layout.list_item_mine_apply);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
    }
}
