/*
 * Lists the items of one order whose evaluation state is 0 and lets the user open the comment
 * screen for one of them. The order reaches this activity only through the static mInfo, which
 * launch sets before starting it, so launch must be the entry point. onCreate binds the layout,
 * which fills mRlGoods, and only then does initView fill the list. Tapping an item's tv_comment
 * child hands that item and the order id to CommentActivity.launch_o and closes this screen.
 */
package com.android.leji.resellinggoods.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mall.bean.OrderInfooBean;
import com.android.leji.mine.ui.CommentActivity;
import com.android.leji.resellinggoods.adapters.ReCommentGoodsAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReCommentGoodsActivity extends BaseActivity {

    /**
     * Assigned by bind() through ReCommentGoodsActivity_ViewBinding, so it is null until onCreate
     * has called bind.
     */
    @BindView(R.id.rl_goods)
    RecyclerView mRlGoods;

    private ReCommentGoodsAdapter mAdapter;
    /**
     * Holds only the filtered detail entries, in the order's own order; this list is what the
     * adapter shows.
     */
    private List<OrderInfooBean.DetailListBean> list = new ArrayList<>();
    /**
     * Static so launch can store the order before any instance exists; every instance reads the
     * same value, so the last launch call wins.
     */
    private static OrderInfooBean mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, because initView uses mRlGoods, which this call assigns.
        bind(R.layout.activity_comment_goods);
        initToolBar("商品评价");
        initView();
    }


    private void initView() {

        mRlGoods.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ReCommentGoodsAdapter(R.layout.listview_item_commentgood);
        mRlGoods.setAdapter(mAdapter);
        // Without a prior launch call this is null, no data is set, and the list stays empty.
        if (mInfo != null){
            for (int i = 0; i<mInfo.getDetailList().size(); i++) {
                // Example: detail entries with states 0, 1, 0 give two rows; row 0 is the first
                // entry and row 1 the third.
                if (mInfo.getDetailList().get(i).getEvaluationState() == 0){
                    list.add(mInfo.getDetailList().get(i));
                }
            }
            mAdapter.setNewData(list);
        }
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the filtered adapter data, not the full getDetailList, so
                // the item always matches the tapped row.
                OrderInfooBean.DetailListBean item = (OrderInfooBean.DetailListBean) adapter.getItem(position);
                switch (view.getId()){
                    case R.id.tv_comment:
                        CommentActivity.launch_o(ReCommentGoodsActivity.this, item,mInfo.getId(),7);
                        // Closes this screen right after starting the comment screen, so going
                        // back from there skips this list.
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public static void launch(Context context, OrderInfooBean info) {
        // Set before startActivity so the new activity's onCreate sees this order.
        mInfo = info;
        context.startActivity(new Intent(context, ReCommentGoodsActivity.class));
    }
}
