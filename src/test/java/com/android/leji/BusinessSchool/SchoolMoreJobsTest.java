package com.android.leji.BusinessSchool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.BusinessSchool.ui.ChannelManagerActivity;
import com.android.leji.BusinessSchool.ui.NewestInfoActivity;
import com.android.leji.BusinessSchool.ui.NewestInfoDetailActivity;
import com.android.leji.app.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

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
        TabLayout tabs = (TabLayout) list.findViewById(R.id.tablayout);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.append(tabs.getTabAt(i).getText()).append(tabs.getTabAt(i).isSelected() ? "*" : "").append(' ');
        }
        return out.toString().trim();
    }

    // J14: a category shows its sub-categories as tabs and their articles; an article opens
    @Test
    public void categoryShowsItsTabsAndArticles() {
        tap(schoolTab(), "开店指南");
        NewestInfoActivity list = openStarted(NewestInfoActivity.class);
        finishAnimations();
        assertEquals("新手入门* 店铺运营 选品技巧 客户服务 物流发货", tabs(list));
        View page = list.findViewById(R.id.viewpager);
        assertTrue(texts(page).toString(), texts(page).contains("新手开店第一课"));
        tap(page, "新手开店第一课");
        NewestInfoDetailActivity detail = openStarted(NewestInfoDetailActivity.class);
        assertTrue(screenText(detail), screenText(detail).contains("新手开店第一课"));
    }

    // J18: over four tabs the channel button shows; a channel picked there is selected on return
    @Test
    public void channelManagerSelectsTheChosenChannel() {
        tap(schoolTab(), "开店指南");
        NewestInfoActivity list = openStarted(NewestInfoActivity.class);
        assertEquals(View.VISIBLE, list.findViewById(R.id.manage_channel_ib).getVisibility());
        click(list, R.id.manage_channel_ib);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        ChannelManagerActivity manager = openStarted(ChannelManagerActivity.class);
        tap(manager.getWindow().getDecorView(), "客户服务");
        assertTrue(manager.isFinishing());
        shadowOf(list).receiveResult(started, shadowOf(manager).getResultCode(), shadowOf(manager).getResultIntent());
        settle();
        assertEquals("新手入门 店铺运营 选品技巧 客户服务* 物流发货", tabs(list));
    }

    // J15: liking an article toggles 点赞/已点赞; liking a comment counts it
    @Test
    public void articleLikeToggles() {
        NewestInfoDetailActivity detail = open(NewestInfoDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewestInfoDetailActivity.class)
                        .putExtra("articleId", "1").putExtra("type", "1").putExtra("default_flag", true));
        tap(detail.getWindow().getDecorView(), "点赞");
        assertTrue(screenText(detail), screenText(detail).contains("已点赞"));
        tap(detail.getWindow().getDecorView(), "已点赞");
        assertTrue(screenText(detail), screenText(detail).contains("点赞") && !screenText(detail).contains("已点赞"));
        assertTrue(sBackend.requests().toString().contains("/leji/api/cms/likeArticle/v100"));
        // a comment's like raises its count
        tap(detail.getWindow().getDecorView(), "12");
        assertTrue(sBackend.requests().toString().contains("/leji/api/cms/likeArticleComment/v100"));
        assertTrue(screenText(detail), screenText(detail).contains("13"));
    }

    // J21: Mine -> 帮助中心 -> its tabs and articles -> one of them
    @Test
    public void helpCenterShowsItsArticles() {
        MainActivity main = startMain();
        click(main, R.id.layout_main_mine);
        finishAnimations();
        click(main.findViewById(R.id.tv_my_rank));
        NewestInfoActivity list = openStarted(NewestInfoActivity.class);
        finishAnimations();
        assertTrue(tabs(list), tabs(list).startsWith("新手开店第一课* 如何拍出好看的商品图"));
        assertTrue(sBackend.requests().toString().contains("/leji/api/cms/getSystemArticleList/v100"));
        tap(list.findViewById(R.id.viewpager), "新手开店第一课");
        NewestInfoDetailActivity detail = openStarted(NewestInfoDetailActivity.class);
        assertTrue(sBackend.requests().toString().contains("/leji/api/cms/getSystemArticleDetail/v100"));
        assertTrue(screenText(detail), screenText(detail).contains("新手开店第一课"));
    }

    // J17: sharing an article needs a login; the share service (a stand-in here, nothing is sent) reports back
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

    // J19: 视频课堂 lists its videos by sub-category; a video opens with its title, and a comment posted there is listed
    @Test
    public void schoolVideoOpensAndTakesAComment() {
        login();
        tap(schoolTab(), "视频课堂");
        com.android.leji.BusinessSchool.ui.BusinessVideoListActivity list =
                openStarted(com.android.leji.BusinessSchool.ui.BusinessVideoListActivity.class);
        finishAnimations();
        String shown = texts(list.findViewById(android.R.id.content)).toString();
        assertTrue(shown, shown.contains("入门视频") && shown.contains("进阶视频") && shown.contains("新手开店第一课"));
        tap(list.findViewById(R.id.view_pager), "新手开店第一课");
        com.android.leji.BusinessSchool.ui.BusinessVideoInfoActivity video =
                openStarted(com.android.leji.BusinessSchool.ui.BusinessVideoInfoActivity.class);
        assertEquals("新手开店第一课", ((TextView) video.findViewById(R.id.tv_video_title)).getText().toString());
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
}
