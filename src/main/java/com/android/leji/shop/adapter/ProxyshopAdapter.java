/*
 * Binds ProxyGoodsBean rows with image, title, sales count, profit, amount, an optional ant value
 * and a state badge. Clicks on the delete button go to the child click listener that the host sets
 * on the adapter.
 */
package com.android.leji.shop.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;

import com.android.leji.R;
import com.android.leji.shop.bean.ProxyGoodsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProxyshopAdapter  extends BaseQuickAdapter<ProxyGoodsBean, BaseViewHolder> {

    public ProxyshopAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, ProxyGoodsBean item) {
        // Registers txt_delete so that its clicks reach the adapter's item child click listener.
        helper.addOnClickListener(R.id.txt_delete);
        ImageView image = helper.getView(R.id.image);
        Glide.with(mContext).load(item.getImage()).into(image);
          // Profit is the amount minus the master price, so an amount of 100 with a master price
          // of 80 shows 20.
          helper.setText(R.id.txt_title,item.getName()).
                setText(R.id.txt_sale,item.getSellerNum()+"").
                   setText(R.id.txt_profit,(item.getAmount()- item.getMasterPrice())+"").
                 setText(R.id.tv_amount,  item.getAmount()+"");
        // An ant value of zero hides its view, and a positive value shows it as text.
        if (item.getAntValue()==0) {
            helper.setVisible(R.id.tv_ant_amount,false);
        }else if (item.getAntValue()>0) {
            helper.setVisible(R.id.tv_ant_amount,true);
            helper.setText(R.id.tv_ant_amount,item.getAntValue() + "");
        }
        ImageView image_state = helper.getView(R.id.image_state);
        // State 0 (待审核, pending review) always shows the state badge. State 1 shows the sold-out
        // badge only when storage is not above zero and hides the badge otherwise.
        switch (item.getState()){
            case 0:
//待审核
                image_state.setImageResource(R.drawable.state);
                image_state.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (item.getStorage() > 0) {
                    image_state.setVisibility(View.GONE);
                } else {
//卖光了
                    image_state.setImageResource(R.drawable.salestate);
                    image_state.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
