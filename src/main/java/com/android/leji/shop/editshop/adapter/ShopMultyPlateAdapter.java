/*
 * Binds the blocks of an editable shop page into one RecyclerView, picking each row's layout from
 * the bean's showType through a MultiTypeDelegate. convert fills a row by its view type: banner
 * images, fixed three-slot image groups, or a nested RecyclerView with its own child adapter,
 * layout manager and spacing decoration. After that, every row, whatever its type, goes through
 * StyleUtil.setStyle. Every type except 14 and the unmatched ones registers delete, edit, move-up
 * and insert buttons as child clicks, which BaseQuickAdapter passes to whatever item-child click
 * listener the owner sets. The private ItemDivider classes supply the spacing used by the nested
 * lists.
 */
package com.android.leji.shop.editshop.adapter;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.JLog;
import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.mall.ui.GoodsInfoActivity;
import com.android.leji.mall.util.StyleUtil;
import com.android.leji.shop.editshop.bean.ShopMultyPlateBean;
import com.android.leji.shop.editshop.bean.ShopMultyPlateImgListBean;
import com.android.leji.shop.editshop.bean.ShopMultyPlatechildPlateListBean;
import com.android.leji.utils.AmountUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

/**
 * Starts with no data (super(null)), so the owner fills it later, for example with setNewData.
 * View types are the raw showType values, so any showType a bean carries needs a matching
 * registration in the constructor.
 */
public class ShopMultyPlateAdapter extends BaseQuickAdapter<ShopMultyPlateBean, BaseViewHolder> {
    public ShopMultyPlateAdapter() {
        super(null);
        // The delegate returns the bean's showType unchanged, so the numbers registered below and
        // the case labels in convert must use the same values.
        setMultiTypeDelegate(new MultiTypeDelegate<ShopMultyPlateBean>() {
            @Override
            protected int getItemType(ShopMultyPlateBean shopMultyPlateBean) {
                return shopMultyPlateBean.getShowType();
            }
        });

        // Several types share one layout. Types 4, 5 and 10 use the type4 layout, 7 to 9 use the
        // type7 layout, and 11, 12, 13 and 15 use the type12 layout; convert still tells them
        // apart by view type. Ids 101 to 107 map to header layouts but have no case in convert, so
        // those rows only get StyleUtil.setStyle.
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.multy_entry_type1_layout)
                .registerItemType(2, R.layout.multy_entry_type2_layout)
                .registerItemType(3, R.layout.multy_entry_type3_layout)
                .registerItemType(4, R.layout.multy_entry_type4_layout)
                .registerItemType(5, R.layout.multy_entry_type4_layout)
                .registerItemType(6, R.layout.multy_entry_type6_layout)
                .registerItemType(7, R.layout.multy_entry_type7_layout)
                .registerItemType(8, R.layout.multy_entry_type7_layout)
                .registerItemType(9, R.layout.multy_entry_type7_layout)
                .registerItemType(10, R.layout.multy_entry_type4_layout)
                .registerItemType(11, R.layout.multy_entry_type12_layout)
                .registerItemType(12, R.layout.multy_entry_type12_layout)
                .registerItemType(13, R.layout.multy_entry_type12_layout)
                .registerItemType(14, R.layout.single_textview)
                .registerItemType(15, R.layout.multy_entry_type12_layout)
                //shop Plants
                .registerItemType(101, R.layout.header_shop_plants)
                .registerItemType(102, R.layout.header_shop_plants_101)
                .registerItemType(103, R.layout.header_shop_plants_102)
                .registerItemType(104, R.layout.header_shop_plants_103)
                .registerItemType(105, R.layout.header_shop_plants_104)
                .registerItemType(106, R.layout.header_shop_plants_105)
                .registerItemType(107, R.layout.header_shop_plants_106)
        ;
    }

    /**
     * Called for every bind, including rebinds of recycled holders. Each case therefore resets or
     * replaces everything it shows rather than relying on the holder's previous state. The header
     * or style pass at the end always runs after the type-specific binding.
     */
    @Override
    protected void convert(final BaseViewHolder util, final ShopMultyPlateBean item) {

        // The adapter position counts header rows too. Comparing it with getHeaderLayoutCount
        // tells whether this is the first data row.
        int adapterPosiiton = util.getAdapterPosition();
        JLog.e("adapterPosiiton -->" + adapterPosiiton);
        switch (util.getItemViewType()) {
            case 1: {
                util
                        .addOnClickListener(R.id.tv_delete)
                        .addOnClickListener(R.id.tv_edt)
                        .addOnClickListener(R.id.tv_up)
                        .addOnClickListener(R.id.tv_insert)
                        .addOnClickListener(R.id.iv_banner);
                // BaseViewHolder.setGone shows the view when the flag is true and sets it GONE
                // when false. With one header, the row at position 1 gets false and loses its
                // move-up button, while position 2 and later keep it. Every editable type repeats
                // this rule.
                util.setGone(R.id.tv_up,adapterPosiiton!=getHeaderLayoutCount());

                final ImageView iv1 = util.getView(R.id.iv_banner);
                // The banner comes from the block's own image, not from its item list.
                Glide.with(mContext)
                        .load(item.getImage())
                        .into(iv1);

                //滑动式专辑
                RecyclerView listview1 = util.getView(R.id.list_view);
                // A fresh child adapter is built on every bind. It receives the block's style and
                // showType, so a recycled holder never keeps the previous block's list.
                MultyItemAdapter adapter = new MultyItemAdapter(R.layout.listview_item_goods_multy, item.getStyle(), item.getShowType());
                // Horizontal scrolling, with no item decoration added.
                listview1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayout.HORIZONTAL, false));
                listview1.setAdapter(adapter);
                adapter.setNewData(item.getItemList());
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        JLog.e("okh-->点击了左滑式专辑列表商品");
                        // The cast assumes the item list holds ShopMultyPlateImgListBean. The
                        // goods id is turned into a string by concatenation, and 1 is passed on to
                        // GoodsInfoActivity.launch unchanged.
                        ShopMultyPlateImgListBean bean = (ShopMultyPlateImgListBean) adapter.getItem(position);
                        GoodsInfoActivity.launch(mContext,""+bean.getGoodsId(),1);
                    }
                });
                break;
            }
            case 2: {
                // Each of the three image slots is its own child-click target, so the listener can
                // tell which product was tapped by view id.
                util.addOnClickListener(R.id.iv_one)
                        .addOnClickListener(R.id.iv_two)
                        .addOnClickListener(R.id.iv_three)
                        .addOnClickListener(R.id.tv_delete)
                        .addOnClickListener(R.id.tv_edt)
                        .addOnClickListener(R.id.tv_up)
                        .addOnClickListener(R.id.tv_insert);;
                util.setGone(R.id.tv_up,adapterPosiiton!=getHeaderLayoutCount());
                List<ShopMultyPlateImgListBean> itemList = item.getItemList();
                // Loading a null model makes Glide cancel any pending request into that view and
                // clear it. Together with the blank texts below, this stops a recycled holder from
                // showing a previous block's products in slots this block does not fill.
                Glide.with(mContext).load((String) null).into((ImageView) util.getView(R.id.iv_one));
                Glide.with(mContext).load((String) null).into((ImageView) util.getView(R.id.iv_two));
                Glide.with(mContext).load((String) null).into((ImageView) util.getView(R.id.iv_three));
                util.setText(R.id.tv_one_name, "").setText(R.id.tv_one_amount, "")
                        .setText(R.id.tv_two_name, "").setText(R.id.tv_two_amount, "")
                        .setText(R.id.tv_three_name, "").setText(R.id.tv_three_amount, "");
                // Only indexes 0 to 2 have a slot. A list of two leaves slot three blank, and a
                // list of five ignores items 3 and 4.
                for (int i = 0; i < itemList.size(); i++) {
                    ShopMultyPlateImgListBean bean = itemList.get(i);
                    switch (i) {
                        case 0: {
                            ImageView ivOne = util.getView(R.id.iv_one);
                            Glide.with(mContext)
                                    .load(bean.getGoodsImage())
                                    .into(ivOne);
                            util.setText(R.id.tv_one_name, bean.getGoodsName())
                                    .setText(R.id.tv_one_amount, AmountUtil.getIntValue2(bean.getGoodsPrice()));
                            break;
                        }
                        case 1: {
                            ImageView ivTwo = util.getView(R.id.iv_two);
                            Glide.with(mContext)
                                    .load(bean.getGoodsImage())
                                    .into(ivTwo);
                            util.setText(R.id.tv_two_name, bean.getGoodsName())
                                    .setText(R.id.tv_two_amount, AmountUtil.getIntValue2(bean.getGoodsPrice()));
                            break;
                        }
                        case 2: {
                            ImageView ivThree = util.getView(R.id.iv_three);
                            Glide.with(mContext)
                                    .load(bean.getGoodsImage())
                                    .into(ivThree);
                            util.setText(R.id.tv_three_name, bean.getGoodsName())
                                    .setText(R.id.tv_three_amount, AmountUtil.getIntValue2(bean.getGoodsPrice()));
                            break;
                        }
                    }
                }
                break;
            }
            case 3: {
                util.addOnClickListener(R.id.iv_icon)
                        .addOnClickListener(R.id.tv_delete)
                        .addOnClickListener(R.id.tv_edt)
                        .addOnClickListener(R.id.tv_up)
                        .addOnClickListener(R.id.tv_insert);;
                util.setGone(R.id.tv_up,adapterPosiiton!=getHeaderLayoutCount());
                // A single icon, name and description, all taken from the block bean itself.
                ImageView iv3 = util.getView(R.id.iv_icon);
                Glide.with(mContext)
                        .load(item.getImage())
                        .into(iv3);
                util.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_desc, item.getDesc());
                break;
            }
            //android:tag="商品列表-2列式"
            case 4: {
                util.addOnClickListener(R.id.tv_delete)
                        .addOnClickListener(R.id.tv_edt)
                        .addOnClickListener(R.id.tv_up)
                        .addOnClickListener(R.id.tv_insert);
                util.setGone(R.id.tv_up,adapterPosiiton!=getHeaderLayoutCount());
                final RecyclerView listview4 = util.getView(R.id.list_view);
                // Two columns. ItemDivider2 relies on this, because it treats even positions as
                // the left column.
                GridLayoutManager manager4 = new GridLayoutManager(mContext, 2);
                listview4.setLayoutManager(manager4);
                // Holders are reused, so without this check every rebind would add another
                // decoration and the gaps would keep growing.
                if(listview4.getItemDecorationCount()==0){
                    listview4.addItemDecoration(new ItemDivider2(Jdp2px.dip2px(mContext, 1)));
                }
                // Same child adapter class as type 1, but with the grid item layout.
                MultyItemAdapter adapter4=new MultyItemAdapter(R.layout.listview_item_goods,item.getStyle(),item.getShowType());
                listview4.setAdapter(adapter4);
                adapter4.setNewData(item.getItemList());
                adapter4.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Opens the tapped product in the same way as the horizontal album in type
                        // 1.
                        ShopMultyPlateImgListBean bean = (ShopMultyPlateImgListBean) adapter.getItem(position);
                        GoodsInfoActivity.launch(mContext,""+bean.getGoodsId(),1);
                    }
                });
                break;
            }

            //android:tag="商品列表-1列式"
            case 5: {
                util.addOnClickListener(R.id.tv_delete)
                        .addOnClickListener(R.id.tv_edt)
                        .addOnClickListener(R.id.tv_up)
                        .addOnClickListener(R.id.tv_insert);;
                util.setGone(R.id.tv_up,adapterPosiiton!=getHeaderLayoutCount());
                RecyclerView listview5 = util.getView(R.id.list_view);
                // Vertical single-column list; ItemDivider3 spaces the rows 1dp apart.
                listview5.setLayoutManager(new LinearLayoutManager(mContext));
                if(listview5.getItemDecorationCount()==0){
                    listview5.addItemDecoration(new ItemDivider3(Jdp2px.dip2px(mContext,1)));
                }
                // Uses its own one-column item layout; the decoration is still added only once per
                // holder.
                MultyItemAdapter adapter5 = new MultyItemAdapter(R.layout.listview_item_good_multy5, item.getStyle(), item.getShowType());
                listview5.setAdapter(adapter5);
                adapter5.setNewData(item.getItemList());
                adapter5.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        JLog.e("okh-->点击了列表式专辑商品");
                        ShopMultyPlateImgListBean bean = (ShopMultyPlateImgListBean) adapter.getItem(position);
                        GoodsInfoActivity.launch(mContext,""+bean.getGoodsId(),1);
                    }
                });
                break;
            }

            //android:tag="多图组合"
            case 6: {
                util.addOnClickListener(R.id.iv_one)
                        .addOnClickListener(R.id.iv_two)
                        .addOnClickListener(R.id.iv_three)
                        .addOnClickListener(R.id.tv_delete)
                        .addOnClickListener(R.id.tv_edt)
                        .addOnClickListener(R.id.tv_up)
                        .addOnClickListener(R.id.tv_insert);;
                util.setGone(R.id.tv_up,adapterPosiiton!=getHeaderLayoutCount());
                // Reads childPlateList, not itemList, and shows images only. There is no name or
                // price text to reset.
                List<ShopMultyPlatechildPlateListBean> childPlateList = item.getChildPlateList();
                Glide.with(mContext).load((String) null).into((ImageView) util.getView(R.id.iv_one));
                Glide.with(mContext).load((String) null).into((ImageView) util.getView(R.id.iv_two));
                Glide.with(mContext).load((String) null).into((ImageView) util.getView(R.id.iv_three));
                // As in type 2, only the first three children reach a slot.
                for (int i = 0; i < childPlateList.size(); i++) {
                    ShopMultyPlatechildPlateListBean childBean = childPlateList.get(i);
                    switch (i) {
                        case 0: {
                            ImageView ivOne = util.getView(R.id.iv_one);
                            Glide.with(mContext)
                                    .load(childBean.getImage())
                                    .into(ivOne);
                            break;
                        }
                        case 1: {
                            ImageView ivTwo = util.getView(R.id.iv_two);
                            Glide.with(mContext)
                                    .load(childBean.getImage())
                                    .into(ivTwo);
                            break;
                        }
                        case 2: {
                            ImageView ivThree = util.getView(R.id.iv_three);
                            Glide.with(mContext)
                                    .load(childBean.getImage())
                                    .into(ivThree);
                            break;
                        }
                    }
                }
                break;
            }

            //android:tag="优惠券-普通样式"
            case 7: {
                util.addOnClickListener(R.id.tv_delete)
                        .addOnClickListener(R.id.tv_edt)
                        .addOnClickListener(R.id.tv_up)
                        .addOnClickListener(R.id.tv_insert);;
                util.setGone(R.id.tv_up,adapterPosiiton!=getHeaderLayoutCount());
                RecyclerView listview7 = util.getView(R.id.list_view);
                // Horizontal coupon strip; ItemDivider4 with 5dp puts space after every coupon
                // except the last.
                listview7.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                if(listview7.getItemDecorationCount()==0){
                    listview7.addItemDecoration(new ItemDivider4(Jdp2px.dip2px(mContext,5)));
                }
                // The second argument, 1 here, 2 for type 8 and 3 for type 9, goes to
                // MultyItemCouponAdapter along with a per-type item layout. No item click listener
                // is set for the coupon lists.
                MultyItemCouponAdapter adapter7 = new MultyItemCouponAdapter(R.layout.multy_entry_type7_item,1);
                listview7.setAdapter(adapter7);
                adapter7.setNewData(item.getItemList());
                break;
            }

            case 8: {
                //优惠券-店铺入口
                util.addOnClickListener(R.id.tv_delete)
                        .addOnClickListener(R.id.tv_edt)
                        .addOnClickListener(R.id.tv_up)
                        .addOnClickListener(R.id.tv_insert);;
                util.setGone(R.id.tv_up,adapterPosiiton!=getHeaderLayoutCount());
                RecyclerView listview8 = util.getView(R.id.list_view);
                listview8 .setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                if(listview8.getItemDecorationCount()==0){
                    // Same strip as type 7 but with 10dp between coupons.
                    listview8.addItemDecoration(new ItemDivider4(Jdp2px.dip2px(mContext,10)));
                }
                MultyItemCouponAdapter adapter8 = new MultyItemCouponAdapter(R.layout.multy_entry_type8_item,2);
                listview8 .setAdapter(adapter8);
                adapter8.setNewData(item.getItemList());
                break;
            }
            case 9: {
                util.addOnClickListener(R.id.tv_delete)
                        .addOnClickListener(R.id.tv_edt)
                        .addOnClickListener(R.id.tv_up)
                        .addOnClickListener(R.id.tv_insert);;
                util.setGone(R.id.tv_up, adapterPosiiton != getHeaderLayoutCount());
                RecyclerView listview9 = util.getView(R.id.list_view);
                listview9.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                // No decoration is added for this coupon strip, so the item layout alone decides
                // the spacing.
                MultyItemCouponAdapter adapter9 = new MultyItemCouponAdapter(R.layout.multy_entry_type9_item, 3);
                listview9.setAdapter(adapter9);
                adapter9.setNewData(item.getItemList());
                break;
            }

            //android:tag="秒杀活动"
            case 10: {
                JLog.e("秒杀活动 -->");
                util.addOnClickListener(R.id.tv_delete)
                        .addOnClickListener(R.id.tv_edt)
                        .addOnClickListener(R.id.tv_up)
                        .addOnClickListener(R.id.tv_insert);;
                util.setGone(R.id.tv_up,adapterPosiiton!=getHeaderLayoutCount());
                RecyclerView listview10 = util.getView(R.id.list_view);
                listview10.setLayoutManager(new LinearLayoutManager(mContext));
                // Vertical list bound through MultyItemSeckillAdapter with the block's style. No
                // decoration or item click listener is set.
                MultyItemSeckillAdapter adapter10 = new MultyItemSeckillAdapter(R.layout.listview_sec_kill_timer, item.getStyle());
                listview10.setAdapter(adapter10);
                adapter10.setNewData(item.getItemList());
                break;
            }

            //android:tag="轮播广告-纯图组合"
            case 11: {
                util.addOnClickListener(R.id.tv_delete)
                        .addOnClickListener(R.id.tv_edt)
                        .addOnClickListener(R.id.tv_up)
                        .addOnClickListener(R.id.tv_insert);
                util.setGone(R.id.tv_up,adapterPosiiton!=getHeaderLayoutCount());
                // Like type 15, the banner is the block's own image.
                ImageView iv11 = util.getView(R.id.iv_banner);
                Glide.with(mContext)
                        .load(item.getImage())
                        .into(iv11);
                break;
            }
            case 12: {//android:tag="公告广告"
                util.addOnClickListener(R.id.tv_delete)
                        .addOnClickListener(R.id.tv_edt)
                        .addOnClickListener(R.id.tv_up)
                        .addOnClickListener(R.id.tv_insert);;
                util.setGone(R.id.tv_up,adapterPosiiton!=getHeaderLayoutCount());
                // With a null or empty list, nothing inside runs, so iv_banner and tv_edt keep
                // whatever the holder last showed.
                if (item.getItemList() != null && item.getItemList().size() > 0) {
                    // Only the first entry's banner image and banner type are used.
                    ShopMultyPlateImgListBean bean = item.getItemList().get(0);
                    ImageView iv12 = util.getView(R.id.iv_banner);
                    Glide.with(mContext)
                            .load(bean.getBannerImage())
                            .into(iv12);
                    // tv_edt stays visible for any banner type except 5, which hides it.
                    util.setGone(R.id.tv_edt, bean.getBannerType() != 5);
                }
                break;
            }
            case 13: {//android:tag="纯图片广告"
                util.addOnClickListener(R.id.tv_delete)
                        .addOnClickListener(R.id.tv_edt)
                        .addOnClickListener(R.id.tv_up)
                        .addOnClickListener(R.id.tv_insert);
                util.setGone(R.id.tv_up,adapterPosiiton!=getHeaderLayoutCount());
                // Same binding as type 12, including hiding edit when the banner type is 5.
                if (item.getItemList() != null && item.getItemList().size() > 0) {
                    ShopMultyPlateImgListBean bean = item.getItemList().get(0);
                    ImageView iv12 = util.getView(R.id.iv_banner);
                    Glide.with(mContext)
                            .load(bean.getBannerImage())
                            .into(iv12);
                    util.setGone(R.id.tv_edt, bean.getBannerType() != 5);
                }
                break;
            }
            case 14: {//android:tag="单行文本"
                // Nothing is bound and no buttons are registered. The row still goes through
                // StyleUtil.setStyle after the switch.
                break;
            }
            case 15: {
                util.addOnClickListener(R.id.tv_delete)
                        .addOnClickListener(R.id.tv_edt)
                        .addOnClickListener(R.id.tv_up)
                        .addOnClickListener(R.id.tv_insert);;
                util.setGone(R.id.tv_up,adapterPosiiton!=getHeaderLayoutCount());
                // Same as type 11: one banner from the block's image plus the four edit buttons.
                ImageView iv15 = util.getView(R.id.iv_banner);
                Glide.with(mContext)
                        .load(item.getImage())
                        .into(iv15);
                break;
            }
            // Header types 101 to 107 and any other unmatched showType reach here and get only the
            // style pass below.
            default:
                break;
        }



        //header
        StyleUtil.setStyle(mContext, item, util, getHeaderLayoutCount(),mLayoutInflater,2);
    }

    //tips:remove Header
    private void removeHeader(BaseViewHolder util) {
        // Removes the header that addHeader inserts. It looks only at index 0 of root_layout and
        // removes that view only if its id is child_view, so any other first child stays. Rows
        // whose layout has no root_layout are skipped.
        View childView;
        LinearLayout rootLayout = util.getView(R.id.root_layout);
            if (rootLayout != null) {
                childView = rootLayout.getChildAt(0);
                if (childView.getId() == R.id.child_view) {
                    rootLayout.removeView(childView);
                }
            }
    }

    /**
     * Inserts a style-dependent header view at the top of root_layout and fills its title from the
     * block name. Any header from an earlier bind is removed first, so a recycled holder carries
     * one header at most.
     */
    private void addHeader(ShopMultyPlateBean item, BaseViewHolder util) {


        LinearLayout rootLayout = util.getView(R.id.root_layout);
        //先移除掉
        if (rootLayout != null) {
            // Without this removal, each rebind of a reused holder would stack another header
            // above the old one.
            View childView = rootLayout.getChildAt(0);
            if (childView.getId() == R.id.child_view) {
                rootLayout.removeView(childView);
            }
        }

        // Stays null for styles the switch does not list, in which case no header is added at all.
        View childView = null;
        switch (item.getStyle()) {
            case 0:
                // Styles 0 and 1 inflate the same layout. Every inflate passes a null parent, so
                // the layout's root params are not tied to root_layout.
                childView = mLayoutInflater.inflate(R.layout.header_shop_plants,
                        null, false);
                break;
            case 1:
                childView = mLayoutInflater.inflate(R.layout.header_shop_plants,
                        null, false);
                break;
            //android:tag="商品列表-滑动式专辑"   外面logo
            case 2:
                // Style 2 picks a different layout for the first data row than for later rows,
                // decided by the same position test that hides the move-up button.
                if(util.getAdapterPosition()==getHeaderLayoutCount()){
                    childView = mLayoutInflater.inflate(R.layout.header_shop_plants_1011,
                            null, false);
                }else{
                    childView = mLayoutInflater.inflate(R.layout.header_shop_plants_101,
                            null, false);
                }
                break;
            case 3://控件背景色-标题式
                childView = mLayoutInflater.inflate(R.layout.header_shop_plants_102,
                        null, false);
                break;
            case 4://控件背景色-下划线
                childView = mLayoutInflater.inflate(R.layout.header_shop_plants_103,
                        null, false);
                break;

            case 5://秒杀 无背景色
                childView = mLayoutInflater.inflate(R.layout.header_shop_plants_104,
                        null, false);
                break;
            case 6://优惠券-样式 无背景色
                childView = mLayoutInflater.inflate(R.layout.header_shop_plants_105,
                        null, false);
                break;
            case 7:
                childView = mLayoutInflater.inflate(R.layout.header_shop_plants_106,
                        null, false);
                break;
            case 8:
                childView = mLayoutInflater.inflate(R.layout.header_shop_plants_108,
                        null, false);

                break;
        }



        // Index 0 places the header above the row's own content, which is where the removal code
        // looks for it.
        if (childView != null && rootLayout != null) {
            rootLayout.addView(childView, 0);
            // The first-row style-2 layout gets no title. Every other inflated header must contain
            // tv_header, because its text is set without a null check.
            if(!(item.getStyle() == 2&&util.getAdapterPosition()==getHeaderLayoutCount())){
                TextView tvHeader = childView.findViewById(R.id.tv_header);
                if(item.getStyle()==6){
                    // Style 6 frames the name with slashes and three spaces on each side; a name
                    // "Sale" becomes "/   Sale   /".
                    tvHeader.setText("/   "+item.getName()+"   /");
                }else{
                tvHeader.setText(item.getName());
                }
            }
        }
    }


    /**
     * Puts mSpace on the right of every item and also on the left of position 0. In a horizontal
     * list this gives equal gaps between items and at both ends.
     */
    private class ItemDivider extends RecyclerView.ItemDecoration {
        private int mSpace;

        public ItemDivider(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.right = mSpace;
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.left = mSpace;
            }
        }
    }


    /**
     * Spacing for the two-column grid in type 4. With mSpace = 1dp, the inner edges of the two
     * columns get 1dp each, which makes a 2dp gap between them, and the outer edges get 5dp.
     */
    private class ItemDivider2 extends RecyclerView.ItemDecoration {
        private int mSpace;

        public ItemDivider2(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // In a two-span grid where each item spans one column, even layout positions are the
            // left column and odd ones are the right column.
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.right = mSpace;
                outRect.left = Jdp2px.dip2px(mContext, 5);
            } else {
                outRect.left = mSpace;
                outRect.right = Jdp2px.dip2px(mContext, 5);
            }
            // Every item gets 10dp below it. The two checks after this assign the same 10dp to the
            // last row, so the result is the same for all rows.
            outRect.bottom = Jdp2px.dip2px(mContext, 10);
            if (parent.getChildLayoutPosition(view) == state.getItemCount() - 1) {
                outRect.bottom = Jdp2px.dip2px(mContext, 10);
            }
            if ((parent.getChildLayoutPosition(view) % 2) == 0 && parent.getChildLayoutPosition(view) == state.getItemCount() - 2) {
                outRect.bottom = Jdp2px.dip2px(mContext, 10);
            }
        }
    }


    /**
     * Vertical spacing for type 5. Each row gets mSpace below it and the first row also gets
     * mSpace above it, so with 1dp the list has 1dp between rows and at both ends.
     */
    private class ItemDivider3 extends RecyclerView.ItemDecoration {
        private int mSpace;

        public ItemDivider3(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = mSpace;
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = mSpace;
            }
        }
    }

    /**
     * Horizontal coupon spacing for types 7 and 8: mSpace to the right of each coupon.
     */
    private class ItemDivider4 extends RecyclerView.ItemDecoration {
        private int mSpace;

        public ItemDivider4(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.right = mSpace;
            //最后一个
            if (parent.getChildLayoutPosition(view) == state.getItemCount() - 1) {
                // state.getItemCount is the adapter's item count, so the last coupon ends flush
                // with no trailing gap. With three coupons and 5dp, positions 0 and 1 get 5dp and
                // position 2 gets 0.
                outRect.right = 0;
            }
        }
    }


}
