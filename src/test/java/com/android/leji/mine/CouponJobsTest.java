package com.android.leji.mine;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.MainActivity;
import com.android.leji.mine.ui.CouponDetailActivity;
import com.android.leji.mine.ui.InvalidCouponActivity;
import com.android.leji.mine.ui.MyCouponsActivity;
import com.android.leji.shop.spread.ui.CouponSpreadDetialActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Job 32: my coupons by kind; a platform coupon, a store coupon and the expired ones open their screens. */
@Config(qualifiers = "h4000dp")
public class CouponJobsTest extends AppTestCase {

    private static View tab(MyCouponsActivity coupons, int position) {
        return coupons.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager_coupon + ":" + position)
                .getView().findViewById(R.id.rl_coupons);
    }

    /** the seeded user logs in; MINE → 我的卡券 */
    private static MyCouponsActivity myCoupons() {
        login();
        MainActivity main = openStarted(MainActivity.class);
        click(main, R.id.layout_main_mine);
        click(main, R.id.tv_my_card);
        MyCouponsActivity coupons = openStarted(MyCouponsActivity.class);
        finishAnimations();
        return coupons;
    }

    @Test
    public void couponsOpenTheirDetailsAndTheExpiredList() {
        MyCouponsActivity coupons = myCoupons();
        assertTrue(sBackend.requests().toString(), sBackend.requests().toString().contains("/leji/api/v1/coupon/userCoupon/platform"));
        String platform = texts(tab(coupons, 0)).toString();
        assertTrue(platform, platform.contains("[官方]店铺通用券"));
        tap(tab(coupons, 0), "[官方]店铺通用券");
        openStarted(CouponSpreadDetialActivity.class);

        tap(tab(coupons, 0), "点击查看失效购物券 >>");
        openStarted(InvalidCouponActivity.class);
    }

    /** issue 18 item 7: the expired-coupon row under 门店券 and under 广告券 names the coupons of its own tab */
    @Test
    public void expiredRowNamesTheCouponsOfItsTab() {
        MyCouponsActivity coupons = myCoupons();
        String store = texts(tab(coupons, 1)).toString();
        String ad = texts(tab(coupons, 2)).toString();
        assertTrue(store, store.contains("点击查看失效门店券 >>") && !store.contains("点击查看失效广告券 >>"));
        assertTrue(ad, ad.contains("点击查看失效广告券 >>") && !ad.contains("点击查看失效门店券 >>"));
        tap(tab(coupons, 1), "点击查看失效门店券 >>");
        openStarted(InvalidCouponActivity.class);
    }

    /** Job 32 for another member: his own store coupon (the code its store writes off), none of another member's */
    @Test
    public void storeCouponsAreTheMembersOwn() {
        login("13900000003", "123456");
        MainActivity main = openStarted(MainActivity.class);
        click(main, R.id.layout_main_mine);
        click(main, R.id.tv_my_card);
        MyCouponsActivity coupons = openStarted(MyCouponsActivity.class);
        finishAnimations();
        String store = texts(tab(coupons, 1)).toString();
        assertTrue(store, store.contains("到店满100减10") && !store.contains("到店饮品第二杯半价") && !texts(tab(coupons, 2)).contains("乐迹优选旗舰店"));
        tap(tab(coupons, 1), "乐迹优选旗舰店");
        String text = screenText(openStarted(CouponDetailActivity.class));
        assertTrue(text, text.contains("到店满100减10") && text.contains("兑换码: LJ20240601088"));
    }
}
