/*
 * Lets the user rename up to three levels (teacher, shop and member) and saves only the fields
 * that are filled in. A save with every field blank sends nothing and shows nothing. A successful
 * save shows a toast, logs the user out and opens the login screen on top.
 */
package com.android.leji.mine.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JString;
import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.MyApp;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改等级
 */
public class ModifyGradeActivity extends BaseActivity {

    @BindView(R.id.edt_teacher_name)
    EditText edt_teacher_name;

    @BindView(R.id.edt_dianpu_name)
    EditText edt_dianpu_name;

    @BindView(R.id.edt_vip_name)
    EditText edt_vip_name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_modifygrade);
        initToolBar("等级设置");
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                getSave();
                break;
        }
    }

    /**
     * Builds the map from whichever inputs are non-empty, for example only "tname" and "vname"
     * when the shop field is blank.
     */
    private void getSave() {
        String teachername = edt_teacher_name.getText().toString().trim();
        String dianpuname = edt_dianpu_name.getText().toString().trim();
        String vipname = edt_vip_name.getText().toString();

        String url = "";
        Map<String, Object> map = new HashMap<>();
        if (!JString.isEmpty(teachername)) {
            map.put("tname", teachername);
        }
        if (!JString.isEmpty(dianpuname)) {
            map.put("dname", dianpuname);
        }
        if(!JString.isEmpty(vipname)){
            map.put("vname",vipname);
        }
        // With an empty map no request is made, and the user gets no feedback.
        if (!map.isEmpty()) {
            RetrofitUtils.getApi()
                    .modifyPassword(url, RetrofitUtils.getBody(map))
                    .compose(RxUtil.io())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CallBack<ResponseBean<String>>() {
                        @Override
                        public void onNextResponse(@NonNull ResponseBean<String> result) throws Throwable {
                            JToast.show("保存成功");
                            // Logs out before opening login, so the next session starts from a
                            // fresh sign-in.
                            MyApp.logout();
                            LoginForeActivity.launchTop(mContext);
                        }
                    });
        }
    }
}
