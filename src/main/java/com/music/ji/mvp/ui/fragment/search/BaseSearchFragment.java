/*
 * Abstract base for the search-result fragments. It gives empty defaults for component setup,
 * layout id and data, and each subclass must implement searchKeyWord to run a search for a key.
 */
package com.music.ji.mvp.ui.fragment.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.mvp.IPresenter;

public abstract class BaseSearchFragment<P extends IPresenter>  extends HBaseFragment<P> {
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Package-private, so only classes in this package can start a search; SearchAllFragment
     * clears its sections first, and SearchCDFragment resets paging first.
     */
    abstract void searchKeyWord(String key);

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
