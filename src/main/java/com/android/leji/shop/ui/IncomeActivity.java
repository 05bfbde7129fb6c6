/*
 * Lists the store's income records in two paged lists, ordinary and special-offer, switched
 * through a one-entry drop-down menu. onCreate sets up both RecyclerViews with the same divider,
 * item clicks that open the detail screen, and load-more listeners, then fetches page 1 of the
 * ordinary list. Each list keeps its own page counter, mPage or mRPage. Load-more increments that
 * counter, a menu choice resets it to 1, and a failed request rolls it back. getData and getReData
 * follow the same pattern against different endpoints and bean types.
 */
package com.android.leji.shop.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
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
import com.android.leji.resellinggoods.adapters.ReIncomeAdapter;
import com.android.leji.resellinggoods.bean.ReIncomeBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.adapter.IncomeAdapter;
import com.android.leji.shop.bean.IncomeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收入明细
 */

public class IncomeActivity extends BaseActivity {
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    /**
     * Page counters start at 1. A first-page result replaces the adapter's contents, and any later
     * page is appended to them.
     */
    private int mPage = 1;
    private int mRPage = 1;
    private IncomeAdapter mAdapter;
    private ReIncomeAdapter mRAdapter;
    @BindView(R.id.list_view_re)
    RecyclerView mRecyclerView_re;
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    private ListView listView;
    private MenuListAdapter menuListAdapter;
    /**
     * Menu entries in display order; the clicked index becomes type, so 0 is the ordinary list and
     * 1 is the special-offer list.
     */
    private String[] ordertitle = {"普通收入明细", "特惠收入明细"};

    private String headers[] = {"收入明细"};
    private List<View> popupViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_income);
        initToolBar("");
        initView();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView_re.setLayoutManager(new LinearLayoutManager(mContext));
        // One divider decoration is shared by both lists. The custom drawable is applied only when
        // it resolves; otherwise the decoration keeps its default divider.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.drawable_vertical_divider_item);
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView_re.addItemDecoration(itemDecoration);
        mAdapter = new IncomeAdapter(R.layout.listview_income);
        mRAdapter = new ReIncomeAdapter(R.layout.listview_income);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast to IncomeBean because this listener belongs to the ordinary
                // list's adapter; the special-offer listener below casts to ReIncomeBean instead.
                IncomeBean item = (IncomeBean) adapter.getItem(position);
                IncomeDetailActivity.launch(mContext, item);
            }
        });

        mRecyclerView_re.setAdapter(mRAdapter);

        mRAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReIncomeBean item = (ReIncomeBean) adapter.getItem(position);
                IncomeDetailActivity.launch_o(mContext, item);
            }
        });

        // Load-more advances the page before fetching. The error handlers undo that step, so a
        // retry requests the same page again.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage += 1;
                getData();
            }
        }, mRecyclerView);

        mRAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mRPage += 1;
                getReData();
            }
        }, mRecyclerView_re);

        // Only the ordinary list is loaded at start. The special-offer list is first fetched when
        // it is chosen in the menu.
        getData();
    }

    private void initView() {
        listView = new ListView(this);
        listView.setDividerHeight(0);
        // The popup content is a single ListView holding the two titles, which is handed to the
        // menu together with the one header.
        menuListAdapter = new MenuListAdapter(this, Arrays.asList(ordertitle));
        listView.setAdapter(menuListAdapter);
        popupViews.add(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing an entry shows the matching list, hides the other one and reloads it
                // from page 1, so its content is replaced rather than appended.
                type = position;
                mDropDownMenu.setTabText(ordertitle[position]);
                mDropDownMenu.closeMenu();
                if (type == 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mRecyclerView_re.setVisibility(View.GONE);
                    mPage = 1;
                    getData();
                } else {
                    mRecyclerView_re.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    mRPage = 1;
                    getReData();
                }

            }
        });
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews);
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", mPage);
        params.put("pageSize", Constants.PAGE_SIZE);
        RetrofitUtils.getApi().getStoreBillList(API.STORE_BILL_LIST, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<IncomeBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<IncomeBean>> listResponseBean) throws Throwable {
                        List<IncomeBean> data = listResponseBean.getData();
                        // On page 1 a non-empty result replaces the list, while an empty one only
                        // sets the empty view. Later pages are appended.
                        if (mPage == 1) {
                            if (data.size() > 0) {
                                mAdapter.setNewData(data);
                            } else {
                                mAdapter.setEmptyView(R.layout.layout_empty_view);
                            }
                        } else {
                            mAdapter.addData(data);
                        }
                        // Decides whether more pages may exist by comparing the total loaded count
                        // against 20 per page. On page 2 with 35 items, 35 < 40, so loading is
                        // marked finished; with 40 items, load-more stays open.
                        if (mAdapter.getData().size() >= mPage * 20) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // Rolls back the increment made by load-more. Page 1 is never decremented,
                        // so the counter stays at 1 or above.
                        if (mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }
                });

    }

    private void getReData() {
        // This endpoint path is given inline, unlike getData, which takes its path from a constant
        // in API.
        String url = "/leji/api/store/getStoreBillFsList/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", mRPage);
        params.put("pageSize", Constants.PAGE_SIZE);
        RetrofitUtils.getApi().getReStoreBillList(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<ReIncomeBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<ReIncomeBean>> listResponseBean) throws Throwable {
                        List<ReIncomeBean> data = listResponseBean.getData();
                        // Same rule as getData, replacing on page 1 and appending on later pages,
                        // but using the special-offer counter and adapter.
                        if (mRPage == 1) {
                            if (data.size() > 0) {
                                mRAdapter.setNewData(data);
                            } else {
                                mRAdapter.setEmptyView(R.layout.layout_empty_view);
                            }
                        } else {
                            mRAdapter.addData(data);
                        }
                        // Same 20-per-page end check as getData: on mRPage 3 with 55 items, 55 <
                        // 60, so loading ends.
                        if (mRAdapter.getData().size() >= mRPage * 20) {
                            mRAdapter.loadMoreComplete();
                        } else {
                            mRAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // Rolls back the special-offer page on failure so a retry refetches it.
                        // Page 1 is never decremented.
                        if (mRPage > 1) {
                            mRPage--;
                        }
                        mRAdapter.loadMoreFail();
                    }
                });

    }

    /**
     * 收入明细类型：0 普通，其他 特惠
     */
    private int type = 0;

}
