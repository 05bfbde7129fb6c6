/*
 * Builds the goods-source home page: a banner header above a two-column grid of plates and goods.
 * onCreateView sets up the grid, span sizes, click routing and the banner header; onViewCreated
 * then starts two independent requests, getData for the plate list and getBanner for the banner
 * images. getData flattens each plate into display rows whose showType sets both the span size and
 * what a tap opens, while banner clicks read mBannerData, which getBanner fills. Banner auto-play
 * is started in onStart and stopped when the view is destroyed.
 */
package com.android.leji.shop.ui;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.android.common.JLog;
import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseFragment;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.adapter.PlateFullInfoAdapter;
import com.android.leji.shop.bean.PlateFullInfo;
import com.android.leji.shop.bean.SourceBannerBean;
import com.android.leji.shop.bean.SourceBannerListBean;
import com.android.leji.utils.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class GoodsSourceHomeFragment extends BaseFragment {
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    private PlateFullInfoAdapter mAdapter;
    /**
     * Banner inside the list header; null until onCreateView runs, hence the null checks in
     * onStart and onDestroyView.
     */
    private Banner mBanner;
    private long mId;
    /**
     * Banner entries in display order; a banner click index maps straight into this list.
     */
    private List<SourceBannerBean> mBannerData;

    @Override
    public void onStart() {
        super.onStart();
        if (mBanner != null) {
            // Resumes auto-play each time the fragment is started again.
            mBanner.startAutoPlay();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBanner != null) {
            mBanner.stopAutoPlay();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_source_home, container, false);
        bind(view);

        mId = getArguments().getLong("id");

        mAdapter = new PlateFullInfoAdapter();
        final GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new ItemDivider2(Jdp2px.dip2px(mContext, 3)));
        // Row width per view type in the two-span grid: types 1 and 3 take one column, so two of
        // them sit side by side; types 2, 4, 5 and 6, and any other type, span the full row.
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {

            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                int count = 2;
                // The type is read at position + 1; the click handler below uses the same offset,
                // so the two must stay in step.
                switch (mAdapter.getItemViewType(position + 1)) {
                    case 1:
                        count = 1;
                        break;
                    case 2:
                        count = 2;
                        break;
                    case 3:
                        count = 1;
                        break;
                    case 4:
                        count = 2;
                        break;
                    case 5:
                        count = 2;
                        break;
                    case 6:
                        count = 2;
                        break;
                }
                return count;
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // The banner lives in the adapter's header view, so it scrolls with the grid.
        View headView = getLayoutInflater().inflate(R.layout.listview_header_banner, null, false);
        mBanner = headView.findViewById(R.id.banner);
        mAdapter.addHeaderView(headView);

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicks are ignored until banner data has arrived.
                if (mBannerData != null && mBannerData.size() > 0)
                    switch (mBannerData.get(position).getJumpType()) {
                        case 1:
                            GoodSourceInfoActivity.launch(mContext, Long.parseLong(mBannerData.get(position).getJumpUrl()));
                            break;
                        case 2:
                            WebViewActivity.launch(mContext, mBannerData.get(position).getJumpUrl());
                            break;
                    }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlateFullInfo item = (PlateFullInfo) adapter.getItem(position);
                JLog.e("position-->" + position + "\nname-->" + item.getPlantName());
                // Routes by the same view type as the span lookup: types 1, 2 and 6 open the
                // plate's more-goods list, while types 3, 4 and 5 open the detail of the first
                // goods entry, so those rows need a non-empty goods list.
                switch (mAdapter.getItemViewType(position + 1)) {
                    case 1:
                        SourceGoodsMoreActivity.launch(mContext, item.getPlantId(), item.getPlantName());
                        break;
                    case 2:
                        SourceGoodsMoreActivity.launch(mContext, item.getPlantId(), item.getPlantName());
                        break;
                    case 3:
                        GoodSourceInfoActivity.launch(mContext, item.getGoodsList().get(0).getGoodsId());
                        break;
                    case 4:
                        GoodSourceInfoActivity.launch(mContext, item.getGoodsList().get(0).getGoodsId());
                        break;
                    case 5:
                        GoodSourceInfoActivity.launch(mContext, item.getGoodsList().get(0).getGoodsId());
                        break;
                    case 6:
                        SourceGoodsMoreActivity.launch(mContext, item.getPlantId(), item.getPlantName());
                        break;
                }

            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The two requests are independent, so the list and the banner may finish in either order.
        getData();
        getBanner();
    }

    /**
     * 货源首页banner图
     */
    private void getBanner() {
        String method = API.SOURCE_HOME_BANNER_LIST;
        RetrofitUtils.getApi().getSourceHomeBannerList(method, RetrofitUtils.getBody(null))
                .compose(RxUtil.io())
                .compose(this.<ResponseBean<SourceBannerListBean>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<SourceBannerListBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<SourceBannerListBean> listResponseBean) throws Throwable {
                        // Stored in the field before initBanner so banner clicks can read the
                        // entries; getData() must return a non-null wrapper.
                        mBannerData = listResponseBean.getData().getBannerList();
                        initBanner();
                    }
                });
    }

    /**
     * 初始化轮播图
     */
    private void initBanner() {
        // A missing or empty list leaves the banner unstarted.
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
     * 获取货源首页列表
     */
    private void getData() {
        String method = API.ALL_PLATE_FULL_INFO;
        RetrofitUtils.getApi().getAllPlateFullInfo(method, RetrofitUtils.getBody(null))
                .compose(RxUtil.io())
                .map(new Function<ResponseBean<List<PlateFullInfo>>, ResponseBean<List<PlateFullInfo>>>() {

                    @Override
                    public ResponseBean<List<PlateFullInfo>> apply(@NonNull ResponseBean<List<PlateFullInfo>> listResponseBean) throws Exception {
                        List<PlateFullInfo> list = new ArrayList<>();
                        List<PlateFullInfo> data = listResponseBean.getData();
                        for (int i = 0; i < data.size(); i++) {
                            PlateFullInfo plateFullInfo = data.get(i);
                            // Types 1, 2 and 5 pass through unchanged; any other showType is left
                            // out of the list.
                            switch (plateFullInfo.getShowType()) {
                                case 1:
                                    list.add(plateFullInfo);
                                    break;
                                case 2:
                                    list.add(plateFullInfo);
                                    break;
                                case 3:
                                    List<PlateFullInfo.GoodsListBean> goodsList = plateFullInfo.getGoodsList();
                                    PlateFullInfo item3 = new PlateFullInfo();
                                    // Title row for the plate; tapping it opens the plate's
                                    // more-goods list.
                                    item3.setShowType(6);
                                    item3.setPlantId(plateFullInfo.getPlantId());
                                    item3.setPlantName(plateFullInfo.getPlantName());
                                    list.add(item3);
                                    for (int j = 0; j < goodsList.size(); j++) {
                                        // One row per goods so each gets its own half-width cell;
                                        // each row also carries the plate id and name.
                                        PlateFullInfo item = new PlateFullInfo();
                                        item.setShowType(3);
                                        List<PlateFullInfo.GoodsListBean> itemList = new ArrayList<>();
                                        itemList.add(goodsList.get(j));
                                        item.setGoodsList(itemList);
                                        item.setPlantId(plateFullInfo.getPlantId());
                                        item.setPlantName(plateFullInfo.getPlantName());
                                        list.add(item);
                                    }
                                    break;
                                case 4:
                                    // A type 4 plate is preceded by a copy marked showType 2 that
                                    // carries only its image, id and name, giving a full-width row
                                    // that opens the more-goods list, followed by the original
                                    // plate.
                                    PlateFullInfo item4 = new PlateFullInfo();
                                    item4.setImage(plateFullInfo.getImage());
                                    item4.setShowType(2);
                                    item4.setPlantId(plateFullInfo.getPlantId());
                                    item4.setPlantName(plateFullInfo.getPlantName());
                                    list.add(item4);
                                    list.add(plateFullInfo);
                                    break;
                                case 5:
                                    list.add(plateFullInfo);
                                    break;
                            }
                        }
                        // A new response with the success code replaces the server one, so only
                        // the flattened list and that code reach the subscriber.
                        ResponseBean<List<PlateFullInfo>> responseBean = new ResponseBean<>();
                        responseBean.setData(list);
                        responseBean.setCode(ResponseBean.CODE_SUCCESS);
                        return responseBean;
                    }
                })
                .compose(this.<ResponseBean<List<PlateFullInfo>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<List<PlateFullInfo>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<PlateFullInfo>> listResponseBean) throws Throwable {
                        List<PlateFullInfo> data = listResponseBean.getData();
                        // Each load replaces all rows.
                        mAdapter.setNewData(data);

                    }
                });
    }

    /**
     * Spacing for the grid: the header and the next two positions get no side insets, while other
     * cells get inner and outer gutters and a bottom gap.
     */
    private class ItemDivider2 extends RecyclerView.ItemDecoration {
        private int mSpace;

        public ItemDivider2(int space) {
            this.mSpace = space;
        }


        /**
         * @param outRect 取得其偏移量
         * @param view    RecyclerView 的 child
         * @param parent  RecyclerView
         * @param state   RecyclerView 的相关状态值，在测量、布局、绘制（会调用多趟）的过程中，被赋予不同的值
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Adapter position 0 is the banner header: no side insets and no bottom gap.
            if (parent.getChildAdapterPosition(view) < 1) { // banner头部
                outRect.left = 0;
                outRect.right = 0;
                outRect.bottom = Jdp2px.dip2px(mContext, 0);
            } else if (parent.getChildAdapterPosition(view) == 1) {
                outRect.left = 0;
                outRect.right = 0;
            } else if (parent.getChildAdapterPosition(view) == 2) {
                outRect.left = 0;
                outRect.right = 0;
            } else if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.right = mSpace;
                outRect.left = Jdp2px.dip2px(mContext, 6);
                outRect.bottom = Jdp2px.dip2px(mContext, 6);
            } else {
                outRect.left = mSpace;
                outRect.right = Jdp2px.dip2px(mContext, 6);
                outRect.bottom = Jdp2px.dip2px(mContext, 6);
            }
            // The last item, and an even item second from last, get the 6dp bottom gap even when a
            // branch above left it at 0.
            if (parent.getChildLayoutPosition(view) == state.getItemCount() - 1) { // 最后一个
                outRect.bottom = Jdp2px.dip2px(mContext, 6);
            }
            if ((parent.getChildLayoutPosition(view) % 2 == 0) && (parent.getChildLayoutPosition(view) == state.getItemCount() - 2)) {   // 最后一个偶数
                outRect.bottom = Jdp2px.dip2px(mContext, 6);
            }
        }
    }
}
