package com.android.leji.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.leji.R;
import com.android.leji.mall.ui.CreateOrderActivity;
import com.android.leji.shop.ui.GoodSourceActivity;
import com.android.leji.shop.ui.GoodSourceInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** a shared-mall product's detail; a wholesale (type 5) one is bought in batches */
@Config(qualifiers = "w360dp-h4000dp")
public class WholesaleJobsTest extends ShopTestCase {

    /**
     * a wholesale goods opens with 立即采购 (and no reviews yet); its spec sheet starts the quantity at the spec's least batch and keeps it
     * there, refuses 0, and the batch bought opens the order confirmation
     */
    @Test
    public void wholesaleGoodsIsBoughtInBatches() {
        click(openShop(), R.id.rl_share_mall);
        GoodSourceActivity mall = openStarted(GoodSourceActivity.class);
        ((TabLayout) mall.findViewById(R.id.tab_layout)).getTabAt(3).select(); // 食品生鲜
        settle();
        tap(mall.findViewById(R.id.view_pager), "整箱饮用天然水");
        GoodSourceInfoActivity info = openStarted(GoodSourceInfoActivity.class);
        String shown = screenText(info);
        assertTrue(shown, shown.contains("整箱饮用天然水") && shown.contains("立即采购") && shown.contains("￥30"));
        assertTrue(requests(), requests().contains("/leji/api/sourceGoods/viewGoodsDetail/v100"));
        click(info, R.id.layout_comment);
        assertEquals("暂时还没有评论哦", toast());

        click(info, R.id.tv_submit);
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        EditText num = sheet.findViewById(R.id.tv_num);
        tap(sheet, "1.5L×12");
        click(sheet.findViewById(R.id.tv_num_minus));
        assertEquals("10", num.getText().toString());
        num.setText("0");
        click(sheet.findViewById(R.id.tv_submit));
        assertEquals("最少购买一件商品", toast());
        num.setText("12");
        click(sheet.findViewById(R.id.tv_submit));
        CreateOrderActivity order = openStarted(CreateOrderActivity.class);
        String confirm = screenText(order);
        assertTrue(confirm, confirm.contains("整箱饮用天然水") && confirm.contains("¥36.0") && confirm.contains("x12")
                && confirm.contains("¥432"));
    }

    /** a retail product shows its three agency price tiers (whole yuan) and 我要代理, which makes it the store's */
    @Test
    public void retailGoodsShowsItsTiersAndIsAgented() {
        login();
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), GoodSourceInfoActivity.class);
        intent.putExtra("id", 3L);
        GoodSourceInfoActivity info = open(GoodSourceInfoActivity.class, intent);
        String shown = screenText(info);
        assertTrue(shown, shown.contains("蓝牙降噪耳机") && shown.contains("319") && shown.contains("339") && shown.contains("359"));
        assertTrue(shown, shown.contains("取消代理"));
        click(info, R.id.tv_submit);
        assertEquals("取消代理成功", toast());
        GoodSourceInfoActivity again = open(GoodSourceInfoActivity.class, intent);
        assertTrue(screenText(again), screenText(again).contains("我要代理"));
    }

    /** 我要代理 / 取消代理 on a detail keeps its body images to the goods' own two (智能扫地机器人) */
    @Test
    public void agencyToggleKeepsTheBodyImages() {
        login();
        GoodSourceInfoActivity info = open(GoodSourceInfoActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), GoodSourceInfoActivity.class).putExtra("id", 1L));
        String before = ((TextView) info.findViewById(R.id.tv_submit)).getText().toString();
        click(info, R.id.tv_submit);
        assertNotEquals(before, ((TextView) info.findViewById(R.id.tv_submit)).getText().toString());
        assertEquals(2, ((ViewGroup) info.findViewById(R.id.layout_body)).getChildCount());
    }
}
