/*
 * Searches the goods-source catalog by keyword and lists the results with paging, letting the user
 * open a good's detail or toggle whether it is joined to their store. The keyword comes from an
 * optional "id" intent extra or from the search box. Each fetch first records the keyword in a
 * persisted recent-search list of at most ten entries, then requests page mPage and either
 * replaces or appends adapter data. mPage is shared by the search button, onResume, the load-more
 * listener and the error handler, which rolls it back on failure. The join toggle flips the local
 * flag only after the call succeeds.
 */
package com.android.leji.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.app.MyApp;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.adapter.GoodsSourceAdapter;
import com.android.leji.shop.bean.GoodSourceByTopBean;
import com.android.leji.utils.config.SPUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopSourceSearchActivity extends BaseActivity {

    @BindView(R.id.tv_search)
    EditText mEdtSearch;
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;

    /**
     * One-based page number; reset to 1 for a new search or resume and incremented before each
     * load-more request.
     */
    private int mPage = 1;
    private GoodsSourceAdapter mAdapter;
    /**
     * Null until set from the intent or the search box; onResume only searches when it is
     * non-empty.
     */
    private String mKeyWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_shop_source_search);

        // A non-null "id" extra becomes the starting keyword, so the screen searches on its first
        // resume.
        if (getIntent().getStringExtra("id") != null) {
            mKeyWord = getIntent().getStringExtra("id");
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Zero dp spacing, so rows get no bottom gap.
        mRecyclerView.addItemDecoration(new ItemDivider(Jdp2px.dip2px(mContext, 0f)));
        mAdapter = new GoodsSourceAdapter(R.layout.lisstview_goods_source_by_top);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped row's ID.
                GoodSourceByTopBean item = (GoodSourceByTopBean) adapter.getItem(position);
                GoodSourceInfoActivity.launch(mContext, item.getId());
            }
        });

        // 铺货商品
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the join button on a row triggers the toggle; other child clicks are
                // ignored.
                if (view.getId() == R.id.tv_jion) {
                    // 添加至我的铺货商品   判断当前 对当前商品的状态  已代理，未添加
                    upAndDown(position);
                }
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; onErrorResponse undoes this so a retry
                // asks for the same page.
                mPage++;
                getData();
            }
        }, mRecyclerView);

        mEdtSearch.setText(mKeyWord);
        // Places the cursor after any prefilled keyword.
        mEdtSearch.setSelection(mEdtSearch.getText().toString().length());
    }

    /**
     * Sends the goods ID with the user token to the same join endpoint whether the item is
     * currently joined or not; the response body is not inspected.
     */
    private void upAndDown(int position) {
        GoodSourceByTopBean item = mAdapter.getItem(position);

        String url = "/leji/app/goods/joinStore/v100";

        Map<String, Object> map = new HashMap<>();
        map.put("userToken", MyApp.getUserToken());
        map.put("goodsId", item.getId());

        RetrofitUtils.getApi().addBus(url, RetrofitUtils.getBody(map))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        // The toast is chosen from the state before the flip: a joined item
                        // reports cancellation, an unjoined one reports joining.
                        if (item.isJoin()) {
                            JToast.show("取消代理成功");
                        } else {
                            JToast.show("代理成功");
                        }
                        // Flips the local flag and redraws only that row, so the list shows the
                        // new state without a reload.
                        item.setJoin(!item.isJoin());
                        mAdapter.notifyItemChanged(position);
                    }
                });


    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // The trimmed text replaces the keyword; if it is empty, a toast is shown and the
                // current list is kept.
                mKeyWord = mEdtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(mKeyWord)) {
                    JToast.show("搜索关键词不能为空");
                } else {
                    // A new search starts over from the first page.
                    mPage = 1;
                    getData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading page 1 refreshes the list, including join flags, each time the screen returns
        // to the foreground.
        if (!TextUtils.isEmpty(mKeyWord)) {
            mPage = 1;
            getData();
        }
    }

    private void getData() {
        // Runs for every fetch, including load-more pages; because an existing word is moved to
        // the front, repeats never create duplicates.
        saveSearch(mKeyWord);

        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mPage);
        map.put("pageSize", Constants.PAGE_SIZE);
        map.put("keyword", mKeyWord);
        RetrofitUtils.getApi().searchSourceGoodsList(API.SEARCH_SOURCE_GOOD_LIST, RetrofitUtils.getBody(map))
                .compose(RxUtil.<ResponseBean<List<GoodSourceByTopBean>>>io())
                .compose(this.<ResponseBean<List<GoodSourceByTopBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<GoodSourceByTopBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<GoodSourceByTopBean>> listResponseBean) throws Throwable {
                        Log.d("AAA", mKeyWord + "我查询到的数据");
                        List<GoodSourceByTopBean> data = listResponseBean.getData();
                        // Page 1 replaces the whole list; an empty page 1 also installs the
                        // empty-state layout.
                        if (mPage == 1) {
                            if (data.size() > 0) {
                                mAdapter.setNewData(data);
                            } else {
                                mAdapter.setNewData(data);
                                mAdapter.setEmptyView(R.layout.layout_empty_view);
                            }
                        } else {
                            mAdapter.addData(data);
                            // Load-more stays open while the total item count reaches mPage times
                            // 20: on page 3, 60 items keeps it open while 55 ends it.
                            if (mAdapter.getData().size() >= mPage * 20) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // Rolls back the increment from onLoadMoreRequested; page 1 is never
                        // decremented.
                        if (mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }
                });

    }


    private void saveSearch(String keyWord) {

        // Stored history is one string of words joined by a fixed separator, newest first.
        String word = SPUtil.getInstance(mContext).getShareShopSearchPro();
        String[] strings = word.split("#&_@#-");
        List<String> pro = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            pro.add(strings[i]);
        }
        // An existing copy of the keyword is removed so it can be re-inserted at the front; for
        // example, stored [a, b] with keyword b becomes [b, a].
        int wordPosition = getWordPosition(pro, keyWord);
        if (wordPosition != -1) {
            pro.remove(wordPosition);
        }
        pro.add(0, keyWord);
        // Only one entry is dropped, so a stored list of at most ten words stays capped at ten,
        // losing the oldest.
        if (pro.size() > 10) {
            pro.remove(10);
        }

        StringBuffer saveWord = new StringBuffer();
        for (int i = 0; i < pro.size(); i++) {
            // The separator goes between words but not after the last one, so splitting the result
            // again yields the same list.
            if (i == pro.size() - 1) {
                saveWord.append(pro.get(i));
            } else {
                saveWord.append(pro.get(i) + "#&_@#-");
            }
        }

        SPUtil.getInstance(mContext).saveShareShopSearchPro(saveWord.toString());

    }

    /**
     * Returns the index of the first entry equal to keyWord, or -1; TextUtils.equals also treats
     * two nulls as equal.
     */
    private int getWordPosition(List<String> pro, String keyWord) {
        int result = -1;
        for (int i = 0; i < pro.size(); i++) {
            if (TextUtils.equals(pro.get(i), keyWord)) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * Starts the screen with no keyword extra, so nothing is searched until the user submits a
     * word.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ShopSourceSearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Adds mSpace pixels below every item.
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
}
