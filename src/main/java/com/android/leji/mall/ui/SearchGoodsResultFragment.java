/*
 * Shows one page set of goods results in a two-column grid and loads them page by page from the
 * server. searchType 1 sends mId as a keyword to the search endpoint, and any other value sends it
 * as a classId to the category endpoint. Both carry page, page size and mType as orderBy.
 * Scrolling to the end raises mPage and fetches the next page, while refresh restarts at page 1.
 * The hosting activity changes the order through setType followed by refresh.
 */
package com.android.leji.mall.ui;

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

import com.android.common.JToast;
import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.app.BaseFragment;
import com.android.leji.app.Constants;
import com.android.leji.app.MyApp;
import com.android.leji.mall.adapter.GoodsListAdapter;
import com.android.leji.mall.bean.GoodsListBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.zhy.autolayout.AutoLinearLayout;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ValidFragment is suppressed because the fragment takes its state through a constructor with
 * arguments instead of a Bundle.
 */
@SuppressLint({"NewApi", "ValidFragment"})
public class SearchGoodsResultFragment extends BaseFragment {
    @BindView(R.id.rl_goods)
    RecyclerView mRlVideo;
    private int mPage = 1;
    private GoodsListAdapter mAdapter;
    private String mId;
    @BindView(R.id.nothing_layout)
    AutoLinearLayout mNothingLayout;
    // Order code sent as orderBy: 1 combined, 2 or 3 price, 4 sales.
    private int mType;
    // 1 selects the keyword search endpoint, and any other value selects the category listing.
    private int mSearchType;


    public SearchGoodsResultFragment(String id, int type, int searchType) {
        mSearchType = searchType;
        mId = id;
        mType = type;
    }

    public void setType(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    // Both price codes, 2 and 3, give the same title, so the tab text stays put when the order
    // toggles. An unknown code gives an empty title.
    public String getTitle() {
        String title = "";
        switch (mType) {
            case 1:
                title = "综合";
                break;
            case 2:
            case 3:
                title = "价格";
                break;
            case 4:
                title = "销量";
                break;
        }
        return title;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_list, container, false);
        bind(view);
        mAdapter = new GoodsListAdapter(R.layout.listview_item_goods, mContext);
        mAdapter.setAddable(true);
        mRlVideo.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Adds 2 dp of spacing around each grid cell.
        mRlVideo.addItemDecoration(new ItemDividerDecoration(Jdp2px.dip2px(mContext, 2f)));

        mRlVideo.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request. onErrorResponse lowers it again if the
                // load fails.
                mPage++;
                getData();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsListBean.GoodsList item = (GoodsListBean.GoodsList) adapter.getItem(position);
                if (item != null) {
                    GoodsInfoActivity.launch(mContext, item.getId());
                }

            }
        });
        // The first load runs each time the view is created, using whatever mPage holds then.
        getData();
        return view;
    }

    private void addBus(final GoodsListBean.GoodsList bean) {
        String url = "/leji/app/goods/joinStore/v100";
        Map<String, Object> paMap = new HashMap<>();
        paMap.put("userToken", MyApp.getUserToken());
        paMap.put("goodsId", bean.getId());
        RetrofitUtils.getApi().addBus(url, RetrofitUtils.getBody(paMap))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<String>>() {
                               @Override
                               public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                                   JToast.show("操作成功");
                                   bean.setJoin(!bean.isJoin());
                                   mAdapter.notifyDataSetChanged();
                               }
                           }
                );
    }

    // Resetting to page 1 makes the response replace the list instead of appending to it.
    public void refresh() {
        mPage = 1;
        getData();
    }

    private void getData() {
        Map<String, Object> paMap = new HashMap<>();
        String url;
        if (mSearchType == 1) {
            url = "/leji/app/goods/searchGoodsList/v100";
            paMap.put("keyword", mId);
        } else {
            url = "/leji/app/goods/getClassGoodsList/v100";
            paMap.put("classId", mId);
        }
        paMap.put("page", mPage);
        paMap.put("count", Constants.PAGE_SIZE);
        paMap.put("orderBy", mType);
        RetrofitUtils.getApi().goodsSearchResult(url, RetrofitUtils.getBody(paMap))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<GoodsListBean>>() {
                               @Override
                               public void onNextResponse(@NonNull ResponseBean<GoodsListBean> data) throws Throwable {
                                   List<GoodsListBean.GoodsList> goodsList = data.getData().getGoodsList();
                                   // On page 1 the list is replaced. A null or empty result
                                   // installs an empty list and shows the placeholder layout.
                                   if (mPage == 1) {
                                       if (goodsList != null && goodsList.size() > 0) {
                                           mAdapter.setNewData(goodsList);
                                           mNothingLayout.setVisibility(View.GONE);
                                       } else {
                                           mAdapter.setNewData(new ArrayList<GoodsListBean.GoodsList>());
                                           mNothingLayout.setVisibility(View.VISIBLE);
                                       }
                                   } else {
                                       // Later pages append to the list already shown.
                                       mAdapter.addData(data.getData().getGoodsList());
                                   }
                                   // Load-more stays open only while the total item count reaches
                                   // mPage × 20. For example, 20 items after page 1 gives 20 ≥ 20,
                                   // so it stays open. After page 2 adds 15 more, 35 < 40, so it
                                   // ends.
                                   if ((mAdapter.getData().size()) >= mPage * 20) {
                                       mAdapter.loadMoreComplete();
                                   } else {
                                       mAdapter.loadMoreEnd();
                                   }
                               }

                               @Override
                               public void onErrorResponse(Throwable e) {
                                   super.onErrorResponse(e);
                                   // Rolls back the increment made by load-more. Page 1 is never
                                   // lowered, so a failed refresh stays on page 1.
                                   if (mPage > 1) {
                                       mPage--;
                                   }
                                   mAdapter.loadMoreFail();
                               }
                           }
                );
    }

    // Spaces grid items by mSpace. Each branch below ends with the same values, so every item gets
    // mSpace on all four sides whatever its position.
    public class ItemDividerDecoration extends RecyclerView.ItemDecoration {
        private int mSpace;

        public ItemDividerDecoration(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(view) == 1) {
                outRect.top = mSpace;
            }
            outRect.top = mSpace;
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.left = mSpace;
                outRect.right = mSpace;
            } else {
                outRect.left = mSpace;
                // 最后一列
                outRect.right = mSpace;
            }
            outRect.bottom = mSpace;
        }
    }
}
