/*
 * Lets a store user search goods by keyword and act on each result from its list row. A search
 * starts only from startSearch, which fixes mKeyword and resets mPage to 1. search then requests
 * that page and either replaces the adapter's data (page 1) or appends to it. Load-more bumps
 * mPage and calls search again, and a failed page is rolled back. The row actions that post a
 * request (store join, shelf state, delete) reload page 1 with the same keyword on success, so the
 * list shows the server's new state.
 */
package com.android.leji.mall.ui;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.GlobalMember;
import com.android.leji.app.MyApp;
import com.android.leji.mall.adapter.SearchGoodsManageAdapter;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.spread.bean.CouponToGoodBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品管理搜索: 按关键词搜索店铺可管理的商品, 可加入/移出店铺、上下架、编辑、删除自己发布的商品.
 */
public class SearchGoodsManageActivity extends BaseActivity {

    /**
     * Page size sent to the server and also the test for more pages: a page with fewer items than
     * this ends load-more.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;

    private SearchGoodsManageAdapter mAdapter;
    /**
     * Keyword of the current search; set only by startSearch, so paging and post-action reloads
     * reuse it even if the input text has changed since.
     */
    private String mKeyword;
    /**
     * 1-based number of the last requested page; 1 means the adapter's data is replaced rather
     * than appended.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_search_goods_manage);
        mEdtSearch.setHint("搜索商品");
        // The keyboard's search action takes the same path as the tv_right button; returning true
        // consumes it, and other actions fall through to default handling.
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch();
                    return true;
                }
                return false;
            }
        });

        mAdapter = new SearchGoodsManageAdapter(R.layout.listview_item_mall_goods);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the goods detail, passing the numeric id turned into a String.
                CouponToGoodBean item = (CouponToGoodBean) adapter.getItem(position);
                GoodsInfoActivity.launch(mContext, item.getId() + "");
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final CouponToGoodBean item = (CouponToGoodBean) adapter.getItem(position);
                switch (view.getId()) {
                    // Both buttons share one handler: the user's own goods have their shelf state
                    // toggled, and anything else goes to addBus, so the action depends on
                    // isOwnGoods, not on which button was tapped.
                    case R.id.btn_up:
                    case R.id.btn_down:
                        if (isOwnGoods(item)) {
                            upAndDown(item);
                        } else {
                            addBus(item);
                        }
                        break;
                    case R.id.btn_edit:
                        AddGoodsActivity.launch(mContext, item.getId() + "");
                        break;
                    case R.id.btn_delete:
                        // Deletion runs only after the user confirms; the negative button's null
                        // listener just closes the dialog.
                        new AlertDialog.Builder(mContext)
                                .setMessage("确定要删除该商品吗？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(android.content.DialogInterface dialog, int which) {
                                        delete(item);
                                    }
                                })
                                .show();
                        break;
                    case R.id.btn_reason:
                        // Shows the stored verify remark, or a fixed fallback message when the
                        // remark is null or empty.
                        String msg = TextUtils.isEmpty(item.getVerifyRemark()) ? "系统未填写原因，请联系客服!" : item.getVerifyRemark();
                        new AlertDialog.Builder(mContext)
                                .setMessage(msg)
                                .setPositiveButton("确定", null)
                                .show();
                        break;
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request; search's error handler steps it back so the next
                // load-more retries the same page.
                mPage++;
                search();
            }
        }, mRecyclerView);
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                startSearch();
                break;
        }
    }

    /**
     * True only when a user is logged in with a non-empty store id equal to the item's store id as
     * text; a null user or empty store id counts as not own.
     */
    private boolean isOwnGoods(CouponToGoodBean item) {
        UserBean userBean = GlobalMember.getInstance().getUserBean();
        return userBean != null && !TextUtils.isEmpty(userBean.getStoreId())
                && String.valueOf(item.getStoreId()).equals(userBean.getStoreId());
    }

    private void startSearch() {
        // A blank or whitespace-only keyword is rejected with a toast and leaves the previous
        // mKeyword and mPage as they were.
        String keyword = mEdtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            JToast.show("搜索关键词不能为空");
            return;
        }
        mKeyword = keyword;
        mPage = 1;
        search();
    }

    private void search() {
        // Bound until the activity's DESTROY event, so a response arriving after the screen closes
        // is dropped instead of touching the adapter.
        RetrofitUtils.getApi().searchGoodsManage(MyApp.getUserToken(), mKeyword, mPage, PAGE_SIZE)
                .compose(RxUtil.<ResponseBean<List<CouponToGoodBean>>>io())
                .compose(this.<ResponseBean<List<CouponToGoodBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<CouponToGoodBean>>>() {
                    @Override
                    public void onNextResponse(ResponseBean<List<CouponToGoodBean>> listResponseBean) throws Throwable {
                        List<CouponToGoodBean> data = listResponseBean.getData();
                        if (mPage == 1) {
                            mAdapter.setNewData(data);
                            if (data == null || data.size() == 0) {
                                JToast.show("没有找到相关商品");
                            }
                        } else {
                            mAdapter.addData(data);
                        }
                        // Example with PAGE_SIZE 20: a page of 20 marks loading complete so
                        // another load-more can fire; a page of 7, or null data, calls loadMoreEnd
                        // and stops further loads.
                        if (data != null && data.size() >= PAGE_SIZE) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // Example: loading page 2 fails, so mPage goes back to 1 and the next
                        // load-more asks for page 2 again; a failed page 1 stays at 1.
                        if (mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * Posts the goods id with the user token to the join-store path; the success toast is picked
     * from isHasJoinStore as it was before the request.
     */
    private void addBus(final CouponToGoodBean bean) {
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", MyApp.getUserToken());
        params.put("goodsId", bean.getId());
        RetrofitUtils.getApi().addBus("/leji/app/goods/joinStore/v100", RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show(bean.isHasJoinStore() ? "移出店铺成功" : "加入店铺成功");
                        // Reloads from page 1 with the current keyword so the row's new state
                        // comes from the server.
                        mPage = 1;
                        search();
                    }
                });
    }

    private void upAndDown(final CouponToGoodBean bean) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", bean.getId());
        // Sends the opposite of the current state: an item that isUp gets 0, otherwise 1; the
        // toast reads the same pre-request flag.
        params.put("state", bean.isUp() ? "0" : "1");
        RetrofitUtils.getApi().goodsUpAndDown("/leji/app/goods/updateGoodsState/v100", RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show(bean.isUp() ? "下架成功" : "上架成功");
                        mPage = 1;
                        search();
                    }
                });
    }

    private void delete(CouponToGoodBean bean) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", bean.getId());
        // Only the goods id is sent to the delete path; on success a toast is shown and page 1 is
        // reloaded.
        RetrofitUtils.getApi().goodsUpAndDown("/leji/app/goods/deleteGoods/v100", RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show("删除成功");
                        mPage = 1;
                        search();
                    }
                });
    }
}
