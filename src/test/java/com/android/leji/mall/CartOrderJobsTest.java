package com.android.leji.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.MainActivity;
import com.android.leji.mall.ui.AddAddressActivity;
import com.android.leji.mall.ui.CreateOrderActivity;
import com.android.leji.mall.ui.GoodsCouponActivity;
import com.android.leji.mall.ui.GoodsInfoActivity;
import com.android.leji.mall.ui.PayOrderActivity;
import com.android.leji.mall.ui.ShoppingCartActivity;
import com.android.leji.mine.ui.AddressActivity;
import com.android.leji.mine.ui.MyWalletActivity;
import com.android.leji.mine.ui.MyOrderListActivity;
import com.android.leji.resellinggoods.ui.ReGoodsInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart, confirming an order, paying it, and adding an address while confirming. */
public class CartOrderJobsTest extends AppTestCase {

    /** 购物车 from the Mine tab lists the cart; + raises the quantity and the total; 结算 confirms both pieces */
    @Test
    public void cartQuantityAndCheckout() {
        login();
        MainActivity main = openStarted(MainActivity.class);
        click(main, R.id.layout_main_mine);
        click(main, R.id.tv_shopping_cart);
        ShoppingCartActivity cart = openStarted(ShoppingCartActivity.class);
        assertTrue(screenText(cart), screenText(cart).contains("云南小粒咖啡豆 500g"));
        RecyclerView rows = (RecyclerView) cart.findViewById(R.id.rl_goods);
        click(rows.getChildAt(0).findViewById(R.id.tv_num_plus));
        assertEquals("2", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
        assertTrue(screenText(cart), screenText(cart).contains("+, ¥136"));
        click(cart, R.id.tv_submit);
        CreateOrderActivity order = openStarted(CreateOrderActivity.class);
        assertTrue(screenText(order), screenText(order).contains("共2件商品"));
        assertEquals("¥136.00", ((TextView) order.findViewById(R.id.tv_amount)).getText().toString());
    }

    /** Buy now on a goods detail, with a picked spec and the sheet's quantity; returns the order screen. */
    private static CreateOrderActivity buyNow(String goodsId) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class);
        intent.putExtra("id", goodsId);
        GoodsInfoActivity info = open(GoodsInfoActivity.class, intent);
        click(info, R.id.tv_buy);
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(sheet, "标准版");
        click(sheet.findViewById(R.id.tv_submit));
        return openStarted(CreateOrderActivity.class);
    }

    /** The wallet's 乐豆 balance and its newest ledger row. */
    private static String wallet() {
        MainActivity main = startMain();
        click(main, R.id.layout_main_mine);
        click(main, R.id.layout_wallet);
        MyWalletActivity wallet = openStarted(MyWalletActivity.class);
        return ((TextView) wallet.findViewById(R.id.tv_assets_bean)).getText() + " "
                + texts(((RecyclerView) wallet.findViewById(R.id.rl_record)).getChildAt(1));
    }

    /**
     * buy now; 乐豆 take 12.80 off, or the 300 typed; the order is made with the remark, the pay screen shows what
     * is left and the wallet has 300 乐豆 less and lists them; cancelling the order gives them back
     */
    @Test
    public void orderIsConfirmedWithBeansAndRemark() {
        login();
        CreateOrderActivity order = buyNow("4");
        assertTrue(screenText(order), screenText(order).contains("科技园南路1号") && screenText(order).contains("包邮"));
        click(order, R.id.cb_use_bean);
        assertEquals("¥67.10", ((TextView) order.findViewById(R.id.tv_amount)).getText().toString());
        type(order, R.id.edt_use_bean, "300");
        type(order, R.id.et_remark, "工作日送货");
        click(order, R.id.btn_submit);
        assertTrue(sBackend.requests().toString(), sBackend.requests().contains("POST api.shop.example /leji/app/order/create/v100"));
        PayOrderActivity pay = openStarted(PayOrderActivity.class);
        assertEquals("¥76.9", ((TextView) pay.findViewById(R.id.tv_amount)).getText().toString());
        String wallet = wallet();
        assertTrue(wallet, wallet.startsWith("980 [") && wallet.contains("订单抵扣") && wallet.contains("-300"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderListActivity.class);
        MyOrderListActivity list = open(MyOrderListActivity.class, intent.putExtra("index", 1));
        tap(list.getWindow().getDecorView(), "取消");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes));
        wallet = wallet();
        assertTrue(wallet, wallet.startsWith("1,280 [") && wallet.contains("取消订单退回") && wallet.contains("+300"));
    }

    /** more 乐豆 than owned is cut to the balance (1,280 as shown), text that is no number counts none */
    @Test
    public void beansInputIsChecked() {
        login();
        CreateOrderActivity order = buyNow("4");
        click(order, R.id.cb_use_bean);
        type(order, R.id.edt_use_bean, "5000");
        assertEquals("您的乐豆不够了", ShadowToast.getTextOfLatestToast());
        assertEquals("已抵扣12.80人民币", ((TextView) order.findViewById(R.id.tv_bean_money)).getText().toString());
        assertEquals("¥67.10", ((TextView) order.findViewById(R.id.tv_amount)).getText().toString());
        type(order, R.id.edt_use_bean, "abc");
        assertEquals("请输入正确数量", ShadowToast.getTextOfLatestToast());
        assertEquals("¥79.90", ((TextView) order.findViewById(R.id.tv_amount)).getText().toString());
    }

    /** 支付 on an unpaid order asks first; the pay screen wants a method, then asks the server for the Alipay order */
    @Test
    public void unpaidOrderIsPaidWithAlipay() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderListActivity.class);
        intent.putExtra("index", 1);
        MyOrderListActivity list = open(MyOrderListActivity.class, intent);
        tap(list.getWindow().getDecorView(), "支付");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes));
        String money = ((TextView) list.getWindow().getDecorView().findViewById(R.id.tv_goods_amount)).getText().toString();
        PayOrderActivity pay = openStarted(PayOrderActivity.class);
        assertEquals(money, ((TextView) pay.findViewById(R.id.tv_amount)).getText().toString() + "0");
        click(pay, R.id.tv_submit);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(pay, R.id.cb_wechat_pay);
        click(pay, R.id.cb_ali_pay);
        assertTrue(!((android.widget.CheckBox) pay.findViewById(R.id.cb_wechat_pay)).isChecked());
        click(pay, R.id.tv_submit);
        assertTrue(sBackend.requests().toString(), sBackend.requests().contains("POST api.shop.example /leji/app/pay/getAlipayInfo"));
    }

    /**
     * with no address the order is refused; the address row leads to 添加, where a bad phone is refused; the
     * new address, its area picked, is listed and, chosen, fills the order
     */
    @Test
    public void addressIsAddedWhileConfirming() {
        login("13900000002", "123456");
        CreateOrderActivity order = buyNow("2");
        click(order, R.id.btn_submit);
        assertEquals("请选择收货地址!", ShadowToast.getTextOfLatestToast());
        click(order, R.id.layout_address);
        ShadowActivity.IntentForResult forResult = shadowOf(order).getNextStartedActivityForResult();
        AddressActivity addresses = open(AddressActivity.class, forResult.intent);
        click(addresses, R.id.tv_add);
        AddAddressActivity add = openStarted(AddAddressActivity.class);
        type(add, R.id.edt_name, "王五");
        type(add, R.id.edt_phone, "12345");
        click(add, R.id.tv_submit);
        assertEquals("请输入有效联系电话", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edt_phone, "13900000002");
        click(add, R.id.tv_area);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("广东省 广州市 天河区", ((TextView) add.findViewById(R.id.tv_area)).getText().toString());
        type(add, R.id.edt_address_info, "天河路100号");
        click(add, R.id.tv_submit);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        addresses = open(AddressActivity.class, forResult.intent);
        RecyclerView rows = (RecyclerView) addresses.findViewById(R.id.rl_address);
        click(rows.getChildAt(0));
        shadowOf(order).receiveResult(forResult.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(addresses).getResultCode());
        assertTrue(screenText(order), screenText(order).contains("广东省 广州市 天河区 天河路100号"));
    }

    /**
     * the coupons offered are those the user claimed that the goods reach: 新人专享券 (满1) for 89, and 满100减10
     * too for 399; the one chosen comes off what is paid
     */
    @Test
    public void offeredCouponsFitTheGoods() {
        login("13900000001", "123456");
        RecyclerView home = (RecyclerView) startMain().findViewById(R.id.rl_main);
        home.scrollToPosition(2);
        settle();
        RecyclerView plate = (RecyclerView) home.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.list_view);
        for (int position = 0; position < 2; position++) {
            plate.scrollToPosition(position);
            settle();
            click(plate.findViewHolderForAdapterPosition(position).itemView);
        }
        CreateOrderActivity small = buyNow("2");
        assertEquals("1张可用优惠券>", ((TextView) small.findViewById(R.id.tv_coupons)).getText().toString());
        CreateOrderActivity order = buyNow("3");
        assertEquals("2张可用优惠券>", ((TextView) order.findViewById(R.id.tv_coupons)).getText().toString());
        click(order, R.id.layou_coupons);
        ShadowActivity.IntentForResult forResult = shadowOf(order).getNextStartedActivityForResult();
        GoodsCouponActivity pick = open(GoodsCouponActivity.class, forResult.intent);
        tap(pick.findViewById(R.id.rl_coupons), "满100减10");
        shadowOf(order).receiveResult(forResult.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("¥389.00", ((TextView) order.findViewById(R.id.tv_amount)).getText().toString());
        click(order, R.id.btn_submit);
        PayOrderActivity pay = openStarted(PayOrderActivity.class);
        assertEquals("¥389.0", ((TextView) pay.findViewById(R.id.tv_amount)).getText().toString());
    }

    /** Puts 五常有机大米 (goods 4, 标准版, 79.90) in the cart from its detail; returns the detail. */
    private static GoodsInfoActivity addRiceToCart() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        GoodsInfoActivity goods = open(GoodsInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class).putExtra("id", "4"));
        click(goods, R.id.tv_add_shopping_cart);
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(sheet, "标准版");
        click(sheet.findViewById(R.id.tv_submit));
        return goods;
    }

    /**
     * with a 特惠 goods (type 7) and an ordinary one in the cart, unticking the ordinary one lets 结算 go on:
     * the order screen confirms the 特惠 goods alone
     */
    @Test
    public void resaleGoodsAloneAreCheckedOutFromAMixedCart() {
        login("13900000004", "123456");
        addRiceToCart();
        ReGoodsInfoActivity resale = open(ReGoodsInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReGoodsInfoActivity.class).putExtra("id", "2"));
        click(resale, R.id.tv_add_shopping_cart);
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(sheet, "标准版");
        click(sheet.findViewById(R.id.tv_submit));
        click(resale, R.id.tv_shopping_cart);
        ShoppingCartActivity cart = openStarted(ShoppingCartActivity.class);
        RecyclerView rows = (RecyclerView) cart.findViewById(R.id.rl_goods);
        assertEquals(2, rows.getAdapter().getItemCount());
        for (int position = 0; position < 2; position++) {
            rows.scrollToPosition(position);
            settle();
            View row = rows.findViewHolderForAdapterPosition(position).itemView;
            if ("五常有机大米 5kg".equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                click(row.findViewById(R.id.cb_select));
                assertTrue(!((CheckBox) row.findViewById(R.id.cb_select)).isChecked());
            }
        }
        click(cart, R.id.tv_submit);
        CreateOrderActivity order = openStarted(CreateOrderActivity.class);
        // 便携榨汁杯 特惠 at 29.90 alone, not with the 79.90 of the rice
        assertTrue(screenText(order), screenText(order).contains("共1件商品"));
        assertEquals("¥29.90", ((TextView) order.findViewById(R.id.tv_amount)).getText().toString());
    }

    /** the cart's total keeps the cents of the goods put in it (五常有机大米 at 79.90) */
    @Test
    public void cartTotalKeepsTheCents() {
        login("13900000003", "123456");
        click(addRiceToCart(), R.id.tv_shopping_cart);
        ShoppingCartActivity cart = openStarted(ShoppingCartActivity.class);
        assertTrue(screenText(cart), screenText(cart).contains("+, ¥79.90,"));
    }
}
