package com.android.leji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.MainActivity;
import com.android.leji.mall.ui.CreateOrderActivity;
import com.android.leji.mall.ui.GoodsCommentActivity;
import com.android.leji.mall.ui.PayOrderActivity;
import com.android.leji.mine.ui.CommentActivity;
import com.android.leji.mine.ui.CommentGoodsActivity;
import com.android.leji.mine.ui.LogisticActivity;
import com.android.leji.mine.ui.MyOrderListActivity;
import com.android.leji.mine.ui.OrderInfoActivity;
import com.android.leji.mine.ui.RefundDeliveryActivity;
import com.android.leji.mine.ui.RefundInfoActivity;
import com.android.leji.mine.ui.ReturnGoodsActivity;
import com.android.leji.resellinggoods.ui.ReCommentGoodsActivity;
import com.android.leji.resellinggoods.ui.ReGoodsInfoActivity;
import com.android.leji.resellinggoods.ui.ReOrdersManageDetailActivity;
import com.android.leji.resellinggoods.ui.ReRefundInfoActivity;
import com.android.leji.resellinggoods.ui.ReReturnGoodsActivity;
import com.android.leji.shop.orders.ui.OrdersManageActivity;
import com.android.leji.shop.orders.ui.OrdersManageDetailActivity;
import com.android.leji.shop.ui.ShopInfoActivity;
import com.android.leji.wxapi.WechatPayUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My orders (resale orders too) by state and their actions, one order's details and its parcel, returns. A tall screen lays out every row. */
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

    /** A shipped order is received, then reviewed from 待评价, which it leaves; an order of two specs of one goods leaves it once both are reviewed */
    @Test
    public void shippedOrderIsReceivedAfterTheConfirm() {
        MyOrderListActivity orders = myOrders();
        RecyclerView list = list(orders);
        String text = texts(list).toString();
        assertTrue(text, text.contains("蓝牙降噪耳机") && text.contains("五常有机大米 5kg"));
        View shipped = row(list, "LJ20240601102");
        assertTrue(texts(shipped).toString(), texts(shipped).toString().contains("已发货") && texts(shipped).contains("确认收货"));
        click(shipped.findViewById(R.id.tv_receive));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes));
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(row(list, "LJ20240601102")).toString(), texts(row(list, "LJ20240601102")).toString().contains("已完成"));
        // 待评价 → 评价 its goods: the order leaves 待评价
        Intent rate = new Intent(RuntimeEnvironment.getApplication(), MyOrderListActivity.class).putExtra("index", 3);
        click(row(list(open(MyOrderListActivity.class, rate)), "LJ20240601102").findViewById(R.id.tv_comment));
        RecyclerView goods = (RecyclerView) openStarted(CommentGoodsActivity.class).findViewById(R.id.rl_goods);
        click(goods.getChildAt(0).findViewById(R.id.tv_comment));
        CommentActivity comment = openStarted(CommentActivity.class);
        type(comment, R.id.edt_content, "降噪效果不错");
        click(comment, R.id.btn_submit);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        String waiting = texts(list(open(MyOrderListActivity.class, rate))).toString();
        assertTrue(waiting, !waiting.contains("LJ20240601102") && waiting.contains("LJ20240601101"));
        for (int k = 0; k < 2; k++) {
            click(row(list(open(MyOrderListActivity.class, rate)), "LJ20240601106").findViewById(R.id.tv_comment));
            RecyclerView specs = (RecyclerView) openStarted(CommentGoodsActivity.class).findViewById(R.id.rl_goods);
            click(specs.getChildAt(k).findViewById(R.id.tv_comment));
            CommentActivity spec = openStarted(CommentActivity.class);
            type(spec, R.id.edt_content, "姜味很足");
            click(spec, R.id.btn_submit);
        }
        waiting = texts(list(open(MyOrderListActivity.class, rate))).toString();
        assertTrue(waiting, !waiting.contains("LJ20240601106") && waiting.contains("LJ20240601101"));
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

    /** A shipped order's return is applied (退货), it moves to 退款, and its refund-process button takes the parcel's courier and number. */
    @Test
    public void returnIsAppliedThenTheParcelsCourierAndNumberAreSent() {
        login("13900000001", "123456");
        MyOrderListActivity orders = myOrderList();
        click(row(list(orders), "LJ20240601105").findViewById(R.id.tv_return));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes));
        ReturnGoodsActivity apply = openStarted(ReturnGoodsActivity.class);
        ((Spinner) apply.findViewById(R.id.sp_reason)).setSelection(1);
        click(apply, R.id.btn_submit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        MyOrderListActivity refunds = openStarted(MyOrderListActivity.class);
        assertEquals(4, ((ViewPager) refunds.findViewById(R.id.pager_order)).getCurrentItem());
        click(row(list(refunds), "LJ20240601105").findViewById(R.id.tv_refund));
        RefundDeliveryActivity delivery = openStarted(RefundDeliveryActivity.class);
        String text = screenText(delivery);
        assertTrue(text, text.contains("退货信息填写") && text.contains("便携榨汁杯") && text.contains("乐迹售后") && text.contains("科技园南路1号 乐迹仓"));
        click(delivery, R.id.tv_right);
        assertEquals("请填写快递单号", ShadowToast.getTextOfLatestToast());
        ((Spinner) delivery.findViewById(R.id.spinner)).setSelection(2);
        type(delivery, R.id.edt_shipping_code, "ZT9876543210");
        click(delivery, R.id.tv_right);
        assertEquals("填写成功", ShadowToast.getTextOfLatestToast());
        assertTrue(delivery.isFinishing());
        assertTrue(sBackend.requests().toString(), sBackend.requests().toString().contains("/leji/api/orders/saveRefundShippingInfo/v100"));
    }

    /**
     * A paid order's refund is asked with a reason, the store refunds it; its row's 退款详情 shows that order's refund,
     * and so does the screen made again from its intent in a new process
     */
    @Test
    public void refundedOrdersRefundDetailShowsItAlsoInANewProcess() throws Exception {
        login("13900000001", "123456");
        buyAndPay("9");
        RecyclerView list = list(open(MyOrderListActivity.class));
        // the order just made is listed first
        String code = texts(list.getChildAt(0)).get(0).replace("订单编号：", "");
        click(row(list, code).findViewById(R.id.tv_return));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes));
        ReturnGoodsActivity apply = openStarted(ReturnGoodsActivity.class);
        ((Spinner) apply.findViewById(R.id.sp_reason)).setSelection(2);
        click(apply, R.id.btn_submit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // the store (the seeded owner) refunds it: 我的店铺 → 订单管理 → 退款 → the order → 确认退款
        login();
        click(open(ShopInfoActivity.class), R.id.rl_order_manage);
        View page = openStarted(OrdersManageActivity.class).getSupportFragmentManager().getFragments().get(0).getView();
        tap(page, "退款");
        tap(page, code);
        OrdersManageDetailActivity sold = openStarted(OrdersManageDetailActivity.class);
        click(sold, R.id.tv_refund);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("确认退款成功", ShadowToast.getTextOfLatestToast());

        login("13900000001", "123456");
        click(row(list(myOrderList()), code).findViewById(R.id.tv_refund_complete));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        String shown = screenText(openStarted(RefundInfoActivity.class));
        assertTrue(shown, shown.contains("订单编号:  " + code) && shown.contains("退款原因:  商品与描述不符")
                && shown.contains("家用空气净化器") && shown.contains("退款金额:  ¥899"));
        assertEquals(shown, screenText(openInNewProcess(RefundInfoActivity.class, started)));
    }

    /** 我的订单 → 特惠订单 of 13900000001, who bought resale goods of the seeded store (FS…811, 812, 813) */
    private static RecyclerView resaleOrders() {
        login("13900000001", "123456");
        return resaleTab(myOrderList());
    }

    /** taps the tab 特惠订单 */
    private static RecyclerView resaleTab(MyOrderListActivity orders) {
        TabLayout tabs = (TabLayout) orders.findViewById(R.id.tab_top);
        assertEquals("特惠订单", String.valueOf(tabs.getTabAt(5).getText()));
        tabs.getTabAt(5).select();
        return list(orders);
    }

    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The buyer's own resale orders are listed; a shipped one is opened, then its return is applied */
    @Test
    public void resaleOrdersAreTheBuyersOwnAndAReturnIsApplied() {
        RecyclerView list = resaleOrders();
        String text = texts(list).toString();
        assertTrue(text, text.contains("FS20240601811") && text.contains("FS20240601813") && !text.contains("FS20240601801"));
        click(row(list, "FS20240601811"));
        OrderInfoActivity info = openStarted(OrderInfoActivity.class);
        assertTrue(screenText(info), screenText(info).contains("FS20240601811") && screenText(info).contains("蓝牙降噪耳机"));
        click(row(list, "FS20240601811").findViewById(R.id.tv_return));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes));
        ReReturnGoodsActivity apply = openStarted(ReReturnGoodsActivity.class);
        type(apply, R.id.edt_msg, "右耳没有声音");
        click(apply, R.id.btn_submit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        RecyclerView again = resaleTab(openStarted(MyOrderListActivity.class));
        View returned = row(again, "FS20240601811");
        assertTrue(texts(returned).toString(), texts(returned).contains("申请退货") && !shown(returned, R.id.tv_return));
    }

    /** The goods of an agreed return go back (退货信息填写); once the seller has refunded, 退款详情 shows it */
    @Test
    public void resaleParcelGoesBackAndThenTheRefundIsShown() {
        RecyclerView list = resaleOrders();
        assertTrue(!shown(row(list, "FS20240601811"), R.id.tv_refund));
        click(row(list, "FS20240601812").findViewById(R.id.tv_refund));
        RefundDeliveryActivity delivery = openStarted(RefundDeliveryActivity.class);
        assertTrue(screenText(delivery), screenText(delivery).contains("退货信息填写") && screenText(delivery).contains("智能扫地机器人"));
        type(delivery, R.id.edt_shipping_code, "ZT5550812");
        click(delivery, R.id.tv_right);
        assertEquals("填写成功", ShadowToast.getTextOfLatestToast());

        login();
        ReOrdersManageDetailActivity sold = open(ReOrdersManageDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ReOrdersManageDetailActivity.class).putExtra("id", 812L).putExtra("type", 7));
        click(sold, R.id.tv_refund);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("确认退款成功", ShadowToast.getTextOfLatestToast());

        View refunded = row(resaleOrders(), "FS20240601812");
        assertTrue(!shown(refunded, R.id.tv_refund));
        click(refunded.findViewById(R.id.tv_refund_complete));
        ReRefundInfoActivity info = openStarted(ReRefundInfoActivity.class);
        assertTrue(screenText(info), screenText(info).contains("退款成功") && screenText(info).contains("不想要了"));
    }

    /** A received resale order is rated once; the review, posted without pictures, shows in the goods' reviews */
    @Test
    public void resaleOrderIsReceivedThenRated() {
        RecyclerView list = resaleOrders();
        click(row(list, "FS20240601813").findViewById(R.id.tv_receive));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes));
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        View received = row(list, "FS20240601813");
        assertTrue(texts(received).toString(), texts(received).contains("已完成") && shown(received, R.id.tv_comment));
        click(received.findViewById(R.id.tv_comment));
        ReCommentGoodsActivity goods = openStarted(ReCommentGoodsActivity.class);
        click(goods.findViewById(R.id.tv_comment));
        CommentActivity comment = openStarted(CommentActivity.class);
        type(comment, R.id.edt_content, "米香浓郁");
        click(comment, R.id.btn_submit);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!shown(row(resaleOrders(), "FS20240601813"), R.id.tv_comment));
        click(open(ReGoodsInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReGoodsInfoActivity.class)
                .putExtra("id", "4")), R.id.layout_comment);
        String reviews = screenText(openStarted(GoodsCommentActivity.class));
        assertTrue(reviews, reviews.contains("米香浓郁"));
    }

    /** Paying an order, up to the WeChat app: the pay request for the order is sent from the pay screen. */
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

    /** A parcel without a courier record is traced from its own order: its courier, its number, signed for by its receiver. */
    @Test
    public void finishedOrdersParcelIsTracedByItsOwnNumber() {
        MyOrderListActivity orders = myOrders();
        click(row(list(orders), "LJ20240601101"));
        OrderInfoActivity info = openStarted(OrderInfoActivity.class);
        click(info, R.id.layout_logistics);
        String text = screenText(openStarted(LogisticActivity.class));
        assertTrue(text, text.contains("快递公司 顺丰") && text.contains("快递单号 SF1234567801") && text.contains("已签收，签收人：乐迹体验官") && !text.contains("产地直发"));
    }
}
