package com.android.leji.mine;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.MainActivity;
import com.android.leji.app.MyApp;
import com.android.leji.mine.ui.MessageActivity;
import com.android.leji.mine.ui.MessageInfoActivity;
import com.android.leji.mine.ui.NewOrderDetailActivity;
import com.android.leji.mine.ui.OrderInfoActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Job 24: read my system notices; each kind opens its own screen. A tall screen lays out every row. */
@Config(qualifiers = "h4000dp")
public class MessageJobsTest extends AppTestCase {

    @Test
    public void noticesOpenTheOrderTheStoreOrderOrTheirText() {
        login();
        MainActivity main = openStarted(MainActivity.class);
        click(main, R.id.layout_main_mine);
        click(main, R.id.tv_notice);
        MessageActivity messages = openStarted(MessageActivity.class);
        View screen = messages.getWindow().getDecorView();
        tap(screen, "系统消息");
        finishAnimations();
        assertTrue(sBackend.requests().toString(), sBackend.requests().toString().contains("/leji/app/message/getMessageList/v100"));
        View list = messages.findViewById(R.id.rl_message);

        tap(list, "订单已发货");
        OrderInfoActivity order = openStarted(OrderInfoActivity.class);
        assertTrue(screenText(order), screenText(order).contains("LJ20240601102") && screenText(order).contains("蓝牙降噪耳机"));

        tap(list, "店铺新订单");
        NewOrderDetailActivity storeOrder = openStarted(NewOrderDetailActivity.class);
        String text = screenText(storeOrder);
        assertTrue(text, text.contains("下单用户 乐迹体验官") && text.contains("联系方式 13800000000") && text.contains("LJ20240601101"));

        tap(list, "智能扫地机器人");
        MessageInfoActivity info = openStarted(MessageInfoActivity.class);
        assertTrue(screenText(info), screenText(info).contains("精选好物，品质保证，全国包邮。"));
    }

    /** Job 24 for a member other than the seeded one, in a fresh app: the screen opens with its IM conversations tab. */
    @Test
    public void messagesOpenForAnyMember() {
        MyApp.mIMKit = null;
        login("13900000002", "123456");
        MainActivity main = openStarted(MainActivity.class);
        click(main, R.id.layout_main_mine);
        click(main, R.id.tv_notice);
        MessageActivity messages = openStarted(MessageActivity.class);
        assertTrue(screenText(messages), screenText(messages).contains("最近联系人"));
    }
}
