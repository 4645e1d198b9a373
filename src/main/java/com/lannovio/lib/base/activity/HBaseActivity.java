package com.lannovio.lib.base.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lannovio.demo.R;
import com.lannovio.lib.base.HBaseApplication;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.mvp.IPresenter;
import com.lannovio.lib.utils.HToast;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.simple.eventbus.EventBus;

/**
 * Activity base: sets the content view, binds the views, injects the presenter, registers on
 * the EventBus, then calls initWidget and initData.
 */
public abstract class HBaseActivity<P extends IPresenter> extends AppCompatActivity {
    @Inject
    protected P mPresenter;

    private Unbinder mUnbinder;
    private boolean mBackEnable = true;

    /**
     * The screen's layout; 0 sets none.
     */
    protected int getContentView() {
        return 0;
    }

    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getContentView();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        mUnbinder = ButterKnife.bind(this);
        setupActivityComponent(HBaseApplication.getInstance().getAppComponent());
        EventBus.getDefault().register(this);
        initWidget(savedInstanceState);
        initData(savedInstanceState);
    }

    protected void initWidget(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    /**
     * With false, the back key does nothing on this screen.
     */
    protected void setBackEnable(boolean enable) {
        mBackEnable = enable;
    }

    /**
     * Shows the fragment over the screen's fragment container (R.id.fragment_container, else the
     * container of the screen's first fragment); back brings the earlier one back.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        int containerId = containerId();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment shown : manager.getFragments()) {
            if (shown.getId() == containerId && !shown.isHidden()) {
                transaction.hide(shown);
            }
        }
        transaction.add(containerId, fragment).addToBackStack(null).commit();
    }

    private int containerId() {
        if (findViewById(R.id.fragment_container) != null) {
            return R.id.fragment_container;
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getId() != 0) {
                return fragment.getId();
            }
        }
        return android.R.id.content;
    }

    /**
     * Back closes the fragment pushed last by replaceFragment (through its own onBackPressed)
     * before it leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (!mBackEnable) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            Fragment top = manager.findFragmentById(containerId());
            if (!(top instanceof HBaseFragment) || !((HBaseFragment<?>) top).onBackPressed()) {
                manager.popBackStack();
            }
            return;
        }
        super.onBackPressed();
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
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
