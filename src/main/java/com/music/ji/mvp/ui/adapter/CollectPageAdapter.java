package com.music.ji.mvp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pages of the collection screen (songs, videos), in list order.
 */
public class CollectPageAdapter extends AppFragmentPageAdapter {

    public CollectPageAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
