package com.android.leji.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.android.leji.R;
import com.android.leji.mine.ui.MyOrderListActivity;
import com.android.leji.shop.orders.ui.DeliverActivity;
import com.android.leji.shop.orders.ui.OrdersManageActivity;
import com.android.leji.shop.orders.ui.OrdersManageDetailActivity;
import com.android.leji.shop.orders.ui.RefundAgreeActivity;
import com.android.leji.shop.ui.ShopInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** the store's orders, one order's handling, refunds; each test works on its own seeded order */
@Config(qualifiers = "w360dp-h4000dp")
public class StoreOrderJobsTest extends ShopTestCase {

    /** 我的店铺 → 订单管理, on the normal-orders page */
    private static OrdersManageActivity orders() {
        ShopInfoActivity shop = openShop();
        click(shop, R.id.rl_order_manage);
        return openStarted(OrdersManageActivity.class);
    }

    /** the first page (normal orders) of 订单管理 */
    private static View page(OrdersManageActivity orders) {
        return orders.getSupportFragmentManager().getFragments().get(0).getView();
    }

    /** taps a status bar (待付款/待发货/已发货/退款) and then the order row with this code */
    private static OrdersManageDetailActivity openOrder(OrdersManageActivity orders, String state, String code) {
        tap(page(orders), state);
        tap(page(orders), code);
        return openStarted(OrdersManageDetailActivity.class);
    }

    private static String list(OrdersManageActivity orders, String state) {
        tap(page(orders), state);
        return texts(page(orders)).toString();
    }

    private static boolean shown(android.app.Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** 订单管理 opens on 待付款 with the counts; another status bar lists its orders; a row opens the order */
    @Test
    public void browseOrdersByStatus() {
        OrdersManageActivity orders = orders();
        String screen = texts(page(orders)).toString();
        assertTrue(screen, screen.contains("待付款") && !screen.contains("LJ20240601004"));
        assertTrue(requests(), requests().contains("/leji/api/store/getStoreOrderNum/v100"));
        screen = list(orders, "退款");
        assertTrue(screen, screen.contains("LJ20240601004") && !screen.contains("LJ20240601003"));
        OrdersManageDetailActivity detail = openOrder(orders, "退款", "LJ20240601004");
        String info = screenText(detail);
        assertTrue(info, info.contains("订单编号 : LJ20240601004") && info.contains("陈晓") && info.contains("质量问题"));
    }

    /** 发货 with a tracking number: the order moves from 待发货 to 已发货 in the list read again */
    @Test
    public void shipAnOrder() {
        OrdersManageActivity orders = orders();
        OrdersManageDetailActivity detail = openOrder(orders, "待发货", "LJ20240601001");
        click(detail, R.id.tv_deliver);
        DeliverActivity deliver = openStarted(DeliverActivity.class);
        click(deliver, R.id.tv_submit);
        assertEquals("请填写快递单号", toast());
        type(deliver, R.id.edt_shipping_code, "SF778899");
        click(deliver, R.id.tv_submit);
        assertEquals("发货成功", toast());
        assertFalse(shown(detail, R.id.tv_deliver));
        assertTrue(shown(detail, R.id.layout_logistics));
        String shipped = list(open(OrdersManageActivity.class), "已发货");
        assertTrue(shipped, shipped.contains("LJ20240601001"));
    }

    /** With a buyer: a member's paid order of store 1's goods is 待发货 here; its 发货 puts it in the member's 待收货 */
    @Test
    public void membersOrderIsShippedToThem() {
        login("13900000001", "123456");
        buyAndPay("9");
        OrdersManageDetailActivity detail = openOrder(orders(), "待发货", "新会员");
        assertTrue(screenText(detail), screenText(detail).contains("下单账号 : 13900000001") && screenText(detail).contains("家用空气净化器"));
        click(detail, R.id.tv_deliver);
        DeliverActivity deliver = openStarted(DeliverActivity.class);
        type(deliver, R.id.edt_shipping_code, "YT5550009");
        click(deliver, R.id.tv_submit);
        login("13900000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderListActivity.class).putExtra("index", 2);
        MyOrderListActivity mine = open(MyOrderListActivity.class, intent);
        finishAnimations();
        int tab = ((ViewPager) mine.findViewById(R.id.pager_order)).getCurrentItem();
        String receiving = texts(mine.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager_order + ":" + tab)
                .getView()).toString();
        assertTrue(receiving, receiving.contains("家用空气净化器") && receiving.contains("已发货"));
    }

    /** 停止交易 cancels an unpaid order; then 删除订单 removes it from the store's lists */
    @Test
    public void stopTradeThenDelete() {
        OrdersManageActivity orders = orders();
        OrdersManageDetailActivity detail = openOrder(orders, "待付款", "LJ20240601002");
        assertFalse(shown(detail, R.id.tv_delete_order));
        click(detail, R.id.tv_stop_trade);
        confirm();
        assertEquals("取消订单成功", toast());
        assertFalse(shown(detail, R.id.tv_stop_trade));
        assertTrue(shown(detail, R.id.ll_cancel_container));
        click(detail, R.id.tv_delete_order);
        confirm();
        assertEquals("删除订单成功", toast());
        assertTrue(detail.isFinishing());
        String unpaid = list(open(OrdersManageActivity.class), "待付款");
        assertFalse(unpaid, unpaid.contains("LJ20240601002"));
    }

    /** the payout 查看货款 opens for a finished order */
    private static String payout(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrdersManageDetailActivity.class).putExtra("id", id);
        OrdersManageDetailActivity detail = open(OrdersManageDetailActivity.class, intent);
        assertFalse(shown(detail, R.id.tv_deliver));
        click(detail, R.id.tv_look_payment);
        return screenText(openStarted(com.android.leji.shop.ui.IncomeDetailActivity.class));
    }

    /** a finished order shows 查看货款, which opens the payout of that order: two orders, two payouts */
    @Test
    public void finishedOrderShowsItsPayout() {
        login();
        String first = payout(3L);
        assertTrue(first, first.contains("LJ20240601003") && first.contains("+39.90") && first.contains("王小明"));
        String second = payout(7L);
        assertTrue(second, second.contains("LJ20240601007") && second.contains("+122.40") && second.contains("赵雪"));
    }

    /** a return of shipped goods: 同意退货 with the store's default return address */
    @Test
    public void agreeToAReturn() {
        OrdersManageActivity orders = orders();
        OrdersManageDetailActivity detail = openOrder(orders, "退款", "LJ20240601004");
        assertTrue(shown(detail, R.id.tv_agree_refund) && !shown(detail, R.id.tv_refund));
        click(detail, R.id.tv_agree_refund);
        RefundAgreeActivity agree = openStarted(RefundAgreeActivity.class);
        assertTrue(screenText(agree), screenText(agree).contains("乐迹售后"));
        click(agree, R.id.tv_right);
        assertEquals("同意退款成功", toast());
        assertTrue(requests(), requests().contains("/leji/api/store/storeOrderAuditPass/v100"));
        assertFalse(shown(detail, R.id.tv_agree_refund));
        assertTrue(shown(detail, R.id.tv_agree_refund_time));
    }

    /** a refund without goods sent back: 确认退款 ends it as 已退款 */
    @Test
    public void confirmARefund() {
        OrdersManageActivity orders = orders();
        OrdersManageDetailActivity detail = openOrder(orders, "退款", "LJ20240601006");
        click(detail, R.id.tv_refund);
        confirm();
        assertEquals("确认退款成功", toast());
        assertFalse(shown(detail, R.id.tv_refund));
        assertTrue(shown(detail, R.id.tv_delete_order));
        String refunds = list(open(OrdersManageActivity.class), "退款");
        assertTrue(refunds, refunds.contains("已退款"));
    }

    /** 拒绝退款 needs a reason; with one the order goes back to 待发货 */
    @Test
    public void rejectARefundNeedsAReason() {
        OrdersManageActivity orders = orders();
        OrdersManageDetailActivity detail = openOrder(orders, "退款", "LJ20240601005");
        click(detail, R.id.tv_cancel_refund);
        confirm();
        Dialog reason = ShadowDialog.getLatestDialog();
        click(reason.findViewById(R.id.tv_submit_dialog));
        assertEquals("拒绝理由不能为空", toast());
        ((EditText) reason.findViewById(R.id.edt_custom_link_dialog)).setText("已与买家协商发货");
        click(reason.findViewById(R.id.tv_submit_dialog));
        assertEquals("取消退款成功", toast());
        String waiting = list(open(OrdersManageActivity.class), "待发货");
        assertTrue(waiting, waiting.contains("LJ20240601005"));
    }

    /** an order id of 0 is refused before any request */
    @Test
    public void missingOrderIsRefused() {
        login();
        open(OrdersManageDetailActivity.class);
        assertEquals("订单不存在", toast());
    }
}
