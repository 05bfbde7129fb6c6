/*
 * Renames the store. The field is prefilled from the String extra "id". On submit it sends
 * {"storeInfo": {"name": name}} to modifyStoreInfo. On success it posts the response with code
 * MODIFY_NAME and the new name on RxBus, then finishes. preLoad and postLoad wrap the request on
 * both the success and error paths.
 */
package com.android.leji.shop.editshop.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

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

public class ShopNameActivity extends BaseActivity {

    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Starting name from the intent, used only to prefill the field.
     */
    private String mName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_shop_name);
        initToolBar("修改店铺名称");

        mName = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(mName)) {
            mEdtName.setText(mName);
        }
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String name = mEdtName.getText().toString();
        // isEmpty rejects only a zero-length name; the text is sent without trimming.
        if (TextUtils.isEmpty(name)) {
            JToast.show("店铺名称不能为空");
        } else {
            preLoad();
            String realUrl = "/leji/api/store/modifyStoreInfo/v100";
            Map<String, Object> params = new HashMap<>();

            // The nested map makes the body a storeInfo object holding the single changed key.
            Map<String, Object> map = new HashMap<>();
            map.put("name", name);

            params.put("storeInfo", map);

            RetrofitUtils.getApi().modifyStoreInfo(realUrl, RetrofitUtils.getBody(params))
                    .compose(RxUtil.<ResponseBean<String>>io())
                    .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CallBack<ResponseBean<String>>() {
                        @Override
                        public void onNextResponse(@NonNull ResponseBean<String> s) throws Throwable {
                            postLoad();
                            JToast.show("修改成功");
                            // Reuses the server response and overwrites its code and data, so
                            // subscribers waiting for MODIFY_NAME receive the entered name.
                            s.setCode(Constants.MODIFY_NAME);
                            s.setData(mEdtName.getText().toString());
                            RxBus.getDefault().post(s);
                            finish();
                        }

                        @Override
                        public void onErrorResponse(Throwable e) {
                            // postLoad runs on errors too, so the loading state set by preLoad is
                            // always ended.
                            super.onErrorResponse(e);
                            postLoad();
                        }
                    });
        }
    }
}
