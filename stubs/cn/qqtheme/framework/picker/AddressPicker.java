// Working replacement of the AndroidPicker library's AddressPicker (cn.qqtheme.framework) written for this app: a bottom dialog of linked province / city / county wheels over the given data, reporting the confirmed choice.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds, on each show(), a bottom-docked dialog with cancel and confirm labels over up to three
 * NumberPicker wheels for province, city and county, filled from the given province list. Turning
 * the province wheel refills the cities and then the counties, and turning the city wheel refills
 * the counties, each refill resetting that wheel to its first entry; only the first fill uses the
 * names from setSelectedItem. An empty city or county list still gets one blank entry so the wheel
 * has a valid range, and pick gives null for it. Confirm dismisses the dialog and reports the
 * items at the wheels' current positions.
 */
public class AddressPicker {

    public interface OnAddressPickListener {
        /** county is null when the county column is hidden or the city has none. */
        void onAddressPicked(Province province, City city, County county);
    }

    private final Activity mActivity;
    private final List<Province> mProvinces;
    private boolean mHideProvince;
    private boolean mHideCounty;
    private String[] mSelectedNames = new String[3];
    private OnAddressPickListener mListener;
    private NumberPicker mProvincePicker;
    private NumberPicker mCityPicker;
    private NumberPicker mCountyPicker;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        mActivity = activity;
        mProvinces = provinces == null ? new ArrayList<Province>() : provinces;
    }

    /** Hides the province column; the cities of the first province are offered. */
    public void setHideProvince(boolean hideProvince) {
        mHideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        mHideCounty = hideCounty;
    }

    /** Names the wheels start at; a name not in the data leaves its wheel at the first entry. */
    public void setSelectedItem(String province, String city, String county) {
        mSelectedNames = new String[]{province, city, county};
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        mListener = listener;
    }

    /** Shows the picker; with no provinces there is nothing to choose and nothing is shown. */
    public void show() {
        if (mProvinces.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout buttons = new LinearLayout(mActivity);
        TextView cancel = button("取消", Gravity.START);
        TextView confirm = button("确定", Gravity.END);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        LinearLayout wheels = new LinearLayout(mActivity);
        wheels.setGravity(Gravity.CENTER);
        mProvincePicker = wheel();
        mCityPicker = wheel();
        mCountyPicker = wheel();
        if (!mHideProvince) {
            wheels.addView(mProvincePicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels.addView(mCityPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (!mHideCounty) {
            wheels.addView(mCountyPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);

        setItems(mProvincePicker, mProvinces, mHideProvince ? null : mSelectedNames[0]);
        fillCities(mSelectedNames[1], mSelectedNames[2]);
        mProvincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(null, null);
            }
        });
        mCityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCounties(null);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Province province = mProvinces.get(mProvincePicker.getValue());
                City city = pick(province.getCities(), mCityPicker);
                County county = mHideCounty || city == null ? null : pick(city.getCounties(), mCountyPicker);
                if (mListener != null) {
                    mListener.onAddressPicked(province, city, county);
                }
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private void fillCities(String cityName, String countyName) {
        setItems(mCityPicker, mProvinces.get(mProvincePicker.getValue()).getCities(), cityName);
        fillCounties(countyName);
    }

    private void fillCounties(String countyName) {
        City city = pick(mProvinces.get(mProvincePicker.getValue()).getCities(), mCityPicker);
        setItems(mCountyPicker, city == null ? Collections.<County>emptyList() : city.getCounties(), countyName);
    }

    private static <T extends Area> T pick(List<T> items, NumberPicker picker) {
        return picker.getValue() < items.size() ? items.get(picker.getValue()) : null;
    }

    /** Puts the names of the items on the wheel and turns it to the named one (or the first). */
    private static void setItems(NumberPicker picker, List<? extends Area> items, String selectedName) {
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        int selected = 0;
        for (int i = 0; i < items.size(); i++) {
            names[i] = items.get(i).getName();
            if (names[i] != null && names[i].equals(selectedName)) {
                selected = i;
            }
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(selected);
    }

    private NumberPicker wheel() {
        NumberPicker picker = new NumberPicker(mActivity);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        return picker;
    }

    private TextView button(String text, int gravity) {
        TextView view = new TextView(mActivity);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(0xFF057DFF);
        view.setGravity(gravity);
        int pad = (int) (mActivity.getResources().getDisplayMetrics().density * 14);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
