/*
 * Lists the coupons passed in as a JSON array in the "coupons" extra and returns the one the user
 * taps. The JSON is parsed once in onCreate and handed to the adapter. Tapping an item puts the
 * coupon and its goods ids into the result and finishes. Cancel finishes with RESULT_OK and an
 * intent that carries neither extra.
 */
package com.android.leji.mall.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JString;
import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mall.adapter.UsedCouponAdapter;
import com.android.leji.mall.bean.UsedCoupon;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GoodsCouponActivity extends BaseActivity {

    @BindView(R.id.rl_coupons)
    RecyclerView mRlCoupons;
    private UsedCouponAdapter mAdapter;
    private List<UsedCoupon> mCouponsData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_goods_coupon);
        initToolBar("可用优惠券");
        String json = getIntent().getStringExtra("coupons");
        // Blank or missing JSON skips parsing. The null check below then supplies an empty list,
        // so the adapter is never given null.
        if (!JString.isBlank(json)) {
            // The anonymous TypeToken subclass captures the generic type List<UsedCoupon>, so Gson
            // builds UsedCoupon elements from the array.
            Type listType = new TypeToken<List<UsedCoupon>>() {
            }.getType();
            Gson gson = new Gson();
            mCouponsData = gson.fromJson(json, listType);
        }
        if (mCouponsData == null)
            mCouponsData = new ArrayList<>();
        mRlCoupons.addItemDecoration(new DividerItem(Jdp2px.dip2px(mContext, 16)));
        mRlCoupons.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new UsedCouponAdapter(R.layout.listview_item_coupons);
        mRlCoupons.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UsedCoupon coupon = mAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("coupon", coupon);
                // The cast requires getGoodsIds to return an ArrayList at runtime, because
                // putIntegerArrayListExtra accepts only that type.
                intent.putIntegerArrayListExtra("ids", (ArrayList<Integer>) coupon.getGoodsIds());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        getData();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                Intent intent = new Intent();
                // Cancel still reports RESULT_OK, so the caller has to tell it apart from a pick
                // by the missing "coupon" extra.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void getData() {
        mAdapter.setNewData(mCouponsData);
    }

    /**
     * Adds the constructor's spacing (16dp here) above every item and 20dp below the last one.
     */
    private class DividerItem extends RecyclerView.ItemDecoration {
        private int mSpace;

        public DividerItem(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = mSpace;
            // Compares this view's adapter position with the total item count. For example, with 5
            // items only position 4 gets the bottom margin.
            if (parent.getChildLayoutPosition(view) == state.getItemCount() - 1) {
                outRect.bottom = Jdp2px.dip2px(mContext, 20);
            }
        }
    }
}
