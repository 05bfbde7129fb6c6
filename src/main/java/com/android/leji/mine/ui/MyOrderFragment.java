/*
 * Shows a paged, pull-to-refresh list of the member's orders, optionally narrowed to one order
 * state, and turns taps on each row's buttons into confirm dialogs, network actions or screen
 * launches. getData is the single loader. onResume, the pull-to-refresh handler, the load-more
 * listener and each successful delay, delete, cancel or receive call either reset mPage to 1 or
 * advance it, then call getData. mPage is the shared page cursor, and each request remembers the
 * page it asked for so that a reply arriving after the cursor has moved is dropped. Every request
 * is bound to DESTROY_VIEW, so its subscription is disposed once the fragment's view is torn down.
 */
package com.android.leji.mine.ui;

import android.annotation.SuppressLint;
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
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseFragment;
import com.android.leji.app.Constants;
import com.android.leji.app.MyApp;
import com.android.leji.mall.bean.CreateOrderResultBean;
import com.android.leji.mall.bean.PreOrderBean;
import com.android.leji.mall.ui.CreateOrderActivity;
import com.android.leji.mall.ui.PayOrderActivity;
import com.android.leji.mine.adapter.MyOrderAdapter;
import com.android.leji.mine.bean.OrderInfoBean;
import com.android.leji.mine.dialog.HinDialog;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class MyOrderFragment extends BaseFragment {


    /**
     * Assigned when bind(view) runs in onCreateView. getData switches the visibility of the
     * pull-to-refresh wrapper (mSrl) and the empty-state panel (mNothingLayout), so only one of
     * them shows at a time.
     */
    @BindView(R.id.rl_order)
    RecyclerView mRlOrder;
    @BindView(R.id.srl)
    PtrClassicFrameLayout mSrl;
    @BindView(R.id.nothing_layout)
    AutoLinearLayout mNothingLayout;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    /**
     * Created in onCreateView. getData either replaces its data (page 1) or appends to it (later
     * pages).
     */
    private MyOrderAdapter mAdapter;
    /**
     * 1-based page cursor. Load-more increments it, every reload sets it back to 1, and a failed
     * load-more steps it back by one.
     */
    private int mPage = 1;
    /**
     * Sent as the state filter on every list request, except -1, which sends no state key. The
     * value 40 also turns on a client-side filter in getData.
     */
    private int mState;

    /**
     * Stores the state that every list request made by this fragment is filtered by.
     */
    @SuppressLint("ValidFragment")
    public MyOrderFragment(int state) {
        mState = state;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order, container, false);
        bind(view);

        mRlOrder.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Each row uses listview_item_my_order; its buttons are told apart by view id in the
        // child-click listener below.
        mAdapter = new MyOrderAdapter(R.layout.listview_item_my_order);
        mRlOrder.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can give null for a position without an item, so the detail screen is
                // opened only for a real order, passing its shipping channel, shipping code and
                // id.
                OrderInfoBean item = (OrderInfoBean) adapter.getItem(position);
                if(item != null){
                    OrderInfoActivity.launch(mContext,item.getShippingChannel(),item.getShippingCode(),item.getId());
                }
            }
        });

        // Comment, refund and refund-detail open their screens directly. Cancel, pay, delete,
        // delayed receipt, return, rebuy and receive first show a HinDialog and act only on
        // confirm; the cancel callbacks do nothing.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final OrderInfoBean orderInfoBean = (OrderInfoBean) adapter.getItem(position);
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                switch (view.getId()) {
                    case R.id.tv_comment:
                        CommentGoodsActivity.launch(mContext,orderInfoBean);
                        break;
                    case R.id.tv_cancel:
                        HinDialog dialog = new HinDialog(mContext, R.style.testDialog,"确定取消订单吗?");
                        dialog.setListenerInterface(new HinDialog.ListenerInterface() {
                            @Override
                           public void confirm() {
                               // On success, cancelOrder reloads from page 1, so the row reflects
                               // its new state.
                               cancelOrder(orderInfoBean);
                            }

                            @Override
                            public void cancel() {
                            }
                       });
                        dialog.show();
                        break;
                    case R.id.tv_pay:
                        HinDialog dialogJ = new HinDialog(mContext, R.style.testDialog,"确定付款吗?");
                        dialogJ.setListenerInterface(new HinDialog.ListenerInterface() {
                            @Override
                            public void confirm() {
                                goPay(orderInfoBean);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        dialogJ.show();
                        break;
                    case R.id.tv_refund:
                        // Opens the refund screen with the order id and 0 as its third argument.
                        RefundDeliveryActivity.launch(mContext, orderInfoBean.getId(), 0);
                        break;
                    case R.id.tv_delete:
                        HinDialog dialogI = new HinDialog(mContext, R.style.testDialog,"确定删除订单吗?");
                        dialogI.setListenerInterface(new HinDialog.ListenerInterface() {
                            @Override
                            public void confirm() {
                                deleteOrder(orderInfoBean);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        dialogI.show();
                        break;
                    case R.id.tv_delay_receive:
                        HinDialog dialogH = new HinDialog(mContext, R.style.testDialog,"确认延迟收货吗?");
                        dialogH.setListenerInterface(new HinDialog.ListenerInterface() {
                            @Override
                            public void confirm() {
                                delayReceive(orderInfoBean);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        dialogH.show();
                        break;
                    case R.id.tv_return:
                        HinDialog dialogG = new HinDialog(mContext, R.style.testDialog,"确认退货吗?");
                        dialogG.setListenerInterface(new HinDialog.ListenerInterface() {
                            @Override
                            public void confirm() {
                                // Return goes straight to the return screen with the whole order,
                                // then finish is called on this fragment.
                                ReturnGoodsActivity.launch(mContext,orderInfoBean);
                                MyOrderFragment.this.finish();
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        dialogG.show();
                        break;
                    case R.id.tv_rebuy:
                        HinDialog dialogF = new HinDialog(mContext, R.style.testDialog,"确认再次购买吗?");
                        dialogF.setListenerInterface(new HinDialog.ListenerInterface() {
                            @Override
                            public void confirm() {
                                rebuy(orderInfoBean);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        dialogF.show();
                        break;
                    case R.id.tv_receive:
                        // The message asks the user to confirm receipt and notes that returns or
                        // exchanges are no longer possible afterwards.
                        HinDialog dialogE = new HinDialog(mContext, R.style.testDialog,"确认收货吗?\n(注:确认收货后将不可退换货)");
                        dialogE.setListenerInterface(new HinDialog.ListenerInterface() {
                            @Override
                            public void confirm() {
                                receive(orderInfoBean);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        dialogE.show();
                        break;
                    case R.id.tv_refund_complete:
                        RefundInfoActivity.launch(mContext,orderInfoBean);
                        break;
                }

            }
        });
        // The cursor is advanced before loading. If that request fails, getData's error path steps
        // it back, so the same page is asked for again next time.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getData();
            }
        });
        mSrl.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull restarts from page 1; getData then replaces the adapter data and ends the
                // refresh indicator.
                mPage = 1;
                getData();
            }
        });
        // Only the cursor is reset here. The first load is triggered by onResume, which runs after
        // the view exists.
        mPage = 1;
        return view;
    }

    /**
     * 延期收货
     *
     * @param orderInfoBean
     */
    private void delayReceive(OrderInfoBean orderInfoBean) {
        // Body holds only orderId; RetrofitUtils.getBody turns the map into the request body, as
        // in the other actions.
        Map map = new HashMap();
        map.put("orderId", orderInfoBean.getId());
        RetrofitUtils.getApi().delayReceive(API.DELAY_RECEIVE, RetrofitUtils.getBody(map))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show("延期成功");
                        // A successful change reloads from page 1, dropping pages appended by
                        // load-more.
                        mPage=1;
                        getData();
                    }
                });
    }

    /**
     * 删除订单
     *
     * @param orderInfoBean
     */
    private void deleteOrder(OrderInfoBean orderInfoBean) {

        // The endpoint path is given per call instead of through an API constant.
        String url = "/leji/app/order/deleteOrder/v100";
        Map map = new HashMap();
        map.put("orderId", orderInfoBean.getId());
        RetrofitUtils.getApi().deleteOrder(url, RetrofitUtils.getBody(map))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {

                        JToast.show("删除成功");
                        mPage = 1;
                        getData();
                    }
                });
    }

    /**
     * Reloads from page 1 each time the fragment resumes, so the list reflects changes made on
     * screens opened from it, such as pay, comment or return.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPage = 1;
        getData();
    }

    /**
     * 取消订单
     *
     * @param orderInfoBean
     */
    private void cancelOrder(OrderInfoBean orderInfoBean) {

        // Goes through the same deleteOrder API method as deleteOrder; only the URL path and the
        // toast differ.
        String url = "/leji/app/order/cancelOrder/v100";
        Map map = new HashMap();
        map.put("orderId", orderInfoBean.getId());
        RetrofitUtils.getApi().deleteOrder(url, RetrofitUtils.getBody(map))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {

                        JToast.show("取消成功");
                        mPage = 1;
                        getData();
                    }
                });
    }

    /**
     * 付款
     *
     * @param orderInfoBean
     */
    private void goPay(OrderInfoBean orderInfoBean) {

        // No request is made here. A CreateOrderResultBean is filled from the existing order's id
        // and money, so the pay screen receives the same kind of object it gets after creating an
        // order.
        CreateOrderResultBean bean = new CreateOrderResultBean();
        bean.setOrderId(orderInfoBean.getId());
        bean.setOrderMoney(orderInfoBean.getMoney());
        PayOrderActivity.launch(mContext, bean, 0);
        // The pay screen is launched before finish is called on this fragment.
        finish();
    }

    /**
     * 确认收货
     *
     * @param order
     */
    private void receive(OrderInfoBean order) {

        // Same pattern as the other actions: post orderId, show a toast, reload page 1 on success.
        String url = "/leji/app/order/orderTakeover/v100";
        Map map = new HashMap();
        map.put("orderId", order.getId());
        RetrofitUtils.getApi().receiveGoods(url, RetrofitUtils.getBody(map))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show("确认收货成功");
                        mPage = 1;
                        getData();
                    }
                });
    }

    /**
     * 再次购买
     *
     * @param order
     */
    private void rebuy(OrderInfoBean order) {

        // Each detail line becomes one map of goodsId, skuId, storeId and num, in list order. An
        // order with two lines yields a two-element array, and an empty detail list yields an
        // empty array.
        List<OrderInfoBean.DetailListBean> detailList = order.getDetailList();
        HashMap<String, Object>[] maps = new HashMap[detailList.size()];
        for (int i = 0; i < detailList.size(); i++) {
            OrderInfoBean.DetailListBean bean = detailList.get(i);
            HashMap<String, Object> map = new HashMap<>();
            map.put("goodsId", bean.getGoodsId());
            map.put("skuId", bean.getSkuId());
            map.put("storeId", bean.getStoreId());
            map.put("num", bean.getNum());
            maps[i] = map;
        }
        String url = "/leji/app/shoppingcart/getPreOrderDetail/v100";
        Map m = new HashMap();
        // The pre-order request carries the user token alongside the details array.
        m.put("userToken", MyApp.getUserToken());
        m.put("details", maps);
        RetrofitUtils.getApi().preOrder(url, RetrofitUtils.getBody(m))
                .compose(RxUtil.<ResponseBean<PreOrderBean>>io())
                .compose(this.<ResponseBean<PreOrderBean>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<PreOrderBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<PreOrderBean> preOrderBeanResponseBean) throws Throwable {
                        // The pre-order data returned by the server, not the old order, is what
                        // CreateOrderActivity receives.
                        CreateOrderActivity.launch(mContext, preOrderBeanResponseBean.getData(), 0);
                        finish();
                    }
                });
    }

    private void getData() {
        // The requested page is captured so the reply can be checked against the cursor when it
        // arrives.
        final int page = mPage;
        // preLoad here is matched by a postLoad call on every reply path: stale, success and
        // error.
        preLoad();
        String url = "/leji/api/orders/getMemberOrderList/v100";
        Map map = new HashMap();
        map.put("page", mPage);
        map.put("count", Constants.PAGE_SIZE);
        // -1 means all states, so no state key is sent.
        if (mState != -1)
            map.put("state", mState);
        RetrofitUtils.getApi().getOrderList(url, RetrofitUtils.getBody(map))
                .compose(RxUtil.<ResponseBean<List<OrderInfoBean>>>io())
                .compose(this.<ResponseBean<List<OrderInfoBean>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<List<OrderInfoBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<OrderInfoBean>> orderInfoBeanResponseBean) throws Throwable {
                        // Stale replies are discarded. If load-more for page 3 is in flight and
                        // the user pulls to refresh, mPage becomes 1; the page-3 reply then sees 3
                        // != 1 and only ends the loading state.
                        if (page != mPage) {
                            postLoad();
                            return;
                        }
                        List<OrderInfoBean> list = new ArrayList<>();
                        List<OrderInfoBean> data = orderInfoBeanResponseBean.getData();
                        // For state 40, only orders whose evaluation state is 0 are kept. With any
                        // other state, every returned order is shown.
                        if (mState == 40) {
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getEvaluationState() == 0)
                                    list.add(data.get(i));
                            }
                        } else {
                            list.addAll(data);
                        }
                        // Page 1 replaces the list and picks the empty or list view. The null
                        // checks skip the visibility change while the bound views are null.
                        if (mPage <= 1) {
                            if (list.size() == 0 && mNothingLayout != null && mSrl != null && mTvContent != null) {
                                mTvContent.setText("您还没有相关订单哦~");
                                mNothingLayout.setVisibility(View.VISIBLE);
                                mSrl.setVisibility(View.GONE);
                            } else if (list.size() > 0 && mNothingLayout != null && mSrl != null) {
                                mNothingLayout.setVisibility(View.GONE);
                                mSrl.setVisibility(View.VISIBLE);
                            }
                            // Runs even when the list is empty, so previously shown orders are
                            // cleared.
                            mAdapter.setNewData(list);
                            if (mSrl != null && mSrl.isRefreshing())
                                mSrl.refreshComplete();
                        } else {
                            // Later pages are appended to the rows already shown.
                            mAdapter.addData(list);
                        }
                        // The end of the list is judged from the server's row count before
                        // filtering. With state 40, a full page whose rows were all filtered out
                        // still lets load-more fetch the next page.
                        if (data.size() >= Constants.PAGE_SIZE) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                        postLoad();
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // Only the request still matching the cursor rolls it back. A failed
                        // page-3 load sets mPage to 2, so the next load-more asks for page 3
                        // again; a failed page-1 load leaves it at 1.
                        if (page == mPage && mPage > 1)
                            mPage--;
                        if (mSrl != null && mSrl.isRefreshing())
                            mSrl.refreshComplete();
                        // Marks load-more as failed, whichever page failed.
                        mAdapter.loadMoreFail();
                        postLoad();
                    }
                });
    }
}
