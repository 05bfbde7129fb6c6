package com.android.leji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.mine.ui.AdPositiomPayActivity;
import com.android.leji.mine.ui.AdPositionCalendarActivity;
import com.android.leji.mine.ui.AdPositionDetailActivity;
import com.android.leji.mine.ui.AdPositionListActivity;
import com.android.leji.mine.ui.MyVideoListActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 31: buy an ad slot for my video, from the slot list a video row's "付费推荐" opens (with the video id), through the
 * position, the dates and the pay password. A tall screen lays out every month of the calendar.
 */
@Config(qualifiers = "h4000dp")
public class AdSlotJobsTest extends AppTestCase {

    /** Taps a day of next month in the calendar as a finger would: a press and a release on its cell. */
    private static void tapDay(RecyclerView calendar, int day) {
        View month = calendar.getChildAt(1);
        Calendar next = Calendar.getInstance();
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        int index = next.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1;
        float density = month.getResources().getDisplayMetrics().density;
        float x = month.getWidth() / 7f * (index % 7 + 0.5f);
        float y = 72 * density + (index / 7) * 52 * density + 26 * density;
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    @Test
    public void adSlotIsPaidWithThePayPasswordAfterTheDatesAndTheImage() throws Exception {
        login();
        AdPositionListActivity slots = open(AdPositionListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdPositionListActivity.class).putExtra("id", "501"));
        tap(slots.getWindow().getDecorView(), "智能扫地机器人");
        AdPositionDetailActivity positions = openStarted(AdPositionDetailActivity.class);
        finishAnimations();
        click(((RecyclerView) positions.findViewById(R.id.rl_sort_container)).getChildAt(0));
        AdPositionCalendarActivity dates = openStarted(AdPositionCalendarActivity.class);
        finishAnimations();
        click(dates, R.id.tv_right);
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        RecyclerView calendar = (RecyclerView) dates.findViewById(R.id.picker_calendar);
        tapDay(calendar, 10);
        tapDay(calendar, 12);
        click(dates, R.id.tv_right);

        AdPositiomPayActivity pay = openStarted(AdPositiomPayActivity.class);
        assertTrue(screenText(pay), screenText(pay).contains("共2天"));
        click(pay, R.id.tv_submit);
        assertEquals("请上传广告图", ShadowToast.getTextOfLatestToast());
        click(pay, R.id.ll_pic_container);
        File png = File.createTempFile("banner", ".png");
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        ImageItem item = new ImageItem();
        item.path = png.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        ShadowActivity.IntentForResult picker = shadowOf(pay).getNextStartedActivityForResult();
        shadowOf(pay).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        click(pay, R.id.tv_submit);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_pwd)).setText("111111");
        settle();
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        click(pay, R.id.tv_submit);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_pwd)).setText("123456");
        settle();
        assertEquals("付费成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sBackend.requests().toString(), sBackend.requests().toString().contains("/leji/app/videoBanner/buyBannerProduct/v100"));
        openStarted(MyVideoListActivity.class);
    }
}
