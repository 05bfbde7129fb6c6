/*
 * Shows one page of red-packet-rain activities, filtered by status and loaded 10 at a time. The
 * "position" argument chooses the status. Pull-to-refresh, load-more and an RxBus event all go
 * through getData(), and they share mPage. Each request records the page it asked for, and a reply
 * is ignored if mPage has changed since. Row buttons can show the share link, open statistics,
 * edit, delete or share.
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
import com.android.leji.shop.spread.adapter.RedPackageAdapter;
import com.android.leji.shop.spread.bean.RedPackageBean;
import com.android.leji.utils.ShareUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.List;

public class RedPackageSpreadFragment extends BaseFragment {
    @BindView(R.id.ptr_fresh)
    PtrClassicFrameLayout mPtrFresh;
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;

    private RedPackageAdapter mAdapter;
    private AlertDialog mEditDialog;
    private TextView mTvLink;

    /**
     * Starts at 1. Refresh and the bus event reset it to 1, load-more raises it, and a failed
     * load-more lowers it.
     */
    private int mPage = 1;
    /**
     * Server status code: 2 means ongoing, 1 not started, 3 ended.
     */
    private int mStatus;
    private int mPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_fresh, container, false);
        bind(view);
        // getArguments() must not be null; any position other than 0, 1 or 2 leaves mStatus at 0.
        mPosition = getArguments().getInt("position");
        switch (mPosition) {
            case 0: //0进行中
                mStatus = 2;
                break;
            case 1:  //1未开始
                mStatus = 1;
                break;
            case 2:   //2已结束。
                mStatus = 3;
                break;
        }
        // Must run after mStatus is set, because the adapter is built with it.
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bus subscription is set up before the first load, so an add event that arrives
        // during that load still reloads the list.
        initObserer();
        getData();
    }

    private void initObserer() {
        RxBus.getDefault().toObservable(ResponseBean.class).compose(RxUtil.<ResponseBean>io())
                .compose(this.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<ResponseBean>() {
                    @Override
                    public void accept(ResponseBean responseBean) throws Exception {
                        // Any other code on the bus is ignored; this one reloads the list from
                        // page 1.
                        if (responseBean.getCode() == Constants.ADD_ACTIVITY_SPREAD) {  //收到ADD_ACTIVITY_SPREAD时刷新列表
                            mPage = 1;
                            getData();
                        }
                    }
                });
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new ItemDivider(Jdp2px.dip2px(mContext, 10)));

        mAdapter = new RedPackageAdapter(R.layout.listview_red_package, mStatus);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //查看详情
                RedPackageDetailActivity.launch(mContext, mAdapter.getItem(position).getId(), 1);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read once here so that every button below acts on the tapped row.
                RedPackageBean item = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_link:
                        //获取投放链接
                        showLink(position);
                        break;
                    case R.id.tv_count:
                        //查看发放统计
                        RedPackageCountActivity.launch(mContext, item.getId(), 1);
                        break;
                    case R.id.tv_edit:
                        //编辑红包
                        AddRedPackageSpreadActivity.launch(mContext, item.getId(), 1);
                        break;
                    case R.id.tv_delete:
                        //删除红包
                        showDelete(position);
                        break;
                    case R.id.tv_share:
                        //分享红包
                        ShareUtil.getInstance().showShare2(getActivity(), item.getShareTitle(),
                                item.getShareDesc(),
                                "http://api.shop.example/" + item.getShareUrl(),
                                item.getImage());
                        break;
                }
            }
        });

        // mPage is raised before the request; if it fails, onErrorResponse lowers it again.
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
                mPage = 1;
                getData();
            }
        });
    }


    private void showLink(int position) {
        // The dialog and its link view are built only once and then reused; only the link text
        // changes on each call.
        if (mEditDialog == null) {
            View linkView = LayoutInflater.from(mContext).inflate(R.layout.dialog_coupon_spread_edit, null, false);
            mEditDialog = new AlertDialog.Builder(mContext).setView(linkView).create();
            mTvLink = (TextView) linkView.findViewById(R.id.tv_link);
        }
        mTvLink.setText("http://api.shop.example/" + mAdapter.getItem(position).getShareUrl());
        mEditDialog.show();
    }


    /**
     * The position is captured when the dialog opens and is used unchanged once the user confirms.
     */
    private void showDelete(final int position) {
        new AlertDialog.Builder(mContext).setTitle("提示")
                .setMessage("删除后不可找回，确认删除吗")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        detele(position);
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * 删除红包
     */
    private void detele(final int position) {
        RedPackageBean item = mAdapter.getItem(position);
        RetrofitUtils.getApi().deleteSpread(item.getId(), MyApp.getUserToken())
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show("删除成功");
                        // The row is removed by its stored position and nothing is reloaded, so
                        // later rows move up without a new request.
                        mAdapter.remove(position);
                    }
                });
    }


    /**
     * 分页获取红包雨列表
     */
    private void getData() {
        // A snapshot of the page this request asks for. For example, if load-more is asking for
        // page 3 and a refresh then sets mPage to 1, the late page-3 reply sees 3 != 1 and is
        // dropped.
        final int page = mPage;
        // Always asks for 10 items. The trailing 1 is the same type value this screen passes to
        // the detail, count and edit screens.
        RetrofitUtils.getApi().getRedTrunSprads(MyApp.getUserToken(), mStatus, mPage, 10, 1)
                .compose(RxUtil.<ResponseBean<List<RedPackageBean>>>io())
                .compose(this.<ResponseBean<List<RedPackageBean>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<List<RedPackageBean>>>() {
                    @Override
                    public void onNextResponse(ResponseBean<List<RedPackageBean>> listResponseBean) throws Throwable {
                        if (page != mPage) {
                            return;
                        }
                        List<RedPackageBean> data = listResponseBean.getData();
                        if (mPage == 1) {
                            mAdapter.setNewData(data);
                            if (data.size() == 0) {
                                // A first page with no items shows the empty view. A later empty
                                // page just appends nothing.
                                mAdapter.setEmptyView(R.layout.layout_empty_view);
                            }
                        } else {
                            mAdapter.addData(data);
                        }
                        // Assumes more data while the list holds at least mPage * 10 items. For
                        // example, with 17 items on page 2, 17 < 20, so load-more ends.
                        if (mAdapter.getData().size() >= mPage * 10) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // Only the current request may roll back the page, and page 1 is never
                        // lowered. For example, if page 3 fails, mPage goes back to 2, so the next
                        // load-more asks for 3 again.
                        if (page == mPage && mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }

                    @Override
                    public void onFinishResponse() {
                        super.onFinishResponse();
                        // Closes the pull-to-refresh header only if it is open, so a load-more
                        // finishing does not touch it.
                        if (mPtrFresh.isRefreshing()) {
                            mPtrFresh.refreshComplete();
                        }
                    }
                });
    }

    /**
     * 自定义分割线
     */
    private class ItemDivider extends RecyclerView.ItemDecoration {

        private int mSpace;

        public ItemDivider(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Unlike the detail screen's divider, this one puts the gap above each row, including
            // the first.
            outRect.top = mSpace;
        }
    }
}
