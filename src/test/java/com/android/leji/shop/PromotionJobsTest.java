package com.android.leji.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.NumberPicker;

import com.android.leji.R;
import com.android.leji.app.MainActivity;
import com.android.leji.app.AppShellJobsTest;
import com.android.leji.app.redpacket.RedPacketActivity;
import com.android.leji.bean.ActBean;
import com.android.leji.shop.spread.bean.AddItemRedBean;
import com.android.leji.mall.ui.CreateOrderActivity;
import com.android.leji.mall.ui.PayOrderActivity;
import com.android.leji.shop.editshop.ui.ShopSelectCouponActivity;
import com.android.leji.shop.spread.ui.AddCouponSpreadActivity;
import com.android.leji.shop.spread.ui.AddSecKillActivity;
import com.android.leji.shop.spread.ui.CouponCountActivity;
import com.android.leji.shop.spread.ui.CouponSelectActivity;
import com.android.leji.shop.spread.ui.CouponSpreadDetialActivity;
import com.android.leji.shop.spread.ui.SecKillActivity;
import com.android.leji.shop.spread.ui.SecKillCountActivity;
import com.android.leji.shop.spread.ui.SecKillGoodInfoActivity;
import com.android.leji.shop.spread.ui.SecKillSelectOneGoodActivity;
import com.android.leji.shop.spread.ui.SearchCouponToGoodsActivity;
import com.android.leji.shop.spread.ui.SearchSeckillGoodActivity;
import com.android.leji.shop.spread.ui.AddRedPackageSpreadActivity;
import com.android.leji.shop.spread.ui.PrizeSettingBeanActivity;
import com.android.leji.shop.spread.ui.CouponSpreadActivity;
import com.android.leji.shop.spread.ui.RedPackageCountActivity;
import com.android.leji.shop.spread.ui.RedPackageDetailActivity;
import com.android.leji.shop.spread.ui.RedPackageSpreadActivity;
import com.android.leji.shop.spread.ui.SpreadActivity;
import com.android.leji.shop.ui.GoodSourceActivity;
import com.android.leji.shop.ui.ShopInfoActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** the store's promotions, reached from 我的店铺 → 活动推广 */
@Config(qualifiers = "w360dp-h4000dp")
public class PromotionJobsTest extends ShopTestCase {

    /** 我的店铺 → 活动推广 → the tool with this name */
    private static <T extends Activity> T tool(String name, Class<T> screen) {
        ShopInfoActivity shop = openShop();
        click(shop, R.id.rl_activity_extend);
        SpreadActivity spread = openStarted(SpreadActivity.class);
        tap(spread.findViewById(R.id.list_view), name);
        return openStarted(screen);
    }

    /** the page of a tabbed list screen that shows now */
    static View page(Activity activity, String tab) {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tab.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
        settle();
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint() && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page shows");
    }

    /** in the time picker shown last: moves the year on by this much and confirms */
    static void pickTime(int years) {
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = first(picker.getWindow().getDecorView());
        year.setValue(year.getValue() + years);
        tap(picker.getWindow().getDecorView(), "确定");
    }

    /** in the time picker shown last: sets its columns (year to minute) to this time and confirms */
    private static void pickTime(Calendar at) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ViewGroup wheels = (ViewGroup) first(picker).getParent();
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        for (int i = 0; i < fields.length; i++) {
            ((NumberPicker) wheels.getChildAt(2 * i)).setValue(at.get(fields[i]) + (i == 1 ? 1 : 0));
        }
        tap(picker, "确定");
    }

    private static NumberPicker first(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = first(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** the goods the search of a goods picker lists (its list's items: the screen's layout leaves the list no height) */
    /** the texts of the rows that a goods search shows */
    private static String listed(Activity search) {
        return texts(search.findViewById(R.id.list_view)).toString();
    }

    /** 优惠券 lists the running coupons (not the ended 店铺通用券); 失效 moves one to 已过期, as a later read shows */
    @Test
    public void invalidateACoupon() {
        CouponSpreadActivity coupons = tool("优惠券", CouponSpreadActivity.class);
        View running = page(coupons, "进行中");
        String screen = texts(running).toString();
        assertTrue(screen, screen.contains("新人专享券") && !screen.contains("店铺通用券"));
        click(all(running, R.id.tv_link).get(1));
        String link = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
        assertTrue(link, link.contains("http://api.shop.example/leji/") && link.indexOf("api.shop.example") == link.lastIndexOf("api.shop.example"));
        click(all(running, R.id.tv_unuse).get(1));
        confirm();
        assertTrue(requests(), requests().contains("/leji/api/v1/store/coupon/inValid"));
        assertFalse(texts(running).toString().contains("新人专享券"));
        String expired = texts(page(tool("优惠券", CouponSpreadActivity.class), "已过期")).toString();
        assertTrue(expired, expired.contains("新人专享券") && expired.contains("店铺通用券"));
    }

    /**
     * + → 添加优惠券: the goods picker's search lists the goods of the word; the form's checks, then the saved
     * coupon is in the list read again
     */
    @Test
    public void addACoupon() {
        CouponSpreadActivity coupons = tool("优惠券", CouponSpreadActivity.class);
        click(coupons, R.id.tv_right);
        AddCouponSpreadActivity add = openStarted(AddCouponSpreadActivity.class);
        click(add, R.id.tv_goods);
        click(openStarted(CouponSelectActivity.class), R.id.ll_serarch_layout);
        SearchCouponToGoodsActivity search = openStarted(SearchCouponToGoodsActivity.class);
        type(search, R.id.cet_search, "耳机");
        settle();
        assertTrue(listed(search), listed(search).contains("蓝牙降噪耳机") && !listed(search).contains("便携榨汁杯"));
        click(add, R.id.tv_right);
        assertEquals("请输入优惠券名称", toast());
        type(add, R.id.edt_title, "周末满200减30");
        type(add, R.id.edt_price, "30");
        type(add, R.id.edt_min_pay, "200");
        type(add, R.id.edt_amount, "100");
        type(add, R.id.edt_get_max, "2");
        click(add, R.id.tv_start_time);
        pickTime(0);
        click(add, R.id.tv_end_time);
        pickTime(0);
        click(add, R.id.tv_right);
        assertEquals("结束时间必须大于开始时间", toast());
        click(add, R.id.tv_end_time);
        pickTime(1);
        click(add, R.id.tv_right);
        assertEquals("保存成功", toast());
        String screen = texts(page(tool("优惠券", CouponSpreadActivity.class), "进行中")).toString();
        assertTrue(screen, screen.contains("周末满200减30"));
    }

    /**
     * the coupon's goods picker of a new store lists under 共享商品 the goods it joined in 共享商城 (none
     * of store 1's own under 自主商品), and its search finds them; a goods picked once through the search
     * counts once, and the saved coupon holds it once when edited again
     */
    @Test
    public void couponGoodsPickerListsTheStoresGoods() throws Exception {
        openNewStore("13900000004", "红糖小铺");
        ShopInfoActivity shop = openStarted(ShopInfoActivity.class);
        click(shop, R.id.rl_share_mall);
        ViewGroup food = page(openStarted(GoodSourceActivity.class), "食品生鲜").findViewById(R.id.list_view);
        for (int i = 0; i < food.getChildCount(); i++) {
            if (texts(food.getChildAt(i)).contains("手工红糖姜茶")) {
                click(food.getChildAt(i).findViewById(R.id.tv_jion));
            }
        }
        assertEquals("代理成功", toast());
        click(shop, R.id.rl_activity_extend);
        tap(openStarted(SpreadActivity.class).findViewById(R.id.list_view), "优惠券");
        CouponSpreadActivity coupons = openStarted(CouponSpreadActivity.class);
        click(coupons, R.id.tv_right);
        AddCouponSpreadActivity add = openStarted(AddCouponSpreadActivity.class);
        click(add, R.id.tv_goods);
        CouponSelectActivity picker = openStarted(CouponSelectActivity.class);
        String shared = texts(page(picker, "共享商品")).toString();
        assertTrue(shared, shared.contains("手工红糖姜茶") && !shared.contains("智能扫地机器人"));
        String own = texts(page(picker, "自主商品")).toString();
        assertFalse(own, own.contains("手工红糖姜茶") || own.contains("智能扫地机器人"));
        click(picker, R.id.ll_serarch_layout);
        SearchCouponToGoodsActivity search = openStarted(SearchCouponToGoodsActivity.class);
        type(search, R.id.cet_search, "红糖");
        settle();
        assertTrue(listed(search), listed(search).contains("手工红糖姜茶"));
        tap(search.findViewById(R.id.list_view), "手工红糖姜茶");
        click(picker, R.id.tv_submit);
        assertEquals("已选择1件商品", ((TextView) add.findViewById(R.id.tv_goods)).getText().toString());
        for (int field : new int[]{R.id.edt_title, R.id.edt_price, R.id.edt_min_pay, R.id.edt_amount, R.id.edt_get_max}) {
            type(add, field, "5");
        }
        click(add, R.id.tv_start_time);
        pickTime(1);
        click(add, R.id.tv_end_time);
        pickTime(2);
        click(add, R.id.tv_right);
        assertEquals("保存成功", toast());
        click(all(page(coupons, "未开始"), R.id.tv_edit).get(0));
        assertEquals("已选择1件商品", ((TextView) openStarted(AddCouponSpreadActivity.class).findViewById(R.id.tv_goods)).getText().toString());
    }

    /** 红包雨 lists the campaigns; 删除 after the confirm removes one */
    @Test
    public void deleteARedPacketRain() {
        RedPackageSpreadActivity rain = tool("红包雨", RedPackageSpreadActivity.class);
        View running = page(rain, "进行中");
        String screen = texts(running).toString();
        assertTrue(screen, screen.length() > 2);
        int before = all(running, R.id.tv_delete).size();
        click(all(running, R.id.tv_delete).get(0));
        confirm();
        assertEquals("删除成功", toast());
        assertEquals(before - 1, all(page(tool("红包雨", RedPackageSpreadActivity.class), "进行中"), R.id.tv_delete).size());
    }

    /** 红包雨 → +: the form with its name, the start time picked (pickTime), its description, title and share text */
    private static AddRedPackageSpreadActivity rainForm(String name, int time, String desc, String title, String share) {
        click(tool("红包雨", RedPackageSpreadActivity.class), R.id.tv_right);
        AddRedPackageSpreadActivity add = openStarted(AddRedPackageSpreadActivity.class);
        type(add, R.id.edt_name, name);
        click(add, R.id.tv_start_time);
        pickTime(time);
        type(add, R.id.edt_desc, desc);
        type(add, R.id.edt_title, title);
        type(add, R.id.edt_share_desc, share);
        return add;
    }

    /** the form's prize row at this place */
    private static View prizeRow(AddRedPackageSpreadActivity add, int at) {
        RecyclerView rows = add.findViewById(R.id.add_view).findViewById(R.id.list_view);
        return rows.findViewHolderForAdapterPosition(at).itemView;
    }

    /** brings the view on screen as a person scrolls the form to it; fails when the form can't show it */
    private static View reach(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle();
        assertTrue("off the screen: " + texts(view), view.getGlobalVisibleRect(new Rect()));
        return view;
    }

    /** the form's prize row at this place: this many 乐豆, these prizes, this many a member, this chance (%) */
    private static void beanPrize(AddRedPackageSpreadActivity add, int at, String amount, String... numbers) {
        click(prizeRow(add, at).findViewById(R.id.tv_prize_type));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "乐豆");
        click(prizeRow(add, at).findViewById(R.id.tv_prize));
        PrizeSettingBeanActivity bean = openStarted(PrizeSettingBeanActivity.class);
        type(bean, R.id.edt_amount, amount);
        click(bean, R.id.tv_right);
        prizeNumbers(add, at, numbers);
    }

    /** the form's prize row at this place: the store's coupon of this row of the picker, these numbers; that row */
    private static View couponPrize(AddRedPackageSpreadActivity add, int at, int row, String... numbers) {
        click(prizeRow(add, at).findViewById(R.id.tv_prize_type));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "优惠券");
        click(prizeRow(add, at).findViewById(R.id.tv_prize));
        View coupon = ((RecyclerView) openStarted(ShopSelectCouponActivity.class).findViewById(R.id.list_view)).getChildAt(row);
        click(coupon);
        settle();
        prizeNumbers(add, at, numbers);
        return coupon;
    }

    /** types into the form's prize row at this place its prizes, its prizes a member and its chance (%) */
    private static void prizeNumbers(AddRedPackageSpreadActivity add, int at, String... numbers) {
        int[] fields = {R.id.edt_prize_num, R.id.edt_get_num, R.id.edt_rate};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) prizeRow(add, at).findViewById(fields[i])).setText(numbers[i]);
        }
    }

    /**
     * + → 发布红包雨: the form's checks, a 乐豆 prize and a coupon prize, then the campaign is listed under 未开始,
     * and its detail shows the numbers typed into each prize row
     */
    @Test
    public void publishARedPacketRain() {
        RedPackageSpreadActivity rain = tool("红包雨", RedPackageSpreadActivity.class);
        click(rain, R.id.tv_right);
        AddRedPackageSpreadActivity add = openStarted(AddRedPackageSpreadActivity.class);
        click(add, R.id.tv_right);
        assertEquals("请输入活动名称", toast());
        type(add, R.id.edt_name, "周年庆红包雨");
        click(add, R.id.tv_start_time);
        pickTime(1);
        type(add, R.id.edt_desc, "整点开抢");
        type(add, R.id.edt_title, "红包雨来了");
        type(add, R.id.edt_share_desc, "快来抢红包");
        click(add, R.id.tv_right);
        assertEquals("请最少设置一个奖品", toast());
        View prizes = add.findViewById(R.id.add_view);
        click(all(prizes, R.id.tv_prize).get(0));
        assertEquals("请先设置奖品类型", toast());
        beanPrize(add, 0, "88", "2", "1", "60");
        click(add.findViewById(R.id.tv_add));
        couponPrize(add, 1, 1, "3", "1", "40");
        click(add, R.id.tv_right);
        assertEquals("发布活动成功", toast());
        View coming = page(tool("红包雨", RedPackageSpreadActivity.class), "未开始");
        assertTrue(texts(coming).toString(), texts(coming).contains("周年庆红包雨"));
        tap(coming, "周年庆红包雨");
        View detail = openStarted(RedPackageDetailActivity.class).findViewById(R.id.list_view);
        List<String> numbers = new ArrayList<>();
        for (int at = 0; at < 2; at++) {
            for (int field : new int[]{R.id.edt_prize_num, R.id.edt_get_num, R.id.edt_rate}) {
                numbers.add(((TextView) all(detail, field).get(at)).getText().toString());
            }
        }
        assertEquals("[2, 1, 60, 3, 1, 40]", numbers.toString());
    }

    /**
     * on a phone's screen (not the tall one of the other cases) the form scrolls to each new prize row: a 红包雨 of
     * seven 乐豆 prizes, each row added and filled, is published, and its detail lists the seven prizes as typed
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void publishARedPacketRainOfSevenPrizesOnAPhoneScreen() {
        AddRedPackageSpreadActivity add = rainForm("七重红包雨", 1, "整点开抢", "红包雨来了", "快来抢红包");
        for (int at = 0; at < 7; at++) {
            if (at > 0) {
                click(reach(add.findViewById(R.id.tv_add)));
            }
            reach(prizeRow(add, at));
            beanPrize(add, at, String.valueOf(11 * (at + 1)), String.valueOf(at + 1), "1", "10");
        }
        click(add, R.id.tv_right);
        assertEquals("发布活动成功", toast());
        View coming = page(tool("红包雨", RedPackageSpreadActivity.class), "未开始");
        RecyclerView campaigns = (RecyclerView) all(coming, R.id.list_view).get(0);
        campaigns.scrollToPosition(campaigns.getAdapter().getItemCount() - 1);
        settle();
        tap(coming, "七重红包雨");
        RecyclerView detail = openStarted(RedPackageDetailActivity.class).findViewById(R.id.list_view);
        List<String> prizes = new ArrayList<>();
        for (Object prize : ((BaseQuickAdapter<?, ?>) detail.getAdapter()).getData()) {
            prizes.add(((AddItemRedBean) prize).getIntegralNum() + "x" + ((AddItemRedBean) prize).getNum());
        }
        assertEquals("[11x1, 22x2, 33x3, 44x4, 55x5, 66x6, 77x7]", prizes.toString());
    }

    /**
     * a 红包雨 that store 1 publishes to start at the next minute reaches the members: the home page opens it,
     * its packet gives the coupon prize set at that coupon's face value, and once it is over its 统计
     * counts the three members who drew, who share a name
     */
    @Test
    public void aPublishedRainReachesTheMembers() throws Exception {
        AddRedPackageSpreadActivity add = rainForm("午间红包雨", 0, "即刻开抢", "红包雨来了", "快来抢红包");
        String price = ((TextView) couponPrize(add, 0, 3, "10", "1", "20").findViewById(R.id.tv_price)).getText().toString();
        // the rain runs the first 30 seconds of the minute picked: the form filled, it starts at the next minute, and
        // it is published before that begins, so that only the members' logins and draws fall within the 30 seconds
        Calendar next = Calendar.getInstance();
        next.add(Calendar.SECOND, 65);
        click(add, R.id.tv_start_time);
        pickTime(next);
        click(add, R.id.tv_right);
        assertEquals("发布活动成功", toast());
        long begin = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(((TextView) add.findViewById(R.id.tv_start_time)).getText().toString()).getTime();
        while (System.currentTimeMillis() < begin) {
            Thread.sleep(100);
        }
        for (String member : new String[]{"13900000001", "13900000002", "13900000003"}) {
            login(member, "123456");
            openStarted(MainActivity.class);
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (opened != null && ((ActBean) opened.getParcelableExtra("id")).getBeginTime() != begin) {
                opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertTrue(requests(), opened != null && RedPacketActivity.class.getName().equals(opened.getComponent().getClassName()));
            View prize = AppShellJobsTest.drawAPacket(open(RedPacketActivity.class, opened));
            assertEquals(texts(prize).toString(), price, ((TextView) prize.findViewById(R.id.tv_coupon_price)).getText().toString());
        }
        while (System.currentTimeMillis() < begin + 31000) {
            Thread.sleep(500);
        }
        View ended = page(tool("红包雨", RedPackageSpreadActivity.class), "已结束");
        List<View> names = all(ended, R.id.tv_name);
        for (int i = 0; i < names.size(); i++) {
            if ("午间红包雨".equals(((TextView) names.get(i)).getText().toString())) {
                click(all(ended, R.id.tv_count).get(i));
            }
        }
        RedPackageCountActivity count = openStarted(RedPackageCountActivity.class);
        assertEquals("3", ((TextView) count.findViewById(R.id.tv_join_num)).getText().toString());
        assertTrue(screenText(count), screenText(count).contains("新会员"));
    }

    /** a 店铺优惠券 prize: the coupon picked in the store's coupons is the prize the published campaign keeps */
    @Test
    public void publishARedPacketRainWithACouponPrize() {
        AddRedPackageSpreadActivity add = rainForm("店庆抢券", 1, "整点开抢", "优惠券雨来了", "快来抢券");
        String coupon = texts(couponPrize(add, 0, 1, "10", "1", "20")).toString();
        String prize = ((TextView) all(add.findViewById(R.id.add_view), R.id.tv_prize).get(0)).getText().toString();
        assertTrue(coupon + prize, !prize.isEmpty() && coupon.contains(prize));
        click(add, R.id.tv_right);
        assertEquals("发布活动成功", toast());
        assertTrue(requests(), requests().contains("/leji/api/v1/store/coupon"));
        String later = texts(page(tool("红包雨", RedPackageSpreadActivity.class), "未开始")).toString();
        assertTrue(later, later.contains("店庆抢券"));
    }
    /**
     * 限时秒杀 lists each sale under the tab of its times (未开始, 进行中, 已结束); a row opens the goods page of that
     * sale, whose 秒杀 refuses a sale that is over
     */
    @Test
    public void previewAFlashSale() {
        SecKillActivity sales = tool("限时秒杀", SecKillActivity.class);
        String coming = texts(page(sales, "未开始")).toString();
        assertTrue(coming, coming.contains("蓝牙降噪耳机") && !coming.contains("智能扫地机器人") && !coming.contains("便携榨汁杯"));
        View running = page(sales, "进行中");
        assertTrue(texts(running).toString(), texts(running).contains("便携榨汁杯") && !texts(running).contains("智能扫地机器人"));
        tap(running, "便携榨汁杯");
        SecKillGoodInfoActivity juicer = openStarted(SecKillGoodInfoActivity.class);
        assertTrue(screenText(juicer), screenText(juicer).contains("便携榨汁杯") && screenText(juicer).contains("秒杀抢购"));
        click(juicer, R.id.ll_sec_buy_layout);
        click(openStarted(CreateOrderActivity.class), R.id.btn_submit);
        openStarted(PayOrderActivity.class);
        click(all(page(sales, "进行中"), R.id.tv_count).get(0));
        String bought = screenText(openStarted(SecKillCountActivity.class));
        assertTrue(bought, bought.contains("乐迹体验官") && bought.contains("李四") && !bought.contains("张三"));
        click(all(page(sales, "已结束"), R.id.tv_count).get(0));
        String other = screenText(openStarted(SecKillCountActivity.class));
        assertTrue(other, other.contains("张三") && !other.contains("乐迹体验官"));
        tap(page(sales, "已结束"), "智能扫地机器人");
        SecKillGoodInfoActivity info = openStarted(SecKillGoodInfoActivity.class);
        assertTrue(screenText(info), screenText(info).contains("智能扫地机器人") && screenText(info).contains("活动已结束"));
        click(info, R.id.ll_sec_buy_layout);
        assertEquals("秒杀活动已结束", toast());
    }

    /** 编辑 of a sale to come shows its times; new times are saved and shown when it is edited again */
    @Test
    public void editAFlashSale() {
        SecKillActivity sales = tool("限时秒杀", SecKillActivity.class);
        tap(page(sales, "未开始"), "编辑");
        AddSecKillActivity edit = openStarted(AddSecKillActivity.class);
        TextView start = edit.findViewById(R.id.tv_start_time);
        TextView end = edit.findViewById(R.id.tv_end_time);
        assertTrue(start.getText() + " " + end.getText(), start.getText().toString().startsWith("2099-01-01"));
        click(edit, R.id.tv_start_time);
        pickTime(1);
        click(edit, R.id.tv_end_time);
        pickTime(2);
        String times = start.getText() + " - " + end.getText();
        click(edit, R.id.tv_right);
        assertEquals("添加活动成功", toast());
        tap(page(openStarted(SecKillActivity.class), "未开始"), "编辑");
        AddSecKillActivity again = openStarted(AddSecKillActivity.class);
        String shown = ((TextView) again.findViewById(R.id.tv_start_time)).getText() + " - "
                + ((TextView) again.findViewById(R.id.tv_end_time)).getText();
        assertEquals(times, shown);
        click(again, R.id.tv_right);
        assertEquals("添加活动成功", toast());
    }

    /**
     * + → 选择商品 (its search lists the goods of the word) → a spec → 发布设置: stock and price checks, then the
     * sale is listed as running with its goods' 蚂蚁值, and its 秒杀 is paid at the sale's price
     */
    @Test
    public void addAFlashSale() {
        SecKillActivity sales = tool("限时秒杀", SecKillActivity.class);
        click(sales, R.id.tv_right);
        SecKillSelectOneGoodActivity pick = openStarted(SecKillSelectOneGoodActivity.class);
        click(pick, R.id.ll_serarch_layout);
        SearchSeckillGoodActivity search = openStarted(SearchSeckillGoodActivity.class);
        type(search, R.id.cet_search, "榨汁");
        settle();
        assertTrue(listed(search), listed(search).contains("便携榨汁杯") && !listed(search).contains("蓝牙降噪耳机"));
        tap(pick.findViewById(R.id.list_view), "便携榨汁杯");
        AlertDialog specs = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(specs.getListView()).performItemClick(1);
        settle();
        AddSecKillActivity add = openStarted(AddSecKillActivity.class);
        assertTrue(screenText(add), screenText(add).contains("升级版"));
        type(add, R.id.edt_sec_stock, "500");
        click(add, R.id.tv_right);
        assertEquals("活动库存不能大于商品库存", toast());
        type(add, R.id.edt_sec_stock, "50");
        type(add, R.id.edt_sec_price, "5");
        click(add, R.id.tv_right);
        assertEquals("秒杀价不能小于蚂蚁值", toast());
        type(add, R.id.edt_sec_price, "59");
        click(add, R.id.tv_start_time);
        pickTime(0);
        click(add, R.id.tv_end_time);
        pickTime(1);
        click(add, R.id.tv_right);
        assertEquals("请设置每人限购数量", toast());
        type(add, R.id.tv_one_max, "2");
        click(add, R.id.tv_right);
        assertEquals("添加活动成功", toast());
        View running = page(openStarted(SecKillActivity.class), "进行中");
        assertTrue(texts(running).toString(), texts(running).contains("便携榨汁杯"));
        tap(running, "秒杀价 : ￥59.0");
        SecKillGoodInfoActivity sale = openStarted(SecKillGoodInfoActivity.class);
        // the sale's 蚂蚁值 is its goods' (8.9, a whole 9), not another sale's
        assertEquals("9", ((TextView) sale.findViewById(R.id.tv_ant_amount)).getText().toString());
        click(sale, R.id.ll_sec_buy_layout);
        click(openStarted(CreateOrderActivity.class), R.id.btn_submit);
        assertEquals("¥59.0", ((TextView) openStarted(PayOrderActivity.class).findViewById(R.id.tv_amount)).getText().toString());
    }

    /**
     * in 选择商品's search, a goods picked from one word's list and a new word that lists fewer goods: the goods
     * tapped in the new list is the one the sale is set up for
     */
    @Test
    public void flashSaleSearchPicksFromTheNewList() {
        click(tool("限时秒杀", SecKillActivity.class), R.id.tv_right);
        click(openStarted(SecKillSelectOneGoodActivity.class), R.id.ll_serarch_layout);
        SearchSeckillGoodActivity search = openStarted(SearchSeckillGoodActivity.class);
        type(search, R.id.cet_search, "机");
        settle();
        tap(search.findViewById(R.id.list_view), "五常有机大米 5kg");
        ShadowDialog.getLatestDialog().onBackPressed();
        settle();
        type(search, R.id.cet_search, "杯");
        settle();
        assertFalse(listed(search), listed(search).contains("五常有机大米 5kg"));
        tap(search.findViewById(R.id.list_view), "不锈钢保温杯");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "升级版");
        AddSecKillActivity add = openStarted(AddSecKillActivity.class);
        assertTrue(screenText(add), screenText(add).contains("不锈钢保温杯") && screenText(add).contains("升级版"));
    }
    /** a received coupon given to a friend: the phone checks, then the coupon reads as given */
    @Test
    public void giveACouponToAFriend() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponSpreadDetialActivity.class)
                .putExtra("id", 1L).putExtra("type", 1);
        CouponSpreadDetialActivity detail = open(CouponSpreadDetialActivity.class, intent);
        click(detail, R.id.tv_send);
        Dialog send = ShadowDialog.getLatestDialog();
        click(send.findViewById(R.id.tv_send));
        assertEquals("请输入好友手机号码", toast());
        click(detail, R.id.tv_send);
        ((EditText) send.findViewById(R.id.edt_phone)).setText("1234");
        click(send.findViewById(R.id.tv_send));
        assertEquals("请输入正确格式的手机号码", toast());
        click(detail, R.id.tv_send);
        ((EditText) send.findViewById(R.id.edt_phone)).setText("13900000001");
        click(send.findViewById(R.id.tv_send));
        assertEquals("赠送成功", toast());
        String again = screenText(open(CouponSpreadDetialActivity.class, intent));
        assertTrue(again, again.contains("已转赠好友"));
    }
    /** a coupon's 统计 shows its figures and who took it */
    @Test
    public void couponStatistics() {
        CouponSpreadActivity coupons = tool("优惠券", CouponSpreadActivity.class);
        click(all(page(coupons, "进行中"), R.id.tv_count).get(0));
        CouponCountActivity count = openStarted(CouponCountActivity.class);
        String screen = screenText(count);
        assertTrue(screen, screen.contains("总领取张数") && screen.contains("张三"));
        assertTrue(requests(), requests().contains("/leji/api/v1/store/coupon/getRecord"));
    }
}
