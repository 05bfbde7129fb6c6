/*
 * Shows a two-column grid of shop styles built locally from a fixed list and opens the detail
 * screen for whichever style is tapped. onCreate sets up the adapter and click listener, then
 * initData fills mData and hands it to the adapter; no server call is made.
 */
package com.android.leji.shop.editshop.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.shop.editshop.adapter.ShopStyleAdapter;
import com.android.leji.shop.editshop.bean.StyleBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺风格activity
 */
public class ShopStyleActivity extends BaseActivity{

    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    private ShopStyleAdapter mAdapter;
    private List<StyleBean> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_shop_style);
        initToolBar("店铺风格");
        // mData must exist before initData appends to it.
        mData = new ArrayList<>();
        mAdapter = new ShopStyleAdapter(R.layout.listview_item_style);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // The tapped StyleBean itself is passed on to ShopStyleDetailActivity.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StyleBean bean = mAdapter.getItem(position);
                ShopStyleDetailActivity.launch(mContext,bean);
            }
        });
        initData();
    }

    /**
     * List order is display order and does not follow the style codes: code 14 is shown second,
     * between codes 1 and 2. Each entry pairs a style code, a display name and a preview drawable.
     */
    private void initData() {
        StyleBean bean1 = new StyleBean();
        bean1.setStyle(1);
        bean1.setName("默认风格");
        bean1.setIamge(R.drawable.bg_shop_style1);
        mData.add(bean1);

        StyleBean bean9 = new StyleBean();
        bean9.setStyle(14);
        bean9.setName("母亲节");
        bean9.setIamge(R.drawable.bg_shop_style9);
        mData.add(bean9);

        StyleBean bean2 = new StyleBean();
        bean2.setStyle(2);
        bean2.setName("年味十足");
        bean2.setIamge(R.drawable.bg_shop_style2);
        mData.add(bean2);

        StyleBean bean3 = new StyleBean();
        bean3.setStyle(3);
        bean3.setName("年货不打烊");
        bean3.setIamge(R.drawable.bg_shop_style3);
        mData.add(bean3);


        StyleBean bean4 = new StyleBean();
        bean4.setStyle(4);
        bean4.setName("过年不打烊");
        bean4.setIamge(R.drawable.bg_shop_style4);
        mData.add(bean4);

        StyleBean bean5 = new StyleBean();
        bean5.setStyle(5);
        bean5.setName("HARDLY EVERS");
        bean5.setIamge(R.drawable.bg_shop_style5);
        mData.add(bean5);

        StyleBean bean6 = new StyleBean();
        bean6.setStyle(6);
        bean6.setName("年轻女孩");
        bean6.setIamge(R.drawable.bg_shop_style6);
        mData.add(bean6);

        StyleBean bean7 = new StyleBean();
        bean7.setStyle(7);
        bean7.setName("夏上新");
        bean7.setIamge(R.drawable.bg_shop_style7);
        mData.add(bean7);

        StyleBean bean8 = new StyleBean();
        bean8.setStyle(8);
        bean8.setName("喜洋洋");
        bean8.setIamge(R.drawable.bg_shop_style8);
        mData.add(bean8);
        // Hands all nine entries to the adapter in one call, replacing whatever it held.
        mAdapter.setNewData(mData);
    }
}
