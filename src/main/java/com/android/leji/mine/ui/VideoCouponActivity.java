/*
 * Shows the coupons the server reports as usable for type 5, lets the user tick any number of
 * them, and hands the ticked ones back to the caller. onCreate sets up the list and its click
 * toggling, then getData fills the adapter from the network. Selection state lives on each
 * UsedCoupon's use flag inside the adapter's own list. The confirm button reads those flags,
 * copies the ticked coupons into mSeclectedCoupons and finishes with RESULT_OK.
 */
package com.android.leji.mine.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mall.bean.UsedCoupon;
import com.android.leji.mine.adapter.VideoCouponAdapter;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoCouponActivity extends BaseActivity {
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rl_coupons)
    RecyclerView mRlCoupons;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    private VideoCouponAdapter mAdapter;
    /**
     * Rebuilt on every confirm, so it holds only coupons whose use flag is set at that moment. It
     * is sent back under the "coupon" extra.
     */
    private ArrayList<UsedCoupon> mSeclectedCoupons = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_video_coupon);
        initToolBar("视频广告券");

        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("确定");

        // Adds a 16dp gap above every row through the inner decoration below.
        mRlCoupons.addItemDecoration(new DividerItemDecoration(Jdp2px.dip2px(mContext, 16)));
        mRlCoupons.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new VideoCouponAdapter(R.layout.listview_item_coupons);
        mRlCoupons.setAdapter(mAdapter);
        // A tap flips the use flag on the adapter's own UsedCoupon object, so the adapter's data
        // is the single record of selection. notifyItemChanged redraws only the tapped row.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UsedCoupon usedCoupon = mAdapter.getItem(position);
                usedCoupon.setUse(!usedCoupon.isUse());
                mAdapter.notifyItemChanged(position);
            }
        });
        getData();
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                List<UsedCoupon> usedCoupons = mAdapter.getData();
                // Cleared first so coupons from an earlier pass are not counted twice.
                mSeclectedCoupons.clear();
                for (int i = 0; i < usedCoupons.size(); i++) {
                    if (usedCoupons.get(i).isUse()) {
                        mSeclectedCoupons.add(usedCoupons.get(i));
                    }
                }

                // The launching intent is reused as the result intent, so any extras it arrived
                // with go back along with "coupon". RESULT_OK is returned even when nothing is
                // ticked, and then the list is empty.
                Intent intent = getIntent();
                intent.putParcelableArrayListExtra("coupon", mSeclectedCoupons);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Fetches the usable coupon list once and replaces the adapter data with it. preLoad here is
     * paired with postLoad on both the success and the error path.
     */
    private void getData() {
        preLoad();
        String url = "/leji/app/coupon/getCanUseCouponListByType/v100";
        Map<String, Object> map = new HashMap<>();
        // The type filter travels in the request body, not in the URL.
        map.put("type", 5);
        RetrofitUtils.getApi().getUsedCoupons(url, RetrofitUtils.getBody(map))
                .compose(RxUtil.<ResponseBean<List<UsedCoupon>>>io())
                .compose(this.<ResponseBean<List<UsedCoupon>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<UsedCoupon>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<UsedCoupon>> listResponseBean) {
                        postLoad();
                        mAdapter.setNewData(listResponseBean.getData());
                        // The empty-list hint is shown only when the server returns zero coupons,
                        // for example an empty list leaves mTvHint visible.
                        if (listResponseBean.getData().size() > 0) {
                            mTvHint.setVisibility(View.GONE);
                        } else {
                            mTvHint.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // postLoad also runs on failure, so the loading state set by preLoad still
                        // ends.
                        postLoad();
                    }
                });
    }

    /**
     * Spaces rows by setting only the top offset. Each row, the first included, gets mSpace pixels
     * above it and none below.
     */
    public class DividerItemDecoration extends RecyclerView.ItemDecoration {
        private int mSpace;

        public DividerItemDecoration(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = mSpace;
        }
    }
}
