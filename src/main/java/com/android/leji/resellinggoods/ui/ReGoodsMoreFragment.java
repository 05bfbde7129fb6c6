/*
 * Shows one tab of reselling goods as a paged list of 10 items per page for a given tab type and
 * style, and opens the goods detail screen when an item is tapped. onCreateView sets up the
 * adapter and asks for the first page, scrolling to the end advances mPage and fetches again, and
 * refresh puts mPage back to 1. mPage is the state shared between these entry points and the
 * response callback, which uses it to choose between replacing and appending and to decide whether
 * more pages remain.
 */
package com.android.leji.resellinggoods.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseFragment;
import com.android.leji.resellinggoods.adapters.ReGoodsMoreAdapter;
import com.android.leji.resellinggoods.bean.ReGoodsMoreBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint({"NewApi", "ValidFragment"})
public class ReGoodsMoreFragment extends BaseFragment {

    private ReGoodsMoreAdapter mAdapter;
    private int mType;
    private int mPage = 1;
    private String mId;
    private int mSearchType;
    private String style;
    @BindView(R.id.rl_goods)
    RecyclerView mRlVideo;
    @BindView(R.id.nothing_layout)
    AutoLinearLayout mNothingLayout;

    // Arguments come through the constructor rather than a Bundle and are kept in fields; style
    // goes into every request, and mType picks both the request's tabType and the label from
    // getTitle.
    public ReGoodsMoreFragment(String id, int type, int searchType, String style) {
        mSearchType = searchType;
        mId = id;
        mType = type;
        this.style=style;
    }

    public void setType(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    public String getTitle() {
        String title = "";
        // Only 0, 1 and 3 have labels; any other type yields an empty title.
        switch (mType) {
            case 0:
                title = "综合";
                break;
            case 1:
                title = "价格";
                break;
            case 3:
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
        mAdapter = new ReGoodsMoreAdapter(R.layout.listview_item_regoods, mContext);
        mRlVideo.setLayoutManager(new LinearLayoutManager(mContext));
        mRlVideo.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advancing the page before fetching is what makes the callback append instead of
                // replace.
                mPage++;
                getData();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item is ignored; otherwise its id is turned into a string by
                // concatenation for the detail screen.
                ReGoodsMoreBean item = (ReGoodsMoreBean) adapter.getItem(position);
                if (item != null) {
                    ReGoodsInfoActivity.launch(mContext, item.getId()+"");
                }
            }
        });
        getData();
        return view;
    }

    public void refresh() {

        // Resetting to 1 makes the next response replace the adapter's data rather than append to
        // it.
        mPage = 1;
        getData();
    }


    private void getData() {
        preLoad();
        String url = "/leji/v1/fsModule/getMoreGoodsList";
        Map<String, Object> params = new HashMap<>();
        params.put("tabType", mType);
        params.put("pageSize", 10);
        params.put("pageIndex", mPage);
        params.put("style",style);
        // Binding to DESTROY_VIEW drops the subscription when the view is torn down, so late
        // responses do not reach code that touches mAdapter or mNothingLayout.
        RetrofitUtils.getApi().getReGoodsMoreList(url, RetrofitUtils.getBody(params)).compose(RxUtil.<ResponseBean<List<ReGoodsMoreBean>>>io()).compose(this.<ResponseBean<List<ReGoodsMoreBean>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new CallBack<ResponseBean<List<ReGoodsMoreBean>>>() {
            @Override
            public void onNextResponse(@NonNull ResponseBean<List<ReGoodsMoreBean>> data) throws Throwable {
                List<ReGoodsMoreBean> goodsList = data.getData();
                // An empty or null first page reveals the empty-state view and clears the adapter.
                if (mPage == 1) {
                    if (goodsList != null && goodsList.size() > 0) {
                        mAdapter.setNewData(goodsList);
                        mNothingLayout.setVisibility(View.GONE);
                    } else {
                        mAdapter.setNewData(null);
                        mNothingLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    mAdapter.addData(data.getData());
                }
                // more pages exist only while every requested page came back full
                if (mAdapter.getData().size() >= mPage * 10) {
                    mAdapter.loadMoreComplete();
                } else {
                    // Example: on page 2 the adapter holds 10 + 7 = 17 items, below 2 * 10 = 20,
                    // so load-more is marked finished; a full 20 would leave it open for page 3.
                    mAdapter.loadMoreEnd();
                }
                postLoad();
            }

            @Override
            public void onErrorResponse(Throwable throwable) {
                super.onErrorResponse(throwable);
                // postLoad runs on the failure path too, so it always pairs with the preLoad at
                // the start of getData.
                if (mPage > 1) {
                    mPage--;
                }
                mAdapter.loadMoreFail();
                postLoad();
            }
        });
    }
}
