/*
 * Screen where the user types a name and sends it through the presenter's createPending. The
 * presenter replies through handlePending, which shows the server message and closes the screen.
 * setupActivityComponent wires the presenter with Dagger, and ButterKnife binds the name field and
 * the click handler.
 */
package com.music.ji.mvp.ui.activity.jiquan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.ji.R;
import com.music.ji.di.component.DaggerApplyCircleComponent;
import com.music.ji.di.module.ApplyCircleModule;
import com.music.ji.mvp.contract.ApplyCircleContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.presenter.ApplyCirclePresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.utils.HToast;

public class ApplyCircleActivity extends BaseActivity<ApplyCirclePresenter> implements ApplyCircleContract.View {

    @BindView(R.id.et_name)
    EditText et_name;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the module's view, then injects mPresenter,
        // which onBtnClick uses.
        DaggerApplyCircleComponent.builder()
                .appComponent(appComponent)
                .applyCircleModule(new ApplyCircleModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }

    @OnClick({R.id.tv_submit})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.tv_submit) {
            // TextUtils.isEmpty treats both null and zero-length text as empty, so a blank name
            // shows a toast and sends no request.
            if (TextUtils.isEmpty(et_name.getText())) {
                HToast.showShort("");
                return;
            }
            mPresenter.createPending(et_name.getText().toString());
        }
    }

    @Override
    public void handlePending(BaseResult result) {
        HToast.showShort(result.getMessage());
        // Closes the screen after any reply, whatever its message says.
        finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_apply_circle;
    }
}
