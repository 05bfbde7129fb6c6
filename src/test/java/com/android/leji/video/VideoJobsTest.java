package com.android.leji.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.MainActivity;
import com.android.leji.video.ui.MoreVideoListActivity;
import com.android.leji.video.ui.SearchVideoActivity;
import com.android.leji.video.ui.SortActivity;
import com.android.leji.video.ui.VideoInfoActivity;
import com.android.leji.video.ui.VideoListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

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

    // J4 + J8: a channel shows its plates' videos; a tapped video opens with its details
    @Test
    public void channelShowsPlateVideosAndTheTappedVideoPlays() {
        View tab = videoTab();
        String shown = texts(tab).toString();
        assertTrue(shown, shown.contains("精选视频") && shown.contains("三分钟看懂智能家居") && shown.contains("1321次观看"));
        assertTrue(sBackend.requests().toString().contains("/leji/app/videoBanner/getBannerVideoList/v100"));

        tap(tab, "三分钟看懂智能家居");
        VideoInfoActivity info = openStarted(VideoInfoActivity.class);
        assertTrue(sBackend.requests().toString().contains("/leji/app/video/videoDetail/v100"));
        assertTrue(screenText(info), screenText(info).contains("三分钟看懂智能家居"));
    }

    // J6: a plate title opens all its videos
    @Test
    public void plateTitleListsAllItsVideos() {
        tap(videoTab(), "精选视频");
        MoreVideoListActivity more = openStarted(MoreVideoListActivity.class);
        assertTrue(screenText(more), screenText(more).contains("开箱：便携榨汁杯"));
    }

    // J5: 全部频道 -> a channel -> its list
    @Test
    public void sortScreenOpensAChannelList() {
        click(videoTab().findViewById(R.id.tv_sort));
        SortActivity sort = openStarted(SortActivity.class);
        String shown = screenText(sort);
        String videoSection = shown.substring(shown.indexOf("按视频分类"), shown.indexOf("按商品分类"));
        // "推荐" and the channel of id 3 are left out of the video channels
        assertEquals(shown, "按视频分类, 美食, 家居, 生活, ", videoSection);
        tap(sort.getWindow().getDecorView(), "美食");
        VideoListActivity list = openStarted(VideoListActivity.class);
        assertTrue(screenText(list), screenText(list).contains("三分钟看懂智能家居"));
        assertTrue(sBackend.requests().toString().contains("/leji/app/video/videoDefaultList/v100"));
    }

    // J7: the search screen checks its keyword
    @Test
    public void searchNeedsAKeyword() {
        click(videoTab().findViewById(R.id.tv_search));
        SearchVideoActivity search = openStarted(SearchVideoActivity.class);
        click(search, R.id.tv_right);
        assertEquals("搜索关键词不能为空", ShadowToast.getTextOfLatestToast());
    }

    // J9 + J10: favourite a video, then comment on it (empty text is refused)
    @Test
    public void favouriteAndCommentOnAVideo() throws Exception {
        login();
        VideoInfoActivity info = open(VideoInfoActivity.class,
                new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), VideoInfoActivity.class)
                        .putExtra("id", "1"));
        click(info, R.id.iv_collection);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已收藏", ((TextView) info.findViewById(R.id.iv_collection)).getText().toString());

        click(info, R.id.tv_to_comment);
        // the input shows with the keyboard: reach its views
        View input = (View) field(info, "mView");
        click(input.findViewById(R.id.btn_comment));
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.edit_comment)).setText("拍得真好");
        click(input.findViewById(R.id.btn_comment));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sBackend.requests().toString().contains("/leji/app/videocomment/pubVideoComment/v100"));
    }

    private static Object field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
