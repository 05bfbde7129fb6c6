/*
 * Lists the goods of one mall order and opens the review page for the goods whose comment button
 * is tapped. launch puts the order in a static field before the activity starts. That field is
 * read to fill the list and again, on click, to get the order id.
 */
package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mine.adapter.CommentGoodsAdapter;
import com.android.leji.mine.bean.OrderInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 商品评价: the goods of one mall order; a row's "评价" opens CommentActivity for it and closes
 * this list (the order is handed over by launch).
 */
public class CommentGoodsActivity extends BaseActivity {

    /**
     * Shared by all instances. It stays null when launch was not used, and then the list is empty
     * and clicks do nothing.
     */
    private static OrderInfoBean mInfo;

    @BindView(R.id.rl_goods)
    RecyclerView mRlGoods;

    public static void launch(Context context, OrderInfoBean info) {
        mInfo = info;
        context.startActivity(new Intent(context, CommentGoodsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_comment_goods);
        initToolBar("商品评价");
        mRlGoods.setLayoutManager(new LinearLayoutManager(mContext));
        CommentGoodsAdapter adapter = new CommentGoodsAdapter(R.layout.listview_item_commentgood);
        mRlGoods.setAdapter(adapter);
        if (mInfo != null) {
            adapter.setNewData(mInfo.getDetailList());
        }
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row's tv_comment child reacts here, and clicks from other child ids
                // fall through.
                if (view.getId() == R.id.tv_comment && mInfo != null) {
                    OrderInfoBean.DetailListBean item = (OrderInfoBean.DetailListBean) adapter.getItem(position);
                    CommentActivity.launch(mContext, item, mInfo.getId());
                    // This list closes as the review page opens, so leaving the review returns to
                    // the screen that launched this list.
                    finish();
                }
            }
        });
    }
}
