package com.android.leji.BusinessSchool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.BusinessSchool.ui.ChannelManagerActivity;
import com.android.leji.BusinessSchool.ui.NewestInfoActivity;
import com.android.leji.BusinessSchool.ui.NewestInfoDetailActivity;
import com.android.leji.app.MainActivity;

import androidx.test.platform.app.InstrumentationRegistry;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class SchoolMoreJobsTest extends AppTestCase {

    private static View schoolTab() {
        MainActivity main = startMain();
        click(main, R.id.layout_main_mallschool);
        finishAnimations();
        finishAnimations();
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager_main);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
    }

    private static String tabs(Activity list) {
        TabLayout tabs = (TabLayout) list.findViewById(list instanceof NewestInfoActivity ? R.id.tablayout : R.id.tab_layout);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.append(tabs.getTabAt(i).getText()).append(tabs.getTabAt(i).isSelected() ? "*" : "").append(' ');
        }
        return out.toString().trim();
    }

    /** the page of a tab of a screen with tabs over a pager */
    private static View page(Activity screen, int pagerId, int index) {
        ViewPager pager = (ViewPager) screen.findViewById(pagerId);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static NewestInfoDetailActivity article(String id) {
        return open(NewestInfoDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewestInfoDetailActivity.class)
                .putExtra("articleId", id).putExtra("type", "1").putExtra("default_flag", true));
    }

    /** a long press on a tile, a move just past another's place and the release, as a person drags it */
    private static void drag(RecyclerView grid, int from, int to) {
        View a = grid.getLayoutManager().findViewByPosition(from);
        View b = grid.getLayoutManager().findViewByPosition(to);
        float x0 = a.getX() + a.getWidth() / 2f;
        float y0 = a.getY() + a.getHeight() / 2f;
        float dx = b.getX() - a.getX() + Math.signum(b.getX() - a.getX());
        float dy = b.getY() - a.getY() + Math.signum(b.getY() - a.getY());
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        for (int i = 1; i <= 10; i++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x0 + dx * i / 10, y0 + dy * i / 10, 0));
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x0 + dx, y0 + dy, 0));
        settle();
    }

    // A category shows its sub-categories as tabs, each with its own articles; an article opens by its id; another
    // category (a notice one) shows its own
    @Test
    public void categoryShowsItsTabsAndArticles() {
        // a visitor: the tabs in the seeded order
        com.android.leji.app.MyApp.logout();
        View tab = schoolTab();
        tap(tab, "开店指南");
        NewestInfoActivity list = openStarted(NewestInfoActivity.class);
        finishAnimations();
        assertEquals("新手入门* 店铺运营 选品技巧 客户服务 物流发货", tabs(list));
        String first = texts(page(list, R.id.viewpager, 0)).toString();
        assertTrue(first, first.contains("新手开店第一课") && first.contains("如何拍出好看的商品图") && !first.contains("店铺装修的五个要点"));
        View second = page(list, R.id.viewpager, 1);
        assertTrue(texts(second).toString(), texts(second).contains("店铺装修的五个要点") && !texts(second).contains("新手开店第一课"));
        tap(second, "店铺装修的五个要点");
        NewestInfoDetailActivity detail = openStarted(NewestInfoDetailActivity.class);
        assertEquals("店铺装修的五个要点", ((TextView) detail.findViewById(R.id.txt_title)).getText().toString());

        tap(tab, "平台公告");
        NewestInfoActivity notices = openStarted(NewestInfoActivity.class);
        finishAnimations();
        assertEquals("系统公告* 规则更新", tabs(notices));
        String shown = texts(page(notices, R.id.viewpager, 0)).toString();
        assertTrue(shown, shown.contains("平台服务升级公告") && !shown.contains("商品发布规则调整") && !shown.contains("新手开店第一课"));
    }

    // A CMS store drags a channel to the front and saves: the tabs reload in that order, and so does the next
    // visit; a channel tapped there is selected on return; an order left with the back button is kept as well
    @Test
    public void channelOrderIsKeptAndTheChosenChannelSelected() {
        login();
        tap(schoolTab(), "开店指南");
        NewestInfoActivity list = openStarted(NewestInfoActivity.class);
        assertEquals(View.VISIBLE, list.findViewById(R.id.manage_channel_ib).getVisibility());
        click(list, R.id.manage_channel_ib);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        ChannelManagerActivity manager = openStarted(ChannelManagerActivity.class);
        drag((RecyclerView) manager.findViewById(R.id.channel_manager), 3, 0);
        String order = texts(manager.findViewById(R.id.channel_manager)).toString();
        assertTrue(order, order.startsWith("[客户服务"));
        click(manager, R.id.drag_tv);
        shadowOf(list).receiveResult(started, shadowOf(manager).getResultCode(), shadowOf(manager).getResultIntent());
        settle();
        assertEquals(order, "[" + tabs(list).replace("*", "").replace(" ", ", ") + "]");

        tap(schoolTab(), "开店指南");
        NewestInfoActivity again = openStarted(NewestInfoActivity.class);
        finishAnimations();
        assertEquals(order, "[" + tabs(again).replace("*", "").replace(" ", ", ") + "]");
        click(again, R.id.manage_channel_ib);
        started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        manager = openStarted(ChannelManagerActivity.class);
        tap(manager.getWindow().getDecorView(), "物流发货");
        assertTrue(manager.isFinishing());
        shadowOf(again).receiveResult(started, shadowOf(manager).getResultCode(), shadowOf(manager).getResultIntent());
        settle();
        assertTrue(tabs(again), tabs(again).contains("物流发货*"));

        // another drag, then the back button on a slow network: the order is kept all the same, as the next visit shows
        click(again, R.id.manage_channel_ib);
        manager = openStarted(ChannelManagerActivity.class);
        drag((RecyclerView) manager.findViewById(R.id.channel_manager), 2, 0);
        order = texts(manager.findViewById(R.id.channel_manager)).toString();
        assertTrue(order, order.startsWith("[店铺运营, 客户服务"));
        clickOnASlowNetwork(manager, R.id.tv_left);
        assertTrue(manager.isFinishing());
        tap(schoolTab(), "开店指南");
        NewestInfoActivity later = openStarted(NewestInfoActivity.class);
        finishAnimations();
        assertEquals(order, "[" + tabs(later).replace("*", "").replace(" ", ", ") + "]");
    }

    /**
     * Clicks the view of the screen on a slow network: what the click sends leaves only after Android, if the click
     * closed the screen, has paused, stopped and destroyed it (a closing screen goes long before an answer comes)
     */
    private static void clickOnASlowNetwork(Activity screen, int id) {
        final List<Runnable> sent = new ArrayList<>();
        Function<? super Scheduler, ? extends Scheduler> io = RxJavaPlugins.getIoSchedulerHandler();
        RxJavaPlugins.setIoSchedulerHandler(new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(Scheduler scheduler) {
                return Schedulers.from(new Executor() {
                    @Override
                    public void execute(Runnable request) {
                        sent.add(request);
                    }
                });
            }
        });
        try {
            screen.findViewById(id).performClick();
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(io);
        }
        if (screen.isFinishing()) {
            Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
            instrumentation.callActivityOnPause(screen);
            instrumentation.callActivityOnStop(screen);
            instrumentation.callActivityOnDestroy(screen);
        }
        for (Runnable request : sent) {
            Schedulers.io().scheduleDirect(request);
        }
        settle();
    }

    // A like on an article and one on a comment are kept: the next read shows them, another article keeps its own
    // (and not the first one's comments)
    @Test
    public void likesAreKept() {
        NewestInfoDetailActivity detail = article("2");
        tap(detail.getWindow().getDecorView(), "点赞");
        assertTrue(screenText(detail), texts(detail.getWindow().getDecorView()).contains("已点赞"));
        tap(detail.getWindow().getDecorView(), "12");
        assertTrue(screenText(detail), texts(detail.getWindow().getDecorView()).contains("13"));

        List<String> again = texts(article("2").getWindow().getDecorView());
        assertTrue(again.toString(), again.contains("已点赞") && again.contains("13"));
        NewestInfoDetailActivity other = article("3");
        assertTrue(screenText(other), texts(other.getWindow().getDecorView()).contains("点赞") && !screenText(other).contains("干货满满"));
        tap(article("2").getWindow().getDecorView(), "已点赞");
        assertTrue(texts(article("2").getWindow().getDecorView()).contains("点赞"));
    }

    // Mine -> 帮助中心 -> its categories as tabs, each with its own articles -> one of them by its id
    @Test
    public void helpCenterShowsItsArticles() {
        MainActivity main = startMain();
        click(main, R.id.layout_main_mine);
        finishAnimations();
        click(main.findViewById(R.id.tv_my_rank));
        NewestInfoActivity list = openStarted(NewestInfoActivity.class);
        finishAnimations();
        assertEquals("新手指南* 账户安全 订单售后 店铺管理", tabs(list));
        View first = page(list, R.id.viewpager, 0);
        assertTrue(texts(first).toString(), texts(first).contains("如何完善个人资料") && !texts(first).contains("如何修改登录密码"));
        assertTrue(texts(page(list, R.id.viewpager, 1)).contains("如何修改登录密码"));
        tap(first, "如何完善个人资料");
        NewestInfoDetailActivity detail = openStarted(NewestInfoDetailActivity.class);
        assertEquals("如何完善个人资料", ((TextView) detail.findViewById(R.id.txt_title)).getText().toString());
    }

    // Sharing an article needs a login; the share service (a stand-in here, nothing is sent) reports back
    @Test
    public void articleShareNeedsLoginThenReportsBack() {
        com.android.leji.app.MyApp.logout();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewestInfoDetailActivity.class)
                .putExtra("articleId", "1").putExtra("type", "1").putExtra("default_flag", true);
        click(open(NewestInfoDetailActivity.class, intent), R.id.tv_right);
        assertEquals(com.android.leji.mine.ui.LoginForeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        login();
        click(open(NewestInfoDetailActivity.class, intent), R.id.tv_right);
        assertEquals("分享取消", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    // 视频课堂 lists each sub-category's videos with their length; a video opens by its id, and a comment posted
    // there is listed
    @Test
    public void schoolVideoOpensAndTakesAComment() {
        login();
        tap(schoolTab(), "视频课堂");
        com.android.leji.BusinessSchool.ui.BusinessVideoListActivity list =
                openStarted(com.android.leji.BusinessSchool.ui.BusinessVideoListActivity.class);
        finishAnimations();
        assertEquals("入门视频* 进阶视频", tabs(list));
        String first = texts(page(list, R.id.view_pager, 0)).toString();
        assertTrue(first, first.contains("开店视频第一课") && first.contains("时长 : 12'34''") && first.contains("短视频带货技巧")
                && !first.contains("直播间搭建指南"));
        assertTrue(texts(page(list, R.id.view_pager, 1)).contains("直播间搭建指南"));
        tap(page(list, R.id.view_pager, 0), "短视频带货技巧");
        com.android.leji.BusinessSchool.ui.BusinessVideoInfoActivity video =
                openStarted(com.android.leji.BusinessSchool.ui.BusinessVideoInfoActivity.class);
        assertEquals("短视频带货技巧", ((TextView) video.findViewById(R.id.tv_video_title)).getText().toString());
        tap(video.findViewById(R.id.tab_layout), "评论");
        click(video, R.id.tv_comment);
        assertEquals("评论内容不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(video, R.id.edt_comment, "讲得清楚");
        click(video, R.id.tv_comment);
        assertEquals("评论成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> comments = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                ((android.support.v7.widget.RecyclerView) video.findViewById(R.id.list_view)).getAdapter();
        assertEquals("讲得清楚", ((com.android.leji.BusinessSchool.bean.BusinessVideoCommentBean) comments.getData().get(0)).getContent());
    }

    // an article with eleven comments posted loads more: the comments stay listed and no "no comment" panel shows
    @Test
    public void loadingMoreCommentsKeepsThemListed() {
        login();
        NewestInfoDetailActivity detail = article("1");
        for (int i = 1; i <= 11; i++) {
            ((TextView) detail.findViewById(R.id.edit_comment)).setText("第" + i + "条评论");
            click(detail, R.id.txt_publish);
        }
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.rl_main);
        comments.scrollToPosition(comments.getAdapter().getItemCount() - 1);
        settle();
        List<String> end = texts(comments);
        assertTrue(end.toString(), end.contains("第1条评论") && end.contains("没有更多数据了"));
        comments.scrollToPosition(0);
        settle();
        assertEquals(View.GONE, detail.findViewById(R.id.layout_nocomment).getVisibility());
    }
}
