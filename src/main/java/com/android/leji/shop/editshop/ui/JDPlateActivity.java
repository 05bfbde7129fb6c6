/*
 * Shows a screen whose toolbar save action sends a fixed store-plate request with one banner. On
 * success it re-tags the response with INSERT_PLATE, posts it on RxBus for any listening screen,
 * and opens ShopDecorateActivity.
 */
package com.android.leji.shop.editshop.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.editshop.bean.BannerBean;
import com.android.leji.shop.editshop.bean.ShopMultyPlateBean;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JDPlateActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    TextView mTvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_jdplate);
        initToolBar("京东联盟");
        // The right-hand toolbar view becomes the save button.
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("保存");
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        Map<String, Object> params = new HashMap<>();
        // These type and showType values are fixed, so every save sends the same plate settings.
        params.put("type",3);
        params.put("showType",12);
        List<BannerBean> list=new ArrayList<>();
        BannerBean bannerBean=new BannerBean();
        // The banner list always holds exactly one banner, set to type 5, with no other fields set
        // here.
        bannerBean.setBannerType(5);
        list.add(bannerBean);
        Gson gson=new Gson();
        // bannerList goes into the body as a JSON string, not as a nested object.
        String json = gson.toJson(list);
        params.put("bannerList",json);
        RetrofitUtils.getApi()
                .saveStorePlate(API.SAVE_STORE_PLATE, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<ShopMultyPlateBean>>io())
                .compose(this.<ResponseBean<ShopMultyPlateBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<ShopMultyPlateBean>>() {
                    public void onNextResponse(@NonNull ResponseBean<ShopMultyPlateBean> response) throws Throwable {
                        // The server's code is overwritten so that RxBus subscribers switching on
                        // the code treat this as a plate insertion.
                        response.setCode(Constants.INSERT_PLATE);
                        RxBus.getDefault().post(response);
                        // Opens the decorate screen. This activity is not finished, so it stays on
                        // the back stack.
                        launch(mContext,ShopDecorateActivity.class);
                    }
                });
    }
}
