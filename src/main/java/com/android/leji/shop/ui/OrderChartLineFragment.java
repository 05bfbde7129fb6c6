/*
 * Shows a line chart comparing paid and refunded order counts per day over the last 7 or 30 days,
 * chosen by the "id" argument. onCreateView reads that argument, and onViewCreated installs a tap
 * listener before starting the request. The response fills both day lists and the summary bean,
 * which ispayorder then draws. The tap listener and ispayorder both write to the same four date
 * and count labels. The listener shows the tapped day, while ispayorder shows the last day after
 * each load.
 */
package com.android.leji.shop.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseFragment;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.bean.OrderAnalyzeBean;
import com.android.leji.shop.bean.OrderBaseBean;
import com.android.leji.shop.widge.ChartLineOrderView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderChartLineFragment extends BaseFragment {
    @BindView(R.id.chart_line_view)
    ChartLineOrderView mChartLineOrderView;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_date_re)
    TextView mTvDate_re;
    @BindView(R.id.tv_amount_re)
    TextView mTvAmount_re;
    private int mType;
    @BindView(R.id.txt_refund)
    TextView txt_refund;
    private OrderAnalyzeBean orderAnalyzeBean;
    private boolean isflag = false;
    /**
     * Both lists stay null until the first response arrives, so the null checks below do nothing
     * before then.
     */
    private List<OrderBaseBean> payOrderListBeanList;
    private List<OrderBaseBean> refundOrderListBeanList;
    @BindView(R.id.txt_payorder)
    TextView txt_payorder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chart_line_order, container, false);
        bind(view);
        // getArguments() must be set by the creator, and the "id" key defaults to 0 when absent.
        mType = getArguments().getInt("id");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The chart reports a tapped point index, which is used to index both lists, so it assumes
        // both lists cover the same days in the same order.
        mChartLineOrderView.setLightListener(new ChartLineOrderView.ChartLineLightListener() {
            @Override
            public void listner(int position) {
                if (refundOrderListBeanList != null && payOrderListBeanList != null) {

                    mTvDate_re.setText(refundOrderListBeanList.get(position).getDay());
                    mTvAmount_re.setText(refundOrderListBeanList.get(position).getNum() + "笔退款订单");

                    mTvDate.setText(payOrderListBeanList.get(position).getDay());
                    mTvAmount.setText(payOrderListBeanList.get(position).getNum() + "笔支付订单");
                }


            }
        });
        // The request starts only after the listener is installed.
        getDayData();
    }

    /**
     * 用返回的数据刷新折线图，并显示最后一天的订单数
     */
    private void ispayorder() {
        if (refundOrderListBeanList != null && payOrderListBeanList != null) {
            // Both axis arguments get the larger of the two maxima so both lines share one scale;
            // with maxPay 12 and maxRefund 5, 12 is passed twice, and equal maxima take the pay
            // branch.
            if (orderAnalyzeBean.getMaxPayOrderNum() >= orderAnalyzeBean.getMaxRefundOrderNum()) {
                mChartLineOrderView.setValues(payOrderListBeanList, refundOrderListBeanList, orderAnalyzeBean.getMaxPayOrderNum(), orderAnalyzeBean.getMaxPayOrderNum());

            } else {
                mChartLineOrderView.setValues(payOrderListBeanList, refundOrderListBeanList, orderAnalyzeBean.getMaxRefundOrderNum(), orderAnalyzeBean.getMaxRefundOrderNum());

            }
            // Both lists must be non-empty here, since the last element is read at size() - 1.
            mTvDate_re.setText(refundOrderListBeanList.get(refundOrderListBeanList.size() - 1).getDay());
            mTvAmount_re.setText(refundOrderListBeanList.get(refundOrderListBeanList.size() - 1).getNum() + "笔退款订单");

            mTvDate.setText(payOrderListBeanList.get(payOrderListBeanList.size() - 1).getDay());
            mTvAmount.setText(payOrderListBeanList.get(payOrderListBeanList.size() - 1).getNum() + "笔支付订单");
        }


    }


    private void getDayData() {
        String url = "/leji/api/store/getOrderAnalyze/v100";

        Map<String, Object> params = new HashMap<>();
        // mType 0 requests 7 days, and any other value requests 30.
        params.put("day", mType == 0 ? 7 : 30);
        RetrofitUtils.getApi().getOrderAnalyze(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<OrderAnalyzeBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<OrderAnalyzeBean> orderAnalyzeBeanResponseBean) throws Throwable {
                        payOrderListBeanList = orderAnalyzeBeanResponseBean.getData().getPayOrderList();
                        refundOrderListBeanList = orderAnalyzeBeanResponseBean.getData().getRefundOrderList();
                        // The lists are stored before ispayorder runs because it reads these
                        // fields, not the response.
                        orderAnalyzeBean = orderAnalyzeBeanResponseBean.getData();
                        txt_payorder.setText(orderAnalyzeBean.getPayOrderCount() + "");
                        txt_refund.setText(orderAnalyzeBean.getRefundOrderCount() + "");
                        ispayorder();
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        // On failure the fields keep their previous values, null on the first
                        // load, so neither the chart nor the labels change.
                        super.onErrorResponse(throwable);
                    }
                });
    }

}
