/*
 * Shows a paged list of reselling goods, 20 items per page, and opens the goods detail screen on
 * tap. The request nests its page parameters under queryGoodsRequest, sending mType as checkType
 * and mId as gcId. onCreateView wires the adapter and loads the first page, the load-more listener
 * advances mPage and fetches, and refresh restarts from page 1. The response callback reads mPage
 * to decide whether to replace or append and whether more pages remain.
 */
package com.android.leji.resellinggoods.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseFragment;
import com.android.leji.app.Constants;
import com.android.leji.resellinggoods.adapters.ReGoodsListAdapter;
import com.android.leji.resellinggoods.bean.ReSellingsGoodsBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.zhy.autolayout.AutoLinearLayout;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint({"NewApi", "ValidFragment"})
public class ReGoodsResultFragment extends BaseFragment {

    private ReGoodsListAdapter mAdapter;
    private int mType;
    private int mPage = 1;
    private int mRequestId;
    private String mId;
    private int mSearchType;
    @BindView(R.id.rl_goods)
    RecyclerView mRlVideo;
    @BindView(R.id.nothing_layout)
    AutoLinearLayout mNothingLayout;

    // Values are kept in fields, so mType and mId must be set before onCreateView triggers the
    // first request; setType changes only what later requests send.
    public ReGoodsResultFragment(String id, int type, int searchType) {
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

    // Types 0, 1 and 3 map to fixed tab labels; every other value returns an empty string.
    public String getTitle() {
        String title = "";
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
        mAdapter = new ReGoodsListAdapter(R.layout.listview_item_regoods, mContext);
        mRlVideo.setLayoutManager(new LinearLayoutManager(mContext));
        mRlVideo.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incrementing before the fetch means each scroll to the end requests the
                // following page.
                mPage++;
                getData();
            }
        }, mRlVideo);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReSellingsGoodsBean item = (ReSellingsGoodsBean) adapter.getItem(position);
                if (item != null) {
                    ReGoodsInfoActivity.launch(mContext, item.getId()+"");
                }
            }
        });
        getData();
        return view;
    }

    public void refresh() {

        mPage = 1;
        getData();
    }


    // Builds the inner request object: checkType and gcId come from the arguments, pageIndex from
    // the current mPage, and pageSize is fixed at 20, which must match the 20 in the more-pages
    // check.
    private Map<String, Object> getJson(int checkType, String gcId) {
        Map<String, Object> param = new HashMap<>();
        param.put("checkType", checkType);
        param.put("pageSize", Constants.PAGE_SIZE);
        param.put("pageIndex", mPage);
        param.put("gcId", gcId);
        return param;
    }

    private void getData() {
        preLoad();
        String url = "/leji/v1/fsGoods/";
        Map<String, Object> params = new HashMap<>();
            // The page parameters sit one level down under queryGoodsRequest rather than at the
            // top of the body.
            params.put("queryGoodsRequest", getJson(mType, mId));
        final int requestId = ++mRequestId;
        final int page = mPage;
        RetrofitUtils.getApi().getReSellingGoodsList(url, RetrofitUtils.getBody(params)).compose(RxUtil.<ResponseBean<List<ReSellingsGoodsBean>>>io()).compose(this.<ResponseBean<List<ReSellingsGoodsBean>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new CallBack<ResponseBean<List<ReSellingsGoodsBean>>>() {
            @Override
            public void onNextResponse(@NonNull ResponseBean<List<ReSellingsGoodsBean>> data) throws Throwable {
                if (requestId != mRequestId) {
                    postLoad();
                    return;
                }
                List<ReSellingsGoodsBean> goodsList = data.getData();
                // An empty or null first page clears the adapter's data and shows the
                // empty-state view.
                if (page == 1) {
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
                if (mAdapter.getData().size() >= page * 20) {
                    mAdapter.loadMoreComplete();
                } else {
                    // Example: on page 3 with 20 + 20 + 5 = 45 items, 45 is below 3 * 20 = 60, so
                    // load-more is marked finished; a full 60 keeps it open.
                    mAdapter.loadMoreEnd();
                }
                postLoad();
            }

            @Override
            public void onErrorResponse(Throwable throwable) {
                // postLoad is called before the base error handling and the adapter's failure
                // state, matching the preLoad at the start of getData.
                postLoad();
                super.onErrorResponse(throwable);
                if (requestId != mRequestId) {
                    return;
                }
                if (page > 1) {
                    mPage = page - 1;
                }
                mAdapter.loadMoreFail();
            }
        });
    }
}
