package com.android.leji.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.android.leji.R;
import com.android.leji.shop.editshop.ui.ShopDecorateActivity;
import com.android.leji.shop.editshop.ui.ShopInsertEditPlateActivity;
import com.android.leji.shop.editshop.ui.ShopPlateSelectGoodsActivity;
import com.android.leji.shop.editshop.ui.ShopStyleActivity;
import com.android.leji.shop.editshop.ui.ShopStyleDetailActivity;
import com.android.leji.shop.ui.ShopInfoActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class ShopDecorJobsTest extends ShopTestCase {

    /** 店铺装修 shows the plates; a deleted plate stays away once 保存 has stored the layout */
    @Test
    @Config(qualifiers = "w360dp-h4000dp")
    public void deleteAPlateAndSaveTheLayout() {
        ShopDecorateActivity decor = decor();
        String screen = screenText(decor);
        assertTrue(screen, screen.contains("每日推荐") && screen.contains("新品上市"));
        int plates = all(decor.findViewById(R.id.list_view), R.id.tv_delete).size();
        click(all(decor.findViewById(R.id.list_view), R.id.tv_delete).get(0));
        click(decor, R.id.tv_right);
        assertEquals("保存成功", toast());
        assertTrue(requests(), requests().contains("/leji/api/store/saveStorePlateSetting/v100"));
        ShopDecorateActivity again = open(ShopDecorateActivity.class);
        assertEquals(plates - 1, all(again.findViewById(R.id.list_view), R.id.tv_delete).size());
    }

    /**
     * the 店铺装修 of a store opened through 开店 starts with no plate; store 1's keeps its own;
     * the new store's goods picker lists no goods in any tab
     */
    @Test
    @Config(qualifiers = "w360dp-h4000dp")
    public void aNewStoreStartsWithoutPlates() throws Exception {
        openNewStore("13900000004", "新开的小店");
        click(openStarted(ShopInfoActivity.class), R.id.rl_edt_shop);
        ShopDecorateActivity own = openStarted(ShopDecorateActivity.class);
        String screen = screenText(own);
        assertEquals(screen, 0, all(own.findViewById(R.id.list_view), R.id.tv_delete).size());
        assertFalse(screen, screen.contains("每日推荐") || screen.contains("满1可用"));
        insert(own, "推荐商品", 1);
        click(openStarted(ShopInsertEditPlateActivity.class), R.id.tv_add_goods);
        ShopPlateSelectGoodsActivity pick = openStarted(ShopPlateSelectGoodsActivity.class);
        for (String tab : new String[]{"智能商品", "共享商城", "自主商品"}) {
            assertEquals(tab, 0, all(PromotionJobsTest.page(pick, tab), R.id.tv_amount).size());
        }
        own.finish();
        String first = screenText(decor());
        assertTrue(first, first.contains("每日推荐"));
    }

    /** 风格 lists the styles; a tap opens that style's detail */
    @Test
    public void pickAShopStyle() {
        ShopDecorateActivity decor = decor();
        click(decor, R.id.tv_style);
        ShopStyleActivity styles = openStarted(ShopStyleActivity.class);
        String screen = screenText(styles);
        assertTrue(screen, screen.contains("母亲节"));
        RecyclerView list = styles.findViewById(R.id.list_view);
        click(list.getChildAt(1));
        openStarted(ShopStyleDetailActivity.class);
    }

    /**
     * a ranking plate needs a name and three goods (the picker's 自主商品 lists store 1's own at their own prices);
     * saved, it stands first in the one 店铺装修 screen, and an edit of it (编辑, a new name, 完成) comes back to that
     * screen with the new name
     */
    @Test
    @Config(qualifiers = "w360dp-h12000dp")
    public void insertThenEditAGoodsPlate() {
        ShopDecorateActivity decor = decor();
        int plates = all(decor.findViewById(R.id.list_view), R.id.tv_delete).size();
        insert(decor, "推荐商品", 1);
        ShopInsertEditPlateActivity plate = openStarted(ShopInsertEditPlateActivity.class);
        click(plate, R.id.tv_right);
        assertEquals("请填写专辑名称", toast());
        type(plate, R.id.edt_plate_name, "本周热卖");
        click(plate, R.id.tv_right);
        assertEquals("请最少添加三个商品", toast());
        click(plate, R.id.tv_add_goods);
        ShopPlateSelectGoodsActivity pick = openStarted(ShopPlateSelectGoodsActivity.class);
        RecyclerView goods = PromotionJobsTest.page(pick, "自主商品").findViewById(R.id.list_view);
        String listed = texts(goods).toString();
        assertTrue(listed, listed.contains("便携榨汁杯, ￥89") && listed.contains("不锈钢保温杯, ￥59"));
        for (int i = 0; i < 3; i++) {
            click(goods.getChildAt(i));
        }
        click(pick, R.id.tv_submit);
        click(plate, R.id.tv_right);
        assertSame(decor, openStarted(ShopDecorateActivity.class));
        assertTrue(plate.isFinishing());
        assertEquals(plates + 1, all(decor.findViewById(R.id.list_view), R.id.tv_delete).size());
        assertTrue(screenText(decor), screenText(decor).contains("本周热卖"));
        click(all(decor.findViewById(R.id.list_view), R.id.tv_edt).get(1));
        ShopInsertEditPlateActivity edit = openStarted(ShopInsertEditPlateActivity.class);
        type(edit, R.id.edt_plate_name, "限时热卖");
        click(edit, R.id.tv_right);
        assertSame(decor, openStarted(ShopDecorateActivity.class));
        String screen = screenText(decor);
        assertTrue(screen, screen.contains("限时热卖") && !screen.contains("本周热卖"));
        assertEquals(plates + 1, all(decor.findViewById(R.id.list_view), R.id.tv_delete).size());
    }
}
