/*
 * Business-school screen: an article list whose header holds a banner carousel and a four-column
 * grid of category entries. getData starts three separate network requests, for the banner, for
 * article page mPage and for the categories. Each is bound to the view's lifetime, and each
 * callback fills its own adapter. Pull-to-refresh and onResume first reset mPage to 1 and then
 * call getData. Taps on banners, categories and articles lead to other activities, a toast or an
 * external view intent, chosen by a numeric type code. A back-to-top button shows whenever the
 * first visible row is not position 0.
 */
package com.android.leji.BusinessSchool;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.leji.BusinessSchool.adapters.BTitleTypeAdapter;
import com.android.leji.BusinessSchool.adapters.BusinessAdapter;
import com.android.leji.BusinessSchool.bean.BusinessBannerBean;
import com.android.leji.BusinessSchool.bean.BusinessSearchBean;
import com.android.leji.BusinessSchool.bean.SchoolInfoTypeBean;
import com.android.leji.BusinessSchool.ui.BusinessSearchActivity;
import com.android.leji.BusinessSchool.ui.BusinessVideoInfoActivity;
import com.android.leji.BusinessSchool.ui.BusinessVideoListActivity;
import com.android.leji.BusinessSchool.ui.NewestInfoActivity;
import com.android.leji.BusinessSchool.ui.NewestInfoDetailActivity;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseFragment;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;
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

public class SchoolofBusinessFragment extends BaseFragment {

    /**
     * Sent as pageNo for the article request. At 1 the response replaces the list; otherwise it is
     * appended.
     */
    private int mPage = 1;
    private String mSorter = "sellerNum_descend";

    @BindView(R.id.swipe_container)
    PtrClassicFrameLayout mSwipeContainer;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rl_main)
    RecyclerView mRlMain;
    @BindView(R.id.iv_to_top)
    ImageView mIvTop;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_left)
    TextView tv_left;
    BTitleTypeAdapter bTitleTypeAdapter;
    RecyclerView titlerecyclerView;
    /** header */
    private View mHeader;
    /** banner图 */
    private Banner mBanner;
    private List<BusinessBannerBean> mBannerData;
    private BusinessAdapter businessAdapter;
    private RelativeLayout type_rlayout;
    /**
     * Replaced by a new list in initHeader and then by each category response, so category clicks
     * index into the latest loaded list.
     */
    private List<SchoolInfoTypeBean> listtype = new ArrayList<>();
    List<BusinessSearchBean> data;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schoolofbusiness, container, false);

        bind(view);
        tv_title.setText("商学院");
        tv_left.setVisibility(View.GONE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_school_search, 0, 0, 0);
        // Must exist before initHeader, which adds the header view to this adapter.
        businessAdapter = new BusinessAdapter(R.layout.listview_business_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRlMain.setAdapter(businessAdapter);
        mRlMain.setLayoutManager(linearLayoutManager);
        // 搜索
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launch(mContext, BusinessSearchActivity.class);
            }
        });

        // Order matters: initHeader creates bTitleTypeAdapter, which initListener sets a click
        // listener on, so initListener cannot run first.
        initHeader();
        getData();
        initListener();

        mRlMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRlMain.getLayoutManager();
                // Position 0 is the header row added in initHeader, so the button hides only while
                // that header is at least partly on screen.
                int i = layoutManager.findFirstVisibleItemPosition();
                if (i == 0) {
                    if (mIvTop.getVisibility() == View.VISIBLE) {
                        mIvTop.setVisibility(View.GONE);
                    }
                } else {
                    if (mIvTop.getVisibility() == View.GONE) {
                        mIvTop.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        businessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the video detail for the tapped article by its id.
                BusinessSearchBean data = businessAdapter.getData().get(position);
                BusinessVideoInfoActivity.launch(mContext, data.getId());
            }
        });


        mSwipeContainer.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh starts again from page 1 and reloads banner, articles and
                // categories together.
                mPage = 1;
                getData();
            }
        });
        return view;
    }

    private void initListener() {
        bTitleTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The type code picks the target. Types 1 and 5 open NewestInfoActivity with the
                // id and type passed as strings plus default_flag true. Type 4 opens the video
                // list. Types 2 and 3 only show a "coming soon" toast. Any other type does
                // nothing.
                if (listtype.size() > 0) {
                    switch (listtype.get(i).getType()) {
                        case 1:
                        case 5:
                            Intent intent = new Intent();
                            intent.putExtra("classId", "" + listtype.get(i).getId());
                            intent.putExtra("name", listtype.get(i).getName());
                            intent.putExtra("type", "" + listtype.get(i).getType());
                            intent.putExtra("default_flag", true);
                            intent.setClass(mContext, NewestInfoActivity.class);
                            startActivity(intent);
                            break;
                        case 4:
                            BusinessVideoListActivity.launch(mContext, listtype.get(i).getId(), listtype.get(i).getName(), listtype.get(i).getType());
                            break;
                        case 2:
                            JToast.show("近期将上线该功能，敬请期待!");
                            break;
                        case 3:
                            JToast.show("近期将上线该功能，敬请期待!");
                            break;
                    }
                }
            }
        });


    }

    private void initHeader() {
        mBannerData = new ArrayList<>();
        // Inflated without a parent and then added to businessAdapter as its header, so the banner
        // and category grid scroll with the article list.
        mHeader = LayoutInflater.from(mContext).inflate(R.layout.business_header_banner, null, false);
        type_rlayout = (RelativeLayout) mHeader.findViewById(R.id.type_rlayout);
        titlerecyclerView = (RecyclerView) mHeader.findViewById(R.id.recyclerView);
        titlerecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        bTitleTypeAdapter = new BTitleTypeAdapter(R.layout.b_title_type_item);
        titlerecyclerView.setAdapter(bTitleTypeAdapter);
        listtype = new ArrayList<>();
        businessAdapter.addHeaderView(mHeader);
        mBanner = (Banner) mHeader.findViewById(R.id.banner);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Click positions index mBannerData, which fillBanner turns into images in the
                // same order, so the positions match. Types 2 and 3 need a non-zero article id,
                // and 0 shows a "content removed" toast. Type 2 opens the article detail, 3 opens
                // the video detail, and 4 opens the URL externally.
                BusinessBannerBean bannerBean = mBannerData.get(position);
                switch (bannerBean.getType()) {
                    case 2:
                        if (bannerBean.getArticleId() == 0) {
                            JToast.show("此内容已下架！");
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("articleId", "" + bannerBean.getArticleId());
                        intent.putExtra("type", "" + bannerBean.getType());
                        intent.setClass(mContext, NewestInfoDetailActivity.class);
                        startActivity(intent);
                        break;
                    case 3:
                        if (bannerBean.getArticleId() == 0) {
                            JToast.show("此内容已下架！");
                            return;
                        }
                        BusinessVideoInfoActivity.launch(mContext, bannerBean.getArticleId());
                        break;
                    case 4:
                        toWebUrl(bannerBean.getUrl());
                        break;
                }
            }
        });

    }

    private void toWebUrl(String url) {

        // Any exception, such as no app able to handle the ACTION_VIEW intent or a null URL, is
        // caught and shown as an invalid-link toast.
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            JToast.show("链接地址不合法，请重新设置");
        }


    }

    /**
     * Resolves the default handler for the intent. It returns false when the match belongs to the
     * framework package named "android", which hosts the app chooser when no default is set, and
     * true otherwise.
     */
    public boolean hasPreferredApplication(Context context, Intent intent) {
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if ("android".equals(info.activityInfo.packageName)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The three requests run independently and in any order. refreshComplete here stops the
     * refresh indicator as soon as they are started, not when they finish, and the article
     * callbacks call it again.
     */
    private void getData() {

        getBanner();
        getPlantsData();
        getTypeData();
        mSwipeContainer.refreshComplete();
    }

    @OnClick(R.id.iv_to_top)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_to_top:
                mRlMain.smoothScrollToPosition(0);
                break;
        }
    }

    /**
     * 网络通信
     */
    private void getBanner() {
        // Sends no body parameters. Binding until DESTROY_VIEW disposes the subscription when the
        // view goes away, so callbacks never touch views that no longer exist.
        String url = "/leji/api/cms/getAdList/v100";

        RetrofitUtils.getApi().getBusinessBannerList(url, RetrofitUtils.getBody(null))
                .compose(RxUtil.<ResponseBean<List<BusinessBannerBean>>>io())
                .compose(this.<ResponseBean<List<BusinessBannerBean>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<List<BusinessBannerBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<BusinessBannerBean>> listResponseBean) throws Throwable {
                        List<BusinessBannerBean> data = listResponseBean.getData();
                        // An empty response keeps the current banner. A non-empty one refills the
                        // same list object that the click listener reads, then rebuilds the
                        // carousel.
                        if (data.size() > 0) {
                            mBannerData.clear();
                            mBannerData.addAll(data);
                            // 填充滚动条
                            fillBanner();
                        }
                    }
                });
    }

    private void getTypeData() {
        Map<String, Object> params = new HashMap<>();
        // Asks for the first 8 top-level categories (parentId 0), at most two rows of the
        // four-column grid.
        params.put("pageNo", 1);
        params.put("pageSize", 8);
        params.put("parentId", 0);

        RetrofitUtils.getApi().getIndexSchoolInfoType(API.GET_SCHOOL_TYPE_INDEX, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<List<SchoolInfoTypeBean>>>io())
                .compose(this.<ResponseBean<List<SchoolInfoTypeBean>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<List<SchoolInfoTypeBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<SchoolInfoTypeBean>> typeResponseBean) throws Throwable {
                        // setNewData holds the list object it was given, so clearing the old
                        // listtype and notifying empties the grid. This still happens when the new
                        // response is empty and the loop below never runs. Each loop pass hands
                        // the same new list to the adapter, so the grid ends up showing it.
                        listtype.clear();
                        bTitleTypeAdapter.notifyDataSetChanged();
                        listtype = typeResponseBean.getData();
                        if (listtype.size() == 0) {
                            type_rlayout.setVisibility(View.GONE);
                        } else {
                            type_rlayout.setVisibility(View.VISIBLE);
                        }
                        for (int i = 0; i < listtype.size(); i++) {
                            bTitleTypeAdapter.setNewData(listtype);
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        // On failure listtype still holds the previous result, so the category
                        // area stays as visible as before.
                        if (listtype.size() == 0) {
                            type_rlayout.setVisibility(View.GONE);
                        } else {
                            type_rlayout.setVisibility(View.VISIBLE);
                        }
                        super.onErrorResponse(throwable);
                    }

                });
    }



    /**
     * Banner填充
     */
    private void fillBanner() {

        // Image URLs are taken in mBannerData order, keeping them in step with the click
        // positions.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < mBannerData.size(); i++) {
            images.add(mBannerData.get(i).getImage());
        }
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mBanner.setImages(images);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();

    }

    /*获取数据*/
    private void getPlantsData() {
        // Reset before each request and later replaced by the response list.
        data = new ArrayList<>();
        String url = "/leji/api/cms/getArticleList/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("type", 4);
        params.put("sort", 2);
        params.put("pageNo", mPage);
        params.put("pageSize", 6);

        RetrofitUtils.getApi().getArticleList(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<List<BusinessSearchBean>>>io())
                .compose(this.<ResponseBean<List<BusinessSearchBean>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<List<BusinessSearchBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<BusinessSearchBean>> listResponseBean) throws Throwable {
                        data = listResponseBean.getData();
                        mSwipeContainer.refreshComplete();

                        // Page 1 replaces the list. A later page is appended, or, when it is
                        // empty, the empty view is set and loading more is ended.
                        if (mPage == 1) {
                            businessAdapter.setNewData(data);
                        } else {
                            if (data.size() == 0) {
                                businessAdapter.setEmptyView(R.layout.layout_empty_view);
                                businessAdapter.loadMoreEnd();
                            } else {
                                businessAdapter.addData(data);
                            }
                        }
                        // Decides whether more pages may load by comparing the total count with
                        // mPage * 5. For example, page 1 with 6 items gives 6 >= 5, so loading
                        // more is allowed; 4 items give 4 < 5, so loading ends.
                        if (businessAdapter.getData().size() >= mPage * 5) {
                            businessAdapter.loadMoreComplete();
                        } else {
                            businessAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // Stops the refresh indicator and marks the load-more attempt as failed so
                        // the adapter can offer a retry.
                        mSwipeContainer.refreshComplete();
                        businessAdapter.loadMoreFail();
                    }
                });
    }

    @Override
    public void onResume() {
        // Runs on every resume, including the first one after onCreateView, so the first display
        // requests all three sections twice.
        super.onResume();
        // 初始化页码
        mPage = 1;
        getData();
    }
}
