/*
 * Fetches the member's ant value and counts the shown number up to it in small steps. getData
 * splits the target into mCount equal increments and posts the first tick. Myhandler then adds one
 * increment every 10 ms until the running value reaches the target. onDestroy drops any pending
 * ticks.
 */
package com.android.leji.mine.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.mine.bean.MemberAntInfo;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.AmountUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.lang.ref.WeakReference;

public class PasswayActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_num)
    TextView mTvNUm;

    /**
     * What identifies a tick message; the handler acts on every message it gets and does not check
     * this value.
     */
    private static final int SEND_ADD_MESSAGE = 1122;
    private Myhandler mHandler;
    /**
     * Length of the animation in milliseconds; divided by 10 it gives the number of ticks.
     */
    private long mTime;
    private double mPrice;
    private int mCount;
    /**
     * mChangePrice is the step per tick and mCurrentPrice the running value; both are fields so
     * the static handler can read them through its reference.
     */
    public double mChangePrice;
    public double mCurrentPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_passway);
        initToolBar("商务通道");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("蚂蚁值明细");
        mHandler = new Myhandler(this);
        // With 500 ms the count uses 50 ticks, each 10 ms apart after the first one.
        mTime = 500;
        getData();
    }

    private void getData() {
        RetrofitUtils.getApi().getMemberAntInfo(API.MEMBER_ANT_INFO, RetrofitUtils.getBody(null))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<MemberAntInfo>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<MemberAntInfo> memberAntInfoResponseBean) throws Throwable {
                        int antValue = memberAntInfoResponseBean.getData().getAntValue();
                        // A zero value is shown directly and no tick is posted.
                        if (antValue != 0) {
                            mPrice = antValue;
                            // For an ant value of 200, mCount = 500 / 10 = 50 and mChangePrice =
                            // 200 / 50 = 4, so the display goes 4, 8, and so on up to 200.
                            mCount = (int)(mTime/10);
                            mChangePrice = mPrice/mCount;
                            // The first tick is delayed by 200 ms; later ticks follow every 10 ms.
                            mHandler.sendEmptyMessageDelayed(SEND_ADD_MESSAGE, 200);
                        } else {
                            mTvNUm.setText("0");
                        }
                    }
                });
    }

    @OnClick({R.id.tv_right, R.id.tv_apply_form,R.id.tv_apply_form_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                launch(mContext, AntListActivity.class);
                break;
            case R.id.tv_apply_form:    /*申请表*/
                launch(mContext, ApplyFormActivity.class,"one");
                break;
            case R.id.tv_apply_form_two:    /*申请表*/
                launch(mContext, ApplyFormActivity.class,"two");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any queued ticks so no update runs on the destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    private static class Myhandler extends Handler {

        /**
         * A weak reference, so ticks still in the queue do not keep a finished activity alive.
         */
        private WeakReference<PasswayActivity> mActivity;

        public Myhandler(PasswayActivity activity) {
            this.mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PasswayActivity activity = mActivity.get();
            if (activity == null) return;
            // Also stops when the view field has already been cleared.
            if (activity.mTvNUm == null) return;
            activity.mCurrentPrice += activity.mChangePrice;
            // Once the running value reaches or passes the target, the exact target is shown and
            // no new tick is posted, so rounding in the steps never shows a value above it.
            if (activity.mCurrentPrice >= activity.mPrice) {
                activity.mTvNUm.setText(AmountUtil.getIntValue(activity.mPrice));
            } else {
                activity.mTvNUm.setText(AmountUtil.getIntValue(activity.mCurrentPrice));
                // Posts the next tick through the activity's own handler.
                activity.mHandler.sendEmptyMessageDelayed(SEND_ADD_MESSAGE, 10);
            }
        }
    }

}
