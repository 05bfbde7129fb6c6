/*
 * Shows the SKUs of a goods item as a single-select row of spec tags, with the selected index kept
 * in mPosition. Each bind draws the tag at mPosition black with white text and every other tag
 * gray with black text. A tap stores the tapped index, redraws all tags and then reports that SKU
 * and index to the registered listener. setNewData swaps the list and keeps the selection in
 * range, and getSelectedItem reads the SKU at the selection.
 */
package com.android.leji.resellinggoods.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.common.JString;
import com.android.leji.R;
import com.android.leji.resellinggoods.bean.ReGoodsInfoBean;

import java.util.ArrayList;
import java.util.List;

public class SpecTagAdapter extends BaseAdapter {

    private Context mContext;
    private List<ReGoodsInfoBean.QueryGoodsResponseBean.SkusBean> mList;
    /**
     * Starts at 0, so the first tag counts as selected before any tap.
     */
    private int mPosition;
    private OnTagItemClickListener mListener;

    public SpecTagAdapter(Context context) {
        this.mContext = context;
        mList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ReGoodsInfoBean.QueryGoodsResponseBean.SkusBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled convertView already carries its ViewHolder in its tag, which avoids a
        // findViewById on every bind.
        if(null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tag_item_spec, null, false);
            holder = new ViewHolder();
            holder.tagBtn = convertView.findViewById(R.id.tv_tag);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)  convertView.getTag();
        }
        String text = getItem(position).getSpec();
        holder.tagBtn.setText(text);
        TextView tagBtn = holder.tagBtn;
        if(mPosition == position){
            tagBtn.setBackgroundResource(R.drawable.shape_100_black);
            tagBtn.setTextColor(Color.WHITE);
        }else{
            tagBtn.setBackgroundResource(R.drawable.shape_100_gray);
            tagBtn.setTextColor(Color.BLACK);
        }

        // A blank spec hides the tag with GONE, but the item still counts in getCount and its
        // index can still be mPosition.
        if(JString.isBlank(getItem(position).getSpec())){
            holder.tagBtn.setVisibility(View.GONE);
        }else{
            holder.tagBtn.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on each bind, and the final position parameter ties it to the
        // row's current index.
        holder.tagBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition =position;
                // The redraw has to run so that the old selected tag turns gray and the new one
                // turns black.
                notifyDataSetChanged();
                if(mListener!=null){
                    mListener.onItemClick(getItem(mPosition), mPosition);
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        TextView tagBtn;
    }

    public void setNewData(List<ReGoodsInfoBean.QueryGoodsResponseBean.SkusBean> list){
       mList.clear();
       mList.addAll(list);
       // Keeps the selection in range, e.g. selection 3 and a new list of 2 items gives 0; an
       // empty list also gives 0 because 0 >= 0.
       if(mPosition >= mList.size()){
           mPosition = 0;
       }
       notifyDataSetChanged();
    }

    public ReGoodsInfoBean.QueryGoodsResponseBean.SkusBean getSelectedItem(){
        // Returns null on an empty list, since getItem(0) would throw there.
        return mList.size()>0?getItem(mPosition):null;
    }

    public void setOnTagItemClickListener(OnTagItemClickListener l){
        this.mListener=l;
    }

    public interface OnTagItemClickListener {

        void onItemClick(ReGoodsInfoBean.QueryGoodsResponseBean.SkusBean item, int post);
    }
}
