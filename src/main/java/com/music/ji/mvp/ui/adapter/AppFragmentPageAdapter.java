package com.music.ji.mvp.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments, in list order. Only the page on screen is resumed.
 */
public class AppFragmentPageAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;
    private Fragment curFragment;

    public AppFragmentPageAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        curFragment = (Fragment) object;
    }

    /** The page on screen; before the pager has shown one, the first page. */
    public Fragment getCurFragment() {
        if (curFragment == null && !fragments.isEmpty()) {
            return fragments.get(0);
        }
        return curFragment;
    }
}
