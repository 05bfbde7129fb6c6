/*
 * Shows search results in two row styles picked by each bean's type. Type 1 rows show the cover,
 * title, comment count and like count. Type 4 rows show the cover, title, play count and a
 * duration built from getTime.
 */
package com.android.leji.BusinessSchool.adapters;

import android.widget.ImageView;

import com.android.leji.BusinessSchool.bean.BusinessSearchBean;
import com.android.leji.R;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

/**
 *  创意搜索界面  listView 适配器
 */
public class SearchResultAdapter extends BaseQuickAdapter<BusinessSearchBean, BaseViewHolder> {
    public SearchResultAdapter() {
        // The layout is null here because each row's layout comes from the type registered below.
        super(null);
        setMultiTypeDelegate(new MultiTypeDelegate<BusinessSearchBean>() {
            @Override
            protected int getItemType(BusinessSearchBean businessSearchBean) {
                // The bean's type is used directly as the view type. Only the values 1 and 4 have
                // layouts.
                return businessSearchBean.getType();
            }
        });
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.listview_business_search_type1)
                .registerItemType(4,R.layout.listview_business_search_type4);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessSearchBean item) {
        // It switches on the bean's type, which matches the view type chosen above, so each case
        // fills only views that its own layout contains.
        switch (item.getType()){
            case 1:
                ImageView ivIcon1 = (ImageView) helper.getView(R.id.iv_icon);
                Glide.with(mContext)
                        .load(item.getImage())
                        .apply(DefaultImgUtils.getGoodsOptions()).into(ivIcon1);
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_comment, AmountUtil.getIntValue2( item.getCommentNum()))
                        .setText(R.id.tv_zan, AmountUtil.getIntValue2(item.getLikeCount()));
                break;
            case 4:
                ImageView ivIcon4 = helper.getView(R.id.iv_icon);
                Glide.with(mContext)
                        .load(item.getImage()).apply(DefaultImgUtils.getGoodsOptions())
                        .into(ivIcon4);
                // The time is split with integer division and remainder. For example, 125 gives 2
                // and 5, shown as "2'5''" with no zero padding.
                long time = item.getTime();
                int hour = (int) (time / 60);
                int minute = (int) (time % 60);
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_num, "播放:  " + AmountUtil.getIntValue2(item.getClickCount()))
                        .setText(R.id.tv_long, "时长:  " + hour + "'" + minute + "''");
                break;
        }
    }
}
