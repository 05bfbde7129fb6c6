package com.android.leji.mall.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JString;
import com.android.common.JToast;
import com.android.common.JView;
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.MyApp;
import com.android.leji.dialog.BackCreaderActivityDialog;
import com.android.leji.mall.adapter.CreateOrderGoodsAdapter;
import com.android.leji.mall.bean.CreateOrderResultBean;
import com.android.leji.mall.bean.GetIntegrationInfoBean;
import com.android.leji.mall.bean.PreOrderBean;
import com.android.leji.mall.bean.ShoppingCartNumBean;
import com.android.leji.mall.bean.UsedCoupon;
import com.android.leji.mall.bean.UserAddress;
import com.android.leji.mine.ui.AddressActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.SharedUtil;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.annotations.NonNull;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class CreateOrderActivity extends BaseActivity{
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_toaddress)
    TextView mToaddress;
    @BindView(R.id.rl_address_container)
    LinearLayout mAddressContainer;
    @BindView(R.id.rl_name_container)
    RelativeLayout mNameContainer;


    @BindView(R.id.rv_goods)
    RecyclerView mRvGoods;
    @BindView(R.id.tv_goods_num)
    TextView mTvGoodsNum;
    @BindView(R.id.tv_goods_amount)
    TextView mTvGoodsAmount;
    @BindView(R.id.tv_post_money)
    TextView mTvPostMoney;
    @BindView(R.id.tv_bean_money)
    TextView mTvBeanMoney;
    @BindView(R.id.tv_integration_money)
    TextView mTvIntegrationMoney;
    @BindView(R.id.tv_coupons)
    TextView mTvCoupons;
    //总应付金额
    @BindView(R.id.tv_amount)
    TextView mTvAmount;

    //使用乐豆
    @BindView(R.id.cb_use_bean)
    Switch mCbUseBean;
    @BindView(R.id.tv_use_bean)
    TextView mTvUseBean;
    @BindView(R.id.layout_use_bean)
    LinearLayout mLayoutUseBean;
    @BindView(R.id.edt_use_bean)
    EditText mEdtUseBean;

    @BindView(R.id.tv_use_integration)
    TextView mTvShowIntegration;
    @BindView(R.id.switch_use_integration)
    Switch mSitchIntegration;
    @BindView(R.id.layout_use_integration)
    LinearLayout mIntegrationLayout;
    @BindView(R.id.edt_use_integration)
    EditText mEdtUseIntegration;


    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.layout_address)
    RelativeLayout mLayoutAddress;

    private UserAddress mAddress;
    private static final int REQUEST_CODE_ADDRESS = 0x1000;
    private List<PreOrderBean.PreOrderGoods> mGoods;

    private CreateOrderGoodsAdapter mAdapter;
    public static PreOrderBean mBean;

    //使用乐豆数量
    private int mUseBeanAmount = 0;
    //备注
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    private String mRemark = "";
    //最小使用金额
    private int mLastPrice = 1;
    //优惠券
    @BindView(R.id.layou_coupons)
    RelativeLayout mCouponContainer;

    private UsedCoupon mCheckedCoupon;
    private double mCouponPrice;
    @BindView(R.id.layout_coupon)
    LinearLayout mLaoutCoupon;


    private int mCanUseIntegration;  //实际可用抵现金额
    private int mUseIntegration; // 能用抵现金额
    private double nowAmount = 0;

    //订单类型，0 为普通商品
    public static int mtype = 0;

    private GetIntegrationInfoBean.IntegrationBean info = null;
    private int flag;
    private TextWatcher mBeanWatcher;
    private TextWatcher mIntegrationWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_create_order);
        initToolBar("提交订单");
        flag=SharedUtil.getInt("isCouponState");
        if (flag==1){
            mLaoutCoupon.setVisibility(View.VISIBLE);
            initIntegration();
        }
        else {
            mLaoutCoupon.setVisibility(View.GONE);
        }
        if (mtype == 0){
            mCouponContainer.setVisibility(View.VISIBLE);
        }else {
            mCouponContainer.setVisibility(View.GONE);
        }
        if (mBean == null) {
            finish();
            return;
        }
        mGoods = mBean.getPreOrderGoodsList();
        mAddress = mBean.getUserDefaultAddress();
        mLastPrice = mBean.getStoreNum();


        if (mBean.getType() == 3) {
            mLayoutAddress.setVisibility(View.GONE);
        } else {
            if (mAddress != null) {
                setAddress(mAddress);
                mNameContainer.setVisibility(View.VISIBLE);
                mAddressContainer.setVisibility(View.VISIBLE);
                mToaddress.setVisibility(View.GONE);
            } else {
                mNameContainer.setVisibility(View.GONE);
                mAddressContainer.setVisibility(View.GONE);
                mToaddress.setVisibility(View.VISIBLE);
            }
        }


        int num = 0;
        if (mGoods != null) {
            for (int i = 0; i < mGoods.size(); i++) {
                num += mGoods.get(i).getNum();
            }
        }

        if (mBean.getFreight() <= 0) {
            mTvPostMoney.setText("包邮");
        } else {
            mTvPostMoney.setText(JString.format(mContext, R.string.rmb_str, AmountUtil.getValue(mBean.getFreight())));
        }
        mTvGoodsNum.setText(String.format(getResources().getString(R.string.str_confirm_order_goods_num), num));
        mTvGoodsAmount.setText(JString.format(mContext, R.string.rmb_str, AmountUtil.getIntValue(mBean.getTotalPrice()+mCouponPrice)));//商品总金额

        if ((mBean.getTotalPrice() - mLastPrice-mCouponPrice)*100 > mBean.getIntegral()) {
            if (mBean.getIntegral() == 0.0) {
                mTvUseBean.setText("暂无可用乐豆");
                mCbUseBean.setClickable(false);
            } else {
                mTvUseBean.setText("您有" +  AmountUtil.getIntValue(mBean.getIntegral()) + "乐豆可抵扣");
            }
        } else {
            if (mBean.getIntegral() == 0.0) {
                mTvUseBean.setText("暂无可用乐豆");
                mCbUseBean.setClickable(false);
            } else {
                mTvUseBean.setText("您有" +  AmountUtil.getIntValue(mBean.getIntegral()) + "乐豆可抵扣");
            }
        }
        if(mBean.getCoupons() != null && mBean.getCoupons().size() >0 ){
            mTvCoupons.setText(mBean.getCoupons().size() + "张可用优惠券>");
        }else {
            mTvCoupons.setText("无可用优惠券 >");
        }

        //乐豆switch事件
        mCbUseBean.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //isChecked是switch的开关状态
                if (isChecked) {
                    JView.visible(mLayoutUseBean);
                    double totalPrice = mBean.getTotalPrice();
                    //总金额减去最低支付金额和优惠券后，与乐豆数量比较
                    if (totalPrice*100-mLastPrice*100-(mCouponPrice*100) > mBean.getIntegral()) {
                        //乐豆不足时全部使用
                        mUseBeanAmount = (int) mBean.getIntegral();
                    } else {
                        mUseBeanAmount = (int)((totalPrice*100-mLastPrice*100)-(mCouponPrice*100));
                    }
                    double sumtotalprice = mBean.getTotalPrice() - mUseBeanAmount / 100.0-mCouponPrice;
                    if(mSitchIntegration.isChecked()) {
                        if (sumtotalprice > 1 && mCanUseIntegration < sumtotalprice) {
                            //已在可用范围内，保持不变
                        } else if (sumtotalprice > 1 && mCanUseIntegration > sumtotalprice) {
                            mCanUseIntegration = (int) (sumtotalprice) - 1;
                            mEdtUseIntegration.setText("" + AmountUtil.getIntValue(mCanUseIntegration));
                        } else if (sumtotalprice <= 1) {   //支付金额小于1时使用抵扣券重置
                            mCanUseIntegration = 0;
                            mEdtUseIntegration.setText("" + AmountUtil.getIntValue(mCanUseIntegration));
                        }
                        mTvIntegrationMoney.setText("已抵扣" + mCanUseIntegration + "人民币");
                    }
                    mEdtUseBean.setText("" + mUseBeanAmount);
                    mTvBeanMoney.setText("已抵扣" + getBeanMoney(mUseBeanAmount) + "人民币");
                    double beanMoney = mUseBeanAmount / 100.0;
                    setAmount(beanMoney);
                    mEdtUseBean.removeTextChangedListener(mBeanWatcher);
                    mEdtUseBean.addTextChangedListener(mBeanWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            try {
                                String et = editable.toString();
                                mUseBeanAmount = (int) Double.parseDouble(et.replace(",", ""));
                                if (mUseBeanAmount > mBean.getIntegral()) {
                                    JToast.show("您的乐豆不够了");
                                    mEdtUseBean.setText(AmountUtil.getIntValue(mBean.getIntegral()));
                                } else {
                                    double beanMoney = mUseBeanAmount / 100.0;
                                    double sumtotalprice = mBean.getTotalPrice() - beanMoney-mCouponPrice;
                                    if(mSitchIntegration.isChecked()) {
                                        if (sumtotalprice > 1 && mCanUseIntegration < sumtotalprice) {
                                            //已在可用范围内，保持不变
                                        } else if (sumtotalprice > 1 && mCanUseIntegration > sumtotalprice) {
                                            mCanUseIntegration = (int) (sumtotalprice) - 1;
                                            mEdtUseIntegration.setText("" + AmountUtil.getIntValue(mCanUseIntegration));
                                        } else if (sumtotalprice <= 1) {   //支付金额小于1时使用抵扣券重置
                                            mCanUseIntegration = 0;
                                            mEdtUseIntegration.setText("" + AmountUtil.getIntValue(mCanUseIntegration));
                                        }
                                        mTvIntegrationMoney.setText("已抵扣" + mEdtUseIntegration.getText() + "人民币");
                                    }
                                    setAmount(beanMoney);
                                    mTvBeanMoney.setText("已抵扣" + AmountUtil.getValue(beanMoney) + "人民币");

                                    //判断是否超过总金额减去最低支付限制
                                    if (mUseBeanAmount > (totalPrice*100 - mLastPrice*100)-(mCouponPrice*100)) {
                                        mTvBeanMoney.setText("使用乐豆数量超过限制");
                                        setAmount(mUseBeanAmount / 100.0);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                JToast.show("请输入正确数量");
                                mUseBeanAmount = 0;
                                mTvBeanMoney.setText("已抵扣" + 0 + "人民币");
                                setAmount(0);
                            }
                        }
                    });

                } else {
                    JView.gone(mLayoutUseBean);
                    //不用乐豆的情况下 应付金额
                    mUseBeanAmount = 0;
                    double sumtotalprice = mBean.getTotalPrice()-mUseBeanAmount-mCouponPrice;
                    if(info !=null && mSitchIntegration.isChecked()) {
                        mUseIntegration=(int)(info.getAllowCouponAmoun()*info.getRatio());
                        if (sumtotalprice > 1 && mUseIntegration < sumtotalprice) {
                            if(  mUseIntegration>(sumtotalprice-1) ){
                                mCanUseIntegration = (int) sumtotalprice-1;
                            }
                            else{
                                mCanUseIntegration = mUseIntegration;
                            }
                            mEdtUseIntegration.setText("" + AmountUtil.getIntValue(mCanUseIntegration));
                        } else if (sumtotalprice > 1 && mCanUseIntegration > sumtotalprice) {
                            mCanUseIntegration = (int) (sumtotalprice) - 1;
                            mEdtUseIntegration.setText("" + AmountUtil.getIntValue(mCanUseIntegration));
                        } else if (sumtotalprice <= 1) {   //支付金额小于1时使用抵扣券重置
                            mCanUseIntegration = 0;
                            mEdtUseIntegration.setText("" + AmountUtil.getIntValue(mCanUseIntegration));
                        }
                        mTvIntegrationMoney.setText("已抵扣" + mEdtUseIntegration.getText() + "人民币");
                    }
                        setAmount(mUseBeanAmount);
                }
            }
        });

        //使用抵现券
        mSitchIntegration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    //使用抵扣券的订单金额(减去优惠券金额)
                    mIntegrationLayout.setVisibility(View.VISIBLE);
                    double sumtotalprice = mBean.getTotalPrice() - mUseBeanAmount / 100.0-mCouponPrice;
                    if(info!=null) {
                        if (sumtotalprice > 1 && mCanUseIntegration < sumtotalprice) {
                            //已在可用范围内，保持不变
                        } else if (sumtotalprice > 1 && mCanUseIntegration > sumtotalprice) {
                            mCanUseIntegration = (int) (sumtotalprice) - 1;
                            mEdtUseIntegration.setText("" + AmountUtil.getIntValue(mCanUseIntegration));
                        } else if (sumtotalprice <= 1) {   //支付金额小于1时使用抵扣券重置
                            mCanUseIntegration = 0;
                            mEdtUseIntegration.setText("" + AmountUtil.getIntValue(mCanUseIntegration));
                        }
                        mTvIntegrationMoney.setText("已抵扣" + mEdtUseIntegration.getText() + "人民币");
                    }
                    double beanMoney = mUseBeanAmount / 100.0;
                    setAmount(beanMoney);
                    mEdtUseIntegration.removeTextChangedListener(mIntegrationWatcher);
                    mEdtUseIntegration.addTextChangedListener(mIntegrationWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            try {
                                String et = s.toString();
                                mUseIntegration = Integer.parseInt(et);
                                //抵扣券输入数量的金额(减去优惠券金额)
                                double sumtotalprice = mBean.getTotalPrice() - mUseBeanAmount / 100.0-mCouponPrice;
                                if(info!=null) {
                                    if (mUseIntegration>(info.getAllowCouponAmoun()*info.getRatio())){
                                        int intValue=(int)(info.getAllowCouponAmoun()*info.getRatio());
                                        if(   intValue> sumtotalprice&&sumtotalprice>1){
                                            mEdtUseIntegration.setText(AmountUtil.getIntValue((int)sumtotalprice - 1));
                                        }
                                        else if(sumtotalprice<=1){
                                            mEdtUseIntegration.setText("0");
                                        }
                                        else if(   intValue<sumtotalprice&&sumtotalprice>1){
                                            if(intValue<(sumtotalprice-1)){
                                                mEdtUseIntegration.setText(AmountUtil.getIntValue(intValue));
                                            }
                                            else{
                                                mEdtUseIntegration.setText(AmountUtil.getIntValue((int)sumtotalprice - 1));
                                            }
                                        }
                                        JToast.show("您的代金券不够了");
                                    }
                                    else {
                                        if (sumtotalprice > 1 && mUseIntegration < sumtotalprice) {
                                            if(  mUseIntegration>(sumtotalprice-1) ){
                                                mCanUseIntegration = (int) sumtotalprice-1;
                                            }
                                            else{
                                                mCanUseIntegration = mUseIntegration;
                                            }
                                        } else if (sumtotalprice > 1 && mUseIntegration >= sumtotalprice) {
                                            mCanUseIntegration = (int) (sumtotalprice) - 1;
                                        } else if (sumtotalprice <= 1) {   //支付金额小于1时使用抵扣券重置
                                            mCanUseIntegration = 0;
                                        }
                                        if (mCanUseIntegration != mUseIntegration) {
                                            mEdtUseIntegration.setText("" + mCanUseIntegration);
                                        }
                                        mTvIntegrationMoney.setText("已抵扣" + mCanUseIntegration + "人民币");
                                        double beanMoney = mUseBeanAmount / 100.0;
                                        setAmount(beanMoney);
                                        }
                                    }
                            } catch (Exception e) {
                                e.printStackTrace();
                                JToast.show("请输入正确数量");
                                mUseIntegration = 0;
                                mTvIntegrationMoney.setText("已抵扣" + 0 + "人民币");
                                setAmount(0);
                            }
                        }
                    });

                }else {
                    mIntegrationLayout.setVisibility(View.GONE);
                    double beanMoney = mUseBeanAmount / 100.0;
                    setAmount(beanMoney);
                }
            }
        });

        setAmount(0);

        mAdapter = new CreateOrderGoodsAdapter(R.layout.listview_item_confirm_order_body, mGoods);
        mRvGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvGoods.setAdapter(mAdapter);

        if (mBean.getType() == 3) {
        }

        mLayoutAddress.setFocusable(true);
        mLayoutAddress.setFocusableInTouchMode(true);
        mLayoutAddress.requestFocus();
    }
    private void initIntegration(){

        String url="https://api.shop.example/leji/api/v1/coupon/getUseCouponAmounById";
        OkHttpUtils
                .postString()
                .url(url)
                .content(new Gson().toJson(new UserToken(MyApp.getUserToken())))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        JToast.show("代金券信息获取失败");
                        mTvShowIntegration.setText("暂无可用代金券");
                        mSitchIntegration.setClickable(false);
                    }

                    @Override
                    public boolean validateReponse(Response response, int i) {
                        return true;
                    }

                    @Override
                    public String parseNetworkResponse(Response response, int i) throws IOException {
                        if (response.code() >= 200 && response.code() < 300) {
                            return response.body().string();
                        } else {
                            throw new IOException(response.body().string());
                        }
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        GetIntegrationInfoBean integrationInfoBean = new Gson().fromJson(s, GetIntegrationInfoBean.class);
                        info=integrationInfoBean.getData();
                        if(info!=null){
                            if(AmountUtil.getIntValue(info.getAllowCouponAmoun()).equals("0")){
                                mTvShowIntegration.setText("暂无可用代金券");
                                mSitchIntegration.setClickable(false);
                            }else{
                                mTvShowIntegration.setText("您有"+AmountUtil.getIntValue(info.getAllowCouponAmoun())+"代金券可抵扣");
                                mSitchIntegration.setClickable(true);
                            }
                            double totalMoney=nowAmount;//支付金额
                            double canUseIntegoralTotalmoney=(info.getAllowCouponAmoun())*info.getRatio();//可用抵扣券
                            if(totalMoney<=1){
                                mCanUseIntegration = 0;
                                mEdtUseIntegration.setText(AmountUtil.getIntValue(mCanUseIntegration));
                            }
                            else if(totalMoney>1&&totalMoney>canUseIntegoralTotalmoney){
                                if(canUseIntegoralTotalmoney>(totalMoney-1)){
                                    mCanUseIntegration = (int)(totalMoney-1);
                                }else{
                                    mCanUseIntegration = (int)canUseIntegoralTotalmoney;
                                }
                                mEdtUseIntegration.setText(AmountUtil.getIntValue(mCanUseIntegration));
                            }
                            else if(canUseIntegoralTotalmoney>totalMoney){
                                if(totalMoney>1){
                                    mCanUseIntegration = (int)(totalMoney-1);
                                }else{
                                    mCanUseIntegration = 0;
                                }
                                mEdtUseIntegration.setText(AmountUtil.getIntValue(mCanUseIntegration));
                            }

                            mTvIntegrationMoney.setText("已抵扣" + mEdtUseIntegration.getText() + "人民币");
                        }
                        else{
                            mTvShowIntegration.setText("暂无可用代金券");
                            mSitchIntegration.setClickable(false);
                        }
                    }
                });
    }

    /**
     * 金额
     *
     * @param useBean 使用乐豆
     */
    private void setAmount(double useBean) {
        if (!mCbUseBean.isChecked()) {
            useBean = 0;
        }
        if(!mSitchIntegration.isChecked()){//不使用抵扣券时状态
            nowAmount=mBean.getTotalPrice() - useBean-mCouponPrice-0;
        }else{
            nowAmount=mBean.getTotalPrice() - useBean-mCouponPrice- mCanUseIntegration;
        }
        mTvAmount.setText(JString.format(mContext, R.string.rmb_str, AmountUtil.getValue(nowAmount)));
        if (nowAmount < mLastPrice) {
            mTvAmount.setText(JString.format(mContext, R.string.rmb_str, AmountUtil.getValue(mLastPrice)));
        }
    }



    private String getBeanMoney(double bean) {
        DecimalFormat df = new DecimalFormat("#0.00");
        double da = bean / 100.0;
        String s = df.format(da);
        return s;
    }

    /**
     * 设置收货地址
     *
     * @param address
     */
    private void setAddress(UserAddress address) {
        mTvName.setText(address.getTrueName());
        mTvPhone.setText(address.getMobPhone());
        mTvAddress.setText(address.getAreaInfo() + " " + address.getAddress());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_OK) {
            mAddress = data.getParcelableExtra("address");
            if (mAddress != null) {
                mNameContainer.setVisibility(View.VISIBLE);
                mAddressContainer.setVisibility(View.VISIBLE);
                mToaddress.setVisibility(View.GONE);
                setAddress(mAddress);
            } else {
                mNameContainer.setVisibility(View.GONE);
                mAddressContainer.setVisibility(View.GONE);
                mToaddress.setVisibility(View.VISIBLE);
            }
        }
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            mCheckedCoupon = data.getParcelableExtra("coupon");
            List<Integer> ids = data.getIntegerArrayListExtra("ids");
            if (ids == null) {
                ids = new ArrayList<>();
            }
            if (mCheckedCoupon != null) {
                mCouponPrice = mCheckedCoupon.getPrice();
                //当超过 对应专区 商品之和则使用商品之和的金额来抵
                double sum = 0;
                if (mCheckedCoupon.getStoreId() == 1) {
                    //民生馆券
                    switch (mCheckedCoupon.getType()) {
                        case 6://所有民生
                            for (int i = 0; i < mBean.getPreOrderGoodsList().size(); i++) {
                                PreOrderBean.PreOrderGoods goods = mBean.getPreOrderGoodsList().get(i);
                                if (goods.getStoreId().endsWith("1")) {
                                    sum += goods.getProfile();
                                }
                            }
                            break;
                        case 7://指定某集合
                            for (int i = 0; i < mBean.getPreOrderGoodsList().size(); i++) {
                                PreOrderBean.PreOrderGoods goods = mBean.getPreOrderGoodsList().get(i);
                                if (ids.contains(Integer.parseInt(goods.getGoodsId()))) {
                                    sum += goods.getProfile();
                                }
                            }

                            break;
                    }
                } else if (mCheckedCoupon.getStoreId() == 0) {
                    //全场券
                    for (int i = 0; i < mBean.getPreOrderGoodsList().size(); i++) {
                        PreOrderBean.PreOrderGoods goods = mBean.getPreOrderGoodsList().get(i);
                        sum += goods.getProfile();
                    }
                } else {
                    //商城
                    for (int i = 0; i < mBean.getPreOrderGoodsList().size(); i++) {
                        PreOrderBean.PreOrderGoods goods = mBean.getPreOrderGoodsList().get(i);
                        if (mCheckedCoupon.getType() == 6) {//所有商城
                            sum += goods.getProfile();
                        } else if (ids.contains(Integer.parseInt(goods.getGoodsId()))) {//指定某集合
                            sum += goods.getProfile();
                        }
                    }
                }
                if (mCouponPrice > sum) {
                    mCouponPrice = sum;
                }
                if (mCouponPrice > mBean.getTotalPrice() -mBean.getFreight()-1) {
                    mCouponPrice =mBean.getTotalPrice() -mBean.getFreight()-1;
                }
                mTvCoupons.setText("- ￥" + AmountUtil.getIntValue(mCouponPrice));
                mTvCoupons.setTextColor(mContext.getResources().getColor(R.color.color_accent));

            } else {
                mCheckedCoupon = null;
                mCouponPrice=0;
                mTvCoupons.setText("有可用优惠券>");
                mTvCoupons.setTextColor(mContext.getResources().getColor(R.color.bg_black));
            }

            mTvGoodsAmount.setText(JString.format(mContext, R.string.rmb_str, AmountUtil.getIntValue(mBean.getTotalPrice()-mCouponPrice )));
            if ((mBean.getTotalPrice() - mLastPrice-mCouponPrice)*100 > mBean.getIntegral()) {
                if (mBean.getIntegral() == 0.0) {
                    mTvUseBean.setText("暂无可用乐豆");
                    mCbUseBean.setClickable(false);
                } else {
                    mTvUseBean.setText("您有" +  AmountUtil.getIntValue(mBean.getIntegral()) + "乐豆可抵扣");
                }
            } else {
                if (mBean.getIntegral() == 0.0) {
                    mTvUseBean.setText("暂无可用乐豆");
                    mCbUseBean.setClickable(false);
                } else {
                    mTvUseBean.setText("您有" +  AmountUtil.getIntValue(mBean.getIntegral()) + "乐豆可抵扣");
                }
            }
            setAmount(mUseBeanAmount/100.0);
        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.layout_address, R.id.btn_submit,R.id.layou_coupons})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_address:
                startForResult(AddressActivity.class, REQUEST_CODE_ADDRESS);
                break;
            case R.id.btn_submit:
                if(mBean.getType()!=3&&(mAddress==null||mAddress.getId()==null)){
                    JToast.show("请选择收货地址!");
                }else {
                    if(nowAmount<1){
                        JToast.show("请重新输入乐豆使用数量");
                    }else {
                        createOrder();
                    }

                }


                break;
            case R.id.layou_coupons:
                if (mBean.getCoupons() != null && mBean.getCoupons().size() > 0) {
                    List<UsedCoupon>    coupons = mBean.getCoupons();

                    Gson gson2 = new Gson();
                    String result2 = gson2.toJson(coupons);

                    Intent intent = new Intent(this, GoodsCouponActivity.class);
                    intent.putExtra("coupons", result2);

                    startActivityForResult(intent, 1111);
                } else {
                    JToast.show("无可用卡券");
                }

                break;
        }
    }

    private void createOrder() {
        preLoad();
        String type = "/leji/app/order/create/v100";
        Map<String, Object> params = new HashMap<>();
        if (mtype == 0) {
            type="/leji/app/order/create/v100";
        } else {
            type="/leji//v1/fsOrder/createOrder";
            params.put("goodsType", 7);
        }

        mRemark = mEtRemark.getText().toString();
        if (!TextUtils.isEmpty(mRemark)) {
            params.put("remark", mRemark);
        }

        params.put("userToken", MyApp.getUserToken());
        if (mAddress != null) {
            params.put("areaId", mAddress.getId());
            String address = mAddress.getAreaInfo() + " " + mAddress.getAddress();
            params.put("addr", address);
            params.put("name", mAddress.getTrueName());
            params.put("phone", mAddress.getMobPhone());
        }

        if(flag==1){
            //代金券数量
            if (mSitchIntegration.isChecked()) {
                params.put("orderAllowCouponAmoun", mEdtUseIntegration.getText().toString().replace(",",""));
            }else{
                params.put("orderAllowCouponAmoun", "0");
            }
        }else{
            params.put("orderAllowCouponAmoun", "0");
        }

        if (mCbUseBean.isChecked()) {
            params.put("integral", mUseBeanAmount);
        }
        List<PreOrderBean.PreOrderGoods> preOrderGoodsList = mBean.getPreOrderGoodsList();
        Map[] details = new Map[preOrderGoodsList.size()];
        //取出商品的提交信息
        for (int i = 0; i < preOrderGoodsList.size(); i++) {
            PreOrderBean.PreOrderGoods goods = preOrderGoodsList.get(i);
            Map item = new HashMap<String, Object>();
            if (!JString.isEmpty(goods.getCartId())) {
                item.put("cartId", goods.getCartId());
            }
            if (!JString.isEmpty(goods.getGoodsSkuId())) {
                item.put("skuId", goods.getGoodsSkuId());
            }
            if (!JString.isEmpty(goods.getStoreId())) {
                item.put("storeId", goods.getStoreId());
            }
            item.put("num", goods.getNum());
            details[i] = item;
        }
        params.put("details", details);



        if (mCheckedCoupon != null) {
            int[] couponIds = new int[1];
            couponIds[0] = mCheckedCoupon.getId();
            params.put("couponIds", couponIds);
        }

        RetrofitUtils.getApi()
                .createOrder(type, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<CreateOrderResultBean>>io())
                .compose(this.<ResponseBean<CreateOrderResultBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<CreateOrderResultBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<CreateOrderResultBean> response) throws Throwable {
                        postLoad();
                        if (mtype == 0) {
                            PayOrderActivity.launch(mContext, response.getData(), 0);
                        } else {
                            PayOrderActivity.launch(mContext, response.getData(), 7);
                        }
                        RxBus.getDefault().post(new ShoppingCartNumBean());
                        finish();
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        postLoad();
                    }
                });
    }

    public static void launch(Context context, PreOrderBean bean) {
        mtype = 0;
        mBean = bean;
        if (mBean != null) {
            context.startActivity(new Intent(context, CreateOrderActivity.class));
        }
    }

    public static void launch(Context context, PreOrderBean bean, int type) {
        mtype = type;
        mBean = bean;
        if (mBean != null) {
            context.startActivity(new Intent(context, CreateOrderActivity.class));
        }
    }

    public static void launch_o(Context context, PreOrderBean bean, int type) {
        mBean = bean;
        mtype = type;
        if (mBean != null) {
            context.startActivity(new Intent(context, CreateOrderActivity.class));
        }
    }


    private class UserToken {
        String userToken;
        //{"userToken"}
        private UserToken(String userToken) {
            this.userToken = userToken;

        }

    }
    /**
     * 返回时显示的弹窗
     */
    private void showDialog() {
        BackCreaderActivityDialog dialog = new BackCreaderActivityDialog(this, R.style.testDialog);
        dialog.show();
    }
    @Override
    protected void initToolBar(String title, boolean dialog){
        TextView tvLeft=(TextView)findViewById(R.id.tv_left);
        if(tvLeft!=null) {
            if (dialog) {
                JView.visible(tvLeft);
                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDialog();
                    }
                });
            } else {
                JView.gone(tvLeft);
            }
        }
        TextView tvTitle=(TextView)findViewById(R.id.tv_title);
        if(tvTitle!=null) {
            tvTitle.setText(title);
        }
    }
    @Override
    public void onBackPressed() {
        showDialog();
    }
}
