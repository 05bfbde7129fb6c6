/*
 * Binds message-center rows. Title, content and send date come from the message, and an unread dot
 * tracks isReadAlready. messageTemplate, matched against the constants below, chooses the icon and
 * which extra lines appear. Order templates show the goods image plus fixed or shipping-code text;
 * the other templates show a fixed icon.
 */
package com.android.leji.mine.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.leji.R;
import com.android.leji.mine.bean.MessageBean;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public static final int SYSTEM = 1;//系统消息
    public static final int ORDERCANCEL = 2;//订单取消
    public static final int ORDERNOPAY = 3;//超时未付款
    public static final int ORDERSEND = 4;//订单已发送
    public static final int NOTICE = 5;//公告消息
    public static final int VERSION = 6;//版本消息
    public static final int KEY = 7;//账号钥匙
    public static final int NEWORDER = 8;

    public MessageAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.tv_title, item.getMessageTitle()).
                setText(R.id.tv_content, item.getMessageContent()).
                setText(R.id.tv_time, item.getSendDate());
        // For new-order messages the content is replaced with a fixed notice. The original content
        // moves to tv_new_order after the buyer name, so buyer "A" with content "B" shows "AB".
        if(item.getMessageTemplate() == NEWORDER){
            helper.setText(R.id.tv_content, "您的店铺有新订单了，请及时处理!")
                    .setVisible(R.id.tv_new_order,true)
                    .setText(R.id.tv_new_order, item.getBuyerName() + item.getMessageContent());
        }else{
            helper.setVisible(R.id.tv_new_order,false);
        }
        ((TextView) helper.getView(R.id.tv_content)).setLineSpacing(0f, 1.0f);

        // The unread marker is visible exactly when isReadAlready is false.
        helper.setVisible(R.id.iv_not_read, !item.isReadAlready());

        ImageView iv_icon = helper.getView(R.id.iv_icon);
        // Both extra views are hidden on every bind, so a recycled row that showed them for an
        // order message does not keep them. Only the order cases below turn them back on.
        helper.setVisible(R.id.send_code, false).setVisible(R.id.tv_title_2, false);

        // Templates not listed here load no new icon.
        switch (item.getMessageTemplate()) {
            case SYSTEM:
                Glide.with(mContext).load(R.drawable.system_msg_icon).into(iv_icon);
                break;
            case ORDERCANCEL:
                // ORDERCANCEL and ORDERNOPAY differ only in the fixed send_code text. ORDERSEND
                // also shows the sub-title and puts "运单编号:" before the shipping code.
                Glide.with(mContext).load(item.getGoodsImg()).apply(DefaultImgUtils.getGoodsOptions()).into(iv_icon);
                helper.setVisible(R.id.send_code, true).
                        setText(R.id.send_code, "由于订单超时未支付，已被取消");
                break;
            case ORDERNOPAY:
                Glide.with(mContext).load(item.getGoodsImg()).apply(DefaultImgUtils.getGoodsOptions()).into(iv_icon);
                helper.setVisible(R.id.send_code, true).
                        setText(R.id.send_code, "超过三十分钟未支付会自动取消");
                break;
            case ORDERSEND:
                Glide.with(mContext).load(item.getGoodsImg()).apply(DefaultImgUtils.getGoodsOptions()).into(iv_icon);
                helper.setVisible(R.id.tv_title_2, true).setVisible(R.id.send_code, true).
                        setText(R.id.tv_title_2, item.getMessageSubTitle()).
                        setText(R.id.send_code, "运单编号:" + item.getMessageShippingCode());
                break;
            case NOTICE:
                Glide.with(mContext).load(R.drawable.notice_msg_icon).into(iv_icon);
                break;
            case VERSION:
                Glide.with(mContext).load(R.drawable.version_msg_icon).into(iv_icon);
                break;
            case KEY:
                Glide.with(mContext).load(R.drawable.key_msg_icon).into(iv_icon);
                break;
            case NEWORDER:
                Glide.with(mContext).load(R.drawable.new_order_icon).into(iv_icon);
                break;
        }
    }

}
