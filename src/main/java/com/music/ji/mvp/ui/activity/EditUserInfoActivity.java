/*
 * Lets the user edit the profile passed in the "userEntity" extra. initWidget fills the views from
 * that profile, and each row tap opens a picker for image, gender, date or address; its result is
 * shown at once and sent through the presenter's updateUserInfo under a field key.
 * setupActivityComponent builds the Dagger component with this view and injects mPresenter. The
 * nickname is saved only in onPause. A background thread turns the stored city id into province
 * and city names, which showAreaChoose then passes as the address picker's starting selection,
 * while picked images return through onActivityResult, are submitted under a fresh object name,
 * and that name is saved.
 */
package com.music.ji.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerEditUserInfoComponent;
import com.music.ji.di.module.EditUserInfoModule;
import com.music.ji.mvp.contract.EditUserInfoContract;
import com.music.ji.mvp.model.entity.CityEntity;
import com.music.ji.mvp.model.entity.DistrictEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.ProvinceEntity;
import com.music.ji.mvp.presenter.EditUserInfoPresenter;
import com.music.ji.mvp.ui.activity.base.BaseTitleActivity;
import com.music.ji.mvp.ui.view.wheel.AddressPickTask;
import com.music.ji.mvp.ui.view.wheel.ConvertUtils;
import com.music.ji.mvp.ui.view.wheel.DatePicker;
import com.music.ji.mvp.ui.view.wheel.OptionPicker;
import com.music.ji.util.AppUtils;
import com.music.ji.util.FormatHelper;
import com.music.ji.util.ImgUrlUtils;
import com.music.ji.util.OSSFileUtils;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.media.imagepicker.ImagePickerLauncher;
import com.netease.nim.uikit.common.media.imagepicker.option.DefaultImagePickerOption;
import com.netease.nim.uikit.common.media.imagepicker.option.ImagePickerOption;
import com.netease.nim.uikit.common.media.model.GLImage;
import com.rain.crow.bean.MediaData;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.imageloader.loader.ImageLoader;
import com.lannovio.lib.utils.HToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户信息编辑
 */
public class EditUserInfoActivity extends BaseTitleActivity<EditUserInfoPresenter> implements EditUserInfoContract.View{

    @BindView(R.id.iv_user_header)
    ImageView iv_user_header;
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.tv_gender)
    TextView tv_gender;

    @BindView(R.id.tv_birthday)
    TextView tv_birthday;

    @BindView(R.id.tv_area)
    TextView tv_area;

    @BindView(R.id.iv_background)
    ImageView iv_background;

    /**
     * Profile read from the launching intent; the gender picker writes its new sex back here, and
     * onPause compares the edited nickname with the nickname held here.
     */
    MediasUserEntity userEntity;
    /**
     * Object name of the last head image submitted in onActivityResult; stays empty until an image
     * is picked.
     */
    String userHeadImg = "";

    /**
     * Object name of the last background image submitted in onActivityResult; stays empty until
     * one is picked.
     */
    String backgroundImg = "";


    /**
     * provinceName and cityName are filled by the lookup thread started in initWidget and are
     * handed by showAreaChoose to AddressPickTask as the starting selection.
     */
    private String provinceName;
    private String cityName;
    private String districName;
    /**
     * City id from the most recent address pick, sent to the presenter as "cityId".
     */
    private int cityId;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerEditUserInfoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .editUserInfoModule(new EditUserInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void handleUserInfo(MediasUserEntity userEntity) {
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The extra is used without a null check on the lines below, so callers must supply
        // "userEntity".
        userEntity = getIntent().getParcelableExtra("userEntity");
        mTitleBar.setTitle(R.string.edit);
        mTitleBar.setTitleColor(getResources().getColor(R.color.black_17));
        et_nickname.setText(userEntity.getNickName());
        // Puts the cursor after the last character of the nickname.
        et_nickname.setSelection(userEntity.getNickName().length());
        ImageLoader.with(this)
                .load(ImgUrlUtils.getImgFill300_300(userEntity.getHeadPhotoPath()))
                .asCircle()
                .into(iv_user_header);
        ImageLoader.with(this)
                .load(ImgUrlUtils.getImgFill300_300(userEntity.getBackgroundPath()))
                .into(iv_background);
        tv_gender.setText(Constant.getGender(userEntity.getSex()));
        // The birth date is read as epoch milliseconds, the same form the birthday picker sends.
        tv_birthday.setText(FormatHelper.formatDate2_1(new Date(userEntity.getBirthDate())));

        // Only ids above 0 are looked up; the scan over Constant.provinceList runs off the UI
        // thread, and each label change is posted back with runOnUiThread because views may only
        // be changed on the main thread.
        if(userEntity.getCityId()>0){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<ProvinceEntity> provinceList = Constant.provinceList;
                    for(ProvinceEntity provinceEntity:provinceList){
                        // Stops scanning further provinces once a match has set cityName;
                        // provinceName is assigned before the match check so it always names the
                        // province currently being scanned.
                        if (cityName != null) break;
                        provinceName = provinceEntity.getName();
                        List<CityEntity> cityList = provinceEntity.getCitys();
                        for(final CityEntity cityEntity:cityList){
                           // The stored id may be a city id, which gives a label of province plus
                           // city, or a district id, which gives province, parent city and
                           // district joined by spaces.
                           if(cityEntity.getId()==userEntity.getCityId()){
                               cityName = cityEntity.getName();
                               final String area = provinceName+" "+cityName;
                               runOnUiThread(new Runnable() {
                                   @Override
                                   public void run() {
                                       tv_area.setText(area);
                                   }
                               });
                               break;
                           }else {
                               // No city matched, so the id is checked against each district of
                               // this city.
                               List<DistrictEntity> districtList = cityEntity.getDistricts();
                               for(DistrictEntity districtEntity:districtList){
                                   if(districtEntity.getId()==userEntity.getCityId()){
                                       cityName = cityEntity.getName();
                                       districName = districtEntity.getName();
                                       final String area = provinceName+" "+cityName+" "+districName;
                                       runOnUiThread(new Runnable() {
                                           @Override
                                           public void run() {
                                               tv_area.setText(area);
                                           }
                                       });
                                       break;
                                   }
                               }
                           }
                        }
                    }
                }
            }).start();
        }

        if (userEntity!=null){
            // Shows the home row labelled with the nickname; tapping it opens SingerActivity only
            // when the profile has a singer.
            findViewById(R.id.ll_with_home).setVisibility(View.VISIBLE);
            TextView tv_home = (TextView) findViewById(R.id.tv_home);
            tv_home.setText(userEntity.getNickName());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause where the text differs from the nickname loaded at start, sending
        // the new text under the key "nickName".
        if (!userEntity.getNickName().equals(et_nickname.getText().toString())){
           mPresenter.updateUserInfo("nickName",et_nickname.getText().toString());
        }
    }

    /**
     * Routes each profile row to its picker; apart from the nickname, every field is sent to the
     * presenter as soon as it is picked.
     */
    @OnClick({R.id.rl_user_head,R.id.rl_gender,R.id.rl_birthday,R.id.rl_area,R.id.rl_background,R.id.rl_home})
    public void onBtnClick(View view){
        if (view.getId()==R.id.rl_area){
            showAreaChoose();
        }else if (view.getId()==R.id.rl_user_head){
            // Picking a head image needs both storage permissions; without them the tap only
            // requests them with request code 1, and the user must tap again after granting.
            if (ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED){
                ImagePickerOption imagePickerOption = DefaultImagePickerOption.getInstance().setCrop(true);
                // One cropped image, no camera; request code IMAGE_PICKER sends the result to the
                // head branch of onActivityResult.
                imagePickerOption.setPickType(ImagePickerOption.PickType.Image).setMultiMode(false).setCrop(true).setSelectMax(1).setShowCamera(false);
                ImagePickerLauncher.selectImage(this, IMAGE_PICKER,imagePickerOption);
            }else{
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},1);
            }
        }else if (view.getId()==R.id.rl_background){

            ImagePickerOption imagePickerOption = DefaultImagePickerOption.getInstance().setCrop(true);
            imagePickerOption.setPickType(ImagePickerOption.PickType.Image).setMultiMode(false).setCrop(true).setSelectMax(1).setShowCamera(false);
            // Request code 1011 sends the result to the background branch of onActivityResult;
            // this path does not check storage permissions.
            ImagePickerLauncher.selectImage(this, 1011,imagePickerOption);
        }else if (view.getId()==R.id.rl_birthday){
            Calendar calendar = Calendar.getInstance()  ;
            int maxYear = calendar.get(Calendar.YEAR);

            final DatePicker picker = new DatePicker(this);
            picker.setCanceledOnTouchOutside(true);
            picker.setUseWeight(true);
            picker.setTopPadding(ConvertUtils.toPx(this, 10));
            // The range runs from 1920-08-29 to January 1 of the current year, and the wheel
            // starts on 1990-07-15 whatever the stored birthday is.
            picker.setRangeEnd(maxYear, 1, 1);
            picker.setRangeStart(1920, 8, 29);
            picker.setSelectedItem(1990, 7, 15);
            picker.setResetWhileWheel(false);
            picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // The label uses slashes while the value sent is parsed from a dashed string
                    // with "yyyy-MM-dd", e.g. picking 1990, 07, 15 shows "1990/07/15" and sends
                    // 1990-07-15 as milliseconds.
                    tv_birthday.setText(year+"/"+month+"/"+day);
                    mPresenter.updateUserInfo("birthDate",TimeUtils.string2Millis(year+"-"+month+"-"+day, "yyyy-MM-dd"));
                }
            });
            picker.setOnWheelListener(new DatePicker.OnWheelListener() {
                @Override
                public void onYearWheeled(int index, String year) {
                    // The title tracks the date as any wheel turns, pairing the moved wheel's
                    // value with the other two current selections.
                    picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                }

                @Override
                public void onMonthWheeled(int index, String month) {
                    picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
                }

                @Override
                public void onDayWheeled(int index, String day) {
                    picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
                }
            });
            picker.show();

        }else if (view.getId()==R.id.rl_gender){
            String[] genderlist = getResources().getStringArray(R.array.genderlist);
            OptionPicker picker = new OptionPicker(this, genderlist);
            picker.setCanceledOnTouchOutside(false);
            picker.setDividerRatio(0.0F);
            picker.setShadowColor(Color.RED, 40);
            // The sex value is an index into R.array.genderlist, used both to preselect the row
            // and to store the picked row.
            picker.setSelectedIndex(userEntity.getSex());
            picker.setCycleDisable(true);
            picker.setTextSize(18);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    tv_gender.setText(item);
                    // Updating the local profile makes the next opening of the picker preselect
                    // the new choice.
                    userEntity.setSex(index);
                    mPresenter.updateUserInfo("sex",index);
                }
            });
            picker.show();
        }else if (view.getId()==R.id.rl_home){
            if (userEntity.getSinger()!=null){
                SingerActivity.startActivity(this,userEntity.getSinger());
            }

        }
    }

    private void showAreaChoose(){
        AddressPickTask task = new AddressPickTask(this);
        task.setHideProvince(false);
        // Only province and city are shown, so the county passed to the callback is not used.
        task.setHideCounty(true);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                HToast.showShort("数据初始化失败");
            }

            @Override
            public void onAddressPicked(final ProvinceEntity province, final CityEntity city, DistrictEntity county) {
                HToast.showShort(province.getName()+city.getName());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The label is posted to the UI thread, so it is set correctly whichever
                        // thread runs the callback.
                        tv_area.setText(province.getName()+" "+city.getName());
                    }
                });
                // City and province ids are saved together in one update map.
                cityId = city.getId();
                Map<String, Object> map = new HashMap<>();
                map.put("cityId",cityId);
                map.put("provinceId",province.getId());
                mPresenter.updateUserInfo(map);
            }
        });
        // The names from the lookup thread may still be null if it has not finished or found no
        // match.
        task.execute(provinceName,cityName);
    }

    /**
     * Request code for the head image; the background uses the literal 1011.
     */
    int IMAGE_PICKER = 1010;

    private List<MediaData> data = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs non-null result data; the picked list comes from "extra_result_items", and only
        // its first item is used since at most one image can be selected.
        if (requestCode == IMAGE_PICKER && data != null){
            ArrayList<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
            if(images == null) {
                ToastHelper.showToastLong(this, R.string.picker_image_error);
                return;
            }
            // Each pick gets a new object name, the local file is submitted under it, the preview
            // loads straight from the local path, and the presenter stores the name as
            // "headPhotoPath".
            userHeadImg = AppUtils.getObjectName();
            final String path1 = images.get(0).getPath();
            OSSFileUtils.instance().submitFile(userHeadImg, path1);
            ImageLoader.with(this)
                    .asCircle()
                    .load(path1)
                    .into(iv_user_header);
            mPresenter.updateUserInfo("headPhotoPath",userHeadImg);
        }else if (requestCode == 1011 && data != null){
            ArrayList<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra("extra_result_items");
            if(images == null) {
                ToastHelper.showToastLong(this, R.string.picker_image_error);
                return;
            }
            // Same steps as for the head image, without the circle crop, and the name is stored as
            // "backgroundPath".
            backgroundImg = AppUtils.getObjectName();
            final String path1 = images.get(0).getPath();
            OSSFileUtils.instance().submitFile(backgroundImg, path1);
            ImageLoader.with(this)
                    .load(path1)
                    .into(iv_background);
            mPresenter.updateUserInfo("backgroundPath",backgroundImg);
        }
    }

}
