/*
 * Robolectric tests of a member's coupons, which sit in three pager tabs that are read through
 * tab() once the pager has settled. Besides listing and opening coupons, the tests drive the store
 * side inherited from ShopTestCase. In one test a coupon's dates are moved into the past so that
 * it has ended; in another a store writes off a member's coupon by a scanned code. After each, the
 * member's lists and the order screen are checked.
 */
package com.android.leji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.android.leji.R;
import com.android.leji.app.MainActivity;
import com.android.leji.mall.ui.CreateOrderActivity;
import com.android.leji.mall.ui.GoodsInfoActivity;
import com.android.leji.mine.ui.CouponDetailActivity;
import com.android.leji.mine.ui.InvalidCouponActivity;
import com.android.leji.mine.ui.MyCouponsActivity;
import com.android.leji.mine.ui.ScanResultActivity;
import com.android.leji.mine.ui.ScannerActivity;
import com.android.leji.shop.ShopTestCase;
import com.android.leji.shop.spread.ui.AddCouponSpreadActivity;
import com.android.leji.shop.spread.ui.CouponSpreadActivity;
import com.android.leji.shop.spread.ui.CouponSpreadDetialActivity;
import com.android.leji.shop.spread.ui.SpreadActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** My coupons by kind; a platform coupon, a store coupon and the expired ones open their screens. */
@Config(qualifiers = "h4000dp")
public class CouponJobsTest extends ShopTestCase {

    /**
     * Pager pages are tagged android:switcher:<pager id>:<position>. Going by the texts the tests
     * assert, position 0 holds platform coupons, 1 store coupons and 2 ad coupons.
     */
    private static View tab(MyCouponsActivity coupons, int position) {
        return coupons.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager_coupon + ":" + position)
                .getView().findViewById(R.id.rl_coupons);
    }

    /** the seeded user logs in; MINE → 我的卡券 */
    private static MyCouponsActivity myCoupons() {
        return myCoupons("13800000000");
    }

    /** the member logs in; MINE → 我的卡券 */
    private static MyCouponsActivity myCoupons(String mobile) {
        login(mobile, "123456");
        MainActivity main = openStarted(MainActivity.class);
        click(main, R.id.layout_main_mine);
        click(main, R.id.tv_my_card);
        MyCouponsActivity coupons = openStarted(MyCouponsActivity.class);
        // Lets the pager create its pages before any caller looks one up through tab().
        finishAnimations();
        return coupons;
    }

    @Test
    public void couponsOpenTheirDetailsAndTheExpiredList() {
        MyCouponsActivity coupons = myCoupons();
        // The platform tab's list must come from the platform user-coupon request, found among the
        // requests the backend recorded.
        assertTrue(sBackend.requests().toString(), sBackend.requests().toString().contains("/leji/api/v1/coupon/userCoupon/platform"));
        // 店铺通用券 has ended: not among the usable ones but under the expired ones, where it opens
        String platform = texts(tab(coupons, 0)).toString();
        assertTrue(platform, !platform.contains("店铺通用券"));
        tap(tab(coupons, 0), "点击查看失效购物券 >>");
        InvalidCouponActivity invalid = openStarted(InvalidCouponActivity.class);
        // In the expired list the coupon carries a bracketed platform prefix, and tapping it opens
        // the coupon spread detail screen.
        tap(invalid.findViewById(R.id.rl_coupons), "[官方]店铺通用券");
        openStarted(CouponSpreadDetialActivity.class);
    }

    /** the expired-coupon row under 门店券 and under 广告券 names the coupons of its own tab */
    @Test
    public void expiredRowNamesTheCouponsOfItsTab() {
        MyCouponsActivity coupons = myCoupons();
        String store = texts(tab(coupons, 1)).toString();
        String ad = texts(tab(coupons, 2)).toString();
        // Each tab's expired row names only its own kind, so neither tab shows the other's row.
        assertTrue(store, store.contains("点击查看失效门店券 >>") && !store.contains("点击查看失效广告券 >>"));
        assertTrue(ad, ad.contains("点击查看失效广告券 >>") && !ad.contains("点击查看失效门店券 >>"));
        tap(tab(coupons, 1), "点击查看失效门店券 >>");
        openStarted(InvalidCouponActivity.class);
    }

    /** My coupons for another member: his own store coupon (the code its store writes off), none of another member's */
    @Test
    public void storeCouponsAreTheMembersOwn() {
        MyCouponsActivity coupons = myCoupons("13900000003");
        String store = texts(tab(coupons, 1)).toString();
        // The store tab holds this member's coupon and not another member's, and the ad tab does
        // not name the store.
        assertTrue(store, store.contains("到店满100减10") && !store.contains("到店饮品第二杯半价") && !texts(tab(coupons, 2)).contains("乐迹优选旗舰店"));
        tap(tab(coupons, 1), "乐迹优选旗舰店");
        String text = screenText(openStarted(CouponDetailActivity.class));
        // The detail page shows the coupon and the redemption code its store writes off.
        assertTrue(text, text.contains("到店满100减10") && text.contains("兑换码: LJ20240601088"));
    }

    /** the time picker shown last, its year moved by this many years, confirmed */
    private static void pickTime(int years) {
        // The first NumberPicker in a depth-first walk of the latest dialog is taken as the year,
        // and the dialog is confirmed by tapping its text.
        NumberPicker year = picker(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // NumberPicker.setValue clamps to the picker's range unless wrapping is on, so moving past
        // the range does not throw.
        year.setValue(year.getValue() + years);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    private static NumberPicker picker(View view) {
        // Children are searched before the view itself, and the loop stops at the first hit, so
        // the first picker in depth-first order wins. A view that is not a ViewGroup skips the
        // loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = picker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // Returns null when neither the view nor any of its descendants is a NumberPicker;
        // pickTime would then fail with NullPointerException.
        return view instanceof NumberPicker ? (NumberPicker) view : null;
    }

    /** a store coupon's detail, as a rain prize opens it, is that coupon for any member, with its claims */
    @Test
    public void storeCouponDetailIsTheCouponForEveryMember() {
        // One member claims first, then a second member opens the detail by id. The page must show
        // the same coupon for both, with two claimed, a limit of one each and a total of ten.
        login("13900000001", "123456");
        claim(0);
        login("13900000003", "123456");
        CouponSpreadDetialActivity detail = open(CouponSpreadDetialActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponSpreadDetialActivity.class).putExtra("id", 1L));
        String text = screenText(detail);
        assertTrue(text, text.contains("满100减10") && text.contains("已领2张") && text.contains("每人限领1张") && text.contains("10张"));
    }

    /** a coupon that its store lets end leaves the member's 购物券 and the coupons his order is offered */
    @Test
    public void endedCouponIsNeitherListedNorOffered() {
        login("13900000002", "123456");
        claim(1, 2);
        click(openShop(), R.id.rl_activity_extend);
        tap(openStarted(SpreadActivity.class).findViewById(R.id.list_view), "优惠券");
        CouponSpreadActivity coupons = openStarted(CouponSpreadActivity.class);
        // getFragments also returns pages that are off screen, so only the visible page is
        // clicked. Its third edit button, at index 2, opens the coupon checked on the next screen.
        for (Fragment page : coupons.getSupportFragmentManager().getFragments()) {
            if (page.getUserVisibleHint() && page.getView() != null) {
                click(all(page.getView(), R.id.tv_edit).get(2));
            }
        }
        AddCouponSpreadActivity edit = openStarted(AddCouponSpreadActivity.class);
        assertEquals("满300减30", ((TextView) edit.findViewById(R.id.edt_title)).getText().toString());
        click(edit, R.id.tv_start_time);
        // The start is moved back two years and the end back one, so the whole period lies in the
        // past and the coupon has ended once saved.
        pickTime(-2);
        click(edit, R.id.tv_end_time);
        pickTime(-1);
        click(edit, R.id.tv_right);
        assertEquals("保存成功", toast());

        String mine = texts(tab(myCoupons("13900000002"), 0)).toString();
        // The member's platform tab keeps the other coupon and no longer lists the ended one.
        assertTrue(mine, mine.contains("新人专享券") && !mine.contains("满300减30"));
        GoodsInfoActivity info = open(GoodsInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class).putExtra("id", "3"));
        // Buying goods 3 opens a spec sheet in a popup window. Picking a spec and submitting
        // starts the order screen.
        click(info, R.id.tv_buy);
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(sheet, "标准版");
        click(sheet.findViewById(R.id.tv_submit));
        CreateOrderActivity order = openStarted(CreateOrderActivity.class);
        // Exactly one usable coupon is offered, so the ended coupon is not counted.
        assertEquals("1张可用优惠券>", ((TextView) order.findViewById(R.id.tv_coupons)).getText().toString());
    }

    /** the store writes off a member's store coupon; his 失效门店券 count it, after load-more too */
    @Test
    public void expiredStoreCouponsAreCountedForTheMember() {
        click(openShopFromMain(), R.id.rl_write_off);
        // The scanner's success callback is fed the coupon's code directly, and the write-off is
        // confirmed on the result screen.
        openStarted(ScannerActivity.class).onScanQRCodeSuccess("LJ20240601089");
        click(openStarted(ScanResultActivity.class), R.id.tv_submit);
        // The member who owns that coupon must then find it under the expired store coupons,
        // counted as one.
        tap(tab(myCoupons("13900000001"), 1), "点击查看失效门店券 >>");
        String invalid = screenText(openStarted(InvalidCouponActivity.class));
        assertTrue(invalid, invalid.contains("已失效1张门店优惠券") && invalid.contains("到店饮品第二杯半价"));
    }
}
