/*
 * Shows two paged lists of orders that are in trade and switches between them through a one-tab
 * drop-down menu. onCreate builds the menu in initView, gives each RecyclerView its own adapter
 * and page counter, and loads only the first list. Picking a menu entry stores its position in
 * type, shows the matching list, hides the other, resets that list's page to 1 and fetches it.
 * getData and getReData post paging parameters, and each response stays subscribed only until the
 * activity's DESTROY event. Page 1 replaces the list or shows the empty layout, later pages
 * append, and the item count decides whether more can load.
 */
package com.android.leji.shop.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.mine.adapter.MenuListAdapter;
import com.android.leji.mine.view.DropDownMenu;
import com.android.leji.resellinggoods.adapters.ReStoreOrderAdapter;
import com.android.leji.resellinggoods.bean.ReStoreOrderBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.adapter.StoreOrderAdapter;
import com.android.leji.shop.bean.StoreOrderBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradingActivity extends BaseActivity {

    /**
     * Holds the list fetched by getData; it is shown when type is 0.
     */
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    /**
     * Holds the list fetched by getReData; it is shown for any other menu position.
     */
    @BindView(R.id.list_view_o)
    RecyclerView mReRecyclerView;
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    /**
     * One-based page for getData: load-more raises it, a menu switch resets it to 1, and a failed
     * later page steps it back.
     */
    private int mPage = 1;
    /**
     * One-based page for getReData, with the same rules as mPage.
     */
    private int mRPage = 1;
    private StoreOrderAdapter mAdapter;
    private ReStoreOrderAdapter reStoreOrderAdapter;
    private ListView listView;
    private MenuListAdapter menuListAdapter;
    /**
     * Entries of the drop-down list; the clicked index becomes type and its title becomes the tab
     * text.
     */
    private String[] ordertitle = {"普通交易中", "特惠交易中"};
    /**
     * A single tab header, matched by the single ListView that initView adds to popupViews.
     */
    private String[] headers = {"交易中"};
    private List<View> popupViews = new ArrayList<>();
    private int type = 0;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_trading);
        initToolBar("");
        initView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new StoreOrderAdapter(R.layout.listview_trading);
        mRecyclerView.setAdapter(mAdapter);
        // The page rises before the fetch; if the fetch fails, onErrorResponse lowers it again so
        // the next load-more asks for the same page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getData();
            }
        },mRecyclerView);

        mReRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        reStoreOrderAdapter = new ReStoreOrderAdapter(R.layout.listview_trading);
        mReRecyclerView.setAdapter(reStoreOrderAdapter);
        reStoreOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mRPage++;
                getReData();
            }
        },mReRecyclerView);

        // Only the first list is fetched at start; the second list is fetched the first time its
        // menu entry is picked.
        getData();
    }

    private void initView() {
        listView = new ListView(this);
        listView.setDividerHeight(0);
        menuListAdapter = new MenuListAdapter(this, Arrays.asList(ordertitle));
        listView.setAdapter(menuListAdapter);
        popupViews.add(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                type = position;
                mDropDownMenu.setTabText(ordertitle[position]);
                mDropDownMenu.closeMenu();
                // Each switch starts the chosen list again from page 1, so its page-1 response
                // replaces whatever that adapter held.
                if (type==0){

                    mRecyclerView.setVisibility(View.VISIBLE);
                    mReRecyclerView.setVisibility(View.GONE);
                    mPage = 1;
                    getData();
                }else {
                    mReRecyclerView.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    mRPage = 1;
                    getReData();
                }
            }
        });
        // Runs after listView is added to popupViews, so the menu gets it as the popup for its one
        // header.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews);

    }

    private void getReData() {
        // Sends pageNum, while getData sends pageNo and adds a nested status filter.
        String url="/leji/v1/fsOrder/transactionFsOrderList";
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", mRPage);
        params.put("pageSize", Constants.PAGE_SIZE);
        RetrofitUtils.getApi()
                .getreStoreOrderList(url,RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<List<ReStoreOrderBean>>>io())
                .compose(this.<ResponseBean<List<ReStoreOrderBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<ReStoreOrderBean>>>() {

                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<ReStoreOrderBean>> listResponseBean) throws Throwable {
                        List<ReStoreOrderBean> data = listResponseBean.getData();
                        // On page 1 a non-empty result replaces the list and an empty one shows
                        // the empty layout; later pages are appended as they arrive.
                        if (mRPage == 1) {
                            if (data.size() > 0) {
                                reStoreOrderAdapter.setNewData(data);
                            } else {
                                reStoreOrderAdapter.setEmptyView(R.layout.layout_empty_view);
                            }
                        } else {
                            reStoreOrderAdapter.addData(data);
                        }

                        // Example: on page 2 with 40 items loaded, 40 >= 40 keeps load-more
                        // enabled; with 35 items, 35 < 40 ends loading.
                        if (reStoreOrderAdapter.getData().size() >= mRPage * 20) {
                            reStoreOrderAdapter.loadMoreComplete();
                        } else {
                            reStoreOrderAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // The page never goes below 1, so a failed first load is retried as page
                        // 1.
                        if (mRPage > 1) {
                            mRPage--;
                        }
                        reStoreOrderAdapter.loadMoreFail();
                    }

                });
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", mPage);
        params.put("pageSize", Constants.PAGE_SIZE);
        Map<String, Object> map = new HashMap<>();
        // The status value 1 is sent inside the nested "params" map, not at the top level.
        map.put("status", 1);
        params.put("params", map);

        RetrofitUtils.getApi()
                .getStoreOrderList(API.STORE_ORDER_LIST, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<List<StoreOrderBean>>>io())
                .compose(this.<ResponseBean<List<StoreOrderBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<StoreOrderBean>>>() {

                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<StoreOrderBean>> listResponseBean) throws Throwable {

                        List<StoreOrderBean> data = listResponseBean.getData();
                        if (mPage == 1) {
                            if (data.size() > 0) {
                                mAdapter.setNewData(data);
                            } else {
                                mAdapter.setEmptyView(R.layout.layout_empty_view);
                            }
                        } else {
                            mAdapter.addData(data);
                        }

                        // Same test as getReData: loaded count against mPage * 20, so 60 items on
                        // page 3 allows more and 55 ends loading.
                        if (mAdapter.getData().size() >= mPage * 20) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // Rolls back only pages after the first, so the retry requests the page
                        // that failed.
                        if (mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }

                });
    }
}
