/*
 * Lists the user's addresses so that one can be picked and returned to the caller. initWidget sets
 * up a RecyclerView with ChooseAdapter and asks the presenter for the list, which arrives in
 * handleAddressList. Rows let the user pick an address, open AddressActivity to edit it, or mark
 * it as the default through updateAddress. After an edit, an add or a default change, the list is
 * fetched again from the presenter.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.di.component.DaggerAddressListComponent;
import com.music.ji.di.module.AddressListModule;
import com.music.ji.mvp.contract.AddressListContract;
import com.music.ji.mvp.model.entity.AddressEntity;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.presenter.AddressListPresenter;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.lannovio.lib.di.component.AppComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseAddressActivity extends BaseActivity<AddressListPresenter> implements AddressListContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Adapter for the list rows; it also issues the row-level edit and set-default actions.
     */
    ChooseAdapter mAdapter;
    /**
     * Address passed in by the caller; it is handed on to AddressActivity when the right-hand
     * title button is tapped.
     */
    AddressEntity addressEntity;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAddressListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .addressListModule(new AddressListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        tv_title.setText(R.string.choose_address);
        // getIntent() is not null-checked here, unlike in the other screens; a missing extra just
        // leaves addressEntity null.
        addressEntity = getIntent().getParcelableExtra("address");
        mAdapter = new ChooseAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(mAdapter);

        // The first load starts here; handleAddressList fills the adapter later.
        mPresenter.getAddressList();
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onBtnClick(View v){
        if(v.getId() == R.id.iv_back){
            onBackPressed();
        }else if(v.getId() == R.id.tv_right){
            // Opens AddressActivity, in edit mode for addressEntity if the caller gave one,
            // otherwise in add mode.
            Intent intent = new Intent(this, AddressActivity.class);
            if(addressEntity != null){
                intent.putExtra("address", addressEntity);
            }
            // Request code 1005 is shared with the row edit button, so onActivityResult handles
            // both the same way.
            startActivityForResult(intent, 1005);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AddressActivity finishes with a non-null Intent only after a successful save, so backing
        // out without saving gives null data and no reload.
        if(requestCode == 1005 && data != null){
            mPresenter.getAddressList();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_choose_address;
    }

    @Override
    public void handleAddressList(List<AddressEntity> list) {
        // Replaces the adapter's whole list with the fetched addresses.
        mAdapter.setList(list);
    }

    @Override
    public void handleCreateAddress(BaseResult result) {
        // Called after create or update, including the set-default tap, so the check marks are
        // refreshed from the server.
        mPresenter.getAddressList();
    }


    /**
     * Inner class, so row handlers can call the activity's setResult, finish,
     * startActivityForResult and mPresenter directly.
     */
    private class ChooseAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {

        public ChooseAdapter() {
            super(R.layout.list_item_choose_address);
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Tapping a row returns that address to the caller with result code 1005 and
                    // closes this screen.
                    AddressEntity bean = getItem(position);
                    Intent intent = new Intent();
                    intent.putExtra("address", bean);
                    setResult(1005, intent);
                    finish();
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressEntity item) {
            View llEdit = helper.getView(R.id.ll_edit);
            TextView tvAddress = helper.getView(R.id.tv_address);
            ImageView ivCheck = helper.getView(R.id.iv_check);
            // The check icon only shows defaultFlag == 1; tapping ll_default is what changes it.
            if(item.getDefaultFlag() == 1){
                ivCheck.setImageResource(R.drawable.check_order_points_selected);
            }else{
                ivCheck.setImageResource(R.drawable.shape_check_normal);
            }

            // The listener captures this row's item; convert runs again for each rebinding, so the
            // listener always matches the current row.
            llEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), AddressActivity.class);
                    intent.putExtra("address", item);
                    startActivityForResult(intent, 1005);
                }
            });

            helper.getView(R.id.ll_default).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("detail", item.getDetail());
                    // Sends the item's own fields back with defaultFlag forced to 1, using the
                    // same keys as AddressActivity's update request.
                    map.put("defaultFlag", 1);
                    map.put("phone", item.getPhone());
                    map.put("realName", item.getRealName());
                    // As in AddressActivity, a district id of 0 or less is left out.
                    if(item.getDistrictId() > 0){
                        map.put("districtId", item.getDistrictId());
                    }
                    map.put("cityId", item.getCityId());
                    map.put("postAddressId", item.getId());
                    mPresenter.updateAddress(map);
                }
            });
            helper.setText(R.id.tv_name, item.getRealName());
            helper.setText(R.id.tv_phone, item.getPhone());
            // The parts are joined with no separator, unlike the space-separated area label in
            // AddressActivity.
            helper.setText(R.id.tv_address, item.getProvince() + item.getCity() + item.getDistrict() + item.getDetail());
        }
    }

}
