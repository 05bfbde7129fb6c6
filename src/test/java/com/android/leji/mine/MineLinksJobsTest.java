/*
 * Robolectric tests of links on the Mine tab, each logging in as the seeded member through
 * mineTab(). They cover the grade page and every benefit page reached from it, the
 * customer-service chat, and the share page with its targets. The benefit pages are checked from
 * three parallel arrays.
 */
package com.android.leji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.mobileim.ChattingActivity;
import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.MainActivity;
import com.android.leji.mine.ui.FaceActivity;
import com.android.leji.mine.ui.GradeInfoActivity;
import com.android.leji.mine.ui.ShareActivity;
import com.android.leji.mine.ui.gadeinfo.BeanWealActivity;
import com.android.leji.mine.ui.gadeinfo.ProductActivity;
import com.android.leji.mine.ui.gadeinfo.ShareForwardActivity;
import com.android.leji.mine.ui.gadeinfo.ShopManageActivity;
import com.android.leji.mine.ui.gadeinfo.TeamForwardActivity;
import com.android.leji.mine.ui.gadeinfo.TeamManagerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** My grade and its benefit pages, the customer-service chat, sharing my invite link. */
public class MineLinksJobsTest extends AppTestCase {

    private static MainActivity mineTab() {
        login();
        MainActivity main = openStarted(MainActivity.class);
        click(main, R.id.layout_main_mine);
        return main;
    }

    @Test
    public void gradeShowsAndEachBenefitOpensItsPage() {
        MainActivity main = mineTab();
        click(main, R.id.tv_grade_name);
        GradeInfoActivity grade = openStarted(GradeInfoActivity.class);
        assertTrue(screenText(grade), screenText(grade).contains("乐迹体验官") && screenText(grade).contains("盟主"));
        // The three arrays are read by the same index, so a benefit added to one must go at the
        // same place in the others. Otherwise the loop checks the wrong page, or runs past the end
        // of a shorter array.
        int[] ids = {R.id.tv_bean_weal, R.id.tv_product, R.id.tv_share_forward, R.id.tv_shop_manage, R.id.tv_team_forward, R.id.tv_team_manager};
        String[] titles = {"乐豆福利", "产品自主权", "分享奖励", "商城经营资格", "团队业绩奖励", "团队管理"};
        Class<?>[] pages = {BeanWealActivity.class, ProductActivity.class, ShareForwardActivity.class, ShopManageActivity.class,
                TeamForwardActivity.class, TeamManagerActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(grade, ids[i]);
            // asSubclass turns Class<?> into a Class of Activity for openStarted, and throws
            // ClassCastException for a class that is not an Activity.
            android.app.Activity page = openStarted(pages[i].asSubclass(android.app.Activity.class));
            assertTrue(screenText(page), screenText(page).contains(titles[i]));
        }
    }

    @Test
    public void serviceOpensTheChatWithTheStewardAndShareShowsMyCode() {
        MainActivity main = mineTab();
        // The service entry opens the IM library's chat activity, which must show the steward's
        // name.
        click(main, R.id.tv_service);
        ChattingActivity chat = openStarted(ChattingActivity.class);
        assertTrue(screenText(chat), screenText(chat).contains("乐迹管家"));

        // The same main activity is still clicked after the chat has opened, to reach the share
        // entry on the Mine tab.
        click(main, R.id.layout_share);
        ShareActivity share = openStarted(ShareActivity.class);
        // The share page must show the member's invite code and greeting.
        assertTrue(screenText(share), screenText(share).contains("LJ0001") && screenText(share).contains("嗨！我是乐迹体验官"));
        click(share, R.id.ll_weChat);
        // the share stand-in reports the share as cancelled
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
        // The face entry on the share page opens the face screen.
        click(share, R.id.ll_face);
        openStarted(FaceActivity.class);
    }
}
