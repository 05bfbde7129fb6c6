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

/** Read my system notices (my orders' and my store's); each kind opens its own screen. A tall screen lays out every row. */
@Config(qualifiers = "h4000dp")
public class MessageJobsTest extends AppTestCase {

    /** 我的 → 消息 of the logged-in member */
    private static MessageActivity messages() {
        MainActivity main = openStarted(MainActivity.class);
        click(main, R.id.layout_main_mine);
        click(main, R.id.tv_notice);
        return openStarted(MessageActivity.class);
    }

    /** the 系统消息 tab's list */
    private static View systemNotices(MessageActivity messages) {
        tap(messages.getWindow().getDecorView(), "系统消息");
        finishAnimations();
        return messages.findViewById(R.id.rl_message);
    }

    @Test
    public void noticesOpenTheOrderTheStoreOrderOrTheirText() {
        login();
        View list = systemNotices(messages());
        assertTrue(sBackend.requests().toString(), sBackend.requests().toString().contains("/leji/app/message/getMessageList/v100"));

        tap(list, "运单编号:SF1234567890");
        OrderInfoActivity order = openStarted(OrderInfoActivity.class);
        assertTrue(screenText(order), screenText(order).contains("LJ20240601102") && screenText(order).contains("蓝牙降噪耳机"));

        tap(list, "张三购买了智能扫地机器人");
        NewOrderDetailActivity storeOrder = openStarted(NewOrderDetailActivity.class);
        String text = screenText(storeOrder);
        assertTrue(text, text.contains("下单用户 张三") && text.contains("联系方式 13800000011") && text.contains("LJ20240601001"));
    }

    /** The notices of a member other than the seeded one, in a fresh app: his own notices (his unpaid order), no store's. */
    @Test
    public void messagesOpenForAnyMember() {
        MyApp.mIMKit = null;
        login("13900000003", "123456");
        MessageActivity messages = messages();
        assertTrue(screenText(messages), screenText(messages).contains("最近联系人"));
        View list = systemNotices(messages);
        assertTrue(texts(list).toString(), !texts(list).contains("店铺新订单") && !texts(list).contains("订单已发货"));
        tap(list, "您的订单LJ20240601104尚未付款。");
        OrderInfoActivity order = openStarted(OrderInfoActivity.class);
        assertTrue(screenText(order), screenText(order).contains("LJ20240601104") && screenText(order).contains("便携榨汁杯"));
    }

    /** The platform's notice (template 1) reaches a member without orders and opens its text */
    @Test
    public void platformNoticeOpensItsText() {
        login("13900000002", "123456");
        tap(systemNotices(messages()), "平台公告");
        String text = screenText(openStarted(MessageInfoActivity.class));
        assertTrue(text, text.contains("消息详情") && text.contains("2月18日起按付款顺序发出"));
    }

    /** The notices of the store owner: a member's paid order of the store's goods is a 店铺新订单, which opens with its buyer. */
    @Test
    public void membersOrderIsTheStoresNewOrder() {
        login("13900000001", "123456");
        buyAndPay("8");
        login();
        tap(systemNotices(messages()), "新会员购买了阿克苏冰糖心苹果 5kg");
        String text = screenText(openStarted(NewOrderDetailActivity.class));
        assertTrue(text, text.contains("下单用户 新会员") && text.contains("联系方式 13900000001") && text.contains("阿克苏冰糖心苹果 5kg"));
    }
}
