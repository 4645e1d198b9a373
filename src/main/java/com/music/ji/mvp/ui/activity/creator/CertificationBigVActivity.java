/*
 * Runs a three-step certification flow for a role code read from the launching intent. It swaps
 * one fragment at a time into a single container and highlights the step indicators as it
 * advances. initWidget shows the base-info fragment. The public nextStep2 and nextStep3 methods
 * each take a step's form fields and merge them into one shared map. nextStep3 then hands that
 * merged map to the presenter and shows the final fragment, and the back button finishes the
 * activity.
 */
package com.music.ji.mvp.ui.activity.creator;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.ji.R;
import com.music.ji.di.component.DaggerVerificationComponent;
import com.music.ji.di.module.VerificationModule;
import com.music.ji.mvp.contract.VerificationContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.presenter.VerificationPresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.mvp.ui.fragment.certification.BigVBaseInfoFragment;
import com.music.ji.mvp.ui.fragment.certification.BigVBaseStep2Fragment;
import com.music.ji.mvp.ui.fragment.certification.BigVBaseStep3Fragment;
import com.lannovio.lib.di.component.AppComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CertificationBigVActivity extends BaseActivity<VerificationPresenter> implements VerificationContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_step2)
    TextView tv_step2;
    @BindView(R.id.tv_step2_msg)
    TextView tv_step2_msg;
    @BindView(R.id.tv_step3_msg)
    TextView tv_step3_msg;
    @BindView(R.id.tv_step3)
    TextView tv_step3;

    /**
     * Only the value 0 is tested, in initWidget, to decide whether to place the base-info
     * fragment; nothing in this class assigns it.
     */
    int step_index = 0;
    /**
     * Role code passed as the "role" argument to the first two step fragments; initWidget
     * overwrites it from the intent extra.
     */
    public int role = 1;

    /**
     * Accumulates fields across nextStep2 and nextStep3, and a later key replaces an earlier one
     * of the same name. For example, {name:A} followed by {name:B, id:7} leaves {name:B, id:7},
     * and that whole map is what gets submitted.
     */
    private Map<String, Object> totalParams = new HashMap<>();

    private List<String> profiles = new ArrayList<>();



    @Override
    protected int getContentView() {
        return R.layout.activity_certification_big_v;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerVerificationComponent.builder().appComponent(appComponent).verificationModule(new VerificationModule(this)).build().inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        if (getIntent() != null) {
            // A missing extra yields 0, which matches neither branch below, so the title keeps
            // whatever text the layout gives it.
            role = getIntent().getIntExtra("role", 0);
        }

        // 1: big V, 3: star
        if (role == 1) {
            tv_title.setText(R.string.big_v_check);
        } else if (role == 3) {
            tv_title.setText(R.string.star_check);
        }

        if (step_index == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("role", role);
            BigVBaseInfoFragment fragment = new BigVBaseInfoFragment();
            fragment.setArguments(bundle);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The first two animations play on this replace; the last two apply only when a
            // transaction is popped from the back stack.
            transaction.setCustomAnimations(R.anim.fragment_in, R.anim.fragment_out, R.anim.slide_in_right, R.anim.slide_out_right);

            // replace removes whatever fragment currently sits in the container, so each step
            // fully takes the place of the previous one.
            transaction.replace(R.id.info_fragment, fragment);
            transaction.commit();
        }
    }

    public void nextStep2(Map<String, Object> params) {

        for (String key : params.keySet()) {
            totalParams.put(key, params.get(key));
        }

        // Marks step 2 as reached in the progress header in the same call that shows its fragment.
        tv_step2.setBackgroundResource(R.drawable.shape_certification_select_bg);
        tv_step2_msg.setTextColor(Color.parseColor("#6DB7FF"));

        Bundle bundle = new Bundle();
        bundle.putInt("role", role);
        BigVBaseStep2Fragment fragment = new BigVBaseStep2Fragment();
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_in, R.anim.fragment_out, R.anim.slide_in_right, R.anim.slide_out_right);
        transaction.replace(R.id.info_fragment, fragment);
        transaction.commit();
    }

    public void nextStep3(Map<String, Object> params) {
        for (String key : params.keySet()) {
            totalParams.put(key, params.get(key));
        }
        // Submits the map merged from both steps; the step-3 screen below is shown right after
        // this call returns, independent of handleVerification.
        mPresenter.submitUserVerification(totalParams);
        tv_step3.setBackgroundResource(R.drawable.shape_certification_select_bg);
        tv_step3_msg.setTextColor(Color.parseColor("#6DB7FF"));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_in, R.anim.fragment_out, R.anim.slide_in_right, R.anim.slide_out_right);
        // Unlike the first two steps, this fragment is given no role argument.
        BigVBaseStep3Fragment fragment = new BigVBaseStep3Fragment();
        transaction.replace(R.id.info_fragment, fragment);
        transaction.commit();
    }


    @OnClick({R.id.iv_back})
    public void onBtnClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void handleVerification(BaseResult userEntity) {

    }

}
