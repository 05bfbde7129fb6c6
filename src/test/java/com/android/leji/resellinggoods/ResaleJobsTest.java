/*
 * Tests the resale area end to end: browsing the resale home, its categories, plates and search;
 * adding resale goods to the cart and buying them; then the buyer's and the seller's order lists,
 * and the return and rating screens for a resale order. Helpers hold the shared paths: resaleHome
 * walks from the mall tab to the home list, plateMore searches that list for a plate, openGoods
 * opens goods by string id, buyResale places one order of 3 items, and order builds a
 * server-shaped order with Gson. Tests that read the next started activity call loggedIn first, so
 * screens launched during login are not taken for the ones under test.
 */
package com.android.leji.resellinggoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.MainActivity;
import com.android.leji.mall.ui.CreateOrderActivity;
import com.android.leji.mall.ui.GoodsCommentActivity;
import com.android.leji.mall.ui.ShoppingCartActivity;
import com.android.leji.mine.ui.LoginActivity;
import com.android.leji.resellinggoods.ui.ReGoodsInfoActivity;
import com.android.leji.resellinggoods.ui.ReGoodsMoreActivity;
import com.android.leji.resellinggoods.ui.ReGoodsSearchActivity;
import com.android.leji.resellinggoods.ui.ReGoodsSearchDetailActivity;
import com.android.leji.resellinggoods.ui.ReGoodsTypeActivity;
import com.android.leji.resellinggoods.ui.ReSellingGoodsActivity;
import com.android.leji.resellinggoods.ui.ResellingHomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ResaleJobsTest extends AppTestCase {

    /**
     * The id goes in as a String extra; the cart test later reads it back with getStringExtra and
     * expects the same text.
     */
    private static ReGoodsInfoActivity openGoods(String id) {
        return open(ReGoodsInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReGoodsInfoActivity.class).putExtra("id", id));
    }

    /** Logs in, and forgets the screens the login started. */
    private static void loggedIn() {
        login();
        // Robolectric queues every started intent; clearing the queue here means a later
        // getNextStartedActivity returns a screen the test started, not one from the login flow.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static View popup() {
        // Returns the content of the most recent popup window, where the spec sheet is read after
        // the cart or buy button.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Mall tab -> the 特惠专区 icon -> the resale home, scrolled to its end. */
    private static RecyclerView resaleHome() {
        MainActivity main = startMain();
        RecyclerView icons = (RecyclerView) main.findViewById(R.id.icon_grid);
        // A RecyclerView lays out only the rows on screen, so the icon grid is scrolled to its
        // last item and settled before 特惠专区 is tapped there.
        icons.scrollToPosition(icons.getAdapter().getItemCount() - 1);
        settle();
        tap(icons, "特惠专区");
        ResellingHomeActivity home = openStarted(ResellingHomeActivity.class);
        return (RecyclerView) home.findViewById(R.id.rl_main);
    }

    private static View page(ViewPager pager, int position) {
        // texts over this view give the page's visible strings in order, which the tests compare
        // by position to check sorting.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    // Mall tab -> 特惠专区 -> a category lists its goods -> a tapped one opens with its details
    @Test
    public void categoryOfTheResaleHomeListsItsGoods() {
        login();
        RecyclerView home = resaleHome();
        assertTrue(sBackend.requests().toString(), sBackend.requests().toString().contains("/leji/v1/fsModule/getFsCarousel"));
        // 乐迹生活馆 is reached by scrolling the home list to its end and settling it before the tap.
        home.scrollToPosition(home.getAdapter().getItemCount() - 1);
        settle();
        tap(home, "乐迹生活馆");
        ReGoodsTypeActivity type = openStarted(ReGoodsTypeActivity.class);
        String list = texts(page((ViewPager) type.findViewById(R.id.vp_goods), 0)).toString();
        // The first two rows are checked field by field (name, description, price), so the page
        // must open with 便携榨汁杯 at ￥30 followed by 蓝牙降噪耳机 at ￥40.
        assertTrue(list, list.startsWith("[便携榨汁杯, 产地直发，新鲜到家。, ￥30, 蓝牙降噪耳机, 限时优惠，先到先得。, ￥40")
                && !list.contains("智能扫地机器人"));
        tap(page((ViewPager) type.findViewById(R.id.vp_goods), 0), "蓝牙降噪耳机");
        ReGoodsInfoActivity info = openStarted(ReGoodsInfoActivity.class);
        assertEquals("蓝牙降噪耳机", ((TextView) info.findViewById(R.id.tv_title)).getText().toString());
    }

    /** The 更多 of the plate headed by name, scrolled into sight on the resale home. */
    private static ReGoodsMoreActivity plateMore(RecyclerView home, String name) {
        // Each adapter position is scrolled into view in turn, and every laid-out child is
        // searched for a tv_header with the given text; children without a header give null and
        // are skipped.
        for (int k = 0; k < home.getAdapter().getItemCount(); k++) {
            home.scrollToPosition(k);
            settle();
            for (int c = 0; c < home.getChildCount(); c++) {
                TextView header = (TextView) home.getChildAt(c).findViewById(R.id.tv_header);
                if (header != null && name.equals(header.getText().toString())) {
                    // The 更多 button is found through the header's parent, so it must sit in the
                    // same row as tv_header.
                    click(((View) header.getParent()).findViewById(R.id.tv_header_more));
                    return openStarted(ReGoodsMoreActivity.class);
                }
            }
        }
        // Reached only when no position shows the plate, so the failure names the plate that was
        // looked for.
        throw new AssertionError("no plate " + name);
    }

    // Each plate's 更多 lists that plate's goods; its 销量 tab orders them by sales
    @Test
    public void plateMoreListsItsGoods() {
        RecyclerView home = resaleHome();
        ViewPager pager = (ViewPager) plateMore(home, "人气好物").findViewById(R.id.vp_goods);
        String placed = texts(page(pager, 0)).toString();
        // Page 0 keeps the plate's own order, with 蓝牙降噪耳机 before the rice; page 2, the 销量 tab,
        // must put 五常有机大米 5kg first, and the indexOf >= 0 check stops a missing name (-1) from
        // passing as first.
        assertTrue(placed, placed.indexOf("蓝牙降噪耳机") < placed.indexOf("五常有机大米 5kg") && !placed.contains("智能扫地机器人"));
        String bySales = texts(page(pager, 2)).toString();
        assertTrue(bySales, bySales.indexOf("五常有机大米 5kg") >= 0 && bySales.indexOf("五常有机大米 5kg") < bySales.indexOf("蓝牙降噪耳机"));
        // A second plate reached from the same home must list its own goods, not those of 人气好物.
        String other = screenText(plateMore(home, "智能扫地机器人"));
        assertTrue(other, other.contains("便携榨汁杯") && !other.contains("蓝牙降噪耳机"));
    }

    // The price tab sorts up, tapped again it sorts down
    @Test
    public void priceTabFlipsTheOrder() {
        ReGoodsTypeActivity type = open(ReGoodsTypeActivity.class);
        ViewPager pager = (ViewPager) type.findViewById(R.id.vp_goods);
        // Page 1 is the price page: the first tap on 价格 sorts it ascending, and a second tap on
        // the same tab sorts it descending.
        tap(type.findViewById(R.id.tab_top), "价格");
        String up = texts(page(pager, 1)).toString();
        assertTrue(up, up.indexOf("智能扫地机器人") < up.indexOf("便携榨汁杯"));
        tap(type.findViewById(R.id.tab_top), "价格");
        String down = texts(page(pager, 1)).toString();
        assertTrue(down, down.indexOf("五常有机大米 5kg") < down.indexOf("蓝牙降噪耳机"));
    }

    // Search checks its keyword, shows what matches, and keeps the keyword in the history
    @Test
    public void searchFindsGoodsAndKeepsTheKeyword() {
        ReGoodsTypeActivity type = open(ReGoodsTypeActivity.class);
        click(type, R.id.tv_right);
        ReGoodsSearchActivity search = openStarted(ReGoodsSearchActivity.class);
        assertTrue(screenText(search), screenText(search).contains("示例1"));
        click(search, R.id.tv_right);
        assertEquals("搜索关键词不能为空", ShadowToast.getTextOfLatestToast());
        type(search, R.id.cet_search, "榨汁");
        click(search, R.id.tv_right);
        ReGoodsSearchDetailActivity result = openStarted(ReGoodsSearchDetailActivity.class);
        String shown = screenText(result);
        assertTrue(shown, shown.contains("便携榨汁杯") && !shown.contains("蓝牙降噪耳机"));
        // The result screen has its own empty-keyword check, with a message that differs from the
        // first search screen's.
        type(result, R.id.cet_search, "");
        click(result, R.id.tv_right);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        // A freshly opened search screen must list 榨汁 from the earlier search in its history.
        ReGoodsSearchActivity again = open(ReGoodsSearchActivity.class);
        assertTrue(screenText(again), screenText(again).contains("榨汁"));
    }

    // The spec sheet checks the quantity; what it adds is in the cart
    @Test
    public void resaleGoodsGoIntoTheCart() {
        loggedIn();
        ReGoodsInfoActivity info = openGoods("2");
        click(info, R.id.tv_add_shopping_cart);
        View sheet = popup();
        ((EditText) sheet.findViewById(R.id.tv_num)).setText("");
        // Quantity is checked in steps: empty text gives 请输入数量, 0 gives 最少购买一件商品, and 2 with the
        // 升级版 spec is accepted.
        click(sheet.findViewById(R.id.tv_submit));
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        ((EditText) sheet.findViewById(R.id.tv_num)).setText("0");
        click(sheet.findViewById(R.id.tv_submit));
        assertEquals("最少购买一件商品", ShadowToast.getTextOfLatestToast());
        ((EditText) sheet.findViewById(R.id.tv_num)).setText("2");
        tap(sheet, "升级版");
        click(sheet.findViewById(R.id.tv_submit));
        assertEquals("添加成功!在购物车等亲~", ShadowToast.getTextOfLatestToast());
        click(info, R.id.tv_shopping_cart);
        ShoppingCartActivity cart = openStarted(ShoppingCartActivity.class);
        RecyclerView rows = (RecyclerView) cart.findViewById(R.id.rl_goods);
        // The list is scrolled to its last row and settled so the resale goods row is laid out
        // before the tap looks for it.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        settle();
        // the resale row opens the resale goods again
        tap(rows, "便携榨汁杯");
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReGoodsInfoActivity.class.getName(), again.getComponent().getClassName());
        // The cart row reopens the same resale goods and passes back the string id 2 they were
        // added with.
        assertEquals("2", again.getStringExtra("id"));
    }

    /** 13900000001 buys 3 of 便携榨汁杯 升级版 (35.9 each) on its resale goods screen through 提交, with a remark */
    private static void buyResale() {
        login("13900000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ReGoodsInfoActivity info = openGoods("2");
        click(info, R.id.tv_buy);
        View sheet = popup();
        assertEquals("立即购买", ((TextView) sheet.findViewById(R.id.tv_submit)).getText().toString());
        tap(sheet, "升级版");
        ((EditText) sheet.findViewById(R.id.tv_num)).setText("2");
        // The field is set to 2 and tv_num_plus raises it by one, giving the 3 items the order
        // screen reports.
        click(sheet.findViewById(R.id.tv_num_plus));
        click(sheet.findViewById(R.id.tv_submit));
        CreateOrderActivity order = openStarted(CreateOrderActivity.class);
        assertTrue(screenText(order), screenText(order).contains("共3件商品"));
        type(order, R.id.et_remark, "周末送货");
        // Only the start of PayOrderActivity is checked, so the order stays unpaid, which the
        // order lists show as 待付款.
        click(order, R.id.btn_submit);
        openStarted(com.android.leji.mall.ui.PayOrderActivity.class);
    }

    // The order 提交 makes is in the buyer's 我的订单 → 特惠订单, with the goods and spec price bought
    @Test
    public void boughtResaleGoodsShowInMyResaleOrders() {
        buyResale();
        MainActivity main = startMain();
        click(main, R.id.layout_main_mine);
        click(main, R.id.tv_my_order);
        ViewPager pager = (ViewPager) openStarted(com.android.leji.mine.ui.MyOrderListActivity.class).findViewById(R.id.pager_order);
        // Tab 5 holds the resale orders; the animations are finished before that page's texts are
        // read.
        pager.setCurrentItem(5);
        finishAnimations();
        String mine = texts(page(pager, 5)).toString();
        // The total is 3 × 35.9 = 107.70 for the 升级版 spec, and the row lists the spec, the name,
        // the shown price and the count x3.
        assertTrue(mine, mine.contains("¥107.70, 待付款") && mine.contains("升级版, 便携榨汁杯, ¥36, x3"));
    }

    // A visitor is sent to log in and the page closes
    @Test
    public void visitorIsSentToLogIn() {
        com.android.leji.app.MyApp.logout();
        ReGoodsInfoActivity info = openGoods("1");
        // Opening without a login must finish the goods screen at once and start LoginActivity as
        // the next screen.
        assertTrue(info.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    // Favourite (kept when opened again), reviews, and the store's phone
    @Test
    public void favouriteReviewsAndContact() {
        loggedIn();
        ReGoodsInfoActivity info = openGoods("4");
        click(info, R.id.tv_collection);
        assertEquals("已收藏", ((TextView) info.findViewById(R.id.tv_collection)).getText().toString());
        // A new screen for the same goods 4 must also read 已收藏, so the favourite outlasts the
        // screen that set it.
        assertEquals("已收藏", ((TextView) openGoods("4").findViewById(R.id.tv_collection)).getText().toString());
        click(info, R.id.layout_comment);
        openStarted(GoodsCommentActivity.class);
        click(info, R.id.tv_bus_contact);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The contact button first asks for confirmation, in a dialog whose message ends with the
        // store's phone number.
        assertEquals("确定联系客服吗？13800000000", shadowOf(dialog).getMessage().toString());
    }

    // The 复销 area's category drop-down filters the goods, the price sort orders them
    @Test
    public void dropDownFiltersAndSorts() {
        ReSellingGoodsActivity area = open(ReSellingGoodsActivity.class);
        assertTrue(screenText(area), screenText(area).contains("智能扫地机器人"));
        click(area, R.id.rlayout_type);
        // finishAnimations lets the drop-down open so its rl_sort_pd list can be tapped.
        finishAnimations();
        tap(area.findViewById(R.id.rl_sort_pd), "乐迹生活馆");
        String shown = texts(area.findViewById(R.id.rl_main)).toString();
        assertTrue(shown, shown.contains("便携榨汁杯") && !shown.contains("智能扫地机器人"));
        click(area, R.id.rlayout_price);
        // Two taps on the price header sort the list descending, so 蓝牙降噪耳机 (￥40 in the category
        // list) must come before 便携榨汁杯 (￥30).
        click(area, R.id.rlayout_price);
        String down = texts(area.findViewById(R.id.rl_main)).toString();
        assertTrue(down, down.indexOf("蓝牙降噪耳机") < down.indexOf("便携榨汁杯"));
    }

    // The store's 特惠订单 lists the order a buyer placed for its goods; its row opens that order; an order without id is refused
    @Test
    public void sellerOpensAResaleOrder() {
        buyResale();
        // buyResale leaves its buyer account logged in; logging in again switches to the default
        // account, whose store's 特惠订单 is read next.
        loggedIn();
        com.android.leji.shop.orders.ui.OrdersManageActivity orders = open(com.android.leji.shop.orders.ui.OrdersManageActivity.class);
        tap(orders.findViewById(R.id.tab_layout), "特惠订单");
        finishAnimations();
        ViewPager pager = (ViewPager) orders.findViewById(R.id.view_pager);
        RecyclerView list = null;
        // Each child page of the pager is searched for a list_view backed by
        // ReStoreOrderManageAdapter, and the last match is kept.
        for (int k = 0; k < pager.getChildCount(); k++) {
            RecyclerView candidate = (RecyclerView) pager.getChildAt(k).findViewById(R.id.list_view);
            if (candidate != null && candidate.getAdapter() instanceof com.android.leji.shop.orders.adapter.ReStoreOrderManageAdapter) {
                list = candidate;
            }
        }
        // The row reads as an order code of FS plus digits, the buyer's 新会员, any text in between,
        // and 待付款, the state buyResale left.
        assertTrue(texts(list).toString(), texts(list.getChildAt(0)).toString().matches("\\[FS\\d+, 新会员, .*, 待付款]"));
        click(list.getChildAt(0));
        String detail = screenText(openStarted(com.android.leji.resellinggoods.ui.ReOrdersManageDetailActivity.class));
        // The detail ties back to buyResale: the buyer with the remark 周末送货, and the 107.70 total
        // of 3 × 35.9.
        assertTrue(detail, detail.contains("13900000001, 周末送货") && detail.contains("￥107.70, 订单编号 : FS"));

        // Opened with no intent extras, the detail has no order id and shows 订单不存在.
        open(com.android.leji.resellinggoods.ui.ReOrdersManageDetailActivity.class);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
    }

    /** A resale order as the order list gets it from the server: one item rated, one not. */
    private static com.android.leji.mall.bean.OrderInfooBean order() {
        // Ids are JSON strings; money 69.8 is the sum 29.9 + 39.9 of the two single items, and
        // evaluationState 1 marks the rated item, 0 the unrated one.
        return new com.google.gson.Gson().fromJson("{\"id\":\"7\",\"orderCode\":\"LJ7\",\"money\":69.8,\"detailList\":["
                + "{\"goodsId\":\"2\",\"goodsName\":\"便携榨汁杯\",\"price\":29.9,\"num\":1,\"evaluationState\":1},"
                + "{\"goodsId\":\"3\",\"goodsName\":\"蓝牙降噪耳机\",\"price\":39.9,\"num\":1,\"evaluationState\":0}]}",
                com.android.leji.mall.bean.OrderInfooBean.class);
    }

    // The photo picker: nothing picked is said; a 4th photo is refused
    @Test
    public void returnPhotosAreChecked() {
        loggedIn();
        com.android.leji.resellinggoods.ui.ReReturnGoodsActivity.launch(open(com.android.leji.mine.ui.MyOrderListActivity.class), order());
        com.android.leji.resellinggoods.ui.ReReturnGoodsActivity apply =
                openStarted(com.android.leji.resellinggoods.ui.ReReturnGoodsActivity.class);
        click(apply, R.id.iv_add);
        // The picker itself never runs: the result it would return is fed back with receiveResult,
        // first with null data, meaning nothing was picked.
        Intent picker = shadowOf(apply).getNextStartedActivityForResult().intent;
        shadowOf(apply).receiveResult(picker, com.lzy.imagepicker.ImagePicker.RESULT_CODE_ITEMS, null);
        assertEquals("未选择图片", ShadowToast.getTextOfLatestToast());
        java.util.ArrayList<com.lzy.imagepicker.bean.ImageItem> photos = new java.util.ArrayList<>();
        for (int k = 0; k < 3; k++) {
            com.lzy.imagepicker.bean.ImageItem photo = new com.lzy.imagepicker.bean.ImageItem();
            photo.path = "/sdcard/DCIM/p" + k + ".jpg";
            photos.add(photo);
        }
        // Three ImageItem paths fill the form, and a further tap on iv_add is refused because
        // three is the limit.
        shadowOf(apply).receiveResult(picker, com.lzy.imagepicker.ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(com.lzy.imagepicker.ImagePicker.EXTRA_RESULT_ITEMS, photos));
        click(apply, R.id.iv_add);
        assertEquals("最多上传3张照片", ShadowToast.getTextOfLatestToast());
    }

    // Only the items not yet rated are offered; 评价 opens the rating screen for that item
    @Test
    public void unratedItemsAreOfferedForRating() {
        loggedIn();
        com.android.leji.resellinggoods.ui.ReCommentGoodsActivity.launch(open(com.android.leji.mine.ui.MyOrderListActivity.class), order());
        com.android.leji.resellinggoods.ui.ReCommentGoodsActivity rate =
                openStarted(com.android.leji.resellinggoods.ui.ReCommentGoodsActivity.class);
        String shown = screenText(rate);
        // Only the item with evaluationState 0, 蓝牙降噪耳机, is listed, so row 0 of rl_goods is that
        // item.
        assertTrue(shown, shown.contains("蓝牙降噪耳机") && !shown.contains("便携榨汁杯"));
        click(((RecyclerView) rate.findViewById(R.id.rl_goods)).getChildAt(0).findViewById(R.id.tv_comment));
        assertEquals(com.android.leji.mine.ui.CommentActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Starting CommentActivity also finishes the rating list screen.
        assertTrue(rate.isFinishing());
    }
}
