/*
 * Shows the user's saved delivery addresses in an editable list and lets them edit one, delete one
 * after confirming, or add a new one. The list is fetched from the server in onResume through
 * getData, so it reloads every time the activity comes back to the foreground, including after the
 * add screen closes. Edits come back through onActivityResult, which puts the returned address
 * into the adapter at the position that was sent with the request. A successful delete shows a
 * toast and fetches the whole list again instead of removing the row locally.
 */
package com.android.leji.mine.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.MyApp;
import com.android.leji.mall.adapter.AddressAdapter;
import com.android.leji.mall.bean.UserAddress;
import com.android.leji.mall.bean.UserAddressListBean;
import com.android.leji.mall.ui.AddAddressActivity;
import com.android.leji.mall.ui.EditAddressActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressManageActivity extends BaseActivity {


    @BindView(R.id.rl_address)
    RecyclerView mRlAddress;
    private AddressAdapter mAdapter;
    /**
     * Request code used both when starting the edit screen and when matching its result in
     * onActivityResult, so the two uses must stay equal.
     */
    private static final int REQUEST_CODE_EDIT = 8194;
    /**
     * Backing list handed to the adapter when it is created; because it is static, one list object
     * is shared by every instance of this activity in the process.
     */
    private static List<UserAddress> mAdresses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_address_manage);
        initToolBar("地址管理");
        // The custom divider drawable is applied only when the resource resolves; otherwise the
        // decoration keeps its default divider.
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.drawable_vertical_divider_rank);
        if (null != drawable) {
            decoration.setDrawable(drawable);
        }
        mRlAddress.addItemDecoration(decoration);
        mRlAddress.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter = new AddressAdapter(R.layout.listview_item_user_address_list, mAdresses);
        mAdapter.setEditable(true);
        mRlAddress.setAdapter(mAdapter);
        // Tapping a row opens the edit screen with the address and its adapter position, and
        // onActivityResult later uses that position to put the edited address back.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserAddress bean = (UserAddress) adapter.getItem(position);
                Intent intent = new Intent(mContext, EditAddressActivity.class);
                intent.putExtra("bean", bean);
                intent.putExtra("position", position);
                startForResult(intent, REQUEST_CODE_EDIT);
            }
        });
        // For child views inside a row, the edit view behaves like a row tap. The delete view
        // first asks for confirmation and calls delete only from the positive button; the negative
        // button just dismisses the dialog.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final UserAddress bean = (UserAddress) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_edit:
                        Intent intent = new Intent(mContext, EditAddressActivity.class);
                        intent.putExtra("bean", bean);
                        intent.putExtra("position", position);
                        startForResult(intent, REQUEST_CODE_EDIT);
                        break;
                    case R.id.tv_delete:
                        new AlertDialog.Builder(mContext).setMessage("您确定要删除该收货地址吗？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        delete(bean, position);
                                    }
                                }).setNegativeButton("取消", null).show();
                        break;
                }
            }
        });
    }

    /**
     * Posts the user token to the address list endpoint through RxUtil.io() and ties the
     * subscription to the activity, so it ends on DESTROY. On success the adapter's whole data set
     * is replaced with the returned list, and failures are left to CallBack.
     */
    private void getData() {
        String url = "/leji/app/userAddress/getUserAddressList/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", MyApp.getUserToken());
        RetrofitUtils.getApi()
                .getUserAddressList(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<UserAddressListBean>>io())
                .compose(this.<ResponseBean<UserAddressListBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<UserAddressListBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<UserAddressListBean> t) throws Throwable {
                        mAdapter.setNewData(t.getData().getAddressList());
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the edit screen is handled; a cancelled edit leaves the list
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_EDIT) {
            if (null != data) {
                try {
                    // A missing position defaults to 0, so that result overwrites the first
                    // address. An out-of-range position throws, the exception is caught below, and
                    // the list stays as it was.
                    int position = data.getIntExtra("position", 0);
                    UserAddress bean = data.getParcelableExtra("bean");
                    mAdapter.getData().set(position, bean);
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Adding uses AddAddressActivity.launch without waiting for a result; the new address appears
     * because onResume fetches the list again.
     */
    @OnClick(R.id.tv_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                AddAddressActivity.launch(mContext);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Fetching here keeps the list current after returning from either the add or the edit
        // screen.
        super.onResume();
        getData();
    }

    /**
     * Sends only the address id to the delete endpoint. The position is not used, because a
     * successful delete reloads the full list through getData.
     */
    private void delete(UserAddress bean, int position) {
        String url = "/leji/app/userAddress/deleteUserAddress/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("addressId", bean.getId());
        RetrofitUtils.getApi()
                .getResult(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> t) throws Throwable {
                        JToast.show("删除成功");
                        getData();
                    }
                });
    }
}
