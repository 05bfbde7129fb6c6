package com.android.leji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.GlobalMember;
import com.android.leji.app.MainActivity;
import com.android.leji.mine.ui.MyTeamActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 1 (the Mine dashboard) and job 7 (join a team). */
public class MineJobsTest extends AppTestCase {

    private static MainActivity mineTab() {
        MainActivity main = openStarted(MainActivity.class);
        click(main, R.id.layout_main_mine);
        return main;
    }

    @Test
    public void dashboardShowsTheProfileAndBalances() {
        login();
        MainActivity main = mineTab();
        String mine = texts((android.view.View) main.findViewById(R.id.my_scroll_view).getParent()).toString();
        assertTrue(sBackend.requests().toString(), sBackend.requests().toString().contains("/leji/app/member/getMemberInfo/v100"));
        assertTrue(mine, mine.contains("乐迹体验官"));
        assertTrue(mine, mine.contains("盟主"));
        assertTrue(mine, mine.contains("3,560"));
        assertTrue(mine, mine.contains("1,280"));
        assertTrue(mine, mine.contains("已认证"));
        assertEquals(3560.0, GlobalMember.getInstance().getUserBean().getIntegralAssert(), 0.001);
    }

    @Test
    public void memberWithoutLeaderBindsAnInviterThenOpensTheTeam() {
        login("13900000001", "123456");
        MainActivity main = mineTab();
        click(main, R.id.tv_my_team);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("邀请码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edt_msg)).setText("LJ0001");
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        openStartedTicking(MyTeamActivity.class);
    }

    @Test
    public void lordOpensTheTeamDirectly() {
        login();
        MainActivity main = mineTab();
        click(main, R.id.tv_my_team);
        MyTeamActivity team = openStartedTicking(MyTeamActivity.class);
        assertTrue(sBackend.requests().toString(), sBackend.requests().toString().contains("/leji/app/member/getGroupList/v100"));
    }
}
