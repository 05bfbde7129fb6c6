/*
 * Shows a daily-income line chart for the last 7 or 30 days, chosen by the "id" argument, with a
 * caption giving the date and income of one point. getDayData loads the records once the view
 * exists, captions the most recent day and hands the records to the chart. Touching a point later
 * recaptions from the same list by index.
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
import com.android.leji.app.API;
import com.android.leji.app.BaseFragment;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.bean.StoreBillDayIncomeBean;
import com.android.leji.shop.widge.ChartLineView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartLineFragment extends BaseFragment {


    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;

    @BindView(R.id.chart_line_view)
    ChartLineView mChartLineView;

    private List<StoreBillDayIncomeBean.RecordBean> mDayBeans;


    /**
     * Read from the "id" argument in onCreateView, so arguments must be set before the fragment is
     * shown. 0 requests 7 days and any other value requests 30.
     */
    private int mType;//0 七日 1 30日

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chart_line, container, false);
        bind(view);
        mType = getArguments().getInt("id");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The position reported by the chart is used as an index into mDayBeans. This relies on
        // the chart holding the same list that was given to setValues.
        mChartLineView.setLightListener(new ChartLineView.ChartLineLightListener() {
            @Override
            public void listner(int position) {
                mTvDate.setText(mDayBeans.get(position).getDay());
                mTvAmount.setText("收入" + mDayBeans.get(position).getPrice() + "元");
            }
        });

        getDayData();
    }


    private void getDayData() {
        Map<String, Object> params = new HashMap<>();
        params.put("day", mType == 0 ? 7 : 30);

        RetrofitUtils.getApi().getStoreBillDayIncome(API.STORE_BILL_DAY_INCOME, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<StoreBillDayIncomeBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<StoreBillDayIncomeBean> storeBillDayIncomeBeanResponseBean) throws Throwable {
                        // The last record is captioned by default, e.g. with 7 records the caption
                        // shows index 6. The list is passed to the chart even when it is null or
                        // empty, together with the server's maximum price.
                        mDayBeans = storeBillDayIncomeBeanResponseBean.getData().getRecord();
                        if (mDayBeans != null && mDayBeans.size() > 0) {
                            mTvDate.setText(mDayBeans.get(mDayBeans.size() - 1).getDay());
                            mTvAmount.setText("收入" + mDayBeans.get(mDayBeans.size() - 1).getPrice() + "元");
                        }
                        mChartLineView.setValues(mDayBeans, storeBillDayIncomeBeanResponseBean.getData().getMaxPrice());
                    }
                });

    }


}
