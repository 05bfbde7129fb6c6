/*
 * Shows a paged, vertically scrolling list of store goods, filtered by an arguments bundle, where
 * each row can be opened, edited, deleted, put on or taken off the shelf, or added to or removed
 * from the store. setArguments keeps the bundle and reads the row mode. onCreateView builds the
 * adapter and requests the first page, and each load-more bumps mPage before requesting again.
 * Every request posts a JSON body through RetrofitUtils, runs through RxUtil.io and is dropped
 * once the view is destroyed. Deletes, shelf changes and successful edits reload from page 1
 * through refresh, while store joins only flip a flag on the row.
 */
package com.android.leji.mall.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.android.common.JLog;
import com.android.common.JToast;
import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.app.BaseFragment;
import com.android.leji.app.Constants;
import com.android.leji.app.MyApp;
import com.android.leji.mall.adapter.MallGoodsListAdapter;
import com.android.leji.mall.bean.GoodsListBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MallGoodsFragment extends BaseFragment {


    /**
     * List of goods rows, filled in by the generated MallGoodsFragment_ViewBinding when bind(view)
     * runs.
     */
    @BindView(R.id.rl_goods)
    RecyclerView mRlGoods;

    /**
     * 私家货
     */
    public static final int TYPE_OPTIONAL = 1;
    /**
     * 上架
     */
    public static final int TYPE_UP = 2;
    /**
     * 下架
     */
    public static final int TYPE_DOWN = 3;
    /**
     * 审核中
     */
    public static final int TYPE_AUDITING = 4;
    /**
     * 未通过
     */
    public static final int TYPE_NOT_AUDIT = 5;


    /**
     * 系统货
     */
    public static final int TYPE_SYSTEM = 1;

    /**
     * 团长自采
     */
    public static final int TYPE_LEADER_SELF = 3;
    /**
     * 团长私家货
     */
    public static final int TYPE_LEADER_HOUSE = 22;

    /**
     * 1-based page sent to the server; raised before each load-more and lowered again if that
     * request fails.
     */
    private int mPage = 1;
    private MallGoodsListAdapter mAdapter;
    /**
     * Row mode read from the "adapterType" int. It is checked against both constant groups, and
     * TYPE_OPTIONAL and TYPE_SYSTEM are both 1 (TYPE_DOWN and TYPE_LEADER_SELF are both 3), so a
     * mode of 1 takes the optional branch in every check here.
     */
    private int mAdapterType;
    /**
     * Filter bundle read by getGoods; while it is null, getGoods sends no request.
     */
    public Bundle mBundle;

    /**
     * The bundle needs an "adapterType" int plus "type", "state", "verify" and "sortBy" strings,
     * which getGoods reads.
     */
    public static MallGoodsFragment newInstance(Bundle bundle) {
        MallGoodsFragment fragment = new MallGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both newInstance and refresh pass through here, so each new bundle replaces mBundle and
     * mAdapterType together.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        mBundle = args;
        mAdapterType = args.getInt("adapterType");
    }

    /**
     * Swaps in a new filter and reloads from the first page; delete, upAndDown and
     * onActivityResult call it with the current bundle to re-fetch.
     */
    public void refresh(Bundle bundle) {
        setArguments(bundle);
        // If refresh runs before onCreateView there is no adapter yet. One is made so the response
        // callback has somewhere to write, though onCreateView later replaces it with its own.
        if (mAdapter == null) {
            mAdapter = new MallGoodsListAdapter(R.layout.listview_item_mall_goods, mContext);
        }
        mAdapter.setAdapterType(mAdapterType);
        // Resetting to page 1 makes the response replace the list instead of appending to it.
        mPage = 1;
        getGoods();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall_goods, container, false);
        bind(view);
        // Converts 10dp to pixels and uses it as the gap above each row.
        mRlGoods.addItemDecoration(new DividerItem(Jdp2px.dip2px(mContext, 10f)));
        // A fresh adapter is built here on every view creation and takes the mode already read in
        // setArguments.
        mAdapter = new MallGoodsListAdapter(R.layout.listview_item_mall_goods, mContext);
        mAdapter.setAdapterType(mAdapterType);
        mRlGoods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRlGoods.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsListBean.GoodsList bean = (GoodsListBean.GoodsList) adapter.getItem(position);
                // A tap opens the goods detail page only when the list is in the on-shelf,
                // optional or leader-house mode; in the other modes a tap does nothing.
                if (bean != null && (mAdapter.getAdapterType() == MallGoodsFragment.TYPE_UP
                        || mAdapter.getAdapterType() == TYPE_OPTIONAL)
                        || mAdapter.getAdapterType() == TYPE_LEADER_HOUSE) {
                    GoodsInfoActivity.launch(mContext, bean.getId());
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsListBean.GoodsList item = (GoodsListBean.GoodsList) adapter.getItem(position);
                if (item == null) return;
                switch (view.getId()) {
                    case R.id.btn_down:
                    case R.id.btn_up:
                        // The shelf buttons mean different things by mode: in optional and
                        // leader-house lists they add the goods to the store or remove them, and
                        // in all other lists they flip the goods between on and off the shelf.
                        if (mAdapterType == TYPE_OPTIONAL || mAdapterType == TYPE_LEADER_HOUSE) {
                            //添加到店铺
                            addBus(item);
                        } else {
                            //上下架
                            upAndDown(item);
                        }
                        break;
                    case R.id.btn_edit:
                        //修改
                        Intent intent = new Intent(mContext, EditGoodsInfoActivity.class);
                        intent.putExtra("id", item.getId());
                        // The matching result comes back to onActivityResult, which reloads the
                        // list only on RESULT_OK.
                        startForResult(intent, REQUEST_CODE_EDIT);
                        break;
                    case R.id.btn_delete:
                        //删除
                        new AlertDialog.Builder(mContext).setMessage("确定要删除该商品吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                delete(item);
                            }
                        }).setNegativeButton("取消", null).show();

                        break;
                    case R.id.btn_reason:
                        //原因
                        new AlertDialog.Builder(mContext).setMessage(item.getVerifyRemark()).setPositiveButton("确定", null).show();
                        break;
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; onErrorResponse lowers it back so the
                // next scroll retries the same page.
                mPage++;
                getGoods();
            }
        }, mRlGoods);
        // Loads the first page as soon as the view exists.
        getGoods();
        return view;
    }

    /**
     * 删除
     * "method":"/leji/app/goods/deleteGoods/v100",
     * "params":{
     * "goodsId":1
     * }
     *
     * @param item
     */
    private void delete(final GoodsListBean.GoodsList item) {
        // Sends the goods id to the delete path through the same API method used for shelf
        // changes, then reloads the list from page 1 on success.
        String url = "/leji/app/goods/deleteGoods/v100";
        final Map<String, Object> params = new HashMap<>();
        params.put("goodsId", item.getId());
        RetrofitUtils.getApi()
                .goodsUpAndDown(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show("删除成功");
                        refresh(mBundle);
                    }
                });
    }

    /**
     * Request code that links the edit screen's result to onActivityResult.
     */
    private static final int REQUEST_CODE_EDIT = 0x1200;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled edits and results for other request codes leave the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_EDIT) {
            refresh(mBundle);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getGoods() {
        // With no filter bundle there is nothing to query, so only postLoad runs.
        if (mBundle == null) {
            postLoad();
        } else {
            String url = "/leji/app/goods/getGoodsListByStoreType/v100";
            final Map<String, Object> params = new HashMap<>();
            params.put("page", mPage);
            params.put("count", Constants.PAGE_SIZE);
            // The top-level body holds page, count and type, and the other filters go inside a
            // nested "params" map.
            params.put("type", mBundle.getString("type"));
            Map<String, Object> map = new HashMap<>();
            map.put("state", mBundle.getString("state"));
            map.put("verify",mBundle.getString("verify"));
            JLog.e(mBundle.getString("sortBy")+"--------------");
            map.put("sortBy",mBundle.getString("sortBy"));
            params.put("params",map);
            RetrofitUtils.getApi()
                    .getBusGoodsList(url, RetrofitUtils.getBody(params))
                    .compose(RxUtil.<ResponseBean<GoodsListBean>>io())
                    .compose(this.<ResponseBean<GoodsListBean>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new CallBack<ResponseBean<GoodsListBean>>() {
                        @Override
                        public void onNextResponse(@NonNull ResponseBean<GoodsListBean> myStoreBeanResponseBean) throws Throwable {
                            postLoad();
                            List<GoodsListBean.GoodsList> list = myStoreBeanResponseBean.getData().getGoodsList();
                            // Page 1 replaces the whole list and later pages are appended, so a
                            // refresh never keeps stale rows.
                            if (mPage <= 1) {
                                mAdapter.setNewData(list);
                            } else {
                                mAdapter.addData(list);
                            }
                            //判断总数量是否大于等于分页数
                            if (mAdapter.getData().size() >= mPage * 20) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        }

                        @Override
                        public void onErrorResponse(Throwable throwable) {
                            super.onErrorResponse(throwable);
                            // Undoes the increment made in onLoadMoreRequested so the failed page
                            // is asked for again; page 1 is never lowered.
                            if (mPage > 1) {
                                mPage--;
                            }
                            // Marks the load-more footer as failed so the user can retry.
                            mAdapter.loadMoreFail();
                            postLoad();
                        }
                    });
        }
    }

    /**
     * 上下架
     *
     * @param bean
     */
    private void upAndDown(final GoodsListBean.GoodsList bean) {
        String url = "/leji/app/goods/updateGoodsState/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", bean.getId());
        // Sends the opposite of the current state, "0" for goods that are on the shelf and "1"
        // otherwise, so each press toggles it.
        if (bean.isUp()) {
            params.put("state", "0");
        } else {
            params.put("state", "1");
        }
        RetrofitUtils.getApi()
                .goodsUpAndDown(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show("上下架成功");
                        // Reloads from page 1 so the row shows the server's new state.
                        refresh(mBundle);
                    }
                });
    }

    /**
     * 添加商品到店铺
     *
     * @param bean
     */
    private void addBus(final GoodsListBean.GoodsList bean) {
        String url = "/leji/app/goods/joinStore/v100";
        Map<String, Object> params = new HashMap<>();
        // Unlike the other requests, this one also carries the user token from MyApp.
        params.put("userToken", MyApp.getUserToken());
        params.put("goodsId", bean.getId());
        RetrofitUtils.getApi()
                .addBus(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        // The message is chosen from the flag before it is flipped. A row that was
                        // joined reports a removal, and one that was not reports an addition.
                        if (bean.isJoin()) {
                            JToast.show("移除店铺成功");
                        } else {
                            JToast.show("加入店铺成功");
                        }
                        bean.setJoin(!bean.isJoin());
                        // No reload happens here; only the local flag changes and the whole list
                        // is redrawn.
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 横线分割线
     */
    private class DividerItem extends RecyclerView.ItemDecoration {

        /**
         * Gap in pixels above each row.
         */
        private int mSpace;

        public DividerItem(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Every row gets the top gap, the first one included, and the other sides keep
            // whatever super set.
            outRect.top = mSpace;
        }
    }
}
