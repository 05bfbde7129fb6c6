/*
 * Edits an existing delivery address that the caller passes as the "bean" extra, along with its
 * list index as "position". On submit, the form is validated in a fixed order and posted to the
 * update endpoint. On success the edited bean and the unchanged position go back to the caller.
 * The area text comes from a three-level province/city/county picker, whose data is read from the
 * AddressInfo cache or fetched and cached on first use. chooseArea is a second path that asks the
 * server for one level at a time, each pick triggering the next request.
 */
package com.android.leji.mall.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.android.common.JString;
import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.AddressInfo;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.MyApp;
import com.android.leji.bean.AreaInfoBean;
import com.android.leji.mall.bean.UserAddress;
import com.android.leji.mall.util.AddressPickTask;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.AddressUtil;
import com.android.leji.utils.addressPicker.ParceUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description:编辑收货地址
 */
public class EditAddressActivity extends BaseActivity {
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.edt_address_info)
    EditText mEdtAddressInfo;
    @BindView(R.id.cb_default)
    CheckBox mCbDefault;
    /**
     * Progress dialog shown while the province tree loads in selectCity. It is dismissed in
     * dialogAddress or in the request's error handler.
     */
    private ProgressDialog mDialog;
    private AppCompatDialog mAddressDialog;
    private UserAddress mAddress;
    /**
     * Sent back unchanged so the caller knows which list entry to replace.
     */
    private int mPosition;
    /**
     * Counts the levels chosen so far in chooseArea. A value of 3 means province, city and
     * district have been picked.
     */
    private int mAddressIndex = 0;
    private List<AreaInfoBean> mSelectedAreas = new ArrayList<>();
    private ArrayList<Province> mProvinces;
    private String mAreaId;
    private String mCityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_edit_address);
        // setUI fills the form only when this extra is present.
        mAddress = getIntent().getParcelableExtra("bean");
        mPosition = getIntent().getIntExtra("position", 0);
        initToolBar("编辑收货地址");
        mDialog = new ProgressDialog(this);
        setUI();
    }

    private void setUI() {
        if (mAddress != null) {
            mEdtName.setText(mAddress.getTrueName());
            mEdtPhone.setText(mAddress.getMobPhone());
            mTvArea.setText(mAddress.getAreaInfo());
            mEdtAddressInfo.setText(mAddress.getAddress());
            // isDefaul is the bean's getter name as written.
            mCbDefault.setChecked(mAddress.isDefaul());
        }
    }


    @OnClick({R.id.tv_submit, R.id.tv_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                checkInfo();
                break;
            case R.id.tv_area:
                selectCity();
                break;
            default:
                break;
        }
    }

    /**
     * 检测参数合法性
     */
    private void checkInfo() {
        String name = mEdtName.getText().toString();
        String phone = mEdtPhone.getText().toString();
        String area = mTvArea.getText().toString();
        String addressInfo = mEdtAddressInfo.getText().toString();
        boolean isDefault = mCbDefault.isChecked();
        // The checks run in order and only the first failing one shows a message; for example, an
        // empty name together with a bad phone shows only the name prompt.
        if (name.isEmpty()) {
            JToast.show("请输入收货人姓名");
        } else if (!JString.isMobileOrPhone(phone)) {
            JToast.show("请输入有效联系电话");
        } else if (area.isEmpty()) {
            JToast.show("请选择省/市/区");
        } else if (addressInfo.isEmpty()) {
            JToast.show("请输入详细地址");
        } else {
            // The local bean is updated before the request is sent, so it is the object returned
            // to the caller on success.
            mAddress.setTrueName(name);
            mAddress.setMobPhone(phone);
            mAddress.setAddress(addressInfo);
            mAddress.setAreaInfo(area);
            String url = "/leji/app/userAddress/updateUserAddress/v100";
            Map<String, Object> params = new HashMap<>();
            params.put("userToken", MyApp.getUserToken());
            params.put("trueName", name);
            // The server matches the record by the bean's id; the other fields carry the new
            // values.
            params.put("addressId", mAddress.getId());
            params.put("mobPhone", phone);
            params.put("areaInfo", area);
            params.put("address", addressInfo);
            params.put("isDefault", isDefault);
            // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so
            // a late response cannot call setResult or finish on a dead screen.
            RetrofitUtils.getApi().getResult(url, RetrofitUtils.getBody(params))
                    .compose(RxUtil.io())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CallBack<ResponseBean<String>>() {
                        @Override
                        public void onNextResponse(@io.reactivex.annotations.NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                            // This runs only when the response is delivered; error handling is
                            // left to CallBack.
                            JToast.show("修改成功");
                            Intent intent = new Intent();
                            intent.putExtra("position", mPosition);
                            intent.putExtra("bean", mAddress);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
        }
    }

    /**
     * 选择省市区
     * chooseArea()
     * 递归调用	请求当前id的下一级数据
     *
     * @param parentId 当前id
     */
    private void chooseArea(String parentId) {
        // A null id is treated as an empty string, not as the first request.
        if (parentId == null) {
            parentId = "";
        }
        // "0" marks the top-level request, so the depth counter and earlier selections are reset
        // before a new chain starts.
        if (parentId.equals("0")) {  //初次请求
            mAddressIndex = 0;
            mSelectedAreas.clear();
        }
        // Trace: chooseArea("0") lists provinces. A pick sets the index to 1 and requests cities,
        // the next pick sets it to 2 and requests districts, and the third pick sets it to 3. The
        // call that follows then takes this branch and only sets the text, with no request.
        if (mAddressIndex >= 3) {
            mTvArea.setText(AddressUtil.getAddress(mSelectedAreas));  //如果到了区县级 展示出当前选中的地址
        } else {
            String url = "/leji/app/area/getAreaInfoList/v100";
            Map<String, Object> params = new HashMap<>();
            params.put("parentId", parentId);
            RetrofitUtils.getApi().getAreaInfo(url, RetrofitUtils.getBody(params))
                    .compose(RxUtil.io())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CallBack<ResponseBean<List<AreaInfoBean>>>() {
                        @Override
                        public void onNextResponse(@io.reactivex.annotations.NonNull ResponseBean<List<AreaInfoBean>> listResponseBean) throws Throwable {
                            List<AreaInfoBean> data = listResponseBean.getData();
                            // If the server returns no list, no dialog appears and the chain stops
                            // at the current level.
                            if (data != null) {
                                // The names array has the same order as data, so the index clicked
                                // in the dialog maps straight back to data.get(i).
                                String[] araes = new String[data.size()];
                                for (int i = 0; i < data.size(); i++) {
                                    araes[i] = data.get(i).getText();
                                }
                                mAddressDialog = new AlertDialog.Builder(mContext)
                                        .setItems(araes, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                // The counter goes up before the recursive call so
                                                // that the next call sees the new depth.
                                                mAddressIndex++;
                                                AreaInfoBean area = data.get(i);
                                                mSelectedAreas.add(area);
                                                chooseArea(area.getValue());
                                            }
                                        }).create();
                                mAddressDialog.show();
                            }
                        }
                    });
        }
    }

    private void selectCity() {
        mDialog.setMessage("加载中...");
        mDialog.show();
        // The province tree is cached in the AddressInfo singleton so it is fetched at most once
        // while the cache holds it.
        mProvinces = AddressInfo.getInstance().getProvinces();
        // A null or empty cache triggers the network fetch; otherwise the picker opens right away.
        if (mProvinces == null || mProvinces.size() <= 0) {
            String url = "http://api.mall.example//leji/app/area/getAreaInfoTree/v100";
            PostRequest<String> request = new PostRequest<>(url);
            request.upRequestBody(RetrofitUtils.getBody(null));
            request.tag(this);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The parsed tree is stored in the cache before the picker opens, so later
                    // visits skip the request.
                    mProvinces = ParceUtil.parceJson(response.body());
                    AddressInfo.getInstance().setProvinces(mProvinces);
                    dialogAddress();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On failure only the progress dialog closes; no picker is shown and the area
                    // text is unchanged.
                    mDialog.dismiss();
                }
            });
        } else {
            dialogAddress();
        }
    }

    private void dialogAddress() {
        AddressPicker picker = new AddressPicker(this, mProvinces);
        picker.setHideProvince(false);//是否去掉省级
        picker.setHideCounty(false);//是否去掉县级
        // The picker opens preselected on a fixed province, city and district, not on the address
        // being edited.
        picker.setSelectedItem("广东省", "广州市", "天河区");
        picker.setOnAddressPickListener(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                JToast.show("初始化数据失败...");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // With a county, the text is three names separated by single spaces; without one,
                // it is just province and city. checkInfo later sends this text as areaInfo.
                if (county != null) {
                    mTvArea.setText(province.getName() + " " + city.getName() + " " + county.getName());
                } else {
                    mTvArea.setText(province.getName() + " " + city.getName());
                }
            }
        });
        // The progress dialog is closed before the picker is shown, so the two never overlap.
        mDialog.dismiss();
        picker.show();
    }
}
