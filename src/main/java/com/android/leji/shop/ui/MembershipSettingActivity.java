/*
 * Lets a store owner rename three member grades and save the names to the server. getData fetches
 * the store's grade list on creation and copies each name into the field for its grade id: 2, 4 or
 * 5. save reads the same three fields back, builds a list of only the non-empty ones tagged with
 * those ids, and posts it as a JSON string. The grade ids tie the two methods together: a field
 * loaded from id 2 must be saved under id 2. A successful save shows a toast and closes the
 * screen.
 */
package com.android.leji.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.common.widget.LastInputEditText;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.bean.MemberGrade;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MembershipSettingActivity extends BaseActivity {
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.edt_tutor)
    LastInputEditText edt_tutor;
    @BindView(R.id.edt_subshop)
    EditText edt_subshop;
    @BindView(R.id.edt_agentmember)
    EditText edt_agentmember;
    @BindView(R.id.btn_save)
    Button btn_save;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_membership_setting);
        initToolBar("会员设置");
        getData();
    }

    private void getData() {
        String url = "/leji/api/store/getStoreMemberGradeList/v100";
        // getBody is given null because this request carries no parameters.
        Observable<ResponseBean<List<MemberGrade>>> observable = RetrofitUtils.getApi().getStoreMemberGradeList(url, RetrofitUtils.getBody(null));

        observable.compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<MemberGrade>>>() {

                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<MemberGrade>> listResponseBean) throws Throwable {
                        List<MemberGrade> data = listResponseBean.getData();
                        // Grades with any id other than 2, 4 or 5 are ignored. If an id appears
                        // twice, the later entry's name ends up in its field.
                        for (int i = 0; i < data.size(); i++) {
                            MemberGrade memberGrade = data.get(i);
                            switch (memberGrade.getGradeId()) {
                                case 2:
                                    edt_tutor.setText(memberGrade.getGradeName());
                                    break;
                                case 4:
                                    edt_subshop.setText(memberGrade.getGradeName());
                                    break;
                                case 5:
                                    edt_agentmember.setText(memberGrade.getGradeName());
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Entry point for other screens. No extras are passed because the screen loads everything it
     * shows by itself.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MembershipSettingActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                save();
                break;
        }
    }

    private void save() {
        // Trimming means a field holding only spaces counts as empty and is left out of the
        // request.
        final String tutor = edt_tutor.getText().toString().trim();
        String sunbshop = edt_subshop.getText().toString().trim();
        String agentmember = edt_agentmember.getText().toString().trim();

        final String url = "/leji/api/store/modifyStoreMemberGrade/v100";
        List<Map<String, Object>> gradeList = new ArrayList<>();
        Gson gson = new Gson();
        Map<String, Object> params = new HashMap<String, Object>();
        boolean issave;
        // When all three fields are empty, nothing is sent and a toast asks for a name. When only
        // some are empty, just the filled ones are sent, so the server may receive fewer than
        // three grades.
        if (TextUtils.isEmpty(tutor) && TextUtils.isEmpty(sunbshop) && TextUtils.isEmpty(agentmember)) {//均为空
            issave = false;
        } else {
            issave = true;
            if (!TextUtils.isEmpty(tutor)) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("gradeId", 2);
                map.put("gradeName", tutor);
                gradeList.add(map);
            }
            if (!TextUtils.isEmpty(sunbshop)) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("gradeId", 4);
                map.put("gradeName", sunbshop);
                gradeList.add(map);
            }
            if (!TextUtils.isEmpty(agentmember)) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("gradeId", 5);
                map.put("gradeName", agentmember);
                gradeList.add(map);
            }
        }
        // The list is serialized to a JSON string and stored as one value in params, so the body
        // carries gradeList as a string rather than a nested array. For example, with only tutor
        // set to "A" it becomes [{"gradeId":2,"gradeName":"A"}], though HashMap key order may
        // vary.
        params.put("gradeList", gson.toJson(gradeList));
        if (issave) {
            preLoad("保存中");
            Observable<ResponseBean<String>> observable = RetrofitUtils.getApi().getResult(url, RetrofitUtils.getBody(params));
            observable.compose(RxUtil.io())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CallBack<ResponseBean<String>>() {

                        @Override
                        public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                            // The loader is hidden before the toast and finish, so the next screen
                            // is not left with a visible loader.
                            postLoad();
                            JToast.show("修改成功!");
                            finish();
                        }

                        @Override
                        public void onErrorResponse(Throwable throwable) {
                            // On failure the screen stays open with the user's input intact, so
                            // saving can be tried again.
                            super.onErrorResponse(throwable);
                            postLoad();
                        }
                    });
        } else {
            JToast.show("请输入需要修改的昵称！");
        }
    }

}
