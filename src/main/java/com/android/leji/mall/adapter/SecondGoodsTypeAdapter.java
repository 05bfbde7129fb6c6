/*
 * Builds one row per second-level category. Each row has a name that opens that category's goods
 * and a grid of its children, three per line, that open theirs. Because rows are recycled, every
 * call to getView rebuilds the child grid from scratch.
 */
package com.android.leji.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.mall.bean.GoodsTypekBean;
import com.android.leji.mall.ui.SearchGoodsResultActivity;

import java.util.List;

/**
 * 分类页右侧列表: 每行一个二级分类, 下面三列排列它的三级分类; 点分类打开该分类的商品列表.
 */
public class SecondGoodsTypeAdapter extends BaseAdapter {

    /**
     * Number of child labels per line; it is also used as each line's weight sum.
     */
    private static final int COLUMNS = 3;
    /**
     * SearchGoodsResultActivity 的搜索方式: 按分类 id 查询
     */
    private static final int SEARCH_BY_CLASS = 2;

    private Context mContext;
    private List<GoodsTypekBean.ChildListBeanX> mData;

    public SecondGoodsTypeAdapter(Context context, List<GoodsTypekBean.ChildListBeanX> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list shows no rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public GoodsTypekBean.ChildListBeanX getItem(int position) {
        // No bounds or null check; this relies on getCount having reported the size.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView keeps its old children, which are cleared before reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_second_goods_type, parent, false);
        }
        final GoodsTypekBean.ChildListBeanX item = getItem(position);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        tvName.setText(item.getName());
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into a string by appending an empty string, the form launch
                // expects.
                SearchGoodsResultActivity.launch(mContext, item.getId() + "", item.getName(), SEARCH_BY_CLASS);
            }
        });

        LinearLayout llChild = convertView.findViewById(R.id.ll_child);
        // Clearing here stops a recycled row from keeping the previous category's child lines.
        llChild.removeAllViews();
        List<GoodsTypekBean.ChildListBean> children = item.getChildList();
        if (children != null) {
            // Stays null until index 0 creates the first line, so it is never null when a label is
            // added.
            LinearLayout row = null;
            int padding = Jdp2px.dip2px(mContext, 8);
            for (int i = 0; i < children.size(); i++) {
                // A new line starts at every third child: for example, 7 children give lines of 3,
                // 3 and 1.
                if (i % COLUMNS == 0) {
                    row = new LinearLayout(mContext);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    // The weight sum is fixed at 3, so a short last line keeps one-third widths
                    // instead of stretching its labels.
                    row.setWeightSum(COLUMNS);
                    // Each line spans the full width and wraps its height to the labels.
                    llChild.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                final GoodsTypekBean.ChildListBean child = children.get(i);
                TextView tvChild = new TextView(mContext);
                tvChild.setText(child.getName());
                tvChild.setTextColor(Color.parseColor("#666666"));
                tvChild.setGravity(Gravity.CENTER);
                tvChild.setSingleLine(true);
                // An 8dp top and bottom padding, converted to pixels once before the loop.
                tvChild.setPadding(0, padding, 0, padding);
                tvChild.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SearchGoodsResultActivity.launch(mContext, child.getId() + "", child.getName(), SEARCH_BY_CLASS);
                    }
                });
                // Zero width with weight 1 gives each label a third of the line.
                row.addView(tvChild, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        return convertView;
    }
}
