/*
 * Collects the fields of a goods listing, checks them, uploads any locally chosen pictures one at
 * a time, and then posts the whole listing to the save endpoint. If the screen starts with a
 * non-empty "id" extra, getData and setUI load the existing goods for editing; otherwise getCache
 * restores the draft that cache saved to shared preferences. Picture state lives in mData (banner)
 * and mBodys (detail), and results from child screens replace them in onActivityResult. On submit,
 * checkInfo fills the parallel lists mPendingUpload and mUploadResults, upload steps through them
 * with mCurrentIndex, and submit reads the resulting paths by position only once the index has
 * passed the end. The goods type id decides which sections are visible, and that visibility in
 * turn decides what checkInfo requires and what submit sends.
 */
package com.android.leji.mall.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.android.common.widget.LastInputEditText;
import com.android.leji.R;
import com.android.leji.app.AddressInfo;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.MyApp;
import com.android.leji.bean.AreaInfoBean;
import com.android.leji.bean.EdtGoodCacheBean;
import com.android.leji.bean.UploadResultBean;
import com.android.leji.mall.adapter.AddGoodSpecAdapter;
import com.android.leji.mall.animator.BaseItemAnimator;
import com.android.leji.mall.animator.OvershootInLeftAnimator;
import com.android.leji.mall.animator.OvershootInRightAnimator;
import com.android.leji.mall.bean.BindGoodsBean;
import com.android.leji.mall.bean.EditGoodsInfoBean;
import com.android.leji.mall.bean.GoodsListBean;
import com.android.leji.mall.bean.GoodsTypeBean;
import com.android.leji.mall.bean.GoodsTypeListBean;
import com.android.leji.mall.bean.RxAddGoodsBean;
import com.android.leji.mall.bean.SpecBean;
import com.android.leji.mine.adapter.BindGoodAdapter;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.GlideImageLoader;
import com.android.leji.utils.addressPicker.ParceUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.annotations.NonNull;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加和编辑界面
 */
public class AddGoodsActivity_1 extends BaseActivity {

    /**
     * Request code given to ImageGridActivity in getPhoto. onActivityResult matches it only
     * together with ImagePicker.RESULT_CODE_ITEMS, not with RESULT_OK.
     */
    private static final int IMAGE_PICKER = 8192;
    /**
     * Extra key used to send lists to child screens (banner images, detail images, bound goods
     * ids) and to read the edited picture lists back from them.
     */
    private static final String DATA = "data";
    /**
     * Initial list handed to addGoodSpecAdapter. Typed spec values are not read from here:
     * getSpecData reads them from the adapter's row views.
     */
    private List<SpecBean> list = new ArrayList<>();
    @BindView(R.id.layout_ant)
    LinearLayout layout_ant;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.edt_name)
    LastInputEditText mEdtName;
    @BindView(R.id.edt_desc)
    LastInputEditText mEdtDesc;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_address_sell)
    TextView mTvAddressSell;
    @BindView(R.id.tv_goods_type)
    TextView mTvGoodsType;
    @BindView(R.id.edt_post_money)
    LastInputEditText mEdtPostMoney;
    @BindView(R.id.edt_sku)
    LastInputEditText mEdtSku;
    @BindView(R.id.edt_storage)
    LastInputEditText mEdtStorage;
    @BindView(R.id.edt_minnum)
    LastInputEditText mEdtMinNum;
    @BindView(R.id.edt_amount)
    LastInputEditText mEdtAmount;
    @BindView(R.id.spec_list_view)
    RecyclerView mRcyclerSpec;
    @BindView(R.id.edt_first_award)
    LastInputEditText mEdtFirstAward;
    @BindView(R.id.edt_next_award)
    LastInputEditText mEdtNextAward;
    @BindView(R.id.edt_ant)
    LastInputEditText mEdtAnt;
    @BindView(R.id.edt_third_award)
    LastInputEditText mEdtThirdAward;
    @BindView(R.id.tv_body)
    TextView mTvBody;
    @BindView(R.id.list_view)
    RecyclerView mBindRecyclerView;
    @BindView(R.id.cb_is_give_ant)
    CheckBox mCbGiveAnt;
    /**
     * "Join room" checkbox. submit sends its state only while mCheckContainer is visible and sends
     * false otherwise, so hiding the container overrides a ticked box.
     */
    @BindView(R.id.tv_is_join)
    CheckBox mCbJson;
    @BindView(R.id.ll_ant_layout)
    LinearLayout mAntLayout;
    @BindView(R.id.banner_goods)
    Banner mBannerGoods;
    @BindView(R.id.iv_is_pack)
    ImageView mIvPack;
    @BindView(R.id.ll_check_container)
    LinearLayout mCheckContainer;
    /**
     * submit reports hasJoinAntPack as true only while this container is visible.
     */
    @BindView(R.id.ll_Pack_container)
    LinearLayout mPackContainer;
    /**
     * While this layout is visible, checkInfo requires a minimum batch quantity and submit sends
     * it as minBuyNum. Adding a spec row hides it, and removing the last wholesale row shows it
     * again.
     */
    @BindView(R.id.ll_minnum_layout)
    LinearLayout mMinnumLayout;
    /**
     * While visible, the three agent prices are required by checkInfo and included by submit. Only
     * the normal-goods branches make it visible.
     */
    @BindView(R.id.award_layout)
    LinearLayout mAwardLayout;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_give_store_Layout)
    LinearLayout mLlGiveStoreLayout;
    @BindView(R.id.tv_store_type)
    TextView mTvStoreType;
    @BindView(R.id.ll_bind_goods_container)
    LinearLayout mBindGoodsContainer;

    /**
     * dialogAddress stores the picked city only when this equals 2. Its starting value of 1 leaves
     * the pick unrecorded.
     */
    private int mType = 1;

    /**
     * Holds "0" (normal) or "5" (wholesale) when set by chooseGoodsType, and whatever the server
     * or the draft held otherwise. getCache also reacts to "1" and "2". checkInfo requires it, and
     * submit sends storeKeyType only when it is "0".
     */
    private String mGoodsTypeId;

    /**
     * Shared by the goods-type chooser and by every category level in getType. Each new dialog
     * replaces the previous reference.
     */
    private AppCompatDialog mAddressDialog;

    /**
     * 省市区信息
     */
    private ArrayList<Province> mProvinces;
    private AreaInfoBean mSelectedAreas;
    /**
     * Filled by dialogAddress with the picked city's name and area id, but only when mType is 2.
     */
    private AreaInfoBean mSelectedAreasSell;
    /**
     * Shown by selectCity while the province tree loads. dialogAddress dismisses it once the
     * picker is up, and the error callback dismisses it on failure.
     */
    private ProgressDialog mDialog;
    /**
     * Request code for GoodsImgDetailActivity. Its result replaces mBodys.
     */
    public static final int REQUSET_IMG_DETAIL = 10001;
    /**
     * Request code used when opening BindGoodsActivity with the ids of goods already bound.
     */
    public static final int REQUSET_BIND_GOODS = 10002;
    /**
     * Request code for SelectStoreActivity. Its "storeType" result updates mStoreType.
     */
    public static final int REQUSET_SELECT_STORE = 10003;
    /**
     * Category chosen at the deepest level walked by getType, and null until then or after a new
     * tv_type click. submit prefers it over mGcId, while cache writes it first and then lets a
     * non-empty mGcId overwrite it.
     */
    private GoodsTypeBean mTypeBean;
    /**
     * Banner images. Items with an empty name carry a remote path and are passed through as-is.
     * Items that onActivityResult tags with a name are local files that checkInfo queues for
     * upload. The first entry becomes the goods' main image.
     */
    private ArrayList<ImageItem> mData;
    /**
     * Set from the draft or from the edit data, and used by checkInfo and submit when mTypeBean is
     * null.
     */
    private String mGcId; // 商品分类id
    private List<GoodsListBean> mBindData;
    private String mCityId; // 城市id
    /**
     * Adapter for the bound pack goods. judgePrice and checkInfo sum the amounts and ant values of
     * its items, and submit sends the item ids as antPackIds.
     */
    private BindGoodAdapter mAdapter;
    private EditGoodsInfoBean mEditGoodsInfoBean;
    /**
     * The "id" extra. When non-empty the screen is in edit mode: data comes from getData, the id
     * is sent with the goods, and leaving the screen does not write a draft.
     */
    private String mId;
    private AddGoodSpecAdapter addGoodSpecAdapter;
    /**
     * Used only to post the scroll in setUI. onDestroy clears it and sets it to null.
     */
    private Handler mHandler;
    /**
     * 是否参与蚂蚁包
     */
    private boolean mHasJoinAntPack;
    /**
     * setStoreTypeTv maps this value to a label, and values 1 and 2 also hide the join-room
     * container.
     */
    private int mStoreType; // 0 不赠送 1一级， 2二级

    /**
     * Binds the layout, sets up the header, reads the id extra, and wires the banner, the
     * bound-goods grid and the spec list. It then chooses between loading server data (edit) and
     * restoring the local draft (new).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_add_goods);
        mTvTitle.setText("添加商品");
        mTvRight.setText("提交");
        mTvRight.setVisibility(View.VISIBLE);
        mId = getIntent().getStringExtra("id");
        mDialog = new ProgressDialog(this);
        mData = new ArrayList<>();
        mHandler = new Handler();
        // 设置banner高宽相等
        ViewGroup.LayoutParams params = mBannerGoods.getLayoutParams();
        // Height is set to the screen width so the banner is square, which matches the square crop
        // size set in the iv_icon branch.
        params.height = MyApp.getScreenWidth();
        mBannerGoods.setLayoutParams(params);

        mBannerGoods.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Tapping any banner page opens DeteleImgActivity with the whole mData. Its result
                // under request code 4 * 1024 replaces mData in onActivityResult.
                Intent intent = new Intent(mContext, DeteleImgActivity.class);
                intent.putParcelableArrayListExtra(DATA, mData);
                startActivityForResult(intent, 4 * 1024);
            }
        });

        // Two columns. ItemDivider's left-gap rule relies on even positions being the first
        // column.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        mBindRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new BindGoodAdapter(R.layout.listview_ant_pack, true);
        mBindRecyclerView.addItemDecoration(new ItemDivider(Jdp2px.dip2px(mContext, 2)));
        mBindRecyclerView.setAdapter(mAdapter);
        // 规格
        mRcyclerSpec.setLayoutManager(new LinearLayoutManager(mContext));
        addGoodSpecAdapter = new AddGoodSpecAdapter(mContext, list);
        mRcyclerSpec.setAdapter(addGoodSpecAdapter);

        // 长按删除
        addGoodSpecAdapter.setItemClickListener(new AddGoodSpecAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // values()[1] is FadeInRight, backed by OvershootInRightAnimator. The enum holds a
                // single animator instance, so the durations are set again on that shared object
                // each time.
                mRcyclerSpec.setItemAnimator(AddGoodsActivity_1.Type.values()[1].getAnimator());
                mRcyclerSpec.getItemAnimator().setAddDuration(500);
                mRcyclerSpec.getItemAnimator().setRemoveDuration(500);
                addGoodSpecAdapter.remove(position);
                // Type 1 is the wholesale mode. Once its last spec row is removed, the goods-level
                // minimum batch field comes back, because tv_add_spec hid it while rows existed.
                if (addGoodSpecAdapter.getItemCount() == 0 && addGoodSpecAdapter.getType() == 1) {
                    mMinnumLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        mCbGiveAnt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The ant value field is only shown while the box is ticked. submit sends 0
                // whenever the box is unticked, whatever text the field holds.
                mAntLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        // A non-empty id loads the goods from the server. Otherwise the draft saved by cache is
        // restored.
        if (!TextUtils.isEmpty(mId)) {
            getData();
        } else {
            getCache();
        }

    }

    /**
     * Reads an EdtGoodCacheBean from the "edtGood" preferences and copies each non-empty field
     * back into the form. Empty fields keep the layout defaults. Spec rows, images, SKU and the
     * minimum batch quantity are not part of the draft, so they always start empty.
     */
    private void getCache() {
        EdtGoodCacheBean cacheBean = new EdtGoodCacheBean();
        try {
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
            if (!TextUtils.isEmpty(cacheBean.getTypeId())) {
                mGoodsTypeId = cacheBean.getTypeId();
                // "0" gets the normal layout. "1" or "2" keep the award and ant sections but leave
                // the spec adapter type and the store layout untouched. Any other id, including
                // "5" from chooseGoodsType, gets the wholesale layout.
                if (mGoodsTypeId.equals("0")) {
                    mLlGiveStoreLayout.setVisibility(View.GONE);
                    mCheckContainer.setVisibility(View.VISIBLE);
                    mAwardLayout.setVisibility(View.VISIBLE);
                    mAntLayout.setVisibility(View.VISIBLE);
                    mMinnumLayout.setVisibility(View.GONE);
                    addGoodSpecAdapter.setType(0);
                } else if (mGoodsTypeId.equals("2") || mGoodsTypeId.equals("1")) {
                    mCheckContainer.setVisibility(View.GONE);
                    mHasJoinAntPack = false;
                    mAwardLayout.setVisibility(View.VISIBLE);
                    mAntLayout.setVisibility(View.VISIBLE);
                    mMinnumLayout.setVisibility(View.GONE);
                } else {
                    mLlGiveStoreLayout.setVisibility(View.GONE);
                    mCheckContainer.setVisibility(View.GONE);
                    mHasJoinAntPack = false;
                    mAwardLayout.setVisibility(View.GONE);
                    mAntLayout.setVisibility(View.GONE);
                    mMinnumLayout.setVisibility(View.VISIBLE);
                    addGoodSpecAdapter.setType(1);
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
            // The draft stores the ant text but not the checkbox, so the box is ticked exactly
            // when a value was cached.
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
            // setStoreTypeTv runs last. For store type 1 or 2 it hides mCheckContainer again,
            // overriding the visibility the "0" branch set above.
            mStoreType = cacheBean.getStoreType();
            setStoreTypeTv();

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void initEditEvent() {
    }

    /**
     * 校验现价、各级代理价与蚂蚁值之间的关系
     */
    private boolean judgePrice() {
        // Precondition: the current price is non-empty, which checkInfo ensures, and every filled
        // price field holds a whole number, or Integer.parseInt throws. Empty ant or agent fields
        // count as 0.
        int alladg = 0;
        int amount = 0;
        int bandAmount = 0;
        int bandAnt = 0;
        String price1 = mEdtAmount.getText().toString().trim();
        amount = Integer.parseInt(price1);
        String price2 = mEdtAnt.getText().toString().trim();
        if (TextUtils.isEmpty(price2)) {
            alladg = 0;
        } else {
            alladg = Integer.parseInt(price2);
        }
        // Adds up the price and ant value of every bound pack item from mAdapter.
        List<BindGoodsBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            bandAnt += data.get(i).getAntValue();
            bandAmount += data.get(i).getAmount();
        }
        int ant = alladg;
        String price3 = mEdtFirstAward.getText().toString().trim();
        String price3_2 = mEdtNextAward.getText().toString().trim();
        String price3_3 = mEdtThirdAward.getText().toString().trim();
        int firstPrice = 0;
        int nextPrcie = 0;
        int thiirdPrcie = 0;
        if (TextUtils.isEmpty(price3)) {
            firstPrice = 0;
        } else {
            firstPrice = Integer.parseInt(price3);
        }

        if (TextUtils.isEmpty(price3_2)) {
            nextPrcie = 0;
        } else {
            nextPrcie = Integer.parseInt(price3_2);
        }

        if (TextUtils.isEmpty(price3_3)) {
            thiirdPrcie = 0;
        } else {
            thiirdPrcie = Integer.parseInt(price3_3);
        }
        // The master agent margin. For example, a current price of 100 and a master price of 80
        // give a profit of 20.
        int profit = amount - firstPrice;
        JLog.e("ant-->" + ant + "\nbindPrice-->" + bandAmount + "\nprofit-->" + profit + "\namout-->" + amount);
        // Clears earlier errors first so only the first failing rule below shows an error.
        mEdtAmount.setError(null);
        mEdtAnt.setError(null);
        mEdtFirstAward.setError(null);
        mEdtNextAward.setError(null);
        mEdtThirdAward.setError(null);
        // Rules are checked in order: each agent price must not exceed the current price, and
        // master ≤ tutor ≤ child shop. With amount 100, master 80, tutor 85, child 90 all pass. A
        // tutor price of 70 stops at the tutor-below-master rule.
        if (amount < firstPrice) {
            mEdtFirstAward.setError("盟主代理价不能大于商品现价");
            return false;
        } else if (amount < nextPrcie) {
            mEdtNextAward.setError("导师代理价不能大于商品现价");
            return false;
        } else if (nextPrcie < firstPrice) {
            mEdtNextAward.setError("导师代理价不能小于盟主代理价");
            return false;
        } else if (amount < thiirdPrcie) {
            mEdtThirdAward.setError("子店铺代理价不能大于商品现价");
            return false;
        } else if (thiirdPrcie < nextPrcie) {
            mEdtThirdAward.setError("子店铺代理价不能小于导师代理价");
            return false;
        } else {
            if (ant < 0) {
                mEdtAnt.setError("蚂蚁值不能小于0");
                return false;
            } else if (amount < ant + bandAmount + profit) {
                mEdtAmount.setError("商品现价不能小于(赠送蚂蚁值+盟主代理利润");
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * 判断蚂蚁值是否小于售价
     */
    private boolean judgePrice2() {
        // The ant value must not exceed the current price, and an empty ant field counts as 0.
        // With a price of 100 and ant 120, the error is set on the ant field and false is
        // returned.
        boolean isOk = false;
        int alladg = 0;
        String price1 = mEdtAmount.getText().toString().trim();
        int amount = Integer.parseInt(price1);
        String price2 = mEdtAnt.getText().toString().trim();
        if (TextUtils.isEmpty(price2)) {
            alladg = 0;
        } else {
            alladg = Integer.parseInt(price2);
        }
        if (amount < alladg) {
            mEdtAnt.setError("蚂蚁值不能高于商品售价");
        } else {
            isOk = true;
        }
        return isOk;
    }

    /**
     * 通过id获取具体数据用于编辑
     */
    private void getData() {
        // Posts goodsId to the goods-info endpoint. bindUntilEvent(DESTROY) ends the subscription
        // when the activity is destroyed, so setUI is not called on a dead screen.
        String url = "/leji/app/goods/getMyStoreGoodsInfo/v100";
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", mId);
        RetrofitUtils.getApi().getEditGoodsInfo(url, RetrofitUtils.getBody(map))
                .compose(RxUtil.<ResponseBean<EditGoodsInfoBean>>io())
                .compose(this.<ResponseBean<EditGoodsInfoBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<EditGoodsInfoBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<EditGoodsInfoBean> editGoodsInfoBeanResponseBean) throws java.lang.Throwable {
                        EditGoodsInfoBean data = editGoodsInfoBeanResponseBean.getData();
                        setUI(data);
                    }
                });
    }

    /**
     * 设置数据，编辑商品
     */
    private void setUI(EditGoodsInfoBean data) {
        // Empty or malformed responses only show a toast and leave the form as it was.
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
        // Only "0" and "5" change the layout. Any other type id keeps the current section
        // visibility.
        switch (mGoodsTypeId) {
            case "0":// 普通
                mTvGoodsType.setText("普通商品");
                mCheckContainer.setVisibility(View.VISIBLE);
                mAwardLayout.setVisibility(View.VISIBLE);
                mAntLayout.setVisibility(View.VISIBLE);
                mMinnumLayout.setVisibility(View.GONE);
                mLlGiveStoreLayout.setVisibility(View.GONE);
                addGoodSpecAdapter.setType(0);
                break;
            case "5": // 批发
                mTvGoodsType.setText("批发商品");
                mCheckContainer.setVisibility(View.GONE);
                mHasJoinAntPack = false;
                mAwardLayout.setVisibility(View.GONE);
                mAntLayout.setVisibility(View.GONE);
                mMinnumLayout.setVisibility(View.VISIBLE);
                mLlGiveStoreLayout.setVisibility(View.GONE);
                addGoodSpecAdapter.setType(1);
                break;
        }
        // Numeric fields are turned into text by concatenating them with "".
        mEdtPostMoney.setText(goods.getFreigth() + "");
        mEdtSku.setText(goods.getSku());
        mEdtStorage.setText(goods.getStorage() + "");
        mEdtAmount.setText(goods.getAmount() + "");
        // An ant value of 0 is shown as "no ant given": the box is unticked and the section
        // hidden.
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
            for (int i = 0; i < skuList.size(); i++) {
                // Inserting each row at position i keeps the server's spec order.
                addGoodSpecAdapter.add(skuList.get(i), i);
            }
        }
        mEdtFirstAward.setText(goods.getMasterPrice() + "");
        mEdtNextAward.setText(goods.getTutorPrice() + "");
        mEdtThirdAward.setText(goods.getChildShopPrice() + "");
        mGcId = goods.getGcId();
        mCityId = goods.getCityId();
        mStoreType = goods.getStoreKeyType();
        setStoreTypeTv();
        // Server images get no name, so checkInfo treats them as already uploaded and passes their
        // paths straight through.
        for (int i = 0; i < data.getImageList().size(); i++) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = data.getImageList().get(i);
            mData.add(imageItem);
        }
        initBanner();

        List<String> bodyList = goods.getBodyList();
        int size = bodyList == null ? 0 : bodyList.size();
        mTvBody.setText(size + "张图片");
        // Detail images follow the same rule as banner images. Their count is shown in mTvBody.
        for (int i = 0; i < size; i++) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = bodyList.get(i);
            mBodys.add(imageItem);
        }
        mCbJson.setChecked(goods.isHasJoinRoom());

        mHasJoinAntPack = goods.isHasJoinAntPack();
        // The check image and the bound-goods container follow the pack flag. The scroll is posted
        // so it runs after this method returns and not while the views are still being filled.
        mIvPack.setImageResource(mHasJoinAntPack ? R.drawable.bg_btn_check_true : R.drawable.bg_btn_check_false);
        mBindGoodsContainer.setVisibility(!mHasJoinAntPack ? View.GONE : View.VISIBLE);
        if (mHasJoinAntPack) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }

        // 包
        List<BindGoodsBean> list = data.getAntPackList();
        // The bound-goods adapter is only replaced when the server returns at least one pack item.
        if (list != null && list.size() > 0) {
            mAdapter.setNewData(list);
        }
    }

    /**
     * Maps 0, 1 and 2 to a label. Giving a store (1 or 2) hides the join-room container. Any other
     * value leaves both label and container unchanged.
     */
    private void setStoreTypeTv() {
        switch (mStoreType) {
            case 0:
                mTvStoreType.setText("不赠送店铺");
                mCheckContainer.setVisibility(View.VISIBLE);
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
     * Rebuilds the banner's path list from mData each time, so it must be called after every
     * change to mData.
     */
    private void initBanner() {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            images.add(mData.get(i).path);
        }
        mBannerGoods.setImages(images)
                .setImageLoader(new GlideImageLoader())
                .setBannerStyle(1)
                .setIndicatorGravity(6)
                .start();
    }

    /**
     * 初始化图片加载器
     */
    private void initImageLoader() {
        // Configures the shared ImagePicker singleton for multi-select without camera or crop. The
        // settings stay on the singleton until another caller changes them, as the iv_icon branch
        // does.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new com.android.leji.mine.util.GlideImageLoader());
        imagePicker.setShowCamera(false);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setMultiMode(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
    }

    @OnClick({2131755351, 2131755218, 2131755353, 2131755259, 2131755286, 2131755258, 2131755261, 2131755288,
            2131755291, 2131755263, 2131755282})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id against R.id constants.
        switch (view.getId()) {
            case R.id.iv_icon://singleImg
                // At most 9 banner images are allowed.
                if (mData.size() >= 9) {
                    JToast.show("最多只能选择9张哦");
                } else {
                    // Sets the singleton picker to single selection with camera and a square crop
                    // the width of the screen. On a 1080 px wide screen the output is 1080×1080.
                    // getPhoto(3) then marks the result as a banner image.
                    ImagePicker imagePicker = ImagePicker.getInstance();
                    imagePicker.setImageLoader(new com.android.leji.mine.util.GlideImageLoader());
                    imagePicker.setShowCamera(true);
                    imagePicker.setCrop(true);
                    imagePicker.setSaveRectangle(true);
                    imagePicker.setMultiMode(false);
                    imagePicker.setStyle(CropImageView.Style.RECTANGLE);
                    DisplayMetrics displayMetrics = JWindows.getDisplayMetrics(mContext);
                    int widthPixels = displayMetrics.widthPixels;
                    imagePicker.setOutPutX(widthPixels);
                    imagePicker.setOutPutY(widthPixels);
                    imagePicker.setFocusWidth(widthPixels);
                    imagePicker.setFocusHeight(widthPixels);
                    getPhoto(3);
                }
                break;
            case R.id.tv_goods_type:
                chooseGoodsType();
                break;
            case R.id.tv_type: // 商品分类
                // Category picking restarts from the root: the level counter goes back to 1 and
                // the previous pick is cleared before parent "0" is fetched.
                mTypeIndex = 1;
                mTypeBean = null;
                getType("0");
                break;

            case R.id.tv_store_type:
                // Passes the current store type. The result comes back under REQUSET_SELECT_STORE.
                Intent intent = new Intent(mContext, SelectStoreActivity.class);
                intent.putExtra("storeType", mStoreType);
                startActivityForResult(intent, REQUSET_SELECT_STORE);
                break;

            case R.id.tv_add_spec:
                // A new empty spec row is inserted at the top. The goods-level minimum batch field
                // is hidden because each spec row carries its own minimum, read in getSpecData.
                mRcyclerSpec.setItemAnimator(AddGoodsActivity_1.Type.values()[1].getAnimator());
                mRcyclerSpec.getItemAnimator().setAddDuration(500);
                mRcyclerSpec.getItemAnimator().setRemoveDuration(500);
                addGoodSpecAdapter.add(new SpecBean(), 0);
                if (mMinnumLayout.getVisibility() == View.VISIBLE) {
                    mMinnumLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_body:
                // The detail image editor receives mBodys, and its result replaces that list.
                Intent intent2 = new Intent(mContext, GoodsImgDetailActivity.class);
                intent2.putParcelableArrayListExtra(DATA, mBodys);
                startActivityForResult(intent2, REQUSET_IMG_DETAIL);
                break;
            case R.id.iv_bind_goods:
                // Collects the ids of the pack goods already bound and passes them to
                // BindGoodsActivity.
                ArrayList<Integer> ids = new ArrayList<>();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    ids.add(mAdapter.getData().get(i).getId());
                }
                Intent intent1 = new Intent(mContext, BindGoodsActivity.class);
                intent1.putIntegerArrayListExtra(DATA, ids);
                startActivityForResult(intent1, REQUSET_BIND_GOODS);
                break;
            case R.id.tv_left:
                // Only new listings save a draft, so editing existing goods never overwrites the
                // draft.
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
     * 选择商品类型
     */
    private void chooseGoodsType() {
        // The two arrays are parallel: the picked index chooses both the label and the id. Normal
        // goods show the award and join-room sections. Wholesale hides them and shows the minimum
        // batch field. Both branches untick the ant box and hide its section.
        final String[] types = new String[]{"普通商品", "批发商品"};
        final String[] typesId = new String[]{"0", "5"};
        mAddressDialog = new AlertDialog.Builder(mContext)
                .setItems(types, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mGoodsTypeId = typesId[which];
                        mTvGoodsType.setText(types[which]);
                        // 0 普通, 5批发
                        if (which == 0) {
                            mCheckContainer.setVisibility(View.VISIBLE);
                            mCbGiveAnt.setChecked(false);
                            mAwardLayout.setVisibility(View.VISIBLE);
                            mAntLayout.setVisibility(View.GONE);
                            mMinnumLayout.setVisibility(View.GONE);
                            mLlGiveStoreLayout.setVisibility(View.GONE);
                            layout_ant.setVisibility(View.VISIBLE);
                            addGoodSpecAdapter.setType(0);
                            // gtype mirrors the choice (0 normal, 1 wholesale) and is read only
                            // inside the spec-row loop of checkInfo.
                            gtype = 0;
                        } else {
                            mCbGiveAnt.setChecked(false);
                            mCheckContainer.setVisibility(View.GONE);
                            mHasJoinAntPack = false;
                            // 批发
                            mAwardLayout.setVisibility(View.GONE);
                            mAntLayout.setVisibility(View.GONE);
                            mMinnumLayout.setVisibility(View.VISIBLE);
                            mLlGiveStoreLayout.setVisibility(View.GONE);
                            layout_ant.setVisibility(View.GONE);
                            addGoodSpecAdapter.setType(1);
                            gtype = 1;
                        }
                    }
                })
                .create();
        mAddressDialog.show();
    }

    /**
     * 选择城市
     */
    private void selectCity() {
        // Uses the province tree cached in the AddressInfo singleton when present. Otherwise it
        // fetches the tree through OkGo, parses it with ParceUtil, and stores it in the singleton
        // so later calls skip the network. The request is tagged with this activity.
        mDialog.setMessage("加载中...");
        mDialog.show();
        mProvinces = AddressInfo.getInstance().getProvinces();
        if (mProvinces != null && mProvinces.size() > 0) {
            dialogAddress();
        } else {
            String url = "http://api.shop.example//leji/app/area/getAreaInfoTree/v100";
            PostRequest<String> request = new PostRequest<String>(url);
            request.upRequestBody(RetrofitUtils.getBody(null));
            request.tag(this);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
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
     * 三级城市选择框
     */
    private void dialogAddress() {
        // The county column is hidden, so the pick is province and city, with a default selection
        // preset. The progress dialog is dismissed only after the picker is shown.
        AddressPicker picker = new AddressPicker(this, mProvinces);
        picker.setHideCounty(true);
        picker.setHideProvince(false);
        picker.setSelectedItem("广东省", "广州市", "天河区");
        picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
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
     * 检测商品信息的正确性
     */
    private void checkInfo() {
        // Checks run in a fixed order, and the first failure shows a toast and returns: current
        // price, agent prices, price rules, spec rows, spec prices, stock total, name,
        // description, category, type, freight, minimum batch, banner and detail images. The
        // upload lists are prepared only after every check passes.
        String amount = mEdtAmount.getText().toString();
        if (amount.isEmpty()) {
            JToast.show("请填写现价");
            return;
        }
        // Agent prices are required only while the award layout is visible, which the normal-goods
        // branches arrange.
        if (mAwardLayout.getVisibility() == View.VISIBLE) {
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
        // Both price rule checks must pass. judgePrice runs first and marks the offending field.
        if (!judgePrice() || !judgePrice2()) {
            JToast.show("请按照规范填写各项数值");
            return;
        }
        // Every spec row needs a non-zero price and stock. Empty fields read as 0 in getSpecData,
        // so blank rows are rejected here.
        List<SpecBean> list = getSpecData();
        for (int i = 0; i < list.size(); i++) {
            SpecBean specBean = list.get(i);
            if (specBean.getAmount() == 0) {
                JToast.show("请填写完整多规格各项数值");
                return;
            }
            if (specBean.getStorage() == 0) {
                JToast.show("请填写完整多规格各项数值");
                return;
            }
            if (gtype == 1) {
                if (specBean.getStorage() == 0) {
                    JToast.show("请填写完整多规格各项数值");
                }
            }

        }
        // 判断多规格里面的价格是否小于商品的售价
        int AMout = Integer.parseInt(amount);
        // Each spec price must be at least the goods price. With goods at 100, a spec at 95 is
        // rejected and one at 120 is accepted. getSpecData rebuilds the list from the row views on
        // every call, including each loop test.
        for (int i = 0; i < getSpecData().size(); i++) {
            double amout = getSpecData().get(i).getAmount();
            if (amout < AMout) {
                JToast.show("规格价格不能小于商品售价");
                return;
            }
        }
        String storage = mEdtStorage.getText().toString();
        if (storage.isEmpty()) {
            JToast.show("请填写库存");
            return;
        }
        // When spec rows exist, their stock must add up exactly to the goods storage. Storage 30
        // passes with rows of 10 and 20 and fails with 10 and 15. Without rows this check is
        // skipped.
        int store = Integer.parseInt(storage);
        int store2 = 0;
        for (int i = 0; i < getSpecData().size(); i++) {
            long s = getSpecData().get(i).getStorage();
            store2 += s;
        }
        if (getSpecData().size() > 0) {
            if (store != store2) {
                JToast.show("多规格库存总和必须等于商品库存");
                return;
            }
        }
        List<BindGoodsBean> data = mAdapter.getData();
        int lastPrice = 0;
        int lastAntValue = 0;
        for (int i = 0; i < data.size(); i++) {
            lastPrice += data.get(i).getAmount();
            lastAntValue += data.get(i).getAntValue();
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
        // A category counts as chosen either from a fresh pick (mTypeBean) or from the id loaded
        // from the server or draft.
        if (mTypeBean == null && TextUtils.isEmpty(mGcId)) {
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

        // The minimum batch quantity is required only while its layout is visible.
        if (mMinnumLayout.getVisibility() == View.VISIBLE) {
            String minNum = mEdtMinNum.getText().toString().trim();
            if (TextUtils.isEmpty(minNum)) {
                JToast.show("请填写起批数量");
                return;
            }
        }

        // At least one banner image and one detail image are required.
        if (mData == null || mData.size() <= 0) {
            JToast.show("请上传轮播图");
            return;
        }

        if (null == mBodys || mBodys.size() <= 0) {
            JToast.show("请上传详情图");
            return;
        }
        String antValue = mEdtAnt.getText().toString().trim();
        int allAnt = Integer.parseInt(TextUtils.isEmpty(antValue) ? "0" : antValue);
        int delta = allAnt - lastAntValue;


        mImgSize = mData.size() + 1 + mBodys.size();
        // Resets the upload state so a new submit, including one after a failed upload, starts
        // again from the first image.
        mCurrentIndex = 0;
        mPendingUpload.clear();
        mUploadResults.clear();
        // 已有网络地址的图片无需上传，只有本地选择的图片（带name）才待上传
        for (ImageItem v : mData) {
            UploadResultBean bean = new UploadResultBean();
            if (TextUtils.isEmpty(v.name)) {
                bean.setAllPath(v.path);
                mUploadResults.add(bean);
                mPendingUpload.add("");
            } else {
                mPendingUpload.add(v.path);
                mUploadResults.add(bean);
            }
        }

        for (ImageItem v : mBodys) {
            UploadResultBean bean = new UploadResultBean();
            if (TextUtils.isEmpty(v.name)) {
                bean.setAllPath(v.path);
                mUploadResults.add(bean);
                mPendingUpload.add("");
            } else {
                mPendingUpload.add(v.path);
                mUploadResults.add(bean);
            }

        }
        preLoad(false);
        // Starts the chain with the encoded image for index 0, or "" if that image is already
        // remote.
        upload(getUploadString());

    }

    private int gtype = 0;

    /**
     * Re-encodes the bitmap as JPEG at quality 40, so the upload is lossy. Base64.DEFAULT breaks
     * the encoded output into lines.
     */
    public String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);//参数100表示不压缩
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Replaced in getSpecData by the adapter's current row views.
     */
    List<LinearLayout> linearLayouts = new ArrayList<>();

    /**
     * 上传图片
     */
    private int mImgSize = 0;
    /**
     * Shared cursor for upload, getUploadString and the upload callback. It moves forward once per
     * image, whether skipped or uploaded.
     */
    private int mCurrentIndex = 0;
    /**
     * One entry per image in banner-then-detail order. submit reads banners from 0 to
     * mData.size()-1 and detail images after them.
     */
    private List<UploadResultBean> mUploadResults = new ArrayList<>();
    /**
     * Same order and length as mUploadResults. An empty string marks an image that needs no
     * upload.
     */
    private List<String> mPendingUpload = new ArrayList<>();

    /**
     * Handles one position per call. Past the end it calls submit. Empty data means an
     * already-remote image, so it just moves on. Otherwise it uploads and continues from the
     * callback, so uploads run strictly one after another.
     */
    private void upload(String imageData) {
        if (mCurrentIndex >= mUploadResults.size()) {
            submit();
            return;
        } else if (TextUtils.isEmpty(imageData)) {
            mCurrentIndex++;
            upload(getUploadString());
            return;
        }


        String url = "/leji/app/file/uploadImage/v100";
        Map<String, Object> map = new HashMap<>();
        // If the data contains "base64,", everything before that marker is dropped and the marker
        // itself is kept.
        int index = imageData.indexOf("base64,");
        if (index >= 0) {
            imageData = imageData.substring(index);
        }
        JLog.e("上传" + mCurrentIndex + "----" + imageData);
        map.put("img", imageData);
        RetrofitUtils.getApi().upload(url, RetrofitUtils.getBody(map))
                .compose(RxUtil.<ResponseBean<UploadResultBean>>io())
                .compose(this.<ResponseBean<UploadResultBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<UploadResultBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<UploadResultBean> uploadResultBeanResponseBean) throws java.lang.Throwable {
                        UploadResultBean data = uploadResultBeanResponseBean.getData();
                        // Writes the returned path into this image's slot and only then moves the
                        // cursor, so each slot matches its image.
                        UploadResultBean bean = mUploadResults.get(mCurrentIndex);
                        bean.setAllPath(data.getAllPath());
                        mCurrentIndex++;
                        upload(getUploadString());
                    }

                    @Override
                    public void onErrorResponse(Throwable ex) {
                        // On failure the chain stops and nothing is submitted. The next submit
                        // rebuilds the lists and starts over from index 0.
                        super.onErrorResponse(ex);
                        postLoad();
                    }
                });
    }

    /**
     * Returns "" past the end or for already-remote images. Otherwise it decodes the local file
     * and returns its Base64 JPEG text.
     */
    private String getUploadString() {
        if (mCurrentIndex >= mPendingUpload.size()) {
            return "";
        } else if (TextUtils.isEmpty(mPendingUpload.get(mCurrentIndex))) {
            return "";
        } else {
            return Bitmap2StrByBase64(BitmapFactory.decodeFile(mPendingUpload.get(mCurrentIndex)));
        }
    }


    /**
     * 提交原始数据
     */
    private void submit() {
        // Builds the "goods" map from the form, the upload results and the current visibility,
        // adds the banner path array as imageList, and posts both.
        String name = mEdtName.getText().toString();
        String desc = mEdtDesc.getText().toString();

        String url = "/leji/app/goods/saveGoodsInfo/v101";
        Map<String, Object> map = new HashMap<>();

        HashMap<String, Object> goods = new HashMap<>();
        if (!TextUtils.isEmpty(mId)) {
            goods.put("id", mId);
        }
        goods.put("name", name);
        goods.put("desc", desc);
        goods.put("gcId", mTypeBean == null ? mGcId : mTypeBean.getId());
        // The first upload result is the first banner image, which becomes the main image.
        goods.put("image", mUploadResults.get(0).getAllPath());
        goods.put("typeId", mGoodsTypeId);
        // The store giveaway type is sent only for normal goods.
        if (TextUtils.equals(mGoodsTypeId, "0")) {
            goods.put("storeKeyType", mStoreType);
        }

        String[] bodys;
        bodys = new String[mBodys.size()];
        for (int i = 0; i < mBodys.size(); i++) {
            // Detail paths start right after the banners. With 3 banners and 2 detail images they
            // come from results 3 and 4.
            bodys[i] = mUploadResults.get(mData.size() + i).getAllPath();
        }
        goods.put("body", bodys);
        String storage = mEdtStorage.getText().toString();
        goods.put("storage", storage);
        String amount = mEdtAmount.getText().toString();
        goods.put("amount", amount);
        if (mMinnumLayout.getVisibility() == View.VISIBLE) {
            String minNum = mEdtMinNum.getText().toString().trim();
            goods.put("minBuyNum", minNum);
        }
        if (mAwardLayout.getVisibility() == View.VISIBLE) {
            String masterPrice = mEdtFirstAward.getText().toString();
            goods.put("masterPrice", masterPrice);
            String tutorPrice = mEdtNextAward.getText().toString();
            goods.put("tutorPrice", tutorPrice);
            String childShopPrice = mEdtThirdAward.getText().toString();
            goods.put("childShopPrice", childShopPrice);
        }
        if (mCbGiveAnt.isChecked()) {
            String s = mEdtAnt.getText().toString();
            // The cast gives the ternary a common Object type so it can yield either the int 0 or
            // the typed string.
            goods.put("antValue", TextUtils.isEmpty(s) ? (Object) 0 : s);
        } else {
            goods.put("antValue", 0);

        }
        String freigth = mEdtPostMoney.getText().toString();
        goods.put("freigth", freigth);
        goods.put("cityId", mCityId);
        if (mCheckContainer.getVisibility() == View.VISIBLE) {
            goods.put("hasJoinRoom", mCbJson.isChecked());
        } else {
            goods.put("hasJoinRoom", false);
        }

        // 当参加包店铺是为true且包的数量大于0
        if (mPackContainer.getVisibility() == View.VISIBLE) {
            // True only when the container is visible, the join flag is set and at least one pack
            // item is bound.
            if (mHasJoinAntPack && mAdapter.getData().size() > 0) {
                goods.put("hasJoinAntPack", true);
            } else {
                goods.put("hasJoinAntPack", false);
            }
        } else {
            goods.put("hasJoinAntPack", false);
        }
        // antPackIds is sent whenever pack items are bound, whatever hasJoinAntPack says.
        if (mAdapter.getData().size() > 0) {
            int[] ints = new int[mAdapter.getData().size()];
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                ints[i] = mAdapter.getData().get(i).getId();
            }
            goods.put("antPackIds", ints);
        }

        List<SpecBean> skuList = getSpecData();
        if (skuList != null && skuList.size() > 0) {
            goods.put("skuList", skuList);
        }

        String[] banners = new String[mData.size()];
        for (int i = 0; i < mData.size(); i++) {
            banners[i] = mUploadResults.get(i).getAllPath();
        }
        map.put("goods", goods);
        map.put("imageList", banners);
        RetrofitUtils.getApi().saveGoodsInfo(url, RetrofitUtils.getBody(map)).compose(RxUtil.<ResponseBean<String>>io()).compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new CallBack<ResponseBean<String>>() {
            @Override
            public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws java.lang.Throwable {
                // On success it notifies listeners through RxBus with a successful RxAddGoodsBean,
                // clears the saved draft and closes the screen.
                postLoad();
                JToast.show("上传成功");
                RxAddGoodsBean bean = new RxAddGoodsBean();
                bean.setSuccess(true);
                RxBus.getDefault().post(bean);
                new JSharedPreferenceUtil.Builder().build(mContext, "edtGood").clear();
                finish();
            }

            @Override
            public void onErrorResponse(Throwable ex) {
                super.onErrorResponse(ex);
                postLoad();
            }
        });
    }

    /**
     * 获取多规格数值
     */
    private List<SpecBean> getSpecData() {
        // Reads the values from the adapter's row views rather than from a model list. Empty
        // price, minimum or stock fields become 0, and ids are row positions. Filled numeric
        // fields must be whole numbers. A row with price "" and stock "5" yields amount 0 and
        // storage 5, which checkInfo then rejects.
        List<SpecBean> skuList = new ArrayList<>();
        linearLayouts = addGoodSpecAdapter.getview();
        for (int i = 0; i < linearLayouts.size(); i++) {
            LinearLayout linearLayout = linearLayouts.get(i);
            EditText tv_spec_model = (EditText) linearLayout.findViewById(R.id.tv_spec_model);
            EditText tv_spec_price = (EditText) linearLayout.findViewById(R.id.tv_spec_price);
            EditText tv_spec_stock = (EditText) linearLayout.findViewById(R.id.tv_spec_stock);
            EditText tv_spec_min = (EditText) linearLayout.findViewById(R.id.tv_spec_min);
            String spec_model = tv_spec_model.getText().toString();
            String spec_price = tv_spec_price.getText().toString();
            String spec_stock = tv_spec_stock.getText().toString();
            String spec_min = tv_spec_min.getText().toString();
            SpecBean specBean = new SpecBean();
            specBean.setId(i);
            if (spec_price.length() == 0) {
                spec_price = 0 + "";
            }
            specBean.setAmount(Integer.parseInt(spec_price));

            if (spec_min.length() == 0) {
                spec_min = 0 + "";
            }
            specBean.setMinBuyNum(Integer.parseInt(spec_min));
            specBean.setNewSpec(spec_model);
            if (spec_stock.length() == 0) {
                spec_stock = 0 + "";
            }
            specBean.setStorage(Long.parseLong(spec_stock));

            skuList.add(specBean);
        }

        return skuList;
    }


    @Override
    public void onBackPressed() {
        // The draft is saved after super.onBackPressed(), but the fields are still readable at
        // that point, so new listings keep what was typed.
        super.onBackPressed();
        if (TextUtils.isEmpty(mId)) {
            cache();
        }
    }

    /**
     * Stores only non-empty trimmed text, plus the store type and join-room state, which are
     * always saved. A non-empty mGcId overrides a fresh mTypeBean pick, taking its name from
     * mTvType.
     */
    private void cache() {
        EdtGoodCacheBean cacheBean = new EdtGoodCacheBean();

        String name = mEdtName.getText().toString().trim();
        if (!TextUtils.isEmpty(name)) {
            cacheBean.setName(name);
        }

        String desc = mEdtDesc.getText().toString().trim();
        if (!TextUtils.isEmpty(desc)) {
            cacheBean.setDesc(desc);
        }

        if (mTypeBean != null) {
            cacheBean.setGcId(mTypeBean.getId());
            cacheBean.setGcName(mTypeBean.getName());
        }
        if (!TextUtils.isEmpty(mGcId)) {
            cacheBean.setGcId(mGcId);
            cacheBean.setGcName(mTvType.getText().toString().trim());
        }

        if (!TextUtils.isEmpty(mGoodsTypeId)) {
            cacheBean.setTypeId(mGoodsTypeId);
            cacheBean.setTypeName(mTvGoodsType.getText().toString().trim());
        }

        String post = mEdtPostMoney.getText().toString().trim();
        if (!TextUtils.isEmpty(post)) {
            cacheBean.setFreigth(post);
        }

        String st = mEdtStorage.getText().toString().trim();
        if (!TextUtils.isEmpty(st)) {
            cacheBean.setStorage(st);
        }

        String amount = mEdtAmount.getText().toString().trim();
        if (!TextUtils.isEmpty(amount)) {
            cacheBean.setAmount(amount);
        }

        String aAnt = mEdtAnt.getText().toString().trim();
        if (!TextUtils.isEmpty(aAnt)) {
            cacheBean.setAntValue(aAnt);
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
            jSharedPreferenceUtil.save(cacheBean);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 拍照
     */
    private int mPhotoType = 0;

    /**
     * @param mPhotoType 2 详情图片， 3封面
     */
    private void getPhoto(int mPhotoType) {
        // The stored type tells onActivityResult whether the picked images replace the detail list
        // or are added as a banner.
        this.mPhotoType = mPhotoType;
        if (mPhotoType == 2) {
            mBodys.clear();
        } else if (mPhotoType == 3) {
            mGoodsImg = null;
        }
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Child screens answer with RESULT_OK. The image picker uses its own result code and is
        // handled in the separate check below.
        if (resultCode == RESULT_OK) {
            if (data != null && requestCode == 4 * 1024) {
                mData.clear();
                // The returned list replaces mData. When it is empty the banner shows a
                // placeholder drawable, and checkInfo will then ask for a banner image.
                mData = data.getParcelableArrayListExtra(DATA);
                if (mData.size() == 0) {
                    List<Integer> images = new ArrayList<>();
                    images.add(R.drawable.bg_banner);
                    mBannerGoods.update(images);
                } else {
                    initBanner();
                }
            } else if (data != null && requestCode == REQUSET_IMG_DETAIL && resultCode == RESULT_OK) {
                mBodys.clear();
                // The returned list replaces mBodys, and the label shows the new count.
                mBodys = data.getParcelableArrayListExtra(DATA);
                if (mBodys.size() == 0) {
                    mTvBody.setText("请选择详情图");
                } else {
                    mTvBody.setText("已选择" + mBodys.size() + "张产品详情图");
                }
            } else if (data != null && requestCode == REQUSET_SELECT_STORE) {
                // Defaults to 0 (no store given) when the result has no storeType.
                mStoreType = data.getIntExtra("storeType", 0);
                setStoreTypeTv();
            }
        }

        // 1004: 图片选择器返回结果
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                if (mPhotoType == 2) {
                    // A detail pick replaces the whole detail list.
                    mBodys = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    mTvBody.setText(mBodys.size() + "张图片");
                } else if (mPhotoType == 3) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    // Single-select mode, so only the first item is used. Giving it a name marks
                    // it as local, so checkInfo queues it for upload. It is appended to the
                    // banner.
                    mGoodsImg = images.get(0).path;
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = mGoodsImg;
                    imageItem.name = "name";
                    mData.add(imageItem);
                    initBanner();
                }
            } else {
                JToast.show("未选择图片");
            }
        }

    }

    /**
     * 商品分类
     */
    private int mTypeIndex = 0;
    private int mAddressIndex = 0;
    /**
     * Path of the last banner image picked. getPhoto(3) clears it.
     */
    private String mGoodsImg;
    /**
     * Detail images, following the same name rule as mData: no name means remote, a name means
     * local.
     */
    private ArrayList<ImageItem> mBodys = new ArrayList<>();

    /**
     * Walks down the category tree one level per dialog. Each pick increments mTypeIndex and
     * fetches the picked item's children. From tv_type the index starts at 1, so three dialogs are
     * shown and the third pick, made at index 3, is stored in mTypeBean.
     */
    private void getType(String parentId) {
        // Trace: click sets index 1 and fetches the root, pick → 2, pick → 3, pick stores the bean
        // → 4, and this call then shows its name and stops.
        if (mTypeIndex >= 4) {
            mTvType.setText(mTypeBean.getName());
            return;
        }

        String url = "/leji/app/goodsClass/getGoodsClassMenuList/v100";
        Map<String, Object> map = new HashMap<>();
        map.put("parentId", parentId);
        RetrofitUtils.getApi().getClass(url, RetrofitUtils.getBody(map)).compose(RxUtil.<ResponseBean<GoodsTypeListBean>>io()).compose(this.<ResponseBean<GoodsTypeListBean>>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new CallBack<ResponseBean<GoodsTypeListBean>>() {
            @Override
            public void onNextResponse(@NonNull ResponseBean<GoodsTypeListBean> listResponseBean) throws java.lang.Throwable {
                GoodsTypeListBean data = listResponseBean.getData();
                final List<GoodsTypeBean> list = data.getGoodsClassList();
                String[] types = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    types[i] = list.get(i).getName();
                }
                mAddressDialog = new AlertDialog.Builder(mContext)
                        .setItems(types, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                GoodsTypeBean goodsTypeBean = list.get(which);
                                // Only picks at level 3 or deeper are kept. Earlier levels only
                                // choose the next parent id.
                                if (mTypeIndex >= 3) {
                                    mTypeBean = goodsTypeBean;
                                }
                                mTypeIndex++;
                                getType(goodsTypeBean.getId());
                            }
                        })
                        .create();
                mAddressDialog.show();
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending scroll runnable so it cannot touch the views after destruction.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    /**
     * Starts AddGoodsActivity with the given id as the "id" extra.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, AddGoodsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    /**
     * Gives every grid item a bottom gap and a left gap, except items at even positions, which in
     * the two-column grid sit flush left. Positions 0 and 2 get no left gap; 1 and 3 do.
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
     * 列表项的动画效果
     */
    enum Type {
        /**
         * Each constant builds its animator once, so every use of a constant shares the same
         * animator instance and its durations.
         */
        FlipInLeftY(new OvershootInLeftAnimator()),
        FadeInRight(new OvershootInRightAnimator());

        private BaseItemAnimator mAnimator;

        Type(BaseItemAnimator animator) {
            mAnimator = animator;
        }

        public BaseItemAnimator getAnimator() {
            return mAnimator;
        }

    }

}
