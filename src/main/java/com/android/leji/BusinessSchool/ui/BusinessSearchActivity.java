/*
 * Search entry screen with two tag lists: hot keywords loaded once from the server in onCreate,
 * and past searches read through SPUtil as a single delimited string. Typing a keyword or tapping
 * a tag opens BusinessSearchDetailActivity with that keyword. The history is reloaded in onResume,
 * so terms that the results screen saved appear when the user comes back. Tag clicks index
 * straight into mHotData and mHistoryData, so each list must stay in the same order as the adapter
 * built from it.
 */
package com.android.leji.BusinessSchool.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.leji.BusinessSchool.bean.HotKeyWordBean;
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

public class BusinessSearchActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.hot_list)
    TagFlowLayout mTagLayout;
    @BindView(R.id.cet_search)
    ClearEditText mCetSearch;
    @BindView(R.id.history_list)
    TagFlowLayout mHistoryRecyclerView;
    @BindView(R.id.history_delete)
    RelativeLayout mTvDelete;
    /*
    历史Data
     */
    private List<String> mHistoryData;
    /**
     * Holds the hot keyword names in server order, the same order the hot tags are drawn in.
     */
    private List<String> mHotData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_business_search);
        mHistoryData = new ArrayList<>();
        mHotData = new ArrayList<>();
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
        mTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The detail screen takes its keyword from the intent extra it reads as "id".
                launch(mContext, BusinessSearchDetailActivity.class, mHotData.get(position));
                return true;
            }
        });
        mHistoryRecyclerView.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                launch(mContext, BusinessSearchDetailActivity.class, mHistoryData.get(position));
                return true;
            }
        });
    }

    private void search() {
        String keyWord = mCetSearch.getText().toString().trim();
        // The text is trimmed first, so input made only of spaces is rejected with the toast.
        if (TextUtils.isEmpty(keyWord)) {
            JToast.show("搜索关键词不能为空");
        } else {

            launch(mContext, BusinessSearchDetailActivity.class, keyWord);
        }

    }

    /**
     * A new adapter is set on each call, which redraws all history tags from the given list.
     */
    public void notifyHistorySearch(List<String> data) {
        mHistoryRecyclerView.setAdapter(new TagAdapter<String>(data) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.listview_business_hot_search,
                        parent, false);
                tv.setText(s);
                return tv;
            }
        });

    }

    /**
     * Splits the stored history on the "#&_@#-" separator, most recent first, as the results
     * screen writes it. When nothing is stored, the in-memory list and tags are left as they are.
     */
    public void initData() {
        String word = SPUtil.getInstance(mContext).getBussinesSearchPro();
        if (!TextUtils.isEmpty(word)) {
            String[] split = word.split("#&_@#-");
            mHistoryData.clear();
            for (int i = 0; i < split.length; i++) {
                mHistoryData.add(split[i]);
            }
            // Hides the clear-history row when the split yields no terms.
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
        // Runs on every return to this screen, so new searches made on the results screen show up
        // here.
        initData();
    }

    @OnClick(R.id.history_delete)
    public void delete() {
        final HinDialog dialog = new HinDialog(this, R.style.testDialog, "确定清空搜索历史吗?");
        dialog.setListenerInterface(new HinDialog.ListenerInterface() {
            @Override
            public void confirm() {
                mHistoryData.clear();
                notifyHistorySearch(mHistoryData);
                mTvDelete.setVisibility(View.GONE);
                SPUtil.getInstance(mContext).clearBussinessSearchPro();
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();

    }
    /**
     * Requests the first 12 hot keywords. The call is disposed when the activity is destroyed, and
     * a reply with null data leaves the hot tags unchanged.
     */
    private void getData(){
        Map<String,Object> params = new HashMap<>();
        params.put("pageNo",1);
        params.put("pageSize",12);
        String url = "/leji/api/cms/getSearchKeywordList/v100";
        RetrofitUtils.getApi().getSearchKeywordList(url,RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<List<HotKeyWordBean>>>io())
                .compose(this.<ResponseBean<List<HotKeyWordBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<HotKeyWordBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<HotKeyWordBean>> listResponseBean) throws Throwable {
                        if (listResponseBean.getData()!=null){
                            List<HotKeyWordBean> data = listResponseBean.getData();
                            // Cleared before refilling so that a repeated load does not duplicate
                            // tags.
                            mHotData.clear();
                            for (int i =0;i<data.size();i++){
                                mHotData.add(data.get(i).getName());
                            }
                            mTagLayout.setAdapter(new TagAdapter<String>(mHotData) {

                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.listview_business_hot_search,
                                            parent, false);
                                    tv.setText(s);
                                    return tv;
                                }
                            });
                        }
                    }
                });
    }
}
