/*
 * Binds child goods in a horizontal strip. Each cell loads its image with one placeholder used
 * both while loading and on error, and gets a white background. A right margin is added only when
 * the cell is the last data item, so the strip ends with a gap. The style and show type are stored
 * when the adapter is built.
 */
package com.android.leji.resellinggoods.adapters;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.resellinggoods.bean.ItemChildListBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ReMultyItemAdapter extends BaseQuickAdapter<ItemChildListBean, BaseViewHolder> {
   private  int  mStyle;
    private int mShowType;

    public ReMultyItemAdapter(@LayoutRes int layoutResId, int style,int showtype) {
        super(layoutResId);
        this.mStyle = style;
        this.mShowType = showtype;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemChildListBean item) {


        ImageView iv = helper.getView(R.id.iv_pic);
        // The same drawable is shown while the image loads and if the load fails.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder);
        Glide.with(mContext).load(item.getImage()).apply(requestOptions).into(iv);
        // The margin is set on every bind because holders are reused, and resetting it to 0 clears
        // a margin a cell kept from an earlier last position.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
        // The adapter position includes headers, so the header count is subtracted to get the data
        // index. With one header and 5 items, position 5 gives index 4, which equals size-1 and
        // earns 10dp converted to pixels.
        layoutParams.rightMargin = helper.getAdapterPosition() - getHeaderLayoutCount() == mData.size() - 1 ? Jdp2px.dip2px(mContext,10) : 0;
        helper.itemView.setLayoutParams(layoutParams);
        // The background is set in code on every bind, so each cell shows the bg_white color
        // whatever the item layout declares.
        helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_white));

    }
}
