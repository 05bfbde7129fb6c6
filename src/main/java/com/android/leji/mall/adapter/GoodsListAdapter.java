/*
 * A BaseQuickAdapter for goods rows that shows name, description, price, and an ant value when it
 * is non-zero. A tag label appears for goods bound to an ant pack, and a delete icon appears in
 * delete mode. Taps on the delete icon go through the library's child-click listener.
 */
package com.android.leji.mall.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.app.GlobalMember;
import com.android.leji.mall.bean.GoodsListBean;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsListBean.GoodsList, BaseViewHolder> {

    private boolean mAddable = false;
    private boolean mUpAndDown = false;
    private Context mContext;
    /**
     * Delete mode; applied at bind time through setIsDelete.
     */
    private boolean mIsDelete = false;

    public GoodsListAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    public void setUpAndDown(boolean upAndDown) {
        mUpAndDown = upAndDown;
    }

    public void setAddable(boolean addable) {
        mAddable = addable;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.GoodsList item) {

        GlobalMember.getInstance().getUserBean().isMember();
        // An ant value of 0 hides the ant amount view; any other value is formatted and shown.
        if (item.getAntValue()==0){
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_desc, item.getDesc())
                    .setText(R.id.tv_amount, "￥" + AmountUtil.getIntValue2(item.getAmount()))
                    .setGone(R.id.tv_ant_amount, false);
        }else{
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_desc, item.getDesc())
                    .setText(R.id.tv_amount, "￥" + AmountUtil.getIntValue2(item.getAmount()))
                    .setText(R.id.tv_ant_amount, AmountUtil.getIntValue(item.getAntValue()))
                    .setGone(R.id.tv_ant_amount, true);
        }

        ImageView imageView = helper.getView(R.id.iv_pic);
        Glide.with(mContext).load(item.getImage())
                .apply(DefaultImgUtils.getGoodsOptions()).into(imageView);
        // The tag shows only when isBoundAnt is 1 and boundId is non-null; otherwise
        // setVisible(false) makes it INVISIBLE, so it still takes space.
        if (item.getIsBoundAnt() == 1 && item.getBoundId() != null) {
            helper.setText(R.id.txt_tag_1, "盟主礼包").
                    setVisible(R.id.txt_tag_1, true);
        } else {
            helper.setText(R.id.txt_tag_1, "盟主礼包").setVisible(R.id.txt_tag_1, false);
        }
        // Only the true case is applied here; with the flag off, the icon keeps whatever
        // visibility the row view already has.
        if (mIsDelete) {
            helper.setGone(R.id.iv_delete, true);
        }
        // Registered on every bind whatever the mode, so a visible icon always reports taps.
        helper.addOnClickListener(R.id.iv_delete);
    }
    /**
     * Stores the flag only; rows change when they are next bound.
     */
    public void setIsDelete(boolean is) {
        mIsDelete = is;
    }
}
