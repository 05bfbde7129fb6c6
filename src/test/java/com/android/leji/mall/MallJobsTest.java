/*
 * Robolectric tests of the mall home page, each starting from MainActivity. They cover the icon
 * row, coupon claiming through to 我的卡券, the store-logo shortcut to a store's info, and the 更多
 * links of two plates. The tests read what is shown through AppTestCase helpers such as texts,
 * screenText and openStarted. They check backend traffic through sBackend.requests() and messages
 * through ShadowToast. withText and more are local helpers: the first finds a label in a view
 * tree, and the second taps 更多 on one plate and returns the goods list's text.
 */
package com.android.leji.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.MainActivity;
import com.android.leji.mall.ui.GoodsListActivity;
import com.android.leji.mall.ui.ShopInfoActivity;
import com.android.leji.mine.ui.MyCouponsActivity;
import com.android.leji.mine.ui.ShareActivity;
import com.android.leji.shop.editshop.ui.ShopEditActivity;
import com.android.leji.shop.editshop.ui.ShopNameActivity;
import com.android.leji.shop.editshop.ui.ShopPhoneActivity;
import com.android.leji.shop.spread.ui.CouponSpreadDetialActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class MallJobsTest extends AppTestCase {

    /** the home page shows the plates' goods and the icon row, not the decorator's edit buttons; an icon opens its screen */
    @Test
    public void mallHomeShowsPlatesAndIcons() {
        MainActivity main = startMain();
        // All texts under the home list are joined into one string, so each contains check below
        // is a substring match against the whole page.
        String mall = texts(main.findViewById(R.id.rl_main)).toString();
        assertTrue(mall, mall.contains("智能扫地机器人") && mall.contains("￥1299"));
        assertTrue(mall, mall.contains("分享有礼") && !mall.contains("编辑"));
        // The parent of the 分享有礼 label is clicked rather than the label itself. If withText finds
        // no such label, getParent throws and the test fails there.
        click((View) withText(main.findViewById(R.id.icon_grid), "分享有礼").getParent());
        // The application shadow hands back the next intent that was started, and only its target
        // class name is compared, so no ShareActivity is actually created.
        assertEquals(ShareActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getComponent().getClassName());
    }

    /**
     * a coupon of the 领券中心 plate is claimed once (tapped again it is refused); 我的卡券 lists the coupons
     * claimed, and each opens its own detail
     */
    @Test
    @Config(qualifiers = "h4000dp")
    public void couponOfAPlateIsClaimed() {
        // Logs in with this account before the home page starts, so the claims below are made for
        // this user.
        login("13900000002", "123456");
        MainActivity main = startMain();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rl_main);
        list.scrollToPosition(2);
        settle();
        // The coupon strip is a nested RecyclerView inside the plate at position 2. Its children
        // are the coupons currently laid out.
        RecyclerView coupons = (RecyclerView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.list_view);
        click(coupons.getChildAt(0));
        assertTrue(sBackend.requests().toString(), sBackend.requests().contains("GET api.shop.example /leji/api/v1/coupon/1/get"));
        assertEquals("领取优惠券成功", ShadowToast.getTextOfLatestToast());
        // The same first coupon is tapped a second time. The toast must now be the refusal, so a
        // repeated claim is not accepted.
        click(coupons.getChildAt(0));
        assertEquals("您已领取过该优惠券", ShadowToast.getTextOfLatestToast());
        // The coupon at adapter position 2 of the strip is scrolled into view and settled before
        // its holder is read, then claimed with a plain tap.
        coupons.scrollToPosition(2);
        settle();
        click(coupons.findViewHolderForAdapterPosition(2).itemView);
        click(main, R.id.layout_main_mine);
        click(main, R.id.tv_my_card);
        MyCouponsActivity mine = openStarted(MyCouponsActivity.class);
        // The tag "android:switcher:<pager id>:0" is the one FragmentPagerAdapter gives the
        // fragment at page 0. It reaches the first tab's fragment without tapping the tab.
        View platform = mine.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager_coupon + ":0")
                .getView().findViewById(R.id.rl_coupons);
        String shown = texts(platform).toString();
        // 新人专享券 must be absent, so the list holds only coupons this user claimed and not every
        // coupon offered.
        assertTrue(shown, shown.contains("[官方]满100减10") && shown.contains("[官方]满300减30") && !shown.contains("新人专享券"));
        tap(platform, "[官方]满300减30");
        String detail = screenText(openStarted(CouponSpreadDetialActivity.class));
        assertTrue(detail, detail.contains("满300减30") && detail.contains("单笔订单满300可用"));
        // The second tap starts a fresh detail screen, and its text must match this coupon, not
        // the one opened just before.
        tap(platform, "[官方]满100减10");
        detail = screenText(openStarted(CouponSpreadDetialActivity.class));
        assertTrue(detail, detail.contains("满100减10") && detail.contains("单笔订单满100可用"));
    }

    /** the store logo opens the home store's info as its owner saved it last, also for a member of the team */
    @Test
    public void storeLogoOpensTheHomeStoreInfo() {
        login();
        ShopEditActivity edit = open(ShopEditActivity.class);
        // The name and the phone are edited through their own sub-screens, each submitted before
        // the next starts.
        click(edit, R.id.tv_name);
        ShopNameActivity name = openStarted(ShopNameActivity.class);
        type(name, R.id.edt_name, "乐迹新店");
        click(name, R.id.btn_submit);
        click(edit, R.id.tv_call);
        ShopPhoneActivity phone = openStarted(ShopPhoneActivity.class);
        type(phone, R.id.edt_phone, "13912345678");
        click(phone, R.id.btn_submit);
        // Switches to a second account. What ShopInfoActivity shows must then come from the store
        // as the first account saved it, not from the seeded name 乐迹优选旗舰店.
        login("13900000003", "123456");
        MainActivity main = startMain();
        click(main, R.id.ic_bus_logo);
        String shown = screenText(openStarted(ShopInfoActivity.class));
        assertTrue(shown, shown.contains("乐迹新店") && shown.contains("13912345678") && !shown.contains("乐迹优选旗舰店"));
    }

    /**
     * Depth-first search of a view tree for the first TextView whose whole text equals the given
     * string. A parent is tested before its children, and children in index order. It returns null
     * when nothing matches, so "分享有礼" will not match a label reading "分享有礼!".
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // Only ViewGroups are searched further; any other view that is not a match ends this
        // branch.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached when neither this view nor any descendant matched.
        return null;
    }

    /** 更多 of 每日推荐 and of 新品上市 lists the goods of that plate */
    @Test
    @Config(qualifiers = "h4000dp")
    public void moreListsTheGoodsOfItsPlate() {
        MainActivity main = startMain();
        // Position 3 is the 每日推荐 plate and position 6 the 新品上市 plate. Each list must hold its own
        // goods and not the other's.
        String daily = more(main, 3);
        assertTrue(daily, daily.contains("每日推荐") && daily.contains("云南小粒咖啡豆 500g") && !daily.contains("手工红糖姜茶"));
        String fresh = more(main, 6);
        assertTrue(fresh, fresh.contains("新品上市") && fresh.contains("手工红糖姜茶") && !fresh.contains("云南小粒咖啡豆 500g"));
    }

    /** taps 更多 on the plate at this position of the home list, and gives what the goods list opened shows */
    private static String more(MainActivity main, int position) {
        RecyclerView plates = (RecyclerView) main.findViewById(R.id.rl_main);
        // Scrolling and settling lets the holder at this position exist before it is looked up.
        // The h4000dp qualifier on the calling test also lays out more plates at once.
        plates.scrollToPosition(position);
        settle();
        click(plates.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_more));
        return screenText(openStarted(GoodsListActivity.class));
    }

    /** six icons lie side by side in the icon row, a 4.5th of the screen each, so the first four show */
    @Test
    public void iconsLieSideBySide() {
        MainActivity main = startMain();
        RecyclerView icons = (RecyclerView) main.findViewById(R.id.icon_grid);
        View fourth = icons.getChildAt(3);
        // The child at index 3 must carry the single label 全部分类. Child order therefore follows the
        // icons' order in the row.
        assertEquals(texts(icons).toString(), "[全部分类]", texts(fourth).toString());
        // With each icon a 4.5th of the row, four icons span 4/4.5 ≈ 0.89 of it. The fourth's
        // right edge must therefore lie within the row's width, given in the message for a
        // failure.
        assertTrue(fourth.getRight() + " " + icons.getWidth(), fourth.getRight() <= icons.getWidth());
    }
}
