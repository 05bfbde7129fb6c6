/*
 * Shows the store's leader gift packages in a RecyclerView and lets the user open, delete or add
 * one, keeping the list in step with the server. onResume calls getData every time the screen
 * comes back, so the list refreshes after returning from PackageListActivity or GoodsInfoActivity.
 * deletedata reloads through getData after a successful delete. Both requests go through
 * RetrofitUtils and RxUtil.io(), are bound to the DESTROY event so callbacks stop once the
 * activity is gone, and wrap their work in preLoad/postLoad. The adapter's current data is the
 * shared state: item clicks, the delete dialog, the four-item limit and the delete request all
 * read it by position.
 */
package com.android.leji.shop.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mall.ui.GoodsInfoActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.adapter.LeaderTermSettingsAdapter;
import com.android.leji.shop.bean.LeaderTermSettingsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeaderTermSettingsActivity extends BaseActivity {
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_add_goods)
    TextView tv_add_goods;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    /**
     * Last list received from the server. The same list is handed to the adapter through
     * setNewData.
     */
    private List<LeaderTermSettingsBean> leaderTermSettingsBeanList;
    private LeaderTermSettingsAdapter leaderTermSettingsAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_leadertermsettings);
        initToolBar("盟主礼包列表");
        initView();

    }

    private void initView() {
        // The layout id passed here is the row layout each item is inflated from.
        leaderTermSettingsAdapter = new LeaderTermSettingsAdapter(R.layout.leadertermsetting_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setAdapter(leaderTermSettingsAdapter);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        leaderTermSettingsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The id is turned into a String by concatenation, e.g. id 15 becomes "15",
                // because launch takes a string id.
                GoodsInfoActivity.launch(mContext, leaderTermSettingsAdapter.getData().get(i).getId() + "");
            }
        });
        leaderTermSettingsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Only the delete control is handled. Other child clicks fall through with no
                // effect.
                switch (view.getId()) {
                    case R.id.txt_delete:
                        showAddDialog(i);
                        break;
                }
            }
        });
    }

    /**
     * Shows the delete confirmation. position is final so the positive button can pass it to
     * deletedata once the user confirms. The negative button has no listener and only dismisses
     * the dialog.
     */
    private void showAddDialog(final int position) {
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setMessage("是否确认删除该礼包产品？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        deletedata(position);
                    }
                })
                .
                        setNegativeButton("取消", null)
                .create();
        dialog.show();
    }

    @OnClick({R.id.tv_add_goods})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_add_goods://添加新礼包
                // Caps the list at four packages. With 4 items, size() >= 4 is true, so a toast
                // explains the limit and nothing opens. With 3 items the add screen launches.
                if (leaderTermSettingsAdapter.getData().size() >= 4) {
                    JToast.show("最多可添加4款盟主礼包，需删除以上礼包才可添加盟主礼包");
                    return;
                }
                launch(mContext, PackageListActivity.class);
                break;
        }
    }


    /**
     * Deletes the item at adapter position i by sending its id as goodsId. The position is read
     * when this runs, so it must still match the adapter's data at that moment.
     */
    private void deletedata(int i) {
        preLoad();
        String url = "/leji/api/store/deleteGifiGoods/v100";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("goodsId", leaderTermSettingsAdapter.getData().get(i).getId());

        Observable<ResponseBean<String>> observable = RetrofitUtils.getApi().deleteGoods(url, RetrofitUtils.getBody(params));
        observable.compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {

                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> listResponseBean) throws Throwable {
                        // On success the loader is hidden and the whole list is fetched again, so
                        // the removed package disappears without editing the list locally.
                        postLoad();
                        LeaderTermSettingsActivity.this.getData();
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        postLoad();
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate means the first load and every return to this
        // screen both refresh the list.
        getData();
    }

    private void getData() {
        preLoad();
        String url = "/leji/api/store/findboundGoodsByAnt/v100";
        Map<String, Object> params = new HashMap<String, Object>();
        // Only the first page of up to 10 items is requested. Nothing here asks for later pages.
        params.put("pageNun", 1);
        params.put("pageSize", 10);

        Observable<ResponseBean<List<LeaderTermSettingsBean>>> observable = RetrofitUtils.getApi().getLeaderGoods(url, RetrofitUtils.getBody(params));
        observable.compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<LeaderTermSettingsBean>>>() {

                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<LeaderTermSettingsBean>> listResponseBean) throws Throwable {
                        leaderTermSettingsBeanList = listResponseBean.getData();
                        leaderTermSettingsAdapter.setNewData(leaderTermSettingsBeanList);
                        // An empty result shows the no-data layout. Otherwise the no-data layout
                        // is hidden and the rows are shown.
                        if (leaderTermSettingsBeanList.size() <= 0) {
                            tv_add_goods.setText("添加自主商品生成盟主礼包");
                            ll_no_data.setVisibility(View.VISIBLE);
                        } else {
                            ll_no_data.setVisibility(View.GONE);
                            tv_add_goods.setText("添加自主商品生成盟主礼包");

                        }

                        postLoad();
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        // The parent's error handling runs first. The loader is then hidden so it
                        // does not stay on screen after a failed request.
                        super.onErrorResponse(throwable);
                        postLoad();
                    }
                });
    }
}
