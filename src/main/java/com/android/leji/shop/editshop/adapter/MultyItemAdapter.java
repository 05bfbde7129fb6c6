/*
 * Binds product items into list rows. Each bind loads the goods image through Glide, using a
 * placeholder while loading and on error. It sets the name and formatted price, shows an extra
 * amount only when antValue is non-zero, and sets the row's right margin by position. It also
 * picks the background colour from the show type chosen at construction and shows a tag for bound
 * items. Every visual property is set in both branches so recycled rows carry nothing over from a
 * previous item.
 */
package com.android.leji.shop.editshop.adapter;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.shop.editshop.bean.ShopMultyPlateImgListBean;
import com.android.leji.utils.AmountUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MultyItemAdapter extends BaseQuickAdapter<ShopMultyPlateImgListBean, BaseViewHolder> {
    /**
     * Set from the constructor. convert reads only mShowType, so a change to mStyle alters no
     * binding here.
     */
    private int mStyle;
    private int mShowType;

    public MultyItemAdapter(@LayoutRes int layoutResId, int style, int showType) {
        super(layoutResId);
        mStyle = style;
        mShowType = showType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopMultyPlateImgListBean item) {
        ImageView iv = helper.getView(R.id.iv_pic);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder);
        Glide.with(mContext)
                .load(item.getGoodsImage())
                .apply(requestOptions)
                .into(iv);
        // An antValue of exactly 0 hides tv_ant_amount, because setGone false makes it GONE. Any
        // other value, negatives included, shows it formatted by AmountUtil.getIntValue2.
        if (item.getAntValue() == 0) {
            helper.setText(R.id.tv_name, item.getGoodsName()).setText(R.id.tv_amount, "￥" + AmountUtil
                    .getIntValue2(item.getGoodsPrice())).setGone(R.id.tv_ant_amount, false);
        } else {
            helper.setText(R.id.tv_name, item.getGoodsName()).setText(R.id.tv_amount, "￥" + AmountUtil
                    .getIntValue2(item.getGoodsPrice())).setText(R.id.tv_ant_amount, AmountUtil
                    .getIntValue2(item.getAntValue())).setGone(R.id.tv_ant_amount, true);
        }
        // getAdapterPosition includes header rows, so this comparison matches the last item only
        // when exactly one header precedes the data. For example, with one header and 3 items, the
        // last item is at position 3.
        if (helper.getAdapterPosition() == mData.size()) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
            // Adds 10 dp, converted to pixels, as a right margin on the matched row only.
            layoutParams.rightMargin = Jdp2px.dip2px(mContext, 10);
            helper.itemView.setLayoutParams(layoutParams);
        } else {
            // Resetting the margin to 0 is needed because views are recycled. Without it, a row
            // reused from the matched position would keep the extra margin.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
            layoutParams.rightMargin = 0;
            helper.itemView.setLayoutParams(layoutParams);
        }

        // Show types 1 and 5 get the white background, and every other value gets gray. Both
        // resolve a colour resource through the context's resources.
        if (mShowType == 1 || mShowType == 5) {
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_white));
        } else {
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_gray));
        }
        // The tag appears only when isBoundAnt is 1 and boundId is non-null. In BaseViewHolder,
        // setVisible false makes it INVISIBLE, so its space stays reserved, and the text is also
        // cleared so no stale label remains.
        if (item.getIsBoundAnt() == 1 && item.getBoundId() != null) {
            helper.setVisible(R.id.txt_tag_1, true)
                    .setText(R.id.txt_tag_1, "盟主礼包");

        } else {
            helper.setVisible(R.id.txt_tag_1, false)
                    .setText(R.id.txt_tag_1, "");
        }
    }
}
