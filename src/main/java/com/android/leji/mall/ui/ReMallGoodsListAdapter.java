/*
 * Binds each ReGoodsListBean to a goods row: image loaded with Glide, name, description and price,
 * plus action buttons whose visibility depends on one adapter-wide type. Clicks on those buttons
 * reach the host through the adapter's child-click listener.
 */
package com.android.leji.mall.ui;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.mall.bean.ReGoodsListBean;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ReMallGoodsListAdapter extends BaseQuickAdapter<ReGoodsListBean, BaseViewHolder> {

  /**
   * Read in convert for every row, so all rows share one state; after setType, rows already bound
   * keep their old buttons until rebound, for example by notifyDataSetChanged. Defaults to 1.
   */
  private int type = 1;

  public ReMallGoodsListAdapter(@LayoutRes int layoutResId, Context context) {
    super(layoutResId);
    this.mContext = context;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  @Override protected void convert(BaseViewHolder helper, ReGoodsListBean item) {

    ImageView imageView = helper.getView(R.id.iv_pic);
    Glide.with(mContext)
        .load(item.getImage())
        .apply(DefaultImgUtils.getGoodsOptions())
        .into(imageView);
    // setGone(id, true) shows a view and false hides it, so the secondary amount is always hidden
    // here.
    helper.setText(R.id.tv_name, item.getName())
        .setText(R.id.tv_desc, item.getDescription())
        .setText(R.id.tv_amount, "\uffe5" + item.getAmount())
        .setGone(R.id.tv_ant_amount, false);

    // For example, type 0 shows btn_up, btn_edit, btn_delete and shape_layout; type 2 hides all
    // six controls; an unknown type leaves whatever a recycled row had.
    switch (getType()) {
      case 0://待上级分销
        helper.setGone(R.id.btn_up, true)
            .setGone(R.id.btn_down, false)
            .setGone(R.id.btn_edit, true)
            .setGone(R.id.btn_delete, true)
            .setGone(R.id.btn_reason, false)
            .setGone(R.id.shape_layout, true);
        helper.setText(R.id.btn_up, "上架")
            .setTextColor(R.id.btn_up, mContext.getResources().getColor(R.color.font_gray3))
            .setText(R.id.btn_down, "下架");
        break;
      case 1://已上架
        helper.setGone(R.id.btn_up, false)
            .setGone(R.id.btn_down, true)
            .setGone(R.id.btn_edit, false)
            .setGone(R.id.btn_delete, false)
            .setGone(R.id.btn_reason, false)
            .setGone(R.id.shape_layout, false);
        helper.setText(R.id.btn_up, "上架")
            .setTextColor(R.id.btn_up, mContext.getResources().getColor(R.color.font_gray3))
            .setText(R.id.btn_down, "下架");
        break;
      case 2://已下架
        helper.setGone(R.id.btn_up, false)
            .setGone(R.id.btn_down, false)
            .setGone(R.id.btn_edit, false)
            .setGone(R.id.btn_delete, false)
            .setGone(R.id.btn_reason, false)
            .setGone(R.id.shape_layout, false);
        break;
      case 3://未通过
        helper.setGone(R.id.btn_up, false)
            .setGone(R.id.btn_down, false)
            .setGone(R.id.btn_edit, true)
            .setGone(R.id.btn_delete, true)
            .setGone(R.id.btn_reason, true)
            .setGone(R.id.shape_layout,  true);
        break;
    }
    // All six ids are registered on every bind regardless of visibility, so the listener must
    // branch on the clicked view's id.
    helper.addOnClickListener(R.id.btn_up)
        .addOnClickListener(R.id.btn_down)
        .addOnClickListener(R.id.btn_edit)
        .addOnClickListener(R.id.btn_delete)
        .addOnClickListener(R.id.btn_reason)
        .addOnClickListener(R.id.shape_layout);
  }
}
