/*
 * Binds the chart and text views of OrderChartLineFragment from its inflated layout and clears
 * them on unbind. The constructor fills every view field of the target once. unbind may run only
 * once per binding.
 */
package com.android.leji.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.leji.R;
import com.android.leji.shop.widge.ChartLineOrderView;

public class OrderChartLineFragment_ViewBinding implements Unbinder {
    private OrderChartLineFragment target;

    @UiThread
    public OrderChartLineFragment_ViewBinding(OrderChartLineFragment target, View source) {
        this.target = target;

        // Each lookup fails straight away if the id is missing from the layout or the view is not
        // of the given class, and the quoted field name is used in that failure message.
        target.mChartLineOrderView = Utils.findRequiredViewAsType(source, R.id.chart_line_view, "field 'mChartLineOrderView'", ChartLineOrderView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        target.mTvDate_re= Utils.findRequiredViewAsType(source, R.id.tv_date_re, "field 'mTvDate_re'", TextView.class);
        target.mTvAmount_re = Utils.findRequiredViewAsType(source, R.id.tv_amount_re, "field 'mTvAmount_re'", TextView.class);
        target.txt_refund = Utils.findRequiredViewAsType(source, R.id.txt_refund, "field 'txt_refund'", TextView.class);
        target.txt_payorder = Utils.findRequiredViewAsType(source, R.id.txt_payorder, "field 'txt_payorder'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderChartLineFragment target = this.target;
        // A second unbind call throws, because the target reference has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view fields are cleared, while the fragment's data lists and summary bean are left
        // as they are.
        target.mChartLineOrderView = null;
        target.mTvDate = null;
        target.mTvAmount = null;
        target.mTvAmount_re = null;
        target.mTvDate_re = null;
        target.txt_refund = null;
        target.txt_payorder = null;
    }
}
