/*
 * Checks the 红包雨 list, detail and 统计 screens against seeded campaigns, reaching them from the shop
 * page through 活动推广 each time. Lists are read with PromotionJobsTest.page, which selects a tab by
 * its text and returns the view of the fragment that is user-visible. The tall screen qualifier
 * gives those lists room to lay out their rows.
 */
package com.android.leji.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.android.leji.R;
import com.android.leji.shop.spread.ui.RedPackageCountActivity;
import com.android.leji.shop.spread.ui.RedPackageDetailActivity;
import com.android.leji.shop.spread.ui.RedPackageSpreadActivity;
import com.android.leji.shop.spread.ui.SpreadActivity;
import com.android.leji.shop.ui.ShopInfoActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** the store's campaigns (红包雨), reached from MINE → 我的店铺 → 活动推广 */
@Config(qualifiers = "w360dp-h4000dp")
public class CampaignJobsTest extends ShopTestCase {

    /** 活动推广 → 红包雨 of a store opened through 开店 lists no campaign; store 1's lists its own */
    @Test
    public void aNewStoreHasNoCampaigns() throws Exception {
        // A store made through 开店 here has no campaigns yet, unlike the shop opened from the main
        // screen below.
        openNewStore("13900000004", "新开的小店");
        click(openStarted(ShopInfoActivity.class), R.id.rl_activity_extend);
        tap(openStarted(SpreadActivity.class).findViewById(R.id.list_view), "红包雨");
        RedPackageSpreadActivity own = openStarted(RedPackageSpreadActivity.class);
        for (String tab : new String[]{"进行中", "未开始", "已结束"}) {
            // Counting tv_name views counts rows. The tab name is the assertion message, so a
            // failure names the tab that was not empty.
            assertEquals(tab, 0, all(PromotionJobsTest.page(own, tab), R.id.tv_name).size());
        }
        // The same path from the main screen's shop must list a running campaign, so the empty
        // tabs above belong to the new store and do not come from an empty response for every
        // store.
        click(openShopFromMain(), R.id.rl_activity_extend);
        tap(openStarted(SpreadActivity.class).findViewById(R.id.list_view), "红包雨");
        View running = PromotionJobsTest.page(openStarted(RedPackageSpreadActivity.class), "进行中");
        assertTrue(texts(running).toString(), texts(running).contains("乐迹优选旗舰店"));
    }

    /**
     * a row of 红包雨 opens that campaign's detail: its name, description and prizes; each tab
     * lists the campaigns its times put there, and an ended campaign's 统计 shows that campaign's wins
     */
    @Test
    public void aCampaignRowShowsItsDetail() {
        ShopInfoActivity shop = openShopFromMain();
        click(shop, R.id.rl_activity_extend);
        tap(openStarted(SpreadActivity.class).findViewById(R.id.list_view), "红包雨");
        RedPackageSpreadActivity rain = openStarted(RedPackageSpreadActivity.class);
        View running = PromotionJobsTest.page(rain, "进行中");
        // An ended campaign must not show under 进行中 before the rows there are opened.
        assertFalse(texts(running).toString(), texts(running).toString().contains("城市厨房"));
        tap(running, "乐迹优选旗舰店");
        String first = screenText(openStarted(RedPackageDetailActivity.class));
        assertTrue(first, first.contains("乐迹优选旗舰店") && first.contains("整点开抢，每人一次") && first.contains("88乐豆"));
        tap(running, "乐迹生活馆");
        String second = screenText(openStarted(RedPackageDetailActivity.class));
        // The second detail must show its own prize and not the first campaign's 88乐豆.
        assertTrue(second, second.contains("下单满百再抽一次") && second.contains("便携榨汁杯") && !second.contains("88乐豆"));
        assertFalse(texts(PromotionJobsTest.page(rain, "未开始")).toString().contains("乐迹"));
        View ended = PromotionJobsTest.page(rain, "已结束");
        assertTrue(texts(ended).toString(), texts(ended).toString().contains("城市厨房") && !texts(ended).toString().contains("乐迹"));
        // Both 统计 screens are opened from the one ended page held in ended before either is read.
        click(all(ended, R.id.tv_count).get(0));
        RedPackageCountActivity mountain = openStarted(RedPackageCountActivity.class);
        click(all(ended, R.id.tv_count).get(1));
        RedPackageCountActivity kitchen = openStarted(RedPackageCountActivity.class);
        // Wins are counted per campaign: two for the first ended row and one for the second, and
        // each screen lists only its own winner.
        assertEquals("2", ((TextView) mountain.findViewById(R.id.tv_join_num)).getText().toString());
        assertEquals("1", ((TextView) kitchen.findViewById(R.id.tv_join_num)).getText().toString());
        assertTrue(screenText(mountain), screenText(mountain).contains("陈晓") && !screenText(mountain).contains("李四"));
        assertTrue(screenText(kitchen), screenText(kitchen).contains("李四") && !screenText(kitchen).contains("陈晓"));
    }
}
