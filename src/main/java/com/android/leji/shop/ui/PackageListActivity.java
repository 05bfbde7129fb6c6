/*
 * Lists gift packages fetched from the server in a RecyclerView and shows a no-data panel when
 * none come back. Every onResume builds a new adapter, wires the item click, and loads the first
 * page again, so returning to the screen always refreshes it. Tapping an item's add area opens
 * IndependentGoodsActivity with that package's id, ant value and name.
 */
package com.android.leji.shop.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.adapter.PackageListAdapter;
import com.android.leji.shop.bean.PackageListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 蚂蚁值礼包
 */
public class PackageListActivity extends BaseActivity {

    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    private PackageListAdapter packageListAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be bound here, before onResume, so that initView finds the bound views.
        bind(R.layout.activity_packagelist);
        initToolBar("蚂蚁值礼包");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running on every resume means a new adapter replaces the old one each time, so list
        // contents never carry over between visits.
        initView();
    }

    private void initView() {
        packageListAdapter = new PackageListAdapter(R.layout.package_list_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

        mRecyclerView.setAdapter(packageListAdapter);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Only clicks on the child view rlayout_add are acted on, and other child ids fall through
        // to default.
        packageListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rlayout_add:
                        // The numeric id is turned into a String because the launch method takes a
                        // String id.
                        String id = packageListAdapter.getData().get(position).getId() + "";
                        int ant = packageListAdapter.getData().get(position).getAntValue();
                        String packageName = packageListAdapter.getData().get(position).getName();
                        IndependentGoodsActivity.launch(mContext, id, ant, packageName);
                        break;
                    default:
                        break;
                }
            }
        });
        getData();
    }

    /**
     * @use 蚂蚁值礼包列表接口
     */
    private void getData() {
        String url = "/leji/api/store/findAntGoods/v100";
        Map<String, Object> params = new HashMap<>();
        // Only the first page of up to 10 items is requested, and no later pages are ever loaded.
        params.put("pageNun",1);
        params.put("pageSize",10);

        RetrofitUtils.getApi().getAntGoods(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<PackageListBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<PackageListBean>> listResponseBean) throws Throwable {
                        List<PackageListBean> packageListBeanList = listResponseBean.getData();
                        // An empty list shows the no-data panel and leaves the adapter untouched.
                        // That adapter is always empty here, since a new one is created on each
                        // resume.
                        if (packageListBeanList.size() <= 0) {
                            ll_no_data.setVisibility(View.VISIBLE);
                        } else {
                            ll_no_data.setVisibility(View.GONE);
                            packageListAdapter.setNewData(packageListBeanList);
                        }
                        // postLoad runs on both the success and error paths, so whatever it
                        // finishes always follows a request.
                        postLoad();
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        postLoad();
                    }
                });

    }
}
