/*
 * Mall home screen: it inflates its layout, sets up a two-column grid of hot-selling goods, and
 * starts two network requests, one for the top banner images and one for the hot goods. Each
 * request runs through RxUtil.io() and bindUntilEvent(DESTROY_VIEW), so a response that comes back
 * after the view is destroyed is dropped and never touches the unbound views. The hot goods
 * section is hidden when the server reports no items. Of the clickable views, only the search text
 * opens another screen.
 */
package com.android.leji.mall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JView;
import com.android.leji.R;
import com.android.leji.app.BaseFragment;
import com.android.leji.mall.adapter.GoodsListAdapter;
import com.android.leji.mall.bean.BannerListBean;
import com.android.leji.mall.bean.GoodsListBean;
import com.android.leji.mall.ui.SearchGoodsActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.GlideImageLoader;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.youth.banner.Banner;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.badgeview.Badge;

/**
 * desc:乐集商城首页
 */

public class MallFragment extends BaseFragment {

    @BindView(R.id.iv_ad)
    ImageView mIvAd;
    @BindView(R.id.iv_act_one)
    ImageView mIvActOne;
    @BindView(R.id.iv_act_two)
    ImageView mIvActTwo;
    @BindView(R.id.iv_act_three)
    ImageView mIvActThree;
    @BindView(R.id.iv_act_four)
    ImageView mIvActFour;
    @BindView(R.id.layout_hot_goods)
    LinearLayout mLayoutHotGoods;//热销商品布局
    @BindView(R.id.rl_hot_goods)
    RecyclerView mRlHotGoods;
    @BindView(R.id.layout_recommend)
    LinearLayout mLayoutRecommend;//推荐商品布局
    @BindView(R.id.rl_recommend_goods)
    RecyclerView mRlRecommendGoods;
    @BindView(R.id.banner_top)
    Banner mBannerTop;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    private Badge mBindTarget;
    private GoodsListAdapter mHotGoodsAdapter;

    public MallFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall, container, false);
        // The bound views such as mRlHotGoods are used on the lines below, so bind(view) has to
        // run first.
        bind(view);
        mHotGoodsAdapter = new GoodsListAdapter(R.layout.listview_item_goods,mContext);
        // Two columns, so the four items asked for in getHotGoods fill at most two rows.
        mRlHotGoods.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRlHotGoods.setAdapter(mHotGoodsAdapter);
        getShoppingCartNum();
        getBanner();
        getHotGoods();
        return view;
    }

    private void getHotGoods() {
        // Asks for the first page with a page size of 4, sent as a JSON body built by
        // RetrofitUtils.getBody.
        String url = "/leji/app/goods/getHotSaleGoodsList/v100";
        Map<String, Object> map = new HashMap<>();
        map.put("count", 4);
        map.put("page", 1);
        RetrofitUtils.getApi().getGoodsList(url, RetrofitUtils.getBody(map))
                .compose(RxUtil.io()).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new CallBack<ResponseBean<GoodsListBean>>() {
            @Override
            public void onNextResponse(@NonNull ResponseBean<GoodsListBean> listBean) throws Throwable {
                // A total of 0 or less hides the whole hot goods block instead of leaving an empty
                // grid; otherwise the adapter's list is replaced rather than appended.
                if (listBean.getData().getTotal() <= 0) {
                    JView.gone(mLayoutHotGoods);
                } else {
                    mHotGoodsAdapter.setNewData(listBean.getData().getGoodsList());
                }
            }
        });
    }

    private void getBanner() {
        String url = "/leji/app/ads/getHomeBannerList/v100";
        // The request sends a body built from null, so no parameters are passed.
        RetrofitUtils.getApi().getBannerList(url, RetrofitUtils.getBody(null)).compose(RxUtil.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<BannerListBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<BannerListBean> responseBean) throws Throwable {
                        BannerListBean list = responseBean.getData();
                        // Image URLs are collected in the same order the server returned the
                        // banners, which sets the order the carousel shows them.
                        List<String> paths = new ArrayList<>();
                        for (BannerListBean.BannerList bannerListBean : list.getBannerList()) {
                            paths.add(bannerListBean.getImage());
                        }
                        // The banner moves on every 5000 ms; style 1 and indicator gravity 6 are
                        // passed to the Banner library as given.
                        mBannerTop.setImages(paths).setImageLoader(new GlideImageLoader()).setBannerStyle(1)
                                .setIndicatorGravity(6).setDelayTime(5000).start();
                    }
                });
    }

    private void getShoppingCartNum() {
    }

    @OnClick({R.id.tv_search, R.id.iv_ad, R.id.iv_act_one, R.id.iv_act_two, R.id.iv_act_three, R.id.iv_act_four})
    public void onViewClicked(View view) {
        // Clicks on the ad image and the four activity images also reach this method but match no
        // case, so they do nothing.
        switch (view.getId()) {
            case R.id.tv_search:
                //搜索
                SearchGoodsActivity.launch(mContext);
                break;
        }
    }
}
