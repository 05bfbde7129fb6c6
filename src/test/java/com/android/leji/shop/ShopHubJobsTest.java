/*
 * Robolectric tests that drive the store hub the way a seller would, through 我的店铺, the 店铺设置 screen
 * and its name, phone and return-address sub-screens. Each test clicks and types through the real
 * activities with the ShopTestCase helpers, then checks a toast, the request log or the text of a
 * screen opened again. Saved values are checked on a freshly opened screen, so a pass means the
 * value came back from the backend and not just from the edited field. The row helper finds one
 * return address by its text, because the list order is not fixed by these tests.
 */
package com.android.leji.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.android.leji.R;
import com.android.leji.shop.editshop.ui.AddReceiveAddressManageActivity;
import com.android.leji.shop.editshop.ui.EdtReceiveAddressManageActivity;
import com.android.leji.shop.editshop.ui.ReceiveAddressManageActivity;
import com.android.leji.shop.editshop.ui.ShopEditActivity;
import com.android.leji.shop.editshop.ui.ShopNameActivity;
import com.android.leji.shop.editshop.ui.ShopPhoneActivity;
import com.android.leji.shop.ui.ShopInfoActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The qualifier holds for every test here: a 360dp wide, 4000dp tall screen, so long pages lay out
 * more of their rows at once.
 */
@Config(qualifiers = "w360dp-h4000dp")
public class ShopHubJobsTest extends ShopTestCase {

    /** MINE → 我的店铺 shows the store's name and id from the backend; the rows' checks */
    @Test
    public void myShopShowsTheStore() {
        // Reached through the main screen's MINE entry, unlike the other tests, which use
        // openShop.
        ShopInfoActivity shop = openShopFromMain();
        String screen = screenText(shop);
        assertTrue(screen, screen.contains("店铺ID:1"));
        // The request log is the assertion message, so a failure shows what was actually
        // requested.
        assertTrue(requests(), requests().contains("/leji/app/store/getStoreInfo/v100"));
        click(shop, R.id.rl_customer_manage);
        // The customer-management row only gives this coming-soon toast.
        assertEquals("近期将上线该功能，敬请期待!", toast());
    }

    /** 我的店铺's banner holds the store home banners the backend lists (four, one dot each) */
    @Test
    public void myShopBannerShowsTheBackendBanners() {
        ShopInfoActivity shop = openShop();
        // The banner's second child is taken as the dot row; with one dot per banner, its child
        // count of 4 is the number of banners.
        assertEquals(4, ((android.view.ViewGroup) ((android.view.ViewGroup) shop.findViewById(R.id.banner)).getChildAt(1)).getChildCount());
    }

    /** 店铺设置 → name: the new name is saved and the settings screen shows it when read again */
    @Test
    public void renameTheShop() {
        ShopInfoActivity shop = openShop();
        click(shop, R.id.tv_right);
        ShopEditActivity edit = openStarted(ShopEditActivity.class);
        click(edit, R.id.tv_name);
        ShopNameActivity name = openStarted(ShopNameActivity.class);
        // An empty name comes first so the non-empty check fires before a valid name is typed.
        type(name, R.id.edt_name, "");
        click(name, R.id.btn_submit);
        assertEquals("店铺名称不能为空", toast());
        type(name, R.id.edt_name, "乐迹新店");
        click(name, R.id.btn_submit);
        assertEquals("修改成功", toast());
        // A successful save finishes the name screen.
        assertTrue(name.isFinishing());
        // A new ShopEditActivity reads the store again, so this checks the stored name.
        String again = screenText(open(ShopEditActivity.class));
        assertTrue(again, again.contains("乐迹新店"));
    }

    /** 店铺设置 → phone: a bad number is refused, a good one saved */
    @Test
    public void changeTheShopPhone() {
        ShopInfoActivity shop = openShop();
        click(shop, R.id.tv_right);
        ShopEditActivity edit = openStarted(ShopEditActivity.class);
        click(edit, R.id.tv_call);
        ShopPhoneActivity phone = openStarted(ShopPhoneActivity.class);
        // "12ab" holds letters, which the phone check refuses.
        type(phone, R.id.edt_phone, "12ab");
        click(phone, R.id.btn_submit);
        assertEquals("请填写合法的联系电话", toast());
        type(phone, R.id.edt_phone, "13912345678");
        click(phone, R.id.btn_submit);
        assertEquals("修改成功", toast());
        String again = screenText(open(ShopEditActivity.class));
        assertTrue(again, again.contains("13912345678"));
    }

    /** the row of the address list that shows this text */
    private static android.view.View row(ReceiveAddressManageActivity list, String text) {
        android.view.ViewGroup rows = list.findViewById(R.id.rl_address);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // texts gathers all the texts under a row; one containing the wanted text picks that
            // row.
            if (texts(rows.getChildAt(i)).toString().contains(text)) {
                return rows.getChildAt(i);
            }
        }
        // The error lists every text in the list, so a failing test shows which rows were there.
        throw new AssertionError("no row with " + text + " in " + texts(rows));
    }

    /**
     * 退货地址管理 lists the store's return addresses; 添加 and 编辑 save what was typed, as the list read again
     * shows; 删除 after the confirm removes one
     */
    @Test
    public void manageReturnAddresses() {
        // After login the settings screen is opened directly, skipping 我的店铺.
        login();
        ShopEditActivity edit = open(ShopEditActivity.class);
        click(edit, R.id.tv_address);
        ReceiveAddressManageActivity list = openStarted(ReceiveAddressManageActivity.class);
        assertTrue(screenText(list), screenText(list).contains("乐迹售后"));
        click(list, R.id.tv_add);
        AddReceiveAddressManageActivity add = openStarted(AddReceiveAddressManageActivity.class);
        type(add, R.id.edt_name, "退货专员");
        type(add, R.id.edt_phone, "13912345678");
        click(add, R.id.tv_area);
        // 确定 on the area picker's dialog accepts the area it offers first, so the form has an area
        // without any scrolling.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        type(add, R.id.edt_address_info, "天河路100号 退货仓");
        click(add, R.id.tv_submit);
        assertEquals("添加成功", toast());
        // The list is opened again so it holds the address just added.
        list = open(ReceiveAddressManageActivity.class);
        click(row(list, "退货专员").findViewById(R.id.tv_edit));
        EdtReceiveAddressManageActivity change = open(EdtReceiveAddressManageActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent);
        type(change, R.id.edt_address_info, "天河路200号 退货仓");
        click(change, R.id.tv_submit);
        assertEquals("修改成功", toast());
        list = open(ReceiveAddressManageActivity.class);
        String screen = screenText(list);
        // The new text present and the old one gone shows the address was changed, not added a
        // second time.
        assertTrue(screen, screen.contains("天河路200号 退货仓") && !screen.contains("天河路100号"));
        click(row(list, "退货专员").findViewById(R.id.tv_delete));
        confirm();
        assertTrue(requests(), requests().contains("/leji/api/store/deleteStoreAddress/v100"));
        // The same list instance is read after the delete, so it must refresh itself; the seeded
        // 乐迹售后 row must survive.
        assertFalse(screenText(list).contains("退货专员"));
        assertTrue(screenText(list).contains("乐迹售后"));
    }
}
