/*
 * Shows one tab of the user's orders as a paged list with pull-to-refresh; the tab is fixed by the
 * state passed to the constructor and sent as tabType. getData is the single loader. onResume, the
 * pull handler, load-more and every successful server action on an order set or advance mPage and
 * then call it. Its callback either replaces the adapter's data (first page) or appends to it.
 * Tapping a row opens the order details, and buttons inside a row either open another screen
 * directly or first ask for confirmation in a HinDialog before calling a server action. Every
 * request runs through RxUtil.io and is bound to DESTROY_VIEW.
 */
package com.android.leji.mine.ui;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseFragment;
import com.android.leji.app.Constants;
import com.android.leji.app.MyApp;
import com.android.leji.mall.bean.CreateOrderResultBean;
import com.android.leji.mall.bean.OrderInfooBean;
import com.android.leji.mall.bean.PreOrderBean;
import com.android.leji.mall.ui.CreateOrderActivity;
import com.android.leji.mall.ui.PayOrderActivity;
import com.android.leji.mine.adapter.MyOrderoAdapter;
import com.android.leji.mine.dialog.HinDialog;
import com.android.leji.resellinggoods.ui.ReCommentGoodsActivity;
import com.android.leji.resellinggoods.ui.ReRefundInfoActivity;
import com.android.leji.resellinggoods.ui.ReReturnGoodsActivity;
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

/**
 * Fragment for a single order tab. The lint check on fragment constructors is suppressed because
 * the only constructor takes the tab state.
 */
@SuppressLint("ValidFragment")
public class MyOrderFragment_o extends BaseFragment {
    /**
     * MyOrderFragment_o_ViewBinding assigns these view fields and sets them back to null in
     * unbind, which is why the load callbacks check them for null.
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
     * Page index starting at 1, sent as pageIndex. Load-more increments it, refresh and order
     * actions reset it to 1, and a failed load-more rolls it back.
     */
    private int mPage = 1;
    private MyOrderoAdapter mAdapter;
    /**
     * Tab value sent as tabType. The value 40 also turns on a client-side filter in getData.
     */
    private int mState;

    public MyOrderFragment_o(int state) {
        mState = state;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Sets up the list only. The first fetch happens in onResume, not here.
        View view = inflater.inflate(R.layout.fragment_my_order, container, false);
        bind(view);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.drawable_vertical_divider_item);
        // The divider drawable is applied only when the resource resolves; otherwise
        // DividerItemDecoration keeps its default divider.
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }
        mRlOrder.addItemDecoration(itemDecoration);
        mRlOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyOrderoAdapter(R.layout.listview_item_my_order);
        mRlOrder.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderInfooBean item = (OrderInfooBean) adapter.getItem(position);
                // getItem can return null for a position outside the data, so the details screen
                // is opened only for a real item.
                if (item != null) {
                    OrderInfoActivity.launch(mContext, item.getFsOrder().getShippingChannel(),item.getFsOrder().getShippingCode(), item.getId(), 7);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final OrderInfooBean orderInfooBean = (OrderInfooBean) adapter.getItem(position);
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

                // Each button id maps to one action. Actions that change the order on the server
                // are wrapped in a HinDialog whose confirm() runs the action and whose cancel()
                // does nothing.
                switch (view.getId()) {

                    case R.id.tv_comment:
                        ReCommentGoodsActivity.launch(mContext, orderInfooBean);
                        break;
                    case R.id.tv_cancel:
                        HinDialog hinDialog=new HinDialog(mContext,R.style.testDialog,"确定取消订单吗?");
                        hinDialog.setListenerInterface(new HinDialog.ListenerInterface() {
                            @Override
                            public void confirm() {
                                cancelOrder(orderInfooBean);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        hinDialog.show();
                        break;
                    case R.id.tv_pay://付款
                        HinDialog hin=new HinDialog(mContext,R.style.testDialog,"确定付款吗?");
                        hin.setListenerInterface(new HinDialog.ListenerInterface() {
                            @Override
                            public void confirm() {
                                goPay(orderInfooBean);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        hin.show();
                        break;
                    case R.id.tv_refund://退货信息填写
                        // Opens the return-shipping entry screen with the order id and the fixed
                        // value 1.
                        RefundDeliveryActivity.launch(mContext, orderInfooBean.getId(),1);
                        break;
                    case R.id.tv_delete:
                        HinDialog hinDialog1=new HinDialog(mContext,R.style.testDialog,"确定删除订单吗?");
                        hinDialog1.setListenerInterface(new HinDialog.ListenerInterface() {
                            @Override
                            public void confirm() {
                                deleteOrder(orderInfooBean);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        hinDialog1.show();
                        break;
                    case R.id.tv_delay_receive:
                        HinDialog hinDialog2=new HinDialog(mContext,R.style.testDialog,"确认延迟收货吗?");
                        hinDialog2.setListenerInterface(new HinDialog.ListenerInterface() {
                            @Override
                            public void confirm() {
                                delayReceive(orderInfooBean);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        hinDialog2.show();

                        break;
                    case R.id.tv_return://申请退货
                        HinDialog hinDialog3=new HinDialog(mContext,R.style.testDialog,"确认退货吗?");
                        hinDialog3.setListenerInterface(new HinDialog.ListenerInterface() {
                            @Override
                            public void confirm() {
                                // After launching the return screen this calls finish(), the same
                                // pattern goPay and rebuy follow after launching their next
                                // screen.
                                ReReturnGoodsActivity.launch(mContext, orderInfooBean);
                                finish();
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        hinDialog3.show();

                        break;
                    case R.id.tv_rebuy:
                        HinDialog hinDialog4=new HinDialog(mContext,R.style.testDialog,"确认再次购买吗?");
                        hinDialog4.setListenerInterface(new HinDialog.ListenerInterface() {
                            @Override
                            public void confirm() {
                                rebuy(orderInfooBean);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        hinDialog4.show();

                        break;
                    case R.id.tv_receive://确认收货
                        HinDialog hinDialog9=new HinDialog(mContext,R.style.testDialog,"确认收货吗?\n(注:确认收货后将不可退换货)");
                        hinDialog9.setListenerInterface(new HinDialog.ListenerInterface() {
                            @Override
                            public void confirm() {
                              receive(orderInfooBean);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        hinDialog9.show();

                        break;
                    case R.id.tv_refund_complete:
                        ReRefundInfoActivity.launch(mContext,orderInfooBean);
                        break;
                    default:
                        break;
                }
            }
        });
        // Moves to the next page before fetching it. If that fetch fails, onErrorResponse
        // decrements mPage so the same page is requested again next time.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getData();
            }
        }, mRlOrder);
        // A pull resets to the first page. getData's first-page branch, or its error path, ends
        // the refresh indicator.
        mSrl.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPage = 1;
                getData();
            }
        });

        mPage = 1;

        return view;
    }
    /**
     * Posts fsOrderId to delay receipt. On success it reloads from page 1 so the order's new state
     * replaces the stale row.
     */
    private  void delayReceive(OrderInfooBean orderInfooBean){
        String url = "/leji/v1/fsOrder/delayReceive";
        Map<String, Object> params = new HashMap<>();
        params.put("fsOrderId", orderInfooBean.getId());
        RetrofitUtils.getApi()
                .delayReceive(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show("延期成功");
                        mPage = 1;
                        getData();
                    }
                });
    }
    /**
     * Removes the order on the server, then reloads from page 1 so the removed row disappears.
     */
    private void deleteOrder(OrderInfooBean orderInfooBean) {
        String url = "/leji/v1/fsOrder/removeOrder";
        Map<String, Object> params = new HashMap<>();
        params.put("fsOrderId", orderInfooBean.getId());
        RetrofitUtils.getApi()
                .deleteOrder(url, RetrofitUtils.getBody(params))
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
     * Reloads page 1 every time the fragment resumes. This covers the first display and the return
     * from any screen launched from a row, so changes made there are shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPage = 1;
        getData();
    }

    /**
     * Cancels the order by posting fsOrderId to the cancel endpoint, then reloads page 1 on
     * success.
     */
    private void cancelOrder(OrderInfooBean orderInfooBean) {
        String url = "/leji//v1/fsOrder/cancelOrder";
        Map<String, Object> params = new HashMap<>();
        params.put("fsOrderId", orderInfooBean.getId());
        RetrofitUtils.getApi()
                .deleteOrder(url, RetrofitUtils.getBody(params))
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
     * Makes no network call. It builds a CreateOrderResultBean holding only the order id and
     * amount and hands it to PayOrderActivity together with the value 7.
     */
    private void goPay(OrderInfooBean orderInfooBean) {
        CreateOrderResultBean bean = new CreateOrderResultBean();
        bean.setOrderId(orderInfooBean.getId());
        bean.setOrderMoney(orderInfooBean.getMoney());
        PayOrderActivity.launch(mContext, bean,7);
        finish();
    }
    /**
     * Confirms receipt of the order on the server, then reloads page 1 on success.
     */
    private void receive(OrderInfooBean order) {//收货

        String url = "/leji/v1/fsOrder/orderTakeover";
        Map<String, Object> params = new HashMap<>();
        params.put("fsOrderId",order.getId());
        RetrofitUtils.getApi()
                .receiveGoods(url, RetrofitUtils.getBody(params))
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
     * Rebuilds the order's line items as a pre-order request. Each detail line becomes one map
     * with goodsId, skuId, storeId, num and the fixed goodsType 7. For example, an order with two
     * detail lines sends an array of two maps. The returned PreOrderBean is handed to
     * CreateOrderActivity.launch_o.
     */
    private void rebuy(OrderInfooBean order) {
        List<OrderInfooBean.DetailListBean> detailList = order.getDetailList();
        // The raw map array is sized to the detail list, so an order with no detail lines sends an
        // empty details array.
        Map[] maps = new HashMap[detailList.size()];
        for (int i = 0; i < detailList.size(); i++) {
            Map<String,Object> map=new HashMap<>();
            OrderInfooBean.DetailListBean bean = detailList.get(i);
            map.put("goodsId",bean.getGoodsId());
            map.put( "skuId",bean.getSkuId());
            map.put("storeId",bean.getStoreId());
            map.put("num",bean.getNum());
            map.put("goodsType",7);
            maps[i]=map;

        }
        String url = "/leji/app/shoppingcart/getPreOrderDetail/v100";
        Map<String, Object> params = new HashMap<>();
        // The request body carries the current user token from MyApp along with the item array.
        params.put("userToken", MyApp.getUserToken());
        params.put("details", maps);
        RetrofitUtils
                .getApi()
                .preOrder(url, RetrofitUtils.getBody(params))

                .compose(RxUtil.<ResponseBean<PreOrderBean>>io())
                .compose(this.<ResponseBean<PreOrderBean>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<PreOrderBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<PreOrderBean> preOrderBeanResponseBean) throws Throwable {
                        CreateOrderActivity.launch_o(mContext,preOrderBeanResponseBean.getData(), 1);
                        finish();

                    }
                });
    }

    /**
     * Fetches one page of orders for this tab. The result either replaces or extends the adapter's
     * data and sets the adapter's load-more state.
     */
    private void getData() {
        // Keeps the page this request was made for, so a response can be recognised as stale after
        // mPage has moved on.
        final int page = mPage;
        // Every path through the callbacks below ends in postLoad, which pairs with this call: the
        // stale response, success and error.
        preLoad();
        String url = "/leji/v1/fsOrder/";
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", mPage);
        params.put("pageSize", Constants.PAGE_SIZE);
        params.put("tabType", mState);
        RetrofitUtils.getApi()
                .getOrderoList(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<List<OrderInfooBean>>>io())
                .compose(this.<ResponseBean<List<OrderInfooBean>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<List<OrderInfooBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<OrderInfooBean>> orderInfoBeanResponseBean) throws Throwable {
                        // Drops stale responses. Example: a page-2 load-more is in flight when the
                        // user pulls to refresh and mPage becomes 1. When the page-2 response
                        // arrives, page is 2 and mPage is 1, so it is ignored instead of being
                        // appended to the fresh list.
                        if (page != mPage) {
                            postLoad();
                            return;
                        }
                        List<OrderInfooBean> list = new ArrayList<>();
                        List<OrderInfooBean> data = orderInfoBeanResponseBean.getData();
                        // On tab 40 only orders whose evaluationState is 0 are shown. On every
                        // other tab the page is shown unfiltered.
                        if (mState == 40) {//待评价
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getEvaluationState() == 0) {//未评价
                                    list.add(data.get(i));
                                }
                            }
                        } else {
                            list.addAll(data);
                        }
                        // The first page replaces the adapter data; later pages are appended.
                        if (mPage <= 1) {
                            // An empty first page shows the empty-state layout with its message
                            // and hides the list; a non-empty one reverses that. The null checks
                            // cover views that have already been unbound.
                            if (list.size() == 0 && mNothingLayout != null && mSrl != null && mTvContent != null) {
                                mTvContent.setText("您还没有相关订单哦~");
                                mNothingLayout.setVisibility(View.VISIBLE);
                                mSrl.setVisibility(View.GONE);
                            } else if (list.size() > 0 && mNothingLayout != null && mSrl != null) {
                                mNothingLayout.setVisibility(View.GONE);
                                mSrl.setVisibility(View.VISIBLE);
                            }
                            mAdapter.setNewData(list);
                            // Only the first-page branch ends a pull-to-refresh, because only page
                            // 1 is loaded by a refresh.
                            if (mSrl != null && mSrl.isRefreshing()) {
                                mSrl.refreshComplete();
                            }
                        } else {
                            mAdapter.addData(list);
                        }
                        // Compares the unfiltered server page, not the filtered list. On tab 40, a
                        // full page that loses rows to the filter still allows more loading. A
                        // page with fewer than Constants.PAGE_SIZE items calls loadMoreEnd, which
                        // stops further load-more requests.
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
                        // Rolls back a failed load-more. Example: a load-more moves from page 2 to
                        // 3 and the request fails, so mPage returns to 2 and the next load-more
                        // asks for 3 again. This does not happen for page 1, or when mPage has
                        // already moved on.
                        if (page == mPage && mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                        if (mSrl != null && mSrl.isRefreshing()) {
                            mSrl.refreshComplete();
                        }
                        postLoad();
                    }
                });
    }

}
