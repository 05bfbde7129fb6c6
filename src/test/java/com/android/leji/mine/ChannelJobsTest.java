package com.android.leji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.MainActivity;
import com.android.leji.mine.ui.AntListActivity;
import com.android.leji.mine.ui.ApplyFormActivity;
import com.android.leji.mine.ui.BusinessLicenseActivity;
import com.android.leji.mine.ui.IntegralListActivity;
import com.android.leji.mine.ui.MiracleBusinessActivity;
import com.android.leji.mine.ui.MyWalletActivity;
import com.android.leji.mine.ui.TransDistributionValueActivity;
import com.android.leji.mine.ui.UserActivivateAccessActivity;
import com.android.leji.mine.ui.distribution.DistributionAccessActivity;
import com.android.leji.mine.ui.distribution.ProfitDetailsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The business channels, reached from the wallet once the notice is agreed to. */
@Config(qualifiers = "h4000dp")
public class ChannelJobsTest extends AppTestCase {

    private static MyWalletActivity wallet() {
        MainActivity main = openStarted(MainActivity.class);
        click(main, R.id.layout_main_mine);
        click(main, R.id.layout_wallet);
        return openStarted(MyWalletActivity.class);
    }

    private static MyWalletActivity sWallet;

    private static MiracleBusinessActivity channels() {
        login();
        sWallet = wallet();
        click(sWallet.findViewById(R.id.tv_passway));
        BusinessLicenseActivity notice = openStarted(BusinessLicenseActivity.class);
        click(notice, R.id.btn_submit);
        assertEquals("请先阅读并同意商务通道须知", ShadowToast.getTextOfLatestToast());
        ((CheckBox) notice.findViewById(R.id.cb_agree)).setChecked(true);
        click(notice, R.id.btn_submit);
        return openStarted(MiracleBusinessActivity.class);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Values and channels show; all vouchers are transferred, and the next visit reads 0. */
    @Test
    public void homeShowsValuesAndChannelsAndAllVouchersAreTransferred() {
        MiracleBusinessActivity home = channels();
        String screen = screenText(home);
        assertTrue(screen, screen.contains("供应链通道") && screen.contains("分销业绩通道"));
        assertFalse(text(home, R.id.ant_value_tv), "0".equals(text(home, R.id.ant_value_tv)));
        assertEquals("520", text(home, R.id.integral_value_tv));
        click(home, R.id.all_trans_bt);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes));
        assertEquals("恭喜您转入成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(home, R.id.integral_value_tv));
        // the notice was agreed to once: the wallet now opens the channels directly
        click(sWallet.findViewById(R.id.tv_passway));
        MiracleBusinessActivity again = openStarted(MiracleBusinessActivity.class);
        assertEquals("0", text(again, R.id.integral_value_tv));
        assertEquals(View.GONE, again.findViewById(R.id.all_trans_bt).getVisibility());
    }

    /** A channel opens its form page; the ant and voucher ledgers list their records. */
    @Test
    public void channelOpensItsFormAndTheLedgersListTheirRecords() {
        MiracleBusinessActivity home = channels();
        tap(home.findViewById(R.id.business_access_recyclerview), "供应链通道");
        Intent form = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals("http://api.shop.example/leji/app/share/channel1.html", form.getStringExtra("access_url"));
        openStarted(ApplyFormActivity.class);
        click(home, R.id.value_layout);
        AntListActivity ants = openStarted(AntListActivity.class);
        assertTrue(screenText(ants), screenText(ants).contains("购物奖励"));
        click(home, R.id.integral_layout);
        IntegralListActivity vouchers = openStarted(IntegralListActivity.class);
        assertTrue(screenText(vouchers), screenText(vouchers).contains("签到奖励"));
    }

    /** Channels are opened for another member after the checks, once. */
    @Test
    public void channelIsOpenedForAMemberOnceAfterTheChecks() {
        MiracleBusinessActivity home = channels();
        click(home, R.id.tv_right);
        UserActivivateAccessActivity open = openStarted(UserActivivateAccessActivity.class);
        click(open, R.id.bt_submit);
        assertEquals("请填写需要激活的手机号码", ShadowToast.getTextOfLatestToast());
        type(open, R.id.edt_phone, "13900000002");
        click(open, R.id.bt_submit);
        assertEquals("请选择为该会员开启通道", ShadowToast.getTextOfLatestToast());
        click(open.findViewById(R.id.recy_main).findViewById(R.id.cb_access));
        type(open, R.id.edt_phone, "1390000");
        click(open, R.id.bt_submit);
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(open, R.id.edt_phone, "13900000002");
        click(open, R.id.bt_submit);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString(),
                texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已为此用户开启供应链通道"));
        // the member has it now: a second time is refused
        click(open, R.id.bt_submit);
        assertEquals("该用户已开启供应链通道,无需再次开启", ShadowToast.getTextOfLatestToast());
        // the member's phone and the channels opened go over https
        String secure = sBackend.secureRequests().toString();
        assertTrue(secure, secure.contains("/v1/users/13900000002/channels") && secure.contains("/subordinate/13900000002/channels"));
    }

    /** The ant value sent moves into the distribution channel, whose figures and the ant ledger show it. */
    @Test
    public void antValueIsTransferredIntoTheDistributionChannel() {
        MiracleBusinessActivity home = channels();
        assertEquals("1,680", text(home, R.id.ant_value_tv));
        click(home, R.id.ants_trans_bt);
        TransDistributionValueActivity trans = openStarted(TransDistributionValueActivity.class);
        type(trans, R.id.edt_value, "0");
        assertFalse(trans.findViewById(R.id.bt_submit).isEnabled());
        type(trans, R.id.edt_value, "99999");
        click(trans, R.id.bt_submit);
        assertEquals("需填写小于或者等于可用蚂蚁值的数量", ShadowToast.getTextOfLatestToast());
        type(trans, R.id.edt_value, "100");
        click(trans, R.id.bt_submit);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_ant_confirm));
        assertEquals("转入成功！", ShadowToast.getTextOfLatestToast());
        DistributionAccessActivity distribution = openStarted(DistributionAccessActivity.class);
        assertEquals("420", text(distribution, R.id.totalAntsValue));
        assertEquals("100", text(distribution, R.id.currenDateAntsValue));
        click(home, R.id.value_layout);
        AntListActivity ants = openStarted(AntListActivity.class);
        String ledger = screenText(ants);
        assertTrue(ledger, ledger.contains("1,580") && ledger.contains("-100"));
    }

    /** A junior of my team is activated; the list read again shows the junior with the channel. */
    @Test
    public void juniorIsActivatedForTheDistributionChannel() {
        MiracleBusinessActivity home = channels();
        tap(home.findViewById(R.id.business_access_recyclerview), "分销业绩通道");
        DistributionAccessActivity distribution = openStarted(DistributionAccessActivity.class);
        View juniors = distribution.findViewById(R.id.recyclerView);
        assertTrue(texts(juniors).toString(), texts(juniors).contains("新会员") && texts(juniors).contains("激活"));
        assertEquals("1", text(distribution, R.id.tv_can_activate));
        assertEquals("无", text(distribution, R.id.tv_name));
        click(juniors.findViewById(R.id.dis_activate));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_ant_confirm));
        assertEquals("激活成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(juniors).toString(), texts(juniors).contains("已激活"));
        assertEquals("0", text(distribution, R.id.tv_can_activate));
        // 收益明细 lists the member's profits, read over https
        click(distribution, R.id.details_view);
        ProfitDetailsActivity profits = openStarted(ProfitDetailsActivity.class);
        assertTrue(screenText(profits), screenText(profits).contains("团队分红"));
        assertTrue(sBackend.secureRequests().toString(), sBackend.secureRequests().toString().contains("/v1/members/1/personalDivisionRecords"));
    }
}
