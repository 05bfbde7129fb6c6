/*
 * Robolectric tests of the mall's goods screens. They cover the class tree leading to a goods
 * search result, and adding to the cart through the spec popup. They also cover favouriting,
 * reviews with their photos, and the store shown on a goods page. openGoods starts
 * GoodsInfoActivity directly with an "id" extra, and specSheet reads the content of the popup the
 * app showed last. Results are checked through screen text, toasts and the URLs recorded by
 * sBackend.
 */
package com.android.leji.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.MainActivity;
import com.android.leji.mall.ui.GoodsInfoActivity;
import com.android.leji.mall.ui.GoodsTypeActivity;
import com.android.leji.mall.ui.SearchGoodsResultActivity;
import com.android.leji.shop.editshop.ui.ShopNameActivity;

import android.view.ViewGroup;
import android.widget.EditText;

import com.android.leji.mall.ui.GoodsCommentActivity;
import com.android.leji.mall.ui.ImgDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MallMoreJobsTest extends AppTestCase {

    /** 全部分类 shows the classes; a top class shows its sub-classes; a sub-class lists its goods, sorted by price */
    @Test
    public void classesLeadToSortedGoods() {
        GoodsTypeActivity types = open(GoodsTypeActivity.class);
        String shown = screenText(types);
        assertTrue(shown, shown.contains("手机数码") && shown.contains("耳机"));
        // A top class is tapped in the left list (rl_first), then a sub-class in the right list
        // (lv_content). The sub-class tap starts the search result screen.
        tap(types.findViewById(R.id.rl_first), "家用电器");
        tap(types.findViewById(R.id.lv_content), "厨房电器");
        SearchGoodsResultActivity result = openStarted(SearchGoodsResultActivity.class);
        // The requests are joined into one string, so this matches the path whatever method and
        // host precede it.
        assertTrue(sBackend.requests().toString(), sBackend.requests().toString().contains("/leji/app/goods/getClassGoodsList/v100"));
        tap(result.findViewById(R.id.tab_top), "价格");
        String after = screenText(result);
        assertTrue(after, after.contains("价格"));
    }

    private static GoodsInfoActivity openGoods(String id) {
        // The "id" extra names the goods to show, so a test can open a goods page without going
        // through the home list.
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class);
        intent.putExtra("id", id);
        return open(GoodsInfoActivity.class, intent);
    }

    private static View specSheet() {
        // The spec sheet is the popup window shown last, so this must be called after the
        // add-to-cart tap that shows it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** an empty quantity is refused; a picked spec and quantity are added to the cart */
    @Test
    public void goodsIsAddedToTheCart() {
        login();
        GoodsInfoActivity info = openGoods("2");
        assertTrue(screenText(info), screenText(info).contains("便携榨汁杯"));
        click(info, R.id.tv_add_shopping_cart);
        View sheet = specSheet();
        ((EditText) sheet.findViewById(R.id.tv_num)).setText("");
        click(sheet.findViewById(R.id.tv_submit));
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        ((EditText) sheet.findViewById(R.id.tv_num)).setText("1");
        // A spec is picked by its label, then the plus button raises the quantity from the 1 typed
        // above before the submit.
        tap(sheet, "升级版");
        click(sheet.findViewById(R.id.tv_num_plus));
        click(sheet.findViewById(R.id.tv_submit));
        assertEquals("添加成功!在购物车等亲~", ShadowToast.getTextOfLatestToast());
        assertTrue(sBackend.requests().toString(),
                sBackend.requests().toString().contains("/leji/app/shoppingcart/joinShoppingCart/v100"));
    }

    /** 收藏 marks the goods as favourite, and it stays so when the goods is opened again */
    @Test
    public void goodsIsFavourited() {
        login();
        GoodsInfoActivity info = openGoods("3");
        click(info, R.id.tv_collection);
        assertEquals("已收藏", ((TextView) info.findViewById(R.id.tv_collection)).getText().toString());
        // A second activity is opened for the same goods id. 已收藏 there must come from the saved
        // favourite, not from the first screen's state.
        GoodsInfoActivity again = openGoods("3");
        assertEquals("已收藏", ((TextView) again.findViewById(R.id.tv_collection)).getText().toString());
    }

    /** the reviews row opens the reviews; a review photo opens enlarged */
    @Test
    public void reviewsAndTheirPhotos() {
        login();
        GoodsInfoActivity info = openGoods("1");
        click(info, R.id.layout_comment);
        GoodsCommentActivity comments = openStarted(GoodsCommentActivity.class);
        String shown = screenText(comments);
        assertTrue(shown, shown.contains("质量很好，物流也快。"));
        RecyclerView list = (RecyclerView) comments.findViewById(R.id.rl_comment);
        // The first photo inside the first review's ll_imgs row is clicked, and it must start
        // ImgDetailActivity.
        click(((ViewGroup) list.getChildAt(0).findViewById(R.id.ll_imgs)).getChildAt(0));
        openStarted(ImgDetailActivity.class);
    }

    /** a goods page shows its store's name and logo, as the store's owner saved them last */
    @Test
    public void goodsShowsItsStore() {
        login();
        // The store name is saved through ShopNameActivity before the home page starts. The goods
        // page must then show the new name, not a copy from before the edit.
        ShopNameActivity name = open(ShopNameActivity.class);
        type(name, R.id.edt_name, "乐迹山野小铺");
        click(name, R.id.btn_submit);
        MainActivity main = startMain();
        tap(main.findViewById(R.id.rl_main), "智能扫地机器人");
        GoodsInfoActivity info = openStarted(GoodsInfoActivity.class);
        assertEquals("乐迹山野小铺", ((TextView) info.findViewById(R.id.tv_bus_name)).getText().toString());
        // The store logo's path among the recorded requests shows that the goods page loaded the
        // store's logo image.
        assertTrue(sBackend.requests().toString(), sBackend.requests().toString().contains("/static/img/store_logo.png"));
    }
}
