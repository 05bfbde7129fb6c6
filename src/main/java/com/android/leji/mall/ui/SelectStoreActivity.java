/*
 * Lets the user pick one store gift option and returns it. The options are type 1 "赠送一级店铺", type 2
 * "赠送二级店铺" and type 0 "不赠送店铺". The incoming "storeType" extra preselects one. Tapping a row
 * updates the selection in both the activity and the adapter, which redraws the check mark. The
 * "完成" button puts the chosen type under the same "storeType" key with RESULT_OK and finishes.
 */
package com.android.leji.mall.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mall.bean.SelectStoreBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectStoreActivity extends BaseActivity {

    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    private MyAdapter mAdapter;
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_select_store);
        initToolBar("选择店铺");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("完成");
        // Defaults to 0, which is the "不赠送店铺" option.
        mType = getIntent().getIntExtra("storeType", 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new MyItemDivider(Jdp2px.dip2px(mContext, 1f)));
        mAdapter = new MyAdapter(R.layout.listview_select_store, mType);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectStoreBean bean = (SelectStoreBean) adapter.getItem(position);
                // The activity and the adapter each keep their own mType. The click updates both
                // so the returned value and the check mark agree.
                mType = bean.getType();
                mAdapter.setType(mType);
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The result uses the same key as the incoming extra.
                intent.putExtra("storeType", mType);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        List<SelectStoreBean> list = new ArrayList<>();
        SelectStoreBean bean = new SelectStoreBean();
        bean.setType(1);
        bean.setText("赠送一级店铺");
        list.add(bean);
        bean = new SelectStoreBean();
        bean.setType(2);
        bean.setText("赠送二级店铺");
        list.add(bean);

        bean = new SelectStoreBean();
        bean.setType(0);
        bean.setText("不赠送店铺");
        list.add(bean);
        mAdapter.setNewData(list);
    }

    private class MyAdapter extends BaseQuickAdapter<SelectStoreBean, BaseViewHolder> {
        /**
         * The type whose row shows the check mark. It is set from the constructor and from
         * setType.
         */
        private int mType;

        public MyAdapter(@LayoutRes int layoutResId, int type) {
            super(layoutResId);
            mType = type;
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectStoreBean item) {
            TextView view = (TextView) helper.itemView;
            view.setText(item.getText());
            // Only the row matching mType gets the check icon. The others are cleared explicitly,
            // so a recycled row does not keep an old icon.
            if (item.getType() == mType) {
                // Context.getDrawable(int) exists only from API 21, so older versions go through
                // Resources.getDrawable.
                if (Build.VERSION.SDK_INT >= 21) {
                    view.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getDrawable(R.drawable.ic_check_store), null);
                } else {
                    view.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.ic_check_store), null);
                }
            } else {
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }

        public void setType(int type) {
            // Redraws only when the selection actually changes. Tapping the row that is already
            // selected does nothing.
            if (mType != type) {
                mType = type;
                this.notifyDataSetChanged();
            }
        }
    }

    private class MyItemDivider extends RecyclerView.ItemDecoration {

        private int mSpace;

        public MyItemDivider(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Puts a 1 dp gap under every row, including the last.
            outRect.bottom = mSpace;
        }
    }

    /**
     * Passes the preselected type under "storeType", which onCreate reads with a default of 0.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, SelectStoreActivity.class);
        intent.putExtra("storeType", type);
        context.startActivity(intent);
    }
}
