/*
 * Changes the store's contact phone. The field is prefilled from the String extra "id", and the
 * trimmed input is validated with JString.isMobileOrPhone. It is then sent as {"storeInfo":
 * {"phone": phone}} to modifyStoreInfo. On success the response is posted on RxBus with code
 * MODIFY_PHONE and the field text, and the screen finishes; preLoad and postLoad wrap the request.
 */
package com.android.leji.shop.editshop.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.android.common.JString;
import com.android.common.JToast;
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

public class ShopPhoneActivity extends BaseActivity {

    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Starting phone from the intent, used only to prefill the field.
     */
    private String mPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_shop_phone);
        initToolBar("修改联系电话");
        mPhone = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(mPhone)) {
            mEdtPhone.setText(mPhone);
        }

        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String phone = mEdtPhone.getText().toString().trim();
        // An empty value is rejected first; otherwise it must pass the mobile-or-landline check.
        if (TextUtils.isEmpty(phone) || !JString.isMobileOrPhone(phone)) {
            JToast.show("请填写合法的联系电话");
        } else {
            preLoad();
            String realUrl = "/leji/api/store/modifyStoreInfo/v100";
            Map<String, Object> params = new HashMap<>();
            Map<String, Object> map = new HashMap<>();
            map.put("phone", phone);
            params.put("storeInfo", map);

            RetrofitUtils.getApi().modifyStoreInfo(realUrl, RetrofitUtils.getBody(params))
                    .compose(RxUtil.<ResponseBean<String>>io())
                    .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CallBack<ResponseBean<String>>() {
                        @Override
                        public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                            postLoad();
                            JToast.show("修改成功");
                            stringResponseBean.setCode(Constants.MODIFY_PHONE);
                            // The posted value is read again from the field without trimming, and
                            // the code MODIFY_PHONE tells subscribers it is the phone.
                            stringResponseBean.setData(mEdtPhone.getText().toString());
                            RxBus.getDefault().post(stringResponseBean);
                            finish();
                        }

                        @Override
                        public void onErrorResponse(Throwable e) {
                            super.onErrorResponse(e);
                            // Clears the loading state started by preLoad when the request fails.
                            postLoad();
                        }
                    });
        }
    }

}
