/*
 * Lets the user create a new person record or edit an existing one, depending on whether the
 * launching Intent carries a "person" Parcelable. initWidget fills the form and the title from
 * that entity and seeds the shared sex field, and the gender picker overwrites sex when the user
 * picks. onBtnClick validates the form in a fixed order and builds a parameter map for the
 * presenter's create or update call. When the presenter calls back handleCreatePerson, the screen
 * returns result code 1002 and closes.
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
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerAddPersonComponent;
import com.music.ji.di.module.AddPersonModule;
import com.music.ji.mvp.contract.AddPersonContract;
import com.music.ji.mvp.model.entity.BaseResult;
import com.music.ji.mvp.model.entity.PersonEntity;
import com.music.ji.mvp.presenter.AddPersonPresenter;
import com.music.ji.mvp.ui.activity.base.BaseTitleActivity;
import com.music.ji.mvp.ui.view.SwitchButton;
import com.music.ji.mvp.ui.view.wheel.OptionPicker;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.utils.HToast;

import java.util.HashMap;
import java.util.Map;

public class AddPersonActivity extends BaseTitleActivity<AddPersonPresenter> implements AddPersonContract.View {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.et_phone_num)
    EditText et_phone_num;
    @BindView(R.id.et_card_num)
    EditText et_card_num;
    @BindView(R.id.sw_default)
    SwitchButton sw_default;
    @BindView(R.id.tv_create)
    TextView tv_create;

    /**
     * Entity being edited, or null in add mode; whether it is null decides both the title text and
     * whether submit creates or updates.
     */
    PersonEntity personEntity;

    /**
     * Gender code sent as "sex"; -1 means nothing chosen yet and blocks submission until the
     * picker or the edited entity sets it.
     */
    int sex = -1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAddPersonComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .addPersonModule(new AddPersonModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The extra is read only when an Intent exists; without a "person" extra, personEntity
        // stays null and the screen runs in add mode.
        if(getIntent() != null){
            personEntity = getIntent().getParcelableExtra("person");
        }
        if(personEntity != null){
            et_name.setText(personEntity.getRealName());
            // Puts the cursor after the prefilled name instead of at position 0.
            et_name.setSelection(personEntity.getRealName().length());
            tv_gender.setText(Constant.getGender(personEntity.getSex()));
            et_phone_num.setText(personEntity.getPhone());
            et_card_num.setText(personEntity.getCardNo());
            // Seeds sex from the entity so an unchanged edit passes the sex >= 0 check without
            // reopening the picker.
            sex = personEntity.getSex();
            // The switch is on only for defaultFlag == 1; on submit it is turned back into 1 or 0.
            sw_default.setChecked(personEntity.getDefaultFlag() == 1);
            mTitleBar.setTitle(R.string.edit_ticker);
            tv_create.setText(R.string.edit_ticker);
        }else{
            mTitleBar.setTitle(R.string.add_ticker);
            tv_create.setText(R.string.add_ticker);
        }
    }

    @OnClick({R.id.rl_gender, R.id.tv_create})
    public void onBtnClick(View v){
        if(v.getId() == R.id.rl_gender){
            // Builds the picker from the genderlist array; the picked position is stored straight
            // into sex, so sex codes and array positions share one numbering.
            String[] from = getResources().getStringArray(R.array.genderlist);
            OptionPicker picker = new OptionPicker(this, from);
            picker.setCanceledOnTouchOutside(false);
            picker.setDividerRatio(0);
            picker.setShadowColor(0xffff0000, 40);

            if(personEntity != null){
                // The stored sex value is used as the list index, relying on that shared
                // numbering.
                picker.setSelectedIndex(personEntity.getSex());
            }
            picker.setCycleDisable(true);
            picker.setTextSize(18);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int position, String option) {
                    // For example, picking the second entry gives position 1, so sex becomes 1 and
                    // the label shows Constant.getGender(1).
                    sex = position;
                    tv_gender.setText(Constant.getGender(sex));
                }
            });
            picker.show();
        }else if (v.getId() == R.id.tv_create){
            // Checks run in the order name, phone, gender, card number; the first failure shows
            // its toast and returns without calling the presenter.
            if(TextUtils.isEmpty(et_name.getText())){
                HToast.showShort(R.string.add_write_ticker_buyer);
                return;
            }
            if(TextUtils.isEmpty(et_phone_num.getText())){
                HToast.showShort(R.string.input_phone_num);
                return;
            }
            if(sex < 0){
                HToast.showShort(R.string.please_select_gender);
                return;
            }
            if(TextUtils.isEmpty(et_card_num.getText())){
                HToast.showShort(R.string.input_paper_num);
                return;
            }
            // Request keys are cardNo, defaultFlag, phone, realName and sex; the update path also
            // adds postPersonId.
            Map<String, Object> map = new HashMap<>();
            map.put("cardNo", et_card_num.getText());
            map.put("defaultFlag", sw_default.isChecked() ? 1 : 0);
            map.put("phone", et_phone_num.getText());
            map.put("realName", et_name.getText());
            map.put("sex", sex);

            // A null personEntity means create; otherwise the same map plus the entity's id is
            // sent as an update.
            if(personEntity == null){
                mPresenter.createPerson(map);
            }else{
                map.put("postPersonId", personEntity.getId());
                mPresenter.updatePerson(map);
            }

        }

    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_person;//内容布局
    }

    @Override
    public void handleCreatePerson(BaseResult result) {
        // The caller's onActivityResult sees result code 1002 with an empty, non-null Intent.
        setResult(1002, new Intent());
        finish();
    }
}
