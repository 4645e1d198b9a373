/*
 * Shows the about screen by returning its layout resource; it injects nothing and ignores any data
 * pushed to it.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.R;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

public class AboutFragment extends HBaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }
}
