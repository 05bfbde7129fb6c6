/*
 * Lays out the points-mall feed as one flat list of mixed rows, and each GoodsListBean names its
 * own view type. Type 0 is a section header, 1 a banner image, 2 a goods cell, 3 a bottom poster
 * and 4 a footer. The constructor maps each type to a layout through a MultiTypeDelegate. convert
 * binds each type's views and mirrors the margins for items flagged as right-hand. Per-bind state
 * lives in fields that every convert call updates in bind order.
 */
package com.android.leji.point.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.point.bean.PointPlantsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

/**
 * 积分商城 适配器
 *
 */
public class PointPlantsAdapter extends BaseQuickAdapter<PointPlantsBean.GoodsListBean, BaseViewHolder> {

    private boolean mIsRight;     //底排判断  图片左右
    /**
     * Holds the view type of the holder bound just before this one, written at the end of convert.
     * It follows RecyclerView bind order, which during scrolling is not list order.
     */
    private int mLastType;  //上一个item的类型,便于判断是否重置判断值
    /**
     * Reset to false when a type-2 bind follows any other type, then flipped after each type-2
     * bind.
     */
    private boolean mIsGoodRight; //底排商品图片左右判断

    public PointPlantsAdapter() {
        // Passing null starts with an empty data list and no single layout. The layouts come from
        // the item types registered below.
        super(null);
        setMultiTypeDelegate(new MultiTypeDelegate<PointPlantsBean.GoodsListBean>() {
            @Override
            protected int getItemType(PointPlantsBean.GoodsListBean goodsListBean) {
                // The type is taken straight from the bean, so each bean must carry one of the
                // registered values 0 to 4.
                return goodsListBean.getType();
            }
        });

        //绑定数据与布局资源id
        getMultiTypeDelegate().registerItemType(0, R.layout.header_point_plants)
                .registerItemType(1, R.layout.listview_item_point_plants_type1)
                .registerItemType(2, R.layout.listview_item_point_plants_type2)
                .registerItemType(3, R.layout.listview_item_point_plaents_type3)
                .registerItemType(4, R.layout.listview_footer_plants_type4);


    }

    /**
     * Type 4 has no case below, so footer rows show their layout as inflated, with nothing bound.
     */
    @Override
    protected void convert(BaseViewHolder helper, PointPlantsBean.GoodsListBean item) {
        //根据不同的type 设置不同的显示效果
        switch (helper.getItemViewType()) {
            //板块标题
            case 0:
                helper.setText(R.id.tv_header, item.getName());
                //如果是精品专区的板块 让底部距离为零
                View itemView = helper.itemView;
                // The cast holds because RecyclerView item layout params extend
                // MarginLayoutParams.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
                //通过 判断tvtitle的内容 精品专区;来控制 bottommargin为1个单位
                if (item.getName().equals("精品专区")) {
                    params.bottomMargin = 0;
                } else {
                    params.bottomMargin = Jdp2px.dip2px(mContext, 1);
                }
                itemView.setLayoutParams(params);
                break;
            /**
             *   type1  图片排列
             */
            case 1:
                ImageView iv1 = helper.getView(R.id.iv_icon);
                Glide.with(mContext)
                        .load(item.getPoster())
                        .into(iv1);
                //设置左右间距不同,实现图片左右
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) iv1.getLayoutParams();
                // Right-hand images get a 5dp left and 13dp right margin, and left-hand images get
                // the reverse.
                layoutParams.leftMargin = Jdp2px.dip2px(mContext, item.isRight() ? 5 : 13);
                layoutParams.rightMargin = Jdp2px.dip2px(mContext, item.isRight() ? 13 : 5);
                iv1.setLayoutParams(layoutParams);
                break;
            /**
             *   type2  商品排列
             */
            case 2:
                //如果是type2处理mIsGoodRight
                if (mLastType != 2) {
                    mIsGoodRight = false;
                }
                System.out.println(item);
                ImageView iv2 = helper.getView(R.id.iv_icon);
                Glide.with(mContext)
                        .load(item.getImage())
                        .into(iv2);
                helper.setText(R.id.tv_name, item.getName());
                if (item.getIntegral() == 0) {
                    helper.setText(R.id.tv_price, item.getPoints() + "积分");
                } else {
                    helper.setText(R.id.tv_price, item.getPoints() + "积分+" + item.getIntegral() + "乐豆");
                }
                //右边的item设置左间距
                ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();

                // A right-hand goods cell gets a 2dp left margin as a gap from its neighbour;
                // left-hand cells get 0.
                layoutParams2.leftMargin = Jdp2px.dip2px(mContext, item.isRight() ? 2 : 0);
                helper.itemView.setLayoutParams(layoutParams2);
                mIsGoodRight = !mIsGoodRight;
                break;
            /**
             *   type3 底部广告海报
             */
            case 3:
                ImageView iv3 = helper.getView(R.id.iv_banner);
                Glide.with(mContext)
                        .load(item.getImage())
                        .into(iv3);
                break;
        }

        //存储lastType的值
        mLastType = helper.getItemViewType();
    }
}
