/*
 * Renders a shop page built from plates, and each ReShopMultyPlateBean picks its row layout by its
 * show type. Types 2 and 3 are fixed image grids of three and four slots; type 4 hosts a nested
 * horizontal ReMultyItemAdapter; type 14 is a single goods card; type 101 is a header text.
 * Tapping an image or a nested item opens ReGoodsInfoActivity with that child's id as a string.
 * After the type-specific binding, every row goes through ReStyleUtil.setStyle, which receives the
 * views already bound.
 */
package com.android.leji.resellinggoods.adapters;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.android.common.JLog;
import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.resellinggoods.bean.ItemChildListBean;
import com.android.leji.resellinggoods.bean.ReShopMultyPlateBean;
import com.android.leji.resellinggoods.ui.ReGoodsInfoActivity;
import com.android.leji.resellinggoods.util.ReStyleUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.List;

public class ReMultyPlateAdapter extends BaseQuickAdapter<ReShopMultyPlateBean, BaseViewHolder> {

    private int mSpace;

    /**
     * No layout is given to the base class, because each view type's layout is registered with the
     * multi-type delegate below.
     */
    public ReMultyPlateAdapter() {
        super(null);

        // 设置代理，需要传入一个MultiTypeDelegate的实例
        setMultiTypeDelegate(new MultiTypeDelegate<ReShopMultyPlateBean>() {
            @Override
            protected int getItemType(ReShopMultyPlateBean reShopMultyPlateBean) {
                // The bean's show type becomes the view type unchanged, so it must be one of the
                // values registered below for a layout to exist.
                return reShopMultyPlateBean.getShowType();
            }
        });

        // Types 2, 3 and 4 use the three entry layouts in that order, 14 uses the goods item
        // layout and 101 the plate header layout.
        getMultiTypeDelegate()
                .registerItemType(2, R.layout.re_multy_entry_type_layout)
                .registerItemType(3, R.layout.re_multy_entry_type_layout1)
                .registerItemType(4, R.layout.re_multy_entry_type_layout2)
                .registerItemType(14, R.layout.re_listview_item_goods)
                .registerItemType(101, R.layout.re_header_shop_plants_101);

    }

    /**
     * Both lists are reassigned on each bind of a type 2 or type 3 plate. The click listeners
     * capture the final locals copied from them in convert, so a later bind that replaces a field
     * leaves already-set listeners pointing at their own plate's list.
     */
    List<ItemChildListBean> itemList = new ArrayList<>();
    List<ItemChildListBean> itemLists = new ArrayList<>();


    @Override
    protected void convert(BaseViewHolder helper, ReShopMultyPlateBean item) {
        mSpace = Jdp2px.dip2px(mContext, 10);
        // The same placeholder is shown while loading and on error for every image in this row.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.placeholder)
                .placeholder(R.drawable.placeholder);

        switch (helper.getItemViewType()) {

            case 2:
                // All three slots start as the no-data image because the holder may be recycled
                // from another plate; a slot without a matching child keeps it.
                helper.setImageResource(R.id.iv_one, R.drawable.ic_no_data).
                        setImageResource(R.id.iv_two, R.drawable.ic_no_data).
                        setImageResource(R.id.iv_three, R.drawable.ic_no_data);
                // j alternates where a child of type id 2 goes: when 0 it fills slot two and
                // becomes 1, when 1 it fills slot three and becomes 0 again.
                int j = 0;
                itemList = item.getListBeans();
                final List<ItemChildListBean> itemList = this.itemList;
                for (int i = 0; i < itemList.size(); i++) {
                    // Children are dispatched by type id, but each slot loads from a fixed list
                    // index. For type ids [1,2,2], index 0 fills slot one, the first 2 fills slot
                    // two from index 1, and the second fills slot three from index 2. Children
                    // with any other type id are skipped.
                    switch (itemList.get(i).getTypeId()) {
                        case 1:

                            // The size checks guard the fixed-index get calls that follow.
                            if (itemList.size() >= 1) {
                                ImageView ivOne = helper.getView(R.id.iv_one);
                                Glide.with(mContext).load(itemList.get(0).getImage()).apply(options).into(ivOne);

                                ivOne.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // The listener reads the captured list at click time, not
                                        // at bind time.
                                        if (itemList.get(0) != null){
                                            String id = itemList.get(0).getId()+"";
                                            ReGoodsInfoActivity.launch(mContext,id);
                                        }
                                    }
                                });
                            }
                            break;

                        case 2:
                            // Logs the image of index 1 whenever the list has at least two
                            // children, whichever slot is filled next.
                            if (itemList.size() >= 2) JLog.e("image-->" + itemList.get(1).getImage());
                            if (j == 0) {
                                if (itemList.size() >= 2) {
                                    ImageView ivTwo = helper.getView(R.id.iv_two);
                                    Glide.with(mContext).load(itemList.get(1).getImage()).apply(options).into(ivTwo);

                                    ivTwo.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            if (itemList.get(1) != null){
                                                ReGoodsInfoActivity.launch(mContext,itemList.get(1).getId()+"");
                                            }
                                        }
                                    });

                                    j++;
                                }
                            } else {
                                if (itemList.size() >= 3) {
                                    ImageView ivThree = helper.getView(R.id.iv_three);
                                    Glide.with(mContext).load(itemList.get(2).getImage()).apply(options).into(ivThree);

                                    ivThree.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            if (itemList.get(2) != null){
                                                ReGoodsInfoActivity.launch(mContext,itemList.get(2).getId()+"");
                                            }

                                        }
                                    });
                                    j--;
                                }
                            }
                            break;
                    }
                }


                break;


            // A type 3 plate has four slots, all reset first for recycling. The child at loop
            // position i then fills slot i+1, and children past the fourth fall outside the switch
            // and are ignored.
            case 3:
                helper.setImageResource(R.id.iv_one, R.drawable.ic_no_data).
                        setImageResource(R.id.iv_two, R.drawable.ic_no_data).
                        setImageResource(R.id.iv_three, R.drawable.ic_no_data).
                        setImageResource(R.id.iv_four, R.drawable.ic_no_data);
                itemLists = item.getListBeans();
                final List<ItemChildListBean> itemLists = this.itemLists;
                for (int i = 0; i < itemLists.size(); i++) {
                    switch (i) {
                        case 0:
                            if (itemLists.size() >= 1) {
                                ImageView ivOne = helper.getView(R.id.iv_one);
                                Glide.with(mContext).load(itemLists.get(0).getImage()).apply(options).into(ivOne);

                                ivOne.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        ReGoodsInfoActivity.launch(mContext,itemLists.get(0).getId()+"");
                                    }
                                });
                            }
                            break;
                        case 1:
                            if (itemLists.size() >= 2) {
                                // Slot two is the only one made visible explicitly here; the other
                                // slots keep the visibility they already have.
                                helper.setVisible(R.id.iv_two,true);
                                JLog.e("image-->" +itemLists.get(1).getImage());
                                ImageView ivTwo = helper.getView(R.id.iv_two);
                                Glide.with(mContext).load(itemLists.get(1).getImage()).apply(options).into(ivTwo);

                                ivTwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        ReGoodsInfoActivity.launch(mContext,itemLists.get(1).getId()+"");
                                    }
                                });
                            }
                            break;
                        case 2:
                            if (itemLists.size() >= 3) {
                                ImageView ivThree = helper.getView(R.id.iv_three);
                                Glide.with(mContext).load(itemLists.get(2).getImage()).apply(options).into(ivThree);

                                ivThree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        ReGoodsInfoActivity.launch(mContext,itemLists.get(2).getId()+"");
                                    }
                                });
                            }
                            break;
                        case 3:
                            if (itemLists.size() >= 4) {
                                ImageView ivFour = helper.getView(R.id.iv_four);
                                Glide.with(mContext).load(itemLists.get(3).getImage()).apply(options).into(ivFour);

                                // Like the other slots, the tap opens the goods page with the id
                                // of the child at this fixed index.
                                ivFour.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        ReGoodsInfoActivity.launch(mContext,itemLists.get(3).getId()+"");
                                    }
                                });
                            }
                            break;
                    }
                }

                break;


            // A new horizontal ReMultyItemAdapter is built and attached on every bind, so the
            // nested strip is rebuilt from this plate's children each time the row is shown.
            case 4:
                RecyclerView listview = helper.getView(R.id.list_view);
                ReMultyItemAdapter adapter = new ReMultyItemAdapter(R.layout.re_listview_item_goods_multy,item.getStyle(),item.getShowType());
                listview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                listview.setAdapter(adapter);
                adapter.setNewData(item.getListBeans());
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position is within the nested adapter's own data, so the child is
                        // read from that adapter rather than from this plate.
                        ItemChildListBean item = (ItemChildListBean) adapter.getItem(position);
                        ReGoodsInfoActivity.launch(mContext,item.getId()+"");
                    }
                });
                break;
            case 14:
                // Only the first child is shown, and an empty child list makes get(0) throw
                // IndexOutOfBoundsException.
                ItemChildListBean bean = item.getListBeans().get(0);
                ImageView iv = helper.getView(R.id.iv_pic);

                helper.setText(R.id.tv_name, bean.getGoodsname()).setText(R.id.tv_desc, bean.getDecs());
                // The child's color id is used as a background resource for the container.
                helper.setBackgroundRes(R.id.ll_container, bean.getColorid());
                Glide.with(mContext).load(bean.getImage()).apply(options).into(iv);

                // The padding is 6dp on each side, 12dp at the bottom and none on top, each
                // converted to pixels.
                helper.itemView.setPadding(Jdp2px.dip2px(mContext, 6), 0, Jdp2px.dip2px(mContext, 6), Jdp2px.dip2px(mContext, 12));

                break;
            case 101:
                // The header row shows the plate's own name, not a child's.
                helper.setText(R.id.tv_header, item.getName());
                break;

        }


        // Runs after every view type, with the header count, the inflater and a fixed 1, so it
        // sees the row after the switch has bound it.
        ReStyleUtil.setStyle(mContext, item, helper, getHeaderLayoutCount(), mLayoutInflater, 1);
    }

    /**
     * An item decoration that gives only the last child of its list a right offset of the space
     * passed in.
     */
    private class ItemDivider extends RecyclerView.ItemDecoration {
        private int mSpace;
        public ItemDivider(int space){
            this.mSpace = space;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Layout position is compared with the state's item count: with 5 items, position 4
            // gets the right offset and the other positions get none.
            if(parent.getChildLayoutPosition(view) == state.getItemCount() -1){
                outRect.right = mSpace;
            }
        }
    }
}
