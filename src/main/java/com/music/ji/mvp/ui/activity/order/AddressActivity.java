/*
 * Form for adding or editing a delivery address, chosen by whether the Intent carries an "address"
 * Parcelable. initWidget fills the form, the area label and the cached province, city and district
 * names and ids from that entity. The area picker callback updates cityId and districtId.
 * onBtnClick validates the form and sends a create or update map to the presenter.
 * handleCreateAddress returns result code 1006 and closes.
 */
package com.music.ji.mvp.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.ji.R;
import com.music.ji.di.component.DaggerAddressComponent;
import com.music.ji.di.module.AddressModule;
import com.music.ji.mvp.contract.AddressContract;
import com.music.ji.mvp.model.entity.AddressEntity;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.CityEntity;
import com.music.ji.mvp.model.entity.DistrictEntity;
import com.music.ji.mvp.model.entity.ProvinceEntity;
import com.music.ji.mvp.presenter.AddressPresenter;
import com.music.ji.mvp.ui.activity.base.BaseTitleActivity;
import com.music.ji.mvp.ui.view.SwitchButton;
import com.music.ji.mvp.ui.view.wheel.AddressPickTask;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.utils.HToast;

import java.util.HashMap;
import java.util.Map;

public class AddressActivity extends BaseTitleActivity<AddressPresenter> implements AddressContract.View {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.et_phone_num)
    EditText et_phone_num;
    @BindView(R.id.et_detail)
    EditText et_detail;
    @BindView(R.id.sw_default)
    SwitchButton sw_default;
    @BindView(R.id.tv_create)
    TextView tv_create;

    /**
     * Address being edited, or null when adding; it selects the title text and the create or
     * update call.
     */
    AddressEntity address;


    /**
     * -1 means no area chosen; submission is refused until the picker or the edited address sets a
     * real city id.
     */
    private int cityId = -1;
    /**
     * 0 means no district; only a positive value is sent as districtId.
     */
    private int districtId;

    /**
     * Area names passed to AddressPickTask.execute; in edit mode they come from the address.
     */
    private String provinceName = "";
    private String cityName = "";
    private String districName = "";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAddressComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .addressModule(new AddressModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if(getIntent() != null){
            address = getIntent().getParcelableExtra("address");
        }
        // Edit mode copies both the names for the area label and the ids that go into the request,
        // so an unchanged area passes validation.
        if(address != null){
            provinceName = address.getProvince();
            cityName = address.getCity();
            districName = address.getDistrict();

            et_name.setText(address.getRealName());
            et_name.setSelection(address.getRealName().length());
            tv_area.setText(provinceName + " " + cityName + " " + districName);
            et_phone_num.setText(address.getPhone());
            et_detail.setText(address.getDetail());
            sw_default.setChecked(address.getDefaultFlag() == 1);
            districtId = address.getDistrictId();
            cityId = address.getCityId();

            mTitleBar.setTitle(R.string.edit_address);
            tv_create.setText(R.string.edit_address);
        }else{
            mTitleBar.setTitle(R.string.add_address);
            tv_create.setText(R.string.add_address);
        }
    }

    @OnClick({R.id.rl_area, R.id.tv_create})
    public void onBtnClick(View v){
        // Tapping the area row opens the picker; tv_create runs validation and submission.
        if(v.getId() == R.id.rl_area){
            showAreaChoose();
        }else if(v.getId() == R.id.tv_create){
            // Checks run in the order name, phone, area, detail; the first failure shows its toast
            // and returns before any request is built.
            if(TextUtils.isEmpty(et_name.getText())){
                HToast.showShort(R.string.input_consignee_name);
                return;
            }
            if(TextUtils.isEmpty(et_phone_num.getText())){
                HToast.showShort(R.string.input_phone_num);
                return;
            }
            if(cityId < 0){
                HToast.showShort(R.string.choose_area_tips);
                return;
            }
            if(TextUtils.isEmpty(et_detail.getText())){
                HToast.showShort(R.string.detailed_address_tips);
                return;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("detail", et_detail.getText());
            map.put("defaultFlag", sw_default.isChecked() ? 1 : 0);
            map.put("phone", et_phone_num.getText());
            map.put("realName", et_name.getText());
            // A district id of 0 leaves the key out, so the request carries only cityId, as it
            // does after a city-only pick.
            if(districtId > 0){
                map.put("districtId", districtId);
            }
            map.put("cityId", cityId);

            // The update path adds postAddressId from the edited entity to the same map.
            if(address == null){
                mPresenter.createAddress(map);
            }else{
                map.put("postAddressId", address.getId());
                mPresenter.updateAddress(map);
            }
        }
    }

    /**
     * Starts an AddressPickTask with province and county levels shown; the callback fills the area
     * label and the ids.
     */
    private void showAreaChoose(){
        AddressPickTask task = new AddressPickTask(this);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressPicked(ProvinceEntity province, CityEntity city, DistrictEntity county) {
                // A null county means only a province and a city were picked; for example, a city
                // with id 12 gives cityId 12 and districtId 0.
                if(county == null){
                    HToast.showShort(province.getName() + city.getName());
                    // The label change is posted with runOnUiThread, so it runs on the main thread
                    // whichever thread delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_area.setText(province.getName() + " " + city.getName());
                        }
                    });
                    cityId = city.getId();
                    // no district picked, drop any earlier one
                    districtId = 0;
                }else{
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_area.setText(province.getName() + " " + city.getName() + " " + county.getName());
                        }
                    });
                    cityId = city.getId();
                    districtId = county.getId();
                }

            }

            @Override
            public void onAddressInitFailed() {

            }
        });
        // Passes the cached names, which in edit mode are those of the address being edited.
        task.execute(provinceName, cityName, districName);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_address;//内容布局
    }

    @Override
    public void handleCreateAddress(BaseResult result) {
        // ChooseAddressActivity reloads its list when this returns, because the result Intent is
        // non-null.
        setResult(1006, new Intent());
        finish();
    }
}
