/*
 * onCreate sets up the title bar, restores the preselected ids, installs an adapter that shades
 * selected rows, then calls getData to fill it from the server. mSelectedIds is the shared state:
 * the row renderer reads it, the click handler toggles it, and the confirm handler returns it.
 */
package com.android.leji.mall.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.mall.bean.BindGoodsBean;
import com.android.leji.mine.adapter.BindGoodAdapter;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定礼包商品: 列出可绑定的蚂蚁包商品, 点选/取消, "确定"把选中的商品 id 列表(extra "data")返回.
 */
public class BindGoodsActivity extends BaseActivity {

    /**
     * One key serves both ways: the caller's preselected ids arrive under it and the final
     * selection leaves under it.
     */
    private static final String DATA = "data";

    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;

    private BindGoodAdapter mAdapter;
    private ArrayList<Integer> mSelectedIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_bind_goods);
        initToolBar("绑定商品");
        mTvRight.setText("确定");
        mTvRight.setVisibility(View.VISIBLE);
        // A caller that passes no list gets an empty one, so the rest of the class never checks
        // for null.
        mSelectedIds = getIntent().getIntegerArrayListExtra(DATA);
        if (mSelectedIds == null) {
            mSelectedIds = new ArrayList<>();
        }

        mAdapter = new BindGoodAdapter(R.layout.listview_ant_pack, false) {
            @Override
            protected void convert(BaseViewHolder helper, BindGoodsBean item) {
                super.convert(helper, item);
                // Rows whose id is in the selection get a tinted background and all others plain
                // white; this runs on each bind, so a selection change shows only once the row is
                // notified.
                boolean selected = mSelectedIds.contains(item.getId());
                helper.itemView.setBackgroundColor(selected ? Color.parseColor("#fff1ee") : Color.WHITE);
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Integer id = ((BindGoodsBean) adapter.getItem(position)).getId();
                if (mSelectedIds.contains(id)) {
                    // id is an Integer, so remove(Object) runs and deletes that value; with an int
                    // it would remove by index instead.
                    mSelectedIds.remove(id);
                } else {
                    mSelectedIds.add(id);
                }
                // The listener's position excludes headers, so the header count is added back to
                // refresh the right adapter row.
                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
            }
        });
        getData();
    }

    private void getData() {
        // postLoad runs on both success and error, so the loading state started here ends whether
        // the request succeeds or fails.
        preLoad();
        // The request goes out with a null body through RxUtil's io transformer and is disposed
        // when the activity is destroyed, so no callback touches dead views.
        RetrofitUtils.getApi().getAntPackList(API.ANT_BIND_PACK, RetrofitUtils.getBody(null))
                .compose(RxUtil.<ResponseBean<List<BindGoodsBean>>>io())
                .compose(this.<ResponseBean<List<BindGoodsBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<BindGoodsBean>>>() {
                    @Override
                    public void onNextResponse(ResponseBean<List<BindGoodsBean>> listResponseBean) throws Throwable {
                        postLoad();
                        // Replacing the data leaves mSelectedIds untouched, so preselected ids
                        // absent from the new list are still returned.
                        mAdapter.setNewData(listResponseBean.getData());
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
        // Reusing the launching intent returns any extras the caller put in, alongside the updated
        // list.
        Intent data = getIntent();
        data.putIntegerArrayListExtra(DATA, mSelectedIds);
        setResult(RESULT_OK, data);
        finish();
    }
}
