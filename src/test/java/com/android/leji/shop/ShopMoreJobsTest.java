/*
 * Robolectric tests for the seller's side jobs: searching the shared mall, order and customer
 * analysis, gift goods for agent shops, 盟主礼包 packs, and a customer's timeline. Each test opens a
 * screen, either through 我的店铺 with openShop or directly after login, then clicks and types through
 * the following activities and checks toasts, the request log and screen texts. Where a screen
 * starts another for a result, the test feeds the result in itself through the Robolectric
 * shadows. Saved changes are checked on a screen opened again, so they must come back from the
 * backend. Fragments are told apart by their "id" argument or their class, not by their order in
 * the fragment manager.
 */
package com.android.leji.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.mine.ui.OrderManagerActivity;
import com.android.leji.shop.fragments.CdynamicsFragment;
import com.android.leji.shop.ui.ClientDetailActivity;
import com.android.leji.shop.ui.ClientManageActivity;
import com.android.leji.shop.ui.ClientNewActivity;
import com.android.leji.shop.ui.IndependentGoodsActivity;
import com.android.leji.shop.ui.LeaderTermSettingsActivity;
import com.android.leji.shop.ui.PackageListActivity;
import com.android.leji.shop.ui.ProductSettingsActivity;
import com.android.leji.shop.ui.ProxySettingsActivity;
import com.android.leji.shop.ui.ProxyShopSettingActivity;
import com.android.leji.shop.ui.OperateAnalysisActivity;
import com.android.leji.shop.ui.GoodSourceActivity;
import com.android.leji.shop.ui.ShareShopSearchActivity;
import com.android.leji.shop.ui.ShopInfoActivity;
import com.android.leji.shop.ui.ShopSourceSearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** shop jobs beyond orders and promotions: shared-mall search and buying, agents, customers, analysis */
@Config(qualifiers = "w360dp-h4000dp")
public class ShopMoreJobsTest extends ShopTestCase {

    /**
     * 共享商城 → 搜索: an empty keyword is refused; an unknown word lists nothing, a keyword lists the goods that hold
     * it at the class lists' price, and is kept in the history
     */
    @Test
    public void searchTheSharedMall() {
        // 我的店铺 → 共享商城 → its search screen is the path a seller takes.
        ShopInfoActivity shop = openShop();
        click(shop, R.id.rl_share_mall);
        GoodSourceActivity mall = openStarted(GoodSourceActivity.class);
        click(mall, R.id.tv_search);
        ShareShopSearchActivity search = openStarted(ShareShopSearchActivity.class);
        // tv_right is the search button; an empty keyword gives the refusal toast.
        click(search, R.id.tv_right);
        assertEquals("搜索关键词不能为空", toast());
        type(search, R.id.cet_search, "榴莲");
        click(search, R.id.tv_right);
        ShopSourceSearchActivity found = openStarted(ShopSourceSearchActivity.class);
        String none = texts(found.findViewById(R.id.list_view)).toString();
        // Every goods row shows a price with ￥, so a list text without ￥ means no goods rows.
        assertFalse(none, none.contains("￥"));
        // On the result screen tv_search is the editable keyword field; a new keyword and tv_right
        // search again in place.
        type(found, R.id.tv_search, "咖啡豆");
        click(found, R.id.tv_right);
        String screen = texts(found.findViewById(R.id.list_view)).toString();
        // The robot vacuum must be absent, which shows the list is filtered by the keyword and not
        // the whole mall.
        assertTrue(screen, screen.contains("云南小粒咖啡豆 500g") && screen.contains("￥68") && !screen.contains("智能扫地机器人"));
        // A fresh search screen shows the kept history, which must hold the keyword searched.
        String again = screenText(open(ShareShopSearchActivity.class));
        assertTrue(again, again.contains("咖啡豆"));
    }
    /** a new keyword that finds nothing empties the list the keyword before it filled */
    @Test
    public void aKeywordWithoutGoodsEmptiesTheList() {
        login();
        // The keyword reaches the result screen as the string extra "id", so the first search runs
        // on opening.
        ShopSourceSearchActivity found = open(ShopSourceSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopSourceSearchActivity.class).putExtra("id", "咖啡豆"));
        String coffee = texts(found.findViewById(R.id.list_view)).toString();
        assertTrue(coffee, coffee.contains("云南小粒咖啡豆 500g"));
        type(found, R.id.tv_search, "榴莲");
        click(found, R.id.tv_right);
        String none = texts(found.findViewById(R.id.list_view)).toString();
        // The coffee rows from the first search must be gone, not left beside an empty result.
        assertFalse(none, none.contains("￥"));
    }

    /** 经营分析 shows the store; the order analysis counts the paid and refunded orders of the last 7 and 30 days */
    @Test
    public void businessAnalysisShowsOrders() {
        ShopInfoActivity shop = openShop();
        click(shop, R.id.rl_analysis);
        OperateAnalysisActivity analysis = openStarted(OperateAnalysisActivity.class);
        assertTrue(screenText(analysis), screenText(analysis).contains("乐迹优选旗舰店"));
        click(analysis, R.id.rl_order_analysis);
        OrderManagerActivity orders = openStarted(OrderManagerActivity.class);
        String[] counts = new String[2];
        // Each page's "id" argument, 0 or 1, is its slot in counts, so the result does not depend
        // on the order the fragments are listed.
        for (Fragment page : orders.getSupportFragmentManager().getFragments()) {
            counts[page.getArguments().getInt("id")] = ((TextView) page.getView().findViewById(R.id.txt_payorder)).getText() + "/"
                    + ((TextView) page.getView().findViewById(R.id.txt_refund)).getText();
        }
        // Each slot reads paid/refunded: 8 paid and 1 refunded on page 0, 39 and 7 on page 1.
        assertEquals("[8/1, 39/7]", java.util.Arrays.toString(counts));
    }

    /** 客户管理 shows the customer figures; a start date after the end date is refused */
    @Test
    public void customerAnalysisChecksTheDates() {
        login();
        ClientManageActivity clients = open(ClientManageActivity.class);
        // Opening the screen alone fetches the customer figures.
        assertTrue(requests(), requests().contains("/leji/api/store/getConsumerAnalyze/v100"));
        click(clients, R.id.tv_search);
        // Searching with the screen's own dates is accepted and sends the search request.
        assertTrue(requests(), requests().contains("/leji/api/store/searchConsumerAnalyze/v100"));
        click(clients, R.id.txt_endtime);
        // The end-time click starts a date picker; the test takes that intent and returns
        // "2020-01-01" as if picked.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(clients).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("date", "2020-01-01"));
        click(clients, R.id.tv_search);
        // With that end date before the start date the screen holds, search is refused with this
        // toast.
        assertEquals("开始时间必须小于结束时间", toast());
    }
    /** 一级代理店铺 gifts: 删除 one; 添加 needs a pick of the store's goods (at their own prices), then the picked goods is a gift when read back */
    @Test
    public void pickGiftGoodsForAgentShops() {
        ShopInfoActivity shop = openShop();
        click(shop, R.id.rl_member_setting);
        ProxySettingsActivity settings = openStarted(ProxySettingsActivity.class);
        click(settings, R.id.rlayout_one);
        ProxyShopSettingActivity gifts = openStarted(ProxyShopSettingActivity.class);
        // The seeded gift row shows the robot vacuum with its figures 1299.0 and 137.
        assertTrue(screenText(gifts), screenText(gifts).contains("智能扫地机器人") && screenText(gifts).contains("1299.0")
                && screenText(gifts).contains("137"));
        click(all(gifts.findViewById(R.id.list_view), R.id.txt_delete).get(0));
        assertEquals("删除成功", toast());
        // The deleted gift goes from the same screen without reopening it.
        assertFalse(screenText(gifts), screenText(gifts).contains("智能扫地机器人"));
        click(gifts, R.id.tv_add_goods);
        ProductSettingsActivity pick = openStarted(ProductSettingsActivity.class);
        View page = PromotionJobsTest.page(pick, "自主商品");
        // Submitting with nothing ticked gives the no-goods toast.
        click(page.findViewById(R.id.tv_submit));
        assertEquals("没选择商品", toast());
        // The picker's 自主商品 tab lists the store's own goods at their own price.
        assertTrue(texts(page).toString(), texts(page).toString().contains("不锈钢保温杯, ¥59"));
        tap(page, "不锈钢保温杯");
        click(page.findViewById(R.id.tv_submit));
        assertEquals("添加成功！", toast());
        // Reopened with the same intent as before, so it shows the same agent level's gifts, now
        // read from the backend.
        String again = screenText(open(ProxyShopSettingActivity.class, gifts.getIntent()));
        assertTrue(again, again.contains("不锈钢保温杯"));
    }
    /** 盟主礼包: four packs allow no more; 删除 after the confirm removes one, also when read again; a goods picked for a 蚂蚁值礼包 is bound as a new pack */
    @Test
    public void deleteALeaderPack() {
        ShopInfoActivity shop = openShop();
        click(shop, R.id.rl_member_setting);
        ProxySettingsActivity settings = openStarted(ProxySettingsActivity.class);
        click(settings, R.id.rlayout_leader);
        LeaderTermSettingsActivity packs = openStarted(LeaderTermSettingsActivity.class);
        click(packs, R.id.tv_add_goods);
        // Four packs already exist, so 添加 is refused with this toast instead of opening the
        // package list.
        assertEquals("最多可添加4款盟主礼包，需删除以上礼包才可添加盟主礼包", toast());
        click(all(packs.findViewById(R.id.list_view), R.id.txt_delete).get(0));
        confirm();
        assertTrue(requests(), requests().contains("/leji/api/store/deleteGifiGoods/v100"));
        LeaderTermSettingsActivity again = open(LeaderTermSettingsActivity.class);
        // Read on a new screen after the confirmed delete, the list is down from four packs to
        // three.
        assertEquals(3, all(again.findViewById(R.id.list_view), R.id.txt_delete).size());
        click(again, R.id.tv_add_goods);
        PackageListActivity list = openStarted(PackageListActivity.class);
        // The first package's add row opens the goods picker for that pack.
        click(all(list.findViewById(R.id.list_view), R.id.rlayout_add).get(0));
        IndependentGoodsActivity goods = openStarted(IndependentGoodsActivity.class);
        click(goods, R.id.tv_submit);
        // Submitting without a ticked goods is refused.
        assertEquals("没有选择商品！", toast());
        tap(goods.findViewById(R.id.list_view), "便携榨汁杯");
        click(goods, R.id.tv_submit);
        // The bind needs one more confirm before it is sent.
        confirm();
        assertEquals("添加成功！", toast());
        LeaderTermSettingsActivity bound = openStarted(LeaderTermSettingsActivity.class);
        assertTrue(screenText(bound), screenText(bound).contains("便携榨汁杯") && !screenText(bound).contains("家用空气净化器"));
        // The bound pack brings the list back to four rows.
        assertEquals(4, all(bound.findViewById(R.id.list_view), R.id.txt_delete).size());
    }

    /** a customer's 客户动态 sets its rows off on the time line, and not the load-more row under them */
    @Test
    public void customerDynamicsKeepTheLoadMoreRowApart() {
        login();
        click(open(ClientManageActivity.class), R.id.ll_new_client);
        tap(openStarted(ClientNewActivity.class).findViewById(R.id.list_view), "张三");
        ClientDetailActivity detail = openStarted(ClientDetailActivity.class);
        RecyclerView rows = null;
        // The detail screen holds several fragments; the timeline rows are the list inside
        // CdynamicsFragment.
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CdynamicsFragment) {
                rows = fragment.getView().findViewById(R.id.list_view);
            }
        }
        // rows stays null if no CdynamicsFragment was found, so the test would stop here.
        View first = rows.getChildAt(0);
        View end = rows.getChildAt(rows.getChildCount() - 1);
        assertTrue(texts(rows).toString(), texts(first).contains("精选好物，品质保证，全国包邮。"));
        // A timeline row is set off by a 100dp left decoration, converted to pixels for this
        // screen.
        assertEquals(Jdp2px.dip2px(detail, 100), rows.getLayoutManager().getLeftDecorationWidth(first));
        assertEquals("没有更多数据了", ((TextView) end).getText().toString());
        // The last child is the bare load-more TextView, which gets no left decoration.
        assertEquals(0, rows.getLayoutManager().getLeftDecorationWidth(end));
    }
}
