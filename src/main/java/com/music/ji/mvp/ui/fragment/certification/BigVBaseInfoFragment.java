/*
 * Collects the profile fields for a certification request and passes them, as one map, to
 * CertificationBigVActivity.nextStep2. The "role" argument picks the layout block: ll_big_v for
 * role 1, or the ll_star_wrapper licence block for any other role. Image picks upload each file
 * through OSSFileUtils as soon as it is chosen and keep only the generated object name. The area
 * picker writes cityId, and SelectRoleActivity returns role indexes through onActivityResult.
 * checkSubmit then checks the fields in a fixed order and sends only what the pick callbacks and
 * inputs have stored.
 */
package com.music.ji.mvp.ui.fragment.certification;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.mvp.model.entity.CityEntity;
import com.music.ji.mvp.model.entity.DistrictEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.ProvinceEntity;
import com.music.ji.mvp.ui.activity.creator.CertificationBigVActivity;
import com.music.ji.mvp.ui.activity.creator.SelectRoleActivity;
import com.music.ji.mvp.ui.view.wheel.AddressPickTask;
import com.music.ji.mvp.ui.view.wheel.AppConfig;
import com.music.ji.mvp.ui.view.wheel.ConvertUtils;
import com.music.ji.mvp.ui.view.wheel.DatePicker;
import com.music.ji.mvp.ui.view.wheel.OptionPicker;
import com.music.ji.util.AppUtils;
import com.music.ji.util.GlideImageLoader;
import com.music.ji.util.OSSFileUtils;
import com.rain.crow.bean.MediaData;
import com.rain.crow.controller.PhotoPickConfig;
import com.rain.crow.impl.PhotoSelectCallback;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.imageloader.loader.ImageLoader;
import com.lannovio.lib.utils.HToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Its fields carry state from the asynchronous picker callbacks and onActivityResult to
 * checkSubmit, which reads them only when the next button is tapped.
 */
public class BigVBaseInfoFragment extends HBaseFragment {

    @BindView(R.id.iv_background)
    ImageView iv_background;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.iv_license_img)
    ImageView iv_license_img;

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.tv_fen_num)
    TextView tv_fen_num;
    @BindView(R.id.et_article_name)
    EditText et_article_name;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_area)
    TextView tv_area;

    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.tv_role_tips)
    TextView tv_role_tips;

    @BindView(R.id.tv_fen_tips)
    TextView tv_fen_tips;

    @BindView(R.id.et_url)
    EditText et_url;

    /**
     * The object name each image was uploaded under. It is null before any pick and set to an
     * empty string by an empty pick, and checkSubmit rejects both.
     */
    String userHeadImg;
    String backgroundImg;
    String licenseImg;

    /**
     * Defaults to 1 unless the "role" argument overrides it. In checkSubmit, role 1 also requires
     * a url and role 3 requires a licence image; other values require neither.
     */
    int role=1;
    /**
     * -1 means no gender chosen. A pick stores the index in R.array.genderlist, so 0 is a valid
     * choice and only negative values fail checkSubmit.
     */
    int sex=-1;

    /**
     * The province, city and district names are passed to AddressPickTask.execute as the
     * preselection. They stay null when initWidget finds no match and no area has been picked yet.
     */
    private String provinceName;
    /**
     * The saved area's id found in initWidget, or the one picked here.
     */
    private int cityId;
    private String cityName;
    private String districName;
    /**
     * Index strings into R.array.role_arr as returned by SelectRoleActivity. They are serialized
     * to JSON under "profiles" on submit.
     */
    private List<String> roles;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Without an arguments bundle, role keeps its default of 1.
        if(getArguments()!=null){
            role=getArguments().getInt("role",role);
        }

        // Only role 1 gets the ll_big_v block. Every other value, including 3, shows
        // ll_star_wrapper.
        if(role==1){
            findViewById(R.id.ll_star_wrapper).setVisibility(View.GONE);
            findViewById(R.id.ll_big_v).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.ll_star_wrapper).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_big_v).setVisibility(View.GONE);
        }


        int focusedCount = Constant.getUserData().getFocusedCount();
        // The tip is built only for roles 1 and 3, and only when AppConfig.launcherEntity is
        // loaded. For example, a minimum of 1000 gives prefix + "1000" + suffix; otherwise
        // tv_fen_tips keeps its layout text.
        if(role==1){
            if(AppConfig.launcherEntity!=null) {
                String text=getResources().getString(R.string.big_v_check_fen_num_tips)+ AppConfig.launcherEntity.getMin_fans_count_role_1()+getResources().getString(R.string.big_v_check_fen_num_tips2);
                tv_fen_tips.setText(text);
            }
        }else if(role==3){
            if(AppConfig.launcherEntity!=null) {
                String text=getResources().getString(R.string.big_v_check_fen_num_tips)+ AppConfig.launcherEntity.getMin_fans_count_role_3()+getResources().getString(R.string.big_v_check_fen_num_tips2);
                tv_fen_tips.setText(text);
            }
        }

        // Appending "" turns the count into a string, because TextView.setText(int) would treat a
        // bare int as a resource id.
        tv_fen_num.setText(focusedCount+"");
        MediasUserEntity userData = Constant.getUserData();
        // Show the user's saved city (or district) with its province and city names
        if(userData.getCityId()>0&&Constant.provinceList!=null) {
            for (ProvinceEntity pe : Constant.provinceList) {
                // This check runs before provinceName is reassigned, so once a match is found,
                // provinceName still holds the matching province.
                if (cityName != null) break;
                provinceName=pe.getName();
                for (CityEntity cityEntity : pe.getCitys()) {
                    // A city-level match stores the city's own id. The break leaves the city loop,
                    // and the check at the top of the province loop ends the search.
                    if(cityEntity.getId()==userData.getCityId()){
                        cityName=cityEntity.getName();
                        cityId=cityEntity.getId();
                        tv_area.setText(provinceName + " " + cityName);
                        break;
                    }
                    // Otherwise the city's districts are searched, and a match stores the
                    // district's id in cityId. This break leaves only the district loop.
                    for (DistrictEntity districtEntity : cityEntity.getDistricts()) {
                        if(districtEntity.getId()==userData.getCityId()){
                            cityName=cityEntity.getName();
                            districName=districtEntity.getName();
                            cityId=districtEntity.getId();
                            tv_area.setText(provinceName + " " + cityName+" "+districName);
                            break;
                        }
                    }
                }
            }
        }
    }

    @OnClick({R.id.rl_background,R.id.rl_role_select,R.id.rl_user_head,R.id.rl_birthday,R.id.rl_area,R.id.rl_gender,R.id.tv_next,R.id.ll_star})
    public void onBtnClick(View view){
        // The licence image is picked without clipping, so its path comes from getCameraImagePath.
        // The header and background branches use getClipImagePath.
        if(view.getId()==R.id.ll_star){

            new PhotoPickConfig.Builder(getActivity()).imageLoader(new GlideImageLoader())
                    .spanCount(PhotoPickConfig.GRID_SPAN_COUNT)
                    .pickMode(PhotoPickConfig.MODE_PICK_SINGLE)
                    .maxPickSize(PhotoPickConfig.DEFAULT_CHOOSE_SIZE)
                    .setMimeType(1)
                    .showCamera(false)
                    .clipCircle(false)
                    .showOriginal(true)
                    .startCompression(true)
                    .setCallback(new PhotoSelectCallback() {
                        @Override
                        public void selectResult(ArrayList<MediaData> mediaList) {
                            if (null != mediaList && mediaList.size() > 0) {
                                String cameraImagePath = mediaList.get(0).getCameraImagePath();
                                // The object name is generated and stored before submitFile runs.
                                // checkSubmit later checks only that a name was recorded.
                                licenseImg = AppUtils.getObjectName();
                                OSSFileUtils.instance().submitFile(licenseImg, cameraImagePath);
                                ImageLoader.with(getContext()).load(cameraImagePath).into(iv_license_img);
                            } else {
                                // An empty result clears the name, so a later submit shows the
                                // licence prompt.
                                licenseImg = "";
                            }
                        }
                    }).build();


        }else if(view.getId()==R.id.rl_role_select){
            Intent intent = new Intent(getActivity(), SelectRoleActivity.class);
            // Request code 1001 is the one onActivityResult handles to fill roles.
            startActivityForResult(intent, 1001);
        }else if(view.getId()==R.id.tv_next){
            checkSubmit();
        }else if(view.getId()==R.id.rl_area){
            showAreaChoose();
        }else if(view.getId()==R.id.rl_user_head){
            // The header is clipped to a circle and shown with asCircle. It follows the same
            // upload-then-store-name pattern as the other images.
            new PhotoPickConfig.Builder(getActivity()).imageLoader(new GlideImageLoader())
                    .spanCount(PhotoPickConfig.GRID_SPAN_COUNT)
                    .pickMode(PhotoPickConfig.MODE_PICK_SINGLE)
                    .maxPickSize(PhotoPickConfig.DEFAULT_CHOOSE_SIZE)
                    .setMimeType(1)
                    .showCamera(false)
                    .clipPhoto(true)
                    .clipCircle(true)
                    .showOriginal(true)
                    .startCompression(true)
                    .setCallback(new PhotoSelectCallback() {
                        @Override
                        public void selectResult(ArrayList<MediaData> mediaList) {
                            if (null != mediaList && mediaList.size() > 0) {

                                String cameraImagePath = mediaList.get(0).getClipImagePath();
                                userHeadImg = AppUtils.getObjectName();
                                OSSFileUtils.instance().submitFile(userHeadImg, cameraImagePath);
                                ImageLoader.with(getContext()).asCircle().load(cameraImagePath).into(iv_header);
                            } else {
                                userHeadImg = "";
                            }
                        }
                    }).build();

        }else if (view.getId()==R.id.rl_background){

            // The background is clipped but not circular and goes into iv_background.
            new PhotoPickConfig.Builder(getActivity()).imageLoader(new GlideImageLoader())
                    .spanCount(PhotoPickConfig.GRID_SPAN_COUNT)
                    .pickMode(PhotoPickConfig.MODE_PICK_SINGLE)
                    .maxPickSize(PhotoPickConfig.DEFAULT_CHOOSE_SIZE)
                    .setMimeType(1)
                    .showCamera(false)
                    .clipPhoto(true)
                    .clipCircle(false)
                    .showOriginal(true)
                    .startCompression(true)
                    .setCallback(new PhotoSelectCallback() {
                        @Override
                        public void selectResult(ArrayList<MediaData> mediaList) {
                            if (null != mediaList && mediaList.size() > 0){
                                backgroundImg = AppUtils.getObjectName();
                                String cameraImagePath = mediaList.get(0).getClipImagePath();
                                OSSFileUtils.instance().submitFile(backgroundImg, cameraImagePath);
                                ImageLoader.with(getContext()).load(cameraImagePath).into(iv_background);
                            }else{
                                backgroundImg="";
                            }
                        }
                    }).build();

        }else if(view.getId()==R.id.rl_birthday){
            // The current year bounds the range, so dates run from 1920-08-29 to January 1 of this
            // year, with 1990-07-15 preselected.
            int i = Calendar.getInstance().get(Calendar.YEAR);

            DatePicker picker = new DatePicker(getActivity());
            picker.setCanceledOnTouchOutside(true);
            picker.setUseWeight(true);
            picker.setTopPadding(ConvertUtils.toPx(getContext(), 10));
            picker.setRangeEnd(i, 1, 1);
            picker.setRangeStart(1920, 8, 29);
            picker.setSelectedItem(1990, 7, 15);
            picker.setResetWhileWheel(false);
            picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // The label is written only on confirm, joined with slashes, for example
                    // "1990/07/15". This matches the yyyy/MM/dd pattern checkSubmit parses.
                    tv_birthday.setText(year+"/"+month+"/"+day);
                }
            });
            // While scrolling, these callbacks only update the dialog title, with dashes.
            // tv_birthday is untouched until a date is picked.
            picker.setOnWheelListener(new DatePicker.OnWheelListener() {
                @Override
                public void onYearWheeled(int index, String year) {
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
        }else if(view.getId()==R.id.rl_gender){
            // The position of each entry in R.array.genderlist becomes the sex value sent, so the
            // array order defines the codes.
            String[] stringArray = getResources().getStringArray(R.array.genderlist);
            OptionPicker picker = new OptionPicker(getActivity(), stringArray);
            picker.setCanceledOnTouchOutside(false);
            picker.setDividerRatio(0);
            picker.setShadowColor(Color.RED, 40);
            picker.setCycleDisable(true);
            picker.setTextSize(18);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    sex=index;
                    tv_gender.setText(item);
                }
            });
            picker.show();
        }
    }

    /**
     * Fields are checked in this order: header, background, stage name, gender, birthday, area,
     * description, roles, then url or licence. The first missing one shows its toast and returns,
     * and the map reaches the activity only when every check passes.
     */
    private void checkSubmit() {
        Map<String, Object> map = new HashMap<>();
        if(TextUtils.isEmpty(userHeadImg)){
            HToast.showShort(R.string.please_select_art_header);
            return;
        }else {
            map.put("headPhotoPath", userHeadImg);
        }
        if(TextUtils.isEmpty(backgroundImg)){
            HToast.showShort(R.string.please_select_art_bg);
            return;
        }else{
            map.put("backgroundPath", backgroundImg);
        }

        if(TextUtils.isEmpty(et_article_name.getText())){
            HToast.showShort(R.string.please_write_art_nickname);
            return;
        }else{
            // The stored value is the text object from getText(), not a String. The description
            // and url entries are stored the same way.
            map.put("stageName", et_article_name.getText());
        }
        if(sex<0){
            HToast.showShort(R.string.please_select_gender);
            return;
        }else{
            map.put("sex", sex);
        }

        if(TextUtils.isEmpty(tv_birthday.getText())){
            HToast.showShort(R.string.please_select_birthday);
            return;
        }else {
            // For example, "1990/07/15" becomes epoch milliseconds at local midnight. On
            // ParseException the birthDate key is left out and the checks go on.
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd");
            String dateString = tv_birthday.getText().toString();
            Date date = null;
            try {
                date = sdf.parse(dateString);
                map.put("birthDate", date.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        // Only the label is checked. cityId is whatever initWidget found or the picker last set.
        if(TextUtils.isEmpty(tv_area.getText())){
            HToast.showShort(R.string.please_select_area);
            return;
        }else{
            map.put("cityId", cityId);
        }
        // The description must be at least 10 characters; shorter or empty text shows the same
        // tip.
        if(TextUtils.isEmpty(et_content.getText())|| et_content.getText().length()<10){
            HToast.showShort(R.string.person_des_tips);
            return;
        }else {
            // An empty role label means no selection has come back from SelectRoleActivity yet.
            if(TextUtils.isEmpty(tv_role_tips.getText())){
                HToast.showShort(R.string.tips_role_input);
                return;
            }
            map.put("profiles",new Gson().toJson(roles));
            map.put("description", et_content.getText());
            map.put("role", role);
            // Role-specific requirements come last, so a role 1 user gets the url prompt only
            // after every common field is filled.
            if(role==1) {
                if(TextUtils.isEmpty(et_url.getText())){
                    HToast.showShort(R.string.please_input_url);
                    return;
                }else{
                    map.put("url", et_url.getText());
                }
            }else if(role==3){
                if(TextUtils.isEmpty(licenseImg)){
                    HToast.showShort(R.string.please_license);
                    return;
                }else {
                    map.put("licensePath", licenseImg);
                }
            }

            ((CertificationBigVActivity) getActivity()).nextStep2(map);
        }
    }

    /**
     * The task shows province, city and county wheels, starting from the names currently known.
     * The callback updates the label on the UI thread and cityId directly.
     */
    private void showAreaChoose() {
        AddressPickTask task = new AddressPickTask(getActivity());
       task.setHideProvince(false);
       task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                HToast.showShort("数据初始化失败");
            }

            @Override
            public void onAddressPicked(final ProvinceEntity province, final CityEntity city, final DistrictEntity county) {
                // A null county means only two levels were picked, so cityId takes the city's id.
                // Otherwise it takes the county's id, matching how initWidget stores district ids.
                if (county == null) {
                    HToast.showShort(province.getName() + city.getName());
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_area.setText(province.getName() + " " +city.getName());
                        }
                    });
                    cityId = city.getId();
                } else {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_area.setText(province.getName() + " " + city.getName() + " " + county.getName());
                        }
                    });
                    cityId = county.getId();
                }
            }
        });
        // Preselect the currently known location
        task.execute(provinceName, cityName, districName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_big_baseinfo;
    }

    /**
     * Neither data delivery nor component injection is used by this fragment, so both overrides
     * are empty.
     */
    @Override
    public void setData(Object data) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 1001 that carry data are handled. roles is replaced by the new
        // "select" list.
        if(requestCode==1001&&data!=null){
            ArrayList<String> select = data.getStringArrayListExtra("select");
            String[] role_arr = getResources().getStringArray(R.array.role_arr);
            roles=select;
            String text="";
            // The label joins role_arr names with commas. For example, select ["0","2"] gives
            // role_arr[0] + "," + role_arr[2].
            for (int i = 0; i < select.size(); i++) {
                String s = role_arr[Integer.parseInt(select.get(i))];
                if(i==0){
                    text=s;
                }else{
                    text+=","+s;
                }
            }
            tv_role_tips.setText(text);
        }
    }
}
