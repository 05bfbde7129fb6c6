/*
 * Search entry screen for reselling goods: a keyword box, a cloud of hot keywords fetched from the
 * server and a cloud of past searches read through SPUtil, each leading to
 * ReGoodsSearchDetailActivity with the chosen keyword. onCreate binds the layout, and initView
 * creates both lists, wires the listeners and requests the hot keywords once, while onResume
 * reloads history every time the screen comes back. The two lists back the tag adapters, so tag
 * click positions index straight into them.
 */
package com.android.leji.resellinggoods.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mine.dialog.HinDialog;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.config.SPUtil;
import com.android.leji.views.ClearEditText;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReGoodsSearchActivity extends BaseActivity {
    private List<String> mHotData;
    private List<String> mHistoryData;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.cet_search)
    ClearEditText mCetSearch;
    @BindView(R.id.history_delete)
    RelativeLayout mTvDelete;
    @BindView(R.id.history_list)
    TagFlowLayout mHistoryRecyclerView;
    @BindView(R.id.hot_list)
    TagFlowLayout mTagLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_regoods_search);
        initView();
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
            public void onClick(View v) {
                search();
            }
        });
        mTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                ReGoodsSearchActivity.launch(mContext, ReGoodsSearchDetailActivity.class, mHotData.get(i));
                return true;
            }
        });
        mHistoryRecyclerView.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                ReGoodsSearchActivity.launch(mContext, ReGoodsSearchDetailActivity.class, mHistoryData.get(i));
                return true;
            }
        });

    }

    private void initView() {
        // The lists exist before initEvent and getData run, so the click listeners and the
        // response callback never see null.
        mHistoryData = new ArrayList<>();
        mHotData = new ArrayList<>();
        initEvent();
        getData();
    }


    @OnClick(R.id.history_delete)
    public void delete() {
        // Clearing waits for the dialog's confirm callback; cancel does nothing, leaving the list,
        // tags and stored history untouched.
        HinDialog dialog = new HinDialog(ReGoodsSearchActivity.this, R.style.testDialog, "确定清空搜索历史吗?");
        dialog.setListenerInterface(new HinDialog.ListenerInterface() {
            @Override
            public void cancel() {

            }

            @Override
            public void confirm() {
                // The in-memory list, the shown tags, the delete button and the stored string are
                // all cleared, so history stays empty when onResume reloads it.
                mHistoryData.clear();
                notifyHistorySearch(mHistoryData);
                mTvDelete.setVisibility(View.GONE);
                SPUtil.getInstance(mContext).clearReGoodsSearchPro();
            }
        });
        dialog.show();
    }

    private void search() {
        // Trimming first makes input of only spaces count as empty, showing a toast instead of
        // opening the results screen.
        String keyWord = mCetSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            JToast.show("搜索关键词不能为空");
        } else {
            ReGoodsSearchActivity.launch(mContext, ReGoodsSearchDetailActivity.class, keyWord);
        }
    }

    public void notifyHistorySearch(List<String> mHistoryData) {
        // A new TagAdapter is built on every call, so the tags always reflect the list passed in;
        // each tag inflates the same layout as the hot keywords.
        mHistoryRecyclerView.setAdapter(new TagAdapter<String>(mHistoryData) {
            @Override
            public View getView(FlowLayout flowLayout, int i, String s) {
                TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.listview_business_hot_search, flowLayout, false);
                view.setText(s);
                return view;
            }
        });
    }

    private void initdata() {
        // When nothing is stored this method changes nothing, so the earlier list and
        // delete-button state are kept.
        String reGoodsSearchPro = SPUtil.getInstance(mContext).getReGoodsSearchPro();
        if (!TextUtils.isEmpty(reGoodsSearchPro)) {
            // stored history entries are joined with this separator
            String[] split = reGoodsSearchPro.split("#&_@#-");
            mHistoryData.clear();
            for (int i = 0; i < split.length; i++) {
                mHistoryData.add(split[i]);
            }
            // A stored value made only of separators splits into an empty array, which leaves the
            // list empty and hides the delete button.
            if (mHistoryData.size() == 0) {
                mTvDelete.setVisibility(View.GONE);
            } else {
                mTvDelete.setVisibility(View.VISIBLE);
            }
            notifyHistorySearch(mHistoryData);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not just at creation, keeps the history tags in step with the
        // stored string whenever the screen returns.
        initdata();
    }

    private class ItemDivider extends RecyclerView.ItemDecoration {
        private int mSpace;

        public ItemDivider(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Adds mSpace pixels below each item and no other offset.
            outRect.bottom = mSpace;
        }
    }

    private void getData() {
        // The hot keyword request sends an empty parameter map and is dropped once the activity is
        // destroyed.
        Map<String, Object> params = new HashMap<>();

        String url = "/leji/v1/fsModule/getHotGoodsList";
        RetrofitUtils.getApi().getReSearchKeywordList(url,RetrofitUtils.getBody(params)).compose(RxUtil.<ResponseBean<List<String>>>io()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new CallBack<ResponseBean<List<String>>>() {
            @Override
            public void onNextResponse(@NonNull ResponseBean<List<String>> listResponseBean) throws Throwable {
                // A null data field leaves the previous hot keywords on screen; otherwise the list
                // is replaced in full and a new adapter is set.
                if (listResponseBean.getData() != null) {
                    mHotData.clear();
                    for (int i = 0; i < listResponseBean.getData().size(); i++) {
                        mHotData.add(listResponseBean.getData().get(i));
                    }

                    mTagLayout.setAdapter(new TagAdapter<String>(mHotData) {
                        @Override
                        public View getView(FlowLayout flowLayout, int i, String s) {
                            TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.listview_business_hot_search, flowLayout, false);
                            view.setText(s);
                            return view;
                        }
                    });
                }
            }
        });
    }
}
