package com.android.leji.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.mine.ui.CashResultActivity;
import com.android.leji.shop.ui.AlreadyCashActivity;
import com.android.leji.shop.ui.CanCashShopActivity;
import com.android.leji.shop.ui.CashShopActivity;
import com.android.leji.shop.ui.IncomeActivity;
import com.android.leji.shop.ui.PaymentActivity;
import com.android.leji.shop.ui.ShopInfoActivity;
import com.android.leji.shop.ui.TradingActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ShopMoneyJobsTest extends ShopTestCase {

    private static PaymentActivity payment() {
        ShopInfoActivity shop = openShop();
        click(shop, R.id.rl_my_payment);
        return openStarted(PaymentActivity.class);
    }

    /** the chart page of 我的货款 for 7 (type 0) or 30 (type 1) days */
    private static View chart(PaymentActivity payment, int type) {
        for (Fragment page : payment.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt("id") == type) {
                return page.getView();
            }
        }
        throw new AssertionError("no chart " + type);
    }

    /** a finger on the chart's first day: the page then shows that day and its income */
    private static String firstDay(View chart) {
        View line = chart.findViewById(R.id.chart_line_view);
        float x = Jdp2px.dip2px(line.getContext(), 15);
        line.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10f, 0));
        settle();
        return ((TextView) chart.findViewById(R.id.tv_date)).getText() + " " + ((TextView) chart.findViewById(R.id.tv_amount)).getText();
    }

    private static double amount(PaymentActivity payment, int id) {
        return Double.parseDouble(((TextView) payment.findViewById(id)).getText().toString().replace(",", ""));
    }

    private static String daysAgo(int days) {
        return new SimpleDateFormat("MM-dd").format(new Date(System.currentTimeMillis() - days * 86400000L));
    }

    /** 我的货款's 7-day chart starts 6 days ago and the 30-day one 29 days ago, each with that day's income */
    @Test
    public void paymentShowsTheBalancesAndTheIncomeOfTheDays() {
        PaymentActivity payment = payment();
        assertEquals(daysAgo(6) + " 收入59.0元", firstDay(chart(payment, 0)));
        assertEquals(daysAgo(29) + " 收入12.5元", firstDay(chart(payment, 1)));
    }

    /**
     * 可提现 → 提现: too much is refused; a right amount and pay password apply for the withdrawal, which lowers the
     * balance, adds to the withdrawn sum and is listed first under 已提现
     */
    @Test
    public void withdrawTheBalance() {
        PaymentActivity payment = payment();
        double balance = amount(payment, R.id.tv_cash_price);
        double withdrawn = amount(payment, R.id.tv_already_price);
        click(payment, R.id.can_cash_layout);
        CanCashShopActivity can = openStarted(CanCashShopActivity.class);
        click(can, R.id.btn_submit);
        CashShopActivity cash = openStarted(CashShopActivity.class);
        type(cash, R.id.edt_amount, "abc");
        click(cash, R.id.btn_submit);
        assertEquals("请输入正确金额", toast());
        type(cash, R.id.edt_amount, "100");
        click(cash, R.id.btn_submit);
        assertEquals("提现金额不能大于可提现金额", toast());
        type(cash, R.id.edt_amount, "12.5");
        click(cash, R.id.btn_submit);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_pwd)).setText("123456");
        settle();
        assertEquals(CashResultActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        PaymentActivity again = payment();
        assertEquals(balance - 12.5, amount(again, R.id.tv_cash_price), 0.001);
        assertEquals(withdrawn + 12.5, amount(again, R.id.tv_already_price), 0.001);
        click(again, R.id.already_cash_layout);
        AlreadyCashActivity list = openStarted(AlreadyCashActivity.class);
        List<String> first = texts(((ViewGroup) list.findViewById(R.id.list_view)).getChildAt(0));
        assertTrue(first.toString(), first.contains("12.50") && first.contains("审核中"));
        // and 收支明细 lists it first
        click(again, R.id.tv_right);
        List<String> bill = texts(((ViewGroup) openStarted(IncomeActivity.class).findViewById(R.id.list_view)).getChildAt(0));
        assertTrue(bill.toString(), bill.contains("提现") && bill.contains("-12.50"));
    }

    /** with more than 50000 to withdraw, 60000 is refused once the pay password is verified, and the loading goes away */
    @Test
    public void tooLargeWithdrawalEndsTheLoading() {
        login();
        CashShopActivity cash = open(CashShopActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), CashShopActivity.class).putExtra("id", 80000.0));
        type(cash, R.id.edt_amount, "60000");
        click(cash, R.id.btn_submit);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_pwd)).setText("123456");
        settle();
        assertEquals("每笔最多可提现5万元，请重新输入！", toast());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    /** the drop-down of 收支明细 or 交易中: its tab opens the menu, whose item of this text is picked */
    private static void pick(android.app.Activity activity, String tab, String item) {
        View menu = activity.findViewById(R.id.dropDownMenu);
        tap(menu, tab);
        ListView items = (ListView) all(menu, View.NO_ID).stream().filter(v -> v instanceof ListView).findFirst().get();
        for (int k = 0; k < items.getAdapter().getCount(); k++) {
            if (item.equals(items.getAdapter().getItem(k))) {
                items.performItemClick(items.getChildAt(k), k, k);
            }
        }
        settle();
    }

    /** 收支明细 lists the store's own bills: store 1's seeded ones, none for a new store */
    @Test
    public void incomeStatementListsBills() throws Exception {
        PaymentActivity payment = payment();
        click(payment, R.id.tv_right);
        String screen = screenText(openStarted(IncomeActivity.class));
        assertTrue(screen, screen.contains("订单号:LJ20240601001"));
        openNewStore("13900000004", "新盟主的店");
        click(openStarted(ShopInfoActivity.class), R.id.rl_my_payment);
        PaymentActivity own = openStarted(PaymentActivity.class);
        assertEquals(0, amount(own, R.id.tv_cash_price), 0.001);
        click(own, R.id.tv_right);
        View bills = openStarted(IncomeActivity.class).findViewById(R.id.list_view);
        assertEquals("[暂无数据]", texts(bills).toString());
    }

    /** a mall order a member pays for store 1's goods adds to 我的货款's 交易中 and is first in its 收支明细 */
    @Test
    public void paidOrderReachesTheIncomeStatement() {
        double trading = amount(payment(), R.id.tv_trade_price);
        login("13900000001", "123456");
        buyAndPay("10");
        PaymentActivity payment = payment();
        assertEquals(trading + 39.9, amount(payment, R.id.tv_trade_price), 0.001);
        click(payment, R.id.tv_right);
        List<String> bill = texts(((ViewGroup) openStarted(IncomeActivity.class).findViewById(R.id.list_view)).getChildAt(0));
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        assertTrue(bill.toString(), bill.contains("+39.90") && bill.get(1).startsWith("订单号:LJ" + today));
    }

    /** a 特惠 order a member pays is first in the seller's 特惠收入明细 (90% of its ￥35.90) and 特惠交易中 */
    @Test
    public void paidResaleOrderReachesTheMoneyScreens() {
        String code = payWithWechat(buyResale(null));
        PaymentActivity payment = payment();
        click(payment, R.id.tv_right);
        IncomeActivity income = openStarted(IncomeActivity.class);
        pick(income, "收入明细", "特惠收入明细");
        List<String> bill = texts(((ViewGroup) income.findViewById(R.id.list_view_re)).getChildAt(0));
        assertTrue(bill.toString(), bill.contains("订单号:" + code) && bill.contains("+32.31"));
        click(payment, R.id.trade_layout);
        TradingActivity trading = openStarted(TradingActivity.class);
        pick(trading, "交易中", "特惠交易中");
        List<String> row = texts(((ViewGroup) trading.findViewById(R.id.list_view_o)).getChildAt(0));
        assertTrue(row.toString(), row.contains("订单号:" + code) && row.contains("已付款"));
    }

    /** 交易中 lists the orders whose money is still tied up */
    @Test
    public void tradingListsOrders() {
        PaymentActivity payment = payment();
        click(payment, R.id.trade_layout);
        TradingActivity trading = openStarted(TradingActivity.class);
        String screen = screenText(trading);
        assertTrue(screen, screen.contains("订单号:LJ20240601001"));
    }
}
