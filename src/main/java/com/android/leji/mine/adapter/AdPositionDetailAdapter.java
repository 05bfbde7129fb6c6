/*
 * Renders each ad position group as a row with a title and a horizontal nested list of its slots.
 * Tapping a slot opens AdPositionCalendarActivity with that slot plus the video id, banner name
 * and banner image held on this adapter. The three setters only store values that the click
 * listener reads at tap time, so they must be called before a tap or those extras are null.
 */
package com.android.leji.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.leji.R;
import com.android.leji.mine.bean.AdPositionDetailBean;
import com.android.leji.mine.bean.AdPositionDetailListBean;
import com.android.leji.mine.bean.SortBean;
import com.android.leji.mine.ui.AdPositionCalendarActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AdPositionDetailAdapter extends BaseQuickAdapter<AdPositionDetailListBean, BaseViewHolder> {
    private String mVideoId;
    private Activity mActivity;
    private String mBannerName;
    private String mBannerImage;
    /**
     * Intent extra keys under which the banner name and banner image are sent to the calendar
     * screen.
     */
    public static final String BANNERNAME = "bannerName";
    public static final String BANNERIAMGE = "bannerImage";

    /**
     * The context must be an Activity, because it is cast here and later used to start the
     * calendar screen. Any other Context fails with a ClassCastException at construction.
     */
    public AdPositionDetailAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.mActivity = (Activity) context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdPositionDetailListBean item) {
        // The title uses only the first entry's class and position names, so each group's data
        // list must hold at least one entry. An empty list throws IndexOutOfBoundsException.
        helper.setText(R.id.tv_name, item.getData().get(0).getClassName() + item.getData().get(0).getPositionName());
        List<AdPositionDetailBean> adPosDetails = item.getData();
        RecyclerView mRlSort = helper.getView(R.id.rl_sort_container);
        // A new layout manager and a new nested adapter are built on every bind, so a recycled row
        // replaces the previous item's nested list instead of reusing it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRlSort.setLayoutManager(layoutManager);
        BannerSortAdapter sortAdapter = new BannerSortAdapter(R.layout.listview_item_sort, mActivity);
        mRlSort.setAdapter(sortAdapter);
        BaseQuickAdapter.OnItemClickListener mListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the slot from the clicked nested adapter's own data, so the SortBean sent
                // is exactly the one displayed at that position.
                SortBean bean = (SortBean) adapter.getData().get(position);
                Intent intent = new Intent(mContext, AdPositionCalendarActivity.class);
                intent.putExtra("videoId", mVideoId);
                intent.putExtra("bean", bean);
                // These fields are read when the tap happens, so setter calls made after binding
                // still take effect.
                intent.putExtra(BANNERNAME, mBannerName);
                intent.putExtra(BANNERIAMGE, mBannerImage);
                mActivity.startActivity(intent);
            }
        };
        sortAdapter.setOnItemClickListener(mListener);
        List<SortBean> sorts = new ArrayList<>();
        // Each detail becomes one SortBean. The sort name is copied into both name, which is the
        // tile label, and sortName. The integral value goes into price, which BannerSortAdapter
        // shows with its unit suffix.
        for (int j = 0; j < adPosDetails.size(); j++) {
            SortBean sortBean = new SortBean();
            sortBean.setName(adPosDetails.get(j).getSortName());
            sortBean.setPrice(adPosDetails.get(j).getIntegral());
            sortBean.setId(adPosDetails.get(j).getId());
            sortBean.setClassName(adPosDetails.get(j).getClassName());
            sortBean.setPositionName(adPosDetails.get(j).getPositionName());
            sortBean.setSortName(adPosDetails.get(j).getSortName());
            sorts.add(sortBean);
        }
        sortAdapter.setNewData(sorts);
    }

    public void setVideoId(String videoId) {
        this.mVideoId = videoId;
    }

    public void setBannerName(String bannerName) {
        this.mBannerName = bannerName;
    }

    public void setBannerImage(String bannerImage) {
        this.mBannerImage = bannerImage;
    }

}
