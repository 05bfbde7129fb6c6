/*
 * Shows the signed-in user's seckill goods as a paged list of 10, filtered by the status index
 * passed in the fragment arguments. Pull-to-refresh and any ResponseBean posted on RxBus restart
 * at page 1, and scrolling to the end loads the next page. All of these paths go through getData,
 * which reads the shared mPage. Each request remembers the page it asked for, so a reply that no
 * longer matches mPage is dropped.
 */
package com.android.leji.shop.spread.ui;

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
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.BaseFragment;
import com.android.leji.app.MyApp;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.spread.adapter.SecKillAdapter;
import com.android.leji.shop.spread.bean.SecKillBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SecKillFragment extends BaseFragment {

    @BindView(R.id.ptr_fresh)
    PtrClassicFrameLayout mPtrFresh;
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    private SecKillAdapter mAdapter;
    /**
     * One-based page index, changed by refresh, load-more and error rollback; getData reads it
     * when it builds a request.
     */
    private int mPage = 1;
    // 0 requests all statuses
    private int mStatus;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_fresh, container, false);
        bind(view);
        // Expects the fragment to be created with an arguments Bundle; a missing "position" key
        // falls back to 0, which asks for every status.
        mStatus = getArguments().getInt("position", 0);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before getData runs, because its reply handler writes into
        // mAdapter.
        initView();
        initObserer();
        getData();
    }

    private void initObserer() {
        // Any ResponseBean posted on the bus triggers a reload from page 1, whatever it holds; the
        // subscription ends when the view is destroyed.
        RxBus.getDefault().toObservable(ResponseBean.class)
                .compose(RxUtil.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<ResponseBean>() {
                    @Override
                    public void accept(ResponseBean responseBean) throws Exception {
                        mPage=1;
                        getData();
                    }
                });
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new ItemDivider(Jdp2px.dip2px(mContext, 10)));
        mAdapter = new SecKillAdapter(R.layout.listview_sec_kill);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SecKillGoodInfoActivity.launch(mContext,mAdapter.getItem(position).getId());
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SecKillBean bean=mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_count:
                        SecKillCountActivity.launch(mContext, bean.getId());
                        break;
                    case R.id.tv_edit:
                        AddSecKillActivity.launch(mContext,bean.getId());
                        break;
                }
            }
        });
        // The page is advanced before fetching; onErrorResponse steps it back if that request
        // fails.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getData();
            }
        }, mRecyclerView);

        mPtrFresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPage=1;
                getData();
            }
        });
    }

    private void getData() {
        // Captures the requested page so the callback can tell whether a newer refresh or load has
        // replaced it.
        final int page = mPage;
        // A status of 0 is sent as null, so the request carries no status filter; pages hold 10
        // items.
        RetrofitUtils.getApi().getSecGoods(MyApp.getUserToken(),mStatus ==0?null:mStatus, mPage, 10)
        .compose(RxUtil.io())
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe(new CallBack<ResponseBean<List<SecKillBean>>>() {
            @Override
            public void onNextResponse(ResponseBean<List<SecKillBean>> listResponseBean) throws Throwable {
                // Example: a page-3 load is still in flight when the user refreshes and mPage
                // becomes 1; the page-3 reply is dropped so old rows are not appended to the fresh
                // list.
                if (page != mPage) {
                    return;
                }
                List<SecKillBean> data = listResponseBean.getData();
                if (mPage == 1) {
                    mAdapter.setNewData(data);
                    if (data.size() == 0) {
                        mAdapter.setEmptyView(R.layout.layout_empty_view);
                    }
                } else {
                    mAdapter.addData(data);
                }
                // Keeps load-more on only while every page so far came back full. Example: on page
                // 2 with 10 + 7 = 17 items, 17 < 20, so loading ends; with 20 items it stays on.
                if (mAdapter.getData().size()>=mPage*10){
                    mAdapter.loadMoreComplete();
                }else{
                    mAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onErrorResponse(Throwable throwable) {
                super.onErrorResponse(throwable);
                // Only the failed request's page is rolled back, and never below 1, so the next
                // load-more asks for the same page again. Example: page 3 fails, mPage drops to 2,
                // and the next scroll requests 3.
                if (page == mPage && mPage > 1) mPage--;
                mAdapter.loadMoreFail();
            }

            @Override
            public void onFinishResponse() {
                super.onFinishResponse();
                // Runs on both success and failure, so the pull-to-refresh header is always
                // dismissed.
                if (mPtrFresh.isRefreshing()){
                    mPtrFresh.refreshComplete();
                }
            }
        });
    }


    /**
     * Puts a gap of mSpace pixels above every row, including the first.
     */
    private class ItemDivider extends RecyclerView.ItemDecoration {
        private int mSpace;

        public ItemDivider(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = mSpace;
        }
    }
}
