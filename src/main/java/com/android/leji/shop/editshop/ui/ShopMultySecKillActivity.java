/*
 * Edits a flash-sale plate made of several items. The plate type comes in the "id" extra, and a
 * header holds the type name, a plate-name field and an add button above a RecyclerView of items.
 * When the type id is nonzero, getData loads the stored plate. Rows are replaced either by that
 * load or by RxBus events with code SHOP_SELECT_COUPON. Rows can be deleted or swapped with the
 * row above them. The finish button validates the input and calls save, which posts the saved
 * plate on RxBus and then opens ShopDecorateActivity.
 */
package com.android.leji.shop.editshop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.JString;
import com.android.common.JToast;
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.editshop.adapter.MultySeckillItemAdapter;
import com.android.leji.shop.editshop.bean.PlateTypeBean;
import com.android.leji.shop.editshop.bean.ShopMultyPlateBean;
import com.android.leji.shop.editshop.bean.ShopMultyPlateImgListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopMultySecKillActivity extends BaseActivity {

    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    private TextView mTvTypeName;
    private LinearLayout mLlPlateName;
    private EditText mEdtPlateName;
    private TextView mTvAddCoupon;
    /**
     * Plate type passed in by launch; an id of 0 means a new plate, and any other id is the plate
     * to load.
     */
    private PlateTypeBean mTypeInfo;
    private MultySeckillItemAdapter mAdapter;
    /**
     * Stored plate returned by getData, null until that call succeeds; while it is set, save sends
     * its id as plateId.
     */
    private ShopMultyPlateBean mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_shop_multy_sec_kill);
        initToolBar("编辑秒杀活动");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("完成");
        // The activity must be started through launch so this extra is present, because initView
        // and the id check below read it.
        mTypeInfo = getIntent().getParcelableExtra("id");
        // initView must run before initEvent and initObserer, since it creates mAdapter and the
        // header views they use.
        initView();
        initEvent();
        initObserer();
        if (mTypeInfo.getId() != 0) {
            getData();
        }
    }

    /**
     * Listens on the app-wide RxBus until DESTROY and handles only code SHOP_SELECT_COUPON. Its
     * data is cast unchecked to an item list that replaces every current row rather than being
     * merged in.
     */
    private void initObserer() {
        RxBus.getDefault()
                .toObservable(ResponseBean.class)
                .compose(RxUtil.<ResponseBean>io())
                .compose(this.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<ResponseBean>() {
                    @Override
                    public void accept(@NonNull ResponseBean responseBean) throws Exception {
                        if (responseBean.getCode() == Constants.SHOP_SELECT_COUPON) {
                            List<ShopMultyPlateImgListBean> list = (List<ShopMultyPlateImgListBean>) responseBean.getData();
                            mAdapter.setNewData(list);
                        }
                    }
                });
    }


    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MultySeckillItemAdapter(R.layout.listview_shop_edt_sec);
        mRecyclerView.setAdapter(mAdapter);

        // The inflated view is added as the adapter header, so layout positions are shifted by
        // getHeaderLayoutCount(), while the position in item callbacks is the data index.
        View view = LayoutInflater.from(mContext).inflate(R.layout.header_shop_edt_plate, null, false);
        mAdapter.addHeaderView(view);
        mTvTypeName = (TextView) view.findViewById(R.id.tv_type_name);
        mLlPlateName = (LinearLayout) view.findViewById(R.id.ll_name_container);
        mTvAddCoupon = (TextView) view.findViewById(R.id.tv_add_goods);
        mEdtPlateName = (EditText) view.findViewById(R.id.edt_plate_name);

        mTvAddCoupon.setText("+ 选择活动商品");
        mTvTypeName.setText(mTypeInfo.getName());
    }

    //事件
    private void initEvent() {
        mTvAddCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gathers the seckill ids of the current rows, in row order, and passes them with
                // mode 2 to the selection screen.
                int size = mAdapter.getData().size();
                long ids[] = new long[size];
                for (int i = 0; i < size; i++) {
                    ids[i] = mAdapter.getData().get(i).getSecKillId();
                }
                ShopSelectCouponActivity.launch(mContext, ids, 2);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The delete child removes the data row. Any other child swaps the row with the
                // one above it: with one header and position 3, data 2 and 3 swap, layout row 3
                // moves to 4, and two rows are rebound from 3.
                if (view.getId() == R.id.tv_delete) {
                    mAdapter.remove(position);
                    mAdapter.notifyItemChanged(mAdapter.getHeaderLayoutCount() + position);
                } else {
                    Collections.swap(mAdapter.getData(), position - 1, position);
                    mAdapter.notifyItemMoved(position - 1 + mAdapter.getHeaderLayoutCount(), position + mAdapter.getHeaderLayoutCount());
                    mAdapter.notifyItemRangeChanged(position - 1 + mAdapter.getHeaderLayoutCount(), 2);
                }
            }
        });

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item list must be non-empty and the name non-blank before save runs.
                if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                    JToast.show("请最少选择一个活动商品");
                } else {
                    String name = mEdtPlateName.getText().toString();
                    if (JString.isBlank(name)) {
                        JToast.show("请填写专辑名称");
                    } else {
                        save();
                    }
                }
            }
        });
    }


    /**
     * Builds the request with type 2, showType, the name and secKillIds in row order. plateId is
     * added only when mData was loaded.
     */
    private void save() {
        String name = mEdtPlateName.getText().toString();
        if (JString.isBlank(name)) {
            JToast.show("板块名称不能为空");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("type", 2);
        params.put("showType", mTypeInfo.getShowType());
        params.put("name", name);

        List<ShopMultyPlateImgListBean> data = mAdapter.getData();
        long ids[] = new long[data.size()];
        for (int i = 0; i < data.size(); i++) {
            ids[i] = data.get(i).getSecKillId();
        }
        params.put("secKillIds", ids);
        if (mData != null) {
            params.put("plateId", mData.getId());
        }

        RetrofitUtils.getApi()
                .saveStorePlate(API.SAVE_STORE_PLATE, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<ShopMultyPlateBean>>io())
                .compose(this.<ResponseBean<ShopMultyPlateBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<ShopMultyPlateBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<ShopMultyPlateBean> shopMultyPlateBeanResponseBean) throws Throwable {
                        // The code is picked from mTypeInfo's id, not from mData: 0 gives
                        // INSERT_PLATE, any other id gives EDT_PLATE.
                        if (mTypeInfo.getId() == 0) {
                            shopMultyPlateBeanResponseBean.setCode(Constants.INSERT_PLATE);
                        } else {
                            shopMultyPlateBeanResponseBean.setCode(Constants.EDT_PLATE);
                        }
                        RxBus.getDefault().post(shopMultyPlateBeanResponseBean);
                        // Opens ShopDecorateActivity after posting; this screen is not finished
                        // here.
                        launch(mContext, ShopDecorateActivity.class);
                    }
                });
    }


    /**
     * Requests the plate by the type's id. On success it stores mData, fills the name field and
     * replaces the rows with the item list.
     */
    private void getData() {
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("plateId", mTypeInfo.getId());
        RetrofitUtils.getApi().getStorePlateInfo(API.STORE_PLATE_INFO, RetrofitUtils.getBody(parmas))
                .compose(RxUtil.<ResponseBean<ShopMultyPlateBean>>io())
                .compose(this.<ResponseBean<ShopMultyPlateBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<ShopMultyPlateBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<ShopMultyPlateBean> shopMultyPlateBeanResponseBean) throws Throwable {
                        mData = shopMultyPlateBeanResponseBean.getData();
                        mEdtPlateName.setText(mData.getName());
                        mAdapter.setNewData(mData.getItemList());
                    }
                });
    }

    /**
     * Stores the type under key "id", which onCreate reads back.
     */
    public static void launch(Context context, PlateTypeBean item) {
        Intent intent = new Intent(context, ShopMultySecKillActivity.class);
        intent.putExtra("id", item);
        context.startActivity(intent);
    }


}
