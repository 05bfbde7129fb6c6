/*
 * Two-pane category browser: the left list shows first-level categories, and the right list shows
 * the children of the selected one. onCreate sets up the left adapter with row 0 selected, then
 * requests the categories. When they arrive they are cached in list, and the right pane is filled
 * from row 0. Clicking a left row rebuilds the right pane from the cached children of that row and
 * moves the highlight. No further request is made on click, so list must be filled before any row
 * can be tapped.
 */
package com.android.leji.mall.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mall.adapter.SecondGoodsTypeAdapter;
import com.android.leji.mall.bean.GoodsTypekBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsTypeActivity extends BaseActivity {
    @BindView(R.id.rl_first)
    RecyclerView mRlFirst;
    @BindView(R.id.lv_content)
    ListView mLVContent;
    private SecondGoodsTypeAdapter mSecondTypeAadapter;
    private TypeAdapter mTypeAdapter;
    private List<GoodsTypekBean> list;
    private List<GoodsTypekBean.ChildListBeanX> data;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_goods_type);
        initToolBar("分类");
        mRlFirst.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        // The initial selection of 0 matches the getSecondClass(0) call made after the first load,
        // so the highlighted row and the right pane agree.
        mTypeAdapter = new TypeAdapter(R.layout.listview_item_goods_type,0);
        mRlFirst.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( BaseQuickAdapter adapter,  View view, int position) {
                //传入二级的值
                getSecondClass(position);

                //mTypeAdapter添加点击之后的颜色变化
                mTypeAdapter.setSelectedPosition(position);
                // convert() reads mSelectedPosition only when a row is bound. Rebinding every row
                // is what clears the highlight on the previously selected row.
                mTypeAdapter.notifyDataSetChanged();

            }
        });
        getFirstClass("0");

    }

    //获取二级列表
    private void getSecondClass(int postion) {
        // list must already hold data and postion must be in range. Clicks can only come from rows
        // built from list, which keeps both true.
        List<GoodsTypekBean.ChildListBeanX> data = list.get(postion).getChildList();
        // A new adapter is created on each selection, so the right ListView shows only the
        // children of the tapped category.
        mSecondTypeAadapter = new SecondGoodsTypeAdapter(mContext,data);
        mLVContent.setAdapter(mSecondTypeAadapter);
    }

    //获取一级分类
    private void getFirstClass(final String parentId) {
        String url = "/leji/api/shop/getGoodsClassList/v100";
        Map<String,Object> params = new HashMap<>();
        RetrofitUtils.getApi().getfClass(url, RetrofitUtils.getBody(null)).compose(RxUtil.<ResponseBean<List<GoodsTypekBean>>>io())
                .compose(this.<ResponseBean<List<GoodsTypekBean>>>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new CallBack<ResponseBean<List<GoodsTypekBean>>>() {
            @Override
            public void onNextResponse(@NonNull ResponseBean<List<GoodsTypekBean>> listResponseBean) {
                // Only a parentId of "0" is acted on; for any other value the response is dropped.
                // The only caller passes "0".
                if(parentId.equals("0")){
                    list = listResponseBean.getData();
                    // An empty or null result leaves both panes empty and list unchanged.
                    if(list!=null && list.size()>0){
                        mTypeAdapter.setNewData(list);
                        getSecondClass(0);
                    }
                }
            }
        });

    }


    /**
     * The search view opens the goods search screen; the back view closes this activity.
     */
    @OnClick({R.id.tv_search, R.id.iv_back})
    public void onViewClicked( View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                SearchGoodsActivity.launch(this);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public static void launch(Context context){
        context.startActivity(new Intent(context,GoodsTypeActivity.class));
    }

    private class TypeAdapter extends BaseQuickAdapter<GoodsTypekBean,BaseViewHolder>{

        /**
         * This is compared with each row's adapter position while binding, to choose the selected
         * or unselected colours.
         */
        private int mSelectedPosition;

        public void setSelectedPosition(int selectedPosition) {
            mSelectedPosition = selectedPosition;
        }

        TypeAdapter(@LayoutRes int layoutResId,int position) {
            super(layoutResId);
            mSelectedPosition = position;
        }

        @Override
        protected void convert( BaseViewHolder helper, GoodsTypekBean item) {
            helper.setText(R.id.tv_name,item.getName());
            TextView tv = helper.getView(R.id.tv_name);
            TextView lineTv = helper.getView(R.id.tv_line);
            // Both branches hide the divider line. Only the text colour and the background differ
            // between the selected and unselected row.
            if(helper.getAdapterPosition() == mSelectedPosition){
                lineTv.setVisibility(View.INVISIBLE);
                tv.setTextColor(ContextCompat.getColor(mContext,R.color.tv_show_color));
                tv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

            }else{
                lineTv.setVisibility(View.INVISIBLE);
                tv.setTextColor(ContextCompat.getColor(mContext,R.color.tv_not_show_color));
                tv.setBackgroundColor(ContextCompat.getColor(mContext,R.color.bg_gray));

            }

        }
    }
}
