/*
 * Shows the user's albums in a list whose data mixes album entities with a String entry, which is
 * drawn as a create-album tile. In edit mode each album row gets a selector. The selected albums
 * live in the log list, which setSelectAll and row clicks change. After each change every row is
 * rebound and the registered listener receives the new selection count. Callers read the selection
 * through getLog.
 */
package com.music.ji.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.util.ImgUrlUtils;
import com.lannovio.lib.imageloader.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MineAlbumAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /**
     * Read only during binding. setEdit does not refresh rows, so the change shows only after the
     * caller triggers a rebind.
     */
    private boolean isEdit = false;
    /**
     * Holds the selected albums. Membership uses contains and remove, so it depends on the album
     * entity's equals.
     */
    List<CDMediaItemEntity> log = new ArrayList<>();
    IUpdateEditListener mListener;

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * Selecting all casts every data entry to an album entity and copies it into the log; clearing
     * empties the log. Both paths rebind all rows and then report the count, so twelve albums give
     * updateEdit(12) and clearing gives updateEdit(0).
     */
    public void setSelectAll(boolean isSelectAll) {
        if (isSelectAll) {
            log.clear();
            for (Object object : getData()) {
                log.add((CDMediaItemEntity) object);
            }
            notifyDataSetChanged();
        } else {
            log.clear();
            notifyDataSetChanged();
        }
        if (mListener != null) {
            mListener.updateEdit(log.size());
        }
    }

    public List<CDMediaItemEntity> getLog() {
        return log;
    }

    public MineAlbumAdapter() {
        super(R.layout.list_item_mine_album);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object rawObject) {
        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_sheet_size = helper.getView(R.id.tv_sheet_size);
        TextView tv_sheet_title = helper.getView(R.id.tv_sheet_title);
        // A String entry is the create-album tile. The size text is hidden for it and made visible
        // again for albums because rows are recycled.
        if (rawObject instanceof String) {
            iv_img.setImageResource(R.drawable.create_album);
            tv_sheet_title.setText(R.string.create_album);
            tv_sheet_size.setVisibility(View.GONE);
        } else {
            CDMediaItemEntity item = (CDMediaItemEntity) rawObject;
            String imgUrl = item.getImagePath();
            // An empty main image path falls back to the first of the image paths. With neither,
            // the empty value is still passed to the loader.
            if (TextUtils.isEmpty(imgUrl) && item.getImagePaths() != null && item.getImagePaths().size() > 0) {
                imgUrl = item.getImagePaths().get(0);
            }
            ImageLoader.with(getContext()).load(ImgUrlUtils.getImgFill300_300(imgUrl)).into(iv_img);
            tv_sheet_title.setText(item.getName());
            tv_sheet_size.setVisibility(View.VISIBLE);
            // A null media list counts as zero tracks.
            tv_sheet_size.setText(getContext().getResources().getString(R.string.singer_cd_content, "", item.getMedias() == null ? 0 : item.getMedias().size()));

            if (isEdit) {
                LinearLayout ll_select_wrapper = helper.getView(R.id.ll_select_wrapper);
                ImageView iv_selector = helper.getView(R.id.iv_selector);
                // The checkmark is set from the log on every bind, so a toggle becomes visible
                // only through the full rebind in the click handler.
                if (log.contains(item)) {
                    iv_selector.setImageResource(R.drawable.check_order_points_selected);
                } else {
                    iv_selector.setImageResource(R.drawable.shape_check_normal);
                }

                ll_select_wrapper.setVisibility(View.VISIBLE);
                ll_select_wrapper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A click toggles this album in the log, rebinds all rows, then reports
                        // the new selection count to the listener if one is set.
                        if (log.contains(item)) {
                            log.remove(item);
                        } else {
                            log.add(item);
                        }
                        notifyDataSetChanged();
                        if (mListener != null) {
                            mListener.updateEdit(log.size());
                        }
                    }
                });
            }
        }
    }

    public void setIUpdateEditListener(IUpdateEditListener iUpdateEditListener) {
        mListener = iUpdateEditListener;
    }

    public interface IUpdateEditListener {
        void updateEdit(int selectCount);
    }
}
