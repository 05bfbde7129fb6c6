/*
 * Robolectric tests that favourite goods and a video from their detail pages, then check them in
 * the two-tab favourites screen and remove them. The video is removed by a long-press on its row,
 * and the goods by clicking the favourite button again on the goods page. Each test logs in as a
 * different member, and tabList() finds a tab's list only after finishAnimations has let the pager
 * settle.
 */
package com.android.leji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.MainActivity;
import com.android.leji.mall.ui.GoodsInfoActivity;
import com.android.leji.mine.ui.CollectionActivity;
import com.android.leji.video.ui.VideoInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The goods and videos a person favourites show in my favourites; a video is removed by long-press. */
@Config(qualifiers = "h4000dp")
public class CollectionJobsTest extends AppTestCase {

    /** The list of a tab: both tabs use the same layout. */
    private static View tabList(CollectionActivity collection, int position) {
        // FragmentPagerAdapter tags each page fragment android:switcher:<pager id>:<position>, and
        // this lookup finds the tab by that tag; position 0 is goods and 1 is videos. It returns a
        // result only once the pager has created that page, which is why callers run
        // finishAnimations before it; otherwise findFragmentByTag returns null and this throws
        // NullPointerException.
        return collection.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager_rank + ":" + position)
                .getView().findViewById(R.id.rl_collection);
    }

    @Test
    public void favouritedGoodsAndVideoShowAndTheVideoIsRemoved() {
        login("13900000001", "123456");
        GoodsInfoActivity goods = open(GoodsInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class).putExtra("id", "3"));
        // Goods 3 is favourited with a success toast. Video 2 is favourited through its collection
        // icon, with no toast checked.
        click(goods, R.id.tv_collection);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        VideoInfoActivity video = open(VideoInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoInfoActivity.class).putExtra("id", "2"));
        click(video, R.id.iv_collection);

        MainActivity main = openStarted(MainActivity.class);
        click(main, R.id.layout_main_mine);
        click(main, R.id.tv_my_collection);
        CollectionActivity collection = openStarted(CollectionActivity.class);
        finishAnimations();
        View goodsList = tabList(collection, 0);
        assertTrue(texts(goodsList).toString(), texts(goodsList).toString().contains("蓝牙降噪耳机"));

        // The video tab is switched to by tapping its title. The pager must settle before the
        // second page's fragment is looked up.
        tap(collection.getWindow().getDecorView(), "视频");
        finishAnimations();
        View videos = tabList(collection, 1);
        assertTrue(texts(videos).toString(), texts(videos).toString().contains("开箱：便携榨汁杯"));
        ((android.support.v7.widget.RecyclerView) videos).getChildAt(0).performLongClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The same list view is read again; the removed video must be gone without the screen
        // being reopened.
        assertFalse(texts(videos).toString(), texts(videos).toString().contains("开箱：便携榨汁杯"));
    }

    @Test
    public void favouriteGoodsOpensItsPageWhereItIsRemoved() {
        login("13900000002", "123456");
        GoodsInfoActivity goods = open(GoodsInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class).putExtra("id", "5"));
        click(goods, R.id.tv_collection);
        CollectionActivity collection = open(CollectionActivity.class);
        finishAnimations();
        // Tapping the goods row opens its page, where the same favourite button now cancels the
        // favourite.
        tap(tabList(collection, 0), "云南小粒咖啡豆 500g");
        GoodsInfoActivity again = openStarted(GoodsInfoActivity.class);
        click(again, R.id.tv_collection);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        // The favourites screen is opened again so its list is loaded after the removal.
        collection = open(CollectionActivity.class);
        finishAnimations();
        assertFalse(texts(tabList(collection, 0)).toString(), texts(tabList(collection, 0)).toString().contains("云南小粒咖啡豆 500g"));
    }
}
