/*
 * Checks that a coupon's 统计 figures follow real claims and uses. A buyer claims coupons and places
 * an order with one, then the seller reads the coupon's 领取情况 and 使用情况 pages; a coupon added
 * through the form must start at zero. buyWith walks the goods page, spec sheet, coupon picker and
 * order form up to the pay screen. report, page and figure find the 统计 screen and its pages,
 * either by the fragment that shows or by the position argument each page fragment carries.
 */
package com.android.leji.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.android.leji.R;
import com.android.leji.mall.ui.CreateOrderActivity;
import com.android.leji.mall.ui.GoodsCouponActivity;
import com.android.leji.mall.ui.GoodsInfoActivity;
import com.android.leji.mall.ui.PayOrderActivity;
import com.android.leji.shop.spread.ui.AddCouponSpreadActivity;
import com.android.leji.shop.spread.ui.CouponCountActivity;
import com.android.leji.shop.spread.ui.CouponSpreadActivity;
import com.android.leji.shop.spread.ui.SpreadActivity;
import com.android.leji.shop.ui.ShopInfoActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** 数据报表: a coupon's figures and records are the claims of it and its uses in orders */
@Config(qualifiers = "w360dp-h4000dp")
public class CouponStatsJobsTest extends ShopTestCase {

    /** 立即购买 of a goods (标准版), with the coupon of this name, submitted */
    private static void buyWith(String goodsId, String coupon) {
        // Empties the queue of started activities so later reads see only what this purchase
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        GoodsInfoActivity info = open(GoodsInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class).putExtra("id", goodsId));
        click(info, R.id.tv_buy);
        // The spec sheet is read as the latest popup window, and its content view holds the spec
        // and submit controls.
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(sheet, "标准版");
        click(sheet.findViewById(R.id.tv_submit));
        CreateOrderActivity order = openStarted(CreateOrderActivity.class);
        click(order, R.id.layou_coupons);
        // The coupon picker is started for a result. It is built from that intent, and its result
        // code and intent are handed back to the order screen through receiveResult, as if the
        // picker had finished.
        ShadowActivity.IntentForResult forResult = shadowOf(order).getNextStartedActivityForResult();
        GoodsCouponActivity pick = open(GoodsCouponActivity.class, forResult.intent);
        tap(pick.findViewById(R.id.rl_coupons), coupon);
        shadowOf(order).receiveResult(forResult.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        click(order, R.id.btn_submit);
        // Reaching the pay screen is the only check that the submit went through.
        openStarted(PayOrderActivity.class);
    }

    /** 我的店铺 → 活动推广 → 优惠券 → 统计 of the running coupon at this place */
    private static CouponCountActivity report(CouponSpreadActivity coupons, int position) {
        for (Fragment fragment : coupons.getSupportFragmentManager().getFragments()) {
            // Only the visible page's rows are clicked, so position counts rows of the tab now
            // showing.
            if (fragment.getUserVisibleHint() && fragment.getView() != null) {
                click(all(fragment.getView(), R.id.tv_count).get(position));
                return openStarted(CouponCountActivity.class);
            }
        }
        throw new AssertionError("no page shows");
    }

    /** the 领取情况 (0) or 使用情况 (1) page: its figures and rows */
    private static String page(CouponCountActivity report, int position) {
        for (Fragment fragment : report.getSupportFragmentManager().getFragments()) {
            // Each page fragment carries its index in the position argument: 0 for 领取情况, 1 for
            // 使用情况.
            if (fragment.getArguments().getInt("position") == position) {
                return texts(fragment.getView()).toString();
            }
        }
        throw new AssertionError("no page " + position);
    }

    private static String figure(CouponCountActivity report, int position) {
        for (Fragment fragment : report.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("position") == position) {
                // tv_get_num holds the page's headline count.
                return ((TextView) fragment.getView().findViewById(R.id.tv_get_num)).getText().toString();
            }
        }
        throw new AssertionError("no page " + position);
    }

    @Test
    public void claimsAndUsesAreTheCouponsFigures() {
        login("13900000001", "123456");
        claim(0, 1);
        // This order is the only use: it shows on the second row's 使用情况 page and not on the first
        // row's.
        buyWith("2", "新人专享券");

        ShopInfoActivity shop = openShop();
        click(shop, R.id.rl_activity_extend);
        tap(openStarted(SpreadActivity.class).findViewById(R.id.list_view), "优惠券");
        CouponSpreadActivity coupons = openStarted(CouponSpreadActivity.class);
        CouponCountActivity first = report(coupons, 0);
        // The first row's coupon has two claims, one of them by 新会员, and no use yet.
        assertEquals("2", figure(first, 0));
        assertTrue(page(first, 0), page(first, 0).contains("张三") && page(first, 0).contains("新会员"));
        assertEquals("0", figure(first, 1));
        CouponCountActivity second = report(coupons, 1);
        assertEquals("1", figure(second, 0));
        assertEquals("1", figure(second, 1));
        // The use row names the buyer 新会员 and shows text containing LJ from the order.
        assertTrue(page(second, 1), page(second, 1).contains("新会员") && page(second, 1).contains("LJ"));
    }

    /** a coupon the store adds starts with no claims, in its row and in its 统计 */
    @Test
    public void addedCouponStartsWithoutClaims() {
        ShopInfoActivity shop = openShop();
        click(shop, R.id.rl_activity_extend);
        tap(openStarted(SpreadActivity.class).findViewById(R.id.list_view), "优惠券");
        click(openStarted(CouponSpreadActivity.class), R.id.tv_right);
        AddCouponSpreadActivity add = openStarted(AddCouponSpreadActivity.class);
        type(add, R.id.edt_title, "开业满50减5");
        type(add, R.id.edt_price, "5");
        type(add, R.id.edt_min_pay, "50");
        type(add, R.id.edt_amount, "100");
        type(add, R.id.edt_get_max, "1");
        click(add, R.id.tv_start_time);
        // pickTime(0) confirms the picker at the year it shows, and the end set one year later
        // keeps the end after the start.
        PromotionJobsTest.pickTime(0);
        click(add, R.id.tv_end_time);
        PromotionJobsTest.pickTime(1);
        click(add, R.id.tv_right);
        assertEquals("保存成功", toast());
        click(openShop(), R.id.rl_activity_extend);
        tap(openStarted(SpreadActivity.class).findViewById(R.id.list_view), "优惠券");
        CouponSpreadActivity coupons = openStarted(CouponSpreadActivity.class);
        // The added coupon is taken as the last row of 进行中, and each tv_time's parent is read as
        // its whole row.
        List<View> rows = all(PromotionJobsTest.page(coupons, "进行中"), R.id.tv_time);
        String added = texts((View) rows.get(rows.size() - 1).getParent()).toString();
        assertTrue(added, added.contains("开业满50减5") && added.contains("已领取0张"));
        // The row's place is also its index for report, and the new coupon's 领取情况 figure must read
        // 0.
        assertEquals("0", figure(report(coupons, rows.size() - 1), 0));
    }
}
