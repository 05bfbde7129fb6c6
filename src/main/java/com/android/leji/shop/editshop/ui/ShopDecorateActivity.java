package com.android.leji.shop.editshop.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JLog;
import com.android.common.JToast;
import com.android.common.Jdp2px;
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.app.GlobalMember;
import com.android.leji.app.MyApp;
import com.android.leji.mall.adapter.ShowIconAdapter;
import com.android.leji.mall.bean.GetHomePageIconInfo;
import com.android.leji.mall.ui.GoodsInfoActivity;
import com.android.leji.mall.ui.GoodsListActivity;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.FixtureSaveDialog;
import com.android.leji.shop.editshop.adapter.ShopMultyPlateAdapter;
import com.android.leji.shop.editshop.bean.PlateTypeBean;
import com.android.leji.shop.editshop.bean.ShopMultyPlateBean;
import com.android.leji.shop.editshop.bean.ShopMultyPlateImgListBean;
import com.android.leji.shop.editshop.bean.ShopMultyPlatechildPlateListBean;
import com.android.leji.shop.editshop.bean.StoreBannerBean;
import com.android.leji.shop.ui.FixtureHomepageIconActivity;
import com.android.leji.utils.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

/**
 * 类描述：店铺装修
 */
public class ShopDecorateActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.root_layout)
    LinearLayout mRootLayout;

    private Banner mBanner;
    private ArrayList<StoreBannerBean> mBannerData;
    private LinearLayout mEdtContainer;
    private TextView mTvBannerEdt;
    private TextView mTvBannerInsert;
    private ShopMultyPlateAdapter mAdapter;
    @BindView(R.id.check_box)
    CheckBox mCheckBox;
    private View mHeaderBanner;
    private int mInsertPosition; // 插入位置
    private int mIsValid; // showType为14的板块是否有效
    private int mStyle = 1;
    private LinearLayout mFixtureLayout;
    private RecyclerView mGridView;

    private ArrayList<GetHomePageIconInfo.FixtureBean> strs = new ArrayList<>();
    private ShowIconAdapter mIconAapter;
    private TextView mFixtureEdt, mFixtureInsert;
    private List<GetHomePageIconInfo.FixtureBean> ints = new ArrayList<>();
    private boolean setIcon = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_shop_decorate);
        mTvTitle.setText("店铺装修");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("保存");
        mBannerData = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new ItemDivider());
        mAdapter = new ShopMultyPlateAdapter();
        mRecyclerView.setAdapter(mAdapter);

        initHeader();

        getIconInfo();
        initEvent();
        initObserer();
        getBannerData();
        getPlateData();

    }

    private void getIconInfo() {

        String url = "https://api.shop.example/api/v1/memberShopDecorations/getMemberShopDecorations";

        OkHttpUtils.post()
                .url(url)
                .addParams("userToken", MyApp.getUserToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        JToast.show("获取图标配置失败");
                    }

                    @Override
                    public boolean validateReponse(Response response, int id) {
                        return true;
                    }

                    @Override
                    public String parseNetworkResponse(Response response, int id) throws IOException {
                        if (response.code() >= 200 && response.code() < 300) {
                            return response.body().string();
                        } else {
                            throw new IOException(response.body().string());
                        }
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        GetHomePageIconInfo info = new Gson().fromJson(result, GetHomePageIconInfo.class);
                        if (info.getData() != null) {
                            ints.clear();
                            ints = info.getData();
                            if (ints.size() == 0) {
                                UserBean userBean = GlobalMember.getInstance().getUserBean();
                                ints.add(new GetHomePageIconInfo.FixtureBean("分享有礼", "aa", 1, "1", true));
                                ints.add(new GetHomePageIconInfo.FixtureBean("购物车", "aa", 2, "2", true));
                                ints.add(new GetHomePageIconInfo.FixtureBean("积分商城", "aa", 3, "3", true));
                                ints.add(new GetHomePageIconInfo.FixtureBean("全部分类", "aa", 4, "4", true));
                                ints.add(new GetHomePageIconInfo.FixtureBean("特惠专区", "aa", 6, "6", true));
                                if (userBean.isLord()) {
                                    ints.add(new GetHomePageIconInfo.FixtureBean("共享商城", "aa", 5, "5", true));
                                }

                            }
                            showIcon(ints);
                        }


                    }
                });
    }

    /**
     * 获取轮播图数据
     */
    private void getBannerData() {
        RetrofitUtils.getApi().getStoreBannerList(API.STORE_BANNER_LIST, RetrofitUtils.getBody(null))
                .compose(RxUtil.<ResponseBean<List<StoreBannerBean>>>io())
                .compose(this.<ResponseBean<List<StoreBannerBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<StoreBannerBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<StoreBannerBean>> listResponseBean) throws Throwable {
                        mBannerData.clear();
                        mBannerData.addAll(listResponseBean.getData());
                        fillBanner();
                    }
                });
    }

    /**
     * 设置轮播图
     */
    private void fillBanner() {
        if (mBannerData != null && mBannerData.size() > 0) {
            List<String> images = new ArrayList<>();
            for (int i = 0; i < mBannerData.size(); i++) {
                images.add(mBannerData.get(i).getImage());
            }
            mBanner.setImageLoader(new GlideImageLoader());
            mBanner.setImages(images);
            mBanner.start();
        }
    }

    /**
     * 添加页面刷新观察者
     */
    private void initObserer() {
        RxBus.getDefault().toObservable(ResponseBean.class) // 监听编辑状态
                .compose(RxUtil.<ResponseBean>io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<ResponseBean>() {
                    @Override
                    public void accept(ResponseBean responseBean) throws Exception {
                        ShopMultyPlateBean edtBean;
                        ShopMultyPlateBean insertBean;
                        switch (responseBean.getCode()) {
                            case Constants.EDT_BANNER: // 轮播图编辑完成
                                mBannerData = (ArrayList<StoreBannerBean>) responseBean.getData();
                                fillBanner();
                                break;
                            case Constants.EDT_PLATE: // 模板编辑完成
                                edtBean = (ShopMultyPlateBean) responseBean.getData();
                                mAdapter.setData(mInsertPosition, edtBean);
                                break;
                            case Constants.INSERT_PLATE: // 模板新增完成
                                insertBean = (ShopMultyPlateBean) responseBean.getData();
                                mAdapter.addData(mInsertPosition + 1, insertBean);
                                break;
                            case Constants.APPLY_STYLE: // 重新加载模块
                                getPlateData();
                                break;
                        }
                    }
                });
    }

    private void initHeader() {
        mHeaderBanner = LayoutInflater.from(mContext).inflate(R.layout.listview_header_banner, null, false);
        mAdapter.addHeaderView(mHeaderBanner);
        mBanner = (Banner) mHeaderBanner.findViewById(R.id.banner);
        mEdtContainer = (LinearLayout) mHeaderBanner.findViewById(R.id.ll_edt_container);
        mTvBannerEdt = (TextView) mHeaderBanner.findViewById(R.id.tv_edt);
        mTvBannerInsert = (TextView) mHeaderBanner.findViewById(R.id.tv_insert);
        mEdtContainer.setVisibility(View.VISIBLE);

        mFixtureLayout = (LinearLayout) mHeaderBanner.findViewById(R.id.fixture_layout);
        mFixtureLayout.setVisibility(View.VISIBLE);
        mGridView = (RecyclerView) mHeaderBanner.findViewById(R.id.icon_grid);
        mFixtureEdt = (TextView) mHeaderBanner.findViewById(R.id.fixture_edt);
        mFixtureInsert = (TextView) mHeaderBanner.findViewById(R.id.fixture_insert);

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                StoreBannerBean mallBannerBean = mBannerData.get(position);
                switch (mallBannerBean.getType()) {
                    case 2:
                        GoodsInfoActivity.launch(mContext, mallBannerBean.getGoodsId() + "");
                        break;
                    case 4:
                        toWebUrl(mallBannerBean.getWebUrl());
                        break;
                }
            }
        });
    }

    private void initEvent() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                JLog.e("position-->" + position);
                final ShopMultyPlateBean item = (ShopMultyPlateBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_edt:
                        mInsertPosition = position;
                        PlateTypeBean typeBean = new PlateTypeBean();
                        typeBean.setId(item.getId());
                        typeBean.setShowType(item.getShowType());
                        if (typeBean.getShowType() == 6) { // 专辑模板
                            ShopMultyAblumEditActivity.launch(mContext, typeBean);
                        } else if (typeBean.getShowType() == 12 || typeBean.getShowType() == 13) { // 自定义楼层
                            ShopEdtFloorActivity.launch(mContext, typeBean);
                        } else if (typeBean.getShowType() == 7 || typeBean.getShowType() == 8 || typeBean.getShowType() == 9) { // 优惠券
                            ShopMultyCouponActivity.launch(mContext, typeBean);
                        } else if (typeBean.getShowType() == 11 || typeBean.getShowType() == 15) { // 红包
                            ShopEditRedActivity.launch(mContext, typeBean);
                        } else if (typeBean.getShowType() == 10) { // 秒杀
                            ShopMultySecKillActivity.launch(mContext, typeBean);
                        } else {
                            ShopInsertEditPlateActivity.launch(mContext, typeBean);
                        }
                        break;
                    case R.id.tv_insert:
                        mInsertPosition = position;
                        launch(mContext, ShopInsertPlateActivity.class);
                        break;
                    case R.id.tv_up:
                        List<ShopMultyPlateBean> data = mAdapter.getData();
                        Collections.swap(data, position - 1, position);
                        mAdapter.notifyItemMoved(mAdapter.getHeaderLayoutCount() + position - 1, mAdapter.getHeaderLayoutCount() + position);
                        mAdapter.notifyItemRangeChanged(mAdapter.getHeaderLayoutCount() + position - 1, 2);
                        break;
                    case R.id.tv_delete:
                        mAdapter.remove(position);
                        break;
                    case R.id.tv_more:
                        GoodsListActivity.launch(mContext, item.getId() + "", item.getName());
                        break;
                    case R.id.iv_banner:
                        GoodsListActivity.launch(mContext, item.getId() + "", item.getName());
                        break;
                    case R.id.iv_one:
                        if (item.getShowType() == 2) {
                            if (item.getItemList().size() > 0) {
                                GoodsInfoActivity.launch(mContext, item.getItemList().get(0).getGoodsId() + "");
                            }
                        } else {
                            if (item.getChildPlateList().size() > 0) {
                                GoodsListActivity.launch(mContext, item.getChildPlateList().get(0).getId() + "", item.getChildPlateList().get(0).getName());
                            }
                        }
                        break;
                    case R.id.iv_two:
                        if (item.getShowType() == 2) {
                            if (item.getItemList().size() > 1) {
                                GoodsInfoActivity.launch(mContext, item.getItemList().get(1).getGoodsId() + "");
                            }
                        } else {
                            if (item.getChildPlateList().size() > 1) {
                                GoodsListActivity.launch(mContext, item.getChildPlateList().get(1).getId() + "", item.getChildPlateList().get(1).getName());
                            }
                        }
                        break;
                    case R.id.iv_three:
                        if (item.getShowType() == 2) {
                            if (item.getItemList().size() > 2) {
                                GoodsInfoActivity.launch(mContext, item.getItemList().get(2).getGoodsId() + "");
                            }
                        } else {
                            if (item.getChildPlateList().size() > 2) {
                                GoodsListActivity.launch(mContext, item.getChildPlateList().get(2).getId() + "", item.getChildPlateList().get(2).getName());
                            }
                        }
                        break;
                }
            }
        });

        mTvBannerEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopEditBannerActivity.launch(mContext, mBannerData);
            }
        });

        mTvBannerInsert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInsertPosition = -1;
                launch(mContext, ShopInsertPlateActivity.class);
            }
        });


        mFixtureEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, FixtureHomepageIconActivity.class);
                if (setIcon) {
                    intent.putExtra("set_icon", strs);
                } else if (!setIcon) {

                    intent.putExtra("set_icon", (ArrayList<GetHomePageIconInfo.FixtureBean>) ints);
                }
                startForResult(intent, 1);
            }
        });

        mFixtureInsert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInsertPosition = -1;
                launch(mContext, ShopInsertPlateActivity.class);
            }
        });

    }

    /**
     * 用浏览器打开轮播图链接
     */
    private void toWebUrl(String webUrl) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(webUrl);
            intent.setData(content_url);
            startActivity(intent);
        }catch (Exception e){
            JToast.show("链接地址不合法，请重新设置");
        }
    }


    /**
     * 加载本地数据
     */
    private void initData() {
        List<ShopMultyPlateBean> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            ShopMultyPlateBean bean = new ShopMultyPlateBean();
            bean.setName("专辑" + (i + 1));
            bean.setShowType(i + 1);
            bean.setDesc("专辑描述" + (i + 1));

            List<ShopMultyPlateImgListBean> imgList = new ArrayList<>();
            for (int j = 0; j < 6; j++) {
                ShopMultyPlateImgListBean imgBean = new ShopMultyPlateImgListBean();
                imgList.add(imgBean);
            }
            bean.setItemList(imgList);

            if (i == 5) {
                List<ShopMultyPlatechildPlateListBean> childList = new ArrayList<>();
                childList.add(new ShopMultyPlatechildPlateListBean());
                childList.add(new ShopMultyPlatechildPlateListBean());
                childList.add(new ShopMultyPlatechildPlateListBean());
                bean.setChildPlateList(childList);
            }

            list.add(bean);
        }

        mAdapter.setNewData(list);
    }

    /**
     * 获取模块信息
     */
    private void getPlateData() {
        preLoad();
        RetrofitUtils.getApi().getStorePlateSetting(API.STORE_PLATE_SETTING, RetrofitUtils.getBody(null))
                .compose(RxUtil.<ResponseBean<List<ShopMultyPlateBean>>>io())
                .map(new Function<ResponseBean<List<ShopMultyPlateBean>>, ResponseBean<List<ShopMultyPlateBean>>>() {
                    @Override
                    public ResponseBean<List<ShopMultyPlateBean>> apply(@NonNull ResponseBean<List<ShopMultyPlateBean>> listResponseBean) throws Exception {
                        ResponseBean<List<ShopMultyPlateBean>> listData;

                        List<ShopMultyPlateBean> list = new ArrayList<>();
                        List<ShopMultyPlateBean> data = listResponseBean.getData();


                        for (int i = 0; i < data.size(); i++) {

                            ShopMultyPlateBean shopMultyPlateBean = data.get(i);
                            mStyle = shopMultyPlateBean.getStyle();
                            list.add(shopMultyPlateBean);
                            if (shopMultyPlateBean.getShowType() == 14) { // 记录showType为14的板块是否有效
                                mIsValid = shopMultyPlateBean.getIsValid();
                            }
                        }

                        listData = new ResponseBean<>();
                        listData.setCode(ResponseBean.CODE_SUCCESS);
                        listData.setData(list);
                        return listData;
                    }
                })
                .compose(this.<ResponseBean<List<ShopMultyPlateBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<ShopMultyPlateBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<ShopMultyPlateBean>> listResponseBean) throws Throwable {
                        postLoad();
                        mAdapter.setNewData(listResponseBean.getData());
                        mCheckBox.setChecked(mIsValid == 1);

                        if (mStyle == 1 || mStyle == 6 || mStyle == 7) {
                            mRootLayout.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                        } else if (mStyle == 5) {
                            mRootLayout.setBackgroundColor(getResources().getColor(R.color.bg_black));
                        } else if (mStyle == 14) {
                            mRootLayout.setBackgroundColor(Color.parseColor("#ffe0ef"));
                        } else {
                            mRootLayout.setBackgroundColor(Color.parseColor("#ba1427"));
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        postLoad();
                    }
                });
    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.tv_style})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                exit();
                break;
            case R.id.tv_style:
                launch(mContext, ShopStyleActivity.class);
                break;
            case R.id.tv_right:
                save();
                break;
        }
    }

    /*保存定制的图标*/
    private void save() {
        List<Id> ids = new ArrayList<>();
        if (!setIcon && ints.isEmpty()) { // 图标配置未加载，不覆盖已保存的图标
            submit();
            return;
        }
        if (setIcon) {
            for (int i = 0; i < strs.size(); i++) {
                ids.add(new Id(Integer.valueOf(strs.get(i).getEndPoint()), 0, strs.get(i).isSelected()));
            }
        } else {
            for (int i = 0; i < ints.size(); i++) {
                ids.add(new Id(Integer.valueOf(ints.get(i).getEndPoint()), 0, ints.get(i).isSelected()));
            }
        }

        Log.d("AAA", new Gson().toJson(new MyJson(ids)));

        String url = "https://api.shop.example/api/v1/memberShopDecorations?userToken=" + MyApp.getUserToken();

        OkHttpUtils.postString()
                .url(url)
                .content(new Gson().toJson(new MyJson(ids)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        JToast.show("保存装修方案失败");
                    }

                    @Override
                    public boolean validateReponse(Response response, int id) {
                        return true;
                    }

                    @Override
                    public String parseNetworkResponse(Response response, int id) throws IOException {
                        if (response.code() >= 200 && response.code() < 300) {
                            return response.body().string();
                        } else {
                            throw new IOException(response.body().string());
                        }
                    }

                    @Override
                    public void onResponse(String result, int i) {
                        submit();

                    }
                });

    }

    private void submit() {
        JLog.e("保存板块信息...");
        Map<String, Object> params = new HashMap<>();
        List<ShopMultyPlateBean> data = mAdapter.getData();
        if (!mCheckBox.isChecked() && data.size() > 0) {
            ShopMultyPlateBean shopMultyPlateBean = data.get(data.size() - 1);
            if (shopMultyPlateBean.getShowType() == 14) {
                data.remove(data.size() - 1);
            }
        }

        if (data.size() > 0) {
            long[] ids = new long[data.size()];
            for (int i = 0; i < data.size(); i++) {
                ids[i] = data.get(i).getId();
            }
            params.put("plateList", ids);
        }

        Gson gson = new Gson();
        String jsonBanner = gson.toJson(mBannerData);
        params.put("bannerList", jsonBanner);

        preLoad();
        RetrofitUtils.getApi().saveStorePlateSetting(API.SAVE_STORE_PLATE_SETTING, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        JToast.show("保存成功");
                        finish();
                    }

                    @Override
                    public void onFinishResponse() {
                        super.onFinishResponse();
                        postLoad();
                    }
                });

    }


    @Override
    public void onBackPressed() {
        exit();
    }

    private void exit() {
        new FixtureSaveDialog(ShopDecorateActivity.this, R.style.testDialog).show();
    }


    private class ItemDivider extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getChildLayoutPosition(view) == state.getItemCount() - 1) {
                outRect.bottom = Jdp2px.dip2px(mContext, 10);
            }
        }
    }

    public static void launchTop(Context context) {
        Intent intent = new Intent(context, ShopDecorateActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    setIcon = true;
                    strs = (ArrayList<GetHomePageIconInfo.FixtureBean>) data.getSerializableExtra("choose_fixture_list");
                    showIcon(strs);

                }
                break;
            default:
                break;

        }
    }

    private void showIcon(final List<GetHomePageIconInfo.FixtureBean> beans) {
        List<GetHomePageIconInfo.FixtureBean> beans1 = new ArrayList<>(); //选中的定制图标
        for (int j = 0; j < beans.size(); j++) {
            if (beans.get(j).isSelected()) {
                beans1.add(beans.get(j));
            }
        }
        int i = beans1.size();
        if (i == 0) {
            i = beans.size();
        }
        if (i > 5) {
            mIconAapter = new ShowIconAdapter(R.layout.grid_icon_show_item, ints, mContext);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mGridView.setLayoutManager(linearLayoutManager);
        } else {
            mIconAapter = new ShowIconAdapter(R.layout.grid_icon_show_item1, ints, mContext);
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, i, GridLayoutManager.VERTICAL, false);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    return 1;
                }
            });

            mGridView.setLayoutManager(gridLayoutManager);

        }

        if (beans1.size() == 0) {
            mIconAapter.setNewData(beans);
        } else {
            mIconAapter.setNewData(beans1);
        }
        mGridView.setAdapter(mIconAapter);
        mIconAapter.notifyDataSetChanged();
    }


    private class MyJson {

        private List<ShopDecorateActivity.Id> data;


        public MyJson(List<ShopDecorateActivity.Id> data) {
            this.data = data;
        }
    }

    public class Id {
        int id;
        int sort;
        boolean selected;

        public Id(int id, int sort, boolean selected) {
            this.id = id;
            this.sort = sort;
            this.selected = selected;
        }

    }
}
