/*
 * Shows a paged list of goods for the tab id passed in the arguments. The user can pick at most
 * one in-stock item and submit it, with the host activity's type sent as gradeId; on success the
 * activity closes. onResume resets to page 1 and fetches, and load-more raises mPage and fetches
 * again. getData replaces, shows the empty view or appends rows, then clears every selection. Both
 * requests wrap preLoad/postLoad around the call and are bound until DESTROY_VIEW.
 */
package com.android.leji.shop.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.common.Jdp2px;
import com.android.leji.BusinessSchool.adapters.ProductSettingAdapter;
import com.android.leji.R;
import com.android.leji.app.BaseFragment;
import com.android.leji.app.Constants;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.bean.AppointGoodsBean;
import com.android.leji.shop.ui.ProductSettingsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductSettingFragment extends BaseFragment {


    /**
     * The tab id travels under the key "id". onCreateView reads it without a null check, so the
     * fragment must be built here or getArguments() returns null there.
     */
    public static ProductSettingFragment newInstance(String id) {
        ProductSettingFragment ws = new ProductSettingFragment();
        Bundle b = new Bundle();
        b.putString("id", id);
        ws.setArguments(b);
        return ws;
    }

    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    public ProductSettingAdapter mAdapter;
    private List<AppointGoodsBean> appointGoodsBeanList;
    /**
     * A 1-based page index. It is raised before a load-more request and stepped back when that
     * request fails.
     */
    private int mPage=1;
    /**
     * The single chosen item, or null when no row is checked. It is reset after every list load.
     */
    private AppointGoodsBean appointGoodsBean;
    private String mType;
    private ProductSettingsActivity mActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_select_product,null,false);
        bind(view);
        // The cast requires the host to be ProductSettingsActivity; any other host throws
        // ClassCastException. Its type field is later posted as gradeId.
        mActivity = ((ProductSettingsActivity)getActivity());
        mType = getArguments().getString("id");
        mAdapter= new ProductSettingAdapter(R.layout.product_listview_item);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // 1dp is converted to pixels and used as the gap under each row.
        mRecyclerView.addItemDecoration(new ItemDivider(Jdp2px.dip2px(mContext,1.0F)));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Rows with zero or negative storage can't be picked, and tapping one leaves the
                // current choice unchanged.
                if(mAdapter.getData().get(position).getStorage()<=0){
                    JToast.show("该商品已经卖完！");
                    return;
                }
                // This is a single-choice toggle: the tapped row flips and every other row is
                // unchecked, so at most one row is checked and appointGoodsBean mirrors it. For
                // example, with A checked, tapping B unchecks A and selects B; tapping B again
                // leaves nothing selected and the field null.
                for (int i = 0; i < mAdapter.getData().size(); i++) {

                    if(i==position){
                        if (mAdapter.getData().get(position).isChecked()) {
                            mAdapter.getData().get(position).setChecked(false);
                            appointGoodsBean=null;
                        }else{
                            mAdapter.getData().get(position).setChecked(true);
                            appointGoodsBean=mAdapter.getData().get(position);
                        }
                    }else{
                        mAdapter.getData().get(i).setChecked(false);
                    }

                }
                // A full refresh is needed because any row's checked state may have changed.
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // If the request fails, onErrorResponse in getData steps the page back, so the
                // next attempt asks for the same page again.
                mPage++;
                getData();
            }
        },mRecyclerView);

        return view;
    }


    /**
     * Only a bottom offset is set, which gives spacing between rows and below the last one.
     */
    private class ItemDivider extends RecyclerView.ItemDecoration {
        private int mSpace;

        public ItemDivider(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = mSpace;
        }
    }

    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                  // Submitting is refused when nothing is chosen or when the chosen item reports
                  // exactly zero storage.
                  if(appointGoodsBean==null){
                      JToast.show("没选择商品");
                      return;
                  }
                if(appointGoodsBean.getStorage()==0){
                    JToast.show("该商品已卖完！");
                    return;
                }
                getAddData();
                break;
        }

    }
    /**
     * Posts the chosen goods id with the activity's type as gradeId. The returned list is not
     * read: success only shows a toast, finishes the activity and ends the loading state.
     */
    private void getAddData() {
        preLoad();
        final String url = "/leji/api/store/beComeGifiGoods/v100";
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("goodsId", appointGoodsBean.getId());
        params.put("gradeId", mActivity.type);

        RetrofitUtils.getApi().getAppointGoodsByTabType(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<List<AppointGoodsBean>>>io())
                .compose(this.<ResponseBean<List<AppointGoodsBean>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<List<AppointGoodsBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<AppointGoodsBean>> listResponseBean) throws Throwable {
                        JToast.show("添加成功！");
                        mActivity.finish();
                        postLoad();

                    }

                    @Override
                    public void onErrorResponse(Throwable t) {
                        super.onErrorResponse(t);
                            postLoad();
                    }
                });
    }
    /**
     * Fetches page mPage of goods for tab mType, PAGE_SIZE rows per request.
     */
    private void  getData(){
        preLoad();
        final String url = "/leji/api/store/findGoodsListByType/v100";
        Map<String,Object> params=new HashMap<String, Object>();
        params.put("pageNo",mPage);
        params.put("pageSize",Constants.PAGE_SIZE);
        params.put("goodsTab", mType);
        RetrofitUtils.getApi().getAppointGoodsByTabType(url,RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<List<AppointGoodsBean>>>io())
                .compose(this.<ResponseBean<List<AppointGoodsBean>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<List<AppointGoodsBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<AppointGoodsBean>> listResponseBean) throws Throwable {
                        appointGoodsBeanList=listResponseBean.getData();
                        // Page 1 replaces the list, or shows the empty layout when nothing came
                        // back. Later pages append to the list.
                        if(mPage==1){
                            if(appointGoodsBeanList.size()>0){
                                mAdapter.setNewData(appointGoodsBeanList);
                            }else{
                                mAdapter.setEmptyView(R.layout.layout_empty_view);
                            }
                        }else{
                            mAdapter.addData(appointGoodsBeanList);
                            // Load-more stays on while the total row count reaches mPage*20. On
                            // page 3, for example, 60 rows keeps it on and 55 rows ends it.
                            if (mAdapter.getData().size() >= mPage * 20) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        }
                        // Every load unchecks all rows and drops the selection, so a choice made
                        // against earlier data can't be submitted.
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            mAdapter.getData().get(i).setChecked(false);
                        }
                        mAdapter.notifyDataSetChanged();
                        appointGoodsBean=null;
                        postLoad();

                    }

                    @Override
                    public void onErrorResponse(Throwable t) {
                        super.onErrorResponse(t);
                        // Stepping back makes the next load-more retry the page that failed. Page
                        // 1 stays at 1.
                        if (mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                        postLoad();
                    }
                });
    }
    /**
     * Each resume reloads from page 1, which also clears any selection.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPage=1;
        getData();
    }
}
