package com.music.ji.mvp.ui.adapter;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.music.ji.mvp.model.entity.StyleEntity;

import java.util.List;

/**
 * Builds one page per StyleEntity from the given fragment class. Each page gets the arguments
 * "style" (its StyleEntity), "index" (its position, or the value given to setIndex) and, after
 * setIndex, "currentStyleId". Only the page on screen is resumed.
 */
public class AppFragmentAutoPageAdapter extends FragmentPagerAdapter {

    private final List<StyleEntity> styles;
    private final Class<? extends Fragment> fragmentClass;
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    private Fragment curFragment;
    private int index = -1;
    private int currentStyleId;

    public AppFragmentAutoPageAdapter(FragmentManager fm, List<StyleEntity> styles,
                                      Class<? extends Fragment> fragmentClass) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.styles = styles;
        this.fragmentClass = fragmentClass;
    }

    /**
     * Every page built afterwards gets "index" = index and "currentStyleId" = currentStyleId, so
     * the page whose style id matches can start at that index.
     */
    public void setIndex(int index, int currentStyleId) {
        this.index = index;
        this.currentStyleId = currentStyleId;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            try {
                fragment = fragmentClass.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Cannot create " + fragmentClass.getName(), e);
            }
            Bundle args = new Bundle();
            args.putParcelable("style", styles.get(position));
            if (index >= 0) {
                args.putInt("index", index);
                args.putInt("currentStyleId", currentStyleId);
            } else {
                args.putInt("index", position);
            }
            fragment.setArguments(args);
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A page restored by the FragmentManager replaces the cached one.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return styles == null ? 0 : styles.size();
    }

    @Override
    public long getItemId(int position) {
        // Pages of different fragment classes on the same pager keep separate tags.
        return ((long) fragmentClass.getName().hashCode() << 32) | position;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        curFragment = (Fragment) object;
    }

    /** The page on screen; before the pager has shown one, the first page. */
    public Fragment getCurFragment() {
        if (curFragment == null && getCount() > 0) {
            return getItem(0);
        }
        return curFragment;
    }
}
