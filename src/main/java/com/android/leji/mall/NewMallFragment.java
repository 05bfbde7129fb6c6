/*
 * Builds the mall home screen: a two-column RecyclerView whose header holds a banner and a row of
 * shortcut icons, followed by server-defined plates loaded page by page. Creating the view binds
 * the layout, installs the header and click routing, then starts getData(). getData() fires
 * independent requests (store visit, user info, unread messages, cart count, store logo, plates,
 * banner, icons), and each response updates only its own widget. Pull-to-refresh resets paging
 * state and repeats that fan-out. Most subscriptions end at DESTROY_VIEW so late responses cannot
 * touch unbound views. RxBus events and becoming visible can also trigger cart-count and
 * red-packet requests.
 */
package com.android.leji.mall;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.common.JLog;
import com.android.common.JToast;
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseFragment;
import com.android.leji.app.Constants;
import com.android.leji.app.GlobalMember;
import com.android.leji.app.MyApp;
import com.android.leji.app.redpacket.RedPacketActivity;
import com.android.leji.bean.ActBean;
import com.android.leji.mall.adapter.MallMultyPlateAdapter;
import com.android.leji.mall.adapter.ShowIconAdapter;
import com.android.leji.mall.bean.AdInfoBean;
import com.android.leji.mall.bean.BannerListBean;
import com.android.leji.mall.bean.GetHomePageIconInfo;
import com.android.leji.mall.bean.GoodsListBean;
import com.android.leji.mall.bean.MallBannerBean;
import com.android.leji.mall.bean.PlantListBean;
import com.android.leji.mall.bean.ShoppingCartNumBean;
import com.android.leji.mall.ui.GoodsInfoActivity;
import com.android.leji.mall.ui.GoodsListActivity;
import com.android.leji.mall.ui.GoodsTypeActivity;
import com.android.leji.mall.ui.JDActivity;
import com.android.leji.mall.ui.MoreGoodsListActivity;
import com.android.leji.mall.ui.SearchGoodsActivity;
import com.android.leji.mall.ui.ShopInfoActivity;
import com.android.leji.mall.ui.ShoppingCartActivity;
import com.android.leji.mine.bean.MessageStatusBean;
import com.android.leji.mine.bean.MyStoreBean;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.mine.ui.MessageActivity;
import com.android.leji.mine.ui.ShareActivity;
import com.android.leji.point.ui.PointHouseActivity;
import com.android.leji.resellinggoods.ui.ResellingHomeActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.retrofit.SilentCallBack;
import com.android.leji.shop.editshop.bean.ShopMultyPlateBean;
import com.android.leji.shop.editshop.bean.ShopMultyPlateImgListBean;
import com.android.leji.shop.editshop.bean.ShopMultyPlatechildPlateListBean;
import com.android.leji.shop.ui.GoodSourceActivity;
import com.android.leji.utils.GlideImageLoader;
import com.android.leji.utils.SharedUtil;
import com.android.leji.utils.VOnItemClickListener;
import com.android.leji.video.ui.VideoInfoActivity;
import com.android.leji.views.ScrollRecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import q.rorbin.badgeview.Badge;

/**
 * Home mall fragment that turns store plates into a flattened multi-type list and routes each tap
 * to goods detail, goods lists, web pages or in-app screens.
 */
public class NewMallFragment extends BaseFragment {
    @BindView(R.id.rl_main)
    RecyclerView mRlMain;
    @BindView(R.id.iv_to_top)
    ImageView mIvTop;
    @BindView(R.id.swipe_container)
    PtrClassicFrameLayout mSwipeContainer;
    @BindView(R.id.ic_bus_logo)
    ImageView mIcBusLogo;
    @BindView(R.id.root_layout)
    LinearLayout mRootLayout;
    @BindView(R.id.img_message)
    ImageView mImgMessage;
    Unbinder unbinder;


    /**
     * Shared by the span lookup, scroll listener, header and paging code, so it is created before
     * any of them in onCreateView.
     */
    private MallMultyPlateAdapter mAdapter;
    /**
     * 1-based page of the plate list; incremented by load-more, reset to 1 by refresh, and rolled
     * back when a later page fails.
     */
    private int mPage = 1;
    private int mPageCount = 20;
    /**
     * Column marker (1 or 2) given to each single-goods child plate; it alternates across items
     * and pages and is reset to 1 on refresh so the first child is always marked 1.
     */
    private int left = 1;
    /**
     * Header view inflated in initHeader(); it holds the banner and the icon strip and takes the
     * first adapter position.
     */
    private View mHeader;
    private View mSecondHeader;
    private Banner mBanner;
    private Badge mBindTarget;

    /**
     * Same order as the images handed to the banner, so a banner click position indexes straight
     * into this list.
     */
    private List<MallBannerBean> mBannerData;
    // 首页风格，决定页面底色
    private int mStyle = 1;

    /**
     * Icon strip inside the header; its layout manager and adapter are rebuilt on each showIcon()
     * call.
     */
    private ScrollRecyclerView mRecyclerIconView;
    /**
     * Icon entries from the last icon-info response, or the built-in defaults when the server
     * returns an empty list.
     */
    private List<GetHomePageIconInfo.FixtureBean> ints = new ArrayList<>();
    private ShowIconAdapter mIconShowAdapter;

    /**
     * Routes a tapped object by its runtime type: banner entries by jump type (1 goods, 2 video, 3
     * browser), goods by id, plates by type string ("2" goods, "1" goods list, "3" browser), ads
     * by jump type ("1" goods, "2" browser), and a plain String to a more-goods list; unknown
     * codes do nothing.
     */
    private VOnItemClickListener mOnItemClickListener = new VOnItemClickListener() {
        @Override
        public void onClick(View view, int position, Object object) {
            try {
                if (object instanceof BannerListBean.BannerList) {
                    BannerListBean.BannerList bean = (BannerListBean.BannerList) object;
                    if (bean.getJumpType() == 1) {
                        GoodsInfoActivity.launch(mContext, bean.getJumpUrl());
                    } else if (bean.getJumpType() == 3) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getJumpUrl()));
                        mContext.startActivity(intent);
                    } else if (bean.getJumpType() == 2) {
                        VideoInfoActivity.launch(mContext, bean.getJumpUrl());
                    }
                } else if (object instanceof GoodsListBean.GoodsList) {
                    GoodsInfoActivity.launch(mContext, ((GoodsListBean.GoodsList) object).getId());
                } else if (object instanceof PlantListBean.PlateList) {
                    PlantListBean.PlateList plate = (PlantListBean.PlateList) object;
                    JLog.e("模块列表-->" + plate.getType());
                    if (plate.getType().equals("2")) {
                        GoodsInfoActivity.launch(mContext, plate.getGoodsId());
                    } else if (plate.getType().equals("1")) {
                        GoodsListActivity.launch(mContext, plate.getId(), plate.getName());
                    } else if (plate.getType().equals("3")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(plate.getWebUrl()));
                        mContext.startActivity(intent);
                    }
                } else if (object instanceof AdInfoBean) {
                    AdInfoBean adInfoBean = (AdInfoBean) object;
                    switch (adInfoBean.getJumpType()) {
                        case "1":
                            GoodsInfoActivity.launch(mContext, adInfoBean.getJumpUrl());
                            break;
                        case "2":
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adInfoBean.getJumpUrl()));
                            mContext.startActivity(intent);
                            break;
                    }
                } else if (object instanceof String) {
                    MoreGoodsListActivity.launch(mContext, (String) object, "商品列表");
                }
            } catch (Exception e) {
                e.printStackTrace();
                JToast.show("数据异常");
            }
        }
    };


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall_new, container, false);
        bind(view);
        // The adapter must exist before the span lookup and initHeader(), which both read it.
        mAdapter = new MallMultyPlateAdapter();
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 14 is the single-goods child plate, so it takes one of two spans and
                // two goods sit side by side; headers and every other plate take both spans and
                // fill a row.
                return mAdapter.getItemViewType(position) == 14 ? 1 : 2;
            }
        });
        // mRlMain is used here before the ButterKnife.bind call further down, so the inherited
        // bind(view) above has to have bound the views already.
        mRlMain.setAdapter(mAdapter);
        mRlMain.setLayoutManager(gridLayoutManager);
        initHeader();
        mRlMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // GridLayoutManager extends LinearLayoutManager, so this cast holds for the
                // manager set above.
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRlMain.getLayoutManager();
                //获取第一个可见的ItemPosition
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // Position 0 is the banner header; the back-to-top button is hidden while it is
                // the first visible row and shown once it scrolls away, and the visibility checks
                // avoid redundant calls.
                if(firstVisibleItemPosition == 0) {
                    if(mIvTop.getVisibility() == View.VISIBLE) {
                        mIvTop.setVisibility(View.GONE);
                    }
                } else {
                    if(mIvTop.getVisibility() == View.GONE) {
                        mIvTop.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Adapter positions come from the flattened list built in getPlantsData(), so a
                // showType 14 entry carries exactly one goods item.
                ShopMultyPlateBean bean = (ShopMultyPlateBean) adapter.getItem(position);
                List<ShopMultyPlateImgListBean> itemList;
                ShopMultyPlateImgListBean itemListBean;
                String url;
                switch (bean.getShowType()){
                    case 3:
                        GoodsListActivity.launch(mContext,bean.getId()+ "",bean.getName());
                        break;
                    case 11:
                        itemList = bean.getItemList();
                        if (itemList!= null && itemList.size()>0) {
                            // Game plates (11 wheel, 15 red-packet rain) open the first item's
                            // share path, appended to the fixed host, in the in-app web screen
                            // with a title.
                            url = "https://api.mall.example/" + itemList.get(0).getActivityShareUrl();
                            JDActivity.launch(mContext, url, "大转盘");
                        }
                        break;
                    case 15:
                        itemList = bean.getItemList();
                        if (itemList!= null && itemList.size()>0) {
                            url = "https://api.mall.example/" + itemList.get(0).getActivityShareUrl();
                            JDActivity.launch(mContext, url, "红包雨");
                        }
                        break;
                    case 12:
                    case 13:
                        // Banner-style plates use their first item: banner type 2 opens goods, 4
                        // opens the system browser, 5 opens the in-app web screen; any other type
                        // does nothing.
                        itemListBean = bean.getItemList().get(0);
                        if(itemListBean.getBannerType() == 2) {
                            GoodsInfoActivity.launch(mContext, itemListBean.getGoodsId() + "");
                        } else if(itemListBean.getBannerType() == 4) {
                            toWebUrl(itemListBean.getWebUrl());
                        }else if(itemListBean.getBannerType() == 5) {
                            JDActivity.launch(mContext, itemListBean.getWebUrl());
                        }
                        break;
                    case 14:
                        itemListBean = bean.getItemList().get(0);
                        GoodsInfoActivity.launch(mContext, itemListBean.getGoodsId() + "");
                        break;

                }
            }
        });
        mAdapter.setOnCouponClickLister(new MallMultyPlateAdapter.OnCouponClickListener() {
            @Override
            public void click(ShopMultyPlateImgListBean item) {
                getCoupon(item);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child taps on the three image slots pick index 0, 1 or 2; showType 2 plates link
                // to goods from their item list, other plates link to child plate goods lists, and
                // each size check skips a slot with no data.
                ShopMultyPlateBean bean = (ShopMultyPlateBean) adapter.getItem(position);
                switch (view.getId()){
                    case R.id.iv_one:
                        if(bean.getShowType() == 2) {
                            if(bean.getItemList().size() > 0) {
                                GoodsInfoActivity.launch(mContext, bean.getItemList().get(0).getGoodsId()+ "");
                            }
                        } else {
                            if(bean.getChildPlateList().size() > 0) {
                                GoodsListActivity.launch(mContext, bean.getChildPlateList().get(0).getId()+ "", bean.getChildPlateList().get(0).getName());
                            }
                        }
                        break;
                    // Both the banner image and the "more" link open the whole plate as a goods
                    // list.
                    case R.id.iv_banner:
                        GoodsListActivity.launch(mContext, bean.getId() + "", bean.getName());
                        break;
                    case R.id.iv_two:
                        if(bean.getShowType() == 2) {
                            if(bean.getItemList().size() > 1) {
                                GoodsInfoActivity.launch(mContext, bean.getItemList().get(1).getGoodsId()+ "");
                            }
                        } else {
                            if(bean.getChildPlateList().size() > 1) {
                                GoodsListActivity.launch(mContext, bean.getChildPlateList().get(1).getId()+ "", bean.getChildPlateList().get(1).getName());
                            }
                        }
                        break;
                    case R.id.iv_three:
                        if(bean.getShowType() == 2) {
                            if(bean.getItemList().size() > 2) {
                                GoodsInfoActivity.launch(mContext, bean.getItemList().get(2).getGoodsId()+ "");
                            }
                        } else {
                            if(bean.getChildPlateList().size() > 2) {
                                GoodsListActivity.launch(mContext, bean.getChildPlateList().get(2).getId()+ "", bean.getChildPlateList().get(2).getName());
                            }
                        }
                        break;
                    case R.id.tv_more:
                        GoodsListActivity.launch(mContext, bean.getId() + "", bean.getName());
                        break;

                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances before requesting; getPlantsData() captures this value and rolls it
                // back if the request fails.
                mPage++;
                getPlantsData();
            }
        }, mRlMain);
        mSwipeContainer.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh restarts paging and the column marker so page 1 replaces the adapter
                // data with left starting at 1 again.
                mPage = 1;
                left = 1;
                getData();
                getHomePageIconInfo();
            }
        });
        // Runs after initHeader() because the banner and icon responses write into the header's
        // views.
        getData();
        GlobalMember instance = GlobalMember.getInstance();
        UserBean userBean = instance.getUserBean();
        String storeId = userBean.getHomeStoreId();
        // A home store id set on the cached user triggers a store-welcome request; with no id the
        // request is skipped.
        if(!TextUtils.isEmpty(storeId)) {
            enterStore(storeId);
        }
        // Subscribes per view creation; the subscriptions end at DESTROY_VIEW, so a recreated view
        // subscribes again without duplicates.
        initObserver();
        // Keeps the Unbinder released in onDestroyView().
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 获取主界面icon 设置界面的信息
     */
    private void getHomePageIconInfo() {
        // Clears the current list before the request; the icon strip is only rebuilt if a response
        // with non-null data arrives.
        ints.clear();
        String url = "https://api.mall.example/leji/api/v1/memberShopDecorations/getMemberShopDecorations";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("userToken", MyApp.getUserToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        JToast.show("获取图标设置失败");
                    }
                    @Override
                    public boolean validateReponse(Response response, int id) {
                        // Accepting every status sends non-2xx replies into parseNetworkResponse,
                        // which throws with the body so the failure reaches onError and its toast.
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
                    public void onResponse(String response, int id) {
                        // A body with null data leaves the strip unchanged; an empty list is
                        // replaced by defaults whose ids match the click codes in showIcon().
                        GetHomePageIconInfo getHomePageIconInfo = new Gson().fromJson(response, GetHomePageIconInfo.class);
                        if(getHomePageIconInfo.getData() != null) {
                            Log.d("AAA", response);
                            ints = getHomePageIconInfo.getData();
                            if (ints.size() == 0) {
                                UserBean userBean = GlobalMember.getInstance().getUserBean();
                                ints.add(new GetHomePageIconInfo.FixtureBean("分享有礼", "aa", 1, "1", true));
                                ints.add(new GetHomePageIconInfo.FixtureBean("购物车", "aa", 2, "2", true));
                                ints.add(new GetHomePageIconInfo.FixtureBean("积分商城", "aa", 3, "3", true));
                                ints.add(new GetHomePageIconInfo.FixtureBean("全部分类", "aa", 4, "4", true));
                                ints.add(new GetHomePageIconInfo.FixtureBean("特惠专区", "aa", 6, "6", true));
                                // The shared-mall shortcut (id 5) is added only for users whose
                                // cached profile says isLord.
                                if (userBean.isLord())
                                    ints.add(new GetHomePageIconInfo.FixtureBean("共享商城", "aa", 5, "5", true));
                            }
                            showIcon(ints);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows only entries flagged selected, or all entries when none is; more than five shown
     * entries scroll horizontally, otherwise they share one grid row with one column each.
     */
    private void showIcon(List<GetHomePageIconInfo.FixtureBean> ints) {
        List<GetHomePageIconInfo.FixtureBean> is = new ArrayList<>();
        for (int j = 0; j < ints.size(); j++) {
            if (ints.get(j).isSelected())
                is.add(ints.get(j));
        }
        // Example: 6 entries with 4 selected gives i = 4, a 4-column grid of those 4; 6 entries
        // with none selected gives i = 6, so all 6 go in the horizontal list.
        int i = is.size();
        if (i == 0)
            i = ints.size();
        if (i > 5) {
            mIconShowAdapter = new ShowIconAdapter(R.layout.grid_icon_show_item, ints, mContext);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerIconView.setLayoutManager(linearLayoutManager);
        } else {
            mIconShowAdapter = new ShowIconAdapter(R.layout.grid_icon_show_item1, ints, mContext);
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, i, LinearLayoutManager.VERTICAL, false);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    return 1;
                }
            });
            mRecyclerIconView.setLayoutManager(gridLayoutManager);
        }
        // The constructor's list is replaced here by the filtered list, or by all entries when
        // none is selected, matching the count used for the layout.
        if (is.size() == 0)
            mIconShowAdapter.setNewData(ints);
        else
            mIconShowAdapter.setNewData(is);
        mRecyclerIconView.setAdapter(mIconShowAdapter);     //自定义控件
        mIconShowAdapter.notifyDataSetChanged();
        mIconShowAdapter.setOnClickInterfacee(new ShowIconAdapter.onClickInterfacee() {
            @Override
            public void onClick(int i) {
                // Click codes are the entry ids: 1 share, 2 cart, 3 points mall, 4 categories, 5
                // goods source, 6 reselling home; other ids do nothing.
                switch (i) {
                    case 1:
                        launch(mContext, ShareActivity.class);
                        break;
                    case 2:
                        ShoppingCartActivity.launch(mContext);
                        break;
                    case 3:
                        launch(mContext,PointHouseActivity.class);
                        break;
                    case 4:
                        GoodsTypeActivity.launch(mContext);
                        break;
                    case 5:
                        launch(mContext, GoodSourceActivity.class);
                        break;
                    case 6:
                        launch(mContext, ResellingHomeActivity.class);
                        break;


                }
            }
        });
    }

    private void initHeader() {
        mBannerData = new ArrayList<>();
        // Inflated without a parent and added as an adapter header, so it scrolls with the list
        // and takes position 0.
        mHeader = LayoutInflater.from(mContext).inflate(R.layout.listview_header_banner,null,false);
        mAdapter.addHeaderView(mHeader);

        mBanner = (Banner) mHeader.findViewById(R.id.banner);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Banner type 2 opens the goods detail and type 4 opens the web URL; other types
                // ignore the click.
                MallBannerBean bean = mBannerData.get(position);
                switch (bean.getType()) {
                    case 2:
                        GoodsInfoActivity.launch(mContext, bean.getGoodsId() + "");
                        break;
                    case 4:
                        toWebUrl(bean.getWebUrl());
                        break;
                }
            }
        });
        // This layout is shared with other screens; here the divider and search box are hidden and
        // the icon area is shown.
        mHeader.findViewById(R.id.tv_line).setVisibility(View.GONE);
        mHeader.findViewById(R.id.edt_layout).setVisibility(View.GONE);
        LinearLayout fixture_layout = (LinearLayout) mHeader.findViewById(R.id.fixture_layout);
        fixture_layout.setVisibility(View.VISIBLE);
        mRecyclerIconView = (ScrollRecyclerView) mHeader.findViewById(R.id.icon_grid);
    }


    /**
     * Opens the URL in whichever app handles ACTION_VIEW; a malformed or unhandled link is caught
     * and reported with a toast instead of crashing.
     */
    private void toWebUrl(String web_url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(web_url);
            intent.setData(content_url);
            startActivity(intent);
        } catch (Exception e) {
            JToast.show("链接地址不合法，请重新设置");
        }
    }

    /**
     * Reports whether a default app is set for the intent: with several candidates and no default,
     * the resolved activity is the system chooser from the "android" package, so this returns
     * false.
     */
    public boolean hasPreferredApplication(Context context, Intent intent) {
        PackageManager manager = context.getPackageManager();
        ResolveInfo info = manager.resolveActivity(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        if ("android".equals(info.activityInfo.packageName)) {
            return false;
        } else {
            return true;
        }
    }

    private void enterStore(String storeId) {
        // Sends an empty body with the store endpoint; the response is ignored and the
        // subscription lasts until the fragment itself is destroyed.
        String url ="/leji/app/store/welcomeStore/v100";
        Map<String, Object> params = new HashMap<>();
        RetrofitUtils
                .getApi()
                .welcomeStore(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {

                    }
                });
    }

    private void initObserver() {
        // Any ShoppingCartNumBean posted on the bus is only a signal; its contents are ignored and
        // the count is fetched again from the server.
        RxBus.getDefault()
                .toObservable(ShoppingCartNumBean.class)
                .compose(RxUtil.<ShoppingCartNumBean>io())
                .compose(this.<ShoppingCartNumBean>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<ShoppingCartNumBean>() {
                    @Override
                    public void accept(ShoppingCartNumBean shoppingCartNumBean) throws Exception {
                        getShoppingCartNum();
                    }
                });
        // Every ResponseBean on the bus arrives here, but only the activity-spread code triggers a
        // red-packet check.
        RxBus.getDefault()
                .toObservable(ResponseBean.class)
                .compose(RxUtil.<ResponseBean>io())
                .compose(this.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<ResponseBean>() {
                    @Override
                    public void accept(ResponseBean responseBean) throws Exception {
                        if(responseBean.getCode() == Constants.ADD_ACTIVITY_SPREAD) {
                            getRedPacket();
                        }
                    }
                });

    }

    /**
     * Each request runs independently and writes its own widget, so the call order does not decide
     * which response arrives first.
     */
    private void getData() {
        viewStore();
        getUserInfo();
        getMessage();
        getShoppingCartNum();
        getBusInfo();
        getPlantsData();
        getBanner();
        loadable = true;
        isFirst = true;
        getHomePageIconInfo();
        // The refresh spinner is stopped after one second whether or not the requests have
        // finished; the null check covers a view destroyed in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mSwipeContainer != null && mSwipeContainer.isRefreshing()) {
                    mSwipeContainer.refreshComplete();
                }
            }
        }, 1000);
    }

    private void getUserInfo() {
        // Guests skip the request, so the cached flags keep their previous values.
        if(GlobalMember.getInstance().isLogin()) {
            Map<String, Object> params = new HashMap<>();
            params.put("userToken", MyApp.getUserToken());
            RetrofitUtils.getApi()
                    .getUserInfo("/leji/app/member/getMemberInfo/v100", RetrofitUtils.getBody(params))
                    .compose(RxUtil.<ResponseBean<UserBean>>io())
                    .compose(this.<ResponseBean<UserBean>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new CallBack<ResponseBean<UserBean>>() {

                        @Override
                        public void onNextResponse(@NonNull ResponseBean<UserBean> userBeanResponseBean) throws Throwable {
                            if (userBeanResponseBean.isSuccess()) {
                                UserBean userBean = userBeanResponseBean.getData();
                                SharedUtil.putBoolean("isLord", userBean.isLord());
                                //保存返现预警状态
                                if (userBean.getGradeId() > 1) {
                                    SharedUtil.putInt("isCouponState", userBean.getCouponState());
                                }else{
                                    SharedUtil.putInt("isCouponState", 0);
                                }
                            }
                        }

                        @Override
                        public void onErrorResponse(Throwable t) {

                        }
                    });
        }
    }

    private void getCoupon(final ShopMultyPlateImgListBean bean) {
        // The coupon id is part of the path; the token is passed separately to the API method.
        String url = "/leji/api/v1/coupon/"+bean.getCouponId()+"/get";
        RetrofitUtils
                .getApi()
                .getCoupon(url, MyApp.getUserToken())
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<String>>() {

                    @Override
                    public void onNextResponse(ResponseBean<String> stringResponseBean) throws Throwable {
                        Toast.makeText(mContext, "领取优惠券成功", Toast.LENGTH_LONG).show();
                    }

                });

    }

    private void getMessage() {
        String url = "/leji/app/message/getUserUnReadMessageStatus/v100";
        RetrofitUtils
                .getApi()
                .getMessageStatus(url, RetrofitUtils.getBody(null))
                .compose(RxUtil.<ResponseBean<MessageStatusBean>>io())
                .compose(this.<ResponseBean<MessageStatusBean>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new SilentCallBack<ResponseBean<MessageStatusBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<MessageStatusBean> messageStatusBeanResponseBean) throws Throwable {
                        // Swaps the message icon between the unread and no-unread drawables.
                        if (messageStatusBeanResponseBean.getData().hasUnread()) {
                            mImgMessage.setBackgroundResource(R.drawable.home_page_message_have_icon);
                        } else {
                            mImgMessage.setBackgroundResource(R.drawable.home_page_message_no_icon);
                        }
                    }
                });
    }

    private void viewStore() {
        String url = "leji/app/store/viewStore/v100";
        RetrofitUtils
                .getApi()
                .getResult(url, RetrofitUtils.getBody(null))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(ResponseBean<String> myStoreBeanResponseBean) throws Throwable {}
                });
    }

    private void getBanner() {
        RetrofitUtils
                .getApi()
                .getShopBannerList(API.GET_SHOP_BANNER_LIST, RetrofitUtils.getBody(null))
                .compose(RxUtil.<ResponseBean<List<MallBannerBean>>>io())
                .compose(this.<ResponseBean<List<MallBannerBean>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<List<MallBannerBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<MallBannerBean>> listResponseBean) throws Throwable {
                        // An empty list keeps the banners already shown instead of clearing them.
                        List<MallBannerBean> list = listResponseBean.getData();
                        if (list.size() > 0) {
                            mBannerData.clear();
                            mBannerData.addAll(list);
                            fillBanner();
                        }
                    }
                });
    }

    /**
     * Copies image URLs in list order so a banner position maps back to the same MallBannerBean.
     */
    private void fillBanner() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mBannerData.size(); i++) {
            list.add(mBannerData.get(i).getImage());
        }
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(list);
        mBanner.start();
    }


    /**
     * Fetches one page of plates and flattens it: showType 14 plates split into one child plate
     * per goods item, and on page 1 a "全部商品" section plate is placed in front of them.
     */
    private void getPlantsData() {
        // Captured so a response for a page that refresh or load-more has since replaced can be
        // discarded.
        final int page = mPage;
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", mPage);
        params.put("pageSize", Constants.PAGE_SIZE);
        RetrofitUtils.getApi()
                .getStorePlateSetting(API.GET_SHOP_PLATE_LIST, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<List<ShopMultyPlateBean>>>io())
                .map(new Function<ResponseBean<List<ShopMultyPlateBean>>, ResponseBean<List<ShopMultyPlateBean>>>() {
                    @Override
                    public ResponseBean<List<ShopMultyPlateBean>> apply(@NonNull ResponseBean<List<ShopMultyPlateBean>> listResponseBean) throws Exception {
                        List<ShopMultyPlateBean> listData = new ArrayList<>();
                        List<ShopMultyPlateBean> data = listResponseBean.getData();
                        for (int i = 0; i < data.size(); i++) {
                            ShopMultyPlateBean bean = data.get(i);
                            // Overwritten by each plate, so the page's last plate decides the
                            // background chosen below.
                            mStyle = bean.getStyle();
                            if (bean.getShowType() == 14) {
                                // The section plate's showType is 100 plus the style for styles
                                // 1–8, 109 for style 14 and 101 for anything else; later pages add
                                // no second section plate.
                                if(mPage == 1) {
                                    ShopMultyPlateBean parentPlateBean = new ShopMultyPlateBean();
                                    parentPlateBean.setName("全部商品");
                                    JLog.e("okh style -->" + bean.getStyle() +"\nid -->" + bean.getId());
                                    switch (bean.getStyle()){
                                        case 1:
                                            parentPlateBean.setShowType(101);
                                            break;
                                        case 2:
                                            parentPlateBean.setShowType(102);
                                            break;
                                        case 3:
                                            parentPlateBean.setShowType(103);
                                            break;
                                        case 4:
                                            parentPlateBean.setShowType(104);
                                            break;
                                        case 5:
                                            parentPlateBean.setShowType(105);
                                            break;
                                        case 6:
                                            parentPlateBean.setShowType(106);
                                            break;
                                        case 7:
                                            parentPlateBean.setShowType(107);
                                            break;
                                        case 8:
                                            parentPlateBean.setShowType(108);
                                            break;
                                        case 14:
                                            parentPlateBean.setShowType(109);
                                            break;
                                        default:
                                            parentPlateBean.setShowType(101);
                                            break;
                                    }
                                    listData.add(parentPlateBean);
                                }
                                List<ShopMultyPlateImgListBean> itemList = bean.getItemList();
                                // Example on page 1 with left = 1 and a style-1 plate of three
                                // goods: the list gains a 101 section plate, then three showType
                                // 14 children marked 1, 2, 1, and left ends at 2 for the next
                                // page.
                                for (int j = 0; j < itemList.size(); j++) {
                                    List<ShopMultyPlateImgListBean> tempItem = new ArrayList<>();
                                    tempItem.add(itemList.get(j));
                                    ShopMultyPlateBean childPlateBean = new ShopMultyPlateBean();
                                    childPlateBean.setShowType(bean.getShowType());
                                    childPlateBean.setItemList(tempItem);
                                    childPlateBean.setStyle(bean.getStyle());
                                    childPlateBean.setLeft(left);
                                    left = left == 1 ? 2 : 1;
                                    listData.add(childPlateBean);
                                }
                            } else {
                                // Non-goods plates are kept only from page 1, so later pages
                                // contribute only goods children.
                                if (mPage == 1)
                                    listData.add(bean);
                            }
                        }

                        // The rebuilt list is returned with a success code regardless of the
                        // server's code.
                        ResponseBean<List<ShopMultyPlateBean>> responseBean = new ResponseBean<List<ShopMultyPlateBean>>();
                        responseBean.setCode(ResponseBean.CODE_SUCCESS);
                        responseBean.setData(listData);
                        return responseBean;
                    }
                })
                .compose(this.<ResponseBean<List<ShopMultyPlateBean>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<List<ShopMultyPlateBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<ShopMultyPlateBean>> listResponseBean) throws Throwable {
                        // Stale page: a newer request owns the list, so this result is dropped.
                        if (page != mPage) {
                            return;
                        }
                        List<ShopMultyPlateBean> data = listResponseBean.getData();
                        if (mPage == 1) {
                            mAdapter.setNewData(data);
                        } else {
                            mAdapter.addData(data);
                        }
                        // Another page is allowed only while the list holds at least 20 rows per
                        // page loaded; e.g. 35 rows on page 2 is below 40, so loading ends.
                        if (mAdapter.getData().size() >= mPage * 20) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                        if(mStyle == 1 || mStyle == 6 || mStyle == 7) {
                            //首页底色动态获取
                            mRootLayout.setBackgroundColor(Color.parseColor("#f9f9f9"));
                        }
                        else if(mStyle == 5){
                            mRootLayout.setBackgroundColor(Color.parseColor("#f0f0f0"));
                        }
                        else if(mStyle == 14){
                            mRootLayout.setBackgroundColor(Color.parseColor("#fec5cb"));
                        }
                        else if(mStyle == 2){
                            mRootLayout.setBackgroundColor(Color.parseColor("#dd0000"));
                        }
                        else if(mStyle == 4){
                            mRootLayout.setBackgroundColor(Color.parseColor("#cb2728"));
                        }
                        else if(mStyle == 8){
                            mRootLayout.setBackgroundColor(Color.parseColor("#f34747"));
                        }
                        else if(mStyle == 3){
                            mRootLayout.setBackgroundColor(Color.parseColor("#f12b42"));
                            mRootLayout.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                        }
                        else if(mStyle == 5){
                            mRootLayout.setBackgroundColor(getResources().getColor(R.color.bg_black));
                        }
                        else {
                            mRootLayout.setBackgroundColor(Color.parseColor("#ba1427"));
                        }

                    }

                    @Override
                    public void onErrorResponse(Throwable t) {
                        super.onErrorResponse(t);
                        // Rolls back only the page this request advanced to; page 1 stays and a
                        // newer page is untouched.
                        if (page == mPage && mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }
                });
    }

    private void getBusInfo() {
        String url = "/leji/app/store/getHomeStoreInfo/v100";
        RetrofitUtils
                .getApi()
                .getBusInfo(url, RetrofitUtils.getBody(null))
                .compose(RxUtil.<ResponseBean<MyStoreBean>>io())
                .compose(this.<ResponseBean<MyStoreBean>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<MyStoreBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<MyStoreBean> myStoreBeanResponseBean) throws Throwable {
                        // Shows the home store's logo cropped to a circle in the toolbar.
                        Glide.with(mContext)
                                .load(myStoreBeanResponseBean.getData().getStoreInfo().getLogo())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))// 圆形
                                .into(mIcBusLogo);
                    }

                    @Override
                    public void onErrorResponse(Throwable t) {

                    }
                });
    }

    private boolean isFirst = true;
    /**
     * Saves the activity list globally even when it is null or empty, then opens a red-packet
     * screen for each activity that MyApp reports as started, so several can open in a row.
     */
    private void getRedPacket() {
        RetrofitUtils.
                getApi()
                .getActList(MyApp.getUserToken())
                .compose(RxUtil.<ResponseBean<List<ActBean>>>io())
                .compose(this.<ResponseBean<List<ActBean>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<List<ActBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<ActBean>> listResponseBean) throws Throwable {
                        List<ActBean> list = listResponseBean.getData();
                        GlobalMember globalMember = GlobalMember.getInstance();
                        globalMember.setActions(list);
                        if(list != null && list.size()>0){
                            for(int i=0;i<list.size();i++){
                                 ActBean actBean = list.get(i);
                                JLog.d("时间:"+actBean.getBeginTime()+","+actBean.getEndTime());

                                if(MyApp.isActStarted(actBean)){
                                     RedPacketActivity.launch(mContext,actBean);

                                }

                            }
                        }

                    }
                });
    }

    private void getShoppingCartNum() {
        String url = "/leji/app/shoppingcart/getUserCartAmount/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("userToken",MyApp.getUserToken());
        RetrofitUtils
                .getApi()
                .getShoppingCartNum(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<ShoppingCartNumBean>>io())
                .compose(this.<ResponseBean<ShoppingCartNumBean>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new SilentCallBack<ResponseBean<ShoppingCartNumBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<ShoppingCartNumBean> shoppingCartNumBeanResponseBean) throws Throwable {
                        // The count is stored app-wide rather than shown here.
                        int count = shoppingCartNumBeanResponseBean.getData().getCount();
                        MyApp.setShoppingCartCount(count);
                    }
                });
    }

    @OnClick({R.id.tv_search, R.id.iv_to_top, R.id.ic_bus_logo, R.id.layout_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                SearchGoodsActivity.launch(mContext);
                break;
            case R.id.iv_to_top:
                // Animates back to position 0, the banner header.
                mRlMain.smoothScrollToPosition(0);
                break;
            case R.id.ic_bus_logo:
                lookMallInfo();
                break;
            case R.id.layout_message:
                launch(mContext, MessageActivity.class);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Rechecks red-packet activities each time the fragment becomes visible to the user.
        if (isVisibleToUser) {
            getRedPacket();
        }
    }

    int lastVisibleItemPosition;
    int totalItemCount;
    private boolean loadable = true;
    private boolean isLoading = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; requests bound to DESTROY_VIEW are disposed by then
        // so their callbacks do not touch these views.
        unbinder.unbind();
    }

    private void lookMallInfo() {
        ShopInfoActivity.launch(mContext);
    }

}
