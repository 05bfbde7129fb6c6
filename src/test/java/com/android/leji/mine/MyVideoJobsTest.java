package com.android.leji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.Constants;
import com.android.leji.app.MainActivity;
import com.android.leji.mine.ui.MyVideoListActivity;
import com.android.leji.mine.ui.ReleaseVideoActivity;
import com.android.leji.mine.ui.SimpleGoodsListActivity;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.video.ui.VideoInfoActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My videos by status, and publishing a video with a linked goods. A tall screen lays out every row. */
@Config(qualifiers = "h4000dp")
public class MyVideoJobsTest extends AppTestCase {

    private static MyVideoListActivity myVideos() {
        login();
        MainActivity main = openStarted(MainActivity.class);
        click(main, R.id.layout_main_mine);
        click(main, R.id.tv_my_video);
        MyVideoListActivity videos = openStarted(MyVideoListActivity.class);
        finishAnimations();
        return videos;
    }

    private static View tab(MyVideoListActivity videos, int position) {
        return videos.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager_video + ":" + position)
                .getView().findViewById(R.id.rl_coupons);
    }

    /** The person picks the first entry of the list dialog on show. */
    private static void chooseFirst() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        settle();
    }

    @Test
    public void videosAreListedUnderTheirStatusAndARowOpensTheVideo() {
        MyVideoListActivity videos = myVideos();
        String online = texts(tab(videos, 0)).toString();
        assertTrue(online, online.contains("我的扫地机器人评测") && online.contains("上线中") && !online.contains("我的大米产地探访"));
        assertTrue(texts(tab(videos, 1)).toString(), texts(tab(videos, 1)).toString().contains("我的榨汁杯开箱"));
        assertFalse(texts(tab(videos, 1)).toString(), texts(tab(videos, 1)).toString().contains("我的扫地机器人评测"));
        assertTrue(texts(tab(videos, 3)).toString(), texts(tab(videos, 3)).toString().contains("我的大米产地探访"));
        // a rotation makes the tabs again from their saved state: each keeps its status
        videos = recreate(videos);
        finishAnimations();
        online = texts(tab(videos, 0)).toString();
        assertTrue(online, online.contains("我的扫地机器人评测") && !online.contains("我的大米产地探访"));
        assertTrue(texts(tab(videos, 3)).toString(), texts(tab(videos, 3)).toString().contains("我的大米产地探访"));
        tap(tab(videos, 0), "我的扫地机器人评测");
        openStarted(VideoInfoActivity.class);
    }

    /** more than a page of a member's videos waits for the audit: the end of the list brings the next page */
    @Test
    public void theNextPageOfVideosFollowsAtTheEndOfTheList() {
        login("13900000004", "123456");
        for (int i = 1; i <= Constants.PAGE_SIZE + 1; i++) {
            Map<String, Object> params = new HashMap<>();
            params.put("videoTitle", "待审视频" + i);
            RetrofitUtils.getApi().getResult("/leji/app/video/videopub/v100", RetrofitUtils.getBody(params)).blockingFirst();
        }
        MainActivity main = openStarted(MainActivity.class);
        click(main, R.id.layout_main_mine);
        click(main, R.id.tv_my_video);
        MyVideoListActivity videos = openStarted(MyVideoListActivity.class);
        finishAnimations();
        RecyclerView rows = (RecyclerView) tab(videos, 1);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        settle();
        List<String> pending = texts(rows);
        assertTrue(pending.toString(), pending.contains("待审视频" + (Constants.PAGE_SIZE + 1)));
    }

    @Test
    public void publishedVideoWaitsForTheAuditWithItsLinkedGoods() throws Exception {
        MyVideoListActivity videos = myVideos();
        click(videos, R.id.tv_right);
        ReleaseVideoActivity release = openStarted(ReleaseVideoActivity.class);
        click(release, R.id.btn_submit);
        assertEquals("请填写视频标题", ShadowToast.getTextOfLatestToast());
        type(release, R.id.edt_video_title, "我的新视频");
        click(release, R.id.btn_submit);
        assertEquals("请选择视频分类", ShadowToast.getTextOfLatestToast());
        click(release, R.id.tv_video_type);
        chooseFirst();
        click(release, R.id.tv_goods_type);
        chooseFirst();
        type(release, R.id.edt_desc, "一句话概述");
        type(release, R.id.edt_intro, "详细的介绍");
        click(release, R.id.btn_submit);
        assertEquals("请上传视频封面", ShadowToast.getTextOfLatestToast());

        click(release, R.id.iv_pic);
        File png = File.createTempFile("cover", ".png");
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        ImageItem item = new ImageItem();
        item.path = png.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        ShadowActivity.IntentForResult picker = shadowOf(release).getNextStartedActivityForResult();
        shadowOf(release).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        click(release, R.id.btn_submit);
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());

        click(release, R.id.iv_add_video);
        File mp4 = File.createTempFile("clip", ".mp4");
        Files.write(mp4.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ShadowActivity.IntentForResult chooser = shadowOf(release).getNextStartedActivityForResult();
        shadowOf(release).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(mp4)));

        click(release, R.id.iv_add_goods);
        chooseFirst();
        SimpleGoodsListActivity goods = openStarted(SimpleGoodsListActivity.class);
        tap(goods.findViewById(R.id.rl_goods), "智能扫地机器人");
        ShadowActivity.IntentForResult forGoods = shadowOf(release).getNextStartedActivityForResult();
        shadowOf(release).receiveResult(forGoods.intent, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());

        click(release, R.id.btn_submit);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sBackend.requests().toString(), sBackend.requests().toString().contains("/leji/app/video/videoUpload/v100"));
        finishAnimations();
        String pending = texts(tab(videos, 1)).toString();
        assertTrue(pending, pending.contains("我的新视频"));
    }

    /** 关联商品 refuses a goods the video already links, and links another */
    @Test
    public void aLinkedGoodsIsNotLinkedTwice() {
        MyVideoListActivity videos = myVideos();
        click(videos, R.id.tv_right);
        ReleaseVideoActivity release = openStarted(ReleaseVideoActivity.class);
        for (String name : new String[]{"智能扫地机器人", "智能扫地机器人", "便携榨汁杯"}) {
            click(release, R.id.iv_add_goods);
            chooseFirst();
            SimpleGoodsListActivity goods = openStarted(SimpleGoodsListActivity.class);
            tap(goods.findViewById(R.id.rl_goods), name);
            ShadowActivity.IntentForResult forGoods = shadowOf(release).getNextStartedActivityForResult();
            shadowOf(release).receiveResult(forGoods.intent, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        }
        settle();
        assertTrue(ShadowToast.showedToast("该商品已经关联，请添加其他商品"));
        String linked = texts(release.findViewById(R.id.rl_add_goods)).toString();
        assertTrue(linked, linked.indexOf("智能扫地机器人") == linked.lastIndexOf("智能扫地机器人") && linked.contains("便携榨汁杯"));
    }

    /** editing a video shows its overview and its details each in its own field, so an unchanged save keeps them */
    @Test
    public void editingAVideoShowsItsOverviewAndDetailsInTheirOwnFields() {
        MyVideoListActivity videos = myVideos();
        tap(tab(videos, 3), "编辑");
        ReleaseVideoActivity edit = openStarted(ReleaseVideoActivity.class);
        assertEquals("我的大米产地探访", ((EditText) edit.findViewById(R.id.edt_video_title)).getText().toString());
        assertEquals("精选好物，品质保证，全国包邮。", ((EditText) edit.findViewById(R.id.edt_desc)).getText().toString());
        assertEquals("开箱实拍，细节全看清。", ((EditText) edit.findViewById(R.id.edt_intro)).getText().toString());
    }
}
