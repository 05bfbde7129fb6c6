/*
 * Runs a timed red-packet grab screen backed by TranslateSurfaceView. Half a second after
 * creation, a popup counts down from 3 to 0. It then starts the surface view's animation and a
 * per-second countdown to the ActBean's end time. A tap on the surface view disables further taps,
 * asks the API for a reward, and shows a result popup; taps are re-enabled when the request
 * finishes and when any result popup is dismissed. When the countdown ends, the view is stopped
 * and an "ended" popup is shown whose dismissal closes the activity, while onResume, onPause and
 * onDestroy forward to the view's resume, pause and quit.
 */
package com.android.leji.app.redpacket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.widget.BasePopupWindow;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.MyApp;
import com.android.leji.bean.ActBean;
import com.android.leji.mall.ui.GoodsInfoActivity;
import com.android.leji.mine.ui.MyWalletActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.spread.bean.AddItemRedBean;
import com.android.leji.shop.spread.ui.CouponSpreadDetialActivity;
import com.android.leji.utils.AmountUtil;
import com.bumptech.glide.Glide;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RedPacketActivity extends BaseActivity {

    @BindView(R.id.red_packet_view)
    TranslateSurfaceView mRedPacketView;
    @BindView(R.id.tv_timer)
    TextView mTvTimer;

    /**
     * Set from the "id" extra written by launch; startTimer reads its end time and getReward its
     * id, so the extra must be present.
     */
    private ActBean mActBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_red_packet);
        initToolBar("红包");

        mActBean = getIntent().getParcelableExtra("id");

        // prepare runs here, but start is only called once the intro countdown in openDialog
        // completes.
        mRedPacketView.prepare();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
//                开始计时
                openDialog();
            }
        }, 500);

        // Surface view taps are what trigger reward requests; the listener receives an Object it
        // does not use.
        mRedPacketView.setOnClickListener(new TranslateSurfaceView.RedPacketOnClickListener() {
            @Override
            public void onClick(Object object) {
                // Taps are switched off before the request, so a second tap cannot start another
                // request; onFinishResponse and the result popup's dismiss listener switch them
                // back on.
                mRedPacketView.setOnClickable(false);
                getReward();
            }
        });
    }


    /**
     * Shows a full-screen intro popup with a 3-2-1-0 countdown, then hands over to the game by
     * starting the view and the end-time timer.
     */
    private void openDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_start_red_packet, null, false);
        view.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        BasePopupWindow dialog = new BasePopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setOutsideTouchable(true);

        final TextView tvTimer = view.findViewById(R.id.tv_timer);
        final TextView tvGo = view.findViewById(R.id.tv_go);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        // Closing the intro popup leaves the screen entirely, so the game never starts.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        // interval emits 0, 1, 2, 3 at 0, 500, 1000 and 1500 ms, take(4) stops after the fourth,
        // and the map turns them into 3, 2, 1, 0, so the intro lasts about 1.5 seconds.
        Observable.interval(0, 500, TimeUnit.MILLISECONDS).take(4)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return 3 - aLong;
                    }
                })
                .compose(RxUtil.<Long>io())
                .compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        tvGo.setVisibility(View.GONE);
                        tvTimer.setVisibility(View.VISIBLE);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        tvTimer.setText("" + aLong);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    // Runs after 0 has been shown: it closes the intro, starts the red-packet
                    // animation, and only then begins the end-time countdown.
                    @Override
                    public void onComplete() {
//                        开始抢红包
                        dialog.dismiss();
                        mRedPacketView.start();
//                        计时
                        startTimer();
                    }
                });


        dialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Counts down the seconds left until mActBean's end time, or shows the ended popup at once if
     * that time has already passed.
     */
    private void startTimer() {
        //开始倒计时
        long endTime = mActBean.getEndTime();
        long nowTime = System.currentTimeMillis();
        // Integer division truncates toward zero: 12,700 ms left gives 12, and 500 ms past the end
        // gives 0 rather than -1, so that case takes the else branch.
        final int count = (int) ((endTime - nowTime) / 1000);

        // Only when the end time is at least one full second in the past; the view is stopped and
        // the ended popup closes the activity on dismiss.
        if (count < 0) {
//            已经结束
            String title = "本次活动已结束";
            AddItemRedBean bean = AddItemRedBean.finish(title);
            showDialog(bean);
            mRedPacketView.stop();
        } else {

            // take(count + 1) includes the final 0; with count 12 it emits 12 down to 0 over 12
            // seconds, and with count 0 it emits 0 and completes immediately.
            Observable.interval(0, 1, TimeUnit.SECONDS).take(count + 1)
                    .map(new Function<Long, Long>() {
                        @Override
                        public Long apply(@NonNull Long aLong) throws Exception {
                            return count - aLong;
                        }
                    })
                    .compose(RxUtil.<Long>io())
                    .compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // The on-screen timer stays hidden until the countdown actually
                            // starts.
                            mTvTimer.setVisibility(View.VISIBLE);
                        }
                    })
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull Long aLong) {
                            mTvTimer.setText("" + aLong);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // Time is up: the animation stops and a finish bean is shown, and
                            // dismissing that popup finishes the activity.
                            String title = "本次活动已结束";
                            mRedPacketView.stop();
                            AddItemRedBean bean = AddItemRedBean.finish(title);
                            showDialog(bean);
                        }
                    })
            ;
        }
    }

    private void getReward() {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", mActBean.getId());
        // Requests a reward for this activity id with the current user token, and reports the
        // outcome through showDialog in either case.
        RetrofitUtils.getApi().getReward(mActBean.getId(), MyApp.getUserToken())
                .compose(RxUtil.<ResponseBean<AddItemRedBean>>io())
                .compose(this.<ResponseBean<AddItemRedBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<AddItemRedBean>>() {
                    @Override
                    public void onNextResponse(ResponseBean<AddItemRedBean> addItemRedBeanResponseBean) throws Throwable {
                        AddItemRedBean data = addItemRedBeanResponseBean.getData();
                        // Marking the bean as succeeded is what makes showDialog fill in the prize
                        // views and lets the go button navigate.
                        data.setSucceed(true);
                        showDialog(data);
                    }


                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // Failures become an empty bean carrying the error message, so showDialog
                        // picks the empty layout and shows that message.
                        AddItemRedBean empty = AddItemRedBean.empty(throwable.getMessage());
                        showDialog(empty);
                    }

                    @Override
                    public void onFinishResponse() {
                        super.onFinishResponse();
//        抢红包结束
                        mRedPacketView.setOnClickable(true);
                    }
                });
    }

    /**
     * Builds the result popup for an empty, finished or won bean; the empty and finish cases share
     * one layout, and both layouts must contain iv_close, tv_msg and tv_go.
     */
    private void showDialog(final AddItemRedBean data) {
        View view;
        if (data.isEmpty()) {
            view = getLayoutInflater().inflate(R.layout.dialog_empty_red_packet, null, false);
        } else if (data.isFinish()) {
            view = getLayoutInflater().inflate(R.layout.dialog_empty_red_packet, null, false);
        } else {
            view = getLayoutInflater().inflate(R.layout.dialog_get_red_packet, null, false);
        }

        view.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        BasePopupWindow dialog = new BasePopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Unlike the intro popup this one is not outside-touchable, so it is closed through its
        // buttons.
        dialog.setOutsideTouchable(false);

        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        TextView tvGo = view.findViewById(R.id.tv_go);

        // The bean's title is the default message; the successful branches below overwrite it, and
        // types other than 1 to 3 keep it with no prize view.
        tvMsg.setText("" + data.getTitle());
//        1优惠券2乐豆3实物
        if (data.isSucceed()) {
            switch (data.getType()) {
                case 1:
                    RelativeLayout rlCouponContainer = view.findViewById(R.id.rl_coupon_container);
                    TextView tvCouponPrice = view.findViewById(R.id.tv_coupon_price);
                    TextView tvCouponName = view.findViewById(R.id.tv_coupon_name);
                    TextView tvCouponDesc = view.findViewById(R.id.tv_coupon_desc);
                    rlCouponContainer.setVisibility(View.VISIBLE);
                    tvCouponPrice.setText(AmountUtil.getIntValue2(data.getCouponPrice()));
                    tvCouponName.setText(data.getCouponName());
                    tvCouponDesc.setText("满50可用");
                    tvMsg.setText("恭喜您抢到店铺优惠券一张!");
                    break;
                case 2:
                    TextView tvBean = view.findViewById(R.id.tv_bean);
                    tvBean.setVisibility(View.VISIBLE);
                    tvBean.setText(data.getIntegralNum() + "乐豆");
                    tvMsg.setText("恭喜您抢到" + data.getIntegralNum() + "!");
                    break;
                case 3:
                    LinearLayout llGoodContainer = view.findViewById(R.id.ll_good_container);
                    ImageView ivGoodIcon = view.findViewById(R.id.iv_good_logo);
                    TextView tvGoodName = view.findViewById(R.id.tv_good_name);
                    llGoodContainer.setVisibility(View.VISIBLE);
                    // Glide loads the goods logo asynchronously into the image view.
                    Glide.with(mContext).load(data.getGoodsLogo()).into(ivGoodIcon);
                    tvGoodName.setText(data.getGoodsName());
                    tvMsg.setText("恭喜您抢到实物商品一份!");
                    break;
            }
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Finished beans relabel the go button; tapping it only dismisses, and the dismiss
        // listener then ends the activity.
        if (data.isFinish()) {
            tvGo.setText("确定");
        }
        // Every tap dismisses the popup; only a won prize of type 1, 2 or 3 also opens its coupon,
        // wallet or goods screen and closes this one.
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if (data.isSucceed()) {
                    switch (data.getType()) {
                        case 1:
                            CouponSpreadDetialActivity.launch(mContext, data.getCouponId());
                            finish();
                            break;
                        case 2:
                            launch(mContext, MyWalletActivity.class);
                            finish();
                            break;
                        case 3:
                            GoodsInfoActivity.launch(mContext, data.getGoodsId() + "");
                            finish();
                            break;
                    }
                }
            }
        });

        dialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        // Runs on every dismissal path, via close or go; it re-enables taps for the next grab, and
        // a finish bean ends the activity.
        dialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mRedPacketView.setOnClickable(true);
                if (data.isFinish()) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pausing and resuming the activity pauses and resumes the surface view's drawing to
        // match.
        mRedPacketView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mRedPacketView.pause();
    }

    @Override
    protected void onDestroy() {
        // The view is shut down before the superclass destroy runs.
        mRedPacketView.quit();
        super.onDestroy();
    }

    //传递对象过去
    public static void launch(Context from, ActBean bean) {
        // The ActBean is stored under the "id" key, which onCreate reads back with
        // getParcelableExtra.
        Intent intent = new Intent(from, RedPacketActivity.class);
        intent.putExtra("id", bean);
        from.startActivity(intent);
    }
}
