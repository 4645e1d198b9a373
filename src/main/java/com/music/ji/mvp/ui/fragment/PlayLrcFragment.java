/*
 * Lyric page that adds lyric sharing to BaseLrcFragment. createLrcShareImg takes the lyric lines
 * from lrc_view and shows a ShareLrcDialog. When the dialog reports an image path,
 * ShareLrcActivity opens with the current song and that path. No dependency component is set up
 * here.
 */
package com.music.ji.mvp.ui.fragment;

import android.os.Bundle;

import com.music.ji.R;
import com.music.ji.mvp.ui.activity.ShareLrcActivity;
import com.music.ji.mvp.ui.view.dialog.ShareLrcDialog;
import com.music.ji.mvp.ui.view.lrc.LrcEntry;
import com.lannovio.lib.di.component.AppComponent;

import java.util.List;

public class PlayLrcFragment extends BaseLrcFragment {

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

    }

    @Override
    protected void createLrcShareImg() {
        List<LrcEntry> list = lrc_view.getLrcItemList();
        // With no lyric lines, null or empty, nothing is shown and the share request is dropped.
        if (list != null && list.size() > 0) {
            ShareLrcDialog dialog = new ShareLrcDialog(getContext(), mediasEntity, list);
            dialog.setILrcShareListener(new ShareLrcDialog.ILrcShareListener() {
                @Override
                public void shareLrc(String lrcPath) {
                    ShareLrcActivity.startActivity(getContext(),mediasEntity,lrcPath);
                }
            });
            dialog.show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_play_lrc;
    }

    /**
     * Left empty, so no component injects anything into this fragment.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }
}
