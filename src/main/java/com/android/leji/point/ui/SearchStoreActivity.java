/*
 * Keyword search over points goods, with paged results in a list; tapping a row opens that item's
 * detail. The right-hand search text sets the keyword, resets to page 1 and loads. Scrolling to
 * the end raises mPage and loads the next page with the same keyword. getData replaces the list on
 * page 1, appends on later pages and tells the adapter whether more pages may follow. On failure
 * it steps mPage back so the next load-more asks for the same page again.
 */
package com.android.leji.point.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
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
import com.android.leji.views.ClearEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 搜索更多页面
 */
public class SearchStoreActivity extends BaseActivity {

    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_search)
    ClearEditText mTvSearch;
    private ChangeMoreAdapter mAdapter;
    /**
     * 1-based number of the most recently requested page.
     */
    private int mPage = 1;
    /**
     * Keyword of the last accepted search; load-more reuses it even if the field text has changed
     * since.
     */
    private String mKeyWorld;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_search_store);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ChangeMoreAdapter(R.layout.listview_item_changemore);
        mRecyclerView.addItemDecoration(new ItemDivider(Jdp2px.dip2px(mContext, 10), 0));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PointMoreBean bean = (PointMoreBean) adapter.getItem(position);
                PointGoodInfoActivity.launch(mContext, bean.getId());
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; onErrorResponse undoes this if the
                // request fails.
                mPage++;
                getData();
            }
        }, mRecyclerView);
    }


    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // The text is trimmed, so a keyword made only of spaces is rejected as empty.
                mKeyWorld = mTvSearch.getText().toString().trim();
                if (TextUtils.isEmpty(mKeyWorld)) {
                    JToast.show("搜索关键词不能为空");
                    return;
                }

                // A new search starts again at page 1, so its results replace the old list instead
                // of being appended.
                mPage = 1;
                preLoad();
                getData();
                break;
        }
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mPage);
        map.put("pageSize", Constants.PAGE_SIZE);
        Map<String, Object> sub = new HashMap<>();
        sub.put("keyword", mKeyWorld);
        // The keyword is nested under "params", while the paging fields stay at the top level.
        map.put("params", sub);

        RetrofitUtils.getApi()
                .searchPointGoods(API.POINT_SEARCH_GOODS, RetrofitUtils.getBody(map))
                .compose(RxUtil.<ResponseBean<List<PointMoreBean>>>io())
                .compose(this.<ResponseBean<List<PointMoreBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<PointMoreBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<PointMoreBean>> mBeanResponseBean) throws Throwable {
                        postLoad();
                        List<PointMoreBean> list = mBeanResponseBean.getData();
                        if (mPage == 1) {
                            if (list.size() > 0) {

                                mAdapter.setNewData(list);
                            } else {
                                // drop results of the previous search so the empty view shows
                                mAdapter.setNewData(list);
                                mAdapter.setEmptyView(R.layout.layout_empty_view);
                            }
                        } else {
                            mAdapter.addData(list);
                        }

                        // More pages are assumed while the loaded total reaches 20 per page; for
                        // example, on page 2, 40 items keep load-more on, while 35 items end it.
                        if (mAdapter.getData().size() >= mPage * 20) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }


                    @Override
                    public void onErrorResponse(Throwable e) {
                        super.onErrorResponse(e);
                        postLoad();
                        // Only load-more pages are stepped back; a failed first page stays at 1.
                        if (mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }
                });
    }
}
