/*
 * Lets the user pick one of the store's goods from a paged list, then posts the pick on RxBus and
 * closes. onCreate sets the tabs and their tabType codes from the user's grade, wires the tab,
 * item-click and load-more listeners, and calls getData once for page 1. getData requests one page
 * for the current tab and, depending on mPage, either replaces or extends the adapter's list.
 * mType and mPage are shared state: a tab change resets mPage to 1, load-more increments it, and a
 * failed load-more steps it back.
 */
package com.android.leji.shop.editshop.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.app.GlobalMember;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.bean.GoodSourceByTopBean;
import com.android.leji.shop.editshop.adapter.ShopSelectSingleAdapter;
import com.android.leji.shop.editshop.bean.ShopMultyPlateImgListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单个商品链接: picks one goods of the store; the choice goes back on RxBus as a
 * ShopMultyPlateImgListBean (banner and floor editors listen for it).
 */
public class SingleGoodLinkActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;

    /**
     * Holds ShopMultyPlateImgListBean rows, so a click can post the row object itself with no
     * further conversion.
     */
    private ShopSelectSingleAdapter mAdapter;
    /**
     * tabType code for each tab, indexed by tab position; mType is always one of these entries.
     */
    private int[] mTypes;
    private int mType;
    /**
     * Number of the last requested page, starting at 1.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_single_good_link);
        initToolBar("选择商品");
        String[] titles;
        // Grade 3 gets three tabs mapped to tabType 1, 2 and 3; every other grade gets a single
        // tabType 4 list with the tab bar hidden.
        if (GlobalMember.getInstance().getUserBean().getGradeId() == 3) {
            titles = new String[]{"智能商品", "共享商城", "自主商品"};
            mTypes = new int[]{1, 2, 3};
        } else {
            titles = new String[]{"全部商品"};
            mTypes = new int[]{4};
            mTabLayout.setVisibility(View.GONE);
        }
        for (String title : titles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }
        mType = mTypes[0];
        // The listener is added only after the tabs, so the automatic selection of the first tab
        // starts no request; the explicit getData at the end of onCreate does the first load.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position indexes mTypes, e.g. tab 1 for grade 3 gives tabType 2; resetting to
                // page 1 makes the response replace the list instead of appending to it.
                mType = mTypes[tab.getPosition()];
                mPage = 1;
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mAdapter = new ShopSelectSingleAdapter(R.layout.item_single_good_link);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is posted as is and the screen closes; nothing is returned through an
                // activity result.
                RxBus.getDefault().post(mAdapter.getItem(position));
                finish();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; onErrorResponse steps it back if the
                // request fails.
                mPage++;
                getData();
            }
        }, mRecyclerView);
        getData();
    }

    /**
     * Requests page mPage of tabType mType and applies the result to the adapter.
     */
    private void getData() {
        // Snapshot of the tab type, so a late response for a tab that is no longer selected can be
        // recognised when it arrives.
        final int type = mType;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mPage);
        map.put("pageSize", Constants.PAGE_SIZE);
        map.put("tabType", type);
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so no
        // callback touches the views afterwards.
        RetrofitUtils.getApi().getStoreGoodsByTabType(API.STORE_GOODS_BY_TABTYPE, RetrofitUtils.getBody(map))
                .compose(RxUtil.<ResponseBean<List<GoodSourceByTopBean>>>io())
                .compose(this.<ResponseBean<List<GoodSourceByTopBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<GoodSourceByTopBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<GoodSourceByTopBean>> listResponseBean) throws Throwable {
                        // Drops a response for a tab that is no longer selected; the request made
                        // by the tab switch fills the list.
                        if (type != mType) {
                            return;
                        }
                        // Maps each server goods to the posted bean: id, name, image, amount as
                        // the price, and antValue.
                        List<ShopMultyPlateImgListBean> data = new ArrayList<>();
                        for (GoodSourceByTopBean bean : listResponseBean.getData()) {
                            ShopMultyPlateImgListBean item = new ShopMultyPlateImgListBean();
                            item.setGoodsId(bean.getId());
                            item.setGoodsName(bean.getName());
                            item.setGoodsImage(bean.getImage());
                            item.setGoodsPrice(bean.getAmount());
                            item.setAntValue(bean.getAntValue());
                            data.add(item);
                        }
                        // Page 1 (first load or a tab switch) replaces the list; later pages
                        // append to it.
                        if (mPage == 1) {
                            mAdapter.setNewData(data);
                            // The empty view is set only when the first page comes back empty.
                            if (data.size() == 0) {
                                mAdapter.setEmptyView(R.layout.layout_empty_view);
                            }
                        } else {
                            mAdapter.addData(data);
                        }
                        // Load-more stays open while the list holds at least 20 rows per requested
                        // page: with mPage 2, 40 rows keeps it open and 35 rows ends it.
                        if (mAdapter.getData().size() >= mPage * 20) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // The page is stepped back only for the current tab and only after a
                        // load-more, so the next load-more asks for the same page again; page 1
                        // stays at 1.
                        if (type == mType && mPage > 1) {
                            mPage--;
                        }
                        // Puts the adapter's load-more footer into its failed state.
                        mAdapter.loadMoreFail();
                    }
                });
    }
}
