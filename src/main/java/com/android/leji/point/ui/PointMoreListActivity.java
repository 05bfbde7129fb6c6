/*
 * Paged list of exchangeable goods in one of three modes, chosen by the "type" extra. Mode 0 lists
 * goods the member can exchange, mode 1 lists one section's goods by plant id, and mode 2 lists
 * one category's goods by class id. getData builds the request for the current mode and mPage. The
 * load-more listener advances mPage before calling getData; a success replaces the rows on page 1
 * and appends them after that, while an error rolls the page back. Tapping a row opens
 * PointGoodInfoActivity.
 */
package com.android.leji.point.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.android.common.Jdp2px;
import com.android.common.widget.ItemDivider;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.point.adapter.ChangeMoreAdapter;
import com.android.leji.point.bean.PointMoreBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointMoreListActivity extends BaseActivity {

    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    private String mTitle;
    /**
     * Mode from the launch intent; it picks both the endpoint and the filter parameter in getData.
     */
    private int mType;
    private ChangeMoreAdapter mAdapter;
    /**
     * 1-based page number that goes out as pageNo. It is raised before each load-more and lowered
     * again if that load fails.
     */
    private int mPage = 1;
    private int mPlantId;
    private int mClassId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_change_more_list);
        mTitle = getIntent().getStringExtra("title");
        initToolBar(mTitle);
        mType = getIntent().getIntExtra("type", 0);
        // Only the id field that matches the mode is filled; mode 0 ignores the id extra.
        switch (mType){
            case 1:
                mPlantId = getIntent().getIntExtra("id", 0);
                break;
            case 2:
                mClassId = getIntent().getIntExtra("id", 0);
                break;
            default:
                break;
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ChangeMoreAdapter(R.layout.listview_item_changemore);
        mRecyclerView.addItemDecoration(new ItemDivider(Jdp2px.dip2px(mContext, 10), 0));
        mRecyclerView.setAdapter(mAdapter);


        // Fires when the list scrolls to its end.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getData();
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PointMoreBean item = (PointMoreBean) adapter.getItem(position);
                PointGoodInfoActivity.launch(mContext,item.getId());
            }
        });

        getData();
    }

    private void getData() {
        // Stays empty for a mode outside 0 to 2, since no case sets it.
        String url = "";
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", mPage);
        params.put("pageSize", Constants.PAGE_SIZE);
        switch (mType){
            case 0:
                url = API.POINT_CAN_CHANGE_LIST;
                break;
            case 1:
                url = API.POINT_MORE_LIST;
                params.put("plantId", mPlantId);
                break;
            case 2:
                url = API.POINT_CALSS_LIST;
                params.put("classId", mClassId);
                break;
            default:
                break;
        }
        preLoad();
        RetrofitUtils.getApi()
                     .getMorePointList(url, RetrofitUtils.getBody(params))
                     .compose(RxUtil.io())
                     .compose(bindUntilEvent(ActivityEvent.DESTROY))
                     .subscribe(new CallBack<ResponseBean<List<PointMoreBean>>>() {
                         @Override
                         public void onNextResponse(@NonNull ResponseBean<List<PointMoreBean>> listResponseBean) throws
                                                                                                                    Throwable {
                             postLoad();
                             List<PointMoreBean> data = listResponseBean.getData();
                             // An empty first page shows the empty layout instead of replacing the
                             // list.
                             if (mPage == 1) {
                                 if (data.size() > 0) {
                                     mAdapter.setNewData(data);
                                 } else {
                                     mAdapter.setEmptyView(R.layout.layout_empty_view);
                                 }
                             } else {
                                 mAdapter.addData(data);
                             }
                             // Full pages are assumed to hold 20 rows. After page 2, 40 or more
                             // rows allows another load via loadMoreComplete, while fewer (e.g.
                             // 33) ends paging with loadMoreEnd.
                             if (mAdapter.getData().size() >= mPage * 20) {
                                 mAdapter.loadMoreComplete();
                             } else {
                                 mAdapter.loadMoreEnd();
                             }
                         }
                         @Override
                         public void onErrorResponse(Throwable throwable) {
                             super.onErrorResponse(throwable);
                             postLoad();
                             // Undoes the increment made before the load, so the next load-more
                             // asks for the same page again; page 1 is never lowered.
                             if (mPage > 1) {
                                 mPage--;
                             }
                             mAdapter.loadMoreFail();
                         }
                     });
    }

    /**
     * Entry point for this screen; its extras are read back by onCreate.
     */
    public static void launch(Context context, int id, int type, String title) {
        Intent intent = new Intent(context, PointMoreListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


}
