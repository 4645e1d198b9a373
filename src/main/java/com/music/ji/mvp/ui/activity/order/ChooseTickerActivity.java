/*
 * Lists the user's saved persons and lets one be picked; tapping a row returns that person to the
 * calling screen and closes this one. The presenter, injected in setupActivityComponent, loads the
 * list, and handlePersonList fills the adapter with it. Adding a person with the title-bar button
 * and editing one from a row both open AddPersonActivity under request code 1001, and the list is
 * reloaded when that screen returns. Marking a row as the default sends every field of that person
 * back through the presenter's updatePerson.
 */
package com.music.ji.mvp.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.di.component.DaggerPersonListComponent;
import com.music.ji.di.module.PersonListModule;
import com.music.ji.mvp.contract.PersonListContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.PersonEntity;
import com.music.ji.mvp.presenter.PersonListPresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.lannovio.lib.di.component.AppComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 选票人
 * </p>
 */
public class ChooseTickerActivity extends BaseActivity<PersonListPresenter> implements PersonListContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    ChooseAdapter mAdapter;

    PersonEntity currentPerson;

    /**
     * Builds the Dagger component with a module that is given this activity as the view, then
     * injects the presenter that initWidget and the click handlers call through mPresenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPersonListComponent
                .builder()
                .appComponent(appComponent)
                .personListModule(new PersonListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        tv_title.setText(R.string.choose_ticker);
        getIntent().getParcelableExtra("currentPerson");

        // Only starts the request; the persons arrive later through handlePersonList, which hands
        // them to mAdapter.
        mPresenter.getPersonList();

        mAdapter = new ChooseAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(mAdapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onBtnClick(View v) {
        // No extra is put on this Intent, unlike the row edit action, which passes the person
        // under "person". Both use request code 1001, so onActivityResult reloads the list after
        // either one.
        if (v.getId() == R.id.tv_right) {
            startActivityForResult(new Intent(this, AddPersonActivity.class), 1001);
        } else if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void handlePersonList(List<PersonEntity> list) {
        mAdapter.setList(list);
    }

    @Override
    public void handleCreatePerson(BaseResult result) {
        mPresenter.getPersonList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so the list is reloaded even when AddPersonActivity
        // returns without a change, for example on cancel.
        if (requestCode == 1001) {
            mPresenter.getPersonList();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_choose_ticker;
    }

    private class ChooseAdapter extends BaseQuickAdapter<PersonEntity, BaseViewHolder> {

        /**
         * A tap anywhere on a row ends the selection: the tapped person goes back under "person"
         * and this activity finishes.
         */
        public ChooseAdapter() {
            super(R.layout.list_item_choose_ticker);
            this.setOnItemClickListener((adapter, view, position) -> {
                Intent it = new Intent();
                it.putExtra("person", getItem(position));
                // The custom result code 1003 is used instead of RESULT_OK, so the caller has to
                // match on 1003 to read the chosen person.
                setResult(1003, it);
                finish();
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, PersonEntity item) {
            View llEdit = helper.getView(R.id.ll_edit);
            ImageView ivCheck = helper.getView(R.id.iv_check);
            View llDefault = helper.getView(R.id.ll_default);

            // Only a defaultFlag of exactly 1 shows the selected check; any other value, such as
            // 0, shows the normal shape.
            if (item.getDefaultFlag() == 1)
                ivCheck.setImageResource(R.drawable.check_order_points_selected);
            else ivCheck.setImageResource(R.drawable.shape_check_normal);

            llEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // startActivityForResult here belongs to the enclosing activity, so the result
                    // comes back to its onActivityResult under code 1001.
                    Intent it = new Intent(getContext(), AddPersonActivity.class);
                    it.putExtra("person", item);
                    startActivityForResult(it, 1001);
                }
            });

            llDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The update carries the person's current details together with defaultFlag 1
                    // and the id as postPersonId. In this way the row is marked as the default
                    // without its other fields changing.
                    Map<String, Object> params = new HashMap<>();
                    params.put("cardNo", item.getCardNo());
                    params.put("defaultFlag", 1);
                    params.put("phone", item.getPhone());
                    params.put("realName", item.getRealName());
                    params.put("sex", item.getSex());
                    params.put("postPersonId", item.getId());

                    mPresenter.updatePerson(params);
                }
            });

            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvPhone = helper.getView(R.id.tv_phone);
            TextView tvPaper = helper.getView(R.id.tv_paper);

            tvName.setText(item.getRealName());
            tvPhone.setText(item.getPhone());
            tvPaper.setText(item.getCardNo());
        }
    }
}
