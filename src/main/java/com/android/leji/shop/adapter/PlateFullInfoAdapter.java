/*
 * Binds a mixed list of PlateFullInfo items to six row layouts, picking each row's layout from the
 * item's showType through the delegate set up in the constructor. Types 1 and 2 show one image,
 * and type 3 shows the first goods entry with its sale and agent prices. Types 4 and 5 each build
 * a nested horizontal list of goods whose clicks open GoodSourceInfoActivity with the goods id,
 * and type 6 shows a header name. The data is handed in after construction.
 */
package com.android.leji.shop.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.shop.bean.PlateFullInfo;
import com.android.leji.shop.ui.GoodSourceInfoActivity;
import com.android.leji.utils.AmountUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

public class PlateFullInfoAdapter extends BaseQuickAdapter<PlateFullInfo, BaseViewHolder> {

    private boolean mIsLeft1 = true;
    /**
     * Scratch value, rebuilt from scratch on every type-3 bind, so its value between binds means
     * nothing.
     */
    private boolean mIsLeft3 = true;

    public PlateFullInfoAdapter() {
        // No layout id is passed because each view type gets its layout from the delegate
        // registered below.
        super(null);
        setMultiTypeDelegate(new MultiTypeDelegate<PlateFullInfo>() {
            @Override
            protected int getItemType(PlateFullInfo item) {
                // The returned showType must be one of the registered values 1 to 6, since those
                // are the only types with a layout.
                return item.getShowType();
            }
        });
        // Types 4 and 5 share the same layout, and their bind code below is the same.
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.listview_sing_image_half)
                .registerItemType(2, R.layout.listview_sing_image)
                .registerItemType(3, R.layout.listview_plate_full_type3)
                .registerItemType(4, R.layout.listview_single)
                .registerItemType(5, R.layout.listview_single)
                .registerItemType(6, R.layout.header_point_plants);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlateFullInfo item) {
        // The view type here equals the item's showType, as mapped by the delegate.
        switch (helper.getItemViewType()) {
            case 1://type1
                ImageView iv1 = helper.getView(R.id.iv_icon);
                Glide.with(mContext).load(item.getImage()).apply(DefaultImgUtils.getGoodsOptions()).into(iv1);
                // setGone with false hides the up arrow for type 1, while type 2 shows it.
                helper.setGone(R.id.iv_arr_up, false);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) iv1.getLayoutParams();
                // The 10dp top margin is converted to pixels and set on every bind, so a recycled
                // holder always ends up with it.
                layoutParams.topMargin = Jdp2px.dip2px(mContext, 10);
                iv1.setLayoutParams(layoutParams);
                mIsLeft1 = !mIsLeft1;
                break;
            case 2://type2
                ImageView iv2 = helper.getView(R.id.iv_icon);
                Glide.with(mContext).load(item.getImage()).apply(DefaultImgUtils.getGoodsOptions()).into(iv2);
                helper.setGone(R.id.iv_arr_up, true);
                break;
            case 3://type3
                // Only the first goods entry is shown, so a null or empty goods list throws here.
                final PlateFullInfo.GoodsListBean bean = item.getGoodsList().get(0);
                ImageView iv3 = helper.getView(R.id.iv_icon);
                Glide.with(mContext).load(bean.getGoodsImage()).apply(DefaultImgUtils.getGoodsOptions()).into(iv3);
                helper.setText(R.id.tv_name, bean.getGoodsName())
                        .setText(R.id.tv_sell_price, Html.fromHtml("<font color=\"#999999\">销售价:</> ￥" + AmountUtil.getIntValue2(bean.getGoodsPrice())))
                        .setText(R.id.tv_agent_price, Html.fromHtml("<font color=\"#999999\">代理价:</> ￥" + AmountUtil.getIntValue2(bean.getGoodsMasterPrice())));
                mIsLeft3 = true;
                // Counts the type-3 items before this one by walking back from its data index,
                // which is the layout position minus the header count. Each one flips the flag.
                // For example, with two earlier type-3 items the flag flips twice and ends true,
                // so the 1st, 3rd, 5th and later odd type-3 rows get the 1dp right margin.
                for (int i = helper.getLayoutPosition() - getHeaderLayoutCount() - 1; i >= 0; i--) {
                    if (getData().get(i).getShowType() == 3) mIsLeft3 = !mIsLeft3;
                }
                ViewGroup.MarginLayoutParams layoutParams3 = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
                layoutParams3.rightMargin = Jdp2px.dip2px(mContext, mIsLeft3 ? 1 : 0);
                helper.itemView.setLayoutParams(layoutParams3);
                break;
            case 4://type4
                RecyclerView recyclerView4 = helper.getView(R.id.single_list_view);
                // A fresh layout manager and adapter are set on every bind, replacing whatever the
                // recycled holder held before.
                recyclerView4.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                SingleListViewAdapter adapter4 = new SingleListViewAdapter(R.layout.listview_plate_full_type5_item);
                recyclerView4.setAdapter(adapter4);
                List<PlateFullInfo.GoodsListBean> goodsList4 = item.getGoodsList();
                adapter4.setNewData(goodsList4);
                adapter4.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Reads the goods from the nested adapter at the clicked position, not
                        // from the outer item.
                        PlateFullInfo.GoodsListBean item = (PlateFullInfo.GoodsListBean) adapter.getItem(position);
                        GoodSourceInfoActivity.launch(mContext, item.getGoodsId());
                    }
                });
                break;
            case 5://type5
                RecyclerView recyclerView5 = helper.getView(R.id.single_list_view);
                recyclerView5.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                SingleListViewAdapter adapter5 = new SingleListViewAdapter(R.layout.listview_plate_full_type5_item);
                recyclerView5.setAdapter(adapter5);
                List<PlateFullInfo.GoodsListBean> goodsList5 = item.getGoodsList();
                adapter5.setNewData(goodsList5);
                adapter5.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        PlateFullInfo.GoodsListBean item = (PlateFullInfo.GoodsListBean) adapter.getItem(position);
                        GoodSourceInfoActivity.launch(mContext, item.getGoodsId());
                    }
                });
                break;
            case 6:
                // Type 6 rows only show the plant name as a header.
                helper.setText(R.id.tv_header, item.getPlantName());
                break;
        }
    }
}
