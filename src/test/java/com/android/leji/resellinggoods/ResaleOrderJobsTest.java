package com.android.leji.resellinggoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.android.leji.R;
import com.android.leji.resellinggoods.ui.ReOrdersManageDetailActivity;
import com.android.leji.shop.ShopTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J30: the seller handles a resale order in its detail screen; each test works on its own seeded order */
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
