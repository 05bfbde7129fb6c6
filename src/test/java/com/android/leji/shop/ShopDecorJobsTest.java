package com.android.leji.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.android.leji.R;
import com.android.leji.shop.editshop.bean.PlateTypeBean;
import com.android.leji.shop.editshop.ui.ShopDecorateActivity;
import com.android.leji.shop.editshop.ui.ShopInsertEditPlateActivity;
import com.android.leji.shop.editshop.ui.ShopStyleActivity;
import com.android.leji.shop.editshop.ui.ShopStyleDetailActivity;
import com.android.leji.shop.ui.ShopInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

public class ShopDecorJobsTest extends ShopTestCase {

    private static ShopDecorateActivity decor() {
        ShopInfoActivity shop = openShop();
        click(shop, R.id.rl_edt_shop);
        return openStarted(ShopDecorateActivity.class);
    }

    /** job 4: 店铺装修 shows the plates; a deleted plate stays away once 保存 has stored the layout */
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

    /** job 7: 风格 lists the styles; a tap opens that style's detail */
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

    /** job 8: a ranking plate needs a name and at least three goods */
    @Test
    public void goodsPlateChecksItsInput() {
        login();
        PlateTypeBean type = new PlateTypeBean();
        type.setShowType(2);
        type.setName("排行榜式商品专辑");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopInsertEditPlateActivity.class);
        intent.putExtra("id", type);
        ShopInsertEditPlateActivity plate = open(ShopInsertEditPlateActivity.class, intent);
        click(plate, R.id.tv_right);
        assertEquals("请填写专辑名称", toast());
        type(plate, R.id.edt_plate_name, "本周热卖");
        click(plate, R.id.tv_right);
        assertEquals("请最少添加三个商品", toast());
    }
}
