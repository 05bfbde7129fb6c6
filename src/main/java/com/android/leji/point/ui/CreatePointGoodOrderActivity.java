/*
 * Shows one good that launch puts in a static slot, lets the user accept or pick a delivery
 * address, and submits a one-unit exchange order. onCreate finishes at once when the slot is
 * empty; otherwise it fills in the good, shows the address prompt and requests the default
 * address. The default is applied only while no address is set, so an address picked in
 * AddressActivity wins even if the default arrives later. Submit needs an address with an id, and
 * on success the screen opens MyChangeOrderActivity and finishes.
 */
package com.android.leji.point.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.mall.bean.UserAddress;
import com.android.leji.mine.ui.AddressActivity;
import com.android.leji.point.bean.PointGoodInfo;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * 积分兑换下单: 显示兑换的商品和所需积分(乐豆), 选择收货地址(默认取会员默认地址), 提交兑换订单.
 */
public class CreatePointGoodOrderActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to recognise the address picker's result.
     */
    private static final int REQUEST_CODE_ADDRESS = 0x1000;
    /**
     * 下单成功后打开"我的兑换"的待发货页签
     */
    private static final int INDEX_TO_SEND = 1;

    /**
     * Static so launch can pass the good without an Intent extra; it stays set after the activity
     * finishes and resets to null only when the process starts over.
     */
    private static PointGoodInfo mInfo;

    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.tv_to_address)
    TextView mTvToAddress;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_points)
    TextView mTvPoints;

    /**
     * The chosen address; while it is null the address block is hidden and submit is refused.
     */
    private UserAddress mAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_create_point_order);
        initToolBar("确认兑换");
        // With no good to show, for example when the activity starts without launch, the screen
        // closes before any view is filled.
        if (mInfo == null) {
            finish();
            return;
        }
        mTvGoodsName.setText(mInfo.getName());
        mTvPoints.setText(getPriceText());
        if (mInfo.getBanners() != null && mInfo.getBanners().size() > 0) {
            Glide.with(mContext).load(mInfo.getBanners().get(0)).apply(DefaultImgUtils.getGoodsOptions()).into(mIvIcon);
        }
        // Begins in the no-address state so the prompt shows while the default-address request is
        // in flight.
        setAddress(null);
        getDefaultAddress();
    }

    private String getPriceText() {
        // Example: points 100 with integral 0 gives "100积分", and with integral 5 gives
        // "100积分+5乐豆".
        if (mInfo.getIntegral() == 0) {
            return mInfo.getPoints() + "积分";
        }
        return mInfo.getPoints() + "积分+" + mInfo.getIntegral() + "乐豆";
    }

    private void setAddress(UserAddress address) {
        mAddress = address;
        if (address == null) {
            mLlAddress.setVisibility(View.GONE);
            mTvToAddress.setVisibility(View.VISIBLE);
        } else {
            mLlAddress.setVisibility(View.VISIBLE);
            mTvToAddress.setVisibility(View.GONE);
            mTvName.setText(address.getTrueName());
            mTvPhone.setText(address.getMobPhone());
            mTvAddress.setText(address.getAreaInfo() + " " + address.getAddress());
        }
    }

    private void getDefaultAddress() {
        // bindUntilEvent(DESTROY) drops the response if the activity is destroyed first, so
        // setAddress never runs on a finished screen.
        RetrofitUtils.getApi().getAddressDefaultInfo(API.DEFAULT_ADDRESS, RetrofitUtils.getBody(null))
                .compose(RxUtil.<ResponseBean<UserAddress>>io())
                .compose(this.<ResponseBean<UserAddress>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<UserAddress>>() {
                    @Override
                    public void onNextResponse(ResponseBean<UserAddress> userAddressResponseBean) throws Throwable {
                        UserAddress address = userAddressResponseBean.getData();
                        // An address that is already set is kept, and a default without an id is
                        // ignored, matching the check made on submit.
                        if (mAddress == null && address != null && address.getId() != null) {
                            setAddress(address);
                        }
                    }
                });
    }

    @OnClick({R.id.rl_address, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                // The picked address comes back through onActivityResult under
                // REQUEST_CODE_ADDRESS.
                startForResult(AddressActivity.class, REQUEST_CODE_ADDRESS);
                break;
            case R.id.tv_submit:
                // The id is checked as well as the object, because createOrder sends it as
                // addressId.
                if (mAddress == null || mAddress.getId() == null) {
                    JToast.show("请选择收货地址!");
                    return;
                }
                createOrder();
                break;
        }
    }

    private void createOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", mInfo.getId());
        // The quantity is always one.
        params.put("num", 1);
        params.put("addressId", mAddress.getId());
        // preLoad here is matched by postLoad on both the success path and the error path.
        preLoad();
        RetrofitUtils.getApi().createPointOrder(API.POINT_CREATE_ORDER, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(ResponseBean<String> stringResponseBean) throws Throwable {
                        postLoad();
                        JToast.show("兑换成功");
                        Intent intent = new Intent(mContext, MyChangeOrderActivity.class);
                        // INDEX_TO_SEND opens the second tab, whose state filter in
                        // MyChangeOrderActivity is 2.
                        intent.putExtra("index", INDEX_TO_SEND);
                        start(intent);
                        // Finishing removes this screen, so Back from the order list does not
                        // return to an order already submitted.
                        finish();
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        postLoad();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored; the picked address is read from
        // the "address" parcelable extra.
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_OK && data != null) {
            UserAddress address = data.getParcelableExtra("address");
            if (address != null) {
                setAddress(address);
            }
        }
    }

    /**
     * The good is stored before the activity starts because onCreate reads the static field; each
     * launch replaces the good stored by the one before.
     */
    public static void launch(Context context, PointGoodInfo info) {
        mInfo = info;
        context.startActivity(new Intent(context, CreatePointGoodOrderActivity.class));
    }
}
