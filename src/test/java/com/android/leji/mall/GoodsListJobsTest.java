/*
 * Robolectric test that drives the home screen into one plate's goods list and on into a goods
 * detail. It checks the backend request the list made, the plate title, a goods name and a price,
 * and that tapping a row starts the detail screen.
 */
package com.android.leji.mall;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.MainActivity;
import com.android.leji.mall.ui.GoodsInfoActivity;
import com.android.leji.mall.ui.GoodsListActivity;

import org.junit.Test;

public class GoodsListJobsTest extends AppTestCase {

    /** the banner of the 热销推荐 plate lists the plate's goods in a grid; a goods opens its detail */
    @Test
    public void plateBannerListsItsGoods() {
        MainActivity main = startMain();
        RecyclerView plates = (RecyclerView) main.findViewById(R.id.rl_main);
        // The plate at adapter position 1 is scrolled to and settled first, so that its view
        // holder is bound before findViewHolderForAdapterPosition looks it up.
        plates.scrollToPosition(1);
        settle();
        click(plates.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_banner));
        GoodsListActivity list = openStarted(GoodsListActivity.class);
        assertTrue(sBackend.requests().toString(), sBackend.requests().contains("POST api.shop.example /leji/app/goods/getPlantGoodsList/v100"));
        String shown = screenText(list);
        assertTrue(shown, shown.contains("热销推荐") && shown.contains("便携榨汁杯") && shown.contains("￥89"));
        RecyclerView goods = (RecyclerView) list.findViewById(R.id.rl_goods);
        // The second visible row (child index 1) is tapped, and the detail screen must be the
        // activity it starts.
        click(goods.getChildAt(1));
        openStarted(GoodsInfoActivity.class);
    }
}
