/*
 * Wraps a vertical list of AddItemBean rows in a LinearLayout whose inflated layout also has an
 * add button that appends a blank AddItemRedBean. Children are inflated and bound in the
 * constructor, but the adapter arrives later. initView must run before setNewData, addData, add or
 * a button click, because each of them calls through mAdapter, which is null until then. New rows
 * slide in with an overshoot animation, and each row gets 10dp of space beneath it.
 */
package com.android.leji.views;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.common.Jdp2px;
import com.android.common.widget.MyRecyclerView;
import com.android.leji.R;
import com.android.leji.mall.animator.OvershootInLeftAnimator;
import com.android.leji.shop.spread.bean.AddItemBean;
import com.android.leji.shop.spread.bean.AddItemRedBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * AddRecyclerView
 */

public class AddRecyclerView<T extends AddItemBean> extends LinearLayout {


    private Context mContext;

    @BindView(R.id.list_view)
    MyRecyclerView mRecyclerView;

    /**
     * Raw adapter type, so any BaseQuickAdapter fits; T only constrains the public add methods.
     */
    private BaseQuickAdapter mAdapter;

    public AddRecyclerView(Context context) {
        this(context, null);
    }

    public AddRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setContentView();

    }

    private void setContentView() {
        // Inflated without attaching, then added explicitly; ButterKnife binds against this
        // inflated tree so mRecyclerView resolves to its list_view.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_add_item, this, false);
        ButterKnife.bind(this, contentView);
        addView(contentView);
    }


    public void initView(BaseQuickAdapter adapter) {
        mAdapter = adapter;
        OvershootInLeftAnimator animator = new OvershootInLeftAnimator();
        // Rows animate in over 500 ms and out over 100 ms.
        animator.setAddDuration(500);
        animator.setRemoveDuration(100);
        animator.setRemoveDuration(100);

        // Vertical scrolling is switched off, so the list never scrolls by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mRecyclerView.setLayoutManager(layoutManager);
        // ItemDivider adds 10dp, converted to pixels for the device density, below each row.
        mRecyclerView.addItemDecoration(new ItemDivider(Jdp2px.dip2px(mContext, 10)));
        mRecyclerView.setItemAnimator(animator);
        mRecyclerView.setAdapter(adapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
    }


    /**
     * 改变list
     *
     * @param data
     */
    public void setNewData(List<T> data) {

        mAdapter.setNewData(data);
    }

    /**
     * 从集合添加数据
     *
     * @param data
     */
    public void addData(List<T> data) {
        mAdapter.addData(data);
    }


    /**
     * 添加数据
     *
     * @param t
     */
    public void add(T t) {
        mAdapter.addData(t);
    }


    @OnClick({R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // Appends an empty red-item bean at the end of the list, so the insertion plays
                // the 500 ms add animation.
                mAdapter.addData(new AddItemRedBean());
                break;
        }
    }


    /**
     * The superclass zeroes the rect first and only the bottom is set here, so every row, the last
     * included, gets mSpace pixels under it and nothing on its other sides.
     */
    private class ItemDivider extends RecyclerView.ItemDecoration {
        private int mSpace;

        public ItemDivider(int space) {
            this.mSpace = space;
        }


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = mSpace;
        }
    }


}
