package com.music.ji.mvp.ui.view.wheel;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.music.ji.app.Constant;
import com.music.ji.mvp.model.entity.CityEntity;
import com.music.ji.mvp.model.entity.DistrictEntity;
import com.music.ji.mvp.model.entity.ProvinceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Opens a province / city / county picker over the area list loaded at start-up
 * (Constant.provinceList). execute takes the names to preselect; the callback gets the picked
 * entities, with a null county when the county wheel is hidden or the city has none.
 */
public class AddressPickTask {

    private final Activity activity;
    private boolean hideProvince;
    private boolean hideCounty;
    private Callback callback;

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    /** Hides the province wheel; the province of the picked city is still reported. */
    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** names: province, city and county to preselect; any may be missing or unknown. */
    public void execute(String... names) {
        List<ProvinceEntity> provinces = Constant.provinceList;
        if (provinces == null || provinces.isEmpty()) {
            if (callback != null) {
                callback.onAddressInitFailed();
            }
            return;
        }
        AddressPicker picker = new AddressPicker(activity, provinces);
        picker.preselect(nameAt(names, 0), nameAt(names, 1), nameAt(names, 2));
        picker.show();
    }

    private static String nameAt(String[] names, int i) {
        return names != null && names.length > i ? names[i] : null;
    }

    public interface Callback {
        void onAddressPicked(ProvinceEntity province, CityEntity city, DistrictEntity county);

        void onAddressInitFailed();
    }

    private class AddressPicker extends WheelPicker {

        private final List<ProvinceEntity> provinces;
        private int provinceIndex, cityIndex, countyIndex;
        private NumberPicker provinceWheel, cityWheel, countyWheel;

        AddressPicker(Activity activity, List<ProvinceEntity> provinces) {
            super(activity);
            this.provinces = provinces;
            setCycleDisable(true);
        }

        void preselect(String province, String city, String county) {
            provinceIndex = Math.max(0, indexOf(provinceNames(), province));
            cityIndex = Math.max(0, indexOf(cityNames(), city));
            countyIndex = Math.max(0, indexOf(countyNames(), county));
        }

        @Override
        protected void createWheels(LinearLayout row) {
            provinceWheel = addWheel(row);
            cityWheel = addWheel(row);
            countyWheel = addWheel(row);
            provinceWheel.setVisibility(hideProvince ? View.GONE : View.VISIBLE);
            countyWheel.setVisibility(hideCounty ? View.GONE : View.VISIBLE);
            setWheelValues(provinceWheel, provinceNames(), provinceIndex);
            setWheelValues(cityWheel, cityNames(), cityIndex);
            setWheelValues(countyWheel, countyNames(), countyIndex);
            provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    provinceIndex = newVal;
                    cityIndex = 0;
                    countyIndex = 0;
                    setWheelValues(cityWheel, cityNames(), 0);
                    setWheelValues(countyWheel, countyNames(), 0);
                }
            });
            cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    cityIndex = newVal;
                    countyIndex = 0;
                    setWheelValues(countyWheel, countyNames(), 0);
                }
            });
            countyWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    countyIndex = newVal;
                }
            });
        }

        @Override
        protected void onSubmit() {
            if (callback == null) {
                return;
            }
            ProvinceEntity province = provinces.get(provinceIndex);
            List<CityEntity> cities = cities();
            CityEntity city = cityIndex < cities.size() ? cities.get(cityIndex) : null;
            DistrictEntity county = null;
            if (!hideCounty) {
                List<DistrictEntity> counties = counties();
                county = countyIndex < counties.size() ? counties.get(countyIndex) : null;
            }
            callback.onAddressPicked(province, city, county);
        }

        private List<CityEntity> cities() {
            List<CityEntity> cities = provinces.get(provinceIndex).getCitys();
            return cities == null ? Collections.<CityEntity>emptyList() : cities;
        }

        private List<DistrictEntity> counties() {
            List<CityEntity> cities = cities();
            if (cityIndex >= cities.size() || cities.get(cityIndex).getDistricts() == null) {
                return Collections.emptyList();
            }
            return cities.get(cityIndex).getDistricts();
        }

        private String[] provinceNames() {
            List<String> names = new ArrayList<>();
            for (ProvinceEntity p : provinces) {
                names.add(p.getName() == null ? "" : p.getName());
            }
            return names.toArray(new String[0]);
        }

        private String[] cityNames() {
            List<String> names = new ArrayList<>();
            for (CityEntity c : cities()) {
                names.add(c.getName() == null ? "" : c.getName());
            }
            return names.toArray(new String[0]);
        }

        private String[] countyNames() {
            List<String> names = new ArrayList<>();
            for (DistrictEntity d : counties()) {
                names.add(d.getName() == null ? "" : d.getName());
            }
            return names.toArray(new String[0]);
        }

        private int indexOf(String[] names, String name) {
            for (int i = 0; i < names.length; i++) {
                if (names[i] != null && names[i].equals(name)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
