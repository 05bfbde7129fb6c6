/*
 * Shows a paged list of resale-goods search results for one keyword and lets the user start a new
 * search or open an item. The keyword arrives in the "id" intent extra and fills the search box.
 * getData posts that keyword and mPage to the list endpoint, then replaces or extends the
 * adapter's rows depending on whether mPage is 1. The right-hand text starts a new search, which
 * resets mPage to 1, and load-more raises mPage by one. Every request also moves the keyword to
 * the front of a recent-search list of at most five entries, stored through SPUtil as one joined
 * string.
 */
package com.android.leji.resellinggoods.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.JToast;
import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.resellinggoods.adapters.ReGoodsReasultListAdapter;
import com.android.leji.resellinggoods.bean.ReGoodsSearchReaultListBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.config.SPUtil;
import com.android.leji.views.ClearEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReGoodsSearchDetailActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.cet_search)
    ClearEditText mCetSearch;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    /**
     * Sent as goodsName on every request and recorded by saveSearch; it comes from the intent
     * first and is replaced by each search().
     */
    private String mKeyWold;
    /**
     * One-based page index: 1 means a fresh result set (preLoad shown, rows replaced), and any
     * higher value means the response is appended.
     */
    private int mPage = 1;
    private ReGoodsReasultListAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_regoods_search_detail);
        // The keyword is read from the "id" extra; getData below runs once with whatever this
        // holds, whether or not the box was prefilled.
        mKeyWold = getIntent().getStringExtra("id");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // MyItemDivider leaves a 1 dp gap under every row.
        mRecyclerView.addItemDecoration(new MyItemDivider(Jdp2px.dip2px(mContext, 1.0F)));
        mAdapter = new ReGoodsReasultListAdapter(R.layout.listview_item_regoods, mContext);
        mRecyclerView.setAdapter(mAdapter);
        if (!TextUtils.isEmpty(mKeyWold)) {
            mCetSearch.setText(mKeyWold);
            // Places the cursor after the prefilled keyword so typing continues from the end.
            mCetSearch.setSelection(mKeyWold.length());
        }
        initEvent();
        getData();
    }

    private void initEvent() {
        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the fetch so that onNextResponse takes its append
                // branch rather than replacing the list.
                mPage++;
                getData();
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReGoodsSearchReaultListBean item = (ReGoodsSearchReaultListBean) adapter.getItem(position);
                if (item != null) {
                    // The item id is turned into a string by concatenation, because launch takes a
                    // string id.
                    ReGoodsInfoActivity.launch(mContext, item.getId() + "");
                }
            }
        });
    }

    private void search() {
        // Trimmed first, so input made only of spaces counts as empty and shows the toast without
        // sending a request.
        mKeyWold = mCetSearch.getText().toString().trim();
        if (TextUtils.isEmpty(mKeyWold)) {
            JToast.show("搜索内容不能为空");
        } else {
            // Resetting to page 1 makes the response replace the current rows instead of appending
            // to them.
            mPage = 1;
            getData();
        }
    }

    private void getData() {
        // Runs on every fetch that has a keyword, load-more pages included; repeats do not grow the
        // history, because the keyword is only moved to the front.
        if (!TextUtils.isEmpty(mKeyWold)) {
            saveSearch(mKeyWold);
        }
        if (mPage == 1) {
            preLoad();
        }
        final String url = "/leji/v1/fsGoods/findFsGoodsList";
        HashMap<String, Object> parmas = new HashMap<>();
        parmas.put("goodsName", mKeyWold);
        // The page size of 10 here must match the 10 * mPage check in onNextResponse.
        parmas.put("pageIndex", mPage);
        parmas.put("pagaSize", 10);
        RetrofitUtils.getApi().getRegoodsresultList
                (url, RetrofitUtils.getBody(parmas))
                .compose(RxUtil.<ResponseBean<List<ReGoodsSearchReaultListBean>>>io())
                .compose(this.<ResponseBean<List<ReGoodsSearchReaultListBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<ReGoodsSearchReaultListBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<ReGoodsSearchReaultListBean>> listResponseBean) throws Throwable {
                        List<ReGoodsSearchReaultListBean> data = listResponseBean.getData();
                        postLoad();
                        if (mPage == 1) {
                            if (data.size() > 0) {
                                mAdapter.setNewData(data);
                            } else {
                                mAdapter.setNewData(data);
                                mAdapter.setEmptyView(R.layout.layout_empty_view);
                            }
                        } else {
                            mAdapter.addData(data);
                        }
                        // A full set of pages so far means more may exist. On page 2 with 20 rows,
                        // 20 >= 20 calls loadMoreComplete; with 17 rows, 17 < 20 calls
                        // loadMoreEnd, which stops further load-more requests.
                        if (mAdapter.getData().size() >= (10 * mPage)) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // postLoad also runs on failure, so the loading state that preLoad started
                        // on page 1 is always cleared.
                        postLoad();
                        if (mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * Rebuilds the history as most-recent-first with at most five entries. Example: a stored
     * a,b,c,d,e and the keyword c give c,a,b,d,e, while the keyword f gives f,a,b,c,d,e, and
     * removing index 5 then drops e.
     */
    private void saveSearch(String keyWord) {
        String word = SPUtil.getInstance(mContext).getReGoodsSearchPro();
        String[] split = word.split("#&_@#-");
        List<String> pro = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            pro.add(split[i]);
        }
        int position = getWordPosition(pro, keyWord);
        if (position != -1) {
            pro.remove(position);
        }
        pro.add(0, keyWord);
        // A single removal is enough, because at most one entry was added above.
        if (pro.size() > 5) {
            pro.remove(5);
        }
        StringBuffer saveWord = new StringBuffer();
        for (int i = 0; i < pro.size(); i++) {
            // The separator goes only between entries, never after the last one, so a later split
            // returns exactly the saved entries.
            if (i == pro.size() - 1) {
                saveWord.append(pro.get(i));
            } else {
                saveWord.append(pro.get(i) + "#&_@#-");
            }
        }
        SPUtil.getInstance(mContext).saveReGoodsSearchPro(saveWord.toString());
    }

    /**
     * Returns the index of the first entry equal to keyWord, or -1 if there is none;
     * TextUtils.equals accepts null on either side.
     */
    private int getWordPosition(List<String> pro, String keyWord) {
        for (int i = 0; i < pro.size(); i++) {
            if (TextUtils.equals(pro.get(i), keyWord)) {
                return i;
            }
        }
        return -1;
    }

    private class MyItemDivider extends RecyclerView.ItemDecoration {
        private int mSpace;

        public MyItemDivider(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only the bottom offset is set, so the gap appears below each item and not above it.
            outRect.bottom = mSpace;
        }
    }
}
