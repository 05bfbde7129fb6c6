/*
 * Provides the form for publishing or editing a shop activity of type 1 (red-packet rain) or type
 * 2 (big wheel), whose mode comes from the launching intent. On creation it subscribes to RxBus
 * results, builds the prize list, and in edit mode loads the saved activity and fills the form
 * from it. Each prize row picks a prize type in a bottom dialog and then a concrete prize on
 * another screen; that screen's result returns over RxBus and is written into the row at
 * mPosition, the shared index that links these steps. Publishing validates the form, posts it as a
 * JSON body, broadcasts ADD_ACTIVITY_SPREAD and closes the screen.
 */
package com.android.leji.shop.spread.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.DateStyle;
import com.android.common.DateUtils;
import com.android.common.JString;
import com.android.common.JToast;
import com.android.common.JView;
import com.android.common.JWindows;
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.app.MyApp;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.editshop.ui.ShopSelectCouponActivity;
import com.android.leji.shop.spread.adapter.AddRedGiftAdapter;
import com.android.leji.shop.spread.bean.AddItemRedBean;
import com.android.leji.shop.spread.bean.RedPackageDetailBean;
import com.android.leji.views.AddRecyclerView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AddRedPackageSpreadActivity extends BaseActivity {

    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.edt_desc)
    EditText mEdtDesc;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.add_view)
    AddRecyclerView mAddView;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.edt_join_num)
    EditText mEdtJoinNum;
    @BindView(R.id.ll_join_num_layout)
    LinearLayout mLlJoinLayout;
    @BindView(R.id.edt_title)
    EditText mEdtTitle;
    @BindView(R.id.edt_share_desc)
    EditText mEdtShareDesc;
    /**
     * Zero means a new activity; any other value is the activity being edited, which triggers
     * loading, is sent as "id" and picks the success toast.
     */
    private long mId;
    /**
     * 1 for red-packet rain, 2 for big wheel; it decides the title, the visibility of the
     * join-count field, end-time handling and the "type" field sent on publish.
     */
    private int mType;
    /**
     * Index of the prize row last touched, set in the row click listener and read later by the
     * RxBus consumer, toPrice and the type dialog, so results land in the row the user chose.
     */
    private int mPosition;
    private AddRedGiftAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_add_red_package_spread);
        // A missing "id" extra gives 0, so the screen opens in create mode.
        mId = getIntent().getLongExtra("id", 0);
        mType = getIntent().getIntExtra("type", 1);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("发布");
        if (mType == 1) {
            initToolBar("发布红包雨活动");
        } else {
            initToolBar("发布大转盘活动");
        }
        // The observer is set up here and its subscription is tied to DESTROY, so it stays active
        // while the user is away on a prize selection screen.
        initObserver();
        initView();
        // In edit mode initView leaves the prize list empty and fillUI populates it once the
        // detail arrives.
        if (mId != 0) {
            getData();
        }
    }

    private void initObserver() {
        RxBus.getDefault().toObservable(ResponseBean.class)
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<ResponseBean>() {
                    @Override
                    public void accept(ResponseBean responseBean) throws Exception {
                        // Each case updates only the row at mPosition and refreshes just that row;
                        // the points case carries a String, the others an AddItemRedBean, and any
                        // other code is ignored.
                        switch (responseBean.getCode()) {
                            case Constants.SELECT_PRIZE_COUPON:
                                AddItemRedBean couponBean = (AddItemRedBean) responseBean.getData();
                                mAdapter.getItem(mPosition).setCouponId(couponBean.getCouponId());
                                mAdapter.getItem(mPosition).setCouponName(couponBean.getCouponName());
                                mAdapter.notifyItemChanged(mPosition);
                                break;
                            case Constants.SET_PRIZE_BEAN:
                                mAdapter.getItem(mPosition).setIntegralNum((String) responseBean.getData());
                                mAdapter.notifyItemChanged(mPosition);
                                break;
                            case Constants.SELECT_PRIZE_GOOD:
                                AddItemRedBean goodBean = (AddItemRedBean) responseBean.getData();
                                mAdapter.getItem(mPosition).setGoodsId(goodBean.getGoodsId());
                                mAdapter.getItem(mPosition).setGoodsName(goodBean.getGoodsName());
                                mAdapter.notifyItemChanged(mPosition);
                                break;
                            // Goods picked through search are stored exactly as goods picked from
                            // the plain list.
                            case Constants.SEARCH_SELECT_PRIZE_GOOD:
                                AddItemRedBean goodsBean = (AddItemRedBean) responseBean.getData();
                                mAdapter.getItem(mPosition).setGoodsId(goodsBean.getGoodsId());
                                mAdapter.getItem(mPosition).setGoodsName(goodsBean.getGoodsName());
                                mAdapter.notifyItemChanged(mPosition);
                                break;
                        }
                    }
                });
    }

    private void initView() {
        // The daily join-count field and its divider are shown only for the big wheel.
        if (mType == 1) {
            JView.gone(mViewLine, mLlJoinLayout);
        } else {
            JView.visible(mViewLine, mLlJoinLayout);
        }
        mAdapter = new AddRedGiftAdapter(R.layout.listview_add_red_gift);
        mAddView.initView(mAdapter);
        // A new activity starts with one blank prize row so the list is never empty.
        if (mId == 0) {
            List<AddItemRedBean> list = new ArrayList<>();
            list.add(new AddItemRedBean());
            mAdapter.setNewData(list);
        }
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before dispatch because the selection screen and the dialog report back
                // asynchronously and need this index.
                mPosition = position;
                switch (view.getId()) {
                    case R.id.tv_prize:
                        toPrice();
                        break;
                    case R.id.tv_prize_type:
                        showPriceDialog();
                        break;
                    case R.id.iv_reduce:
                        // The last remaining row cannot be removed, keeping at least one prize row
                        // on screen.
                        if (mAdapter.getData().size() > 1) {
                            mAdapter.remove(mPosition);
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                showPvTime(1);
                break;
            case R.id.tv_end_time:
                //大转盘可以设置结束时间 红包雨不可以
                if (mType == 2) {
                    showPvTime(2);
                }
                break;
            case R.id.tv_right:
                checkInfo();
                break;
        }
    }

    private void getData() {
        RetrofitUtils.getApi()
                .getSpreadDetail(mId, MyApp.getUserToken())
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<RedPackageDetailBean>>() {
                    @Override
                    public void onNextResponse(ResponseBean<RedPackageDetailBean> redPackageDetailBeanResponseBean) throws Throwable {
                        // fillUI ignores a null payload, leaving the form empty.
                        fillUI(redPackageDetailBeanResponseBean.getData());
                    }
                });
    }

    private void fillUI(RedPackageDetailBean data) {
        if (data != null) {
            mEdtName.setText(data.getName());
            mTvStartTime.setText(data.getBeginTimeStr());
            mTvEndTime.setText(data.getEndTimeStr());
            mEdtDesc.setText(data.getDesc());
            mEdtTitle.setText(data.getShareTitle());
            mEdtShareDesc.setText(data.getShareDesc());
            // A missing or empty prize list falls back to one blank row, matching create mode.
            if (data.getPrizeList() != null && data.getPrizeList().size() > 0) {
                mAdapter.setNewData(data.getPrizeList());
            } else {
                List<AddItemRedBean> list = new ArrayList<>();
                list.add(new AddItemRedBean());
                mAdapter.setNewData(list);
            }
            if (mType == 2) {
                // Concatenating with an empty string turns the numeric limit into text for the
                // field.
                mEdtJoinNum.setText("" + data.getDayLimitTime());
            }
        }
    }

    /**
     * Checks fields in screen order and stops at the first problem with a toast, so only one
     * message shows per tap; only when all pass is the request built and sent.
     */
    private void checkInfo() {
        if (mType == 2) {
            String joinNum = mEdtJoinNum.getText().toString();
            if (JString.isBlank(joinNum)) {
                JToast.show("请填写参与次数");
                return;
            }
            // The count must be positive, so "0" is rejected here.
            int dayNum = Integer.parseInt(joinNum);
            if (dayNum <= 0) {
                JToast.show("参与次数必须大于0");
                return;
            }
        }
        String name = mEdtName.getText().toString();
        if (JString.isBlank(name)) {
            JToast.show("请输入活动名称");
            return;
        }
        String startTimeStr = mTvStartTime.getText().toString();
        if (JString.isBlank(startTimeStr)) {
            JToast.show("请选择活动开始时间");
            return;
        }
        String endTimeStr = mTvEndTime.getText().toString();
        if (JString.isBlank(endTimeStr)) {
            JToast.show("请选择活动结束时间");
            return;
        }
        // Times are parsed back from the displayed text, so the text written in showPvTime must
        // match this pattern; a red-packet rain end is start plus 30000 ms and always passes the
        // next check.
        long startTime = DateUtils.StringToDate(startTimeStr, DateStyle.YYYY_MM_DD_HH_MM_SS).getTime();
        long endTime = DateUtils.StringToDate(endTimeStr, DateStyle.YYYY_MM_DD_HH_MM_SS).getTime();
        // Equal start and end times are rejected as well.
        if (endTime <= startTime) {
            JToast.show("结束时间必须大于开始时间");
            return;
        }

        String desc = mEdtDesc.getText().toString();
        if (JString.isBlank(desc)) {
            JToast.show("请输入活动说明");
            return;
        }

        String shareTitle = mEdtTitle.getText().toString();
        if (JString.isBlank(shareTitle)) {
            JToast.show("请填写分享标题");
            return;
        }

        String shareDesc = mEdtShareDesc.getText().toString();
        if (JString.isBlank(shareDesc)) {
            JToast.show("请填写分享文案");
            return;
        }
        // 1 means no prize is set and 2 means a prize row is incomplete; any other result lets
        // publishing go on.
        int complete = mAdapter.isComplete();
        if (complete == 1) {
            JToast.show("请最少设置一个奖品");
            return;
        } else if (complete == 2) {
            JToast.show("请将奖品信息填写完整");
            return;
        }
        // Paired with postLoad in both the success and the error callbacks, so the loading state
        // is cleared either way.
        preLoad();
        String url = "/leji/api/v1/store/activity?userToken=" + MyApp.getUserToken();
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("desc", desc);
        params.put("type", mType);
        // Times are sent as epoch milliseconds, not as the displayed strings.
        params.put("beginTime", startTime);
        params.put("endTime", endTime);
        params.put("shareTitle", shareTitle);
        params.put("shareDesc", shareDesc);
        List<AddItemRedBean> data = mAdapter.getData();
        // The adapter's own row list is sent, holding every type and prize chosen through the
        // dialog and the RxBus results.
        params.put("prizeList", data);
        // Only in edit mode does the payload carry the id; new activities are sent without one.
        if (mId != 0) {
            params.put("id", mId);
        }
        if (mType == 2) {
            String joinNum = mEdtJoinNum.getText().toString();
            // The daily limit is sent as the raw field text, already checked above to be a
            // positive number.
            params.put("dayLimitTime", joinNum);
        }

        RetrofitUtils.getApi()
                .getResult(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(ResponseBean<String> stringResponseBean) throws Throwable {
                        postLoad();
                        if (mId == 0) {
                            JToast.show("发布活动成功");
                        } else {
                            JToast.show("编辑活动成功");
                        }
                        // Announces the saved activity on RxBus so subscribers to
                        // ADD_ACTIVITY_SPREAD can react, posted before this screen closes.
                        ResponseBean responseBean = new ResponseBean();
                        responseBean.setCode(Constants.ADD_ACTIVITY_SPREAD);
                        RxBus.getDefault().post(responseBean);
                        finish();
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        postLoad();
                    }
                });
    }

    /**
     * type 1 targets the start field and 2 the end field; for red-packet rain the type is ignored
     * and both fields are set from the picked time.
     */
    private void showPvTime(final int type) {
        // Hides the keyboard so it does not cover the picker.
        JWindows.hideSoftInput(mContext, mEdtName);
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Seconds are fixed to 00 in the pattern, matching the picker, which does not
                // offer seconds.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:00");
                //红包雨的结束时间为开始时间后30秒
                if (mType == 1) {
                    String sStart = format.format(date);
                    // Example: picking 10:15 gives a start of "… 10:15:00" and an end 30 seconds
                    // later, "… 10:15:30".
                    long timeMillis = DateUtils.StringToDate(sStart).getTime() + 30 * 1000;

                    mTvStartTime.setText(sStart);
                    // This pattern keeps real seconds so the 30-second offset shows in the end
                    // text.
                    SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    mTvEndTime.setText(format2.format(new Date(timeMillis)));
                } else {
                    if (type == 1) {
                        mTvStartTime.setText(format.format(date));
                    } else {
                        mTvEndTime.setText(format.format(date));
                    }
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
        // The picker always opens at the current time, not at the value already in the field.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Created on first use and reused; its listeners read mPosition when clicked, so one dialog
     * serves every row.
     */
    private AlertDialog mPriceDialog;

    private void toPrice() {
        AddItemRedBean item = mAdapter.getItem(mPosition);
        // Type 0 means no prize type has been chosen yet; each other type opens its own selection
        // screen, whose result comes back through initObserver.
        switch (item.getType()) {
            case 0:
                JToast.show("请先设置奖品类型");
                break;
            case 1:
                ShopSelectCouponActivity.launch(mContext, 1);
                break;
            case 2:
                launch(mContext, PrizeSettingBeanActivity.class);
                break;
            case 3:
                SecKillSelectOneGoodActivity.launch(mContext, 1);
                break;
        }
    }

    private void showPriceDialog() {
        // The view and the listeners are built only once, on the first call.
        if (mPriceDialog == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_redpackage, null, false);
            mPriceDialog = new AlertDialog.Builder(mContext, R.style.dialog_bottom)
                    .setView(view)
                    .create();

            TextView tvCoupon = view.findViewById(R.id.tv_coupon);
            TextView tvBean = view.findViewById(R.id.tv_bean);
            TextView tvGood = view.findViewById(R.id.tv_good);
            TextView tvCancel = view.findViewById(R.id.tv_cancel);

            tvCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddItemRedBean item = mAdapter.getItem(mPosition);
                    // Choosing a different type replaces the row with a fresh bean of that type,
                    // dropping any prize picked before; choosing the same type keeps the row's
                    // data.
                    if (item.getType() != 1) {
                        mAdapter.setData(mPosition, new AddItemRedBean(1));
                    } else {
                        item.setType(1);
                    }
                    ((TextView) mAdapter.getViewByPosition(mPosition, R.id.tv_prize_type)).setText("店铺优惠券");
                    mPriceDialog.dismiss();
                }
            });
            tvBean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddItemRedBean item = mAdapter.getItem(mPosition);
                    // Same rule as the coupon option: a new type means a fresh bean, the same type
                    // keeps the data.
                    if (item.getType() != 2) {
                        mAdapter.setData(mPosition, new AddItemRedBean(2));
                    } else {
                        item.setType(2);
                    }
                    ((TextView) mAdapter.getViewByPosition(mPosition, R.id.tv_prize_type)).setText("乐豆");
                    mPriceDialog.dismiss();
                }
            });
            tvGood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddItemRedBean item = mAdapter.getItem(mPosition);
                    // Same rule for physical goods: a new type means a fresh bean, the same type
                    // keeps the data.
                    if (item.getType() != 3) {
                        mAdapter.setData(mPosition, new AddItemRedBean(3));
                    } else {
                        item.setType(3);
                    }
                    ((TextView) mAdapter.getViewByPosition(mPosition, R.id.tv_prize_type)).setText("实物奖品");
                    mPriceDialog.dismiss();
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPriceDialog.dismiss();
                }
            });
        }
        // Width and gravity are set after show, making the dialog full width and anchored to the
        // bottom of the screen on every display.
        mPriceDialog.show();
        Window window = mPriceDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Opens the form in edit mode for the given activity id and type.
     */
    public static void launch(Context context, long id, int type) {
        Intent intent = new Intent(context, AddRedPackageSpreadActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Opens the form in create mode; with no "id" extra, mId becomes 0.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, AddRedPackageSpreadActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
