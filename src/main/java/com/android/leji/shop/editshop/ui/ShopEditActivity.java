/*
 * Shows the store's logo, name and phone, fetched once from the server in onCreate, and opens a
 * separate editor for each with its current value. Changes made in those editors come back over
 * RxBus as ResponseBean events coded MODIFY_LOGO, MODIFY_NAME or MODIFY_PHONE. These events update
 * the views directly, with no refetch. The bus subscription is made before the fetch starts and
 * lasts until the activity is destroyed.
 */
package com.android.leji.shop.editshop.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.editshop.bean.StoreInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class ShopEditActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_call)
    TextView mTvCall;
    /**
     * Holds the logo URL handed to the logo editor. Only the server fetch sets it, and it stays
     * empty if the store has no logo.
     */
    private String mImagePath="";

    private static final int IMAGE_PICKER = 8192;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_shop_edit);
        initToolBar("店铺设置");

        initObserer();

        getData();
    }

    private void initObserer() {
        // Every ResponseBean posted on the bus arrives here, including ones from other screens
        // such as JDPlateActivity's INSERT_PLATE post. Codes not matched below fall through and
        // are ignored.
        RxBus.getDefault().toObservable(ResponseBean.class)
                .compose(RxUtil.<ResponseBean>io())
                .compose(this.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<ResponseBean>() {
                    @Override
                    public void accept(ResponseBean responseBean) throws Exception {
                        switch (responseBean.getCode()) {
                            case Constants.MODIFY_LOGO:
                                // The payload is cast to String, so a MODIFY_LOGO post carrying
                                // anything else throws ClassCastException inside the subscriber.
                                String logo= (String) responseBean.getData();
                                Glide.with(mContext).load(logo).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .into(mIvLogo);
                                break;
                            case Constants.MODIFY_NAME:
                                String name= (String) responseBean.getData();
                                // An empty name keeps the current text. The phone case below, by
                                // contrast, sets whatever arrives, even an empty or null value.
                                if(!TextUtils.isEmpty(name)){
                                    mTvName.setText(name);
                                }
                                break;
                            case Constants.MODIFY_PHONE:
                                String phone= (String) responseBean.getData();
                                mTvCall.setText(phone);
                                break;
                        }
                    }
                });
    }

    private void getData() {
        String url= "/leji/api/store/getStoreInfo/v100";
        // The request sends no parameters.
        RetrofitUtils.getApi()
                .getStoreInfo(url, RetrofitUtils.getBody(null))
                .compose(RxUtil.<ResponseBean<StoreInfo>>io())
                .compose(this.<ResponseBean<StoreInfo>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<StoreInfo>>() {
                    public void onNextResponse(@NonNull ResponseBean<StoreInfo> response) throws Throwable {
                        StoreInfo data = response.getData();
                        // Each field changes only when the server value is non-empty. Empty values
                        // leave whatever the view already shows.
                        if(!TextUtils.isEmpty(data.getLogo())){
                            mImagePath = data.getLogo();
                            Glide.with(mContext).load(data.getLogo()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .into(mIvLogo);
                        }
                        if(!TextUtils.isEmpty(data.getName())){
                            mTvName.setText(data.getName());
                        }
                        if(!TextUtils.isEmpty(data.getPhone())){
                            mTvCall.setText(data.getPhone());
                        }
                    }
                });
    }

    @OnClick({R.id.tv_name, R.id.tv_call, R.id.tv_address, R.id.iv_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_logo:
                // Each editor receives its current value: the stored logo URL, or the text now
                // shown in the name or phone view.
                launch(mContext,ShopLogoActivity.class,mImagePath);
                break;
            case R.id.tv_name:
                launch(mContext, ShopNameActivity.class,mTvName.getText().toString());
                break;
            case R.id.tv_call:
                launch(mContext, ShopPhoneActivity.class,mTvCall.getText().toString());
                break;
            case R.id.tv_address:
                // The address row opens the return-address management screen, with no value
                // passed.
                launch(mContext, ReceiveAddressManageActivity.class);
                break;
        }
    }
}
