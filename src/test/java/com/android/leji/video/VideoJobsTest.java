package com.android.leji.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.MainActivity;
import com.android.leji.mall.ui.GoodsInfoActivity;
import com.android.leji.mine.ui.MyWalletActivity;
import com.android.leji.video.bean.VideoSortBean;
import com.android.leji.video.ui.MoreVideoListActivity;
import com.android.leji.video.ui.SearchVideoActivity;
import com.android.leji.video.ui.SortActivity;
import com.android.leji.video.ui.VideoInfoActivitity_land;
import com.android.leji.video.ui.VideoInfoActivity;
import com.android.leji.video.ui.VideoListActivity;
import com.android.leji.video.ui.VideoSearchResultActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.List;

public class VideoJobsTest extends AppTestCase {

    /** The video tab, as a person sees it once a channel has loaded (its UI is put together 2 s after the load). */
    private static View videoTab() {
        MainActivity main = startMain();
        click(main, R.id.layout_main_video);
        // load, put together, then let the pull-to-refresh header scroll back
        for (int i = 0; i < 4; i++) {
            finishAnimations();
        }
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager_main);
        View tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        // the channel first loaded while the main screen started with the clock running, and it is put together 2 s
        // (on that clock) after its load began from the answers that had come by then, which on a busy machine may be
        // none: pull it again with the clock held, let the answers land, then let the clock move
        ((in.srain.cube.views.ptr.PtrFrameLayout) tab.findViewById(R.id.swipe_container)).autoRefresh(true);
        settle();
        settle();
        for (int i = 0; i < 2; i++) {
            finishAnimations();
        }
        return tab;
    }

    /** a channel of the video tab, pulled again so that it shows what its own load brought */
    private static View channel(View tab, int index) {
        ViewPager pager = (ViewPager) tab.findViewById(R.id.pager_sort);
        View page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView();
        ((in.srain.cube.views.ptr.PtrFrameLayout) page.findViewById(R.id.swipe_container)).autoRefresh(true);
        settle();
        settle();
        for (int i = 0; i < 2; i++) {
            finishAnimations();
        }
        scrolledThrough((RecyclerView) page.findViewById(R.id.rl_main));
        return page;
    }

    /** taps the banner at the top of a view and tells where it leads */
    private static Intent tapBanner(View root) {
        View page = ((ViewGroup) ((ViewGroup) root.findViewById(R.id.banner_top)).getChildAt(0)).getChildAt(0);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(page);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    // Each channel shows its own plates under their titles and its own banners; a tapped video opens with its details
    @Test
    public void channelShowsItsPlatesAndBannersAndTheTappedVideoPlays() {
        View tab = videoTab();
        View recommended = channel(tab, 0);
        String shown = texts(recommended).toString();
        assertTrue(shown, shown.contains("精选视频") && shown.contains("热门推荐") && shown.contains("1321次观看") && !shown.contains("美食课堂"));
        View food = channel(tab, 1);
        String foodShown = texts(food).toString();
        assertTrue(foodShown, foodShown.contains("美食课堂") && foodShown.contains("咖啡豆烘焙小课堂")
                && !foodShown.contains("精选视频") && !foodShown.contains("三分钟看懂智能家居"));
        Intent goods = tapBanner(recommended);
        assertEquals(GoodsInfoActivity.class.getName() + " 1", started(goods));
        assertEquals(Intent.ACTION_VIEW, tapBanner(food).getAction());

        tap(recommended, "三分钟看懂智能家居");
        VideoInfoActivity info = openStarted(VideoInfoActivity.class);
        assertTrue(screenText(info), screenText(info).contains("三分钟看懂智能家居"));
    }

    // A plate title opens all the videos of that plate, under its banner; reopened in a new process it shows the same
    @Test
    public void plateTitleListsAllItsVideos() throws Exception {
        tap(channel(videoTab(), 0), "热门推荐");
        Intent plate = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        MoreVideoListActivity more = openStarted(MoreVideoListActivity.class);
        String shown = screenText(more);
        assertTrue(shown, shown.contains("厨房好物推荐") && shown.contains("咖啡豆烘焙小课堂") && !shown.contains("开箱：便携榨汁杯"));
        assertEquals(VideoInfoActivity.class.getName() + " 6", started(tapBanner(more.getWindow().getDecorView())));

        String again = screenText(openInNewProcess(MoreVideoListActivity.class, plate));
        assertTrue(again, again.contains("热门推荐") && again.contains("厨房好物推荐") && again.contains("咖啡豆烘焙小课堂")
                && !again.contains("开箱：便携榨汁杯"));
    }

    // A channel whose plates and banners answer after its two-second timer still shows them
    @Test
    public void channelShowsPlatesThatAnswerAfterItsTimer() {
        View tab = videoTab();
        // 家居 opens a page that has not loaded yet; pulled, its timer runs out before any answer lands
        ViewGroup tabs = (ViewGroup) ((ViewGroup) tab.findViewById(R.id.tab_top)).getChildAt(0);
        click(tabs.getChildAt(3));
        ViewPager pager = (ViewPager) tab.findViewById(R.id.pager_sort);
        View page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(3).getView();
        ((in.srain.cube.views.ptr.PtrFrameLayout) page.findViewById(R.id.swipe_container)).autoRefresh(true);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        settle();
        for (int i = 0; i < 2; i++) {
            finishAnimations();
        }
        String shown = scrolledThrough((RecyclerView) page.findViewById(R.id.rl_main)).toString();
        assertTrue(shown, shown.contains("居家好物") && shown.contains("三分钟看懂智能家居") && shown.contains("厨房好物推荐")
                && !shown.contains("精选视频"));
    }

    // A channel's index page made again from its saved state (a rotation) loads the index and shows its banner
    @Test
    public void channelIndexPageIsMadeAgainFromItsState() {
        VideoListActivity list = open(VideoListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class).putExtra("id", "1").putExtra("title", "美食"));
        VideoSortBean food = new VideoSortBean();
        food.setCategoryId("1");
        list.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewVideoSortFragment(food), "index").commitNow();
        settle();
        String index = "POST api.shop.example /leji/app/video/videoIndexList/v100";
        int loads = java.util.Collections.frequency(sBackend.requests(), index);
        list = recreate(list);
        View page = list.getSupportFragmentManager().findFragmentByTag("index").getView();
        assertEquals(loads + 1, java.util.Collections.frequency(sBackend.requests(), index));
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rl_main)).getAdapter().getItemCount());
    }

    private static String started(Intent intent) {
        return intent.getComponent().getClassName() + " " + intent.getStringExtra("id");
    }

    /** the video titles a list of VideoListActivity shows, in order (the list the pager holds, made again or not) */
    private static String titles(VideoListActivity list, int page) {
        Fragment shown = list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_video + ":" + page);
        StringBuilder out = new StringBuilder();
        for (String text : texts(shown.getView())) {
            if (text.matches("开箱.*|产地直击.*|咖啡豆.*|三分钟.*|逛逛.*|厨房.*")) {
                out.append(text).append(' ');
            }
        }
        return out.toString().trim();
    }

    // 全部频道 -> a channel -> its videos as they are (默认), newest first (最新) and most watched first (人气); a
    // goods class of 按商品分类 lists the videos of that class
    @Test
    public void sortScreenOpensAChannelList() {
        View tab = videoTab();
        click(tab.findViewById(R.id.tv_sort));
        SortActivity sort = openStarted(SortActivity.class);
        String shown = screenText(sort);
        String videoSection = shown.substring(shown.indexOf("按视频分类"), shown.indexOf("按商品分类"));
        // "推荐" and the channel of id 3 are left out of the video channels
        assertEquals(shown, "按视频分类, 美食, 家居, 生活, ", videoSection);
        tap(sort.getWindow().getDecorView(), "美食");
        VideoListActivity list = openStarted(VideoListActivity.class);
        assertEquals("开箱：便携榨汁杯 产地直击：阿克苏苹果 咖啡豆烘焙小课堂", titles(list, 0));
        assertEquals("产地直击：阿克苏苹果 开箱：便携榨汁杯 咖啡豆烘焙小课堂", titles(list, 1));
        assertEquals("咖啡豆烘焙小课堂 产地直击：阿克苏苹果 开箱：便携榨汁杯", titles(list, 2));
        // made again (a rotation), each list still holds the channel's videos in its own order
        list = recreate(list);
        assertEquals("开箱：便携榨汁杯 产地直击：阿克苏苹果 咖啡豆烘焙小课堂", titles(list, 0));
        assertEquals("产地直击：阿克苏苹果 开箱：便携榨汁杯 咖啡豆烘焙小课堂", titles(list, 1));
        assertEquals("咖啡豆烘焙小课堂 产地直击：阿克苏苹果 开箱：便携榨汁杯", titles(list, 2));

        assertTrue(shown, shown.contains("按商品分类, 耳机, 智能设备, 厨房电器, "));
        click(tab.findViewById(R.id.tv_sort));
        tap(openStarted(SortActivity.class).getWindow().getDecorView(), "厨房电器");
        assertEquals("开箱：便携榨汁杯 厨房好物推荐", titles(openStarted(VideoListActivity.class), 0));
    }

    // The search screen checks its keyword; a word lists the videos whose title holds it, an unknown one nothing
    @Test
    public void searchListsWhatTheWordFinds() {
        click(videoTab().findViewById(R.id.tv_search));
        SearchVideoActivity search = openStarted(SearchVideoActivity.class);
        click(search, R.id.tv_right);
        assertEquals("搜索关键词不能为空", ShadowToast.getTextOfLatestToast());
        type(search, R.id.edt_search, "苹果");
        click(search, R.id.tv_right);
        VideoSearchResultActivity found = openStarted(VideoSearchResultActivity.class);
        String shown = texts(found.findViewById(R.id.rl_video)).toString();
        assertTrue(shown, shown.contains("产地直击：阿克苏苹果") && !shown.contains("开箱：便携榨汁杯"));
        type(search, R.id.edt_search, "火星");
        click(search, R.id.tv_right);
        VideoSearchResultActivity none = openStarted(VideoSearchResultActivity.class);
        assertEquals("[]", texts(none.findViewById(R.id.rl_video)).toString());
        assertEquals(View.VISIBLE, none.findViewById(R.id.ll_no_data).getVisibility());
    }

    /** the comment list of the video, as its popup shows it: each comment's name, time and text */
    private static List<String> comments(VideoInfoActivity info) throws Exception {
        return scrolledThrough((RecyclerView) field(info, "mRlComments"));
    }

    /** what a list shows from its top to its end, as a person scrolling through it sees */
    private static List<String> scrolledThrough(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return texts(list);
    }

    // Favourite a video, then read its comments and comment on it (empty text is refused); the list shows it, with its time;
    // another video lists neither; the watch reward
    @Test
    public void favouriteAndCommentOnAVideo() throws Exception {
        login();
        VideoInfoActivity info = open(VideoInfoActivity.class,
                new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), VideoInfoActivity.class)
                        .putExtra("id", "1"));
        click(info, R.id.iv_collection);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已收藏", ((TextView) info.findViewById(R.id.iv_collection)).getText().toString());

        click(info, R.id.iv_comment);
        assertTrue(comments(info).toString(), comments(info).contains("讲得很清楚，已下单！"));
        click(info, R.id.tv_to_comment);
        // the input shows with the keyboard: reach its views
        View input = (View) field(info, "mView");
        click(input.findViewById(R.id.btn_comment));
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.edit_comment)).setText("拍得真好");
        click(input.findViewById(R.id.btn_comment));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        click(info, R.id.iv_comment);
        List<String> shown = comments(info);
        // name, time, text: the newest first
        assertEquals(shown.toString(), "拍得真好", shown.get(2));
        long at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(shown.get(1)).getTime();
        assertTrue(shown.get(1), Math.abs(System.currentTimeMillis() - at) < 600000);
        // another video has its own comments
        VideoInfoActivity other = open(VideoInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoInfoActivity.class).putExtra("id", "2"));
        click(other, R.id.iv_comment);
        assertEquals("[]", comments(other).toString());

        // watched to its end, the video rewards its 乐豆 once, into the wallet's ledger; watched again, it shows nothing
        PopupWindow award = watchInFullScreen(info);
        assertEquals("1", ((TextView) award.getContentView().findViewById(R.id.tv_sub_bean)).getText().toString());
        click(award.getContentView().findViewById(R.id.btn_submit));
        PopupWindow again = watchInFullScreen(info);
        assertTrue(!again.isShowing() || again.getContentView().findViewById(R.id.tv_sub_bean) == null);
        MainActivity main = startMain();
        click(main, R.id.layout_main_mine);
        click(main, R.id.layout_wallet);
        String wallet = screenText(openStarted(MyWalletActivity.class));
        assertTrue(wallet, wallet.contains("观看视频奖励"));
    }

    /** Plays the video, goes full screen, where it plays to its end, and comes back: the latest popup after. */
    private static PopupWindow watchInFullScreen(VideoInfoActivity info) throws Exception {
        click(info, R.id.iv_pause);
        click(((View) field(field(info, "mController"), "mRootView")).findViewById(R.id.tv_screen));
        ShadowActivity.IntentForResult full = shadowOf(info).getNextStartedActivityForResult();
        VideoInfoActivitity_land land = open(VideoInfoActivitity_land.class, full.intent);
        land.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(info).receiveResult(full.intent, shadowOf(land).getResultCode(), shadowOf(land).getResultIntent());
        settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static Object field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
