/*
 * Shows the user's ant value details, with a header holding the total and usable values and a list
 * of records below it. The mobile number is read from the "USER" preferences into a UserBean and
 * placed in the request path, and the JSON reply is parsed with Gson. The first load fills the
 * header and the list, while later loads triggered by scrolling only decide whether more pages may
 * remain. On a request error the header shows zero and the empty-state layout appears.
 */
package com.android.leji.mine.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JSharedPreferenceUtil;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mine.adapter.AntListAdapter;
import com.android.leji.mine.bean.AntsValueDetailsBean;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.utils.AmountUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Collections;
import java.util.List;

import okhttp3.Call;

public class AntListActivity extends BaseActivity {

    @BindView(R.id.list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.nothing_layout)
    AutoLinearLayout mLayout;
    private AntListAdapter mAdapter;
    private View mHeader;
    private TextView mTvTotalAntsValues, mTvUsableAntsValue, mLine;
    /**
     * Page counter that starts at 1. The load-more listener increments it before each further
     * request, and onResponse uses it to tell a first load from a later one.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_ant_list);
        initToolBar("蚂蚁值明细");
        // The right toolbar view shows a help icon, and tapping it opens AntQuestActivity.
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.help_icon, 0, 0, 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AntListAdapter(R.layout.listview_item_integral_list);
        initHeader();
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.drawable_vertical_divider_item);
        if (null != drawable) {
            decoration.setDrawable(drawable);
        }
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(mAdapter);
        // The listener is registered with the RecyclerView so the adapter can fire it when the
        // list scrolls near its end.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getData();
            }
        }, mRecyclerView);

        getData();

    }

    @OnClick(R.id.tv_right)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                launch(mContext, AntQuestActivity.class);
                break;
        }
    }

    /**
     * The header is inflated without a parent and added to the adapter before the adapter is
     * attached in onCreate; its three text views are kept so getData can fill them.
     */
    private void initHeader() {
        mHeader = LayoutInflater.from(mContext).inflate(R.layout.ant_list_header_view_layout, null, false);
        mAdapter.addHeaderView(mHeader);
        mTvTotalAntsValues = (TextView) mHeader.findViewById(R.id.total_ants_values);
        mTvUsableAntsValue = (TextView) mHeader.findViewById(R.id.usable_ants_value);
        mLine = (TextView) mHeader.findViewById(R.id.tv_line_show);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getData() {
        UserBean user = new UserBean();
        try {
            // fills the fields of the given bean from the "USER" preferences
            new JSharedPreferenceUtil.Builder().build(mContext, "USER").get(user);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        String url = "http://api.example//v1/users/" + user.getMobile() + "/antsDetails";
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On any failure both totals read 0, the separator line is hidden and,
                        // when it is bound, the empty layout is shown.
                        mTvTotalAntsValues.setText("0");
                        mTvUsableAntsValue.setText("0");
                        mLine.setVisibility(View.GONE);
                        if (mLayout != null) {
                            mLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply must carry a data object with a records list; both totals are
                        // formatted through AmountUtil.getIntValue.
                        AntsValueDetailsBean bean = new Gson().fromJson(response, AntsValueDetailsBean.class);
                        List<AntsValueDetailsBean.AntsValuesBean.AntsRecordsBean> beans = bean.getData().getAntsRecords();
                        mTvTotalAntsValues.setText(AmountUtil.getIntValue(bean.getData().getTotalValue()));
                        mTvUsableAntsValue.setText(AmountUtil.getIntValue(bean.getData().getRemainValue()));

                        // The first page reverses the records before showing them, so they appear
                        // in the opposite order from the server's. An empty first page shows the
                        // empty layout and hides the line instead.
                        if (mPage == 1) {
                            if (beans.size() > 0) {
                                Collections.reverse(beans);
                                mAdapter.setNewData(beans);
                                if (mLayout != null) {
                                    mLayout.setVisibility(View.GONE);
                                }
                                mLine.setVisibility(View.VISIBLE);
                            } else {
                                if (mLayout != null) {
                                    mLayout.setVisibility(View.VISIBLE);
                                }
                                mLine.setVisibility(View.GONE);
                            }
                        } else {
                            // Later pages assume 20 records per page: if the adapter already holds
                            // at least mPage times 20 items, more may exist; otherwise loading
                            // stops. For example, on page 2 with 35 items, 35 is less than 40, so
                            // loadMoreEnd is called.
                            if (mAdapter.getData().size() >= mPage * 20) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        }
                    }
                });
    }
}
