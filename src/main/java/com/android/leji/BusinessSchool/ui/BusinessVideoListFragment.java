/*
 * Shows one category's article list as a paged RecyclerView with pull-to-refresh and load-more.
 * The category id and type come from the arguments set by newInstance. onViewCreated loads page 1,
 * load-more raises mPage, refresh resets it to 1, and each getData call requests five items for
 * the current mPage. A response for a page that is no longer current is dropped, and a failed
 * load-more steps mPage back so the next attempt asks for the same page again.
 */
package com.android.leji.BusinessSchool.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.android.common.Jdp2px;
import com.android.common.widget.JPtrClassicFrameLayout;
import com.android.leji.BusinessSchool.adapters.BusinessVideoAdapter;
import com.android.leji.BusinessSchool.bean.BusinessSearchBean;
import com.android.leji.R;
import com.android.leji.app.BaseFragment;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessVideoListFragment extends BaseFragment {


    @BindView(R.id.rl_main)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_container)
    JPtrClassicFrameLayout mSwipeLayout;
    private String mType;
    private String mClassId;
    private BusinessVideoAdapter mAdapter;
    /**
     * One-based page number of the most recent request.
     */
    private int mPage = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_business_video_sort, container, false);
        bind(view);
        Bundle bundle = getArguments();
        // Relies on the arguments bundle that newInstance sets; without it getArguments returns
        // null.
        mType = bundle.getString("type");
        mClassId = bundle.getString("classId");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a 10dp gap, converted to pixels, above the first item only.
        mRecyclerView.addItemDecoration(new MyItemDivider(Jdp2px.dip2px(mContext, 10)));
        mAdapter = new BusinessVideoAdapter(R.layout.listview_business_item);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BusinessSearchBean businessSearchBean = (BusinessSearchBean) adapter.getData().get(position);
                // Raises the click count locally so the row shows the new count without a refetch.
                businessSearchBean.setClickCount(businessSearchBean.getClickCount() + 1);//点击加一
                mAdapter.notifyItemChanged(position);
                BusinessVideoInfoActivity.launch(mContext, businessSearchBean.getId());
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances before the request; onErrorResponse undoes this if the load fails.
                mPage++;
                getData();
            }
        }, mRecyclerView);
        mSwipeLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh restarts from page 1, which replaces the list when it returns.
                mPage = 1;
                getData();
            }
        });
        return view;
    }

    /**
     * The first argument is stored as "classId" and later sent to the server as "classId2".
     */
    public static BusinessVideoListFragment newInstance(String s, String type) {
        BusinessVideoListFragment businessVideoListFragment = new BusinessVideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classId", s);
        bundle.putString("type", type);
        businessVideoListFragment.setArguments(bundle);
        return businessVideoListFragment;
    }

    @Override
    public void onViewCreated (View view, @Nullable  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
    }

    private void getData() {
        // Captures the requested page for comparison on response. E.g. a refresh sets mPage to 1
        // while page 3 is in flight; when page 3 arrives, 3 != 1 and it is ignored.
        final int page = mPage;
        String url = "/leji/api/cms/getArticleList/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("classId2", mClassId);
        params.put("pageNo", mPage);
        // The page size of 5 must match the mPage * 5 check used below.
        params.put("pageSize", 5);
        RetrofitUtils
                .getApi()
                .getArticleList(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<List<BusinessSearchBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<BusinessSearchBean>> listResponseBean) throws Throwable {
                        List<BusinessSearchBean> list = listResponseBean.getData();
                        // Stops the pull indicator before the stale check, so it ends even for
                        // dropped responses.
                        mSwipeLayout.refreshComplete();
                        if (page != mPage) {
                            return;
                        }

                        // Page 1 replaces the data; an empty first page also shows the empty view.
                        if (mPage == 1) {
                            if (list.size() > 0) {
                                mAdapter.setNewData(list);
                            } else {
                                mAdapter.setNewData(list);
                                mAdapter.setEmptyView(R.layout.layout_empty_view);
                            }
                        } else {
                            mAdapter.addData(list);
                        }
                        // Full pages mean more may follow. E.g. after page 2 with 10 items, 10 >=
                        // 10 keeps load-more on; with 8 items, or 3 items on page 1, loading ends.
                        if (mAdapter.getData().size() >= mPage * 5) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        mSwipeLayout.refreshComplete();
                        // Example: page 3 fails and mPage goes back to 2, so the next load-more
                        // asks for 3 again. Page 1 is never stepped below 1, and a failure of a
                        // page that is no longer current leaves mPage alone.
                        if (page == mPage && mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }
                });

    }


    /**
     * Adds mSpace pixels above the item at layout position 0; all other items get no offset.
     */
    private class MyItemDivider extends RecyclerView.ItemDecoration {

        private int mSpace;

        public MyItemDivider(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = mSpace;
            }

        }
    }


}
