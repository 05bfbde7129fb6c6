package com.android.leji.shop;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.android.leji.R;
import com.android.leji.shop.spread.ui.RedPackageDetailActivity;
import com.android.leji.shop.spread.ui.RedPackageSpreadActivity;
import com.android.leji.shop.spread.ui.SpreadActivity;
import com.android.leji.shop.ui.ShopInfoActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** the store's campaigns (红包雨), reached from MINE → 我的店铺 → 活动推广 */
@Config(qualifiers = "w360dp-h4000dp")
public class CampaignJobsTest extends ShopTestCase {

    /** issue 18 item 4: a row of 红包雨 opens that campaign's detail: its name, description and prizes */
    @Test
    public void aCampaignRowShowsItsDetail() {
        ShopInfoActivity shop = openShopFromMain();
        click(shop, R.id.rl_activity_extend);
        tap(openStarted(SpreadActivity.class).findViewById(R.id.list_view), "红包雨");
        RedPackageSpreadActivity rain = openStarted(RedPackageSpreadActivity.class);
        View running = null;
        for (Fragment fragment : rain.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint() && fragment.getView() != null) {
                running = fragment.getView();
            }
        }
        tap(running, "乐迹优选旗舰店");
        String first = screenText(openStarted(RedPackageDetailActivity.class));
        assertTrue(first, first.contains("乐迹优选旗舰店") && first.contains("整点开抢，每人一次") && first.contains("88乐豆"));
        tap(running, "乐迹生活馆");
        String second = screenText(openStarted(RedPackageDetailActivity.class));
        assertTrue(second, second.contains("下单满百再抽一次") && second.contains("便携榨汁杯") && !second.contains("88乐豆"));
    }
}
