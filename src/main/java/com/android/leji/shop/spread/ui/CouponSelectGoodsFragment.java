/*
 * Shows one tab of goods, loaded 10 per page from one of three endpoints chosen by the "id"
 * argument, and lets the user toggle each row's checked flag. The host must be a
 * CouponSelectActivity. Each page is marked against the activity's mCheckList before it is
 * displayed, and each tap is reported back through setCheckList. A bus listener copies
 * COUPON_CHECK_CHANGE events onto rows with the same id. Loading starts at page 1 in onViewCreated
 * and continues through the adapter's load-more callback.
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
import com.android.leji.app.Constants;
import com.android.leji.app.MyApp;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.spread.adapter.CouponToGoodsAdapter;
import com.android.leji.shop.spread.bean.CouponToGoodBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class CouponSelectGoodsFragment extends BaseFragment {


    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    /**
     * Public so the activity can read this tab's loaded rows on submit. It is created in
     * onCreateView, so it stays null until the view exists.
     */
    public CouponToGoodsAdapter mAdapter;

    /**
     * 1-based page index. It is reset to 1 whenever the view is created and lowered again after a
     * failed later page.
     */
    private int mPage = 1;
    /**
     * Host activity, set in onCreateView and cleared in onDetach. The click handler and the
     * page-marking step read it.
     */
    private CouponSelectActivity mActivity;
    /**
     * Tab index from the arguments. getData maps 0 to the platform goods path, 1 to the room goods
     * path and any other value to the owner goods path.
     */
    private int mType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_goods, null, false);
        bind(view);
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        mActivity = (CouponSelectActivity) getActivity();
        Bundle bundle = getArguments();
        mType = bundle.getInt("id");
        mAdapter = new CouponToGoodsAdapter(R.layout.listview_select_goods);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new ItemDivider(Jdp2px.dip2px(mContext,1)));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CouponToGoodBean bean = (CouponToGoodBean) adapter.getItem(position);
                // Flips the row's flag and redraws that row, then reports the new state so the
                // activity's selection and count follow.
                bean.setChecked(bean.isChecked() ? false : true);
                adapter.notifyItemChanged(position);
                mActivity.setCheckList(bean.getId(),bean.isChecked());
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advance before requesting so getData fetches the next page.
                mPage++;
                getData();
            }
        }, mRecyclerView);

        initObserer();
        return view;
    }

    /**
     * For each COUPON_CHECK_CHANGE event, every row whose id equals the event's id takes the
     * event's flag and is redrawn. Other codes are ignored. The subscription ends when the view is
     * destroyed.
     */
    private void initObserer() {
        RxBus.getDefault().toObservable(ResponseBean.class)
                .compose(RxUtil.<ResponseBean>io())
                .compose(this.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<ResponseBean>() {
                    @Override
                    public void accept(ResponseBean responseBean) throws Exception {
                        switch (responseBean.getCode()) {

                            // checked state of a goods item changed
                            case Constants.COUPON_CHECK_CHANGE: {
                                CouponToGoodBean goodBean = (CouponToGoodBean) responseBean.getData();
                                long goodId = goodBean.getId();
                                List<CouponToGoodBean> list = mAdapter.getData();
                                int size = list.size();
                                for (int i = 0; i < size; i++) {
                                    long id = list.get(i).getId();
                                    if (id == goodId) {
                                        list.get(i).setChecked(goodBean.isChecked());
                                        mAdapter.notifyItemChanged(i);
                                    }
                                }
                            }
                            break;

                        }
                    }
                });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts a recreated view from the first page again.
        mPage = 1;
        getData();
    }

    /**
     * Requests page mPage of 10 goods for this tab, checks the rows already in the activity's
     * selection, then replaces or extends the list.
     */
    private void getData() {
        String url = "";

        switch (mType) {
            case 0:
                url = "/leji/api/v1/store/goods/platformGoods";
                break;
            case 1:
                url = "/leji/api/v1/store/goods/roomGoods";
                break;
            default:
                url = "/leji/api/v1/store/goods/ownerGoods";
                break;
        }
        // Only the first page calls preLoad, while onFinishResponse calls postLoad after a request
        // on any page.
        if (mPage == 1) {
            preLoad();
        }
        RetrofitUtils.getApi().getCouponToGoods(url, MyApp.getUserToken(), mPage, 10)
                .compose(RxUtil.<ResponseBean<List<CouponToGoodBean>>>io())
                // mark goods that are already in the activity's selection
                .map(new Function<ResponseBean<List<CouponToGoodBean>>, ResponseBean<List<CouponToGoodBean>>>() {
                    @Override
                    public ResponseBean<List<CouponToGoodBean>> apply(ResponseBean<List<CouponToGoodBean>> listResponseBean) throws Exception {
                        // Example: with mCheckList [5, 9] and rows with ids 3, 5 and 9, rows 5 and
                        // 9 become checked. Row 3 keeps the flag it came with, because rows are
                        // only ever set, never cleared, here.
                        List<CouponToGoodBean> beanList = listResponseBean.getData();
                        int beanSize = beanList.size();
                        for (int i = 0; i < beanSize; i++) {
                            long beanId = beanList.get(i).getId();
                            if (mActivity.mCheckList != null && mActivity.mCheckList.size() > 0) {
                                List<Long> checkList = mActivity.mCheckList;
                                int size = checkList.size();
                                for (int j = 0; j < size; j++) {
                                    long checkId = checkList.get(j);
                                    if (checkId == beanId) {
                                        beanList.get(i).setChecked(true);
                                    }
                                }
                            }
                        }
                        return listResponseBean;
                    }
                })
                .compose(this.<ResponseBean<List<CouponToGoodBean>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<List<CouponToGoodBean>>>() {
                    @Override
                    public void onNextResponse(ResponseBean<List<CouponToGoodBean>> listResponseBean) throws Throwable {
                        List<CouponToGoodBean> beanList = listResponseBean.getData();
                        // A first page replaces the data. If it is empty, the adapter's empty-view
                        // layout is set instead.
                        if (mPage == 1) {
                            if (beanList.size() > 0) {
                                mAdapter.setNewData(beanList);
                            } else {
                                mAdapter.setEmptyView(R.layout.layout_empty_view);
                            }
                        } else {
                            mAdapter.addData(beanList);
                        }
                        // Example at 10 per page: after page 3 with 27 rows, 27 is below 30, so
                        // loading ends. With 30 rows, load-more stays open.
                        if (mAdapter.getData().size() >= mPage * 10) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // Undo the load-more increment so a retry asks for the same page. Page 1
                        // is never lowered.
                        if (mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }

                    @Override
                    public void onFinishResponse() {
                        super.onFinishResponse();
                        postLoad();
                    }
                });
    }

    /**
     * Item decoration that adds a fixed pixel gap below every row.
     */
    private class ItemDivider extends RecyclerView.ItemDecoration {

        private int mSpace;

        public ItemDivider(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = mSpace;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the host reference once the fragment is detached.
        mActivity = null;
    }


}
