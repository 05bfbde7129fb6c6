/*
 * Points-mall home screen. onCreate sizes a side drawer of categories and builds a two-column grid
 * of goods under a header that shows the member's point balance, then calls getData. getData
 * starts three independent requests for the balance, the categories and all sections.
 * getAllPlantsInfo flattens the server's sections into one list of GoodsListBean rows whose type
 * field the click listener and span lookup rely on: 0 for section titles, 3 for section images,
 * the section's own type for goods, and 4 for trailing fillers. Taps open PointMoreListActivity or
 * PointGoodInfoActivity, and the balance is fetched again on every onResume.
 */
package com.android.leji.point.ui;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JWindows;
import com.android.common.Jdp2px;
import com.android.common.widget.ItemDivider;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.point.adapter.DrawerAdapter;
import com.android.leji.point.adapter.PointPlantsAdapter;
import com.android.leji.point.bean.MemberPointInfo;
import com.android.leji.point.bean.PointClassBean;
import com.android.leji.point.bean.PointPlantsBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.AmountUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class PointHouseActivity extends BaseActivity {


    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.drawer_container)
    LinearLayout mDrawerContainer;
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.drawer_list_view)
    RecyclerView mDrawerRecyclerView;
    /**
     * Category list in the drawer; filled by getPointClass.
     */
    private DrawerAdapter mDrawerAdapter;

    /**
     * Main grid adapter; its rows come from the flattened list built in getAllPlantsInfo.
     */
    private PointPlantsAdapter mAdapter;


    /**
     * Balance view inside the header; found by initHeader and written by getPointInfo.
     */
    private TextView mTvNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_change_house);
        initToolBar("积分商城");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("类目");
        ViewGroup.LayoutParams params = mDrawerContainer.getLayoutParams();
        // Two thirds of the display width, multiplied before dividing: 1000 px gives 1000*2/3 =
        // 666 px.
        params.width = JWindows.getDisplayMetrics(mContext).widthPixels * 2 / 3;
        mDrawerRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDrawerAdapter = new DrawerAdapter(R.layout.listview_drawer_item_class);
        mDrawerRecyclerView.addItemDecoration(new ItemDivider(Jdp2px.dip2px(mContext, 1), 1));
        mDrawerRecyclerView.setAdapter(mDrawerAdapter);


        mAdapter = new PointPlantsAdapter();
        final GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Rows span the whole width by default; only adapter view types 1 and 2 take one
                // of the two spans, so those goods sit two per row. Titles, images, fillers and
                // the header take the full row.
                int staggered = manager.getSpanCount();
                boolean no_1 = mAdapter.getItemViewType(position) == 1;
                boolean no_2 = mAdapter.getItemViewType(position) == 2;
                if (no_1 | no_2) {
                    staggered = 1;
                }
                return staggered;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(manager);

        // mHeaderView must be assigned before initHeader runs, because initHeader looks up the
        // balance view inside it.
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.listview_header_point, null, false);
        mAdapter.addHeaderView(mHeaderView);
        initHeader();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PointPlantsBean.GoodsListBean item = (PointPlantsBean.GoodsListBean) adapter.getItem(position);
                // Type 0 rows are the section titles built in getAllPlantsInfo with the section
                // id, so they open the more-list in mode 1 (by section). Any other row opens the
                // detail page only when its id is nonzero; a row with id 0 does nothing.
                switch (item.getType()){
                    case 0:
                        PointMoreListActivity.launch(mContext,item.getId(),1,item.getName());
                        break;
                    default:
                        if (item.getId() != 0){
                            PointGoodInfoActivity.launch(mContext,item.getId());
                        }
                        break;
                }
            }
        });
        mDrawerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PointClassBean item = (PointClassBean) adapter.getItem(position);
                // Mode 2 filters the more-list by category id; the drawer is then closed so it is
                // shut when the user comes back.
                PointMoreListActivity.launch(mContext,item.getId(),2,item.getName());
                mDrawerLayout.closeDrawer(Gravity.START);
            }
        });
        getData();

    }


    private void initHeader() {
        mTvNum = (TextView) mHeaderView.findViewById(R.id.tv_num);
    }


    /**
     * Header view added to mAdapter in onCreate; it is used only there and by initHeader.
     */
    private View mHeaderView;

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the balance each time the screen returns to the foreground. On first launch
        // this runs alongside the call from getData, so two balance requests go out.
        getPointInfo();
    }

    /**
     * The three requests are independent and may complete in any order, each updating its own
     * view.
     */
    private void getData() {
        getPointInfo();
        getPointClass();
        getAllPlantsInfo();
    }

    /**
     * Sends an empty body; only the success path is handled here, and errors fall back to
     * CallBack's default handling.
     */
    private void getPointClass() {
        RetrofitUtils.getApi()
                     .getPointClassList(API.POINT_CLASS, RetrofitUtils.getBody(null))
                     .compose(RxUtil.io())
                     .compose(bindUntilEvent(ActivityEvent.DESTROY))
                     .subscribe(new CallBack<ResponseBean<List<PointClassBean>>>() {
                         @Override
                         public void onNextResponse(@NonNull ResponseBean<List<PointClassBean>> listResponseBean) throws
                                                                                                                  Throwable {
                             mDrawerAdapter.setNewData(listResponseBean.getData());
                         }
                     });
    }

    private void getAllPlantsInfo() {
        // The mapping step reshapes the response before it reaches the subscriber. Example:
        // section A (type 1, three goods) and section B (type 2, with an image, two goods) become
        // [title A, A0, A1, A2, title B, image B, B0, B1, filler, filler].
        RetrofitUtils.getApi()
                .getAllPonitPlantsInfo(API.POINT_ALL_PLANTS, RetrofitUtils.getBody(null))
                .compose(RxUtil.io())
                .map(new Function<ResponseBean<List<PointPlantsBean>>, ResponseBean<List<PointPlantsBean.GoodsListBean>>>() {
                    @Override
                    public ResponseBean<List<PointPlantsBean.GoodsListBean>> apply(@NonNull ResponseBean
                                                                                           <List<PointPlantsBean>>
                                                                                           listResponseBean) throws
                                                                                                             Exception {
                        List<PointPlantsBean.GoodsListBean> sortList = new ArrayList<>();
                        List<PointPlantsBean> data = listResponseBean.getData();
                        for (int i = 0; i < data.size(); i++) {
                            PointPlantsBean.GoodsListBean sortBean0 = new PointPlantsBean.GoodsListBean();
                            // Title row; it carries the section id and name that the type 0 click
                            // passes on to PointMoreListActivity.
                            sortBean0.setType(0);
                            sortBean0.setName(data.get(i).getName());
                            sortBean0.setId(data.get(i).getId());
                            sortList.add(sortBean0);
                            // An image row is added only for type 2 sections whose image is
                            // non-empty.
                            if (data.get(i).getType() == 2 && ! TextUtils.isEmpty(data.get(i).getImage())) {
                                PointPlantsBean.GoodsListBean sortBean1 = new PointPlantsBean.GoodsListBean();
                                sortBean1.setType(3);
                                sortBean1.setId(data.get(i).getId());
                                sortBean1.setImage(data.get(i).getImage());
                                sortList.add(sortBean1);
                            }
                            // Goods beans from the response are reused and changed in place: type
                            // is overwritten with the section type, and isRight alternates by
                            // index within the section (even index false, odd index true),
                            // restarting at index 0 for each section.
                            for (int j = 0; j < data.get(i).getGoodsList().size(); j++){
                                List<PointPlantsBean.GoodsListBean> goodsList = data.get(i).getGoodsList();
                                PointPlantsBean.GoodsListBean sortBean = goodsList.get(j);
                                sortBean.setType(data.get(i).getType());
                                if (j%2 == 0){
                                    sortBean.setRight(false);
                                }else{
                                    sortBean.setRight(true);
                                }
                                sortList.add(sortBean);
                            }
                        }

                        // The same filler instance is added twice, giving two filler rows at the
                        // end of the list.
                        PointPlantsBean.GoodsListBean sortBean4 = new PointPlantsBean.GoodsListBean();
                        sortBean4.setType(4);
                        sortList.add(sortBean4);
                        sortList.add(sortBean4);
                        // The original response is replaced by a new one marked CODE_SUCCESS that
                        // carries the flattened list as its data.
                        ResponseBean<List<PointPlantsBean.GoodsListBean>> responseBean = new ResponseBean<>();
                        responseBean.setCode(ResponseBean.CODE_SUCCESS);
                        responseBean.setData(sortList);
                        return responseBean;
                    }
                })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<PointPlantsBean.GoodsListBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<PointPlantsBean.GoodsListBean>> listResponseBean) throws
                            Throwable {
                        // Replaces the whole grid with the flattened list.
                        mAdapter.setNewData(listResponseBean.getData());
                    }
                });
    }

    private void getPointInfo() {
        RetrofitUtils.getApi()
                     .getMemberPointInfo(API.POINT_INTO, RetrofitUtils.getBody(null))
                     .compose(RxUtil.io())
                     .compose(bindUntilEvent(ActivityEvent.DESTROY))
                     .subscribe(new CallBack<ResponseBean<MemberPointInfo>>() {
                         @Override
                         public void onNextResponse(@NonNull ResponseBean<MemberPointInfo> memberPointInfoResponseBean) throws
                                                                                                                         Throwable {
                             MemberPointInfo data = memberPointInfoResponseBean.getData();
                             // The balance is formatted by AmountUtil before it is shown in the
                             // header.
                             mTvNum.setText(AmountUtil.getIntValue2(data.getPoints()));
                         }
                     });
    }

    /**
     * Dispatches header taps by view id; the can-exchange entry opens the more-list in mode 0,
     * where the id argument 0 is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_search:
                launch(mContext,SearchStoreActivity.class);
                break;
            case R.id.rl_can_change:
                PointMoreListActivity.launch(mContext,0,0,"我可兑换");
                break;
            case R.id.rl_my_change:
                launch(mContext,MyChangeOrderActivity.class);
                break;
            case R.id.rl_point:
                launch(mContext,PointRankListActivity.class);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_right, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // The category label opens the drawer from the start edge; iv_left closes the
                // screen.
                mDrawerLayout.openDrawer(Gravity.START);
                break;case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and leaves the screen only when the drawer is already
        // closed.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }
}
