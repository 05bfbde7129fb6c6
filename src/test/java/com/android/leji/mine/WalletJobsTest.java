/*
 * Tests the wallet and cash withdrawal. The wallet shows the 乐豆 balance and a ledger whose rows
 * open a detail. The withdrawal screen checks the amount before asking for the payment PIN in a
 * dialog. Afterwards the same wallet activity must show the reduced balance and the new ledger
 * row. The last two tests type into the amount field and check the live cost line, at 100 乐豆 per
 * yuan.
 */
package com.android.leji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.MainActivity;
import com.android.leji.mine.ui.AssetsRecordDetailActivity;
import com.android.leji.mine.ui.CashActivity;
import com.android.leji.mine.ui.CashResultActivity;
import com.android.leji.mine.ui.MyWalletActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet with its ledger, and withdrawing cash. */
public class WalletJobsTest extends AppTestCase {

    private static MyWalletActivity wallet() {
        MainActivity main = openStarted(MainActivity.class);
        click(main, R.id.layout_main_mine);
        click(main, R.id.layout_wallet);
        // Every screen in this file is opened with the ticking variant of openStarted.
        return openStartedTicking(MyWalletActivity.class);
    }

    @Test
    public void walletShowsBalanceAndLedgerRowOpensItsDetail() {
        login();
        MyWalletActivity wallet = wallet();
        String text = screenText(wallet);
        // The default member's balance is shown with a thousands separator.
        assertEquals("1,280", ((TextView) wallet.findViewById(R.id.tv_assets_bean)).getText().toString());
        assertTrue(text, text.contains("五常有机大米 5kg"));
        RecyclerView list = (RecyclerView) wallet.findViewById(R.id.rl_record);
        // The row at child index 1 opens the detail that carries 004's order number.
        click(list.getChildAt(1));
        AssetsRecordDetailActivity detail = openStartedTicking(AssetsRecordDetailActivity.class);
        assertTrue(screenText(detail), screenText(detail).contains("LJ20240601004"));
    }

    @Test
    public void cashIsWithdrawnAfterTheAmountChecksAndThePin() {
        login("13900000003", "123456");
        MyWalletActivity wallet = wallet();
        click(wallet, R.id.btn_cash);
        CashActivity cash = openStartedTicking(CashActivity.class);
        // Rejections in order: 50 is under the 100 minimum, 150 is not a multiple of 100, and 300
        // is more than the balance covers. The balance after withdrawing 100 reads 10,000, so it
        // held 20,000 乐豆 (200 yuan) before.
        type(cash, R.id.edt_amount, "50");
        click(cash, R.id.btn_submit);
        assertEquals("最低提现100元", ShadowToast.getTextOfLatestToast());
        type(cash, R.id.edt_amount, "150");
        click(cash, R.id.btn_submit);
        assertEquals("只能提现100的整数倍", ShadowToast.getTextOfLatestToast());
        type(cash, R.id.edt_amount, "300");
        click(cash, R.id.btn_submit);
        assertEquals("您的乐豆不够了", ShadowToast.getTextOfLatestToast());
        // the member's own payout account
        assertEquals("13900000003", ((TextView) cash.findViewById(R.id.tv_acount)).getText().toString());
        // 100 passes every amount check and brings up the PIN dialog. A wrong PIN toasts, and the
        // button is clicked again to get a fresh dialog for the right one.
        type(cash, R.id.edt_amount, "100");
        click(cash, R.id.btn_submit);
        Dialog pin = ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.input_pwd)).setText("111111");
        settle();
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        click(cash, R.id.btn_submit);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_pwd)).setText("123456");
        settle();
        openStartedTicking(CashResultActivity.class);
        // 100 yuan are 10,000 乐豆: the wallet reads the lower balance and lists the withdrawal first
        assertEquals("10,000", ((TextView) wallet.findViewById(R.id.tv_assets_bean)).getText().toString());
        // The withdrawal is expected at child index 1 of the ledger, with the amount negative: 100
        // yuan × 100 = -10,000.
        List<String> first = texts(((RecyclerView) wallet.findViewById(R.id.rl_record)).getChildAt(1));
        assertTrue(first.toString(), first.contains("提现") && first.contains("-10,000"));
    }

    /** the amount keys in digits and a point but no letters; what it costs follows the digits */
    @Test
    public void theAmountTakesNumbersOnly() {
        login("13900000003", "123456");
        click(wallet(), R.id.btn_cash);
        CashActivity cash = openStartedTicking(CashActivity.class);
        EditText amount = cash.findViewById(R.id.edt_amount);
        // Keys A, 1, X, point and 5 are sent as down/up pairs. The letters are dropped and "1.5"
        // remains.
        for (int key : new int[]{KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_X, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_5}) {
            amount.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            amount.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        settle();
        assertEquals("1.5", amount.getText().toString());
        // 1.5 yuan × 100 = 150 乐豆.
        assertEquals("提现将消耗 150 乐豆", ((TextView) cash.findViewById(R.id.tv_reduce_num)).getText().toString());
    }

    /** a lone point typed as the amount leaves the screen standing, and an amount typed after it is costed */
    @Test
    public void aLonePointInTheAmountIsBorne() {
        login("13900000003", "123456");
        click(wallet(), R.id.btn_cash);
        CashActivity cash = openStartedTicking(CashActivity.class);
        // Settling after a lone "." must leave the screen open.
        type(cash, R.id.edt_amount, ".");
        settle();
        assertTrue(!cash.isFinishing());
        type(cash, R.id.edt_amount, "200");
        // The next amount "200" is costed as 200 × 100 = 20,000 乐豆.
        assertEquals("提现将消耗 20,000 乐豆", ((TextView) cash.findViewById(R.id.tv_reduce_num)).getText().toString());
    }
}
