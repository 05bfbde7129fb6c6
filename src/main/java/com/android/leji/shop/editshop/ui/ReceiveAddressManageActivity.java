/*
 * Manages the store's return addresses. It lists them, opens an editor for a row, deletes a row
 * after confirmation, and launches the add screen. An edit comes back through onActivityResult as
 * the changed address plus its row position and is patched into the adapter in place. A delete,
 * and every onResume, trigger a full refetch from the server. The adapter starts on a static list
 * that all instances of this activity share.
 */
package com.android.leji.shop.editshop.ui;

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

public class ReceiveAddressManageActivity extends BaseActivity{
    /**
     * Both editors use this one request code, so onActivityResult cannot tell them apart. Each
     * must return "bean" and "position".
     */
    private static final int REQUEST_CODE_EDIT = 0x2002;

    @BindView(R.id.rl_address)
    RecyclerView mRlAddress;

    private AddressAdapter mAdapter;
    /**
     * Static, so it outlives any single instance. It serves only as the adapter's starting data in
     * onCreate.
     */
    private static List<UserAddress> mAdresses=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_receive_address_manage);
        initToolBar("退货地址管理");

        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext,
                DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(mContext,R.drawable.drawable_vertical_divider_rank);
        if(drawable != null){
            itemDecoration.setDrawable(drawable);
        }
        mRlAddress.addItemDecoration(itemDecoration);
        mRlAddress.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new AddressAdapter(R.layout.listview_item_user_address_list,mAdresses);
        mAdapter.setEditable(true);
        mRlAddress.setAdapter(mAdapter);
        // A whole-row tap opens the mall EditAddressActivity, while the row's edit child opens
        // EdtReceiveAddressManageActivity. Both send the same extras.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserAddress data = (UserAddress) adapter.getItem(position);
                Intent intent = new Intent(mContext, EditAddressActivity.class);
                intent.putExtra("bean", data);
                // The position is sent out so that the result can be written back into the same
                // row.
                intent.putExtra("position", position);
                startForResult(intent, REQUEST_CODE_EDIT);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                   // Declared final so that the dialog callback below can capture the address as
                   // it was when tapped.
                   final UserAddress data = (UserAddress) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_edit:
                        Intent intent = new Intent(mContext, EdtReceiveAddressManageActivity.class);
                        intent.putExtra("bean", data);
                        intent.putExtra("position", position);
                        startForResult(intent, REQUEST_CODE_EDIT);
                        break;
                    case R.id.tv_delete:
                        new AlertDialog.Builder(mContext).setMessage("您确定要删除该退货地址吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // position is passed along, but delete itself uses only the
                                // address id.
                                delete(data,position);
                            }
                        }).setNegativeButton("取消",null).show();
                        break;
                }
            }
        });
    }

    private void getData() {
        String url="/leji/api/store/getStoreAddressList/v100";
        Map<String,Object> params=new HashMap<>();
        params.put("userToken", MyApp.getUserToken());
        RetrofitUtils.getApi()
                .getStoreAddressList(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<List<UserAddress>>>io())
                .compose(this.<ResponseBean<List<UserAddress>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<UserAddress>>>() {
                    public void onNextResponse(@NonNull ResponseBean<List<UserAddress>> response) throws Throwable {
                        mAdapter.setNewData(response.getData());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A RESULT_OK with no intent is ignored.
            if (requestCode == REQUEST_CODE_EDIT&&data!=null) {
                try {
                    // A missing "position" reads as 0, which is the first row. Any exception from
                    // the write-back, such as an index past the list end, is only logged.
                    int position=data.getIntExtra("position",0);
                    UserAddress userAddress=data.getParcelableExtra("bean");
                    // Android calls onActivityResult before onResume, so this in-place patch shows
                    // at once and is then replaced when the refetch in onResume completes.
                    mAdapter.getData().set(position,userAddress);
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // Started without a result. The new address appears through the refresh in
                // onResume.
                AddReceiveAddressManageActivity.launch(mContext);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, including the first after onCreate, which is the initial
        // load.
        getData();
    }

    private void delete(UserAddress item, int position) {
        String url="/leji/api/store/deleteStoreAddress/v100";
        Map<String,Object> params=new HashMap<>();
        // The server is identified only by the address id. The row position plays no part in the
        // request.
        params.put("addressId",item.getId());
        RetrofitUtils.getApi()
                .getResult(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    public void onNextResponse(@NonNull ResponseBean<String> response) throws Throwable {
                        JToast.show("删除成功");
                        // After deleting, the list is refetched rather than the row being removed
                        // locally, so the server's list stays authoritative.
                        getData();
                    }
                });
    }
}
