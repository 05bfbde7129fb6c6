package com.android.leji.resellinggoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.leji.R;
import com.android.leji.app.MainActivity;
import com.android.leji.mine.ui.LogisticActivity;
import com.android.leji.mine.ui.MyOrderListActivity;
import com.android.leji.mine.ui.MyWalletActivity;
import com.android.leji.mine.ui.OrderInfoActivity;
import com.android.leji.mine.ui.RefundDeliveryActivity;
import com.android.leji.resellinggoods.ui.ReOrdersManageDetailActivity;
import com.android.leji.resellinggoods.ui.ReReturnGoodsActivity;
import com.android.leji.shop.ShopTestCase;
import com.android.leji.shop.orders.ui.DeliverActivity;
import com.android.leji.shop.orders.ui.OrdersManageActivity;
import com.android.leji.shop.orders.ui.OrdersManageFragment_o;
import com.android.leji.shop.orders.ui.RefundAgreeActivity;
import com.android.leji.shop.ui.ShopInfoActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The seller handles a resale order in its detail screen; each test works on its own order */
public class ResaleOrderJobsTest extends ShopTestCase {

    /** the detail as the store's order list opens it (launch(ctx, id, 7)) */
    private static ReOrdersManageDetailActivity openOrder(long id) {
        return open(ReOrdersManageDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ReOrdersManageDetailActivity.class).putExtra("id", id).putExtra("type", 7));
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** types the reason into the reason dialog shown last and submits it */
    private static void reason(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_custom_link_dialog)).setText(text);
        click(dialog.findViewById(R.id.tv_submit_dialog));
    }

    /** 13800000000's 我的店铺 → 订单管理 → 特惠订单 → a status bar (待付款/待发货/已发货/退款): its list */
    private static RecyclerView sold(String state) {
        ShopInfoActivity shop = openShop();
        click(shop, R.id.rl_order_manage);
        OrdersManageActivity orders = openStarted(OrdersManageActivity.class);
        tap(orders.findViewById(R.id.tab_layout), "特惠订单");
        finishAnimations();
        for (Fragment page : orders.getSupportFragmentManager().getFragments()) {
            if (page instanceof OrdersManageFragment_o) {
                tap(page.getView(), state);
                return (RecyclerView) page.getView().findViewById(R.id.list_view);
            }
        }
        throw new AssertionError("no 特惠订单 page");
    }

    /** 13900000001's 我的钱包: the 乐豆 and the ledger rows */
    private static String wallet() {
        login("13900000001", "123456");
        MainActivity main = startMain();
        click(main, R.id.layout_main_mine);
        click(main, R.id.layout_wallet);
        MyWalletActivity wallet = openStarted(MyWalletActivity.class);
        return ((TextView) wallet.findViewById(R.id.tv_assets_bean)).getText() + " "
                + texts(wallet.findViewById(R.id.rl_record));
    }

    private static int beans(String wallet) {
        return Integer.parseInt(wallet.substring(0, wallet.indexOf(' ')).replace(",", ""));
    }

    /** 13900000001's 我的订单 → 特惠订单: its list, newest first */
    private static RecyclerView bought() {
        login("13900000001", "123456");
        MainActivity main = startMain();
        click(main, R.id.layout_main_mine);
        click(main, R.id.tv_my_order);
        MyOrderListActivity mine = openStarted(MyOrderListActivity.class);
        ((TabLayout) mine.findViewById(R.id.tab_top)).getTabAt(5).select();
        finishAnimations();
        return (RecyclerView) mine.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager_order + ":5").getView().findViewById(R.id.rl_order);
    }

    /**
     * a member pays a resale order with WeChat: the seller's 特惠订单 → 待发货 lists it first; shipped with a number, it is
     * 待收货 with that parcel on the buyer's 特惠订单, whose 确认收货 completes it (and keeps it out of the seller's 退款)
     */
    @Test
    public void paidOrderWaitsForDelivery() {
        String code = payWithWechat(buyResale(null));
        assertTrue(requests(), requests().contains("/leji/app/pay/getWechatpayInfo"));
        List<String> first = texts(sold("待发货").getChildAt(0));
        assertTrue(first.toString(), first.get(0).equals(code) && first.contains("待发货"));
        click(sold("待发货").getChildAt(0));
        click(openStarted(ReOrdersManageDetailActivity.class), R.id.tv_deliver);
        DeliverActivity deliver = openStarted(DeliverActivity.class);
        type(deliver, R.id.edt_shipping_code, "YT" + code);
        click(deliver, R.id.tv_submit);
        assertEquals("发货成功", toast());
        assertEquals(code, texts(sold("已发货").getChildAt(0)).get(0));

        View row = bought().getChildAt(0);
        assertTrue(texts(row).toString(), texts(row).contains("订单编号：" + code) && texts(row).contains("待收货"));
        click(row);
        click(openStarted(OrderInfoActivity.class), R.id.layout_logistics);
        String parcel = screenText(openStarted(LogisticActivity.class));
        assertTrue(parcel, parcel.contains("快递单号 YT" + code));
        click(row.findViewById(R.id.tv_receive));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes));
        assertEquals("确认收货成功", toast());
        assertTrue(texts(bought().getChildAt(0)).contains("已完成"));
        assertFalse(texts(sold("退款")).toString().contains(code));
    }

    /**
     * the buyer returns a paid order; after the seller's 同意退款 the buyer's 退货信息填写 sends the goods back to the
     * seller's chosen address, whose parcel the seller traces, and 确认退款 pays
     */
    @Test
    public void agreedReturnIsSentBackThenRefunded() {
        String code = payWithWechat(buyResale(null));
        click(bought().getChildAt(0).findViewById(R.id.tv_return));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes));
        ReReturnGoodsActivity apply = openStarted(ReReturnGoodsActivity.class);
        type(apply, R.id.edt_msg, "杯盖漏水");
        click(apply, R.id.btn_submit);
        assertEquals("提交成功", toast());
        assertEquals(code, texts(sold("退款").getChildAt(0)).get(0));
        click(sold("退款").getChildAt(0));
        click(openStarted(ReOrdersManageDetailActivity.class), R.id.tv_agree_refund);
        RefundAgreeActivity agree = openStarted(RefundAgreeActivity.class);
        String to = ((TextView) agree.findViewById(R.id.tv_receive_address)).getText().toString().split("   ")[1];
        click(agree, R.id.tv_right);
        assertEquals("同意退款成功", toast());

        click(bought().getChildAt(0).findViewById(R.id.tv_refund));
        RefundDeliveryActivity delivery = openStarted(RefundDeliveryActivity.class);
        type(delivery, R.id.edt_shipping_code, "ZT" + code);
        click(delivery, R.id.tv_right);
        assertEquals("填写成功", toast());
        login();
        ReOrdersManageDetailActivity detail = openOrder(Long.parseLong(code.substring(10)));
        click(detail, R.id.tv_look_shipping);
        String back = screenText(openStarted(LogisticActivity.class));
        assertTrue(back, back.contains("ZT" + code) && back.contains("派送至 " + to));
        click(detail, R.id.tv_refund);
        confirm();
        assertEquals("确认退款成功", toast());
    }

    /** the 乐豆 an unpaid resale order spent go back, with their ledger row, when the buyer cancels it or the seller stops it */
    @Test
    public void cancelledOrderGivesTheBeansBack() {
        int owned = beans(wallet());
        buyResale("20");
        assertEquals(owned - 20, beans(wallet()));
        click(bought().getChildAt(0).findViewById(R.id.tv_cancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes));
        assertEquals("取消成功", toast());
        String wallet = wallet();
        assertTrue(wallet, beans(wallet) == owned && wallet.contains("取消订单退回") && wallet.contains("+20"));

        buyResale("20");
        login();
        click(sold("待付款").getChildAt(0));
        click(openStarted(ReOrdersManageDetailActivity.class), R.id.tv_stop_trade);
        confirm();
        assertEquals("取消订单成功", toast());
        assertEquals(owned, beans(wallet()));
    }

    /** an unpaid order is cancelled, then deleted; a later read finds no order */
    @Test
    public void cancelThenDeleteAnUnpaidOrder() {
        login();
        open(ReOrdersManageDetailActivity.class);
        assertEquals("订单不存在", toast());

        ReOrdersManageDetailActivity detail = openOrder(801);
        assertTrue(screenText(detail), screenText(detail).contains("订单编号 : FS20240601801"));
        assertFalse(shown(detail, R.id.tv_delete_order));
        click(detail, R.id.tv_stop_trade);
        confirm();
        assertEquals("取消订单成功", toast());
        assertFalse(shown(detail, R.id.tv_stop_trade));
        assertTrue(shown(detail, R.id.ll_cancel_container) && shown(detail, R.id.tv_cancel_order_time));

        click(detail, R.id.tv_delete_order);
        confirm();
        assertEquals("删除订单成功", toast());
        assertTrue(detail.isFinishing());
        openOrder(801);
        assertEquals("订单不存在", toast());
    }

    /** refusing a return asks for a reason; with one the order no longer waits for the seller */
    @Test
    public void refuseAReturnNeedsAReason() {
        login();
        ReOrdersManageDetailActivity detail = openOrder(802);
        assertTrue(shown(detail, R.id.ll_refund_container) && shown(detail, R.id.tv_agree_refund));
        assertTrue(screenText(detail), screenText(detail).contains("商品破损"));
        click(detail, R.id.tv_refuse_refund);
        confirm();
        reason("");
        assertEquals("拒绝理由不能为空", toast());
        reason("包装完好，不影响使用");
        assertEquals("拒绝退货成功", toast());
        assertFalse(shown(detail, R.id.tv_refuse_refund) || shown(detail, R.id.tv_agree_refund));
        assertTrue(requests(), requests().contains("/leji/v1/fsOrder/storeOrderAuditFail"));
    }

    /** goods sent back: 确认退款 pays the refund and lets the order be deleted; 取消退款 (with a reason) ends the refund */
    @Test
    public void answerAReturnedParcel() {
        login();
        ReOrdersManageDetailActivity paid = openOrder(803);
        assertTrue(shown(paid, R.id.tv_look_shipping));
        click(paid, R.id.tv_refund);
        confirm();
        assertEquals("确认退款成功", toast());
        assertFalse(shown(paid, R.id.tv_refund) || shown(paid, R.id.tv_cancel_refund));
        assertTrue(shown(paid, R.id.tv_delete_order));

        ReOrdersManageDetailActivity kept = openOrder(804);
        click(kept, R.id.tv_cancel_refund);
        confirm();
        reason("退回商品与订单不符");
        assertEquals("取消退款成功", toast());
        assertTrue(kept.isFinishing());
        ReOrdersManageDetailActivity again = openOrder(804);
        assertFalse(shown(again, R.id.tv_refund) || shown(again, R.id.tv_cancel_refund));
        assertFalse(shown(again, R.id.tv_delete_order));
    }
}
