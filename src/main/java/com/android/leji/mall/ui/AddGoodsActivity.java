/*
 * Lets a seller create or edit a goods listing. It fills the form from a saved draft or from the
 * server, checks prices, stock and images, uploads new images one at a time, then posts the goods.
 * The static flags set by the launch methods choose the mode before onCreate runs: msType 1 with
 * an id wires ReSpecAdapter and loads a special-offer record, and otherwise SpecAdapter is used
 * with either a server record or the SharedPreferences draft. checkInfo builds two parallel lists,
 * mPendingUpload and mUploadResults, which upload walks through by mCurrentIndex before submit
 * reads the uploaded paths back by position. The goods type id ("0", "5" or "7") decides which
 * sections are visible, and submit reads that visibility to decide which fields to send.
 */
package com.android.leji.mall.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.android.common.JLog;
import com.android.common.JSharedPreferenceUtil;
import com.android.common.JString;
import com.android.common.JToast;
import com.android.common.JWindows;
import com.android.common.Jdp2px;
import com.android.common.RxBus;
import com.android.common.widget.BasePopupWindow;
import com.android.common.widget.LastInputEditText;
import com.android.leji.R;
import com.android.leji.app.AddressInfo;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.MyApp;
import com.android.leji.bean.AreaInfoBean;
import com.android.leji.bean.EdtGoodCacheBean;
import com.android.leji.bean.UploadResultBean;
import com.android.leji.mall.adapter.ReSpecAdapter;
import com.android.leji.mall.adapter.SpecAdapter;
import com.android.leji.mall.animator.OvershootInLeftAnimator;
import com.android.leji.mall.bean.BindGoodsBean;
import com.android.leji.mall.bean.EditGoodsInfoBean;
import com.android.leji.mall.bean.EditReGoodsInfoBean;
import com.android.leji.mall.bean.GoodsListBean;
import com.android.leji.mall.bean.GoodsTypeBean;
import com.android.leji.mall.bean.GoodsTypeListBean;
import com.android.leji.mall.bean.RGoodsInfo;
import com.android.leji.mall.bean.RxAddGoodsBean;
import com.android.leji.mall.bean.SpecBean;
import com.android.leji.mall.bean.SpecRBean;
import com.android.leji.mine.adapter.BindGoodAdapter;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.GlideImageLoader;
import com.android.leji.utils.addressPicker.ParceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.annotations.NonNull;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布商品
 */
public class AddGoodsActivity extends BaseActivity {

    /**
     * Request code for the image-grid picker. Its result comes back with
     * ImagePicker.RESULT_CODE_ITEMS, not RESULT_OK, so onActivityResult handles it in a separate
     * block.
     */
    private static final int IMAGE_PICKER = 0x2000;
    /**
     * Intent extra key used in both directions: to send image lists and bound-goods ids to child
     * screens, and to read the edited image lists back.
     */
    private static final String DATA = "data";

    @BindView(R.id.banner_goods)
    Banner mBannerGoods;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.edt_desc)
    EditText mEdtDesc;
    @BindView(R.id.edt_first_award)
    LastInputEditText mEdtFirstAward;
    @BindView(R.id.edt_next_award)
    LastInputEditText mEdtNextAward;
    @BindView(R.id.edt_third_award)
    LastInputEditText mEdtThirdAward;
    @BindView(R.id.edt_storage)
    LastInputEditText mEdtStorage;
    @BindView(R.id.edt_amount)
    LastInputEditText mEdtAmount;
    @BindView(R.id.edt_ant)
    LastInputEditText mEdtAnt;
    @BindView(R.id.edt_post_money)
    LastInputEditText mEdtPostMoney;
    @BindView(R.id.edt_sku)
    LastInputEditText mEdtSku;
    @BindView(R.id.edt_minnum)
    LastInputEditText mEdtMinNum;
    @BindView(R.id.tv_goods_type)
    TextView mTvGoodsType;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_address_sell)
    TextView mTvAddressSell;
    @BindView(R.id.tv_body)
    TextView mTvBody;
    @BindView(R.id.tv_store_type)
    TextView mTvStoreType;
    @BindView(R.id.cb_is_give_ant)
    CheckBox mCbGiveAnt;
    @BindView(R.id.spec_list_view)
    RecyclerView mRcyclerSpec;
    @BindView(R.id.layout_ant)
    LinearLayout layout_ant;
    @BindView(R.id.txt_profit_b)
    TextView txt_profit_b;
    @BindView(R.id.txt_profit)
    TextView txt_profit;
    @BindView(R.id.layout_fuxiao)
    LinearLayout layout_fuxiao;
    //添加绑定商品布局
    @BindView(R.id.ll_Pack_container)
    LinearLayout mPackContainer;
    @BindView(R.id.iv_is_pack)
    ImageView mIvPack;
    @BindView(R.id.ll_bind_goods_container)
    LinearLayout mBindGoodsContainer;
    @BindView(R.id.list_view)
    RecyclerView mBindRecyclerView;
    //底部布局
    @BindView(R.id.ll_check_container)
    LinearLayout mCheckContainer;
    @BindView(R.id.tv_is_join)
    CheckBox mCbJson;
    @BindView(R.id.award_layout)
    LinearLayout mAwardLayout;
    @BindView(R.id.ll_minnum_layout)
    LinearLayout mMinnumLayout;
    //蚂蚁富布局
    @BindView(R.id.ll_ant_layout)
    LinearLayout mAntLayout;
    //隐藏推广店铺
    @BindView(R.id.ll_give_store_Layout)
    LinearLayout mLlGiveStoreLayout;
    //小布局
    @BindView(R.id.layout_share_bl)
    LinearLayout layout_share_bl;

    @BindView(R.id.scroll_view)
    ScrollView mScrollView;

    @BindView(R.id.tv_add_spec)
    TextView tv_add_spec;


    private String value = "";
    /**
     * Only dialogAddress reads this, and it records the picked city only when the value is 2.
     */
    private int mType = 1;
    private AppCompatDialog mAddressDialog;
    private SpecAdapter mSpecAdapter;
    private ReSpecAdapter mReSpecAdapter;
    /**
     * Goods id from the launching intent. An empty id means a new listing, which restores and
     * saves the local draft instead of fetching server data.
     */
    private String mId;
    /**
     * Category id loaded from the server record or the draft. submit and cache prefer mTypeBean's
     * id when a category was picked in this session.
     */
    private String mGcId;
    private String mCityId;
    private BindGoodAdapter mAdapter;
    private List<GoodsListBean> mBindData;
    /**
     * Goods type id, labelled by the type dialogs: "0" regular, "5" wholesale, "7" special offer.
     * While it stays empty, checkInfo stops and asks for a type.
     */
    private String mGoodsTypeId = "";
    /**
     * Whether the goods joins the ant pack. submit sends true only when mPackContainer is visible
     * and at least one bound goods is listed.
     */
    private boolean mHasJoinAntPack;
    private int mImgSize = 0;
    /**
     * Slot in mUploadResults and mPendingUpload that upload is working on. upload, getUploadString
     * and the upload callback all share it, so only one upload pass may run at a time.
     */
    private int mCurrentIndex = 0;
    /**
     * One entry per image, banners first and then detail images. Each entry ends up holding the
     * server path that submit reads by index.
     */
    private List<UploadResultBean> mUploadResults = new ArrayList<>();
    /**
     * Parallel to mUploadResults. Each entry is a local file path still to upload, or an empty
     * string when the image already has a server path.
     */
    private List<String> mPendingUpload = new ArrayList<>();
    private AreaInfoBean mSelectedAreas, mSelectedAreasSell;
    private ProgressDialog mDialog;
    private ArrayList<Province> mProvinces;
    private String mGoodsImg;
    /**
     * Which picker flow opened the grid: 2 replaces the detail images, 3 adds one banner image.
     */
    private int mPhotoType = 0;
    /**
     * Banner images in display order. Items with an empty name already point at the server; items
     * named "name" are local picks still to upload.
     */
    private ArrayList<ImageItem> mData;
    /**
     * Detail images, following the same name rule as mData.
     */
    private ArrayList<ImageItem> mBodys = new ArrayList<>();
    private EditGoodsInfoBean mEditGoodsInfoBean;
    private EditReGoodsInfoBean mEditReGoodsInfoBean;
    private GoodsTypeBean mTypeBean;
    /**
     * Depth counter for the cascading category dialogs in getType. The pick made at depth 3
     * becomes mTypeBean.
     */
    private int mTypeIndex = 0;
    private int mAddressIndex = 0;
    /**
     * Defers scrolls until after layout. onDestroy clears its queue and sets it to null.
     */
    private Handler mHandler;
    /**
     * Store type, sent as storeKeyType for regular goods. setStoreTypeTv labels 0 as no store, 1
     * as a first-level store and 2 as a second-level store.
     */
    private int mStoreType;
    public static final int REQUSET_IMG_DETAIL = 10001;//详情图
    public static final int REQUSET_BIND_GOODS = 10002;
    public static final int REQUSET_SELECT_STORE = 10003;
    public static final int REQUSET_RESELINGLIST = 10004;


    /**
     * Static, so the value set by the last launch call survives into onCreate and the click
     * handlers. launch(context, type) sets 1; the id-based launchers set 0.
     */
    public static int mst = 0;//判断flag
    /**
     * When this is 0, submit calls the special-offer modify endpoint and wraps the goods as
     * UpdateGoodsRequest; any other value creates.
     */
    public static int misedit = 1;//判断发布or编辑
    /**
     * With an id present, 1 makes onCreate use ReSpecAdapter and load the special-offer record.
     * Together with misedit 0 it also locks the goods type.
     */
    public static int msType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_add_goods);
        mTvTitle.setText("添加商品");
        mTvRight.setText("提交");
        mTvRight.setVisibility(View.VISIBLE);
        // Read before the branch below picks a mode: a non-empty id loads server data, an empty
        // one restores the draft.
        mId = getIntent().getStringExtra("id");
        mDialog = new ProgressDialog(this);
        mData = new ArrayList<>();
        mHandler = new Handler();


        // Makes the banner square by setting its height to the screen width, the same square size
        // the banner picker crops to.
        ViewGroup.LayoutParams params = mBannerGoods.getLayoutParams();
        params.height = MyApp.getScreenWidth();
        mBannerGoods.setLayoutParams(params);
        mBannerGoods.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Opens the banner editor with the current list. Its result, request 4096,
                // replaces mData entirely in onActivityResult.
                Intent intent = new Intent(mContext, DeteleImgActivity.class);
                intent.putParcelableArrayListExtra(DATA, mData);
                startActivityForResult(intent, 4096);
            }
        });

        // Bound goods are shown in two columns, spaced 2dp apart by ItemDivider.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        mBindRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new BindGoodAdapter(R.layout.listview_ant_pack, true);
        mBindRecyclerView.addItemDecoration(new ItemDivider(Jdp2px.dip2px(mContext, 2)));
        mBindRecyclerView.setAdapter(mAdapter);

        // Ticking the give-ant box shows the ant amount row and unticking hides it. setChecked
        // called from code also fires this when the state changes.
        mCbGiveAnt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mAntLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });


        // Each path creates exactly one of mReSpecAdapter and mSpecAdapter. checkInfo and submit
        // test mReSpecAdapter for null to tell which one is live.
        if (!TextUtils.isEmpty(mId)) {
            if (msType == 1) {
                mRcyclerSpec.setLayoutManager(new LinearLayoutManager(mContext));
                mReSpecAdapter = new ReSpecAdapter(R.layout.listview_spec, getWindow());
                OvershootInLeftAnimator slideInOutLeftAnimator = new OvershootInLeftAnimator();
                slideInOutLeftAnimator.setAddDuration(500);
                slideInOutLeftAnimator.setRemoveDuration(100);
                slideInOutLeftAnimator.setRemoveDuration(100);
                mRcyclerSpec.setItemAnimator(slideInOutLeftAnimator);
                mRcyclerSpec.setAdapter(mReSpecAdapter);
                mReSpecAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.iv_cut:
                                // A spec row is removed here. If that was the last row and the
                                // adapter type is 1 (wholesale), the minimum batch field is shown
                                // again, because tv_add_spec hides that field whenever a row is
                                // added.
                                mReSpecAdapter.setT(true);
                                mReSpecAdapter.remove(position);
                                if (mReSpecAdapter.getData().isEmpty() && mReSpecAdapter.getType() == 1) {
                                    mMinnumLayout.setVisibility(View.VISIBLE);
                                }
                                break;
                        }
                    }
                });
                // Loads the special-offer record, which arrives in setReUI.
                getData(1);

            } else {
                mRcyclerSpec.setLayoutManager(new LinearLayoutManager(mContext));
                mSpecAdapter = new SpecAdapter(R.layout.listview_spec, getWindow());
                OvershootInLeftAnimator slideInOutLeftAnimator = new OvershootInLeftAnimator();
                slideInOutLeftAnimator.setAddDuration(500);
                slideInOutLeftAnimator.setRemoveDuration(100);
                slideInOutLeftAnimator.setRemoveDuration(100);
                mRcyclerSpec.setItemAnimator(slideInOutLeftAnimator);
                mRcyclerSpec.setAdapter(mSpecAdapter);
                mSpecAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.iv_cut:
                                // Same removal rule as the special-offer handler above, applied to
                                // SpecAdapter.
                                mSpecAdapter.setT(true);
                                mSpecAdapter.remove(position);
                                if (mSpecAdapter.getData().isEmpty() && mSpecAdapter.getType() == 1) {
                                    mMinnumLayout.setVisibility(View.VISIBLE);
                                }
                                break;
                        }
                    }
                });
                // Loads the regular record, which arrives in setUI.
                getData(0);
            }
        } else {
            mRcyclerSpec.setLayoutManager(new LinearLayoutManager(mContext));
            mSpecAdapter = new SpecAdapter(R.layout.listview_spec, getWindow());
            OvershootInLeftAnimator slideInOutLeftAnimator = new OvershootInLeftAnimator();
            slideInOutLeftAnimator.setAddDuration(500);
            slideInOutLeftAnimator.setRemoveDuration(100);
            slideInOutLeftAnimator.setRemoveDuration(100);
            mRcyclerSpec.setItemAnimator(slideInOutLeftAnimator);
            mRcyclerSpec.setAdapter(mSpecAdapter);
            mSpecAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.iv_cut:
                            mSpecAdapter.setT(true);
                            mSpecAdapter.remove(position);
                            if (mSpecAdapter.getData().isEmpty() && mSpecAdapter.getType() == 1) {
                                mMinnumLayout.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                }
            });
            // New goods: restore the draft that cache() saved when the screen was last left.
            getCache();
        }


        /**
         *  售价变化事件
         */
        mEdtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the share profit as price times the percent in txt_profit_b; an empty
                // price counts as 0. Example: price 200 and percent 30 give mul(30, 0.01) = 0.3,
                // then mul(200, 0.3) = 60.0, which doubleTrans prints as "60". A price that does
                // not parse as a number throws NumberFormatException, and txt_profit_b must also
                // hold a number.
                String val = "";
                if (mEdtAmount.getText().toString() == null || mEdtAmount.getText().toString().equals("")) {
                    val = "0";
                } else {
                    val = mEdtAmount.getText().toString();
                }
                double d1 = Double.parseDouble(val);
                double d2 = mul(Double.parseDouble(txt_profit_b.getText().toString()), 0.01);
                if (d1 == 0) {
                    txt_profit.setText("0");
                } else {
                    BigDecimal decimal = new BigDecimal(doubleTrans(mul(d1, d2)));
                    String s1 = decimal.toString();
                    txt_profit.setText(s1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        /**
         * 分润比例弹框
         */

        txt_profit_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });

        // The percent label and the row around it both open the same 30 to 60 percent picker.
        layout_share_bl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });

    }

    /**
     * Prints a whole-number double without the trailing ".0": 60.0 gives "60", while 60.5 stays
     * "60.5".
     */
    public static String doubleTrans(double num) {
        if (Math.round(num) - num == 0) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }

    /**
     * Builds each BigDecimal from Double.toString, so the decimal forms are multiplied rather than
     * the binary values. mul(30, 0.01) multiplies 30.0 by 0.01 exactly and returns 0.3.
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * Restores the draft for new goods from the "edtGood" preferences. Each field is applied only
     * when its cached text is non-empty, so missing values keep the layout defaults. It is only
     * called on the new-goods path, where mSpecAdapter exists.
     */
    private void getCache() {
        EdtGoodCacheBean cacheBean = new EdtGoodCacheBean();
        try {
            // get fills the bean in place. It declares IllegalAccessException; if that is thrown,
            // the trace is printed and the rest of the restore is skipped.
            new JSharedPreferenceUtil.Builder().build(mContext, "edtGood").get(cacheBean);
            if (!TextUtils.isEmpty(cacheBean.getName())) {
                mEdtName.setText(cacheBean.getName());
            }
            if (!TextUtils.isEmpty(cacheBean.getDesc())) {
                mEdtDesc.setText(cacheBean.getDesc());
            }
            if (!TextUtils.isEmpty(cacheBean.getGcId())) {
                mGcId = cacheBean.getGcId();
                mTvType.setText(cacheBean.getGcName());
            }
            // Re-applies the section layout for the cached type. Types "1" and "2" change
            // visibility but leave the spec adapter type as it is.
            if (!TextUtils.isEmpty(cacheBean.getTypeId())) {
                mGoodsTypeId = cacheBean.getTypeId();
                if (mGoodsTypeId.equals("0")) {
                    mLlGiveStoreLayout.setVisibility(View.GONE);
                    mCheckContainer.setVisibility(View.VISIBLE);
                    mAwardLayout.setVisibility(View.VISIBLE);
                    mAntLayout.setVisibility(View.VISIBLE);
                    mMinnumLayout.setVisibility(View.GONE);
                    mEdtAnt.setText("");
                    mSpecAdapter.setType(0);
                } else if (mGoodsTypeId.equals("2") || mGoodsTypeId.equals("1")) {
                    mEdtAnt.setText("");
                    mCheckContainer.setVisibility(View.GONE);
                    mHasJoinAntPack = false;
                    mAwardLayout.setVisibility(View.VISIBLE);
                    mAntLayout.setVisibility(View.VISIBLE);
                    mMinnumLayout.setVisibility(View.GONE);
                } else if (mGoodsTypeId.equals("5")) {
                    mEdtAnt.setText("");
                    mLlGiveStoreLayout.setVisibility(View.GONE);
                    mCheckContainer.setVisibility(View.GONE);
                    mHasJoinAntPack = false;
                    mAwardLayout.setVisibility(View.GONE);
                    mAntLayout.setVisibility(View.GONE);
                    mMinnumLayout.setVisibility(View.VISIBLE);
                    mSpecAdapter.setType(1);
                } else if (mGoodsTypeId.equals("7")) {
                    mEdtAnt.setText("");
                    layout_fuxiao.setVisibility(View.VISIBLE);
                    mAwardLayout.setVisibility(View.GONE);
                    layout_ant.setVisibility(View.GONE);
                    mCheckContainer.setVisibility(View.GONE);
                    mMinnumLayout.setVisibility(View.GONE);
                    mAntLayout.setVisibility(View.GONE);
                    mSpecAdapter.setType(2);
                }
                mTvGoodsType.setText(cacheBean.getTypeName());
            }
            if (!TextUtils.isEmpty(cacheBean.getFreigth())) {
                mEdtPostMoney.setText(cacheBean.getFreigth());
            }
            if (!TextUtils.isEmpty(cacheBean.getStorage())) {
                mEdtStorage.setText(cacheBean.getStorage());
            }
            if (!TextUtils.isEmpty(cacheBean.getAmount())) {
                mEdtAmount.setText(cacheBean.getAmount());
            }
            // Runs after the type branch, so the cached ant value alone decides whether the ant
            // row ends up visible.
            if (!TextUtils.isEmpty(cacheBean.getAntValue())) {
                mCbGiveAnt.setChecked(true);
                mEdtAnt.setText(cacheBean.getAntValue());
                mAntLayout.setVisibility(View.VISIBLE);
            } else {
                mCbGiveAnt.setChecked(false);
                mAntLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(cacheBean.getMasterPrice())) {
                mEdtFirstAward.setText(cacheBean.getMasterPrice());
            }
            if (!TextUtils.isEmpty(cacheBean.getTutorPrice())) {
                mEdtNextAward.setText(cacheBean.getTutorPrice());
            }
            if (!TextUtils.isEmpty(cacheBean.getChildShopPrice())) {
                mEdtThirdAward.setText(cacheBean.getChildShopPrice());
            }
            mCbJson.setChecked(cacheBean.isHasJoinRoom());
            // Runs last. For store type 0, setStoreTypeTv shows mCheckContainer again for any
            // goods type except "7", overriding what the type branch set.
            mStoreType = cacheBean.getStoreType();
            setStoreTypeTv();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void initEditEvent() {

    }

    /**
     * Checks the agent price ladder and stops at the first broken rule, marking only that field.
     * The rules are: first ≤ next ≤ third ≤ price; ant ≥ 0; and price ≥ ant + bound total + (price
     * − first), which reduces to first ≥ ant + bound total. All values are parsed as int, so a
     * price such as "9.9" throws NumberFormatException. Empty agent fields count as 0.
     */
    private boolean judgePrice() {
        boolean flag = true;
        int ant = 0;
        int profit;
        String amountStr = mEdtAmount.getText().toString().trim();
        int amout = Integer.parseInt(amountStr);

        String antStr = mEdtAnt.getText().toString().trim();
        int allAnt = TextUtils.isEmpty(antStr) ? 0 : Integer.parseInt(antStr);
        int bindAnt = 0;
        int bindPrice = 0;
        List<BindGoodsBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            bindAnt += data.get(i).getAntValue();
            bindPrice += data.get(i).getAmount();
        }
        ant = allAnt;
        String firstPrice = mEdtFirstAward.getText().toString().trim();
        String nextPrice = mEdtNextAward.getText().toString().trim();
        String thirdPrice = mEdtThirdAward.getText().toString().trim();
        int first = TextUtils.isEmpty(firstPrice) ? 0 : Integer.parseInt(firstPrice);
        int next = TextUtils.isEmpty(nextPrice) ? 0 : Integer.parseInt(nextPrice);
        int third = TextUtils.isEmpty(thirdPrice) ? 0 : Integer.parseInt(thirdPrice);

        // Example: price 100, first 60, next 70, third 80, ant 10 and no bound goods give profit
        // 40. Since 100 < 10 + 0 + 40 is false, the check passes. When the agent fields are empty,
        // profit equals the price, so any ant or bound total above 0 fails the last test.
        profit = amout - first;
        JLog.e("ant-->" + ant + "\nbindPrice-->" + bindPrice + "\nprofit-->" + profit + "\namout-->" + amout);
        // Clears earlier error marks, so a field fixed since the last attempt stops showing its
        // old error.
        mEdtAmount.setError(null);
        mEdtAnt.setError(null);
        mEdtFirstAward.setError(null);
        mEdtNextAward.setError(null);
        mEdtThirdAward.setError(null);
        if (amout < first) {
            flag = false;
            mEdtFirstAward.setError("盟主代理价不能大于商品现价");
        } else if (amout < next) {
            flag = false;
            mEdtNextAward.setError("导师代理价不能大于商品现价");
        } else if (next < first) {
            flag = false;
            mEdtNextAward.setError("导师代理价不能小于盟主代理价");
        } else if (amout < third) {
            flag = false;
            mEdtThirdAward.setError("子店铺代理价不能大于商品现价");
        } else if (third < next) {
            flag = false;
            mEdtThirdAward.setError("子店铺代理价不能小于导师代理价");
        } else if (ant < 0) {
            flag = false;
            mEdtAnt.setError("蚂蚁值不能小于0");
        } else if (amout < ant + bindPrice + profit) {
            flag = false;
            mEdtAmount.setError("商品现价不能小于(赠送蚂蚁值+盟主代理利润");
        }


        return flag;
    }

    /**
     * Second check: the ant value may not exceed the price, so 100 with ant 120 fails. checkInfo
     * joins the two checks with &&, so this one only runs when judgePrice passes.
     */
    private boolean judgePrice2() {
        boolean flag = true;
        int ant = 0;
        String amout = mEdtAmount.getText().toString().trim();
        int amount = Integer.parseInt(amout);
        String antStr = mEdtAnt.getText().toString().trim();
        ant = TextUtils.isEmpty(antStr) ? 0 : Integer.parseInt(antStr);
        if (amount < ant) {
            flag = false;
            mEdtAnt.setError("蚂蚁值不能高于商品售价");
        }
        return flag;
    }

    /**
     * Fetches the record to edit. Type 1 calls the special-offer endpoint and goes to setReUI; any
     * other type calls the regular store endpoint and goes to setUI. Each subscription is bound to
     * DESTROY, so a reply that arrives after the screen is destroyed is dropped.
     */
    private void getData(int type) {
        String url;
        Map<String, Object> params = new HashMap<>();
        if (type == 1) {
            //特惠商品
            url = "/leji/v1/fsGoods/getMyFsGoodsInfo";
            params.put("goodsId", mId);
            RetrofitUtils.getApi().getEditReGoodsInfo(url, RetrofitUtils.getBody(params))
                    .compose(RxUtil.<ResponseBean<EditReGoodsInfoBean>>io())
                    .compose(this.<ResponseBean<EditReGoodsInfoBean>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CallBack<ResponseBean<EditReGoodsInfoBean>>() {


                        @Override
                        public void onNextResponse(@NonNull ResponseBean<EditReGoodsInfoBean> editReGoodsInfoBeanResponseBean) throws Throwable {
                            setReUI(editReGoodsInfoBeanResponseBean.getData());
                        }
                    });
        } else {
            url = "/leji/app/goods/getMyStoreGoodsInfo/v100";
            params.put("goodsId", mId);
            RetrofitUtils.getApi().getEditGoodsInfo(url, RetrofitUtils.getBody(params))
                    .compose(RxUtil.<ResponseBean<EditGoodsInfoBean>>io())
                    .compose(this.<ResponseBean<EditGoodsInfoBean>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CallBack<ResponseBean<EditGoodsInfoBean>>() {


                        @Override
                        public void onNextResponse(@NonNull ResponseBean<EditGoodsInfoBean> editGoodsInfoBeanResponseBean) throws Throwable {
                            setUI(editGoodsInfoBeanResponseBean.getData());
                        }
                    });
        }
    }

    /**
     * Fills the form from a special-offer record. A null record or null goods shows a toast and
     * leaves the form untouched.
     */
    private void setReUI(EditReGoodsInfoBean data) {
        if (data == null || data.getGoods() == null) {
            JToast.show("数据异常");
            return;
        }
        mEditReGoodsInfoBean = data;
        EditReGoodsInfoBean.GoodsBean goods = data.getGoods();
        mEdtName.setText(goods.getName());
        mEdtDesc.setText(goods.getDesc());
        mTvType.setText(goods.getGcName());
        // The type is fixed to "7" here, so the switch takes the special-offer branch, which
        // configures mReSpecAdapter.
        mGoodsTypeId = "7";
        switch (mGoodsTypeId) {
            case "0":
                mEdtAnt.setText("");
                mTvGoodsType.setText("普通商品");
                mCheckContainer.setVisibility(View.VISIBLE);
                mAwardLayout.setVisibility(View.VISIBLE);
                mAntLayout.setVisibility(View.VISIBLE);
                mMinnumLayout.setVisibility(View.GONE);
                mLlGiveStoreLayout.setVisibility(View.GONE);
                mSpecAdapter.setT(true);
                mSpecAdapter.setType(0);

                break;
            case "5":
                mTvGoodsType.setText("批发商品");
                mEdtAnt.setText("");
                mCheckContainer.setVisibility(View.GONE);
                mHasJoinAntPack = false;
                mAwardLayout.setVisibility(View.GONE);
                mAntLayout.setVisibility(View.GONE);
                mMinnumLayout.setVisibility(View.VISIBLE);
                mLlGiveStoreLayout.setVisibility(View.GONE);
                mSpecAdapter.setT(true);
                mSpecAdapter.setType(1);
                break;
            case "7":
                mTvGoodsType.setText("特惠商品");
                mEdtAnt.setText("");
                layout_fuxiao.setVisibility(View.VISIBLE);
                mAwardLayout.setVisibility(View.GONE);
                layout_ant.setVisibility(View.GONE);
                mCheckContainer.setVisibility(View.GONE);
                mMinnumLayout.setVisibility(View.GONE);
                mReSpecAdapter.setT(true);
                mReSpecAdapter.setType(2);
                mAntLayout.setVisibility(View.GONE);
                break;
        }
        mEdtPostMoney.setText(goods.getFreight() + "");
        mEdtStorage.setText(goods.getStorage() + "");
        // Setting the price text fires the price watcher, so the share profit is recomputed from
        // the loaded price.
        mEdtAmount.setText(goods.getAmount() + "");
        layout_ant.setVisibility(View.GONE);
        List<EditReGoodsInfoBean.GoodsBean.SkuListBean> skuList = goods.getSkuList();
        if (skuList != null && skuList.size() > 0) {
            // Replaces the spec rows only when the server sent some; an empty list keeps the
            // existing rows.
            mReSpecAdapter.setNewData(skuList);
        }
        // mStoreType is not read from this record, so setStoreTypeTv works from its current value.
        // For type "7" it never shows mCheckContainer.
        mGcId = goods.getGcId() + "";
        setStoreTypeTv();

        // Server images are appended without a name, which later tells checkInfo they need no
        // upload. The lists are appended to, not cleared.
        for (int i = 0; i < data.getImageList().size(); i++) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = data.getImageList().get(i);
            mData.add(imageItem);
        }
        initBanner();
        List<String> body = data.getGoods().getBodyList();
        int size = body == null ? 0 : body.size();
        mTvBody.setText(size + "张图片");
        for (int i = 0; i < size; i++) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = body.get(i);
            mBodys.add(imageItem);
        }
    }

    /**
     * Fills the form from a regular store record. Beyond what setReUI fills, it also reads the
     * server's type id, SKU, agent prices, ant value, city, store type, room flag and bound goods.
     */
    private void setUI(EditGoodsInfoBean data) {
        if (data == null || data.getGoods() == null) {
            JToast.show("数据异常");
            return;
        }
        mEditGoodsInfoBean = data;
        EditGoodsInfoBean.Goods goods = data.getGoods();
        mEdtName.setText(goods.getName());
        mEdtDesc.setText(goods.getDesc());
        mTvType.setText(goods.getGcName());
        mGoodsTypeId = goods.getTypeId();
        // A type id other than "0", "5" or "7" matches no case, so section visibility stays as it
        // was.
        switch (mGoodsTypeId) {
            case "0":
                mTvGoodsType.setText("普通商品");
                mCheckContainer.setVisibility(View.VISIBLE);
                mAwardLayout.setVisibility(View.VISIBLE);
                mAntLayout.setVisibility(View.VISIBLE);
                mMinnumLayout.setVisibility(View.GONE);
                mLlGiveStoreLayout.setVisibility(View.GONE);
                mSpecAdapter.setT(true);
                mSpecAdapter.setType(0);
                mEdtAnt.setText("");
                break;
            case "5":
                mTvGoodsType.setText("批发商品");
                mEdtAnt.setText("");
                mCheckContainer.setVisibility(View.GONE);
                mHasJoinAntPack = false;
                mAwardLayout.setVisibility(View.GONE);
                mAntLayout.setVisibility(View.GONE);
                mMinnumLayout.setVisibility(View.VISIBLE);
                mLlGiveStoreLayout.setVisibility(View.GONE);
                mSpecAdapter.setT(true);
                mSpecAdapter.setType(1);
                break;
            case "7":
                mTvGoodsType.setText("特惠商品");
                mEdtAnt.setText("");
                layout_fuxiao.setVisibility(View.VISIBLE);
                mAwardLayout.setVisibility(View.GONE);
                layout_ant.setVisibility(View.GONE);
                mCheckContainer.setVisibility(View.GONE);
                mMinnumLayout.setVisibility(View.GONE);
                mSpecAdapter.setT(true);
                mSpecAdapter.setType(2);
                mAntLayout.setVisibility(View.GONE);
                break;
        }
        mEdtPostMoney.setText(goods.getFreigth() + "");
        mEdtSku.setText(goods.getSku());
        mEdtStorage.setText(goods.getStorage() + "");
        mEdtAmount.setText(goods.getAmount() + "");
        // Runs after the switch, so an ant value of 0 hides the ant row even for type "0", whose
        // case had shown it.
        if (goods.getAntValue() == 0) {
            mCbGiveAnt.setChecked(false);
            mAntLayout.setVisibility(View.GONE);
        } else {
            mCbGiveAnt.setChecked(true);
            mEdtAnt.setText(goods.getAntValue() + "");
            mAntLayout.setVisibility(View.VISIBLE);
        }
        List<SpecBean> skuList = goods.getSkuList();
        if (skuList != null && skuList.size() > 0) {
            mSpecAdapter.setNewData(skuList);
        }
        mEdtFirstAward.setText(goods.getMasterPrice() + "");
        mEdtNextAward.setText(goods.getTutorPrice() + "");
        mEdtThirdAward.setText(goods.getChildShopPrice() + "");
        mGcId = goods.getGcId();
        // This is the only place mCityId is set. submit sends it as cityId, so new goods send
        // null.
        mCityId = goods.getCityId();
        mStoreType = goods.getStoreKeyType();
        setStoreTypeTv();

        // Follows the same naming rule as setReUI: items without a name are treated as already
        // uploaded.
        for (int i = 0; i < data.getImageList().size(); i++) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = data.getImageList().get(i);
            mData.add(imageItem);
        }
        initBanner();
        List<String> body = goods.getBodyList();
        int size = body == null ? 0 : body.size();
        mTvBody.setText(size + "张图片");
        for (int i = 0; i < size; i++) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = body.get(i);
            mBodys.add(imageItem);
        }

        mCbJson.setChecked(goods.isHasJoinRoom());
        mHasJoinAntPack = goods.isHasJoinAntPack();
        mIvPack.setImageResource(mHasJoinAntPack ? R.drawable.bg_btn_check_true : R.drawable.bg_btn_check_false);
        mBindGoodsContainer.setVisibility(mHasJoinAntPack ? View.VISIBLE : View.GONE);
        // The scroll is posted so it runs after the current work, once the bound goods container
        // made visible above has been laid out.
        if (mHasJoinAntPack) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mScrollView.fullScroll(View.FOCUS_DOWN);
                }
            });

        }

        // As with the spec rows, the bound list is replaced only when the server sent entries.
        List<BindGoodsBean> antPackList = data.getAntPackList();
        if (antPackList != null && antPackList.size() > 0) {
            mAdapter.setNewData(antPackList);
        }

    }

    /**
     * Shows the store type label and adjusts the room-join row. 0 shows the row unless the goods
     * type is "7"; 1 and 2 hide it; any other value changes nothing.
     */
    private void setStoreTypeTv() {
        switch (mStoreType) {
            case 0:
                mTvStoreType.setText("不赠送店铺");
                if (!"7".equals(mGoodsTypeId)) {
                    mCheckContainer.setVisibility(View.VISIBLE);
                }

                break;
            case 1:
                mTvStoreType.setText("赠送一级店铺");
                mCheckContainer.setVisibility(View.GONE);
                break;
            case 2:
                mTvStoreType.setText("赠送二级店铺");
                mCheckContainer.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Rebuilds the banner from the mData paths, passing local files and server URLs to
     * GlideImageLoader in the same way.
     */
    private void initBanner() {
        List<String> imageUrls = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            imageUrls.add(mData.get(i).path);
        }
        mBannerGoods.setImages(imageUrls)
                .setImageLoader(new GlideImageLoader())
                .setBannerStyle(1)//指示器类型
                .setIndicatorGravity(6)
                .start();
    }

    private void initImageLoader() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new com.android.leji.mine.util.GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setMultiMode(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
    }

    /**
     * Single click handler for the form's buttons, bound by ButterKnife.
     */
    @OnClick({R.id.iv_icon, R.id.tv_goods_type, R.id.tv_type,
            R.id.tv_store_type, R.id.tv_add_spec, R.id.tv_body,
            R.id.iv_bind_goods, R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_icon:
                // The banner is capped at 9 images. The picker is set to single select with a
                // square crop as wide as the screen, and getPhoto(3) marks the result as a banner
                // image.
                if (mData.size() >= 9) {
                    JToast.show("最多只能选择9张哦");
                    break;
                }
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new com.android.leji.mine.util.GlideImageLoader());   //设置图片加载器
                imagePicker.setShowCamera(true);  //显示拍照按钮
                imagePicker.setCrop(true);        //允许裁剪（单选才有效）
                imagePicker.setSaveRectangle(true); //是否按矩形区域保存
                imagePicker.setMultiMode(false);
                imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
                DisplayMetrics dm = JWindows.getDisplayMetrics(mContext);
                int w = dm.widthPixels;
                int h = w;
                imagePicker.setOutPutX(w);
                imagePicker.setOutPutY(h);
                imagePicker.setFocusWidth(w);
                imagePicker.setFocusHeight(h);
                getPhoto(3);
                break;
            case R.id.tv_goods_type:
                // The type choice depends on the static launch flags. Editing special goods
                // (msType 1, misedit 0) locks the type. launch(context, id) leaves msType 0,
                // misedit 1 and mst 0, which gives the two-option dialog without special offer.
                // launch(context, type) sets mst 1 and offers all three options.
                boolean isList = (msType == 1) & (misedit == 0);
                boolean isV = (msType == 0) & (misedit == 1) & (mst == 0);
                if (!isList) {
                    if (isV == true) {
                        chooseGoodsrType();
                    } else {
                        chooseGoodsType();
                    }
                }
                break;
            case R.id.tv_type:
                // Clears the previous pick. For special goods the category comes from
                // ResellingListActivity; otherwise it comes from three cascading dialogs starting
                // at root parent "0".
                mTypeBean = null;
                if (mGoodsTypeId.equals("7")) {
                    Intent intentT = new Intent(mContext, ResellingListActivity.class);
                    startActivityForResult(intentT, REQUSET_RESELINGLIST);
                } else {
                    mTypeIndex = 1;
                    getType("0");
                }
                break;
            case R.id.tv_store_type:
                Intent storeIntent = new Intent(mContext, SelectStoreActivity.class);
                storeIntent.putExtra("storeType", mStoreType);
                startActivityForResult(storeIntent, REQUSET_SELECT_STORE);
                break;
            case R.id.tv_add_spec:
                // Adds an empty row to whichever spec adapter is live and hides the minimum batch
                // field, since spec rows replace it. The iv_cut handler shows the field again when
                // the last row is removed.
                if (msType == 1 && mReSpecAdapter != null) {
                    mReSpecAdapter.addData(new EditReGoodsInfoBean.GoodsBean.SkuListBean());
                    if (mMinnumLayout.getVisibility() == View.VISIBLE) {
                        mMinnumLayout.setVisibility(View.GONE);
                    }
                    mReSpecAdapter.setT(true);
                } else {
                    mSpecAdapter.addData(new SpecBean());
                    if (mMinnumLayout.getVisibility() == View.VISIBLE) {
                        mMinnumLayout.setVisibility(View.GONE);
                    }
                    mSpecAdapter.setT(true);
                }

                scrollToBottom(mScrollView, tv_add_spec);
                break;
            case R.id.tv_body:
                Intent intent = new Intent(mContext, GoodsImgDetailActivity.class);
                intent.putParcelableArrayListExtra(DATA, mBodys);
                startActivityForResult(intent, REQUSET_IMG_DETAIL);
                break;
            case R.id.iv_bind_goods:
                // Passes the ids of the goods already bound, in list order, under DATA.
                ArrayList<Integer> ids = new ArrayList<>();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    ids.add(mAdapter.getData().get(i).getId());
                }
                Intent bindIntent = new Intent(mContext, BindGoodsActivity.class);
                bindIntent.putIntegerArrayListExtra(DATA, ids);
                startActivityForResult(bindIntent, REQUSET_BIND_GOODS);
                break;
            case R.id.tv_left:
                // Back arrow: new goods save a draft first, while edits are closed without saving.
                if (TextUtils.isEmpty(mId)) {
                    cache();
                }
                finish();
                break;
            case R.id.tv_right:
                checkInfo();
                break;
        }
    }

    /**
     * Posts fullScroll to a handler on the calling thread, so the scroll runs after the row just
     * added has been laid out.
     */
    public static void scrollToBottom(final ScrollView scroll, final View inner) {

        Handler mHandler = new Handler();

        mHandler.post(new Runnable() {

            @Override
            public void run() {
                scroll.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Three-option type dialog. Picking a type sets mGoodsTypeId and its label, clears the
     * category label and the ant value, and shows that type's sections: agent prices for regular,
     * minimum batch for wholesale, the share-profit row for special. mSpecAdapter is null-checked
     * because in special-offer edit mode only mReSpecAdapter exists.
     */
    private void chooseGoodsType() {
        final String[] types = {"普通商品", "批发商品", "特惠商品"};
        final String[] typesId = {"0", "5", "7"};
        mAddressDialog = new AlertDialog.Builder(mContext)
                .setItems(types, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mGoodsTypeId = typesId[which];
                        mTvGoodsType.setText(types[which]);
                        if (mSpecAdapter != null) mSpecAdapter.setT(false);
                        if (which == 0) {
                            mCheckContainer.setVisibility(View.VISIBLE);
                            mCbGiveAnt.setChecked(false);
                            mAwardLayout.setVisibility(View.VISIBLE);
                            mAntLayout.setVisibility(View.GONE);
                            mMinnumLayout.setVisibility(View.GONE);
                            mLlGiveStoreLayout.setVisibility(View.GONE);
                            layout_ant.setVisibility(View.VISIBLE);
                            layout_fuxiao.setVisibility(View.GONE);
                            if (mSpecAdapter != null) mSpecAdapter.setType(0);
                            // Only the category label is cleared. mTypeBean and mGcId keep their
                            // values, and checkInfo accepts either one.
                            mTvType.setText("");
                            mEdtAnt.setText("");
                        } else if (which == 1) {
                            mCbGiveAnt.setChecked(false);
                            mCheckContainer.setVisibility(View.GONE);
                            mHasJoinAntPack = false;
                            mAwardLayout.setVisibility(View.GONE);
                            mAntLayout.setVisibility(View.GONE);
                            mMinnumLayout.setVisibility(View.VISIBLE);
                            mLlGiveStoreLayout.setVisibility(View.GONE);
                            layout_ant.setVisibility(View.GONE);
                            layout_fuxiao.setVisibility(View.GONE);
                            mTvType.setText("");
                            mEdtAnt.setText("");
                            if (mSpecAdapter != null) mSpecAdapter.setType(1);
                        } else if (which == 2) {
                            layout_fuxiao.setVisibility(View.VISIBLE);
                            mAwardLayout.setVisibility(View.GONE);
                            layout_ant.setVisibility(View.GONE);
                            mCheckContainer.setVisibility(View.GONE);
                            mMinnumLayout.setVisibility(View.GONE);
                            if (mSpecAdapter != null) mSpecAdapter.setType(2);
                            mAntLayout.setVisibility(View.GONE);
                            mTvType.setText("");
                            mEdtAnt.setText("");
                        }
                    }
                }).create();
        mAddressDialog.show();
    }

    /**
     * Two-option type dialog for the id-based launch path. mSpecAdapter is used without a null
     * check because that path (msType 0) always creates it.
     */
    private void chooseGoodsrType() {
        final String[] types = {"普通商品", "批发商品"};
        final String[] typesId = {"0", "5"};
        mAddressDialog = new AlertDialog.Builder(mContext)
                .setItems(types, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mGoodsTypeId = typesId[which];
                        mTvGoodsType.setText(types[which]);
                        mSpecAdapter.setT(false);
                        if (which == 0) {
                            mCheckContainer.setVisibility(View.VISIBLE);
                            mCbGiveAnt.setChecked(false);
                            mAwardLayout.setVisibility(View.VISIBLE);
                            mAntLayout.setVisibility(View.GONE);
                            mMinnumLayout.setVisibility(View.GONE);
                            mLlGiveStoreLayout.setVisibility(View.GONE);
                            layout_ant.setVisibility(View.VISIBLE);
                            layout_fuxiao.setVisibility(View.GONE);
                            mSpecAdapter.setType(0);
                            mTvType.setText("");
                            mEdtAnt.setText("");
                        } else if (which == 1) {
                            mCbGiveAnt.setChecked(false);
                            mCheckContainer.setVisibility(View.GONE);
                            mHasJoinAntPack = false;
                            mAwardLayout.setVisibility(View.GONE);
                            mAntLayout.setVisibility(View.GONE);
                            mMinnumLayout.setVisibility(View.VISIBLE);
                            mLlGiveStoreLayout.setVisibility(View.GONE);
                            layout_ant.setVisibility(View.GONE);
                            layout_fuxiao.setVisibility(View.GONE);
                            mTvType.setText("");
                            mSpecAdapter.setType(1);
                            mEdtAnt.setText("");
                        } else if (which == 2) {
                            layout_fuxiao.setVisibility(View.VISIBLE);
                            mAwardLayout.setVisibility(View.GONE);
                            layout_ant.setVisibility(View.GONE);
                            mCheckContainer.setVisibility(View.GONE);
                            mMinnumLayout.setVisibility(View.GONE);
                            mAntLayout.setVisibility(View.GONE);
                            mSpecAdapter.setType(2);
                            mTvType.setText("");
                            mEdtAnt.setText("");
                        }
                    }
                }).create();
        mAddressDialog.show();
    }



    /**
     * Shows a progress dialog, then opens the city picker using the provinces cached in the
     * AddressInfo singleton. When none are cached, it fetches and caches the area tree first. On
     * failure it dismisses the progress dialog and shows a toast.
     */
    private void selectCity() {
        mDialog.setMessage("加载中...");
        mDialog.show();

        mProvinces = AddressInfo.getInstance().getProvinces();
        if (mProvinces != null && mProvinces.size() > 0) {
            dialogAddress();
        } else {
            String url = "http://api.mall.example/" + "/leji/app/area/getAreaInfoTree/v100";
            PostRequest<String> request = new PostRequest<String>(url);
            request.upRequestBody(RetrofitUtils.getBody(null));
            request.tag(this);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The parsed tree is stored in the AddressInfo singleton, so later pickers
                    // skip the request.
                    mProvinces = ParceUtil.parceJson(response.body());
                    AddressInfo.getInstance().setProvinces(mProvinces);
                    dialogAddress();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    mDialog.dismiss();
                    JToast.show("初始化数据失败...");
                }
            });
        }
    }

    /**
     * City picker with the county column hidden and a fixed initial selection. It dismisses the
     * progress dialog from selectCity once the picker is shown.
     */
    private void dialogAddress() {
        AddressPicker picker = new AddressPicker(this, mProvinces);
        picker.setHideCounty(true);
        picker.setHideProvince(false);
        picker.setSelectedItem("广东省", "广州市", "天河区");
        picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {

                // Only mType 2 records the pick, as the sell-area text plus an AreaInfoBean
                // holding the city name and area id.
                if (mType == 2) {
                    mTvAddressSell.setText(city.getName());
                    mSelectedAreasSell = new AreaInfoBean();
                    mSelectedAreasSell.setText(city.getName());
                    mSelectedAreasSell.setValue(city.getAreaId());
                }
            }
        });
        picker.show();
        mDialog.dismiss();
    }

    /**
     * Checks run in order and stop with a toast at the first problem: price; agent prices when
     * shown; judgePrice then judgePrice2; spec rows; stock; name; description; category; type;
     * freight; minimum batch when shown; and at least one banner and one detail image. It then
     * queues the images and starts the sequential upload, which ends in submit.
     */
    private void checkInfo() {
        String amount = mEdtAmount.getText().toString();
        if (amount.isEmpty()) {
            JToast.show("请填写现价");
            return;
        } else if (mAwardLayout.getVisibility() == View.VISIBLE) {
            String firstAward = mEdtFirstAward.getText().toString();
            if (firstAward.isEmpty()) {
                JToast.show("请填写盟主代理价");
                return;
            }
            String nextAward = mEdtNextAward.getText().toString();
            if (nextAward.isEmpty()) {
                JToast.show("请填写导师代理价");
                return;
            }
            String thirdAward = mEdtThirdAward.getText().toString();
            if (thirdAward.isEmpty()) {
                JToast.show("请填写子店铺代理价");
                return;
            }
        }
        // An incomplete row, as judged by the adapter's isComplete, stops first. Each spec price
        // must then be at least the goods price: with price 100, rows of 100 and 120 pass, while a
        // row of 90 stops.
        if (judgePrice() && judgePrice2()) {
            if (mReSpecAdapter != null) {
                if (!mReSpecAdapter.isComplete()) {
                    JToast.show("请填写完整多规格各项数值");
                    return;
                }
                int goodAmount = Integer.parseInt(amount);
                int specAmount;
                for (int i = 0; i < mReSpecAdapter.getData().size(); i++) {
                    specAmount = mReSpecAdapter.getData().get(i).getAmount();
                    if (specAmount < goodAmount) {
                        JToast.show("规格价格不能小于商品售价");
                        return;
                    }
                }
            } else {
                if (!mSpecAdapter.isComplete()) {
                    JToast.show("请填写完整多规格各项数值");
                    return;
                }
                int goodAmount = Integer.parseInt(amount);
                double specamount;
                for (int i = 0; i < mSpecAdapter.getData().size(); i++) {
                    specamount = mSpecAdapter.getData().get(i).getAmount();
                    if (specamount < goodAmount) {
                        JToast.show("规格价格不能小于商品售价");
                        return;
                    }
                }
            }

            // An empty stock skips the else block, so nothing further runs. When spec rows exist,
            // their stock must add up to the goods stock: stock 50 passes with rows 20 and 30 and
            // fails with 20 and 20. With no rows, any stock passes.
            String storage = mEdtStorage.getText().toString();
            if (storage.isEmpty()) {
                JToast.show("请填写库存");
            } else {
                if (mReSpecAdapter != null) {
                    int mintage = Integer.parseInt(storage);
                    int amount2 = 0;
                    for (int i = 0; i < mReSpecAdapter.getData().size(); i++) {
                        amount2 += mReSpecAdapter.getData().get(i).getStorage();
                    }
                    if (mReSpecAdapter.getData().size() > 0 && mintage != amount2) {
                        JToast.show("多规格库存总和必须等于商品库存");
                        return;
                    }
                } else {

                    int mintage = Integer.parseInt(storage);
                    int amount2 = 0;
                    for (int i = 0; i < mSpecAdapter.getData().size(); i++) {
                        amount2 += mSpecAdapter.getData().get(i).getStorage();
                    }
                    if (mSpecAdapter.getData().size() > 0 && mintage != amount2) {
                        JToast.show("多规格库存总和必须等于商品库存");
                        return;
                    }
                }


                List<BindGoodsBean> data = mAdapter.getData();
                int price = 0;
                int ant = 0;
                for (int i = 0; i < data.size(); i++) {
                    price += data.get(i).getAmount();
                    ant += data.get(i).getAntValue();
                }

                String name = mEdtName.getText().toString();
                if (name.isEmpty()) {
                    JToast.show("请输入商品名称");
                    return;
                }
                String desc = mEdtDesc.getText().toString();
                if (desc.isEmpty()) {
                    JToast.show("请输入商品描述");
                    return;
                }
                // A category counts as chosen if one was picked in this session (mTypeBean) or
                // loaded from the server or draft (mGcId).
                if ((mTypeBean == null) && (TextUtils.isEmpty(mGcId))) {
                    JToast.show("请选择商品分类");
                    return;
                }

                if (JString.isEmpty(mGoodsTypeId)) {
                    JToast.show("请选择商品类型");
                    return;
                }
                String postMoney = mEdtPostMoney.getText().toString();
                if (postMoney.isEmpty()) {
                    JToast.show("请填写运费");
                    return;
                }
                // The minimum batch quantity is required only while its row is visible.
                if (mMinnumLayout.getVisibility() == View.VISIBLE) {
                    String minBuyNum = mEdtMinNum.getText().toString().trim();
                    if (TextUtils.isEmpty(minBuyNum)) {
                        JToast.show("请填写起批数量");
                        return;
                    }
                }

                if (mData == null || mData.size() <= 0) {
                    JToast.show("请上传轮播图");
                    return;
                }
                if (mBodys == null || mBodys.size() <= 0) {
                    JToast.show("请上传详情图");
                    return;
                }
                String s = mEdtAnt.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    int i = Integer.parseInt(s);
                    int antDiff = i - ant;
                }

                mImgSize = mData.size() + 1 + mBodys.size();

                // Resets the upload state, so a retry after a failed upload starts again from the
                // first image.
                mCurrentIndex = 0;
                mPendingUpload.clear();
                mUploadResults.clear();

                UploadResultBean bean;
                // Builds the two parallel lists, banners first and then details. Example: banners
                // [server image, local pick] and one local detail image give pending ["",
                // bannerFile, detailFile] and three beans, the first already holding its server
                // path. submit then reads banners from indexes 0 and 1 and the detail image from
                // index mData.size() + 0 = 2.
                for (ImageItem item : mData) {
                    bean = new UploadResultBean();
                    if (TextUtils.isEmpty(item.name)) {
                        bean.setAllPath(item.path);
                        mUploadResults.add(bean);
                        mPendingUpload.add("");
                    } else {
                        mPendingUpload.add(item.path);
                        mUploadResults.add(bean);
                    }
                }

                for (ImageItem item : mBodys) {
                    bean = new UploadResultBean();
                    if (TextUtils.isEmpty(item.name)) {
                        bean.setAllPath(item.path);
                        mUploadResults.add(bean);
                        mPendingUpload.add("");
                    } else {
                        mPendingUpload.add(item.path);
                        mUploadResults.add(bean);
                    }
                }

                // preLoad(false) is paired with postLoad(), which runs on upload failure or when
                // submit's request finishes.
                preLoad(false);
                // The first image string is computed before upload checks the index. For a server
                // image it is empty, so upload just moves on.
                upload(getUploadString());
            }
        } else {
            JToast.show("请按照规范填写各项数值");
        }
    }

    /**
     * bitmap转为base64
     *
     * @param bit
     * @return
     */
    public String Bitmap2StrByBase64(Bitmap bit) {
        // Compresses the bitmap to JPEG at quality 40 and returns the Base64 text of those bytes.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);
        return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Walks the queue one image at a time. Past the end it calls submit. An empty string skips an
     * image that already has a server path. Otherwise it posts the Base64 text and, on success,
     * stores the returned path in mUploadResults at mCurrentIndex, then advances and recurses. A
     * failed upload calls postLoad and stops, so the user must submit again.
     */
    private void upload(String path) {
        if (mCurrentIndex >= mUploadResults.size()) {
            submit();
            return;
        }
        if (TextUtils.isEmpty(path)) {
            mCurrentIndex++;
            upload(getUploadString());
            return;
        }

        String url = "/leji/app/file/uploadImage/v100";
        Map<String, Object> params = new HashMap<>();
        // If the text contains "base64,", everything before that marker is dropped and the marker
        // itself is kept.
        int index = path.indexOf("base64,");
        if (index >= 0) {
            path = path.substring(index);
        }
        JLog.e("上传" + mCurrentIndex + "----" + path);
        params.put("img", path);
        RetrofitUtils.getApi().upload(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<UploadResultBean>>io())
                .compose(this.<ResponseBean<UploadResultBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<UploadResultBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<UploadResultBean> uploadResultBeanResponseBean) throws Throwable {
                        UploadResultBean data = uploadResultBeanResponseBean.getData();
                        // mCurrentIndex still points at the image just sent, because it is only
                        // advanced after this write.
                        UploadResultBean bean = mUploadResults.get(mCurrentIndex);
                        bean.setAllPath(data.getAllPath());
                        mCurrentIndex++;
                        upload(getUploadString());
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        postLoad();
                    }
                });
    }

    /**
     * Returns the Base64 text for the current queue slot, or an empty string when the queue is
     * used up or the slot is a server image. The file is decoded and compressed at the moment this
     * is called.
     */
    private String getUploadString() {
        if (mCurrentIndex >= mPendingUpload.size()) {
            return "";
        }
        if (TextUtils.isEmpty(mPendingUpload.get(mCurrentIndex))) {
            return "";
        }
        return Bitmap2StrByBase64(BitmapFactory.decodeFile(mPendingUpload.get(mCurrentIndex)));
    }

    /**
     * Builds the goods map and posts it. Special goods ("7") go to the create or modify
     * special-offer endpoint, chosen by misedit, with their own field names (description,
     * shareProfit, gcName, goodsId). Other types go to the store goods endpoint with desc and id.
     * Optional fields are included according to which sections are visible.
     */
    private void submit() {
        String url;
        Map<String, Object> params = new HashMap<>();

        HashMap<String, Object> goodsMap = new HashMap<>();

        String name = mEdtName.getText().toString();
        String desc = mEdtDesc.getText().toString();

        if (mGoodsTypeId.equals("7")) {
            //特惠商品上传接口
            if (misedit == 0) {
                url = "/leji/v1/fsGoods/modifyFsGoods";
            } else {
                url = "/leji/v1/fsGoods/createFsGoods";
            }
            goodsMap.put("description", desc);
            goodsMap.put("shareProfit", txt_profit.getText().toString());
            //商品类别
            goodsMap.put("gcName", mTvType.getText().toString());
            //商品id
            if (!TextUtils.isEmpty(mId)) {
                goodsMap.put("goodsId", mId);
            }

        } else {
            url = "/leji/app/goods/saveGoodsInfo/v101";
            goodsMap.put("desc", desc);
            if (!TextUtils.isEmpty(mId)) {
                goodsMap.put("id", mId);
            }
        }
        goodsMap.put("name", name);
        // The cover image is the first upload result, which is the first banner; checkInfo
        // guarantees at least one banner exists.
        goodsMap.put("gcId", mTypeBean == null ? mGcId : mTypeBean.getId());
        goodsMap.put("image", mUploadResults.get(0).getAllPath());
        goodsMap.put("typeId", mGoodsTypeId);
        // storeKeyType is sent only for regular goods.
        if (TextUtils.equals(mGoodsTypeId, "0")) {
            goodsMap.put("storeKeyType", mStoreType);
        }

        // Detail image paths sit after the banners in mUploadResults, so detail index i maps to
        // mData.size() + i.
        String[] bodys = new String[mBodys.size()];
        for (int i = 0; i < mBodys.size(); i++) {
            bodys[i] = mUploadResults.get(mData.size() + i).getAllPath();
        }

        goodsMap.put("body", bodys);
        String storage = mEdtStorage.getText().toString();
        goodsMap.put("storage", storage);

        String amount = mEdtAmount.getText().toString();
        goodsMap.put("amount", amount);

        // minBuyNum is sent only while its row is visible, matching the check in checkInfo.
        if (mMinnumLayout.getVisibility() == View.VISIBLE) {
            String minBuyNum = mEdtMinNum.getText().toString().trim();
            goodsMap.put("minBuyNum", minBuyNum);
        }
        // Agent prices are sent only while the award section is visible.
        if (mAwardLayout.getVisibility() == View.VISIBLE) {
            String firstAward = mEdtFirstAward.getText().toString();
            goodsMap.put("masterPrice", firstAward);
            String nextAward = mEdtNextAward.getText().toString();
            goodsMap.put("tutorPrice", nextAward);
            String thirdAward = mEdtThirdAward.getText().toString();
            goodsMap.put("childShopPrice", thirdAward);
        }
        // Unticked, or ticked with an empty field, sends 0. Otherwise the field text is sent as
        // entered.
        if (mCbGiveAnt.isChecked()) {
            String s = mEdtAnt.getText().toString();
            goodsMap.put("antValue", TextUtils.isEmpty(s) ? 0 : s);
        } else {
            goodsMap.put("antValue", 0);
        }
        String freigth = mEdtPostMoney.getText().toString();
        // The key spelling differs per endpoint, as it does in the record beans (getFreight in
        // setReUI, getFreigth in setUI).
        if (mGoodsTypeId.equals("7")) {
            goodsMap.put("freight", freigth);
        } else {
            goodsMap.put("freigth", freigth);
        }
        goodsMap.put("cityId", mCityId);
        // hasJoinRoom is true only when the room row is visible and ticked.
        if (mCheckContainer.getVisibility() == View.VISIBLE) {
            goodsMap.put("hasJoinRoom", mCbJson.isChecked());
        } else {
            goodsMap.put("hasJoinRoom", false);
        }
        // hasJoinAntPack is true only when the pack row is visible, the flag is set and at least
        // one goods is bound. The bound ids are sent whenever the list is non-empty.
        if (mPackContainer.getVisibility() == View.VISIBLE) {
            if (mHasJoinAntPack && mAdapter.getData().size() > 0) {
                goodsMap.put("hasJoinAntPack", true);
            } else {
                goodsMap.put("hasJoinAntPack", false);
            }
        } else {
            goodsMap.put("hasJoinAntPack", false);
        }
        if (mAdapter.getData().size() > 0) {
            int[] ids = new int[mAdapter.getData().size()];
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                ids[i] = mAdapter.getData().get(i).getId();
            }
            goodsMap.put("antPackIds", ids);
        }
        // ReSpecAdapter rows, and SpecAdapter rows for special goods, are converted to SpecRBean:
        // price, share profit, spec text from getNewSpec, and stock. Other types send SpecBean
        // rows as they are. An empty list leaves skuList out.
        if (mReSpecAdapter != null) {
            List<SpecRBean> skuRList = new ArrayList<>();
            for (int i = 0; i < mReSpecAdapter.getData().size(); i++) {
                SpecRBean specRBean = new SpecRBean();
                specRBean.setAmount(mReSpecAdapter.getData().get(i).getAmount());
                specRBean.setShareProfit(mReSpecAdapter.getData().get(i).getShareProfit());
                specRBean.setSpec(mReSpecAdapter.getData().get(i).getNewSpec());
                specRBean.setStorage(mReSpecAdapter.getData().get(i).getStorage());
                skuRList.add(specRBean);
            }
            if (skuRList != null && skuRList.size() > 0) {
                goodsMap.put("skuList", skuRList);
            }
        } else if (mGoodsTypeId.equals("7")) {
                List<SpecRBean> skuRList = new ArrayList<>();
                for (int i = 0; i < mSpecAdapter.getData().size(); i++) {
                    SpecRBean specRBean = new SpecRBean();
                    specRBean.setAmount(mSpecAdapter.getData().get(i).getAmount());
                    specRBean.setShareProfit(mSpecAdapter.getData().get(i).getShareProfit());
                    specRBean.setSpec(mSpecAdapter.getData().get(i).getNewSpec());
                    specRBean.setStorage(mSpecAdapter.getData().get(i).getStorage());
                    skuRList.add(specRBean);
                }
                if (skuRList != null && skuRList.size() > 0) {
                    goodsMap.put("skuList", skuRList);
                }
        }
        else {
                List<SpecBean> skuList = mSpecAdapter.getData();
                if (skuList != null && skuList.size() > 0) {
                    goodsMap.put("skuList", skuList);
                }
        }

        String[] banners = new String[mData.size()];
        for (int i = 0; i < mData.size(); i++) {
            banners[i] = mUploadResults.get(i).getAllPath();
        }

        // Special goods wrap the map as UpdateGoodsRequest when misedit is 0 and as
        // createGoodsRequest otherwise; other types wrap it as goods. imageList carries all banner
        // paths in order.
        if (mGoodsTypeId.equals("7")) {
            //上传特惠商品接口
            if (misedit == 0) {
                params.put("UpdateGoodsRequest", goodsMap);
            } else {
                params.put("createGoodsRequest", goodsMap);
            }
        } else {
            params.put("goods", goodsMap);
        }
        params.put("imageList", banners);

        // Both replies are handled the same way; only the response type differs.
        if (mGoodsTypeId.equals("7")){
            RetrofitUtils.getApi().saveRGoodsInfo(url, RetrofitUtils.getBody(params))
                    .compose(RxUtil.<ResponseBean<RGoodsInfo>>io())
                    .compose(this.<ResponseBean<RGoodsInfo>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CallBack<ResponseBean<RGoodsInfo>>() {
                        @Override
                        public void onNextResponse(@NonNull ResponseBean<RGoodsInfo> stringResponseBean) throws Throwable {
                            postLoad();
                            JToast.show("上传成功");
                            RxAddGoodsBean bean = new RxAddGoodsBean();
                            bean.setSuccess(true);
                            // Tells other screens through RxBus that the goods were saved, clears
                            // the draft, and stores "7" under isresel/isflag, since this branch
                            // only runs for special goods.
                            RxBus.getDefault().post(bean);

                            new JSharedPreferenceUtil.Builder().build(mContext, "edtGood").clear();
                            if(mGoodsTypeId.equals("7")){
                                new JSharedPreferenceUtil.Builder().build(mContext, "isresel").putString("isflag","7");

                            }else{
                                new JSharedPreferenceUtil.Builder().build(mContext, "isresel").putString("isflag","1");
                            }

                            finish();
                        }

                        @Override
                        public void onErrorResponse(Throwable throwable) {
                            super.onErrorResponse(throwable);
                            postLoad();
                        }

                    });

        } else {
            RetrofitUtils.getApi().saveGoodsInfo(url, RetrofitUtils.getBody(params))
                    .compose(RxUtil.<ResponseBean<String>>io())
                    .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CallBack<ResponseBean<String>>() {
                        @Override
                        public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                            postLoad();
                            JToast.show("上传成功");
                            RxAddGoodsBean bean = new RxAddGoodsBean();
                            bean.setSuccess(true);
                            // Same steps as the special-offer reply. Here isflag is stored as "1",
                            // because this branch handles only non-special types.
                            RxBus.getDefault().post(bean);

                            new JSharedPreferenceUtil.Builder().build(mContext, "edtGood").clear();
                            if(mGoodsTypeId.equals("7")){
                                new JSharedPreferenceUtil.Builder().build(mContext, "isresel").putString("isflag","7");

                            }else{
                                new JSharedPreferenceUtil.Builder().build(mContext, "isresel").putString("isflag","1");
                            }

                            finish();
                        }

                        @Override
                        public void onErrorResponse(Throwable throwable) {
                            super.onErrorResponse(throwable);
                            postLoad();
                        }

                    });
        }

    }


    /**
     * super runs first and finishes the screen. For new goods the draft is still saved afterwards,
     * as the field values can still be read.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (TextUtils.isEmpty(mId)) {
            cache();
        }

    }

    /**
     * Saves the form as a draft in the "edtGood" preferences. Only non-empty text fields are set;
     * images, spec rows and bound goods are not stored. A category picked in this session
     * (mTypeBean) wins over mGcId, as in submit. getCache reads the same bean back.
     */
    private void cache() {
        EdtGoodCacheBean cacheBean = new EdtGoodCacheBean();
        String goodName = mEdtName.getText().toString().trim();
        if (!TextUtils.isEmpty(goodName)) {
            cacheBean.setName(goodName);
        }
        String goodDesc = mEdtDesc.getText().toString().trim();
        if (!TextUtils.isEmpty(goodDesc)) {
            cacheBean.setDesc(goodDesc);
        }
        if (mTypeBean != null) {
            cacheBean.setGcId(mTypeBean.getId());
            cacheBean.setGcName(mTypeBean.getName());
        } else if (!TextUtils.isEmpty(mGcId)) {
            cacheBean.setGcId(mGcId);
            cacheBean.setGcName(mTvType.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(mGoodsTypeId)) {
            cacheBean.setTypeId(mGoodsTypeId);
            cacheBean.setTypeName(mTvGoodsType.getText().toString().trim());
        }
        String postMoney = mEdtPostMoney.getText().toString().trim();
        if (!TextUtils.isEmpty(postMoney)) {
            cacheBean.setFreigth(postMoney);
        }
        String storage = mEdtStorage.getText().toString().trim();
        if (!TextUtils.isEmpty(storage)) {
            cacheBean.setStorage(storage);
        }
        String amount = mEdtAmount.getText().toString().trim();
        if (!TextUtils.isEmpty(amount)) {
            cacheBean.setAmount(amount);
        }
        String antValue = mEdtAnt.getText().toString().trim();
        if (!TextUtils.isEmpty(antValue)) {
            cacheBean.setAntValue(antValue);
        }
        String firstAward = mEdtFirstAward.getText().toString().trim();
        if (!TextUtils.isEmpty(firstAward)) {
            cacheBean.setMasterPrice(firstAward);
        }
        String nextAward = mEdtNextAward.getText().toString().trim();
        if (!TextUtils.isEmpty(nextAward)) {
            cacheBean.setTutorPrice(nextAward);
        }
        String thirdAward = mEdtThirdAward.getText().toString().trim();
        if (!TextUtils.isEmpty(thirdAward)) {
            cacheBean.setChildShopPrice(thirdAward);
        }
        cacheBean.setStoreType(mStoreType);
        cacheBean.setHasJoinRoom(mCbJson.isChecked());
        JSharedPreferenceUtil jSharedPreferenceUtil = new JSharedPreferenceUtil.Builder().build(mContext, "edtGood");
        try {
            // save declares IllegalAccessException. If it is thrown, the draft is not stored and
            // the trace is printed.
            jSharedPreferenceUtil.save(cacheBean);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


    }

    /**
     * Records which flow asked for images and resets its target before opening the picker grid:
     * type 2 empties the detail list, and type 3 clears the last banner path.
     */
    private void getPhoto(int type) {
        mPhotoType = type;
        if (type == 2) {
            mBodys.clear();
        } else if (type == 3) {
            mGoodsImg = null;
        }
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);
    }

    /**
     * Handles three groups in sequence: RESULT_OK results from the banner editor, detail image
     * editor and store selector; ImagePicker.RESULT_CODE_ITEMS results from the grid; and the
     * category pick from ResellingListActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (resultCode == RESULT_OK) {
            if ((data != null) && (requestCode == 4096)) {
                mData.clear();
                // The returned list replaces mData. An empty list shows the placeholder banner
                // image instead of an empty banner.
                mData = data.getParcelableArrayListExtra(DATA);
                if (mData.size() == 0) {
                    List<Integer> images = new ArrayList<>();
                    images.add(R.drawable.bg_banner);
                    mBannerGoods.update(images);
                } else {
                    initBanner();
                }
            }else if (data != null && requestCode == REQUSET_IMG_DETAIL && resultCode == RESULT_OK) {
                mBodys.clear();
                // Replaces the detail images with the edited list and updates the count label.
                mBodys = data.getParcelableArrayListExtra(DATA);
                if (mBodys.size() == 0) {
                    mTvBody.setText("请选择详情图");
                } else {
                    mTvBody.setText("已选择" + mBodys.size() + "张产品详情图");
                }
            } else if (data != null && requestCode == REQUSET_SELECT_STORE) {
                // The store selector returns storeType, which defaults to 0 when absent.
                mStoreType = data.getIntExtra("storeType", 0);
                setStoreTypeTv();
            }
        }
        // Picker results use their own result code, so this block runs independently of the
        // RESULT_OK block above.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if ((data != null) && (requestCode == IMAGE_PICKER)) {

                if (mPhotoType == 2) {

                    // Detail images come straight from the picker and replace mBodys.
                    mBodys = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    mTvBody.setText(mBodys.size() + "张图片");
                } else if (mPhotoType == 3) {
                    ArrayList<ImageItem> img = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    // Only the first picked image is used. Naming it "name" marks it as a local
                    // file that checkInfo queues for upload.
                    mGoodsImg = img.get(0).path;
                    ImageItem item = new ImageItem();
                    item.path = mGoodsImg;
                    item.name = "name";
                    mData.add(item);
                    initBanner();
                }
            } else {
                JToast.show("未选择图片");
            }
        }

        // Builds mTypeBean from the extras returned by the special-offer category list, so submit
        // sends its id as gcId.
        if (requestCode == REQUSET_RESELINGLIST && resultCode == RESULT_OK) {
            mTvType.setText(data.getStringExtra("name"));
            mTypeBean = new GoodsTypeBean();
            mTypeBean.setId(data.getStringExtra("id"));
            mTypeBean.setParentId(data.getStringExtra("parentid"));
            mTypeBean.setImage(data.getStringExtra("image"));
            mTypeBean.setName(data.getStringExtra("name"));
        }
    }

    /**
     * Shows one dialog per category level, each listing the children of parentId. Starting from
     * mTypeIndex 1, the first pick raises it to 2 and the second to 3. The third pick is stored in
     * mTypeBean and raises it to 4, and the next call only shows that name. Dismissing a dialog
     * partway leaves mTypeBean null.
     */
    private void getType(String parentId) {
        if (mTypeIndex >= 4) {
            mTvType.setText(mTypeBean.getName());
            return;
        }
        String url = "/leji/app/goodsClass/getGoodsClassMenuList/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("parentId", parentId);
        RetrofitUtils.getApi().getClass(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<GoodsTypeListBean>>io())
                .compose(this.<ResponseBean<GoodsTypeListBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<GoodsTypeListBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<GoodsTypeListBean> listResponseBean) throws Throwable {
                        // An empty child list produces a dialog with no items.
                        final List<GoodsTypeBean> list = listResponseBean.getData().getGoodsClassList();
                        String[] types = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            types[i] = list.get(i).getName();
                        }
                        mAddressDialog = new AlertDialog.Builder(mContext)
                                .setItems(types, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        GoodsTypeBean bean = list.get(which);
                                        if (mTypeIndex >= 3) {
                                            mTypeBean = bean;
                                        }
                                        mTypeIndex++;
                                        getType(bean.getId());
                                    }
                                }).create();
                        mAddressDialog.show();
                    }
                });
    }


    /**
     * Removes pending posts, such as the ant-pack scroll, so they do not run after the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    /**
     * Opens the form for new goods. The static flags are set before the activity starts because
     * onCreate and the click handlers read them. mst 1 here gives the three-option type dialog.
     */
    public static void launch(Context context, int type) {
        mst = 1;
        msType = type;
        misedit = 1;
        Intent intent = new Intent(context, AddGoodsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the form to edit a regular goods by id; these flags give the two-option type dialog.
     */
    public static void launch(Context context, String id) {
        mst = 0;
        msType = 0;
        misedit = 1;
        Intent intent = new Intent(context, AddGoodsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * General launcher. Type 1 loads a special-offer record, and together with isedit 0 it locks
     * the type. isedit 0 also makes a special-offer submit modify instead of create.
     */
    public static void launch_o(Context context, String id, int type, int isedit) {
        mst = 0;
        misedit = isedit;
        msType = type;
        Intent intent = new Intent(context, AddGoodsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Spacing for the two-column bound goods grid. Every item gets mSpace below it, but only
     * right-column items (odd positions) get mSpace on the left, so the grid has no left margin.
     * Positions 0 and 2 get left 0; positions 1 and 3 get mSpace.
     */
    private class ItemDivider extends RecyclerView.ItemDecoration {

        private int mSpace;

        public ItemDivider(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = mSpace;
            outRect.bottom = mSpace;
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.left = 0;
            }
        }
    }

    /**
     * Bottom popup with a wheel of percentages from 30 to 60 (31 entries). Wheel position 0 is
     * "30" and position 30 is "60". OK writes the chosen value into txt_profit_b and recomputes
     * the share profit the same way the price watcher does.
     */
    private void showDialog() {
        final View v = getWindow().getDecorView();
        final BasePopupWindow dialog = new BasePopupWindow();
        LayoutInflater inflater = getWindow().getLayoutInflater();
        View view = inflater.inflate(R.layout.re_dialog, null, false);
        dialog.setContentView(view);
        dialog.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        final List<String> list = new ArrayList<>();
        for (int i = 30; i <= 60; i++) {
            list.add(i + "");
        }
        final WheelView wheelView = (WheelView) view.findViewById(R.id.wheelview);
        wheelView.setWheelAdapter(new ArrayWheelAdapter(mContext)); // 文本数据源
        wheelView.setSkin(WheelView.Skin.Holo); // Holo皮肤
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.WHITE;
        wheelView.setStyle(style);
        wheelView.setWheelData(list);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = wheelView.getCurrentPosition();
                txt_profit_b.setText(list.get(count));
                String val = "";
                if (mEdtAmount.getText().toString() == null || mEdtAmount.getText().toString().equals("")) {
                    val = "0";
                } else {
                    val = mEdtAmount.getText().toString();
                }
                double d1 = Double.parseDouble(val);
                double d2 = mul(Double.parseDouble(txt_profit_b.getText().toString()), 0.01);
                if (d1 == 0) {
                    txt_profit.setText("0");
                } else {
                    BigDecimal decimal = new BigDecimal(doubleTrans(mul(d1, d2)));
                    String s1 = decimal.toString();
                    txt_profit.setText(s1);
                }
                dialog.dismiss();
            }
        });
        // Dims the activity window to half opacity while the popup is open. OK and cancel both
        // call dismiss, so the dismiss listener restores full opacity in either case.
        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.5f;
        getWindow().setAttributes(attributes);
        dialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                attributes.alpha = 1.0f;
                getWindow().setAttributes(attributes);
            }
        });
        dialog.setAnimationStyle(R.style.PopStyle);
        dialog.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

}
