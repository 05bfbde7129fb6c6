package com.android.leji.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.point.ui.CreatePointGoodOrderActivity;
import com.android.leji.point.ui.PointGoodInfoActivity;
import com.android.leji.point.ui.PointRankDetailActivity;
import com.android.leji.point.ui.PointRankListActivity;
import com.android.leji.point.ui.SearchStoreActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PointJobsTest extends AppTestCase {

    /** job 21: an empty keyword is refused; a keyword lists the found goods */
    @Test
    public void pointGoodsAreSearched() {
        login();
        SearchStoreActivity search = open(SearchStoreActivity.class);
        click(search, R.id.tv_right);
        assertEquals("搜索关键词不能为空", ShadowToast.getTextOfLatestToast());
        type(search, R.id.tv_search, "榨汁");
        click(search, R.id.tv_right);
        String shown = screenText(search);
        assertTrue(shown, shown.contains("便携榨汁杯"));
    }

    /** job 22: with enough points the goods reads 立即兑换 and opens the redemption order */
    @Test
    public void pointGoodsIsRedeemed() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PointGoodInfoActivity.class);
        intent.putExtra("id", 1);
        PointGoodInfoActivity info = open(PointGoodInfoActivity.class, intent);
        assertEquals("立即兑换", ((TextView) info.findViewById(R.id.tv_submit)).getText().toString());
        click(info, R.id.tv_submit);
        openStarted(CreatePointGoodOrderActivity.class);
    }

    /** job 23: the points history lists the entries; an entry opens its detail */
    @Test
    public void pointsHistoryAndItsDetail() {
        login();
        PointRankListActivity list = open(PointRankListActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.list_view);
        click(rows.getChildAt(0));
        PointRankDetailActivity detail = openStarted(PointRankDetailActivity.class);
        String shown = screenText(detail);
        assertTrue(shown, shown.contains("LJ20240601001"));
    }
}
