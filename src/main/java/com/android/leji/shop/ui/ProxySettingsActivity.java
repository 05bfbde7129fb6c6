/*
 * Hub screen for agent settings. Two rows open the per-grade settings screen for grade codes 2 and
 * 4, a third row opens the name editor for code 5, and a fourth opens leader-term settings. Each
 * time the screen becomes visible it fetches the store member grade list and caches the name of
 * grade 5. That name is handed to the editor so its field starts prefilled. Because the fetch runs
 * in onResume, coming back from the editor refreshes the cached name.
 */
package com.android.leji.shop.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.bean.GradeNameBean;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class ProxySettingsActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    TextView mTvRight;

    /**
     * Cached name of grade 5. It stays null until the first fetch succeeds, and it is passed as-is
     * to the name editor.
     */
    private String gradeName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_proxysettings);
        initToolBar("代理设置");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only once, so a rename made in the editor is picked up when
        // the user returns.
        getNameDate();
    }

    @OnClick({R.id.rlayout_one, R.id.rlayout_two, R.id.rlayout_three, R.id.rlayout_leader})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.rlayout_one:
                // The string code selects which grade the settings screen configures: "2" for this
                // row, "4" for the next.
                ProxyShopSettingActivity.launch(mContext, ProxyShopSettingActivity.class, "2");
                break;
            case R.id.rlayout_two:
                ProxyShopSettingActivity.launch(mContext, ProxyShopSettingActivity.class, "4");
                break;
            case R.id.rlayout_three:
                // Grade 5 has no gift-goods screen here; this row goes straight to the name editor
                // with the cached name and type "5".
                Intent intent = new Intent();
                intent.setClass(mContext, ProxyNameSettingActivity.class);
                intent.putExtra("gradeName", gradeName);
                intent.putExtra("type", "5");
                startActivity(intent);
                break;
            case R.id.rlayout_leader:
                launch(mContext, LeaderTermSettingsActivity.class);
                break;
        }
    }

    private void getNameDate() {
        String url = "/leji/api/store/getStoreMemberGradeList/v100";
        // The request carries no parameters; the whole grade list is returned.
        RetrofitUtils.getApi().GradeName(url, RetrofitUtils.getBody(null))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<GradeNameBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<GradeNameBean>> listResponseBean) throws Throwable {
                        postLoad();
                        List<GradeNameBean> gradeNameBeanList = listResponseBean.getData();
                        // Only entries with gradeId 5 are used. If several match, the last one
                        // wins.
                        for (int i = 0; i < gradeNameBeanList.size(); i++) {
                            if (gradeNameBeanList.get(i).getGradeId() == 5) {
                                gradeName = gradeNameBeanList.get(i).getGradeName();
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable t) {
                        super.onErrorResponse(t);
                        postLoad();
                    }
                });
    }

}
