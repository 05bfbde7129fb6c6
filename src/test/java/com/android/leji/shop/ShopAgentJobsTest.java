package com.android.leji.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.android.leji.R;
import com.android.leji.shop.ui.ProxyNameSettingActivity;
import com.android.leji.shop.ui.ProxySettingsActivity;
import com.android.leji.shop.ui.ShopInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

public class ShopAgentJobsTest extends ShopTestCase {

    /** job 23: 会员设置 → 代理会员: an empty title is refused; a new one is saved and read back by 代理设置 */
    @Test
    public void renameTheAgentGrade() {
        ShopInfoActivity shop = openShop();
        click(shop, R.id.rl_member_setting);
        ProxySettingsActivity settings = openStarted(ProxySettingsActivity.class);
        click(settings, R.id.rlayout_three);
        ProxyNameSettingActivity name = openStarted(ProxyNameSettingActivity.class);
        type(name, R.id.image_forward, "");
        click(name, R.id.tv_add_goods);
        assertEquals("请输入需要修改的昵称！", toast());
        type(name, R.id.image_forward, "金牌代理");
        click(name, R.id.tv_add_goods);
        assertTrue(requests(), requests().contains("/leji/api/store/modifyStoreMemberGrade/v100"));
        ProxySettingsActivity again = open(ProxySettingsActivity.class);
        click(again, R.id.rlayout_three);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("金牌代理", next.getStringExtra("gradeName"));
    }
}
