/*
 * Shows one shop plate for editing. It loads the plate by the id passed in, then fills a list
 * header with its name and, for some display types, its picture, and lists its goods below. The
 * header is added in onCreate before the request starts, so its views exist when the response
 * arrives and fillUI runs.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.editshop.adapter.ShopEdtPlateGoodsAdapter;
import com.android.leji.shop.editshop.bean.ShopMultyPlateBean;
import com.bumptech.glide.Glide;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

public class ShopEditPlateActivity extends BaseActivity {

    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;

    /**
     * Plate id taken from the "id" extra; it is 0 when the extra is missing.
     */
    private long mId;

    private ShopEdtPlateGoodsAdapter mAdapter;
    private View mHeader;
    private EditText mEdtPlateName;
    private FrameLayout mRlupImg;
    private ImageView mIvPlate;
    private LinearLayout mPlateNameLayout;
    private TextView mTvType;

    /**
     * Plate info returned by the server; set just before fillUI reads it.
     */
    private ShopMultyPlateBean mPlateInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_shop_edit_plate);
        initToolBar("编辑推荐商品");
        mId = getIntent().getLongExtra("id", 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ShopEdtPlateGoodsAdapter(R.layout.listview_shop_edt_palte);
        mRecyclerView.setAdapter(mAdapter);
        initHeader();
        getData();
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("plateId", mId);
        // Sends the plate id as the request body; the subscription is dropped once the activity is
        // destroyed.
        RetrofitUtils.getApi().getStorePlateInfo(API.STORE_PLATE_INFO, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<ShopMultyPlateBean>>io())
                .compose(this.<ResponseBean<ShopMultyPlateBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<ShopMultyPlateBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<ShopMultyPlateBean> shopMultyPlateBeanResponseBean) throws Throwable {
                        mPlateInfo = shopMultyPlateBeanResponseBean.getData();
                        fillUI();
                    }
                });
    }

    private void fillUI() {
        mEdtPlateName.setText(mPlateInfo.getName());
        // The picture area is made visible only for show types 1 and 3; for other types it keeps
        // the visibility set in the layout.
        if (mPlateInfo.getShowType() == 1 || mPlateInfo.getShowType() == 3) {
            mRlupImg.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mPlateInfo.getImage()).into(mIvPlate);
        }
        // Replaces the adapter's rows with the plate's goods list; the header stays above them.
        mAdapter.setNewData(mPlateInfo.getItemList());
    }

    private void initHeader() {
        mHeader = LayoutInflater.from(mContext).inflate(R.layout.header_shop_edt_plate, null, false);
        mAdapter.addHeaderView(mHeader);
        mEdtPlateName = mHeader.findViewById(R.id.edt_plate_name);
        mRlupImg = mHeader.findViewById(R.id.rl_up_img);
        mIvPlate = mHeader.findViewById(R.id.iv_plate);
        mPlateNameLayout = mHeader.findViewById(R.id.ll_plate_name_container);
        // The name container is hidden, though fillUI still writes the name into its field.
        mPlateNameLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_add_goods)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_goods:

                break;
        }
    }

    /**
     * Starts the editor for the plate with the given id, passed under the "id" extra.
     */
    public static void launch(Context context, long id) {
        Intent starter = new Intent(context, ShopEditPlateActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }
}
