/*
 * Drives the shop's shared mall in Robolectric. It checks how the mall's class tabs list and order
 * goods, and how an agency change made in one screen shows in the others while staying with one
 * store. sharedMall() opens a fresh mall, classPage() selects a tab and answers its shown page,
 * and names() and row() read that page's laid-out rows.
 */
package com.android.leji.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.leji.R;
import com.android.leji.mall.ui.MallInfoActivity2;
import com.android.leji.shop.ui.GoodSourceActivity;
import com.android.leji.shop.ui.GoodSourceInfoActivity;
import com.android.leji.shop.ui.ShopInfoActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The 4000dp height lets each class list lay out all its rows as children, and children are all
 * that names() and row() can read.
 */
@Config(qualifiers = "w360dp-h4000dp")
public class SharedMallJobsTest extends ShopTestCase {

    /**
     * Each call starts a new mall, so later calls read agency state anew.
     */
    private static GoodSourceActivity sharedMall() {
        ShopInfoActivity shop = openShop();
        click(shop, R.id.rl_share_mall);
        return openStarted(GoodSourceActivity.class);
    }

    /** selects the class tab with this name and answers its page */
    private static View classPage(GoodSourceActivity mall, String name) {
        TabLayout tabs = mall.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab without text into "null", so such a tab just fails the
            // match.
            if (name.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
                settle();
                for (Fragment page : mall.getSupportFragmentManager().getFragments()) {
                    // Other tabs' pages may keep their views, so the user-visible hint picks the
                    // selected one; failing that, the search goes on to later tabs and ends in the
                    // error below.
                    if (page.getUserVisibleHint() && page.getView() != null) {
                        return page.getView();
                    }
                }
            }
        }
        throw new AssertionError("no tab " + name);
    }

    /** the goods names of a class page, in their order */
    private static List<String> names(View page) {
        ViewGroup rows = page.findViewById(R.id.list_view);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }

    private static View row(View page, String name) {
        ViewGroup rows = page.findViewById(R.id.list_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // The first row whose texts include the name wins.
            if (texts(rows.getChildAt(i)).contains(name)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no " + name + " in " + texts(rows));
    }

    /** a class tab lists the goods of that class, by sales at first and by price once 价格 is tapped */
    @Test
    public void classTabsListTheirGoodsInTheChosenOrder() {
        GoodSourceActivity mall = sharedMall();
        View appliances = classPage(mall, "家用电器");
        assertEquals("[多功能电煮锅, 家用空气净化器, 便携榨汁杯, 智能扫地机器人]", names(appliances).toString());
        // Tapping tv_price reorders the same four goods: the robot goes from last to first and the
        // juicer from third to last.
        click(appliances.findViewById(R.id.tv_price));
        assertEquals("[智能扫地机器人, 家用空气净化器, 多功能电煮锅, 便携榨汁杯]", names(appliances).toString());
        assertEquals("[蓝牙降噪耳机]", names(classPage(mall, "手机数码")).toString());
        assertEquals("[竹纤维毛巾三条装, 不锈钢保温杯, 纯棉四件套]", names(classPage(mall, "服饰鞋包")).toString());
    }

    /**
     * a list and the detail read one agency state: 取消代理 in the list shows as 我要代理 in the detail and the list read
     * again; each store has its own: a new store's 我要代理 puts the goods in its 商品管理, not in the other store's agency
     */
    @Test
    public void agencyEndedInAListShowsEverywhere() throws Exception {
        View page = classPage(sharedMall(), "家用电器");
        View juicer = row(page, "便携榨汁杯");
        assertTrue(texts(juicer).toString(), texts(juicer).contains("取消代理"));
        // tv_jion on a row already shown as 取消代理 ends the agency instead of starting one.
        click(juicer.findViewById(R.id.tv_jion));
        assertEquals("取消代理成功", toast());
        tap(page, "便携榨汁杯");
        GoodSourceInfoActivity info = openStarted(GoodSourceInfoActivity.class);
        assertTrue(screenText(info), screenText(info).contains("便携榨汁杯") && screenText(info).contains("我要代理"));
        View again = row(classPage(sharedMall(), "家用电器"), "便携榨汁杯");
        assertTrue(texts(again).toString(), texts(again).contains("我要代理"));
        openNewStore("13900000004", "新盟主的店");
        ShopInfoActivity own = openStarted(ShopInfoActivity.class);
        click(own, R.id.rl_share_mall);
        page = classPage(openStarted(GoodSourceActivity.class), "家用电器");
        // For the new store even the robot reads 我要代理, so the first store's agencies do not carry
        // over.
        assertTrue(texts(row(page, "智能扫地机器人")).toString(), texts(row(page, "智能扫地机器人")).contains("我要代理"));
        click(row(page, "便携榨汁杯").findViewById(R.id.tv_jion));
        assertEquals("代理成功", toast());
        click(own, R.id.rl_good_manage);
        // Its first rl_goods block must hold the juicer but not the robot it never took.
        String goods = texts(all(openStarted(MallInfoActivity2.class).findViewById(R.id.view_pager), R.id.rl_goods).get(0)).toString();
        assertTrue(goods, goods.contains("便携榨汁杯") && !goods.contains("智能扫地机器人"));
        // Back in the first store's mall the juicer still reads 我要代理: the new store's 代理成功 did not
        // restore it there.
        again = row(classPage(sharedMall(), "家用电器"), "便携榨汁杯");
        assertTrue(texts(again).toString(), texts(again).contains("我要代理"));
    }
}
