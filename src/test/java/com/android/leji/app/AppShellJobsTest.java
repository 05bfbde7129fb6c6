/*
 * Robolectric tests of app-wide flows that are not bound to one tab: the version check on launch,
 * sign-up with its reward popup, and the red-packet rain. Assertions search sBackend.requests()
 * for entries of the form "METHOD host path", and data the backend holds carries from one screen
 * to the next. drawAPacket is public and static so it can be reused; it reads the falling packets
 * by reflection and taps the first one.
 */
package com.android.leji.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.downloadapk.service.DownloadService;
import com.android.leji.mine.ui.LoginActivity;
import com.android.leji.mine.ui.LoginForeActivity;
import com.android.leji.mine.ui.MyWalletActivity;
import com.android.leji.mine.ui.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AppShellJobsTest extends AppTestCase {

    // A newer version on the server opens the update screen; 立即更新 downloads it and opens the installer
    @Test
    public void newerVersionIsDownloadedAndInstalled() {
        // A higher published version makes the launch check open the update screen. The finally
        // block restores the default so later tests start without an update.
        sBackend.publishVersion("9.9.9", "999", "http://api.shop.example/static/apk/leji-9.9.9.apk");
        try {
            MainActivity main = startMain();
            // Peeked before openStarted opens it, so the same intent can be passed to
            // receiveResult as the request the update screen answers.
            Intent update = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            UpdateActivity screen = openStarted(UpdateActivity.class);
            assertEquals("V9.9.9", ((TextView) screen.findViewById(R.id.tv_version_name)).getText().toString());
            click(screen, R.id.bt_update);
            // The update screen's result is delivered to the main screen by hand; the main screen
            // then starts the download service.
            shadowOf(main).receiveResult(update, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            settle();
            assertEquals("已在后台下载，稍后会自动更新！", ShadowToast.getTextOfLatestToast());
            Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
            // the service runs as Android would start it, and reports its progress to the main screen
            Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
            // The download may end after startCommand returns, so this settles and polls for the
            // started installer for up to 10 seconds. If none comes, install stays null and the
            // getAction check fails.
            long end = System.currentTimeMillis() + 10000;
            Intent install = null;
            while (install == null && System.currentTimeMillis() < end) {
                settle();
                install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertTrue(sBackend.requests().toString(), sBackend.requests().contains("GET api.shop.example /static/apk/leji-9.9.9.apk"));
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            // This is the MIME type Android uses for an APK package.
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            sBackend.publishVersion("1.0.0", "0", "");
        }
    }

    // A new member signs up and logs in; the main screen shows the sign-up reward, 查看 opens the wallet
    @Test
    public void signUpRewardOpensTheWallet() {
        LoginForeActivity entry = open(LoginForeActivity.class);
        click(entry, R.id.btn_register);
        RegisterActivity register = openStarted(RegisterActivity.class);
        type(register, R.id.edt_phone, "13700000042");
        click(register, R.id.tv_code);
        // The code typed is the one the backend issued for that number after tv_code asked for it.
        type(register, R.id.edt_code, sBackend.smsCode("13700000042"));
        type(register, R.id.edt_password, "abc123");
        click(register, R.id.btn_register);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        LoginActivity login = openStarted(LoginActivity.class);
        type(login, R.id.edt_phone, "13700000042");
        type(login, R.id.edt_password, "abc123");
        click(login, R.id.btn_submit);
        openStarted(MainActivity.class);
        finishAnimations();
        // The reward is shown in the latest popup window, read after the main screen has finished
        // its animations.
        View reward = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("10", ((TextView) reward.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("恭喜注册成功", ((TextView) reward.findViewById(R.id.tv_type)).getText().toString());
        click(reward.findViewById(R.id.tv_look));
        assertEquals(MyWalletActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    // In a running red-packet rain, after the 3-2-1 countdown a tapped packet draws a prize: a shop coupon, which opens
    @Test
    public void tappedRedPacketDrawsACoupon() throws Exception {
        login();
        long now = System.currentTimeMillis();
        // Begins a minute ago and ends an hour ahead, so the rain is running now. Its id 5 is what
        // the drawPrize request path carries.
        com.android.leji.bean.ActBean act = new com.google.gson.Gson().fromJson(
                "{\"id\":5,\"beginTime\":" + (now - 60000) + ",\"endTime\":" + (now + 3600000) + "}", com.android.leji.bean.ActBean.class);
        com.android.leji.app.redpacket.RedPacketActivity rain = open(com.android.leji.app.redpacket.RedPacketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.android.leji.app.redpacket.RedPacketActivity.class).putExtra("id", act));
        View prize = drawAPacket(rain);
        assertTrue(sBackend.requests().toString(), sBackend.requests().contains("GET api.shop.example /leji/api/v1/activity/5/drawPrize"));
        String shown = texts(prize).toString();
        assertTrue(shown, shown.contains("恭喜您抢到店铺优惠券一张!") && shown.contains("满50可用"));
        click(prize.findViewById(R.id.tv_go));
        assertEquals(com.android.leji.shop.spread.ui.CouponSpreadDetialActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the first packet falling on the rain screen, as a finger would, and returns what the draw shows. */
    public static View drawAPacket(com.android.leji.app.redpacket.RedPacketActivity rain) throws Exception {
        View packets = rain.findViewById(R.id.red_packet_view);
        // mPackets is a private field of the packet view, read by reflection. If it is renamed,
        // this helper throws NoSuchFieldException.
        java.lang.reflect.Field field = packets.getClass().getDeclaredField("mPackets");
        field.setAccessible(true);
        java.util.List<?> falling = (java.util.List<?>) field.get(packets);
        // Packets appear only after the countdown, so this sleeps and settles for up to 8 seconds
        // until the list fills. If it stays empty, get(0) throws IndexOutOfBoundsException.
        long end = System.currentTimeMillis() + 8000;
        while (falling.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            settle();
        }
        com.android.leji.app.redpacket.MoveModel packet;
        // The first packet is read while holding the list's own monitor.
        synchronized (falling) {
            packet = (com.android.leji.app.redpacket.MoveModel) falling.get(0);
        }
        // A down and an up 5 pixels inside the packet's x, y corner form a tap on it; both events
        // use time 0.
        packets.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, packet.x + 5, packet.y + 5, 0));
        packets.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, packet.x + 5, packet.y + 5, 0));
        settle();
        // The draw's result is the newest popup window.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    // Logged in, the main screen opens the rain running today; its packets give that rain's prizes in turn, once
    @Test
    public void runningRainOpensFromTheMainScreen() throws Exception {
        login("13900000001", "123456");
        openStarted(MainActivity.class);
        // Starting the main screen alone must open the rain screen, with no tap.
        com.android.leji.app.redpacket.RedPacketActivity rain = openStarted(com.android.leji.app.redpacket.RedPacketActivity.class);
        View first = drawAPacket(rain);
        assertTrue(sBackend.requests().toString(), sBackend.requests().contains("GET api.shop.example /leji/api/v1/activity/5/drawPrize"));
        // The first packet gives the coupon prize, shown with its amount.
        assertTrue(texts(first).toString(), texts(first).contains("满100减10") && texts(first).contains("10"));
        click(first.findViewById(R.id.iv_close));
        // The second packet gives the next prize of the same rain.
        View second = drawAPacket(rain);
        assertTrue(texts(second).toString(), texts(second).contains("恭喜您抢到88!") && texts(second).contains("88乐豆"));
        // the 88 乐豆 raise the member's 50 in the wallet, with their ledger row
        click(second.findViewById(R.id.tv_go));
        MyWalletActivity wallet = openStarted(MyWalletActivity.class);
        // The member's 50 乐豆 plus the 88 drawn show as 138.
        assertEquals("138", ((TextView) wallet.findViewById(R.id.tv_assets_bean)).getText().toString());
        assertTrue(screenText(wallet), screenText(wallet).contains("红包雨"));
        // having taken part, the member is not called to the rain again
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MainActivity main = startMain();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // the coupon won is among the member's coupons
        click(main, R.id.layout_main_mine);
        click(main, R.id.tv_my_card);
        com.android.leji.mine.ui.MyCouponsActivity coupons = openStarted(com.android.leji.mine.ui.MyCouponsActivity.class);
        finishAnimations();
        // FragmentPagerAdapter tags its fragments "android:switcher:" plus the pager id and the
        // position; position 0 is the first coupon page.
        String mine = texts(coupons.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager_coupon + ":0").getView()).toString();
        assertTrue(mine, mine.contains("满100减10"));
    }
}
