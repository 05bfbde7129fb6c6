/*
 * Covers the points mall home and its lists, and the life of a redemption order that has already
 * been shipped. openPointMall logs in and walks from the main screen's MINE tab to the mall, and
 * every test starts there. Besides what the screens show, the tests check which backend paths were
 * requested, by substring over the requests sBackend recorded. The return test relies on its order
 * of steps: 延迟收货 is accepted while the order is shipped and refused once the return has been
 * submitted.
 */
package com.android.leji.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.MainActivity;
import com.android.leji.mine.ui.LogisticActivity;
import com.android.leji.point.ui.MyChangeOrderActivity;
import com.android.leji.point.ui.PointGoodInfoActivity;
import com.android.leji.point.ui.PointHouseActivity;
import com.android.leji.point.ui.PointMoreListActivity;
import com.android.leji.point.ui.PointOrderDetailActivity;
import com.android.leji.point.ui.PointOrderReFundInfoActivity;
import com.android.leji.point.ui.PointRefundSeasonActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The points mall home, its goods lists, and following up a redemption order. */
public class PointOrderJobsTest extends AppTestCase {

    /** MINE → 积分 opens the points mall */
    private static PointHouseActivity openPointMall() {
        login();
        MainActivity main = openStarted(MainActivity.class);
        click(main, R.id.layout_main_mine);
        click(main, R.id.layout_point);
        return openStarted(PointHouseActivity.class);
    }

    /** the points mall shows my points and the planets; a planet's title lists that planet's goods */
    @Test
    public void pointMallShowsPointsAndGoods() {
        PointHouseActivity house = openPointMall();
        String shown = screenText(house);
        assertTrue(shown, shown.contains("我可兑换") && shown.contains("便携榨汁杯"));
        // The check is a substring test on the string form of all recorded requests, so it holds
        // if any request so far hit that path.
        assertTrue(sBackend.requests().toString(), sBackend.requests().toString().contains("/leji/api/pointsPlants/getAllPointsPlantsFinishInfo/v100"));
        // Tapping the text 便携榨汁杯 in the home list opens the planet showing it, whose list must
        // also hold 智能扫地机器人.
        tap(house.findViewById(R.id.list_view), "便携榨汁杯");
        PointMoreListActivity planet = openStarted(PointMoreListActivity.class);
        assertTrue(sBackend.requests().toString(), sBackend.requests().toString().contains("/leji/api/pointsGoods/getPointsGoodsListByPlantId/v100"));
        assertTrue(screenText(planet), screenText(planet).contains("便携榨汁杯") && screenText(planet).contains("智能扫地机器人"));
    }

    /** 我可兑换 lists the goods my points reach; a row opens its detail */
    @Test
    public void redeemableGoodsAreListed() {
        PointHouseActivity house = openPointMall();
        click(house, R.id.rl_can_change);
        PointMoreListActivity list = openStarted(PointMoreListActivity.class);
        // 我可兑换 loads from getMemberConvertibleOnline, a different endpoint from a planet's
        // getPointsGoodsListByPlantId.
        assertTrue(sBackend.requests().toString(), sBackend.requests().toString().contains("/leji/api/pointsGoods/getMemberConvertibleOnline/v100"));
        String shown = screenText(list);
        assertTrue(shown, shown.contains("我可兑换") && shown.contains("智能扫地机器人"));
        tap(list.getWindow().getDecorView(), "智能扫地机器人");
        openStarted(PointGoodInfoActivity.class);
    }

    /**
     * 我的兑换 lists the shipped order; its detail shows the address and the logistics; 延迟收货 is taken while it
     * is shipped; a return needs a note and a photo, then it is sent with the chosen reason, and the order shows as 退货申请
     * with that reason, and 延迟收货 no longer is
     */
    @Test
    public void redemptionIsFollowedAndReturned() throws Exception {
        PointHouseActivity house = openPointMall();
        click(house, R.id.rl_my_change);
        MyChangeOrderActivity orders = openStarted(MyChangeOrderActivity.class);
        RecyclerView rows = (RecyclerView) orders.findViewById(R.id.list_view);
        // Row 0 of 我的兑换 is the shipped order, and the steps below act on it.
        assertTrue(screenText(orders), screenText(orders).contains("订单号:JF20240601301") && screenText(orders).contains("已发货"));
        click(rows.getChildAt(0));
        PointOrderDetailActivity detail = openStarted(PointOrderDetailActivity.class);
        assertTrue(screenText(detail), screenText(detail).contains("科技园南路1号") && screenText(detail).contains("精选好物，品质保证，全国包邮。"));
        click(detail, R.id.rl_logistics_container);
        openStarted(LogisticActivity.class);
        // rows still belongs to the first order list opened; its row 0 buttons are used again
        // after the return is filed.
        click(rows.getChildAt(0).findViewById(R.id.tv_delay_receive));
        assertEquals("延迟收货成功", ShadowToast.getTextOfLatestToast());

        click(rows.getChildAt(0).findViewById(R.id.tv_return));
        PointRefundSeasonActivity refund = openStarted(PointRefundSeasonActivity.class);
        // The form checks a note first and then at least one image, so each missing piece gets its
        // own toast before submit succeeds.
        click(refund, R.id.btn_submit);
        assertEquals("请备注其他事项", ShadowToast.getTextOfLatestToast());
        ((android.widget.Spinner) refund.findViewById(R.id.edt_reason)).setSelection(1);
        // The spinner was set to position 1 just before; that choice is what the refund info later
        // shows as 商品质量问题.
        type(refund, R.id.edt_msg, "杯盖有裂痕");
        click(refund, R.id.btn_submit);
        assertEquals("请至少上传1张图片", ShadowToast.getTextOfLatestToast());
        pickImage(refund, R.id.iv_add);
        click(refund, R.id.btn_submit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sBackend.requests().toString(), sBackend.requests().toString().contains("/leji/api/pointsOrders/returnApply/v100"));
        // Once the return is filed, the same row's 延迟收货 must be refused, because the order no
        // longer counts as merely shipped.
        click(rows.getChildAt(0).findViewById(R.id.tv_delay_receive));
        assertEquals("该订单不能延迟收货", ShadowToast.getTextOfLatestToast());
        MyChangeOrderActivity returns = openStarted(MyChangeOrderActivity.class);
        assertTrue(screenText(returns), screenText(returns).contains("JF20240601301") && screenText(returns).contains("退货申请"));
        // The returned order's tv_refund opens the refund info, which repeats the reason chosen at
        // spinner position 1.
        click(((RecyclerView) returns.findViewById(R.id.list_view)).getChildAt(0).findViewById(R.id.tv_refund));
        PointOrderReFundInfoActivity info = openStarted(PointOrderReFundInfoActivity.class);
        assertTrue(screenText(info), screenText(info).contains("退货原因:  商品质量问题"));
    }
}
