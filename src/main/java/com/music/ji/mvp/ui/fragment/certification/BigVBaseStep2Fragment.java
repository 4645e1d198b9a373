/*
 * Runs the second step of a certification form. The form collects a certificate type, front, back
 * and in-person photos, a card number, a real name, a country and an email. Each photo tap opens a
 * single-pick gallery, uploads the chosen file through OSSFileUtils under a fresh object name and
 * previews it in the matching ImageView. The two option pickers fill the certificate and country
 * text views. checkSubmit checks the fields in a fixed order and stops at the first empty one with
 * a toast; only when all pass does it hand the collected map to nextStep3 on the host activity,
 * which must therefore be a CertificationBigVActivity.
 */
package com.music.ji.mvp.ui.fragment.certification;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.mvp.model.entity.CountryEntity;
import com.music.ji.mvp.ui.activity.creator.CertificationBigVActivity;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BigVBaseStep2Fragment extends HBaseFragment {
    @BindView(R.id.iv_take_up)
    ImageView iv_take_up;
    @BindView(R.id.iv_take_down)
    ImageView iv_take_down;
    @BindView(R.id.iv_take_person)
    ImageView iv_take_person;
    @BindView(R.id.tv_certificates_tips)
    TextView tv_certificates_tips;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.et_rely_name)
    EditText et_real_name;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.tv_country)
    TextView tv_country;

    /**
     * Object names of the uploaded photos. Each stays null until a photo is picked for its slot,
     * and a later pick overwrites it with a new name. checkSubmit treats null or empty as "not
     * taken yet".
     */
    String takeUpImg;
    String takeDownImg;
    String takePersonImg;
    /**
     * Country entity chosen in showCountry. It is set together with tv_country's text, and
     * checkSubmit reads its id for the countryId entry.
     */
    private CountryEntity currentCountry;
    /** Index of the picked certificate in R.array.certificates_type_list. */
    private int cardType;

    public BigVBaseStep2Fragment() {
        // Required empty public constructor
    }

    /**
     * One handler serves every bound view listed here, and the view id selects the branch, so a
     * new clickable view needs both an id in this list and its own branch.
     */
    @OnClick({R.id.tv_next,R.id.rl_certificates,R.id.ll_take_up,R.id.ll_take_down,R.id.ll_take_person,R.id.rl_country})
    public void onBtnClick(View view) {
        if (view.getId()==R.id.tv_next){
            //下一步
            checkSubmit();
        }else if (view.getId()==R.id.rl_certificates){
            // The picked item is shown in tv_certificates_tips and its index kept in cardType.
            final String[] list = getResources().getStringArray(R.array.certificates_type_list);
            OptionPicker picker = new OptionPicker(getActivity(), list);
            picker.setCanceledOnTouchOutside(false);
            picker.setDividerRatio(0);
            picker.setShadowColor(Color.RED, 40);
            picker.setCycleDisable(true);
            picker.setTextSize(18);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    // checkSubmit tests this label rather than cardType, because cardType is 0
                    // both before any pick and after picking the first entry. The label's text is
                    // therefore the only sign that a choice was made.
                    tv_certificates_tips.setText(item);
                    cardType = index;
                }
            });
            picker.show();
        }else if (view.getId()==R.id.ll_take_up){
            // Opens the gallery in single-pick mode without a camera entry. The back and in-person
            // branches repeat this setup and differ only in which field and ImageView their
            // callback fills.
            new PhotoPickConfig.Builder(getActivity())
                    .imageLoader(new GlideImageLoader())
                    .spanCount(PhotoPickConfig.GRID_SPAN_COUNT)                 // 相册列表的每行显示个数。
                    .pickMode(PhotoPickConfig.MODE_PICK_SINGLE)                 // PhotoPickConfig.MODE_PICK_SINGLE or PhotoPickConfig.MODE_PICK_MUTABLE
                    .maxPickSize(PhotoPickConfig.DEFAULT_CHOOSE_SIZE)           // 最大选择Size。
                    .setMimeType(1)              // 查找mimeType
                    .showCamera(false)                          // 是否显示相机
                    .clipCircle(false)                          // 是否剪切为圆
                    .showOriginal(true)                         // 支持原图
                    .startCompression(true)                     // 是否压缩
                    .setCallback(new PhotoSelectCallback() {
                        @Override
                        public void selectResult(ArrayList<MediaData> result) {
                            // A null or empty result changes nothing, so the slot keeps its
                            // previous name and preview.
                            if (result!=null&&result.size()>0){
                                String fileAbsultPath = result.get(0).getOriginalPath();
                                // The new object name is stored before submitFile is called, and
                                // checkSubmit only checks that this name exists; it never looks at
                                // the outcome of the upload.
                                takeUpImg = AppUtils.getObjectName();
                                OSSFileUtils.instance().submitFile(takeUpImg,AppUtils.getFileAbsultPath(fileAbsultPath));
                                // The preview is loaded from the local original path, not from the
                                // uploaded object.
                                ImageLoader.with(getContext())
                                    .load(fileAbsultPath)
                                    .into(iv_take_up);
                            }
                        }
                    })
                    .build();
        }else if (view.getId()==R.id.ll_take_down){
            new PhotoPickConfig.Builder(getActivity())
                    .imageLoader(new GlideImageLoader())
                    .spanCount(PhotoPickConfig.GRID_SPAN_COUNT)                 // 相册列表的每行显示个数。
                    .pickMode(PhotoPickConfig.MODE_PICK_SINGLE)                 // PhotoPickConfig.MODE_PICK_SINGLE or PhotoPickConfig.MODE_PICK_MUTABLE
                    .maxPickSize(PhotoPickConfig.DEFAULT_CHOOSE_SIZE)           // 最大选择Size。
                    .setMimeType(1)              // 查找mimeType
                    .showCamera(false)                          // 是否显示相机
                    .clipCircle(false)                          // 是否剪切为圆
                    .showOriginal(true)                         // 支持原图
                    .startCompression(true)                     // 是否压缩
                    .setCallback(new PhotoSelectCallback() {
                        @Override
                        public void selectResult(ArrayList<MediaData> result) {
                            if (result!=null&&result.size()>0){
                                String fileAbsultPath = result.get(0).getOriginalPath();
                                // Same flow as the front photo; the name lands in takeDownImg,
                                // which becomes cardBackPath.
                                takeDownImg = AppUtils.getObjectName();
                                OSSFileUtils.instance().submitFile(takeDownImg,AppUtils.getFileAbsultPath(fileAbsultPath));
                                ImageLoader.with(getContext())
                                        .load(fileAbsultPath)
                                        .into(iv_take_down);
                            }
                        }
                    })
                    .build();
        }else if (view.getId()==R.id.ll_take_person){
            new PhotoPickConfig.Builder(getActivity())
                    .imageLoader(new GlideImageLoader())
                    .spanCount(PhotoPickConfig.GRID_SPAN_COUNT)                 // 相册列表的每行显示个数。
                    .pickMode(PhotoPickConfig.MODE_PICK_SINGLE)                 // PhotoPickConfig.MODE_PICK_SINGLE or PhotoPickConfig.MODE_PICK_MUTABLE
                    .maxPickSize(PhotoPickConfig.DEFAULT_CHOOSE_SIZE)           // 最大选择Size。
                    .setMimeType(1)              // 查找mimeType
                    .showCamera(false)                          // 是否显示相机
                    .clipCircle(false)                          // 是否剪切为圆
                    .showOriginal(true)                         // 支持原图
                    .startCompression(true)                     // 是否压缩
                    .setCallback(new PhotoSelectCallback() {
                        @Override
                        public void selectResult(ArrayList<MediaData> result) {
                            if (result!=null&&result.size()>0){
                                String fileAbsultPath = result.get(0).getOriginalPath();
                                // Same flow again for the in-person photo, stored in takePersonImg
                                // and previewed in iv_take_person.
                                takePersonImg = AppUtils.getObjectName();
                                OSSFileUtils.instance().submitFile(takePersonImg,AppUtils.getFileAbsultPath(fileAbsultPath));
                                ImageLoader.with(getContext())
                                        .load(fileAbsultPath)
                                        .into(iv_take_person);
                            }
                        }
                    })
                    .build();
        }else if (view.getId()==R.id.rl_country){
            showCountry();
        }
    }

    /**
     * Checks in a fixed order: certificate, front photo, back photo, card number, real name,
     * country, email. Only the first missing item is toasted, and the method then returns without
     * submitting. Each value enters the map only after its own check passes, so the map is
     * complete only on the path that reaches nextStep3. For example, with a type and both photos
     * set but no card number, the map holds cardType, cardFrontPath and cardBackPath. The
     * please_input_card_num toast shows, and nothing is passed on.
     */
    private void checkSubmit() {
        Map<String,Object> data = new HashMap<>();
        if (TextUtils.isEmpty(tv_certificates_tips.getText())){
            HToast.showShort(R.string.please_select_certificates);
        }else{
            data.put("cardType",cardType);
            if (TextUtils.isEmpty(takeUpImg)){
                HToast.showShort(R.string.please_take_up);
            }else{
                data.put("cardFrontPath",takeUpImg);
                if (TextUtils.isEmpty(takeDownImg)){
                    HToast.showShort(R.string.please_take_down);
                }else{
                    data.put("cardBackPath",takeDownImg);
                    if (TextUtils.isEmpty(et_number.getText())){
                        HToast.showShort(R.string.please_input_card_num);
                    }else{
                        // getText() returns the field's live Editable, so the map holds that
                        // object rather than a String snapshot. The same goes for realName and
                        // email.
                        data.put("cardNo",et_number.getText());
                        if (TextUtils.isEmpty(et_real_name.getText())){
                            HToast.showShort(R.string.please_input_real_name);
                        }else{
                            data.put("realName",et_real_name.getText());
                            if (TextUtils.isEmpty(tv_country.getText())){
                                HToast.showShort(R.string.please_select_country);
                            }else{
                                // showCountry sets tv_country's text in the same step as
                                // currentCountry. A non-empty label therefore means a country
                                // entity has been picked from the list.
                                data.put("countryId",currentCountry.getId());
                                if (TextUtils.isEmpty(et_email.getText())){
                                    HToast.showShort(R.string.please_input_email);
                                }else{
                                    data.put("email",et_email.getText());
                                    ((CertificationBigVActivity)getActivity()).nextStep3(data);
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the picker labels in the same order as the country list, so a picked index maps
     * straight back to its entity. If the list is null, no picker is shown.
     */
    private void showCountry() {
        final List<CountryEntity> list = Constant.getCountry();
        if (list!=null){
            String[] result = new String[list.size()];
            for (int i=0;i<list.size();i++){
                result[i] = list.get(i).getName();
            }
            OptionPicker picker = new OptionPicker(getActivity(), result);
            picker.setCanceledOnTouchOutside(false);
            picker.setDividerRatio(0);
            picker.setShadowColor(Color.RED, 40);
            picker.setCycleDisable(true);
            picker.setTextSize(18);
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    tv_country.setText(item);
                    // list is final and captured here, so the index is resolved against the same
                    // list the labels came from, even if Constant.getCountry() later returns a
                    // different list.
                    currentCountry = list.get(index);
                }
            });
            picker.show();
        }
    }

    /**
     * Incoming data is ignored by this step.
     */
    @Override
    public void setData(Object data) {

    }

    /**
     * Left empty: this fragment is not wired into a Dagger component.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    protected int getLayoutId() {

        // The layout must contain every view id bound and clicked above.
        return R.layout.fragment_big_step2;
    }
}
