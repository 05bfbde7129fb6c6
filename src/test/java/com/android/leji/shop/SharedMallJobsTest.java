package com.android.leji.shop;

import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;

import com.android.leji.R;
import com.android.leji.shop.ui.GoodSourceActivity;
import com.android.leji.shop.ui.ShopInfoActivity;

import org.junit.Test;

public class SharedMallJobsTest extends ShopTestCase {

    /** jobs 19 and 21: 共享商城 loads its classes and plates; in a class tab, 代理 a product */
    @Test
    public void browseTheSharedMallAndAgencyAProduct() {
        ShopInfoActivity shop = openShop();
        click(shop, R.id.rl_share_mall);
        GoodSourceActivity mall = openStarted(GoodSourceActivity.class);
        assertTrue(requests(), requests().contains("/leji/app/goodsClass/") || requests().contains("ClassByParentId"));
        TabLayout tabs = mall.findViewById(R.id.tab_layout);
        assertTrue("tabs: " + tabs.getTabCount(), tabs.getTabCount() > 1);
        tabs.getTabAt(1).select();
        settle();
        click(all(mall.findViewById(R.id.view_pager), R.id.tv_jion).get(0));
        assertTrue(toast(), "代理成功".equals(toast()) || "取消代理成功".equals(toast()));
        assertTrue(requests(), requests().contains("/leji/app/goods/joinStore/v100"));
    }
}
