/*
 * Lists package goods with image, name, total sales and an optional ant value. The add control is
 * reported through the adapter's child-click listener.
 */
package com.android.leji.shop.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.shop.bean.PackageListBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PackageListAdapter extends BaseQuickAdapter<PackageListBean, BaseViewHolder> {
    public PackageListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageListBean item) {
        // Lets taps on rlayout_add reach the adapter's item child click listener.
        helper.addOnClickListener(R.id.rlayout_add);
        ImageView image = helper.getView(R.id.image);
        Glide.with(mContext).load(item.getImage()).into(image);
        // Shown sales add virtual and real sales, for example 10 and 5 show as "15".
        helper.setText(R.id.txt_title, item.getName())
                .setText(R.id.txt_sale, (item.getVirtualSellerNum() + item.getSellerNum())+"");


        // Zero hides the ant amount and a positive value shows it. A negative value leaves
        // visibility as it was.
        if (item.getAntValue()==0){
            helper.setVisible(R.id.tv_ant_amount,false);
        }else if (item.getAntValue()>0){
            helper.setVisible(R.id.tv_ant_amount,true);
            helper.setText(R.id.tv_ant_amount,item.getAntValue()+"");
        }


        ImageView image_state = helper.getView(R.id.image_state);
    }
}
