package com.lannovio.lib.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lannovio.lib.base.HBaseApplication;
import com.lannovio.lib.base.activity.HBaseActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.mvp.IPresenter;
import com.lannovio.lib.utils.HToast;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.simple.eventbus.EventBus;

/**
 * Fragment base: inflates getLayoutId, binds the views, injects the presenter, registers on the
 * EventBus while it has its views, then calls initWidget.
 */
public abstract class HBaseFragment<P extends IPresenter> extends Fragment {
    @Inject
    protected P mPresenter;
    protected Context mContext;
    /**
     * Set by screens whose own back button leaves them through onBackPressed.
     */
    protected boolean isBackPress;

    private View mRootView;
    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        mContext = getActivity();
        setupFragmentComponent(HBaseApplication.getInstance().getAppComponent());
        EventBus.getDefault().register(this);
        initWidget(savedInstanceState);
        return mRootView;
    }

    protected void initWidget(Bundle savedInstanceState) {
    }

    /**
     * Data handed to the fragment by its host.
     */
    public void setData(@Nullable Object data) {
    }

    public <T extends View> T findViewById(int id) {
        return mRootView.findViewById(id);
    }

    /**
     * Shows the fragment in the host screen's fragment container; back returns here.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentActivity activity = getActivity();
        if (activity instanceof HBaseActivity) {
            ((HBaseActivity<?>) activity).replaceFragment(fragment);
        }
    }

    /**
     * Leaves this fragment when it was pushed by replaceFragment; false when there is nothing to
     * go back to.
     */
    public boolean onBackPressed() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            if (manager.getBackStackEntryCount() > 0) {
                manager.popBackStack();
                return true;
            }
        }
        return false;
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    public void showMessage(String message) {
        HToast.showShort(message);
    }

    public void showNoData(String code) {
    }

    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    public void killMyself() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
