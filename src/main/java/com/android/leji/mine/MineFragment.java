package com.android.leji.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.android.common.JLog;
import com.android.common.JString;
import com.android.common.JToast;
import com.android.common.RxBus;
import com.android.leji.BusinessSchool.ui.NewestInfoActivity;
import com.android.leji.R;
import com.android.leji.app.BaseFragment;
import com.android.leji.app.CommonWebActivity;
import com.android.leji.app.GlobalMember;
import com.android.leji.app.MyApp;
import com.android.leji.mall.bean.GetIntegrationInfoBean;
import com.android.leji.mall.ui.ShoppingCartActivity;
import com.android.leji.mine.bean.MessageStatusBean;
import com.android.leji.mine.bean.OrderNumberBean;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.mine.ui.AddressManageActivity;
import com.android.leji.mine.ui.AuthActivity;
import com.android.leji.mine.ui.CollectionActivity;
import com.android.leji.mine.ui.FaceActivity;
import com.android.leji.mine.ui.GradeInfoActivity;
import com.android.leji.mine.ui.LoginForeActivity;
import com.android.leji.mine.ui.MessageActivity;
import com.android.leji.mine.ui.MyAssetsActivity;
import com.android.leji.mine.ui.MyCouponsActivity;
import com.android.leji.mine.ui.MyOrderListActivity;
import com.android.leji.mine.ui.MyTeamActivity;
import com.android.leji.mine.ui.MyVideoListActivity;
import com.android.leji.mine.ui.MyWalletActivity;
import com.android.leji.mine.ui.OpenMallActivity;
import com.android.leji.mine.ui.SettingActivity;
import com.android.leji.mine.ui.ShareActivity;
import com.android.leji.mine.util.UserUtil;
import com.android.leji.point.ui.PointHouseActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.retrofit.SilentCallBack;
import com.android.leji.shop.ui.ShopInfoActivity;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.android.leji.utils.SharedUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

import q.rorbin.badgeview.Badge;

/**
 * 类描述:我的界面
 */

public class MineFragment extends BaseFragment {
    @BindView(R.id.fragment_mine)
    LinearLayout mRoot;

    @BindView(R.id.title_layout)
    AutoFrameLayout mFrameLayout;

    @BindView(R.id.iv_head)
    ImageView mIvHead;//头像

    @BindView(R.id.small_head)
    ImageView mSmallImg;//小头像

    @BindView(R.id.tv_name)
    TextView mTvName;//用户名

    @BindView(R.id.tv_grade_name)
    TextView mTvGradeName;//等级名称

    @BindView(R.id.tv_assets_bean)
    TextView mTvAssetsBean;//我的资产

    @BindView(R.id.tv_wallet_bean)
    TextView mTvWalletBean;//我的钱包

    @BindView(R.id.tv_notice)
    TextView mTvNotice;//通知消息


    @BindView(R.id.text_wait_pay)
    TextView tvPay;

    @BindView(R.id.text_wait_take)
    TextView tvTake;

    @BindView(R.id.text_wait_valuation)
    TextView tvValuation;

    @BindView(R.id.text_wait_back)
    TextView tvBack;

    @BindView(R.id.tv_auth)
    TextView mTvAuth;

    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;//券码

    @BindView(R.id.layout_cash_coupon)
    AutoLinearLayout mLayoutCashCoupon;//券码

    @BindView(R.id.my_scroll_view)
    ScrollView mScrollView;


    private AlertDialog mDialogInvite;


    private Badge mBindTarget;
    private boolean flog;


    private String mHeadUrl;
    private int mGradeId = -1;//默认值
    private String mLeaderId = "-1";//默认值
    private boolean iscode;
    AlertDialog dialogs;

    private boolean isCreate = false;

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        bind(view);
        initObserver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (mScrollView.getScrollY() > 0) {
                        mFrameLayout.setBackgroundResource(R.drawable.transent_bg);
                        mSmallImg.setVisibility(View.VISIBLE);
                    } else {
                        mFrameLayout.setBackgroundColor(Color.parseColor("#252525"));
                        mSmallImg.setVisibility(View.GONE);
                    }

                }
            });
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (mScrollView.getScrollY() > 0) {
                    mFrameLayout.setBackgroundResource(R.drawable.transent_bg);
                    mSmallImg.setVisibility(View.VISIBLE);
                } else {
                    mFrameLayout.setBackgroundColor(Color.parseColor("#252525"));
                    mSmallImg.setVisibility(View.GONE);
                }
            }
        });
        }

        mTvNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageActivity.launch(mContext,flog);
            }
        });

        return view;
    }

    private void initNumber() {


        String url = "https://api.mall.example/leji/api/v1/statisticMemberOrder?userToken=" + MyApp.getUserToken();

        OkHttpUtils.post().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                tvPay.setVisibility(View.GONE);
                tvBack.setVisibility(View.GONE);
                tvTake.setVisibility(View.GONE);
                tvValuation.setVisibility(View.GONE);

            }

            @Override
            public boolean validateReponse(Response response, int id) {
                return true;
            }

            @Override
            public String parseNetworkResponse(Response response, int id) throws IOException {
                if (response.code() >= 200 && response.code() < 300) {
                    return response.body().string();
                }
                throw new IOException(response.body().string());
            }

            @Override
            public void onResponse(String response, int id) {
                OrderNumberBean.DataBean bean = new Gson().fromJson(response, OrderNumberBean.class).getData();

                if (bean.getWaitPayCount() > 0) {
                    tvPay.setText("" + bean.getWaitPayCount());
                    tvPay.setVisibility(View.VISIBLE);
                } else {
                    tvPay.setVisibility(View.GONE);
                }

                if (bean.getWaitTakeDeliveryCount() > 0) {
                    tvTake.setText("" + bean.getWaitTakeDeliveryCount());
                    tvTake.setVisibility(View.VISIBLE);
                } else {
                    tvTake.setVisibility(View.GONE);
                }

                if (bean.getWaitEvaluateCount() > 0) {
                    tvValuation.setText("" + bean.getWaitEvaluateCount());
                    tvValuation.setVisibility(View.VISIBLE);
                } else {
                    tvValuation.setVisibility(View.GONE);
                }

                if (bean.getAfterSaleCount() > 0) {
                    tvBack.setText("" + bean.getAfterSaleCount());
                    tvBack.setVisibility(View.VISIBLE);
                } else {
                    tvBack.setVisibility(View.GONE);
                }

            }
        });


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreate = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
    }

    private void initIntegration() {
        String url = "https://api.mall.example/leji/api/v1/coupon/getUseCouponAmounById";

        OkHttpUtils.postString().url(url)
                .content(new Gson().toJson(new UserToken(MyApp.getUserToken())))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        JToast.show("网络连不上");
                    }

                    @Override
                    public boolean validateReponse(Response response, int id) {
                        return true;
                    }

                    @Override
                    public String parseNetworkResponse(Response response, int id) throws IOException {
                        if (response.code() >= 200 && response.code() < 300) {
                            return response.body().string();
                        }
                        throw new IOException(response.body().string());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        GetIntegrationInfoBean bean = new Gson().fromJson(response, GetIntegrationInfoBean.class);
                        if (bean.getData() == null) {
                            mTvCoupon.setText("0");
                        } else {
                            mTvCoupon.setText(AmountUtil.getIntValue((int) bean.getData().getAllowCouponAmoun()));
                        }
                    }
                });
    }


    private void initObserver() {
        RxBus.getDefault().toObservable(UserBean.class)
                .compose(RxUtil.<UserBean>io())
                .compose(this.<UserBean>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<UserBean>() {
                    @Override
                    public void accept(UserBean userBean) throws Exception {
                        getUserInfo();
                    }
                });

        RxBus.getDefault().toObservable(MessageStatusBean.class)
                .compose(RxUtil.<MessageStatusBean>io())
                .compose(this.<MessageStatusBean>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<MessageStatusBean>() {
                    @Override
                    public void accept(MessageStatusBean bean) throws Exception {
                        getMessage();
                    }
                });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && GlobalMember.getInstance().isLogin()) {
            getUserInfo();
            getMessage();
        }
    }

    private void getMessage() {
        String url = "/leji/app/message/getUserUnReadMessageStatus/v100";
        RetrofitUtils.getApi().getMessageStatus(url, RetrofitUtils.getBody(null))
                .compose(RxUtil.io()).compose(this.<ResponseBean<MessageStatusBean>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new SilentCallBack<ResponseBean<MessageStatusBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<MessageStatusBean> messageStatusBeanResponseBean) throws Throwable {
                        flog = messageStatusBeanResponseBean.getData().hasUnread();
                        if (messageStatusBeanResponseBean.getData().hasUnread()) {
                            mTvNotice.setBackgroundResource(R.drawable.ic_notice_have);

                        } else {
                            mTvNotice.setBackgroundResource(R.drawable.ic_notice);

                        }

                    }
                });

    }

    private void getUserInfo() {
        if (GlobalMember.getInstance().isLogin()) {
            Map<String, Object> params = new HashMap<>();
            params.put("userToken", MyApp.getUserToken());
            RetrofitUtils.getApi().getUserInfo("/leji/app/member/getMemberInfo/v100", RetrofitUtils.getBody(params))
                    .compose(RxUtil.io()).compose(this.<ResponseBean<UserBean>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new CallBack<ResponseBean<UserBean>>() {
                        @Override
                        public void onNextResponse(@NonNull ResponseBean<UserBean> userBeanResponseBean) throws Throwable {
                            if (userBeanResponseBean.isSuccess()) {
                                UserBean userBean = userBeanResponseBean.getData();
                                if (userBean != null) {
                                    UserBean currentUser = GlobalMember.getInstance().getUserBean();
                                    mGradeId = userBean.getGradeId();
                                    mLeaderId = userBean.getHomeUserId();
                                    mTvName.setText(userBean.getName());
                                    currentUser.setName(userBean.getName());
                                    mTvGradeName.setText(userBean.getGradeName());
                                    currentUser.setGradeName(userBean.getGradeName());
                                    mTvAssetsBean.setText(AmountUtil.getIntValue(userBean.getIntegralAssert()));
                                    currentUser.setIntegralAssert(userBean.getIntegralAssert());
                                    mTvWalletBean.setText(AmountUtil.getIntValue(userBean.getIntegral()));
                                    currentUser.setIntegral(userBean.getIntegral());

                                    if (userBean.getGradeId() > 1) {
                                        SharedUtil.putInt("isCouponState", userBean.getCouponState());

                                    } else {
                                        SharedUtil.putInt("isCouponState", 0);
                                    }
                                    int flag = SharedUtil.getInt("isCouponState");

                                    if (flag == 1) {
                                        initIntegration();
                                    } else {
                                        mTvCoupon.setText("0");
                                    }


                                    if (GlobalMember.getInstance().isLogin()) {
                                        mTvAuth.setText(UserUtil.getAuditDesc(userBean.getAuditStatus()));

                                        //初始化个人中心实名认证状态
                                        if (GlobalMember.getInstance().getUserBean().isNeedAudit()) {
                                            //如果没认证，图标一个样，反之不一样
                                            mTvAuth.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_auth_no, 0, 0, 0);
                                        } else {
                                            mTvAuth.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_auth_yes, 0, 0, 0);
                                        }
                                    }

                                    mTvAuth.setText(UserUtil.getAuditDesc(userBean.getAuditStatus()));

                                    if (GlobalMember.getInstance().getUserBean().isNeedAudit()) {
                                        //如果没认证，图标一个样，反之不一样
                                        mTvAuth.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_auth_no, 0, 0, 0);
                                    } else {
                                        mTvAuth.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_auth_yes, 0, 0, 0);
                                    }

                                    currentUser.setAuditStatus(userBean.getAuditStatus());
                                    currentUser.setRealAuth(userBean.isRealAuth());
                                    currentUser.setStoreId(userBean.getStoreId());
                                    currentUser.setGradeId(userBean.getGradeId());
                                    currentUser.setShareCode(userBean.getShareCode());

                                    if (userBean.isMember()) {
                                        mTvGradeName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.regular_member_icon, 0, 0, 0);
                                        mLayoutCashCoupon.setVisibility(View.GONE);
                                    } else if (userBean.isTutor()) {
                                        mTvGradeName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_grade_tutor, 0, 0, 0);
                                    } else if (userBean.isLord()) {
                                        mTvGradeName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.leader_member_icon, 0, 0, 0);
                                    } else if (userBean.isSaleMember()) {
                                        mTvGradeName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.agent_member_icon, 0, 0, 0);
                                    } else if (userBean.isShopKeeper()) {
                                        mTvGradeName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.agent_businesser_icon, 0, 0, 0);
                                    }


                                    currentUser.setAvatar(userBean.getAvatar());
                                    mHeadUrl = userBean.getAvatar();
                                    Glide.with(mContext).load(userBean.getAvatar()).apply(DefaultImgUtils.getAvatarOptions()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvHead);
                                    Glide.with(mContext).load(userBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mSmallImg);
                                }

                            } else if (userBeanResponseBean.isNoLogin()) {
                                showLogout();

                            }
                        }

                        @Override
                        public void onErrorResponse(Throwable throwable) {
                        }
                    });

        }
    }

    private void showLogout() {
        new AlertDialog.Builder(mContext).setCancelable(false)
                .setTitle("提示")
                .setMessage("您的账号已在其他设备登录")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        loginout();
                    }
                }).show();

    }

    private void loginout() {
        IYWLoginService mLoginService = MyApp.mIMKit.getLoginService();
        mLoginService.logout(new IWxCallback() {
            @Override
            public void onSuccess(Object... arg0) {//注销成功

            }

            @Override
            public void onProgress(int arg0) {//注销进度回调

            }

            @Override
            public void onError(int errCode, String description) {
            }
        });
        MyApp.logout();
        LoginForeActivity.launchTop(mContext);
    }

    @OnClick({R.id.iv_head, R.id.tv_shopping_cart, R.id.my_assets, R.id.my_ledou,
            R.id.layout_wallet, R.id.layout_point, R.id.tv_auth,
            R.id.wait_pay, R.id.tv_address,
            R.id.tv_my_order, R.id.tv_my_team, R.id.tv_my_bussiness,
            R.id.tv_my_video, R.id.tv_my_rank, R.id.tv_my_card, R.id.tv_grade_name,
            R.id.tv_setting, R.id.wait_take, R.id.wait_valuation, R.id.wait_back, R.id.tv_invite_friend,
            R.id.tv_my_collection, R.id.layout_share, R.id.tv_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_head:

                launch(mContext, SettingActivity.class);
                break;
            case R.id.tv_grade_name:
                launch(mContext, GradeInfoActivity.class, mHeadUrl);
                break;

            case R.id.tv_address:

                launch(mContext, AddressManageActivity.class);
                break;
            case R.id.tv_shopping_cart:
                ShoppingCartActivity.launch(mContext);


                break;
            case R.id.layout_share:
                ShareActivity.launch(mContext);
                break;
            case R.id.tv_setting:
                launch(mContext, SettingActivity.class);
                break;
            case R.id.tv_auth:
                if (GlobalMember.getInstance().getUserBean().isNeedAudit()) {
                    AuthActivity.launch(mContext);

                } else {
                    JToast.show("您的实名认证状态为:" +
                            UserUtil.getAuditDesc(GlobalMember.getInstance().getUserBean().getAuditStatus()));

                }

                break;
            case R.id.wait_pay:

                launch(mContext, MyOrderListActivity.class, "1");
                break;
            case R.id.wait_take:

                launch(mContext, MyOrderListActivity.class, "2");
                break;
            case R.id.wait_valuation:
                launch(mContext, MyOrderListActivity.class, "3");

                break;
            case R.id.wait_back:
                launch(mContext, MyOrderListActivity.class, "4");

                break;

            case R.id.tv_my_order:

                MyOrderListActivity.launch(mContext);

                break;
            case R.id.my_assets:
                MyAssetsActivity.launch(mContext);

                break;
            case R.id.my_ledou:
                MyWalletActivity.launch(mContext);

                break;
            case R.id.layout_wallet:
                MyWalletActivity.launch(mContext);

                break;
            case R.id.layout_point:
                launch(mContext, PointHouseActivity.class);

                break;
            case R.id.tv_my_bussiness:

                goMyMall();

                break;
            case R.id.tv_my_team:
                goMyTeam();

                break;
            case R.id.tv_my_video:

                launch(mContext, MyVideoListActivity.class);

                break;
            case R.id.tv_my_rank:
                Intent intent = new Intent();
                intent.putExtra("classId", "4");
                intent.putExtra("name", "帮助中心");
                intent.putExtra("type", "1");
                intent.putExtra("default_flag", false);
                intent.setClass(mContext, NewestInfoActivity.class);
                startActivity(intent);

                break;
            case R.id.tv_my_card:
                launch(mContext, MyCouponsActivity.class);
                break;
            case R.id.tv_invite_friend:
                launch(mContext, FaceActivity.class);

                break;
            case R.id.tv_my_collection:
                launch(mContext, CollectionActivity.class);
                break;

            case R.id.tv_service:
                EServiceContact contact = new EServiceContact("乐迹管家", 0);
                Intent intentMsg = MyApp.mIMKit.getChattingActivityIntent(contact);
                startActivity(intentMsg);


                break;


        }

    }

    private void goMyTeam() {
        JLog.e("mGradeId -->" + mGradeId);
        JLog.e("mLeaderId -->" + mLeaderId);
        if (mGradeId == 1) {
            //普通会员
            if (TextUtils.isEmpty(mLeaderId)) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_team_edt, null, false);
                Button btn = view.findViewById(R.id.btn_confirm);
                final EditText msgEdit = view.findViewById(R.id.edt_msg);
                mDialogInvite = new AlertDialog.Builder(mContext).setView(view).setTitle("提示").show();
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bindLeader(msgEdit.getText().toString().trim());
                    }
                });
            } else {
                if (!TextUtils.equals(mLeaderId, "-1")) {
                    MyTeamActivity.launch(mContext);
                } else {
                    JToast.show("网络故障，请刷新个人信息后重试");
                }
            }
        } else {
            if (mGradeId != -1) {
                MyTeamActivity.launch(mContext);
            } else {
                JToast.show("请检查您的网络是否畅通");
            }

        }


    }

    private void bindLeader(String code) {
        if (TextUtils.isEmpty(code)) {
            JToast.show("邀请码不能为空");
        } else {
            String url = "/leji/app/member/bindInviter/v100";
            Map<String, Object> params = new HashMap<>();
            params.put("shareCode", code);
            RetrofitUtils.getApi().bindLeader(url, RetrofitUtils.getBody(params))
                    .compose(RxUtil.io())
                    .compose(this.<ResponseBean<String>>bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new CallBack<ResponseBean<String>>() {
                        @Override
                        public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                            JToast.show("绑定成功");
                            mDialogInvite.dismiss();
                            MyTeamActivity.launch(mContext);
                        }
                    });
        }


    }

    private void goMyMall() {
        UserBean currentUser = GlobalMember.getInstance().getUserBean();
        if (currentUser != null) {
            if (!JString.isEmpty(currentUser.getStoreId())) {///已开通
                launch(mContext, ShopInfoActivity.class);
            } else {//未开通
                String agree = "同意<a href='http://api.mall.example//leji/app/rule/management_rules.html'>开店协议</a>";
                final View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_edt, null, false);
                Button btn2 = view.findViewById(R.id.btn_two);
                Button btn3 = view.findViewById(R.id.btn_three);
                TextView tvAgree = view.findViewById(R.id.tv_agree);
                final CheckBox cbAgree = view.findViewById(R.id.cb_agree);
                tvAgree.setText(Html.fromHtml(agree));//开店协议点击进入
                tvAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonWebActivity.launch(mContext, "http://api.mall.example//leji/app/rule/management_rules.html", "开店协议");
                    }
                });


                dialogs = new AlertDialog.Builder(mContext).setView(view).setTitle("提示").create();
                final EditText viewById = (EditText) view.findViewById(R.id.edt_msg);
                viewById.setHint("请输入店铺激活码");
                btn2.setText("开通店铺");
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!cbAgree.isChecked()) {
                            JToast.show("请同意开店协议");

                        } else {
                            final String code = viewById.getText().toString();

                            if (JString.isEmpty(code)) {
                                JToast.show("请输入店铺激活码");

                            } else {
                                checkCode(code);


                            }
                        }
                    }
                });
                btn3.setText("取消选择");
                btn3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialogs.dismiss();

                    }
                });

                dialogs.show();

            }
        }
    }

    private void checkCode(final String code) {
        String url = "/leji/app/store/validationStoreKey/v100";
        Map<String, Object> params = new HashMap<>();

        params.put("userToken", MyApp.getUserToken());
        params.put("storeKey", code);
        RetrofitUtils.getApi().isCode(url, RetrofitUtils.getBody(params)).compose(RxUtil.io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        iscode = "true".equals(stringResponseBean.getData());
                        if (iscode) {
                            OpenMallActivity.launch(mContext, code);
                            dialogs.dismiss();
                        } else {
                            JToast.show(stringResponseBean.getMessage());
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        JToast.show("网络连不上");

                        super.onErrorResponse(throwable);
                        postLoad();
                    }
                });
    }

    private class UserToken {
        String userToken;

        private UserToken(String userToken) {
            this.userToken = userToken;
        }
    }

    private void showShare() {

        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        final String shareTitle = getString(R.string.app_name);
        final String shareUrl = "http://api.mall.example//leji/app/share/shareRegister.html?shareCode=" + GlobalMember.getInstance().getUserBean().getShareCode();//分享地址
        /*
         * 按平台自定义分享内容
         * */
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                //新浪微博
                if (platform.getName().equals(SinaWeibo.NAME)) {

                    paramsToShare.setText(shareTitle + shareUrl);

                } else if (platform.getName().equals(QZone.NAME)) { //QQ空间
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setTitleUrl(shareUrl);
                    //自定义在QQ空间的字段
                    paramsToShare.setSite(getResources().getString(R.string.app_name));
                    paramsToShare.setSiteUrl(shareUrl);

                } else if (platform.getName().equals(QQ.NAME)) { //QQ
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setTitleUrl(shareUrl);

                } else if (platform.getName().equals(Wechat.NAME)) { // 微信好友
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(shareTitle);
                    paramsToShare.setUrl(shareUrl);
                } else if (platform.getName().equals(WechatMoments.NAME)) {//微信朋友圈
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle(shareTitle);
                    paramsToShare.setText(shareTitle);
                    paramsToShare.setUrl(shareUrl);

                }

            }

        });
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int arg1, Throwable arg2) {
                //分享失败的回调
                //弹出toast，告知分享失败
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        JToast.show("分享失败");
                    }
                });
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                //分享成功的回调
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        JToast.show("分享成功");
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int action) {
                //分享取消的回调
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        JToast.show("分享取消");
                    }
                });
            }

        });

        // 启动分享GUI
        oks.show(mContext);

    }
}
