/*
 * Extends the shop plate adapter's rendering for the mall page. After the parent binds a plate, it
 * hides the edit controls, fills single-goods and header plates, and forwards coupon taps to an
 * OnCouponClickListener. The extra view types are registered in the constructor, so they must
 * exist before any binding runs.
 */
package com.android.leji.mall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.leji.R;
import com.android.leji.shop.editshop.adapter.ShopMultyPlateAdapter;
import com.android.leji.shop.editshop.bean.ShopMultyPlateBean;
import com.android.leji.shop.editshop.bean.ShopMultyPlateImgListBean;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 商城首页的板块: 与店铺装修预览相同的板块样式(ShopMultyPlateAdapter), 去掉编辑按钮;
 * 板块类型 14 为半宽的单个商品, 101~109 为"全部商品"标题, 优惠券板块的券可点击领取.
 */
public class MallMultyPlateAdapter extends ShopMultyPlateAdapter {

    /**
     * Edit controls shown by the parent layouts; convert hides whichever of them exist in the
     * current row.
     */
    private static final int[] EDIT_VIEWS = {R.id.tv_delete, R.id.tv_edt, R.id.tv_up, R.id.tv_insert};

    /**
     * May stay null, in which case coupon taps are ignored.
     */
    private OnCouponClickListener mOnCouponClickListener;

    public MallMultyPlateAdapter() {
        super();
        // Adds mall-only types to the parent's multi-type delegate: type 14 gets its own goods
        // layout, and types 108 and 109 get header layouts.
        getMultiTypeDelegate()
                .registerItemType(14, R.layout.item_mall_plate_goods)
                .registerItemType(108, R.layout.header_shop_plants_107)
                .registerItemType(109, R.layout.header_shop_plants_108);
    }

    public void setOnCouponClickLister(OnCouponClickListener onCouponClickListener) {
        mOnCouponClickListener = onCouponClickListener;
    }

    @Override
    protected void convert(BaseViewHolder util, ShopMultyPlateBean item) {
        // The parent binds first, so everything below only adjusts or adds to its result.
        super.convert(util, item);
        // tv_more becomes a child-click target; rows without that view are left as they are.
        util.addOnClickListener(R.id.tv_more);
        int type = util.getItemViewType();
        // getView returns null for an id missing from the row's layout, hence the null check
        // before hiding.
        for (int id : EDIT_VIEWS) {
            View view = util.getView(id);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        // A type 14 plate shows only the first entry of its item list; an empty or null list
        // leaves the row unfilled.
        if (type == 14) {
            List<ShopMultyPlateImgListBean> itemList = item.getItemList();
            if (itemList != null && itemList.size() > 0) {
                ShopMultyPlateImgListBean bean = itemList.get(0);
                ImageView ivIcon = util.getView(R.id.iv_icon);
                Glide.with(mContext).load(bean.getGoodsImage()).apply(DefaultImgUtils.getGoodsOptions()).into(ivIcon);
                // The price is shown as "￥" followed by AmountUtil.getIntValue2 applied to the
                // goods price.
                util.setText(R.id.tv_name, bean.getGoodsName())
                        .setText(R.id.tv_price, "￥" + AmountUtil.getIntValue2(bean.getGoodsPrice()));
            }
        } else if (type > 100) {
            TextView tvHeader = util.getView(R.id.tv_header);
            if (tvHeader != null) {
                tvHeader.setText(item.getName());
            }
        } else if (type == 7 || type == 8 || type == 9) {
            RecyclerView listView = util.getView(R.id.list_view);
            // The click listener is attached only when the nested adapter is a BaseQuickAdapter;
            // any other adapter gets no coupon handling.
            if (listView != null && listView.getAdapter() instanceof BaseQuickAdapter) {
                ((BaseQuickAdapter) listView.getAdapter()).setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tapped item is cast to ShopMultyPlateImgListBean, so the nested
                        // adapter must hold that type.
                        if (mOnCouponClickListener != null) {
                            mOnCouponClickListener.click((ShopMultyPlateImgListBean) adapter.getItem(position));
                        }
                    }
                });
            }
        }
    }

    public interface OnCouponClickListener {
        void click(ShopMultyPlateImgListBean item);
    }
}
