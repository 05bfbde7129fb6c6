/*
 * Robolectric tests of the video detail screen. Each test opens VideoInfoActivity for a video id,
 * taps an entry in its coupon or recommended-goods area, and then checks one of three results: the
 * latest toast, the requests the backend recorded, or the intent the tap started.
 */
package com.android.leji.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.MainActivity;
import com.android.leji.mall.ui.GoodsInfoActivity;
import com.android.leji.mine.ui.MyCouponsActivity;
import com.android.leji.video.ui.VideoInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What a video promotes (its linked items and recommended goods) leads to its result */
public class VideoLinkJobsTest extends AppTestCase {

    /**
     * Builds an explicit intent for VideoInfoActivity with the video id as the "id" string extra,
     * and hands it to the inherited open helper.
     */
    private static VideoInfoActivity openVideo(String id) {
        return open(VideoInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoInfoActivity.class).putExtra("id", id));
    }

    private static Intent started() {
        // Robolectric's shadow of the application records the activities started through it.
        // getNextStartedActivity removes one recorded start and returns it, or returns null when
        // none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    // a promoted coupon is claimed on the spot; a promoted goods opens its page, an outside link the browser
    @Test
    public void linkedItemsLeadToTheirResult() {
        login();
        View coupons = openVideo("2").findViewById(R.id.rl_coupons);
        String shown = texts(coupons).toString();
        // Both the expiry and the claimed count have to appear. Passing shown as the message
        // prints the area's texts when the check fails.
        assertTrue(shown, shown.contains("使用期限至:2100-01-01 00:00:00") && shown.contains("已领取10张"));
        tap(coupons, "满100减10");
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // The claim has to reach the backend on the coupon-claiming path, not only show a toast.
        assertTrue(sBackend.requests().toString().contains("/leji/app/coupon/userClaimCoupon/v100"));

        // Clears the starts recorded so far, so that started() below returns only what the
        // following taps start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        View links = openVideo("3").findViewById(R.id.rl_coupons);
        tap(links, "蓝牙降噪耳机");
        Intent goods = started();
        assertEquals(GoodsInfoActivity.class.getName(), goods.getComponent().getClassName());
        // The goods link opens GoodsInfoActivity and passes the linked goods id, "3", as its "id"
        // extra.
        assertEquals("3", goods.getStringExtra("id"));
        tap(links, "阿克苏苹果产地直供");
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // A link that points outside goes out as an ACTION_VIEW intent with the page's URL as its
        // data.
        assertEquals("http://api.shop.example/leji/app/share/product_detail.html", browser.getDataString());
    }

    // a recommended goods under the video opens its goods page
    @Test
    public void recommendedGoodsOpenTheirPage() {
        View recommended = openVideo("1").findViewById(R.id.rl_recommend_goods);
        // Checking visibility first makes a hidden area fail here rather than at the tap.
        assertEquals(View.VISIBLE, recommended.getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(recommended, "便携榨汁杯");
        Intent goods = started();
        assertEquals(GoodsInfoActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("2", goods.getStringExtra("id"));
    }

    // The video's coupon is kept for the user who claims it: 我的卡券 lists it, a second claim is refused
    @Test
    public void videoCouponIsKeptForTheClaimer() {
        // Logs in as this particular account, so the single coupon counted at the end belongs to
        // it.
        login("13900000003", "123456");
        View coupons = openVideo("2").findViewById(R.id.rl_coupons);
        tap(coupons, "满100减10");
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        tap(coupons, "满100减10");
        // The second tap on the same coupon is refused with a toast rather than claimed again.
        assertEquals("您已领取过该优惠券", ShadowToast.getTextOfLatestToast());
        MainActivity main = startMain();
        click(main, R.id.layout_main_mine);
        click(main, R.id.tv_my_card);
        MyCouponsActivity mine = openStarted(MyCouponsActivity.class);
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // this finds the fragment of the pager's first page.
        String shown = texts(mine.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager_coupon + ":0")
                .getView()).toString();
        assertTrue(shown, shown.contains("[官方]满100减10") && shown.contains("共拥有1张平台优惠券"));
    }
}
