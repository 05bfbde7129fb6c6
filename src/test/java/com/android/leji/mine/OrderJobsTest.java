package com.android.leji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.MainActivity;
import com.android.leji.mall.ui.CreateOrderActivity;
import com.android.leji.mall.ui.PayOrderActivity;
import com.android.leji.mine.ui.LogisticActivity;
import com.android.leji.mine.ui.MyOrderListActivity;
import com.android.leji.mine.ui.OrderInfoActivity;
import com.android.leji.mine.ui.RefundDeliveryActivity;
import com.android.leji.wxapi.WechatPayUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 21 and 22: my orders by state and their actions, one order's details and its parcel. A tall screen lays out every row. */
@Config(qualifiers = "h4000dp")
public class OrderJobsTest extends AppTestCase {

    private static MyOrderListActivity myOrders() {
        login();
        return myOrderList();
    }

    private static MyOrderListActivity myOrderList() {
        MainActivity main = openStarted(MainActivity.class);
        click(main, R.id.layout_main_mine);
        click(main, R.id.tv_my_order);
        return openStarted(MyOrderListActivity.class);
    }

    /** The order list of the tab on show. */
    private static RecyclerView list(MyOrderListActivity orders) {
        finishAnimations();
        ViewPager pager = (ViewPager) orders.findViewById(R.id.pager_order);
        return (RecyclerView) orders.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager_order + ":" + pager.getCurrentItem())
                .getView().findViewById(R.id.rl_order);
    }

    /** The row of an order (the tests share the stand-in, so rows are found by their order number). */
    private static View row(RecyclerView list, String orderCode) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("订单编号：" + orderCode)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no order " + orderCode + " in " + texts(list));
    }

    @Test
    public void shippedOrderIsReceivedAfterTheConfirm() {
        MyOrderListActivity orders = myOrders();
        RecyclerView list = list(orders);
        String text = texts(list).toString();
        assertTrue(text, text.contains("蓝牙降噪耳机") && text.contains("五常有机大米 5kg"));
        View shipped = row(list, "LJ20240601102");
        assertTrue(texts(shipped).toString(), texts(shipped).toString().contains("已发货"));
        click(shipped.findViewById(R.id.tv_receive));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes));
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(row(list, "LJ20240601102")).toString(), texts(row(list, "LJ20240601102")).toString().contains("已完成"));
    }

    @Test
    public void orderDetailShowsTheOrderAndItsParcelTrace() {
        MyOrderListActivity orders = myOrders();
        click(row(list(orders), "LJ20240601102"));
        OrderInfoActivity info = openStarted(OrderInfoActivity.class);
        String text = screenText(info);
        assertTrue(text, text.contains("LJ20240601102") && text.contains("蓝牙降噪耳机") && text.contains("科技园南路1号"));
        click(info, R.id.layout_logistics);
        LogisticActivity logistic = openStarted(LogisticActivity.class);
        assertTrue(screenText(logistic), screenText(logistic).contains("产地直发，新鲜到家。"));
    }

    @Test
    public void unpaidOrderIsCancelledThenDeletedAndAFinishedOneIsBoughtAgain() {
        MyOrderListActivity orders = myOrders();
        RecyclerView list = list(orders);
        click(row(list, "LJ20240601103").findViewById(R.id.tv_cancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(row(list, "LJ20240601103")).toString(), texts(row(list, "LJ20240601103")).toString().contains("已取消"));
        click(row(list, "LJ20240601103").findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(list).toString(), !texts(list).toString().contains("LJ20240601103"));

        View finished = row(list, "LJ20240601101");
        assertTrue(texts(finished).toString(), texts(finished).toString().contains("LJ20240601101"));
        click(finished.findViewById(R.id.tv_rebuy));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes));
        CreateOrderActivity again = openStarted(CreateOrderActivity.class);
        assertTrue(screenText(again), screenText(again).contains("五常有机大米 5kg"));
    }

    /** Job 23 (nothing in the app starts this screen): the return parcel's courier and number are sent for the order. */
    @Test
    public void returnParcelCourierAndNumberAreSent() {
        login();
        RefundDeliveryActivity delivery = open(RefundDeliveryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RefundDeliveryActivity.class).putExtra("id", "101"));
        String text = screenText(delivery);
        assertTrue(text, text.contains("五常有机大米 5kg") && text.contains("乐迹售后") && text.contains("科技园南路1号 乐迹仓"));
        click(delivery, R.id.tv_right);
        assertEquals("请填写快递单号", ShadowToast.getTextOfLatestToast());
        ((Spinner) delivery.findViewById(R.id.spinner)).setSelection(2);
        type(delivery, R.id.edt_shipping_code, "ZT9876543210");
        click(delivery, R.id.tv_right);
        assertEquals("填写成功", ShadowToast.getTextOfLatestToast());
        assertTrue(delivery.isFinishing());
        assertTrue(sBackend.requests().toString(), sBackend.requests().toString().contains("/leji/api/orders/saveRefundShippingInfo/v100"));
    }

    /** Job 21's pay action, and job 34 up to the WeChat app: the pay request for the order is sent from the pay screen. */
    @Test
    public void unpaidOrderIsPaidWithWechat() {
        login("13900000003", "123456");
        MyOrderListActivity orders = myOrderList();
        click(row(list(orders), "LJ20240601104").findViewById(R.id.tv_pay));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes));
        PayOrderActivity pay = openStarted(PayOrderActivity.class);
        ((CheckBox) pay.findViewById(R.id.cb_ali_pay)).setChecked(false);
        ((CheckBox) pay.findViewById(R.id.cb_wechat_pay)).setChecked(true);
        click(pay, R.id.tv_submit);
        assertTrue(sBackend.requests().toString(), sBackend.requests().toString().contains("/leji/app/pay/getWechatpayInfo"));
        finishAnimations();
        assertTrue(pay.isFinishing());
        assertEquals("104", WechatPayUtils.getOrderId());
    }

    /** Job 22: a parcel without a courier record is traced from its own order: its number, signed for by its receiver. */
    @Test
    public void finishedOrdersParcelIsTracedByItsOwnNumber() {
        MyOrderListActivity orders = myOrders();
        click(row(list(orders), "LJ20240601101"));
        OrderInfoActivity info = openStarted(OrderInfoActivity.class);
        click(info, R.id.layout_logistics);
        String text = screenText(openStarted(LogisticActivity.class));
        assertTrue(text, text.contains("快递单号 SF1234567801") && text.contains("已签收，签收人：乐迹体验官") && !text.contains("产地直发"));
    }
}
