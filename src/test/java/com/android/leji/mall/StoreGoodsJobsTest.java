package com.android.leji.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.android.leji.R;
import com.android.leji.app.MainActivity;
import com.android.leji.mall.ui.GoodsInfoActivity;
import com.android.leji.mall.ui.GoodsTypeActivity;
import com.android.leji.mall.ui.LordAuthActivity;
import com.android.leji.mall.ui.MallInfoActivity2;
import com.android.leji.mall.ui.SearchGoodsActivity;
import com.android.leji.mall.ui.SearchGoodsManageActivity;
import com.android.leji.mall.ui.SearchGoodsResultActivity;
import com.android.leji.mine.ui.CashResultActivity;

import com.android.leji.shop.ShopTestCase;
import com.android.leji.shop.ui.ShopInfoActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Manage my store's goods (商品管理 of 我的店铺); apply for 盟主 certification. */
public class StoreGoodsJobsTest extends ShopTestCase {

    /**
     * a 智能商品 goods is removed from the store; a 自主商品 goods on the shelf is unshelved: it leaves the list on the
     * shelf and the filter of the goods off the shelf lists it, to edit
     */
    @Test
    public void goodsAreRemovedAndUnshelved() {
        ShopInfoActivity shop = openShopFromMain();
        click(shop, R.id.rl_good_manage);
        MallInfoActivity2 manage = openStarted(MallInfoActivity2.class);
        String tabs = texts(manage.findViewById(R.id.tl_tablayout)).toString();
        assertEquals("[智能商品, 共享商品, 自主商品, 特惠商品]", tabs);
        List<View> lists = all(manage.findViewById(R.id.view_pager), R.id.rl_goods);
        tap(lists.get(0), "移出店铺");
        assertEquals("移出店铺成功", toast());
        assertTrue(texts(lists.get(0)).toString(), texts(lists.get(0)).contains("加入店铺"));
        tap(manage.findViewById(R.id.tl_tablayout), "自主商品");
        assertEquals("智能扫地机器人", texts(lists.get(2)).get(0));
        tap(lists.get(2), "下架");
        assertEquals("下架成功", toast());
        assertTrue(texts(lists.get(2)).toString(), !texts(lists.get(2)).contains("智能扫地机器人"));
        click(manage, R.id.rb_status_2);
        assertTrue(texts(lists.get(2)).toString(), texts(lists.get(2)).contains("智能扫地机器人") && texts(lists.get(2)).contains("编辑"));
    }

    /** 商品管理's search lists the store's goods whose name holds the word; an unknown word lists none */
    @Test
    public void goodsManagerSearchFindsTheStoresGoods() {
        click(openShopFromMain(), R.id.rl_good_manage);
        MallInfoActivity2 manage = openStarted(MallInfoActivity2.class);
        click(manage, R.id.tv_right);
        SearchGoodsManageActivity search = openStarted(SearchGoodsManageActivity.class);
        type(search, R.id.edt_search, "扫地");
        click(search, R.id.tv_right);
        List<String> found = texts(search.findViewById(R.id.list_view));
        assertTrue(found.toString(), found.contains("智能扫地机器人") && !found.contains("手工红糖姜茶"));
        type(search, R.id.edt_search, "无此商品");
        click(search, R.id.tv_right);
        assertEquals("没有找到相关商品", toast());
    }

    /** the row of a goods list that shows this name */
    private static View row(View list, String name) {
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(name)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no " + name + " in " + texts(list));
    }

    /** 删除 of a 自主商品 after the confirm takes it off the store's goods, also when they are read again */
    @Test
    public void goodsIsDeleted() {
        click(openShopFromMain(), R.id.rl_good_manage);
        MallInfoActivity2 manage = openStarted(MallInfoActivity2.class);
        tap(manage.findViewById(R.id.tl_tablayout), "自主商品");
        View own = all(manage.findViewById(R.id.view_pager), R.id.rl_goods).get(2);
        click(row(own, "便携榨汁杯").findViewById(R.id.btn_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertEquals("删除成功", toast());
        assertFalse(texts(own).toString(), texts(own).contains("便携榨汁杯"));
        click(openShop(), R.id.rl_good_manage);
        MallInfoActivity2 again = openStarted(MallInfoActivity2.class);
        String lists = texts(again.findViewById(R.id.view_pager)).toString();
        assertTrue(lists, !lists.contains("便携榨汁杯") && lists.contains("蓝牙降噪耳机"));
    }

    /**
     * a goods that store 1 takes off the shelf (下架) leaves a buyer's search and class list, and the
     * buyer's 立即购买 on its detail, opened before, is refused
     */
    @Test
    @Config(qualifiers = "w360dp-h4000dp")
    public void unshelvedGoodsIsNotOffered() {
        login("13900000001", "123456");
        GoodsInfoActivity info = open(GoodsInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class).putExtra("id", "12"));
        click(openShopFromMain(), R.id.rl_good_manage);
        MallInfoActivity2 manage = openStarted(MallInfoActivity2.class);
        tap(manage.findViewById(R.id.tl_tablayout), "自主商品");
        tap(row(all(manage.findViewById(R.id.view_pager), R.id.rl_goods).get(2), "多功能电煮锅"), "下架");
        assertEquals("下架成功", toast());
        login("13900000001", "123456");
        SearchGoodsActivity search = open(SearchGoodsActivity.class);
        type(search, R.id.edt_search, "电煮锅");
        click(search, R.id.tv_right);
        String found = screenText(openStarted(SearchGoodsResultActivity.class));
        assertFalse(found, found.contains("多功能电煮锅"));
        GoodsTypeActivity classes = open(GoodsTypeActivity.class);
        tap(classes.findViewById(R.id.rl_first), "家用电器");
        tap(classes.findViewById(R.id.lv_content), "家用电器");
        String listed = screenText(openStarted(SearchGoodsResultActivity.class));
        assertTrue(listed, listed.contains("家用空气净化器") && !listed.contains("多功能电煮锅"));
        click(info, R.id.tv_buy);
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(sheet, "标准版");
        click(sheet.findViewById(R.id.tv_submit));
        assertEquals("商品已下架", toast());
    }

    /** 商品管理 → 添加商品 of the store of the logged-in user */
    private static void addGoods() {
        click(openStarted(ShopInfoActivity.class), R.id.rl_good_manage);
        click(openStarted(MallInfoActivity2.class), R.id.tv_add_goods);
    }

    /**
     * a 盟主 who opens a store (开店) is not certified yet, so 添加商品 leads to 盟主认证; the form wants the agreement,
     * the company's name, address, credit code and licence photo; once sent, the store is under review and 添加商品 shows so
     */
    @Test
    public void lordCertificationIsApplied() throws Exception {
        MainActivity main = openNewStore("13900000004", "新盟主的店");
        addGoods();
        LordAuthActivity auth = openStarted(LordAuthActivity.class);
        click(auth, R.id.btn_submit);
        assertEquals("请同意盟主协议", toast());
        ((CheckBox) auth.findViewById(R.id.cb_agree)).setChecked(true);
        type(auth, R.id.edt_name, "乐迹科技有限公司");
        type(auth, R.id.edt_address, "深圳市南山区科技园南路1号");
        click(auth, R.id.btn_submit);
        assertEquals("请输入社会信用代码", toast());
        type(auth, R.id.edt_code, "91440300MA5F000000");
        click(auth, R.id.btn_submit);
        assertEquals("请上传营业执照", toast());
        pickImage(auth, R.id.iv_license);
        click(auth, R.id.btn_submit);
        assertTrue(requests(), requests().contains("POST api.mall.example /leji/api/file/uploadImage/v100")
                && requests().contains("/leji/app/store/authAudit/v100"));
        openStarted(CashResultActivity.class);
        click(main, R.id.tv_my_bussiness);
        addGoods();
        openStarted(CashResultActivity.class);
    }
}
