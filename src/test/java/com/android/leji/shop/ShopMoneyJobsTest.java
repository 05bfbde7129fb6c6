package com.android.leji.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.android.leji.R;
import com.android.leji.mine.ui.CashResultActivity;
import com.android.leji.shop.ui.CanCashShopActivity;
import com.android.leji.shop.ui.CashShopActivity;
import com.android.leji.shop.ui.IncomeActivity;
import com.android.leji.shop.ui.PaymentActivity;
import com.android.leji.shop.ui.ShopInfoActivity;
import com.android.leji.shop.ui.TradingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ShopMoneyJobsTest extends ShopTestCase {

    private static PaymentActivity payment() {
        ShopInfoActivity shop = openShop();
        click(shop, R.id.rl_my_payment);
        return openStarted(PaymentActivity.class);
    }

    /** job 15: 我的货款 shows the balances and asks for the income of the last days */
    @Test
    public void paymentShowsTheBalances() {
        PaymentActivity payment = payment();
        String screen = screenText(payment);
        assertTrue(screen, screen.contains("19.9"));
        assertTrue(requests(), requests().contains("/leji/api/store/getStoreAccountInfo/v100"));
        assertTrue(requests(), requests().contains("/leji/api/store/getStoreBillDayIncome/v100"));
    }

    /** job 16: 可提现 → 提现: too much is refused; a right amount and pay password apply for the withdrawal */
    @Test
    public void withdrawTheBalance() {
        PaymentActivity payment = payment();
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
        type(cash, R.id.edt_amount, "10");
        click(cash, R.id.btn_submit);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_pwd)).setText("123456");
        settle();
        assertTrue(requests(), requests().contains("/leji/api/store/storeWithdrawApply/v100"));
        assertEquals(CashResultActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    /** job 17: 收支明细 lists the store's bills */
    @Test
    public void incomeStatementListsBills() {
        PaymentActivity payment = payment();
        click(payment, R.id.tv_right);
        IncomeActivity income = openStarted(IncomeActivity.class);
        assertTrue(requests(), requests().contains("/leji/api/store/getStoreBillList/v100"));
        String screen = screenText(income);
        assertTrue(screen, screen.contains("订单号:") || screen.contains("提现"));
    }

    /** job 18: 交易中 lists the orders whose money is still tied up */
    @Test
    public void tradingListsOrders() {
        PaymentActivity payment = payment();
        click(payment, R.id.trade_layout);
        TradingActivity trading = openStarted(TradingActivity.class);
        String screen = screenText(trading);
        assertTrue(screen, screen.contains("订单号:LJ20240601001"));
    }
}
