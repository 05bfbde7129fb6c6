package com.android.leji.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.MainActivity;
import com.android.leji.mall.ui.CreateOrderActivity;
import com.android.leji.mall.ui.PayOrderActivity;
import com.android.leji.mine.ui.OpenMallActivity;
import com.android.leji.resellinggoods.ui.ReGoodsInfoActivity;
import com.android.leji.shop.editshop.ui.ShopDecorateActivity;
import com.android.leji.shop.editshop.ui.ShopInsertPlateActivity;
import com.android.leji.shop.ui.ShopInfoActivity;
import com.android.leji.wxapi.WechatPayUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Base of the shop job tests: the way into 我的店铺, list rows, dialogs and toasts. */
public abstract class ShopTestCase extends AppTestCase {
    /** MINE → 我的店铺 (the seeded user owns store 1), the way a person goes there */
    protected static ShopInfoActivity openShopFromMain() {
        login();
        MainActivity main = startMain();
        click(main, R.id.layout_main_mine);
        click(main, R.id.tv_my_bussiness);
        return openStartedTicking(ShopInfoActivity.class);
    }

    /** MINE → 我的店铺 of a user without a store: 开店 with a valid code, a name, logo and cover; 我的店铺 of it starts */
    protected static MainActivity openNewStore(String mobile, String name) throws Exception {
        login(mobile, "123456");
        MainActivity main = openStarted(MainActivity.class);
        click(main, R.id.layout_main_mine);
        click(main, R.id.tv_my_bussiness);
        Dialog activation = ShadowDialog.getLatestDialog();
        ((CheckBox) activation.findViewById(R.id.cb_agree)).setChecked(true);
        ((EditText) activation.findViewById(R.id.edt_msg)).setText("888888");
        click(activation.findViewById(R.id.btn_two));
        OpenMallActivity open = openStarted(OpenMallActivity.class);
        type(open, R.id.edt_phone, "4001234567");
        type(open, R.id.edt_name, name);
        pickImage(open, R.id.iv_one);
        pickImage(open, R.id.iv_two);
        click(open, R.id.btn_submit);
        assertEquals("开通成功", toast());
        return main;
    }

    /** 我的店铺 of the logged-in seeded user, opened as MINE opens it */
    protected static ShopInfoActivity openShop() {
        login();
        return open(ShopInfoActivity.class);
    }

    /** MINE → 我的店铺 → 店铺装修 */
    protected static ShopDecorateActivity decor() {
        ShopInfoActivity shop = openShop();
        click(shop, R.id.rl_edt_shop);
        return openStarted(ShopDecorateActivity.class);
    }

    /** DECOR → the banner header's 插入 → the tab → the tile at this place */
    protected static void insert(ShopDecorateActivity decor, String tab, int tile) {
        click(all(decor.findViewById(R.id.list_view), R.id.tv_insert).get(0));
        ShopInsertPlateActivity insert = openStarted(ShopInsertPlateActivity.class);
        TabLayout tabs = insert.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tab.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
        settle();
        for (Fragment page : insert.getSupportFragmentManager().getFragments()) {
            if (page.getUserVisibleHint() && page.getView() != null) {
                RecyclerView tiles = page.getView().findViewById(R.id.single_list_view);
                click(tiles.getChildAt(tile));
                return;
            }
        }
        throw new AssertionError("no page of " + tab);
    }

    /** the views with this id under root, in order (e.g. one per list row) */
    protected static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View view, int id, List<View> out) {
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    /** presses the positive button of the dialog shown last */
    protected static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog) {
            click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        } else {
            click(((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String requests() {
        return sBackend.requests().toString();
    }

    /**
     * 13900000001 buys one 便携榨汁杯 升级版 (a 特惠 goods of store 1, ￥35.90) through 立即购买 and 提交, spending these 乐豆
     * (none if null); the pay screen opens
     */
    protected static PayOrderActivity buyResale(String beans) {
        login("13900000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ReGoodsInfoActivity info = open(ReGoodsInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReGoodsInfoActivity.class).putExtra("id", "2"));
        click(info, R.id.tv_buy);
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(sheet, "升级版");
        click(sheet.findViewById(R.id.tv_submit));
        CreateOrderActivity order = openStarted(CreateOrderActivity.class);
        if (beans != null) {
            click(order, R.id.cb_use_bean);
            type(order, R.id.edt_use_bean, beans);
        }
        click(order, R.id.btn_submit);
        return openStarted(PayOrderActivity.class);
    }

    /** pays on the pay screen with WeChat; the order's code (FS, the day, its id) */
    protected static String payWithWechat(PayOrderActivity pay) {
        ((CheckBox) pay.findViewById(R.id.cb_ali_pay)).setChecked(false);
        ((CheckBox) pay.findViewById(R.id.cb_wechat_pay)).setChecked(true);
        click(pay, R.id.tv_submit);
        finishAnimations();
        return "FS" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + WechatPayUtils.getOrderId();
    }

    /** the logged-in member claims the 领券中心 coupons at these places of the home page's plate */
    protected static void claim(int... positions) {
        RecyclerView home = (RecyclerView) startMain().findViewById(R.id.rl_main);
        home.scrollToPosition(2);
        settle();
        RecyclerView plate = (RecyclerView) home.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.list_view);
        for (int position : positions) {
            plate.scrollToPosition(position);
            settle();
            click(plate.findViewHolderForAdapterPosition(position).itemView);
        }
    }
}
