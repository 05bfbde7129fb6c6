/*
 * Shows the details of one red-packet-rain or big-wheel activity. The id and type arrive as intent
 * extras, which launch() writes. onCreate reads them, picks the toolbar title, sets up the prize
 * list and then calls getData(). getData() loads the record and hands it to fillUI(), which fills
 * the text views and the prize list. For any type other than 1, fillUI() also shows the daily join
 * count.
 */
package com.android.leji.shop.spread.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.MyApp;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.spread.adapter.AddRedGiftAdapter;
import com.android.leji.shop.spread.bean.RedPackageDetailBean;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 红包雨/大转盘详情
 */
public class RedPackageDetailActivity extends BaseActivity{

    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_share_title)
    TextView mTvShareTitle;
    @BindView(R.id.tv_share_desc)
    TextView mTvShareDesc;
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_join_num_layout)
    LinearLayout mLlJoinNumLayout;
    @BindView(R.id.tv_join_num)
    TextView mTvJoinNum;

    private AddRedGiftAdapter mAdapter;

    private long mId;
    /**
     * Also used as a default: an intent without a "type" extra is handled as type 1.
     */
    private int mType;  //1:红包雨；其他:大转盘


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_red_package_detail);
        // A missing "id" extra falls back to 0, which is still sent to the server as the id.
        mId = getIntent().getLongExtra("id", 0);
        mType = getIntent().getIntExtra("type", 1);
        // Only the value 1 gets the red-packet-rain title; every other value is treated as the big
        // wheel.
        if (mType == 1) {
            initToolBar("红包雨详情");
        } else {
            initToolBar("大转盘详情");
        }
        // initView() must run before getData(), because fillUI() writes into mAdapter.
        initView();
        getData();
    }

    private void initView() {
        mAdapter = new AddRedGiftAdapter(R.layout.listview_add_red_gift_detail);
        // Returning false stops the prize list from scrolling vertically by itself.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new ItemDivider(Jdp2px.dip2px(mContext, 10)));
        mRecyclerView.setAdapter(mAdapter);
        // Attaches the adapter to the RecyclerView it has just been set on.
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    private void getData() {
        // The request is dropped once the activity is destroyed, so fillUI() is not reached after
        // DESTROY.
        RetrofitUtils.getApi()
                .getSpreadDetail(mId, MyApp.getUserToken())
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<RedPackageDetailBean>>() {
                    @Override
                    public void onNextResponse(ResponseBean<RedPackageDetailBean> redPackageDetailBeanResponseBean) throws Throwable {
                        fillUI(redPackageDetailBeanResponseBean.getData());
                    }
                });
    }

    private void fillUI(RedPackageDetailBean data) {
        // With null data every view keeps its layout default.
        if (data != null) {
            mTvName.setText(data.getName());
            mTvStartTime.setText(data.getBeginTimeStr());
            mTvEndTime.setText(data.getEndTimeStr());
            mTvDesc.setText(data.getDesc());
            mTvShareTitle.setText(data.getShareTitle());
            mTvShareDesc.setText(data.getShareDesc());

            // A null or empty prize list leaves the adapter untouched rather than clearing it.
            if ((data.getPrizeList() != null) && (data.getPrizeList().size() > 0)) {
                mAdapter.setNewData(data.getPrizeList());
            }

            if (mType != 1) {   //大转盘、需要显示每天的参与次数
                mLlJoinNumLayout.setVisibility(View.VISIBLE);
                // If getDayLimitTime() returns an int, setText(int) would treat it as a string
                // resource id; appending "" makes a String, so the value is shown as text.
                mTvJoinNum.setText(data.getDayLimitTime() + "");
            }
        }
    }

    /**
     * The extra keys "id" and "type" must match the ones onCreate reads.
     */
    public static void launch(Context context, long id, int type) {
        Intent intent = new Intent(context, RedPackageDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 自定义分割线
     */
    private class ItemDivider extends RecyclerView.ItemDecoration {

        private int mSpace;

        public ItemDivider(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Leaves a gap of mSpace pixels (10dp as built in initView) below every row, including
            // the last.
            outRect.bottom = mSpace;
        }
    }
}
