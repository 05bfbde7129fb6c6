/*
 * Lists the available ad banner types for a video and opens AdPositionDetailActivity for the
 * tapped one. onCreate reads the video id from the "id" extra, sets up a vertical list with a
 * custom divider, and loads the types once through getData. Each tap forwards the banner's id,
 * name and image along with the stored video id.
 */
package com.android.leji.mine.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.bean.BannerProductBean;
import com.android.leji.mine.adapter.BannerProductAdapter;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class AdPositionListActivity extends BaseActivity {

    @BindView(R.id.rl_data)
    RecyclerView mRlData;

    private String mVideoId;//视频id
    private BannerProductAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_ad_position_list);
        initToolBar("选择位置");

        //获取传递过来的视频id
        Intent intent = getIntent();
        // The key "id" here carries the video id, which is later passed on under
        // AdPositionDetailActivity's VIDEOID key.
        mVideoId = intent.getStringExtra("id");

        mRlData.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(mContext, R.drawable.drawable_vertical_divider_item);
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        if (divider != null) {
            decoration.setDrawable(divider);
        }
        mRlData.addItemDecoration(decoration);
        mAdapter = new BannerProductAdapter(R.layout.listview_item_banner_product);
        mRlData.setAdapter(mAdapter);

        //进行条目点击监听
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BannerProductBean bean = mAdapter.getItem(position);
                // Guards against a position with no item, such as a stale tap after the data was
                // replaced.
                if (bean != null) {
                    // The numeric banner id is turned into a string because the detail screen
                    // reads it as a string extra.
                    AdPositionDetailActivity.launch(mContext, bean.getId() + "", mVideoId, bean.getName(), bean.getImage());
                }
            }
        });

        getData();

    }

    //进入该类时，访问接口获取广告位
    private void getData() {
        String url = "/leji/app/videoBanner/getBannerTypeList/v100";
        // Sends no parameters; the whole response list replaces the adapter's data.
        RetrofitUtils.getApi().getBannerProductList(url, RetrofitUtils.getBody(null))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<BannerProductBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<BannerProductBean>> listResponseBean) throws Throwable {
                        mAdapter.setNewData(listResponseBean.getData());
                    }
                });
    }

}
