/*
 * Edits one return address passed in through the launching intent and saves it to the server.
 * onCreate copies the passed UserAddress into the form. The area field is filled from a
 * province/city/county picker, whose data comes from a shared cache or, when that is empty, from a
 * fetch that also fills the cache. Submitting validates the fields in a fixed order, writes them
 * back into the same bean, posts the update, and on response returns the position and the changed
 * bean before closing.
 */
package com.android.leji.shop.editshop.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.android.leji.mall.bean.UserAddress;
import com.android.leji.mall.util.AddressPickTask;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.addressPicker.ParceUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 编辑退货地址: edits the address passed as "bean" and answers RESULT_OK with "position" and the
 * changed "bean".
 */
public class EdtReceiveAddressManageActivity extends BaseActivity {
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
     * Shown while area data loads. It is dismissed when the picker opens or the fetch fails.
     */
    private ProgressDialog mDialog;
    /**
     * Null when the "bean" extra is missing. Then the form stays blank and every submit stops at
     * the data-error toast.
     */
    private UserAddress mAddress;
    /**
     * Handed back unchanged in the result. It is 0 when the extra is absent.
     */
    private int mPosition;
    private ArrayList<Province> mProvinces;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_edt_receive_address);
        initToolBar("编辑退货地址");
        // The caller must put a parcelable UserAddress under "bean" and an int under "position".
        mAddress = getIntent().getParcelableExtra("bean");
        mPosition = getIntent().getIntExtra("position", 0);
        mDialog = new ProgressDialog(this);
        if (mAddress != null) {
            mEdtName.setText(mAddress.getTrueName());
            mEdtPhone.setText(mAddress.getMobPhone());
            mTvArea.setText(mAddress.getAreaInfo());
            mEdtAddressInfo.setText(mAddress.getAddress());
            mCbDefault.setChecked(mAddress.isDefaul());
        }
    }

    /**
     * Both the submit button and the area text land here. Any other id falls through the switch
     * and does nothing.
     */
    @OnClick({R.id.tv_submit, R.id.tv_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                checkInfo();
                break;
            case R.id.tv_area:
                selectCity();
                break;
        }
    }

    /**
     * Checks in order and stops at the first failure with a toast: missing bean, empty name, a
     * phone rejected by JString.isMobileOrPhone, empty area, empty detail address. Only the empty
     * string is refused, so text made only of spaces passes.
     */
    private void checkInfo() {
        String name = mEdtName.getText().toString();
        String phone = mEdtPhone.getText().toString();
        String area = mTvArea.getText().toString();
        String addressInfo = mEdtAddressInfo.getText().toString();
        boolean isDefault = mCbDefault.isChecked();
        if (mAddress == null) {
            JToast.show("数据异常");
        } else if (name.isEmpty()) {
            JToast.show("请输入收货人姓名");
        } else if (!JString.isMobileOrPhone(phone)) {
            JToast.show("请输入有效联系电话");
        } else if (area.isEmpty()) {
            JToast.show("请选择省/市/区");
        } else if (addressInfo.isEmpty()) {
            JToast.show("请输入详细地址");
        } else {
            // The bean is updated before the request. If the request fails, the bean stays changed
            // in memory, no result is sent and the screen stays open.
            mAddress.setTrueName(name);
            mAddress.setMobPhone(phone);
            mAddress.setAddress(addressInfo);
            mAddress.setAreaInfo(area);
            mAddress.setDefaul(isDefault);
            String url = "/leji/app/userAddress/updateUserAddress/v100";
            Map<String, Object> params = new HashMap<>();
            params.put("userToken", MyApp.getUserToken());
            params.put("trueName", name);
            params.put("addressId", mAddress.getId());
            params.put("mobPhone", phone);
            params.put("areaInfo", area);
            params.put("address", addressInfo);
            params.put("isDefault", isDefault);
            preLoad();
            // preLoad is paired with postLoad in onFinishResponse. bindUntilEvent(DESTROY) ends
            // the subscription when the activity is destroyed, so these callbacks do not run on a
            // finished screen.
            RetrofitUtils.getApi().getResult(url, RetrofitUtils.getBody(params))
                    .compose(RxUtil.<ResponseBean<String>>io())
                    .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CallBack<ResponseBean<String>>() {
                        @Override
                        public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                            // Sends back the position it received and the edited bean, then closes
                            // the screen.
                            JToast.show("修改成功");
                            Intent intent = new Intent();
                            intent.putExtra("position", mPosition);
                            intent.putExtra("bean", mAddress);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onFinishResponse() {
                            super.onFinishResponse();
                            postLoad();
                        }
                    });
        }
    }

    /**
     * Opens the picker at once when the cached province list has entries. Otherwise it fetches the
     * area tree first. The progress dialog is shown before either path.
     */
    private void selectCity() {
        mDialog.setMessage("加载中...");
        mDialog.show();
        mProvinces = AddressInfo.getInstance().getProvinces();
        if (mProvinces != null && mProvinces.size() > 0) {
            dialogAddress();
        } else {
            String url = "http://api.mall.example//leji/app/area/getAreaInfoTree/v100";
            PostRequest<String> request = new PostRequest<>(url);
            request.upRequestBody(RetrofitUtils.getBody(null));
            request.tag(this);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The parsed list goes into the shared AddressInfo cache, so later calls skip
                    // the fetch.
                    mProvinces = ParceUtil.parceJson(response.body());
                    AddressInfo.getInstance().setProvinces(mProvinces);
                    dialogAddress();
                }

                @Override
                public void onError(Response<String> response) {
                    // On failure the dialog closes and no picker appears, so the area text stays
                    // as it was.
                    super.onError(response);
                    mDialog.dismiss();
                    JToast.show("初始化数据失败...");
                }
            });
        }
    }

    /**
     * Builds a picker over mProvinces with the province and county columns both visible. It closes
     * the progress dialog, then shows the picker.
     */
    private void dialogAddress() {
        AddressPicker picker = new AddressPicker(this, mProvinces);
        picker.setHideProvince(false);
        picker.setHideCounty(false);
        picker.setOnAddressPickListener(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                JToast.show("初始化数据失败...");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // Joins names with single spaces. For example, province A, city B and county C
                // give "A B C"; with no county the result is "A B". checkInfo later requires this
                // text to be non-empty and sends it as areaInfo.
                if (county != null) {
                    mTvArea.setText(province.getName() + " " + city.getName() + " " + county.getName());
                } else {
                    mTvArea.setText(province.getName() + " " + city.getName());
                }
            }
        });
        mDialog.dismiss();
        picker.show();
    }
}
