/*
 * Search entry screen for shops, with a server-supplied list of hot keywords and a locally stored
 * search history, each shown as a tag cloud. Hot keywords are fetched once in onCreate. The
 * history is reloaded in every onResume, so changes stored while the screen was away are shown.
 * Tapping a tag, or searching with non-blank text, passes the keyword to launch with
 * ShopSourceSearchActivity. The delete control asks for confirmation before it empties both the
 * shown and the stored history.
 */
package com.android.leji.shop.ui;

import android.os.Bundle;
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
import com.android.leji.app.GlobalMember;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.mine.dialog.HinDialog;
import com.android.leji.shop.bean.ShareShopSearchBean;
import com.android.leji.utils.config.SPUtil;
import com.android.leji.views.ClearEditText;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ShareShopSearchActivity extends BaseActivity {
    @BindView(R.id.hot_list)
    TagFlowLayout mTagLayout;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.cet_search)
    ClearEditText mCetSearch;
    @BindView(R.id.history_delete)
    RelativeLayout mTvDelete;
    @BindView(R.id.tv_history_search_show)
    TextView mTvHistorySearchShow;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout tagFlowLayout;


    /**
     * Backs the history tag cloud; its tag-click listener indexes this list, so the adapter and
     * the list must hold the same entries.
     */
    private List<String> mHistoryData;
    /**
     * Replaced, not refilled, when the response arrives; the tag-click listener reads the field at
     * click time, so it sees the same list the adapter was given.
     */
    private List<String> mHotData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_share_shop_search);
        mHistoryData = new ArrayList<>();
        mHotData = new ArrayList<>();
        // Starts the network request before the listeners are set; the hot tag cloud stays empty
        // until a response with data arrives.
        getData();
        initEvent();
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

        mTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                launch(mContext, ShopSourceSearchActivity.class, mHotData.get(position));
                return true;
            }
        });
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                launch(mContext, ShopSourceSearchActivity.class, mHistoryData.get(position));
                return true;
            }
        });
    }


    /**
     * Reads the stored history string and splits it into tags; an empty stored string leaves the
     * list, the adapter and the delete row as they were.
     */
    public void initData() {
        String searchStr = SPUtil.getInstance(mContext).getShareShopSearchPro();
        if (!TextUtils.isEmpty(searchStr)) {
            // split drops trailing empty pieces, so a stored value of "a#&_@#-b#&_@#-" gives ["a",
            // "b"], and a value that is only the separator gives an empty array.
            String[] contained = searchStr.split("#&_@#-");
            mHistoryData.clear();
            for (int i = 0; i < contained.length; i++) {
                mHistoryData.add(contained[i]);
            }
            // This branch is reached when the stored value held only separators; the delete row is
            // then hidden.
            if (mHistoryData.size() == 0) {
                mTvDelete.setVisibility(View.GONE);
            } else {
                mTvDelete.setVisibility(View.VISIBLE);
            }
            notifyHistorySearch(mHistoryData);
        }
    }

    /**
     * Builds a new adapter on every call, so the cloud always shows the list passed in.
     */
    public void notifyHistorySearch(List<String> mData) {

        tagFlowLayout.setAdapter(new TagAdapter<String>(mData) {
            @Override
            public View getView(FlowLayout parent, int position, final String o) {
                TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.listview_business_hot_search, parent, false);
                view.setText(o);
                return view;
            }
        });
    }

    @OnClick(R.id.delete_img)
    public void delete() {
        HinDialog hinDialog = new HinDialog(mContext, R.style.testDialog, "确定清空搜索历史吗?");
        hinDialog.setListenerInterface(new HinDialog.ListenerInterface() {
            @Override
            public void cancel() {

            }

            @Override
            public void confirm() {
                // The memory list is cleared and redrawn first, then the stored copy is cleared,
                // so a later onResume finds nothing to restore.
                mHistoryData.clear();
                notifyHistorySearch(mHistoryData);
                mTvDelete.setVisibility(View.GONE);
                SPUtil.getInstance(mContext).clearShareShopSearchPro();
            }
        });
        hinDialog.show();
    }

    /**
     * 执行搜索
     */
    private void search() {
        // Whitespace is trimmed first, so input made of spaces alone counts as empty and shows the
        // toast.
        String keyWord = mCetSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            JToast.show("搜索关键词不能为空");
        } else {
            launch(mContext, ShopSourceSearchActivity.class, keyWord);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void getData() {
        UserBean userBean = GlobalMember.getInstance().getUserBean();
        // The user's token goes in the query string; this line needs a logged-in UserBean.
        String url = "https://api.example/app/api/v1/goodsHistoryDecorations/?userToken=" + userBean.getUserToken();
        OkHttpUtils.post().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                ShareShopSearchBean bean = gson.fromJson(response, ShareShopSearchBean.class);
                // A response without data leaves the previous hot tags in place.
                if (bean.getData() != null) {
                    mHotData.clear();
                    mHotData = bean.getData();

                    mTagLayout.setAdapter(new TagAdapter<String>(mHotData) {
                        @Override
                        public View getView(FlowLayout parent, int position, final String o) {
                            TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.listview_business_hot_search, parent, false);
                            view.setText(o);
                            return view;
                        }
                    });
                }
            }
        });
    }
}
