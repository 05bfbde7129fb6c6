/*
 * Shows paged article search results for a keyword, either received in the "id" extra or typed
 * here. Every request also moves that keyword to the front of the stored search history, keeping
 * at most 10 terms in the "#&_@#-"-joined string that BusinessSearchActivity reads. mPage is
 * shared by search, load-more and the response callbacks. Tapping a result opens the article
 * detail screen for type 1 or the video screen for type 4.
 */
package com.android.leji.BusinessSchool.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.JToast;
import com.android.common.Jdp2px;
import com.android.leji.BusinessSchool.adapters.SearchResultAdapter;
import com.android.leji.BusinessSchool.bean.BusinessSearchBean;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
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

public class BusinessSearchDetailActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.cet_search)
    ClearEditText mCetSearch;
    private SearchResultAdapter mAdapter;
    private String mKeyWold;
    /**
     * One-based page of the latest request; a new search resets it to 1, load-more raises it, and
     * a failure rolls it back.
     */
    private int mPage=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_business_search_detail);
        // A keyword passed in is echoed into the search box with the cursor at its end, and page 1
        // is requested right away.
        mKeyWold = getIntent().getStringExtra("id");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Puts a 1 dp gap below each result row.
        mRecyclerView.addItemDecoration(new MyItemDivider(Jdp2px.dip2px(mContext, 1)));
        mAdapter = new SearchResultAdapter();
        mRecyclerView.setAdapter(mAdapter);
        if (!TextUtils.isEmpty(mKeyWold)) {
            mCetSearch.setText(mKeyWold);
            mCetSearch.setSelection(mKeyWold.length());
        }
        initEvent();
        getData();
    }

    private void initEvent() {
        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so getData asks for the next page; the error callback
                // lowers it again.
                mPage++;
                getData();
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BusinessSearchBean item =  (BusinessSearchBean)adapter.getItem(position);
                // Only types 1 and 4 lead anywhere; a tap on any other type does nothing.
                switch (item.getType()){
                    case 1:
                        Intent intent = new Intent();
                        intent.putExtra("articleId", item.getId()+"");
                        //当前的文章类型
                        intent.putExtra("type", item.getType()+"");
                        // Always true here, unlike the list fragment, which passes on its own
                        // flag.
                        intent.putExtra("default_flag", true);
                        intent.setClass(mContext, NewestInfoDetailActivity.class);
                        startActivity(intent);
                        break;
                    case 4:
                        BusinessVideoInfoActivity.launch(mContext, item.getId());
                        break;
                }
            }
        });

    }

    private void search() {
        mKeyWold = mCetSearch.getText().toString().trim();
        if (TextUtils.isEmpty(mKeyWold)) {
            JToast.show("搜索内容不能为空");
        } else {
            // A new keyword starts again from page 1, so the reply replaces the old results.
            mPage=1;
            getData();
        }

    }

    private void getData() {
        // History is saved on every request, including load-more, but because the word is moved to
        // the front, repeats never add a second copy.
        saveSearch(mKeyWold);
        // The full loading state is shown only for the first page; later pages use the adapter's
        // load-more footer.
        if (mPage==1){
            preLoad();
        }
        String url = "/leji/api/cms/getArticleList/v100";
        HashMap<String,Object> parmas = new HashMap<>();
        parmas.put("keyword",mKeyWold);
        parmas.put("pageNo",mPage);
        parmas.put("pageSize",10);
        RetrofitUtils.getApi().getArticleList(url, RetrofitUtils.getBody(parmas))
                .compose(RxUtil.<ResponseBean<List<BusinessSearchBean>>>io())
                .compose(this.<ResponseBean<List<BusinessSearchBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<BusinessSearchBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<BusinessSearchBean>> listResponseBean) throws Throwable {
                        List<BusinessSearchBean> data = listResponseBean.getData();
                        // Ends the loading state before the data is applied.
                        postLoad();
                        if (mPage == 1) {
                            if (data.size() > 0) {
                                mAdapter.setNewData(data);
                            }else{
                                mAdapter.setNewData(data);
                                mAdapter .setEmptyView(R.layout.layout_empty_view);
                            }
                        } else {
                            mAdapter.addData(data);
                        }
                        // Ten results per page are expected. For example, on page 2 with 17 items
                        // in total, 17 is less than 20, so load-more is ended. A full first page
                        // of 10 keeps it open.
                        if (mAdapter.getData().size() >= mPage * 10) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        postLoad();
                        // Lowers the page so the next scroll requests the same page again; page 1
                        // is never lowered.
                        if (mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * Item decoration that sets only the bottom offset of each row to a fixed pixel size.
     */
    private class MyItemDivider extends RecyclerView.ItemDecoration {
        private int mSpace;

        public MyItemDivider(int spcae) {
            this.mSpace = spcae;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
                state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = mSpace;
        }
    }

    /**
     * Rebuilds the history list with the word at the front. For example, if the stored value is
     * "a#&_@#-b" and the word is "b", the list [a,b] loses "b" at index 1, becomes [b,a], and is
     * saved as "b#&_@#-a".
     */
    private void saveSearch(String word) {
        String info = SPUtil.getInstance(mContext).getBussinesSearchPro();
        String[] split = info.split("#&_@#-");
        List<String> mData = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            mData.add(split[i]);
        }
        int position = getWordPosition(mData, word);
        if (position != -1) {
            mData.remove(position);
        }
        mData.add(0, word);
        // After the insert there are at most 11 entries, so removing index 10 drops the oldest and
        // keeps 10.
        if (mData.size() > 10) {
            mData.remove(10);
        }
        // Joins the entries with the separator between them and none after the last.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mData.size(); i++) {
            if (i == mData.size() - 1) {
                sb.append(mData.get(i));
            } else {
                sb.append(mData.get(i) + "#&_@#-");

            }

        }
        SPUtil.getInstance(mContext).saveBussinesSearchPro(sb.toString());
    }

    /**
     * Returns the index of the first entry equal to the word, or -1 if there is none;
     * TextUtils.equals treats two nulls as equal.
     */
    private int getWordPosition(List<String> data, String word) {
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i), word)) {
                return i;
            }
        }
        return -1;
    }
}
