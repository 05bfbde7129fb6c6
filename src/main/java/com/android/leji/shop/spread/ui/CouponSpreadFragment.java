/*
 * Shows one tab of the store's coupons as a paged list with pull-to-refresh; the tab index from
 * the "position" argument picks which coupon state the server is asked for. getData is the only
 * loader. Pull-to-refresh, a coupon-added event on RxBus and the adapter's load-more each set
 * mPage and call it, and its callback either replaces or appends rows. Row buttons open the
 * detail, statistics, edit and share screens, or show the share link. Delete and invalidate go
 * through one reused confirm dialog and act on the row at mCheckedPosition. Every request is
 * dropped when the view is destroyed.
 */
package com.android.leji.shop.spread.ui;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.JToast;
import com.android.common.Jdp2px;
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.BaseFragment;
import com.android.leji.app.Constants;
import com.android.leji.app.MyApp;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.spread.adapter.CouponAdapter;
import com.android.leji.shop.spread.bean.CouponBean;
import com.android.leji.utils.ShareUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class CouponSpreadFragment extends BaseFragment {
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptr_fresh)
    PtrClassicFrameLayout mPtrFresh;
    /**
     * Tab index from the fragment arguments; it picks the request state in getData and is also
     * passed to the adapter.
     */
    private int mPosition;
    private CouponAdapter mAdapter;
    /**
     * One-based page shown or being loaded; each page holds 10 coupons.
     */
    private int mPage = 1;
    /**
     * 0 makes the confirm dialog delete, 1 makes it invalidate; it is read when the positive
     * button is pressed, not when the dialog is built.
     */
    private int mDialogType;
    private AlertDialog mDialog;
    /**
     * Adapter index of the row whose button was tapped last; delete and invalid remove this row
     * after the server replies.
     */
    private int mCheckedPosition;
    /**
     * Link dialog, built on first use and reused across rows; cleared in onDestroyView.
     */
    private AlertDialog mEditDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_fresh, container, false);
        bind(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before initView, because the adapter is built with mPosition; getArguments()
        // must be non-null, so the fragment has to be created with a Bundle holding "position".
        mPosition = getArguments().getInt("position");
        initObserer();
        // initView comes before getData so mAdapter exists when the first response arrives.
        initView();
        getData();
    }

    private void initObserer() {
        // Any ResponseBean posted on RxBus with the coupon-added code reloads the list from page
        // 1; other codes are ignored, and the subscription ends with the view.
        RxBus.getDefault().toObservable(ResponseBean.class)
                .compose(RxUtil.<ResponseBean>io())
                .compose(this.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<ResponseBean>() {
                    @Override
                    public void accept(ResponseBean responseBean) throws Exception {
                        if (responseBean.getCode() == Constants.ADD_COUPON_SUCCEED) {
                            mPage = 1;
                            getData();
                        }
                    }
                });
    }

    private void getData() {
        // Maps tab index to server state: tab 0 asks for state 2, tab 1 for state 1 and tab 2 for
        // state 3; any other index keeps the default of 1.
        int state = 1;
        switch (mPosition) {
            case 0:
                state = 2;
                break;
            case 1:
                state = 1;
                break;
            case 2:
                state = 3;
                break;
        }
        // Records which page this request is for, so the reply can be checked against mPage when
        // it arrives.
        final int page = mPage;
        RetrofitUtils.getApi().getCouponSpread(MyApp.getUserToken(), state, mPage, 10)
                .compose(RxUtil.<ResponseBean<List<CouponBean>>>io())
                .compose(this.<ResponseBean<List<CouponBean>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<List<CouponBean>>>() {
                    @Override
                    public void onNextResponse(ResponseBean<List<CouponBean>> listResponseBean) throws Throwable {
                        // Drops a stale reply. If the user pulls to refresh (mPage back to 1)
                        // while page 3 is loading, the page-3 reply is ignored instead of being
                        // appended to the new list.
                        if (page != mPage) {
                            return;
                        }
                        List<CouponBean> data = listResponseBean.getData();
                        // Page 1 replaces the whole list and shows the empty layout if nothing
                        // came back; later pages append.
                        if (mPage == 1) {
                            mAdapter.setNewData(data);
                            if (data.size() == 0) {
                                mAdapter.setEmptyView(R.layout.layout_empty_view);
                            }
                        } else {
                            mAdapter.addData(data);
                        }
                        // Only full pages suggest more exist. On page 2, 20 rows keep load-more
                        // enabled, while 17 rows (fewer than 2 × 10) end it.
                        if (mAdapter.getData().size() >= mPage * 10) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // Steps mPage back so the next load-more retries the failed page. This
                        // happens only for the current request and never takes mPage below 1.
                        if (page == mPage && mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }

                    @Override
                    public void onFinishResponse() {
                        super.onFinishResponse();
                        // Runs after both success and failure, so the pull-to-refresh header
                        // always closes.
                        if (mPtrFresh.isRefreshing()) {
                            mPtrFresh.refreshComplete();
                        }
                    }
                });
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Gap of 10dp above every row.
        mRecyclerView.addItemDecoration(new ItemDivider(Jdp2px.dip2px(mContext, 10)));
        mAdapter = new CouponAdapter(R.layout.listview_spread_coupon, mPosition);
        mRecyclerView.setAdapter(mAdapter);
        mPtrFresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh restarts at page 1, so the reply replaces the list.
                mPage = 1;
                getData();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CouponSpreadDetialActivity.launch(mContext, mAdapter.getItem(position).getId());
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored on every child click, though only the delete and invalidate paths read it
                // later.
                mCheckedPosition = position;
                switch (view.getId()) {
                    case R.id.tv_count:
                        CouponCountActivity.launch(mContext, mAdapter.getItem(position).getId());
                        break;
                    case R.id.tv_link:
                        if (mEditDialog == null) {
                            View linkView = LayoutInflater.from(mContext).inflate(R.layout.dialog_coupon_spread_edit, null, false);
                            mEditDialog = new AlertDialog.Builder(mContext)
                                    .setView(linkView)
                                    .create();
                        }
                        // The dialog is shown before the lookup so its content view is in place;
                        // the text is set on every tap because one dialog serves all rows.
                        mEditDialog.show();
                        TextView mTvLink = (TextView) mEditDialog.findViewById(R.id.tv_link);
                        mTvLink.setText("http://api.shop.example/" + mAdapter.getItem(position).getShareUrl());
                        break;
                    case R.id.tv_delete:
                        mDialogType = 0;
                        showDialog();
                        break;
                    case R.id.tv_edit:
                        AddCouponSpreadActivity.launch(mContext, mAdapter.getItem(position).getId());
                        break;
                    case R.id.tv_share:
                        share(mAdapter.getItem(position));
                        break;
                    case R.id.tv_unuse:
                        mDialogType = 1;
                        showDialog();
                        break;
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before loading; onErrorResponse undoes this if the request
                // fails.
                mPage++;
                getData();
            }
        }, mRecyclerView);
    }

    private void share(CouponBean item) {
        ShareUtil.getInstance().showShare(getActivity(),
                item.getShareTitle(), item.getShareDesc(), item.getShareUrl(), item.getShareImage());
    }

    private void showDialog() {
        // Built once. The positive button reads mDialogType when tapped, so the same dialog serves
        // both delete and invalidate, and only the message changes on each show.
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(mContext)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (mDialogType) {
                                case 0:
                                    delete();
                                    break;
                                case 1:
                                    invalid();
                                    break;
                            }
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create();
        }
        mDialog.setMessage(mDialogType == 0 ? "删除优惠券不可找回，确定删除吗？" : "优惠券失效后，被领取的优惠券也将失效，确定将该优惠券失效吗？");
        mDialog.show();
    }

    private void delete() {
        preLoad();
        // The coupon id travels in the URL path; on success the row at mCheckedPosition is removed
        // locally rather than reloading the list.
        String url = "/leji/api/v1/store/coupon/" + mAdapter.getItem(mCheckedPosition).getId();
        RetrofitUtils.getApi().deleteCouponSpread(url, MyApp.getUserToken())
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show("删除成功");
                        mAdapter.remove(mCheckedPosition);
                    }

                    @Override
                    public void onFinishResponse() {
                        super.onFinishResponse();
                        postLoad();
                    }
                });

    }

    private void invalid() {
        preLoad();
        // Unlike delete, the token goes in the query string and the coupon id in a request body
        // built from a map.
        String url = "/leji/api/v1/store/coupon/inValid?userToken=" + MyApp.getUserToken();
        long id = mAdapter.getItem(mCheckedPosition).getId();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        RetrofitUtils.getApi().couponInvilad(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(ResponseBean<String> stringResponseBean) throws Throwable {
                        // Removes the row locally as delete does, but shows no toast.
                        mAdapter.remove(mCheckedPosition);
                    }

                    @Override
                    public void onFinishResponse() {
                        postLoad();
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the link dialog reference so the next view builds a fresh one.
        if (mEditDialog != null) {
            mEditDialog = null;
        }
    }

    /**
     * Item decoration that puts the given pixel gap above each row.
     */
    private class ItemDivider extends RecyclerView.ItemDecoration {
        private int mSpace;

        public ItemDivider(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = mSpace;
        }
    }
}
