/*
 * Lets the user pick goods across three tabs, each a CouponSelectGoodsFragment, and hands the
 * chosen ids back over RxBus. The starting selection arrives as a JSON list of ids in the "id"
 * extra and lives in the public mCheckList. The fragments read mCheckList to pre-check rows and
 * report taps through setCheckList. A bus listener applies check changes posted elsewhere, brings
 * the search bar back, or closes the screen. On submit, getCheckGoods reconciles the selection
 * with the rows loaded in each tab, and a non-empty selection is posted as a COUPON_TO_GOODS event
 * before the activity finishes.
 */
package com.android.leji.shop.spread.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.spread.adapter.SelectGoodsVPAdapter;
import com.android.leji.shop.spread.bean.CouponToGoodBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CouponSelectActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.ll_serarch_layout)
    LinearLayout mLlSearchLayout;
    @BindView(R.id.search_layout)
    LinearLayout mSearchLayout;
    @BindView(R.id.tv_num)
    TextView mTvNum;

    private List<CouponSelectGoodsFragment> mFragments;
    /**
     * Selected goods ids, read by the fragments and changed by setCheckList, the bus handler and
     * getCheckGoods. It is never null after onCreate.
     */
    public List<Long> mCheckList;
    private SelectGoodsVPAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_coupon_select);
        initToolBar("指定商品");
        // Without the extra, json is null, and Gson returns null for it. The check below then
        // starts an empty selection.
        String json = getIntent().getStringExtra("id");
        Gson gson = new Gson();
        mCheckList = gson.fromJson(json, new TypeToken<List<Long>>() {
        }.getType());
        if (mCheckList == null) {
            mCheckList = new ArrayList<>();
        }
        initView();
        initObserer();
    }

    private void initObserer() {
        // Handles bus events by code. A check change updates the selection and the count label,
        // RESTORE_UI shows the search bar again, and CLOSE_UI finishes the activity. Any other
        // code is ignored. The subscription ends at DESTROY.
        RxBus.getDefault().toObservable(ResponseBean.class)
                .compose(RxUtil.<ResponseBean>io())
                .compose(this.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<ResponseBean>() {
                    @Override
                    public void accept(ResponseBean responseBean) throws Exception {
                        switch (responseBean.getCode()) {
                            // checked state of a goods item changed
                            case Constants.COUPON_CHECK_CHANGE: {
                                CouponToGoodBean bean = (CouponToGoodBean) responseBean.getData();
                                if (bean.isChecked()) {
                                    mCheckList.add(bean.getId());
                                } else {
                                    // Casting to Long makes remove match the id value instead of
                                    // treating it as an index.
                                    mCheckList.remove((Long) bean.getId());
                                }
                                mTvNum.setText("已选择" + mCheckList.size() + "件商品");
                            }
                            break;

                            case Constants.RESTORE_UI:
                                mSearchLayout.setVisibility(View.VISIBLE);
                                break;
                            case Constants.CLOSE_UI:
                                finish();
                                break;
                        }
                    }
                });
    }

    private void initView() {

        initFragments();

        mTvNum.setText("已选择" + mCheckList.size() + "件商品");
        // One title per fragment, in the order initFragments creates them.
        mAdapter =
                new SelectGoodsVPAdapter(getSupportFragmentManager()
                        , mFragments, new String[]{"智能商品", "共享商品", "自主商品"});
        mViewPager.setAdapter(mAdapter);
        // A limit of 3 keeps every page alive, so each tab keeps its loaded rows and checked
        // flags, which getCheckGoods reads on submit.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewPager);

    }
    @OnClick({R.id.ll_serarch_layout,R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_serarch_layout:
                // The search screen gets the search bar's screen bounds, plus the selection as
                // JSON when the selection is not empty. The local bar is then hidden with no
                // transition, and a RESTORE_UI event makes it visible again.
                Intent searchIntent = new Intent(mContext, SearchCouponToGoodsActivity.class);
                searchIntent.putExtra("id",captureValues(mLlSearchLayout));
                if(mCheckList.size()>0){
                    Gson gson2 = new Gson();
                    String json2 = gson2.toJson(mCheckList);
                    searchIntent.putExtra("checkList",json2);
                }
                start(searchIntent);
                mSearchLayout.setVisibility(View.GONE);
                overridePendingTransition(0, 0);
                break;

            case R.id.tv_submit:
                // Reconciling first makes the rows checked in any tab count even if mCheckList
                // missed them. An empty selection posts nothing and just closes.
                getCheckGoods();
                if(mCheckList.size()!=0){
                    ResponseBean<List<Long>> responseBean = new ResponseBean<>();
                    responseBean.setCode(Constants.COUPON_TO_GOODS);
                    responseBean.setData(mCheckList);
                    RxBus.getDefault().post(responseBean);
                }
                finish();
                break;
        }
    }

    /**
     * Called by the fragments after a row is tapped. It adds or removes the id, then refreshes the
     * count label.
     */
    public void setCheckList(long id, boolean isAdd) {
        if (isAdd) {
            mCheckList.add(id);
        } else {
            mCheckList.remove(id);
        }
        mTvNum.setText("已选择" + mCheckList.size() + "件商品");
    }

    /**
     * Walks every loaded row of each tab. A checked row's id is added if absent, and an unchecked
     * row's id is removed, so loaded rows override mCheckList. Ids of goods not loaded in any tab
     * stay as they are.
     */
    private void getCheckGoods() {
        for (int i = 0; i < mFragments.size(); i++) {
            CouponSelectGoodsFragment fragment = mFragments.get(i);
            List<CouponToGoodBean> beanList = fragment.mAdapter.getData();
            if (beanList != null && beanList.size() > 0) {
                for (int j = 0; j < beanList.size(); j++) {
                    Long goodsId = beanList.get(j).getId();
                    if (beanList.get(j).isChecked()) {
                        if (!mCheckList.contains(goodsId)) {
                            mCheckList.add(goodsId);
                        }
                    } else {
                        mCheckList.remove(goodsId);
                    }
                }
            }
        }
    }

    /**
     * Creates the three tab fragments. Each gets its index under "id", which the fragment uses to
     * choose its goods endpoint.
     */
    private void initFragments() {
        mFragments = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            CouponSelectGoodsFragment fragment = new CouponSelectGoodsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("id", i);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
    }

    /**
     * Returns the view's on-screen left and top and its width and height in pixels, under the keys
     * left, top, width and height.
     */
    private Bundle captureValues(@NonNull View view) {
        Bundle b = new Bundle();
        int[] screenLocation = new int[2];
        view.getLocationOnScreen(screenLocation);
        b.putInt("left", screenLocation[0]);
        b.putInt("top", screenLocation[1]);
        b.putInt("width", view.getWidth());
        b.putInt("height", view.getHeight());
        return b;
    }

    /**
     * Starts the screen with the given ids as a JSON extra. A null or empty list sends no extra,
     * so onCreate starts from an empty selection.
     */
    public static void launch(Context context,List<Long> id){
        Intent intent = new Intent(context, CouponSelectActivity.class);
        if(id!=null && id.size()>0){
            Gson gson = new Gson();
            String json = gson.toJson(id);
            intent.putExtra("id",json);
        }
        context.startActivity(intent);

    }

}
