/*
 * Settings screen for one store grade, chosen by the "id" extra. For codes 2 and 4 it manages up
 * to four gift goods and the grade's display name; for code 5 it manages only the name. onCreate
 * sets labels, wires the list and fetches the store's verify state once. onResume reloads the
 * grade's gift goods and the grade names, so changes made in the add-goods and rename screens show
 * on return. Deleting a row calls the delete endpoint and removes the row at once, then reloads
 * the list after the server confirms. The add-goods row hides once four items are shown.
 */
package com.android.leji.shop.ui;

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

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.GlobalMember;
import com.android.leji.mall.ui.GoodsInfoActivity;
import com.android.leji.mine.bean.MyStoreBean;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.adapter.ProxyshopAdapter;
import com.android.leji.shop.bean.GradeNameBean;
import com.android.leji.shop.bean.ProxyGoodsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProxyShopSettingActivity extends BaseActivity {


    @BindView(R.id.tv_add_goods)
    TextView tv_add_goods;
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_name)
    TextView txt_name;

    @BindView(R.id.txt_remark)
    TextView txt_remark;
    @BindView(R.id.txt_forward)
    TextView txt_forward;


    private ProxyshopAdapter proxyshopAdapter;

    /**
     * Grade code string from the "id" extra. mGradeId holds the same value and is what getData
     * sends as gradeId.
     */
    private String type = "";
    private UserBean currentUser;
    /**
     * The last list received from the server. deletedata indexes into it by adapter position, so
     * it has to line up with the rows the adapter shows.
     */
    private List<ProxyGoodsBean> list;
    private String mGradeId;
    /**
     * Stays 0 until store info arrives, and is forwarded unchanged to the add-goods screen.
     */
    private int verifyState;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_proxyshopsetting);
        initView();
    }

    private void initView() {

        type = getIntent().getStringExtra("id");
        currentUser = GlobalMember.getInstance().getUserBean();
        // A code other than 2, 4 or 5 leaves mGradeId null and the labels at their layout
        // defaults.
        if (type.equals("2")) {
            mGradeId = type;
            initToolBar("一级代理店铺设置");
            txt_name.setText("一级店铺昵称");
            tv_add_goods.setText("添加商品生成一级店铺礼包（选填）");
            txt_remark.setText("备注：一级店铺最多可以添加4个产品，已添加二级店铺的产品不可添加一级礼包产品");
        } else if (type.equals("4")) {
            mGradeId = type;
            initToolBar("二级代理店铺设置");
            txt_name.setText("二级店铺昵称");
            tv_add_goods.setText("添加商品生成二级店铺礼包（选填）");
            txt_remark.setText("备注：二级店铺最多可以添加4个产品，已添加一级店铺的产品不可添加二级礼包产品");
        } else if (type.equals("5")) {
            mGradeId = type;
            initToolBar("代理会员设置");
            txt_name.setText("代理会员昵称");
            // Code 5 clears the remark and keeps the layout's own add-goods text.
            txt_remark.setText("");
        }

        proxyshopAdapter = new ProxyshopAdapter(R.layout.proxyshop_setting_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setAdapter(proxyshopAdapter);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        proxyshopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the goods detail for the tapped row, passing its numeric id as a string.
                GoodsInfoActivity.launch(mContext, proxyshopAdapter.getData().get(position).getId() + "");
            }
        });

        proxyshopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.txt_delete:
                        // deletedata reads the goods id from list at this position, so it must run
                        // before the row is removed. The removal is local and immediate, and
                        // isflaglayout then recounts; for example, going from 4 rows to 3 shows
                        // the add row again.
                        deletedata(position);
                        proxyshopAdapter.remove(position);
                        isflaglayout();
                        break;
                }
            }
        });

        // Store info is fetched only here, once per creation, not on every resume.
        getStateData();


    }

    private void getStateData() {
        Map<String, Object> params = new HashMap<>();
        // currentUser comes from the global member singleton and must be set before this screen
        // opens.
        params.put("storeId", currentUser.getStoreId());
        RetrofitUtils.getApi().getMyStoreInfo(API.STORE_INFO, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<MyStoreBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<MyStoreBean> myStoreBeanResponseBean) throws Throwable {
                        verifyState = myStoreBeanResponseBean.getData().getStoreInfo().getVerifyState();
                    }
                });
    }

    private void getNameDate() {
        String url = "/leji/api/store/getStoreMemberGradeList/v100";
        RetrofitUtils.getApi().GradeName(url, RetrofitUtils.getBody(null))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<GradeNameBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<GradeNameBean>> listResponseBean) throws Throwable {
                        postLoad();
                        List<GradeNameBean> gradeNameBeanList = listResponseBean.getData();
                        for (int i = 0; i < gradeNameBeanList.size(); i++) {
                            // The int gradeId is turned into a string to compare with type;
                            // gradeId 4 becomes "4" and matches type "4", so only this screen's
                            // grade name is shown.
                            if (type.equals(gradeNameBeanList.get(i).getGradeId()+"")){
                                txt_forward.setText(gradeNameBeanList.get(i).getGradeName());
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable t) {
                        super.onErrorResponse(t);
                        postLoad();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists reload on every resume, which brings in goods added in
        // ProductSettingsActivity and names changed in the name editor.
        getData();
        getNameDate();
    }

    private void deletedata(int i) {
        preLoad();
        String url = "/leji/api/store/deleteGifiGoods/v100";

        Map<String, Object> params = new HashMap<>();
        // The goods id comes from list, not from the adapter, so it uses the data as it stood
        // before the local removal.
        params.put("goodsId", list.get(i).getId());
        final ProxyGoodsBean removedBean = list.get(i);
        final int removedIndex = i;

        RetrofitUtils.getApi().deleteGoods(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> listResponseBean) throws Throwable {
                        postLoad();
                        JToast.show("删除成功");
                        // After a confirmed delete, the list is reloaded from the server and
                        // replaces the locally edited rows.
                        getData();
                    }

                    @Override
                    public void onErrorResponse(Throwable t) {
                        super.onErrorResponse(t);
                        postLoad();
                        proxyshopAdapter.addData(Math.min(removedIndex, proxyshopAdapter.getData().size()), removedBean);
                        isflaglayout();
                    }
                });

    }

    private void isflaglayout() {

        // The limit of 4 matches the product cap stated in the remark: 3 items keep the add row
        // visible, 4 or more hide it.
        if (proxyshopAdapter.getData().size() >= 4) {
            tv_add_goods.setVisibility(View.GONE);
        } else {
            tv_add_goods.setVisibility(View.VISIBLE);
        }

    }

    private void getData() {
        String url = "/leji/api/store/getStoreGifiGoods/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("gradeId", mGradeId);

        RetrofitUtils.getApi().getStoreGifiGoods(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<ProxyGoodsBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<ProxyGoodsBean>> listResponseBean) throws Throwable {
                        // list and the adapter are given the same data, which keeps later
                        // deletedata lookups aligned with the rows.
                        list = listResponseBean.getData();
                        proxyshopAdapter.setNewData(list);
                        // Visibility of the add row is recomputed after every reload, not only
                        // after deletes.
                        isflaglayout();
                        postLoad();
                    }

                    @Override
                    public void onErrorResponse(Throwable t) {
                        super.onErrorResponse(t);
                        postLoad();
                    }
                });
    }

    @OnClick({R.id.tv_add_goods, R.id.txt_forward})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_add_goods:
                // Passes the grade code and verify state. If store info has not returned yet, the
                // state sent is still 0.
                ProductSettingsActivity.launch(mContext, type,verifyState);
                break;
            case R.id.txt_forward:
                Intent intent = new Intent();
                intent.setClass(mContext, ProxyNameSettingActivity.class);
                // The name currently shown is passed so the editor starts prefilled, and type
                // tells the editor which grade to save.
                intent.putExtra("gradeName", txt_forward.getText());
                intent.putExtra("type", "" + type);
                startActivity(intent);
                break;
        }
    }

}
