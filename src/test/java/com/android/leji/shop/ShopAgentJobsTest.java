/*
 * Walks the shop's 会员设置 screens in Robolectric: renaming the agent grade, checking the grade and
 * gift names a newly opened store starts with, and binding a searched product as a new 盟主礼包 pack.
 * Each test moves by clicking and taking the activity that click starts, then checks toasts,
 * screen text or the requests sent.
 */
package com.android.leji.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.android.leji.R;
import com.android.leji.shop.ui.IndependentGoodsActivity;
import com.android.leji.shop.ui.LeaderTermSettingsActivity;
import com.android.leji.shop.ui.PackageListActivity;
import com.android.leji.shop.ui.ProxyNameSettingActivity;
import com.android.leji.shop.ui.ProxySettingsActivity;
import com.android.leji.shop.ui.ProxyShopSettingActivity;
import com.android.leji.shop.ui.ShopInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

public class ShopAgentJobsTest extends ShopTestCase {

    /** 会员设置 → 代理会员: an empty title is refused; a new one is saved and read back by 代理设置 */
    @Test
    public void renameTheAgentGrade() {
        ShopInfoActivity shop = openShop();
        click(shop, R.id.rl_member_setting);
        ProxySettingsActivity settings = openStarted(ProxySettingsActivity.class);
        click(settings, R.id.rlayout_three);
        ProxyNameSettingActivity name = openStarted(ProxyNameSettingActivity.class);
        // The title is typed into the view with id image_forward, and tv_add_goods submits it.
        type(name, R.id.image_forward, "");
        click(name, R.id.tv_add_goods);
        assertEquals("请输入需要修改的昵称！", toast());
        type(name, R.id.image_forward, "金牌代理");
        click(name, R.id.tv_add_goods);
        // The rename counts as saved once this grade endpoint appears among the requests sent.
        assertTrue(requests(), requests().contains("/leji/api/store/modifyStoreMemberGrade/v100"));
        ProxySettingsActivity again = open(ProxySettingsActivity.class);
        click(again, R.id.rlayout_three);
        // Robolectric's getNextStartedActivity answers the intent the click just started, so its
        // gradeName extra shows the name 代理设置 read back; with no start it is null and the test
        // fails there.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("金牌代理", next.getStringExtra("gradeName"));
    }

    /** 会员设置 → 一级代理店铺 of a store opened through 开店 names no grade and lists no gift; store 1's keeps its own */
    @Test
    public void aNewStoreStartsWithoutGradeNames() throws Exception {
        openNewStore("13900000004", "新开的小店");
        click(openStarted(ShopInfoActivity.class), R.id.rl_member_setting);
        click(openStarted(ProxySettingsActivity.class), R.id.rlayout_one);
        ProxyShopSettingActivity own = openStarted(ProxyShopSettingActivity.class);
        String screen = screenText(own);
        // Neither the 盟主 grade nor the first store's gift goods may appear for the new store.
        assertFalse(screen, screen.contains("盟主") || screen.contains("智能扫地机器人"));
        own.finish();
        // openShop() leads back to the first store, whose screen must still name 盟主.
        click(openShop(), R.id.rl_member_setting);
        click(openStarted(ProxySettingsActivity.class), R.id.rlayout_one);
        String first = screenText(openStarted(ProxyShopSettingActivity.class));
        assertTrue(first, first.contains("盟主"));
    }

    /**
     * 盟主礼包 → 添加 → a pack's goods found through the search box is bound as the new pack;
     * they are the store's 自主商品 at their own prices (便携榨汁杯 at 89, above the pack's)
     */
    @Test
    @Config(qualifiers = "w360dp-h4000dp")
    public void searchTheGoodsOfALeaderPack() {
        ShopInfoActivity shop = openShopFromMain();
        click(shop, R.id.rl_member_setting);
        click(openStarted(ProxySettingsActivity.class), R.id.rlayout_leader);
        LeaderTermSettingsActivity packs = openStarted(LeaderTermSettingsActivity.class);
        // The first existing pack is deleted and the delete confirmed before 添加 is opened on a
        // fresh pack screen.
        click(all(packs.findViewById(R.id.list_view), R.id.txt_delete).get(0));
        confirm();
        click(open(LeaderTermSettingsActivity.class), R.id.tv_add_goods);
        PackageListActivity list = openStarted(PackageListActivity.class);
        // The first package's rlayout_add opens the goods to choose from.
        click(all(list.findViewById(R.id.list_view), R.id.rlayout_add).get(0));
        IndependentGoodsActivity goods = openStarted(IndependentGoodsActivity.class);
        click(goods, R.id.layout_search);
        // Typing 扫地 narrows list_view_pop to the robot, and the juicer must drop out.
        type(goods, R.id.mClearEditText, "扫地");
        settle();
        String found = texts(goods.findViewById(R.id.list_view_pop)).toString();
        assertTrue(found, found.contains("智能扫地机器人") && !found.contains("便携榨汁杯"));
        type(goods, R.id.mClearEditText, "榨汁");
        settle();
        found = texts(goods.findViewById(R.id.list_view_pop)).toString();
        // The list's toString puts each text after a comma, so this match ties the juicer's name
        // to the price text ¥89.0 beside it.
        assertTrue(found, found.contains("便携榨汁杯, ¥89.0") && !found.contains("智能扫地机器人"));
        tap(goods.findViewById(R.id.list_view_pop), "便携榨汁杯");
        // Submitting needs a confirm before the 添加成功！ toast.
        click(goods, R.id.tv_submit);
        confirm();
        assertEquals("添加成功！", toast());
        // The pack screen started after the add must now list the juicer.
        String bound = screenText(openStarted(LeaderTermSettingsActivity.class));
        assertTrue(bound, bound.contains("便携榨汁杯"));
    }
}
