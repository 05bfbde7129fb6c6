package com.android.leji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.MainActivity;
import com.android.leji.mine.ui.AdPositiomPayActivity;
import com.android.leji.mine.ui.AdPositionCalendarActivity;
import com.android.leji.mine.ui.AdPositionDetailActivity;
import com.android.leji.mine.ui.AdPositionListActivity;
import com.android.leji.mine.ui.BuyRecListActivity;
import com.android.leji.mine.ui.InvalidCouponActivity;
import com.android.leji.mine.ui.MyCouponsActivity;
import com.android.leji.mine.ui.MyVideoListActivity;
import com.android.leji.mine.ui.MyWalletActivity;
import com.android.leji.mine.ui.VideoCouponActivity;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Buy an ad slot for my video, from the slot list a video row's "付费推荐" opens (with the video id), through the
 * position (of the type tapped), the dates, an ad coupon and the pay password. A tall screen lays out every month
 * of the calendar.
 */
@Config(qualifiers = "h4000dp")
public class AdSlotJobsTest extends AppTestCase {

    /** Taps a day of next month in the calendar as a finger would: a press and a release on its cell. */
    private static void tapDay(RecyclerView calendar, int day) {
        View month = calendar.getChildAt(1);
        Calendar next = Calendar.getInstance();
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        int index = next.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1;
        float density = month.getResources().getDisplayMetrics().density;
        float x = month.getWidth() / 7f * (index % 7 + 0.5f);
        float y = 72 * density + (index / 7) * 52 * density + 26 * density;
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    @Test
    public void adSlotIsPaidWithThePayPasswordAfterTheDatesAndTheImage() throws Exception {
        login();
        AdPositionListActivity slots = open(AdPositionListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdPositionListActivity.class).putExtra("id", "501"));
        tap(slots.getWindow().getDecorView(), "五常有机大米 5kg");
        AdPositionDetailActivity positions = openStarted(AdPositionDetailActivity.class);
        finishAnimations();
        click(((RecyclerView) positions.findViewById(R.id.rl_sort_container)).getChildAt(0));
        AdPositionCalendarActivity dates = openStarted(AdPositionCalendarActivity.class);
        finishAnimations();
        click(dates, R.id.tv_right);
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        RecyclerView calendar = (RecyclerView) dates.findViewById(R.id.picker_calendar);
        tapDay(calendar, 10);
        tapDay(calendar, 13);
        click(dates, R.id.tv_right);

        AdPositiomPayActivity pay = openStarted(AdPositiomPayActivity.class);
        assertTrue(screenText(pay), screenText(pay).contains("共3天") && screenText(pay).contains("五常有机大米 5kg 首页") && screenText(pay).contains("120乐豆"));
        // an ad coupon of 1 yuan takes 100 乐豆 off
        click(pay, R.id.rl_coupon_container);
        ShadowActivity.IntentForResult forResult = shadowOf(pay).getNextStartedActivityForResult();
        VideoCouponActivity pick = open(VideoCouponActivity.class, forResult.intent);
        tap(pick.findViewById(R.id.rl_coupons), "一元广告券");
        click(pick, R.id.tv_right);
        shadowOf(pay).receiveResult(forResult.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        click(pay, R.id.tv_submit);
        assertEquals("请上传广告图", ShadowToast.getTextOfLatestToast());
        pickImage(pay, R.id.ll_pic_container);
        click(pay, R.id.tv_submit);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_pwd)).setText("111111");
        settle();
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        click(pay, R.id.tv_submit);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_pwd)).setText("123456");
        settle();
        assertEquals("付费成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sBackend.requests().toString(), sBackend.requests().toString().contains("/leji/app/videoBanner/buyBannerProduct/v100"));
        // the coupon spent is no longer offered; the member's others still are
        click(pay, R.id.rl_coupon_container);
        String left = texts(openStarted(VideoCouponActivity.class).findViewById(R.id.rl_coupons)).toString();
        assertTrue(left, !left.contains("一元广告券") && left.contains("新人专享券"));
        // the video's 推广记录 lists the slot bought, and its 3 days of 40 乐豆 less the coupon's 100 leave the wallet
        MyVideoListActivity videos = openStarted(MyVideoListActivity.class);
        finishAnimations();
        click(((RecyclerView) videos.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager_video + ":0")
                .getView().findViewById(R.id.rl_coupons)).getChildAt(0).findViewById(R.id.tv_pay));
        String record = screenText(openStarted(BuyRecListActivity.class));
        assertTrue(record, record.contains("五常有机大米 5kg") && record.contains("共3天"));
        MainActivity main = startMain();
        click(main, R.id.layout_main_mine);
        click(main, R.id.layout_wallet);
        MyWalletActivity wallet = openStarted(MyWalletActivity.class);
        assertEquals("1,260", ((TextView) wallet.findViewById(R.id.tv_assets_bean)).getText().toString());
        String first = texts(((RecyclerView) wallet.findViewById(R.id.rl_record)).getChildAt(1)).toString();
        assertTrue(first, first.contains("购买广告位") && first.contains("-20"));
        // 我的卡券 → 广告券 lists what the pay screen offers; the coupon spent is under its expired list
        click(main, R.id.tv_my_card);
        MyCouponsActivity coupons = openStarted(MyCouponsActivity.class);
        finishAnimations();
        View ads = coupons.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager_coupon + ":2").getView();
        assertTrue(texts(ads).toString(), texts(ads).contains("新人专享券") && !texts(ads).contains("一元广告券"));
        tap(ads, "点击查看失效广告券 >>");
        String used = screenText(openStarted(InvalidCouponActivity.class));
        assertTrue(used, used.contains("已使用1张视频广告券") && used.contains("一元广告券") && !used.contains("新人专享券"));
    }

    /** the pay screen's ad coupons are the member's own: another member has none of the seeded ones */
    @Test
    public void adCouponsAreTheMembersOwn() {
        login("13900000001", "123456");
        VideoCouponActivity pick = open(VideoCouponActivity.class);
        assertTrue(texts(pick.findViewById(R.id.rl_coupons)).toString(), texts(pick.findViewById(R.id.rl_coupons)).isEmpty());
        assertEquals(View.VISIBLE, pick.findViewById(R.id.tv_hint).getVisibility());
    }
}
