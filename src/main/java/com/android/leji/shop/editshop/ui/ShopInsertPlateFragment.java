/*
 * Shows a list of plate templates for one category and opens the editor that matches the tapped
 * template. The category comes from the "id" argument. getData builds a fixed list of
 * PlateTypeBean entries for category 0, 1 or 2 and hands it to MyAdapter, which draws each entry's
 * drawable. A tap switches on the entry's show type to choose the editor activity, which usually
 * receives the bean. ItemDivider spaces the rows and adds extra room under the last one.
 */
package com.android.leji.shop.editshop.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.app.BaseFragment;
import com.android.leji.shop.editshop.bean.PlateTypeBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopInsertPlateFragment extends BaseFragment {


    @BindView(R.id.single_list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout)
    LinearLayout mLayout;
    /**
     * Rebuilt on each getData call and handed to the adapter as its data.
     */
    private List<PlateTypeBean> mImages;
    private MyAdapter mAdapter;

    /**
     * Category read from the "id" argument. It selects which template group getData builds: 0, 1
     * or 2, and any other value leaves the list empty.
     */
    private int mType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.listview_single, container, false);
        bind(view);
        // The fragment is expected to carry an int under "id". A missing key reads as 0, which
        // shows the album templates.
        mType = getArguments().getInt("id");
        mLayout.setBackgroundColor(getResources().getColor(R.color.bg_gray));
        mAdapter = new MyAdapter(R.layout.listview_item_single_image);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Puts a 10dp gap above every row; ItemDivider also pads below the last row.
        mRecyclerView.addItemDecoration(new ItemDivider(Jdp2px.dip2px(mContext, 10)));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlateTypeBean item = (PlateTypeBean) adapter.getItem(position);
                // Show types map to editors as follows: 6 goes to ShopMultyAblumEditActivity, 7 to
                // 9 go to ShopMultyCouponActivity, and 10 goes to ShopMultySecKillActivity. 11 and
                // 15 go to ShopEditRedActivity, 12 and 13 go to ShopEdtFloorActivity, and 14 goes
                // to JDPlateActivity. Anything else, which here means 1 to 5, goes to
                // ShopInsertEditPlateActivity.
                switch (item.getShowType()){
                    case 6:
                        ShopMultyAblumEditActivity.launch(mContext,item);
                        break;
                    case 7:
                    case 8:
                    case 9:
                        ShopMultyCouponActivity.launch(mContext,item);
                        break;
                    case 10:
                        ShopMultySecKillActivity.launch(mContext,item);
                        break;
                    case 11:
                    case 15:
                        ShopEditRedActivity.launch(mContext,item);
                        break;
                    case 12:
                    case 13:
                        ShopEdtFloorActivity.launch(mContext,item);
                        break;
                    case 14:
                        // The only branch that opens its screen without passing the tapped bean.
                        launch(mContext,JDPlateActivity.class);
                        break;
                    default:
                        ShopInsertEditPlateActivity.launch(mContext,item);
                        break;
                }
            }
        });
        // Runs after mAdapter is created, because getData hands its list straight to the adapter.
        getData(mType);
        return view;
    }

    /**
     * Builds the fixed template list for a category: 0 gives show types 1 to 6, 1 gives 7 to 9,
     * and 2 gives 12 to 14. Each bean carries a drawable resource id as its image, a show type
     * used for routing on tap, and a display name. No plate id is set here.
     */
    private void getData(int type) {
        // A fresh list on each call, so repeated calls replace the rows rather than append to
        // them.
        mImages = new ArrayList<>();
        switch (type) {
            case 0:
                PlateTypeBean bean = new PlateTypeBean();
                bean.setImage(R.drawable.bg_multy_type1);
                bean.setShowType(1);
                bean.setName("左滑式商品专辑");
                mImages.add(bean);
                PlateTypeBean bean2 = new PlateTypeBean();
                bean2.setImage(R.drawable.bg_multy_type2);
                bean2.setShowType(2);
                bean2.setName("排行榜式商品专辑");
                mImages.add(bean2);
                PlateTypeBean bean3 = new PlateTypeBean();
                bean3.setImage(R.drawable.bg_multy_type3);
                bean3.setShowType(3);
                bean3.setName("推文式商品专辑");
                mImages.add(bean3);
                PlateTypeBean bean4 = new PlateTypeBean();
                bean4.setImage(R.drawable.bg_multy_type4);
                bean4.setShowType(4);
                bean4.setName("两列式商品专辑");
                mImages.add(bean4);
                PlateTypeBean bean5 = new PlateTypeBean();
                bean5.setImage(R.drawable.bg_multy_type5);
                bean5.setShowType(5);
                bean5.setName("列表式商品专辑");
                mImages.add(bean5);
                PlateTypeBean bean6 = new PlateTypeBean();
                bean6.setImage(R.drawable.bg_multy_type6);
                bean6.setShowType(6);
                bean6.setName("多专辑式");
                mImages.add(bean6);
                break;
            case 1:
                PlateTypeBean bean7 = new PlateTypeBean();
                bean7.setShowType(7);
                bean7.setName("优惠券领取板块一");
                bean7.setImage(R.drawable.bg_multy_type7);
                mImages.add(bean7);
                PlateTypeBean bean8 = new PlateTypeBean();
                bean8.setShowType(8);
                bean8.setName("优惠券领取板块二");
                bean8.setImage(R.drawable.bg_multy_type8);
                mImages.add(bean8);
                PlateTypeBean bean9 = new PlateTypeBean();
                bean9.setShowType(9);
                bean9.setName("优惠券领取板块三");
                bean9.setImage(R.drawable.bg_multy_type9);
                mImages.add(bean9);
                break;
            case 2:
                PlateTypeBean bean12 = new PlateTypeBean();
                bean12.setShowType(12);
                bean12.setName("楼层广告一");
                bean12.setImage(R.drawable.bg_multy_type12);
                mImages.add(bean12);
                PlateTypeBean bean13 = new PlateTypeBean();
                bean13.setShowType(13);
                bean13.setName("楼层广告二");
                bean13.setImage(R.drawable.bg_multy_type13);
                mImages.add(bean13);
                PlateTypeBean bean14 = new PlateTypeBean();
                bean14.setShowType(14);
                bean14.setName("京东联盟");
                bean14.setImage(R.drawable.ic_jd);
                mImages.add(bean14);
                break;
        }
        // Replaces the adapter's data; for an unmatched category this is the empty list.
        mAdapter.setNewData(mImages);
    }

    /**
     * Binds each template row by loading the bean's drawable id into the icon view through Glide.
     */
    private class MyAdapter extends BaseQuickAdapter<PlateTypeBean, BaseViewHolder> {

        public MyAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, PlateTypeBean item) {
            ImageView iv = helper.getView(R.id.iv_icon);
            Glide.with(mContext).load(item.getImage()).into(iv);
            // Template 14's icon gets 10dp left and right margins. The params are set back on the
            // view so the new margins take effect.
            if(item.getShowType() == 14){
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) iv.getLayoutParams();
                layoutParams.leftMargin = Jdp2px.dip2px(mContext,10);
                layoutParams.rightMargin = Jdp2px.dip2px(mContext,10);
                iv.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Gives every row a fixed top gap and gives the final row 20dp of extra bottom space, so the
     * list does not end flush with the edge.
     */
    private class ItemDivider extends RecyclerView.ItemDecoration {
        private int mSpace;

        public ItemDivider(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = mSpace;
            // Compares the row's adapter position with the item count. For example, with 6 items
            // only the row at position 5 gets the bottom space.
            if (parent.getChildLayoutPosition(view) == state.getItemCount() - 1) {
                outRect.bottom = Jdp2px.dip2px(mContext, 20);
            }
        }
    }

}
