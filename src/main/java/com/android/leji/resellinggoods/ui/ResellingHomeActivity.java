/*
 * Builds a promotion screen: a banner header above a two-column grid of plates, filled by three
 * network requests. getData clears the shared datas list, then starts the banner request and the
 * module request. Only when the module request completes does the category request run. That
 * request appends an all-categories header and one tile per category, hands datas to the adapter,
 * and ends the pull-to-refresh. Every request is bound to the activity's DESTROY event. Pulling
 * down to refresh repeats the whole sequence.
 */
package com.android.leji.resellinggoods.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mall.bean.ResellingListBean;
import com.android.leji.resellinggoods.adapters.ReMultyPlateAdapter;
import com.android.leji.resellinggoods.bean.ItemChildListBean;
import com.android.leji.resellinggoods.bean.ReGoodsBannerBean;
import com.android.leji.resellinggoods.bean.ReShopMultyPlateBean;
import com.android.leji.resellinggoods.bean.ReselingHomeBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResellingHomeActivity extends BaseActivity {

    @BindView(R.id.rl_main)
    RecyclerView mRlMain;
    private int mPage = 1;

    /**
     * Shared list that the callbacks append to in this order: module plates with ids "1" to "3",
     * the all-categories header, then the category tiles. It is cleared at the start of every
     * getData and published to the adapter only at the end of the category request.
     */
    private List<ReShopMultyPlateBean> datas;
    @BindView(R.id.swipe_container)
    PtrClassicFrameLayout mSwipeContainer;
    /**
     * Returned from the list's touch listener, so while it is true every touch on the list is
     * consumed.
     */
    private boolean mIsRefreshing = false;
    private ReMultyPlateAdapter mAdapter;
    private View mHeader;
    private Banner mBanner;
    /**
     * Positions match the banner's images, because fillBanner builds the image list from this list
     * in the same order. The click listener looks banners up by that position.
     */
    private List<ReGoodsBannerBean> mBannerData;
    /**
     * Six colours repeated six times, 36 entries in all. Category i gets colorid[i % 36], so
     * category 37 reuses entry 1.
     */
    private int[] colorid = {R.color.color_ffa3a3, R.color.color_7cdcff, R.color.color_ffce9e, R.color.color_cdcbfe, R.color.color_98cccd, R.color.color_9bcbff,
            R.color.color_ffa3a3, R.color.color_7cdcff, R.color.color_ffce9e, R.color.color_cdcbfe, R.color.color_98cccd, R.color.color_9bcbff,
            R.color.color_ffa3a3, R.color.color_7cdcff, R.color.color_ffce9e, R.color.color_cdcbfe, R.color.color_98cccd, R.color.color_9bcbff,
            R.color.color_ffa3a3, R.color.color_7cdcff, R.color.color_ffce9e, R.color.color_cdcbfe, R.color.color_98cccd, R.color.color_9bcbff,
            R.color.color_ffa3a3, R.color.color_7cdcff, R.color.color_ffce9e, R.color.color_cdcbfe, R.color.color_98cccd, R.color.color_9bcbff,
            R.color.color_ffa3a3, R.color.color_7cdcff, R.color.color_ffce9e, R.color.color_cdcbfe, R.color.color_98cccd, R.color.color_9bcbff,};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_reselling_home);
        //这个是特惠专区
        initToolBar("特惠专区");
        mAdapter = new ReMultyPlateAdapter();
        // A grid two spans wide, with cells sized by the span lookup below.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 14 takes one span, so category tiles sit two to a row. Every other
                // type, including the banner header and the module plates, takes both spans and
                // fills a whole row.
                int type = mAdapter.getItemViewType(position);
                return type == 14 ? 1 : 2;
            }
        });

        mRlMain.setAdapter(mAdapter);
        mRlMain.setLayoutManager(manager);
        // Must come after mAdapter is created, because it adds the header to the adapter and
        // registers the item click listener on it.
        initHeader();
        // Must exist before getData, since getData calls datas.clear() first.
        datas = new ArrayList<>();
        getData();
        mRlMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true marks the event as handled, so the list does not scroll or click
                // while mIsRefreshing is set.
                return mIsRefreshing;
            }
        });
    }

    /**
     * Adds the banner header to the adapter and wires banner clicks, pull-to-refresh and item
     * clicks. It runs once, from onCreate.
     */
    private void initHeader() {
        mBannerData = new ArrayList<>();
        // Inflated with no parent and attached as an adapter header, so it scrolls with the list
        // ahead of the plates.
        mHeader = LayoutInflater.from(mContext).inflate(R.layout.reselling_listview_header_banner, null, false);
        mAdapter.addHeaderView(mHeader);
        mBanner = (Banner) mHeader.findViewById(R.id.banner);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The banner position indexes mBannerData directly. The null check only skips a
                // null entry, after which the goods detail screen opens with the banner's goods id
                // as a string.
                ReGoodsBannerBean mallBannerBean = mBannerData.get(position);
                if (mallBannerBean == null) return;
                ReGoodsInfoActivity.launch(mContext, "" + mallBannerBean.getGoodsId());
            }
        });
        mSwipeContainer.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh resets the page and reloads the banner, the modules and the categories
                // from scratch. refreshComplete is called at the end of the category request.
                mPage = 1;
                getData();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReShopMultyPlateBean bean = (ReShopMultyPlateBean) adapter.getItem(position);
                // Only show type 14 reacts to a click. Plates of types 2, 3, 4 and the 101 header
                // do nothing here.
                switch (bean.getShowType()) {
                    // category tile
                    case 14:
                        // Each category tile holds exactly one child, built in gettypeData, so
                        // get(0) is that category. Its id and name open the category screen.
                        ReGoodsTypeActivity.launch(mContext, "" + bean.getListBeans().get(0).getId(), bean.getListBeans().get(0).getGoodsname());
                        break;
                }
            }
        });
    }

    private void getData() {
        // The callbacks only append, so without this clear a refresh would duplicate every plate
        // and tile.
        datas.clear();
        getBanner();
        gettuijian();
    }

    /**
     * Only the first element of the response is used. Each non-empty style list (1, 2, 3) becomes
     * one plate with show type 2, 3 or 4 and id "1", "2" or "3". For example, a style_2 list of
     * five goods gives one plate with five children.
     */
    private void gettuijian() {
        final String url = "/leji/v1/fsModule/";
        RetrofitUtils.getApi().getReGoodsType(url, RetrofitUtils.getBody(null))
                .compose(RxUtil.<ResponseBean<List<ReselingHomeBean>>>io())
                .compose(this.<ResponseBean<List<ReselingHomeBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<ReselingHomeBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<ReselingHomeBean>> listResponseBean) throws Throwable {
                        List<ReselingHomeBean> reselingHomeBeans = listResponseBean.getData();
                        // An empty response adds no plates, but the category section is still
                        // appended after it.
                        if (reselingHomeBeans.size() > 0) {
                            ReselingHomeBean reselingHomeBean = reselingHomeBeans.get(0);

                            if (reselingHomeBean.getStyle_1().size() > 0) {
                                List<ItemChildListBean> itemChildListBeans = new ArrayList<>();
                                // Copies each goods entry's id, name, image and type id into a
                                // child bean for the plate.
                                for (int i = 0; i < reselingHomeBeans.get(0).getStyle_1().size(); i++) {
                                    ItemChildListBean itemChildListBean = new ItemChildListBean();
                                    itemChildListBean.setId(reselingHomeBeans.get(0).getStyle_1().get(i).getGoodsId());
                                    itemChildListBean.setGoodsname(reselingHomeBeans.get(0).getStyle_1().get(i).getGoodsName());
                                    itemChildListBean.setImage(reselingHomeBeans.get(0).getStyle_1().get(i).getImage());
                                    itemChildListBean.setTypeId(reselingHomeBeans.get(0).getStyle_1().get(i).getTypeId());
                                    itemChildListBeans.add(itemChildListBean);
                                }
                                ReShopMultyPlateBean bean = new ReShopMultyPlateBean();
                                bean.setListBeans(itemChildListBeans);
                                bean.setId("1");
                                bean.setShowType(2);
                                // The plate's name and style come from the first goods entry of
                                // that style. The size check above guarantees that entry exists.
                                bean.setName(reselingHomeBeans.get(0).getStyle_1().get(0).getName());
                                bean.setStyle(reselingHomeBeans.get(0).getStyle_1().get(0).getStyle());
                                datas.add(bean);
                            }

                            if (reselingHomeBeans.get(0).getStyle_2().size() > 0) {
                                List<ItemChildListBean> itemChildListBeans = new ArrayList<>();
                                for (int i = 0; i < reselingHomeBeans.get(0).getStyle_2().size(); i++) {
                                    ItemChildListBean itemChildListBean = new ItemChildListBean();
                                    itemChildListBean.setId(reselingHomeBeans.get(0).getStyle_2().get(i).getGoodsId());
                                    itemChildListBean.setGoodsname(reselingHomeBeans.get(0).getStyle_2().get(i).getGoodsName());
                                    itemChildListBean.setImage(reselingHomeBeans.get(0).getStyle_2().get(i).getImage());
                                    itemChildListBean.setTypeId(reselingHomeBeans.get(0).getStyle_2().get(i).getTypeId());
                                    itemChildListBeans.add(itemChildListBean);
                                }

                                ReShopMultyPlateBean bean = new ReShopMultyPlateBean();
                                bean.setListBeans(itemChildListBeans);
                                bean.setId("2");
                                bean.setShowType(3);
                                bean.setName(reselingHomeBeans.get(0).getStyle_2().get(0).getName());
                                bean.setStyle(reselingHomeBeans.get(0).getStyle_2().get(0).getStyle());
                                datas.add(bean);
                            }
                            if (reselingHomeBeans.get(0).getStyle_3().size() > 0) {
                                List<ItemChildListBean> itemChildListBeans = new ArrayList<>();
                                for (int i = 0; i < reselingHomeBeans.get(0).getStyle_3().size(); i++) {
                                    ItemChildListBean itemChildListBean = new ItemChildListBean();
                                    itemChildListBean.setId(reselingHomeBeans.get(0).getStyle_3().get(i).getGoodsId());
                                    itemChildListBean.setGoodsname(reselingHomeBeans.get(0).getStyle_3().get(i).getGoodsName());
                                    itemChildListBean.setImage(reselingHomeBeans.get(0).getStyle_3().get(i).getImage());
                                    itemChildListBean.setTypeId(reselingHomeBeans.get(0).getStyle_3().get(i).getTypeId());
                                    itemChildListBeans.add(itemChildListBean);
                                }

                                ReShopMultyPlateBean bean = new ReShopMultyPlateBean();
                                bean.setListBeans(itemChildListBeans);
                                bean.setId("3");
                                bean.setShowType(4);
                                bean.setName(reselingHomeBeans.get(0).getStyle_3().get(0).getName());
                                bean.setStyle(reselingHomeBeans.get(0).getStyle_3().get(0).getStyle());
                                datas.add(bean);
                            }
                        }
                    }

                    @Override
                    public void onFinishResponse() {
                        // The category request starts here, after success or error, so the
                        // category section always follows the module plates in datas.
                        gettypeData();
                    }
                });
    }

    private void getBanner() {
        final String url = "/leji/v1/fsModule/getFsCarousel/";
        // Paired with postLoad, which is called only at the end of the category request, on
        // success or on error.
        preLoad();
        RetrofitUtils.getApi().getReGoodsBannerList(url, RetrofitUtils.getBody(null))
                .compose(RxUtil.<ResponseBean<List<ReGoodsBannerBean>>>io())
                .compose(this.<ResponseBean<List<ReGoodsBannerBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<ReGoodsBannerBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<ReGoodsBannerBean>> listResponseBean) throws Throwable {
                        List<ReGoodsBannerBean> responseBeans = listResponseBean.getData();
                        // Clear and addAll refill the same list object in place, so the banner
                        // click listener keeps indexing the current data.
                        mBannerData.clear();
                        mBannerData.addAll(responseBeans);
                        fillBanner();

                    }
                });
    }

    /**
     * Appends the all-categories header and one single-child tile per category to datas, then
     * publishes the whole list and ends the loading state.
     */
    private void gettypeData() {
        final String url = "/leji/v1/fsGoodsClass/";
        // No parameters are set, so the body is built from an empty map.
        Map<String, Object> params = new HashMap<>();
        RetrofitUtils.getApi().getResetGoodsClass(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<List<ResellingListBean>>>io())
                .compose(this.<ResponseBean<List<ResellingListBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<ResellingListBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<ResellingListBean>> listResponseBean) throws Throwable {
                        List<ResellingListBean> resellingListBeanList = listResponseBean.getData();

                        // Header plate with show type 101 and no child list. It always comes
                        // before the tiles, even when there are no categories.
                        ReShopMultyPlateBean bean1 = new ReShopMultyPlateBean();
                        bean1.setName("全部分类");
                        bean1.setId("0");
                        bean1.setStyle(0);
                        bean1.setShowType(101);
                        datas.add(bean1);
                        for (int i = 0; i < resellingListBeanList.size(); i++) {
                            ReShopMultyPlateBean bean2 = new ReShopMultyPlateBean();

                            List<ItemChildListBean> itemList2 = new ArrayList<>();
                            ItemChildListBean be2 = new ItemChildListBean();
                            // The numeric category id is turned into a string by concatenation,
                            // because the click handler passes it on as a string.
                            be2.setId("" + resellingListBeanList.get(i).getId());
                            be2.setGoodsname(resellingListBeanList.get(i).getName());
                            be2.setDecs(resellingListBeanList.get(i).getRemark());
                            be2.setImage(resellingListBeanList.get(i).getImage());
                            // colours repeat when there are more categories than colours
                            be2.setColorid(colorid[i % colorid.length]);
                            itemList2.add(be2);

                            bean2.setListBeans(itemList2);
                            bean2.setStyle(14);
                            // Every tile has id "0", so a click identifies the category only by
                            // its single child's id.
                            bean2.setId("0");
                            // Show type 14 is the case the item click listener handles.
                            bean2.setShowType(14);
                            datas.add(bean2);
                        }

                        ResponseBean<List<ReShopMultyPlateBean>> listData = new ResponseBean<>();
                        listData.setCode(ResponseBean.CODE_SUCCESS);
                        // The wrapper only carries datas. setNewData receives a copy of that list.
                        listData.setData(datas);
                        mAdapter.setNewData(new ArrayList<>(listData.getData()));
                        // Ends the pull-to-refresh animation and the loading state. The error path
                        // below does the same.
                        mSwipeContainer.refreshComplete();
                        postLoad();
                    }

                    @Override
                    public void onErrorResponse(Throwable t) {
                        super.onErrorResponse(t);
                        mSwipeContainer.refreshComplete();
                        postLoad();
                    }
                });

    }

    /**
     * Builds the image list in mBannerData order, so banner position i always maps to
     * mBannerData.get(i). The loader is set again and the banner restarted on every load.
     */
    private void fillBanner() {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < mBannerData.size(); i++) {
            images.add(mBannerData.get(i).getImage());
        }
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(images);
        mBanner.start();
    }


}
