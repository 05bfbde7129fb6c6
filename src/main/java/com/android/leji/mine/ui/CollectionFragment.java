/*
 * Lists the user's favourite goods of one type a page at a time, with pull-to-refresh and
 * load-more; tapping a row opens that item's detail page. Refresh resets mPage to 1 and load-more
 * raises it, and both then call getData. getData records the page it asked for and drops any
 * answer for a page that is no longer current. Requests end at DESTROY_VIEW, and onFinishResponse
 * closes the refresh spinner.
 */
package com.android.leji.mine.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseFragment;
import com.android.leji.app.Constants;
import com.android.leji.mall.adapter.GoodsListAdapter;
import com.android.leji.mall.bean.GoodsListBean;
import com.android.leji.mall.ui.GoodsInfoActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收藏的商品: my favourite goods, pull to refresh and load more; a row opens the goods page. The
 * "id" argument is the kind of favourites asked for.
 */
public class CollectionFragment extends BaseFragment {

    @BindView(R.id.rl_collection)
    RecyclerView mRlCollection;
    @BindView(R.id.ptr_refresh)
    PtrClassicFrameLayout mPtrRefresh;

    private GoodsListAdapter mAdapter;
    /**
     * The page currently wanted; it is moved before getData runs and lowered again when that
     * page's request fails.
     */
    private int mPage = 1;
    private int mType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection, container, false);
        bind(view);
        // The type is 1 when the fragment has no arguments or no "id" entry.
        mType = getArguments() == null ? 1 : getArguments().getInt("id", 1);
        mRlCollection.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new GoodsListAdapter(R.layout.listview_item_goods, mContext);
        mRlCollection.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are cast to GoodsListBean.GoodsList; when getItem gives null, nothing
                // opens.
                GoodsListBean.GoodsList item = (GoodsListBean.GoodsList) adapter.getItem(position);
                if (item != null) {
                    GoodsInfoActivity.launch(mContext, item.getId());
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getData();
            }
        }, mRlCollection);
        mPtrRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPage = 1;
                getData();
            }
        });
        getData();
        return view;
    }

    private void getData() {
        // Records the page this request is for. If load-more for page 3 is still running when a
        // refresh sets mPage to 1, the page-3 answer sees 3 != 1 and is discarded instead of being
        // appended to the fresh list.
        final int page = mPage;
        String url = "/leji/app/goodsFavorite/getGoodsFavoriteList/v100";
        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        map.put("count", Constants.PAGE_SIZE);
        map.put("type", mType);
        RetrofitUtils.getApi().getGoodsCollection(url, RetrofitUtils.getBody(map))
                .compose(RxUtil.<ResponseBean<GoodsListBean>>io())
                .compose(this.<ResponseBean<GoodsListBean>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<GoodsListBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<GoodsListBean> response) throws Throwable {
                        if (page != mPage) {
                            return;
                        }
                        List<GoodsListBean.GoodsList> list = response.getData().getGoodsList();
                        if (mPage == 1) {
                            mAdapter.setNewData(list);
                        } else if (list != null) {
                            mAdapter.addData(list);
                        }
                        // Another page is offered only if every page so far was full at 20 rows.
                        // After page 2 with 40 rows, loading may go on; with 33 rows, 33 < 40 ends
                        // loading.
                        if (mAdapter.getData().size() >= mPage * 20) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable e) {
                        super.onErrorResponse(e);
                        // Only a failure for the still-current page lowers mPage, so a stale error
                        // cannot undo a refresh; page 1 is never lowered.
                        if (page == mPage && mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }

                    @Override
                    public void onFinishResponse() {
                        super.onFinishResponse();
                        // Closes the pull-to-refresh spinner only if one is showing, so a
                        // load-more request that finishes leaves it untouched.
                        if (mPtrRefresh != null && mPtrRefresh.isRefreshing()) {
                            mPtrRefresh.refreshComplete();
                        }
                    }
                });
    }
}
