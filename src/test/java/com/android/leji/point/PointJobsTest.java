/*
 * Exercises the points mall from the member side: searching points goods, opening goods by id,
 * redeeming them and reading the points history afterwards. Each test logs in first, either with
 * the default account or with a second account that starts at 30 points, and works the screens
 * through their views. A redemption made on one screen is checked by what other screens show
 * afterwards: the balance, the 我可兑换 list, or the history. The pointGoods and pointMall helpers
 * give the two ways in, by goods id and by the main screen's MINE tab.
 */
package com.android.leji.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.MainActivity;
import com.android.leji.point.ui.CreatePointGoodOrderActivity;
import com.android.leji.point.ui.PointGoodInfoActivity;
import com.android.leji.point.ui.PointHouseActivity;
import com.android.leji.point.ui.PointMoreListActivity;
import com.android.leji.point.ui.PointRankDetailActivity;
import com.android.leji.point.ui.PointRankListActivity;
import com.android.leji.point.ui.SearchStoreActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PointJobsTest extends AppTestCase {

    /** an empty keyword is refused; a keyword lists the goods it names, an unknown word nothing */
    @Test
    public void pointGoodsAreSearched() {
        login();
        SearchStoreActivity search = open(SearchStoreActivity.class);
        // Submitting while the search box is still empty must be refused with a toast.
        click(search, R.id.tv_right);
        assertEquals("搜索关键词不能为空", ShadowToast.getTextOfLatestToast());
        type(search, R.id.tv_search, "榨汁");
        click(search, R.id.tv_right);
        String shown = screenText(search);
        assertTrue(shown, shown.contains("便携榨汁杯") && !shown.contains("智能扫地机器人"));
        // A word matching no goods must leave neither goods of the previous search on screen, so
        // old results are replaced rather than kept.
        type(search, R.id.tv_search, "冰箱");
        click(search, R.id.tv_right);
        shown = screenText(search);
        assertTrue(shown, !shown.contains("便携榨汁杯") && !shown.contains("智能扫地机器人"));
    }

    private static PointGoodInfoActivity pointGoods(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PointGoodInfoActivity.class);
        // The detail screen is given the goods id as an int extra named id, while the resale goods
        // screen takes its id as a String.
        intent.putExtra("id", id);
        return open(PointGoodInfoActivity.class, intent);
    }

    /** each id shows its own goods; what my 25 points reach reads 立即兑换 and opens the order, the rest 积分不足 */
    @Test
    public void pointGoodsIsRedeemed() {
        login();
        // Goods 3 costs more than the default account's 25 points, so its button reads 积分不足; goods
        // 1, which the history test shows costs 10, fits and reads 立即兑换.
        PointGoodInfoActivity dear = pointGoods(3);
        assertEquals("蓝牙降噪耳机", ((TextView) dear.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("积分不足", ((TextView) dear.findViewById(R.id.tv_submit)).getText().toString());
        PointGoodInfoActivity info = pointGoods(1);
        assertEquals("智能扫地机器人", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("立即兑换", ((TextView) info.findViewById(R.id.tv_submit)).getText().toString());
        click(info, R.id.tv_submit);
        // Only the start of the order screen is checked here; placing the order is covered by the
        // tests below.
        openStarted(CreatePointGoodOrderActivity.class);
    }

    private static PointHouseActivity pointMall(MainActivity main) {
        click(main, R.id.layout_main_mine);
        click(main, R.id.layout_point);
        return openStarted(PointHouseActivity.class);
    }

    /** an exchange spends my points: the balance and 我可兑换 show what is left */
    @Test
    public void exchangeSpendsThePoints() {
        login("13900000001", "123456");
        PointHouseActivity house = pointMall(openStarted(MainActivity.class));
        // The second account starts at 30 points, and the later assertions are worked from that
        // number.
        assertEquals("30", ((TextView) house.findViewById(R.id.tv_num)).getText().toString());
        click(house, R.id.rl_can_change);
        PointMoreListActivity list = openStarted(PointMoreListActivity.class);
        String shown = screenText(list);
        // 我可兑换 lists only goods the 30 points reach: 蓝牙降噪耳机 is among them, 五常有机大米 5kg is not.
        assertTrue(shown, shown.contains("蓝牙降噪耳机") && !shown.contains("五常有机大米 5kg"));
        tap(list.getWindow().getDecorView(), "便携榨汁杯");
        PointGoodInfoActivity info = openStarted(PointGoodInfoActivity.class);
        assertEquals("20", ((TextView) info.findViewById(R.id.tv_price)).getText().toString());
        click(info, R.id.tv_submit);
        CreatePointGoodOrderActivity order = openStarted(CreatePointGoodOrderActivity.class);
        click(order, R.id.tv_submit);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());

        // After spending 20 of 30 points the balance must read 10; with 10 left the 20-point 便携榨汁杯
        // drops out of 我可兑换, while 智能扫地机器人, costing 10, stays.
        house = pointMall(startMain());
        assertEquals("10", ((TextView) house.findViewById(R.id.tv_num)).getText().toString());
        click(house, R.id.rl_can_change);
        shown = screenText(openStarted(PointMoreListActivity.class));
        assertTrue(shown, shown.contains("智能扫地机器人") && !shown.contains("便携榨汁杯"));
    }

    /** an exchange heads my points history with the points it spent; the entry opens its detail with the order */
    @Test
    public void pointsHistoryAndItsDetail() {
        login();
        click(pointGoods(1), R.id.tv_submit);
        click(openStarted(CreatePointGoodOrderActivity.class), R.id.tv_submit);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        PointRankListActivity list = open(PointRankListActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.list_view);
        // Goods 1 costs 10 points, so the newest history row, row 0, must carry -10.
        assertTrue(texts(rows.getChildAt(0)).toString(), texts(rows.getChildAt(0)).contains("-10"));
        click(rows.getChildAt(0));
        PointRankDetailActivity detail = openStarted(PointRankDetailActivity.class);
        String shown = screenText(detail);
        // The detail names the change 积分减少, the goods, and an order number starting with JF, the
        // prefix the points orders in these tests use.
        assertTrue(shown, shown.contains("积分减少") && shown.contains("智能扫地机器人") && shown.contains("JF"));
    }
}
