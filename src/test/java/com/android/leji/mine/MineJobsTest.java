package com.android.leji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.GlobalMember;
import com.android.leji.app.MainActivity;
import com.android.leji.mine.ui.AchievementActivity;
import com.android.leji.mine.ui.MyTeamActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Mine dashboard, and joining a team. */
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

    /**
     * A member binds another member's code; the next visit opens the team at once, and the inviter's team lists
     * the member, whose page opens a chat with the member's own IM id.
     */
    @Test
    public void memberWithoutLeaderBindsAnInviterAndJoinsThatTeam() {
        login("13900000001", "123456");
        MainActivity main = mineTab();
        click(main, R.id.tv_my_team);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("邀请码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edt_msg)).setText("LJ0004");
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        openStartedTicking(MyTeamActivity.class);

        login("13900000001", "123456");
        click(mineTab(), R.id.tv_my_team);
        openStartedTicking(MyTeamActivity.class);

        login("13900000003", "123456");
        click(mineTab(), R.id.tv_my_team);
        RecyclerView team = (RecyclerView) openStartedTicking(MyTeamActivity.class).findViewById(R.id.rl_team);
        assertEquals(1, team.getAdapter().getItemCount());
        click(team.getChildAt(0));
        AchievementActivity member = openStarted(AchievementActivity.class);
        click(member, R.id.ll_head_container);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("leji_0002", chat.getStringExtra("contact"));
    }

    /** The lord's team lists the seeded member; that member's page lists the member's own performance. */
    @Test
    public void lordOpensTheTeamAndAMembersPerformance() throws Exception {
        login();
        MainActivity main = mineTab();
        click(main, R.id.tv_my_team);
        MyTeamActivity team = openStartedTicking(MyTeamActivity.class);
        click(((RecyclerView) team.findViewById(R.id.rl_team)).getChildAt(0));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        AchievementActivity member = openStarted(AchievementActivity.class);
        String text = screenText(member);
        assertTrue(text, text.contains("+800") && text.contains("+1,200") && text.contains("2,000"));
        // Android makes the page again in a new process: the member comes from the intent
        text = screenText(openInNewProcess(AchievementActivity.class, intent));
        assertTrue(text, text.contains("+800") && text.contains("+1,200") && text.contains("2,000"));
    }
}
