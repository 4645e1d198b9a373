/*
 * Third certification step: a fragment that only supplies the fragment_big_step3 layout, with no
 * bound views, no data handling and no injection.
 */
package com.music.ji.mvp.ui.fragment.certification;

import com.music.ji.R;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

public class BigVBaseStep3Fragment extends HBaseFragment {

    public BigVBaseStep3Fragment() {
        // Required empty public constructor
    }


    @Override
    public void setData(Object data) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_big_step3;
    }
}
