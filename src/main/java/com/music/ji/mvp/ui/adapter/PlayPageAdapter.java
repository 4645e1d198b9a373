package com.music.ji.mvp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pages of the player screen (cover with lyric line, full lyrics), in list order.
 */
public class PlayPageAdapter extends AppFragmentPageAdapter {

    public PlayPageAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
