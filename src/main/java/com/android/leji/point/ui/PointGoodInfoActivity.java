/*
 * Shows the detail page of one points-exchange good. onCreate reads the good id from the launch
 * intent, and getData posts it to the point-goods-info endpoint. The response is kept in mInfo and
 * drawn by freshUI, which fills the banner, body images and texts. freshUI also sets the submit
 * button's label and colour by whether the member's held points cover the good's point price. A
 * submit tap opens the order screen only once mInfo has loaded and the same points check passes,
 * while banner auto-play follows onStart and onStop.
 */
package com.android.leji.point.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.MyApp;
import com.android.leji.point.bean.PointGoodInfo;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.android.leji.utils.GlideImageLoader;
import com.bumptech.glide.Glide;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.youth.banner.Banner;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointGoodInfoActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.banner_top)
    Banner mBanner;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.layout_body)
    LinearLayout mLayoutBody;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.llayout_ledou)
    LinearLayout llayout_ledou;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_ledou)
    TextView tv_ledou;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    /**
     * Read from the "id" extra; a launch without it yields 0, which is still sent as goodsId.
     */
    private int mGoodsId;
    /**
     * Null until the first successful response, so onViewClicked must check it before use.
     */
    private PointGoodInfo mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_change_good_info);
        initToolBar("商品详情");
        mGoodsId = getIntent().getIntExtra("id", 0);
        getData();
    }

    private void getData() {
        // preLoad here is paired with postLoad in both the success and error callbacks, so the
        // loading state is cleared whichever way the request ends.
        preLoad();
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", mGoodsId);
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so a
        // late response does not touch views that no longer exist.
        RetrofitUtils.getApi()
                .getPointGoodInfo(API.POINT_GOOD_INFO, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<PointGoodInfo>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<PointGoodInfo> pointGoodInfoResponseBean) throws Throwable {
                        postLoad();
                        mInfo = pointGoodInfoResponseBean.getData();
                        // freshUI dereferences mInfo without a null check, so it relies on the
                        // response carrying data.
                        freshUI();
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        postLoad();
                    }
                });
    }

    private void freshUI() {
        mTvTitle.setText(mInfo.getName());
        ViewGroup.LayoutParams params = mBanner.getLayoutParams();
        // Height is set to the screen width, making the banner square, e.g. 1080 px wide gives a
        // 1080 px tall banner.
        params.height = MyApp.getScreenWidth();
        mBanner.setLayoutParams(params);
        // banner style 1: circle indicator; gravity 6: centered indicator
        mBanner.setImages(mInfo.getBanners()).setImageLoader(new GlideImageLoader())
               .setBannerStyle(1)
               .setIndicatorGravity(6).start();
        // setBody only appends to mLayoutBody and never removes earlier rows, so it expects to run
        // once per page load.
        setBody(mInfo.getBody());
        mTvName.setText(mInfo.getName());
        mTvDesc.setText(mInfo.getDesc());
        // Concatenating with "" turns the number into a String; passing an int to TextView.setText
        // would be read as a string resource id.
        mTvPrice.setText(mInfo.getPoints()+"");
        tv_ledou.setText(mInfo.getIntegral()+"");
        // The extra-currency row is shown only when the good asks for some, e.g. integral 0 hides
        // it and 5 shows it.
        if (mInfo.getIntegral() == 0){
            llayout_ledou.setVisibility(View.GONE);
        }else {
            llayout_ledou.setVisibility(View.VISIBLE);
        }
        mTvNum.setText("已有"+mInfo.getSaleNum()+"人兑换");
        // Example: havePoint 500 against points 300 gives the black exchange label; havePoint 200
        // gives the grey insufficient-points label. The button stays clickable either way, so
        // onViewClicked repeats this check.
        if (mInfo.getHavePoint() >= mInfo.getPoints()){
            mTvSubmit.setText("立即兑换");
            mTvSubmit.setBackgroundColor(Color.parseColor("#000000"));
        }else{
            mTvSubmit.setText("积分不足");
            mTvSubmit.setBackgroundColor(Color.parseColor("#6D6D6D"));
        }
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Same comparison as in freshUI, plus a null guard for taps that arrive before the
                // data has loaded.
                if (mInfo != null && mInfo.getHavePoint() >= mInfo.getPoints()){
                    CreatePointGoodOrderActivity.launch(mContext,mInfo);
                }break;
            default:
                break;
        }
    }

    private void setBody(List<String> bodyList) {
        if(bodyList != null) {
            for (String str : bodyList) {
                // One row is inflated per image URL; the null parent means the row gets its layout
                // params only when addView attaches it.
                View view = getLayoutInflater().inflate(R.layout.listview_item_image, null, false);
                ImageView viewById = (ImageView) view.findViewById(R.id.iv_icon);
                Glide.with(mContext)
                     .load(str)
                     .apply(DefaultImgUtils.getBodyOptions())
                     .into(viewById);
                mLayoutBody.addView(view);
            }
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Auto-play runs only while the activity is started and is stopped again in onStop.
        mBanner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    /**
     * Entry point for this screen; the id is stored under the "id" extra that onCreate reads.
     */
    public static void launch(Context context,int id) {
        Intent intent = new Intent(context, PointGoodInfoActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
}
