/*
 * Lets the user pick a delivery address and returns it to the calling screen. The list is fetched
 * with the user token in onResume, so it reloads each time the screen comes back, including after
 * the add or manage screens close. Tapping a row sets RESULT_OK with the chosen address under the
 * "address" extra and finishes; the toolbar's right button opens address management and the add
 * button opens the add-address screen.
 */
package com.android.leji.mine.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.MyApp;
import com.android.leji.mall.adapter.AddressAdapter;
import com.android.leji.mall.bean.UserAddress;
import com.android.leji.mall.bean.UserAddressListBean;
import com.android.leji.mall.ui.AddAddressActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

public class AddressActivity extends BaseActivity {

    @BindView(R.id.rl_address)
    RecyclerView mRlAddress;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    private AddressAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_address);
        initToolBar("选择收货地址");
        // Reuses the shared toolbar's right-side text as the entry to address management.
        mTvRight.setText("管理");
        mTvRight.setVisibility(View.VISIBLE);
        DividerItemDecoration decoration=new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL);
        Drawable divider= ContextCompat.getDrawable(mContext, R.drawable.drawable_vertical_divider_rank);
        if (divider!=null){
            decoration.setDrawable(divider);
        }
        mRlAddress.addItemDecoration(decoration);
        mRlAddress.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));

        mAdapter=new AddressAdapter(R.layout.listview_item_user_address_list);
        mRlAddress.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The caller reads the selection from this intent in its activity result under the
                // "address" key.
                Intent intent=new Intent();
                UserAddress bean =mAdapter.getItem(position);
                intent.putExtra("address",bean);
                setResult(RESULT_OK,intent);
                // Finishing right after setResult hands the result back to the caller at once.
                finish();
            }
        });
    }

    @OnClick({R.id.tv_add, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                AddAddressActivity.launch(mContext);
                break;
            case R.id.tv_right:
                launch(mContext, AddressManageActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate picks up addresses added or edited on the screens
        // opened from this one.
        getData();
    }

    private void getData() {
        String url = "/leji/app/userAddress/getUserAddressList/v100";
        Map<String, Object> params = new HashMap<>();
        // The request is scoped to the logged-in user through the token held by MyApp.
        params.put("userToken", MyApp.getUserToken());
        RetrofitUtils.getApi().getUserAddressList(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<UserAddressListBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<UserAddressListBean> userAddressListBeanResponseBean) throws Throwable {
                        // The adapter's rows are replaced by the address list inside the response
                        // data.
                        mAdapter.setNewData(userAddressListBeanResponseBean.getData().getAddressList());
                    }
                });
    }


}
