/*
 * A BaseAdapter that shows a list of MallClassItemBean as rows of name and image. It reuses
 * recycled views through a holder stored in the view's tag.
 */
package com.android.leji.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.leji.R;
import com.android.leji.mall.bean.MallClassItemBean;
import com.android.leji.utils.DefaultImgUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class MallClassItemAdapter extends BaseAdapter {

    private List<MallClassItemBean> beans;
    private Context mContext;

    public MallClassItemAdapter(List<MallClassItemBean> beans,  Context context) {
        this.beans = beans;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // beans must be non-null; the count is taken straight from it.
        return beans.size();
    }

    @Override
    public Object getItem(int i) {
        return beans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        MyViewHolder holder;
        // Inflates and looks up views only when no recycled view is given; the holder is kept as
        // the tag so later binds skip findViewById.
        if (view == null){
            holder = new MyViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.mall_class_item,viewGroup, false);
            holder.textView = view.findViewById(R.id.item_tv_name);
            holder.imageView = view.findViewById(R.id.item_icon);
            view.setTag(holder);
        }else {
            holder = (MyViewHolder) view.getTag();
        }
        holder.textView.setText(beans.get(i).getName());
        // Loads each time the row is bound; a new Glide request into the same ImageView replaces
        // the earlier one.
        Glide.with(mContext).load(beans.get(i).getImage())
                .apply(DefaultImgUtils.getGoodsOptions()).into(holder.imageView);

        return view;
    }


    /**
     * Caches the name and icon views of one row.
     */
    class MyViewHolder {
        TextView textView;
        ImageView imageView;
    }
}
