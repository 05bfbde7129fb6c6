/*
 * Lets the user rename one store member grade. The grade code arrives as the "type" extra ("2",
 * "4" or "5") and the current name as "gradeName", and the code picks the toolbar title and label.
 * Pressing save trims the edited name, wraps it with its gradeId as a one-entry grade list
 * serialized to JSON, and posts it to the grade-modify endpoint. On success the screen closes, and
 * both launching screens refetch grade names in onResume. An empty name is rejected with a toast
 * and no request is sent.
 */
package com.android.leji.shop.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProxyNameSettingActivity extends BaseActivity {


    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.image_forward)
    EditText image_forward;

    /**
     * Grade code string, read once in initView and reused by save to choose the gradeId sent to
     * the server.
     */
    private String type = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_proxynamesetting);
        initView();
    }

    private void initView() {

        // type is dereferenced directly below, so the launching screen has to supply it.
        type = getIntent().getStringExtra("type");
        String gradeName = getIntent().getStringExtra("gradeName");
        image_forward.setText(gradeName);
        // Focus goes to the prefilled name field so the user can edit it at once.
        image_forward.requestFocus();
        // A code other than 2, 4 or 5 leaves the default toolbar and label untouched.
        if (type.equals("2")) {
            initToolBar("一级店铺名称设置");
            txt_name.setText("一级店铺昵称");
        } else if (type.equals("4")) {
            initToolBar("二级店铺名称设置");
            txt_name.setText("二级店铺昵称");
        } else if (type.equals("5")) {
            initToolBar("代理会员名称设置");
            txt_name.setText("代理会员昵称");
        }
    }


    @OnClick({R.id.tv_add_goods})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_add_goods:
                save();
                break;
        }
    }

    private void save() {

        String tutor = image_forward.getText().toString().trim();

        String url = "/leji/api/store/modifyStoreMemberGrade/v100";

        // The endpoint takes a list of grade entries, but this screen only ever puts at most one
        // map into it.
        List<Map<String, Object>> list = new ArrayList<>();
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<>();
        boolean issave = true;
        // The check runs after trim, so a whitespace-only name also counts as empty.
        if (TextUtils.isEmpty(tutor)) {
            issave = false;
        } else {
            // Each branch sends the gradeId as an Integer equal to type; for example, type "4"
            // with input " VIP " yields one entry with gradeId 4 and gradeName "VIP".
            switch (type) {
                case "2": {
                    Map<String, Object> map = new HashMap<>();
                    map.put("gradeId", 2);
                    map.put("gradeName", tutor);
                    list.add(map);
                    break;
                }
                case "4": {
                    Map<String, Object> map = new HashMap<>();
                    map.put("gradeId", 4);
                    map.put("gradeName", tutor);
                    list.add(map);
                    break;
                }
                case "5": {
                    Map<String, Object> map = new HashMap<>();
                    map.put("gradeId", 5);
                    map.put("gradeName", tutor);
                    list.add(map);
                    break;
                }
            }
        }
        // gradeList is sent as a JSON string value inside the body, not as a nested array.
        params.put("gradeList", gson.toJson(list));

        if (issave) {
            // preLoad shows a progress state, and both callbacks call postLoad so it is dismissed
            // on success and on error.
            preLoad("保存中");
            // bindUntilEvent disposes the request when the activity is destroyed, so the callbacks
            // do not run on a finished screen.
            RetrofitUtils.getApi().getResult(url, RetrofitUtils.getBody(params))
                    .compose(RxUtil.io())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CallBack<ResponseBean<String>>() {
                        @Override
                        public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                            postLoad();
                            JToast.show("修改成功!");
                            // Finishing returns to the launching screen, whose onResume reloads
                            // the grade names and shows the new one.
                            finish();
                        }

                        @Override
                        public void onErrorResponse(Throwable t) {
                            super.onErrorResponse(t);
                            postLoad();
                        }
                    });
        } else {
            JToast.show("请输入需要修改的昵称！");
        }
    }
}
