/*
 * Shows one tab of goods in a paged list and lets the user tick goods, reporting every tick change
 * to the host ShopPlateSelectGoodsActivity. The tab type comes from the "id" argument. getData
 * requests one page, converts the server beans into ShopMultyPlateImgListBean items, and flags
 * those whose goodsId is already in the activity's mHasList. It then replaces or appends the
 * adapter data. mPage is shared by the load-more listener, which advances it, and the error
 * handler, which rolls it back, so a failed page is asked for again on retry.
 */
package com.android.leji.shop.editshop.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.android.leji.app.API;
import com.android.leji.app.BaseFragment;
import com.android.leji.app.Constants;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.bean.GoodSourceByTopBean;
import com.android.leji.shop.editshop.adapter.SelectGoodsAdapter;
import com.android.leji.shop.editshop.bean.ShopMultyPlateImgListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 多模块--选择商品类型中的商品
 */

public class ShopPlateSelectGoodsFragment extends BaseFragment {
    /**
     * Filled in by bind() in onCreateView; it is null before that and after unbind.
     */
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    /**
     * Holds the converted goods; the click listener and setAllSelectedNum both flip the checked
     * flag on its items.
     */
    public SelectGoodsAdapter mAdapter;
    /**
     * Tab type from the "id" argument, sent as tabType with every request; a missing key gives 0.
     */
    private int mType;
    /**
     * One-based page counter: page 1 replaces the list and any higher page appends to it.
     */
    private int mPage = 1;
    /**
     * Supplies mHasList and receives count updates; set in onCreateView and cleared in onDetach.
     */
    private ShopPlateSelectGoodsActivity mActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_select_goods, null, false);
        bind(rootView);
        // Throws ClassCastException if the fragment is hosted by any other activity.
        mActivity = (ShopPlateSelectGoodsActivity) getActivity();
        // getArguments() must be non-null here or this line throws.
        mType = getArguments().getInt("id");
        mAdapter = new SelectGoodsAdapter(R.layout.listview_select_goods);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // One dp converted to pixels, used as the gap below each row.
        mRecyclerView.addItemDecoration(new ItemDivider(Jdp2px.dip2px(mContext, 1)));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopMultyPlateImgListBean o = (ShopMultyPlateImgListBean) adapter.getItem(position);
                // Goods already present in mHasList cannot be toggled; the user only gets a toast.
                if (o.isHas()) {
                    JToast.show("该商品已添加");
                    return;
                }
                // The item is redrawn and the activity told about this single change, with its new
                // checked state.
                o.setChecked(!o.isChecked());
                adapter.notifyItemChanged(position);
                //更新选择的数量
                mActivity.setSelectedNum(1, o.isChecked());
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request so getData sends the next page; onErrorResponse
                // undoes this on failure.
                mPage++;
                getData();
            }
        }, mRecyclerView);
        return rootView;
    }

    /**
     * 全选/全不选，并更新选择的商品数量
     */
    public void setAllSelectedNum(boolean isflag) {
        // Walks only the pages loaded so far and reports each changed item one at a time. For
        // example, selecting all with 5 unchecked items, 2 of them already added, reports 3
        // changes and shows the toast twice.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            ShopMultyPlateImgListBean bean = mAdapter.getItem(i);
            if (isflag) {
                //全选
                if (!bean.isChecked()) {
                    // Unchecked items that are already added stay unchecked and show a toast
                    // instead.
                    if (bean.isHas()) {
                        JToast.show("该商品已添加");
                    } else {
                        bean.setChecked(!bean.isChecked());
                        mAdapter.notifyItemChanged(i);
                        mActivity.setSelectedNum(1, bean.isChecked());
                    }

                }
            } else {
                //全不选
                if (bean.isHas()) {
                    JToast.show("该商品已添加");
                } else if (bean.isChecked()) {
                    bean.setChecked(!bean.isChecked());
                    mAdapter.notifyItemChanged(i);
                    mActivity.setSelectedNum(1, bean.isChecked());
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First page load, run once the view and adapter exist.
        getData();
    }

    /**
     * Builds the page request from mPage and mType and feeds the result into the adapter as
     * described above.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mPage);
        map.put("pageSize", Constants.PAGE_SIZE);
        map.put("tabType", mType);
        RetrofitUtils.getApi().getStoreGoodsByTabType(API.STORE_GOODS_BY_TABTYPE, RetrofitUtils.getBody(map))
                .compose(RxUtil.<ResponseBean<List<GoodSourceByTopBean>>>io())
                .map(new Function<ResponseBean<List<GoodSourceByTopBean>>, ResponseBean<List<ShopMultyPlateImgListBean>>>() {

                    @Override
                    public ResponseBean<List<ShopMultyPlateImgListBean>> apply(@NonNull ResponseBean<List<GoodSourceByTopBean>> listResponseBean) throws Exception {
                        // listResponseBean.getData() must be non-null, or the loop throws and the
                        // error path runs.
                        List<ShopMultyPlateImgListBean> list = new ArrayList<>();
                        List<GoodSourceByTopBean> data = listResponseBean.getData();
                        for (int i = 0; i < data.size(); i++) {
                            GoodSourceByTopBean bean = data.get(i);
                            ShopMultyPlateImgListBean beans = new ShopMultyPlateImgListBean();
                            beans.setGoodsId(bean.getId());
                            beans.setGoodsName(bean.getName());
                            beans.setGoodsImage(bean.getImage());
                            beans.setGoodsPrice(bean.getAmount());
                            beans.setAntValue(bean.getAntValue());
                            list.add(beans);
                        }
                        // The rebuilt response is always marked as a success, so onNextResponse
                        // sees only the converted list.
                        ResponseBean<List<ShopMultyPlateImgListBean>> beanResponse = new ResponseBean<>();
                        beanResponse.setCode(ResponseBean.CODE_SUCCESS);
                        beanResponse.setData(list);
                        return beanResponse;
                    }
                })
                .map(new Function<ResponseBean<List<ShopMultyPlateImgListBean>>, ResponseBean<List<ShopMultyPlateImgListBean>>>() {
                    @Override
                    public ResponseBean<List<ShopMultyPlateImgListBean>> apply(@NonNull ResponseBean<List<ShopMultyPlateImgListBean>> listResponseBean) throws Exception {

                        //判断是否已经被选择
                        List<ShopMultyPlateImgListBean> data = listResponseBean.getData();
                        for (int i = 0; i < data.size(); i++) {
                            // Compares each fetched item with every entry of mHasList, so the cost
                            // is fetched count times list size. An empty or null list marks
                            // nothing.
                            if (mActivity.mHasList != null && mActivity.mHasList.size() > 0) {
                                for (int j = 0; j < mActivity.mHasList.size(); j++) {
                                    ShopMultyPlateImgListBean imgListBean = mActivity.mHasList.get(j);
                                    if (imgListBean.getGoodsId() == data.get(i).getGoodsId()) {
                                        //被选择的商品
                                        JLog.e("已被选择的Id-->" + imgListBean.getGoodsId());
                                        data.get(i).setHas(true);
                                    }
                                }
                            }
                        }
                        return listResponseBean;
                    }
                })
                .compose(this.<ResponseBean<List<ShopMultyPlateImgListBean>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<List<ShopMultyPlateImgListBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<ShopMultyPlateImgListBean>> listResponseBean) throws Throwable {
                        List<ShopMultyPlateImgListBean> data = listResponseBean.getData();

                        // An empty first page shows the empty layout and leaves the old data in
                        // place.
                        if (mPage == 1) {
                            if (data.size() > 0) {
                                mAdapter.setNewData(data);
                            } else {
                                mAdapter.setEmptyView(R.layout.layout_empty_view);
                            }
                        } else {
                            mAdapter.addData(data);
                        }
                        // A full page means more may follow. For example, on page 2 with 35 items
                        // loaded, 35 < 40, so loading more is ended.
                        if (mAdapter.getData().size() >= mPage * 20) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // Page 1 is never rolled back, so the counter stays at least 1.
                        if (mPage > 1) {
                            mPage--;
                        }
                        // Marks the load-more footer as failed, and the list stays as it was.
                        mAdapter.loadMoreFail();
                    }
                });

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the activity reference once the fragment leaves it.
        mActivity = null;
    }

    /**
     * Adds spacing only under each item, with no side or top offsets.
     */
    private class ItemDivider extends RecyclerView.ItemDecoration {
        private int mSpace;

        public ItemDivider(int mSpace) {
            this.mSpace = mSpace;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = mSpace;
        }
    }
}
