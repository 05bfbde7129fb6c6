/*
 * Lets the user pick one product category from a server list and returns it to the caller. getData
 * fills the adapter and preselects the first entry. Tapping a row moves the single selection,
 * which is tracked both as the isclick flag on each bean and in currentreslling. Tapping tv_right
 * puts the selection into the result intent and finishes with RESULT_OK.
 */
package com.android.leji.mall.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mall.adapter.ResellingListAdapter;
import com.android.leji.mall.bean.ResellingListBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResellingListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    private ResellingListAdapter resellingListAdapter;
    /**
     * The bean that tv_right returns; getData sets it to the first item and each row tap replaces
     * it, so it stays null only while no rows have loaded.
     */
    private ResellingListBean currentreslling;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_resllinglist);
        initToolBar("复销产品分类");
        initView();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        resellingListAdapter = new ResellingListAdapter(R.layout.reselling_layout_item, mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(resellingListAdapter);
        mTvRight.setText("完成");
        mTvRight.setVisibility(View.VISIBLE);
        getData();
        // Clears every other bean's isclick and sets the tapped one; tapping position 2 of four
        // rows leaves only row 2 flagged. notifyDataSetChanged then redraws every row, so the old
        // highlight goes away.
        resellingListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < resellingListAdapter.getData().size(); i++) {
                    ResellingListBean resellingListBean = resellingListAdapter.getItem(i);
                    if (i == position) {
                        currentreslling = resellingListBean;
                        resellingListBean.setIsclick(true);
                    } else {
                        resellingListBean.setIsclick(false);
                    }
                    // Writes back the same object; the flag was already changed in place.
                    resellingListAdapter.getData().set(i, resellingListBean);
                }
                resellingListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getData() {
        // preLoad starts the loading state, and postLoad ends it on both success and error, so it
        // never stays up after the request.
        preLoad();
        String url = "/leji/v1/fsGoodsClass/";
        // The request body is built from an empty map.
        Map<String, Object> params = new HashMap<>();
        RetrofitUtils.getApi()
                .getResetGoodsClass(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<List<ResellingListBean>>>io())
                .compose(this.<ResponseBean<List<ResellingListBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<ResellingListBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<ResellingListBean>> listResponseBean) throws Throwable {
                        List<ResellingListBean> resellingListBeanList = listResponseBean.getData();
                        // The first entry starts selected so tv_right has a value as soon as data
                        // arrives.
                        for (int i = 0; i < resellingListBeanList.size(); i++) {
                            if (i == 0) {
                                currentreslling = resellingListBeanList.get(i);
                                resellingListBeanList.get(i).setIsclick(true);
                            } else {
                                resellingListBeanList.get(i).setIsclick(false);
                            }
                        }
                        // addData appends, so a second call to getData would duplicate rows.
                        resellingListAdapter.addData(resellingListBeanList);
                        postLoad();
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        postLoad();
                    }
                });
    }


    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                if (currentreslling == null) {
                    break;
                }
                // Reuses the intent that started this page and adds the selection to it. id and
                // parentid are sent as strings, so id 12 becomes "12", while name and image go as
                // returned.
                Intent intent = getIntent();
                String s = "" + currentreslling.getId();

                intent.putExtra("id",  ""+currentreslling.getId());
                intent.putExtra("name", currentreslling.getName());
                intent.putExtra("parentid",  ""+currentreslling.getParentId());
                intent.putExtra("image", currentreslling.getImage());
                setResult(Activity.RESULT_OK, intent);
                finish();
        }
    }
}
