/*
 * Shows a paged list of business-school articles for one class and type, fetched from one of two
 * endpoints chosen by the flag given to newInstance. onCreateView reads those arguments, wires the
 * adapter, the click-through to NewestInfoDetailActivity, load-more and pull-to-refresh, then
 * requests page 1. mPage is state shared by the listeners and the response callbacks. Load-more
 * raises it before a request, refresh resets it to 1, and each callback compares it with the page
 * captured when its request was made, so stale replies are dropped and failed pages are rolled
 * back. The pull-to-refresh spinner is closed by a one-second timer, not by the response.
 */
package com.android.leji.BusinessSchool.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.android.leji.BusinessSchool.adapters.NewestinfoAdapter;
import com.android.leji.BusinessSchool.bean.SchoolInfoListBean;
import com.android.leji.BusinessSchool.ui.NewestInfoDetailActivity;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseFragment;
import com.android.leji.app.Constants;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewestinfoFragment extends BaseFragment {

    @BindView(R.id.rl_main)
    RecyclerView mRlMain;
    private NewestinfoAdapter newestinfoAdapter;
    @BindView(R.id.swipe_container)
    PtrClassicFrameLayout mSwipeContainer;

    /**
     * One-based number of the page most recently requested; load-more, refresh and both response
     * callbacks all read or change it.
     */
    private int mPage = 1;
    private String classId;
    private String type;
    /**
     * True selects the GET_INFO_LIST endpoint and false GET_DEFAULT_ARTICLES; the value is also
     * passed on to the detail screen.
     */
    private boolean isFlag;

    public NewestinfoFragment() {
    }

    /**
     * The values go into the arguments Bundle rather than fields, so a fragment that is re-created
     * through the empty constructor still finds them in onCreateView.
     */
    public static NewestinfoFragment newInstance(String classId, String type, boolean isFlag) {
        NewestinfoFragment newFragment = new NewestinfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        bundle.putString("type", type);
        bundle.putBoolean("default_flag", isFlag);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The bundle is read without a null check, so the fragment must be created through
        // newInstance.
        Bundle bundle = getArguments();
        classId = bundle.getString("classId");
        type = bundle.getString("type");
        isFlag = bundle.getBoolean("default_flag");
        View view = inflater.inflate(R.layout.fragment_newestinfo, container, false);
        // The annotated view fields stay null until this binding step, so it must come before
        // mRlMain and mSwipeContainer are used.
        bind(view);
        newestinfoAdapter = new NewestinfoAdapter(R.layout.newestinfo_fragment_item, type);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRlMain.setAdapter(newestinfoAdapter);
        mRlMain.setLayoutManager(linearLayoutManager);
        getData();
        newestinfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The position indexes the adapter's current data, and the numeric id is turned
                // into a string by concatenation before it is passed.
                intent.putExtra("articleId", newestinfoAdapter.getData().get(position).getId() + "");
                //当前的文章类型
                intent.putExtra("type", type);
                intent.putExtra("default_flag", isFlag);
                intent.setClass(mContext, NewestInfoDetailActivity.class);
                startActivity(intent);

            }
        });
        newestinfoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; if the request fails, the error callback
                // lowers it again so the next scroll retries the same page.
                mPage++;
                getPlantsData(isFlag);
            }
        }, mRlMain);

        mSwipeContainer.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes the reply replace the list instead of appending to it, and
                // it makes any load-more reply still in flight stale.
                mPage = 1;
                getData();
            }
        });
        return view;
    }

    /**
     * Shows the loading state and requests the current mPage. The refresh spinner is closed after
     * 1000 ms whether or not the reply has arrived.
     */
    private void getData() {
        preLoad();
        getPlantsData(isFlag);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view may already be unbound when the timer fires, which nulls this field, so
                // it is checked first.
                if (mSwipeContainer != null) {
                    if (mSwipeContainer.isRefreshing()) {
                        mSwipeContainer.refreshComplete();
                    }
                }
            }
        }, 1000);
    }


    @Override
    public void onResume() {
        super.onResume();

    }


    private void getPlantsData(boolean isFlag) {
        // Captured so the callback can tell whether mPage has moved on since this request was
        // sent.
        final int page = mPage;
        // The two branches differ only in the endpoint URL; the parameters and the reply handling
        // are the same.
        if (isFlag) {
            Map<String, Object> params = new HashMap<>();
            params.put("pageNo", mPage);
            params.put("pageSize",Constants.PAGE_SIZE);
            params.put("classId2",classId);
            params.put("type",type);
            RetrofitUtils.getApi().getSchoolInfoList(API.GET_INFO_LIST,RetrofitUtils.getBody(params))
                    .compose(RxUtil.<ResponseBean<List<SchoolInfoListBean>>>io())
                    .compose(this.<ResponseBean<List<SchoolInfoListBean>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new CallBack<ResponseBean<List<SchoolInfoListBean>>>() {
                        @Override
                        public void onNextResponse(@NonNull ResponseBean<List<SchoolInfoListBean>> listResponseBean) throws Throwable {
                            // Stale reply: for example, a page 2 request is in flight when the
                            // user refreshes, so mPage is back at 1. The page 2 data is discarded,
                            // but postLoad still runs to end the loading state.
                            if (page != mPage) {
                                postLoad();
                                return;
                            }
                            List<SchoolInfoListBean> types = new ArrayList<>();
                            types = listResponseBean.getData();
                            // Page 1 replaces the adapter data; an empty first page also installs
                            // the empty-state layout.
                            if (mPage == 1) {
                                if (types.size()>0){
                                    newestinfoAdapter.setNewData(types);
                                }else{
                                    newestinfoAdapter.setNewData(types);
                                    newestinfoAdapter.setEmptyView(R.layout.layout_empty_view);
                                }

                            } else {
                                newestinfoAdapter.addData(types);
                                // A page counts as full when the total reaches mPage times 20. For
                                // example, on page 3 with 55 items, 55 is less than 60, so
                                // load-more is ended.
                                if (newestinfoAdapter.getData().size() >= mPage * 20) {
                                    newestinfoAdapter.loadMoreComplete();
                                } else {
                                    newestinfoAdapter.loadMoreEnd();
                                }
                            }
                            postLoad();
                        }

                        @Override
                        public void onErrorResponse(Throwable throwable) {
                            super.onErrorResponse(throwable);
                            // The page is rolled back only when this reply is still current and
                            // past page 1. For example, a failure on page 3 sets mPage to 2, so
                            // the next load-more asks for page 3 again.
                            if (page == mPage && mPage > 1) {
                                mPage--;
                            }
                            newestinfoAdapter.loadMoreFail();
                            postLoad();
                        }
                    });
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("pageNo", mPage);
            params.put("pageSize",Constants.PAGE_SIZE);
            params.put("classId2",classId);
            params.put("type",type);
            // Same request as above, but it goes to the default-articles endpoint.
            RetrofitUtils.getApi().getSchoolInfoList(API.GET_DEFAULT_ARTICLES,RetrofitUtils.getBody(params))
                    .compose(RxUtil.<ResponseBean<List<SchoolInfoListBean>>>io())
                    .compose(this.<ResponseBean<List<SchoolInfoListBean>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new CallBack<ResponseBean<List<SchoolInfoListBean>>>() {
                        @Override
                        public void onNextResponse(@NonNull ResponseBean<List<SchoolInfoListBean>> listResponseBean) throws Throwable {
                            // Same stale-reply check as in the other branch: a reply for an older
                            // page only ends the loading state.
                            if (page != mPage) {
                                postLoad();
                                return;
                            }
                            List<SchoolInfoListBean> types = new ArrayList<>();
                            types = listResponseBean.getData();
                            if (mPage == 1) {
                                if (types.size()>0){
                                    newestinfoAdapter.setNewData(types);
                                }else{
                                    newestinfoAdapter.setNewData(types);
                                    newestinfoAdapter.setEmptyView(R.layout.layout_empty_view);
                                }

                            } else {
                                newestinfoAdapter.addData(types);
                                // Same rule: the list is treated as exhausted once a page brings
                                // the total below mPage times 20.
                                if (newestinfoAdapter.getData().size() >= mPage * 20) {
                                    newestinfoAdapter.loadMoreComplete();
                                } else {
                                    newestinfoAdapter.loadMoreEnd();
                                }
                            }
                            postLoad();
                        }

                        @Override
                        public void onErrorResponse(Throwable throwable) {
                            super.onErrorResponse(throwable);
                            // Rolls back a failed load-more page so it is requested again; page 1
                            // is never lowered.
                            if (page == mPage && mPage > 1) {
                                mPage--;
                            }
                            newestinfoAdapter.loadMoreFail();
                            postLoad();
                        }
                    });
        }
    }
}
