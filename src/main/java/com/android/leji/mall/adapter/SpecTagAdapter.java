/*
 * Shows one tag per spec and highlights the one at mPosition. Tapping a tag makes it the selection
 * and reports it to an optional listener. setNewData replaces the list and resets the selection to
 * the first tag, and getSelectedItem reads it back.
 */
package com.android.leji.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.common.JString;
import com.android.leji.R;
import com.android.leji.mall.bean.SpecBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 规格选择标签(商品详情的规格弹窗): 每个规格一个标签, 点中的规格为选中项.
 */
public class SpecTagAdapter extends BaseAdapter {

    private Context mContext;
    private List<SpecBean> mList;
    /**
     * Index of the selected tag in mList; it starts at 0 and is reset to 0 by setNewData.
     */
    private int mPosition;
    private OnTagItemClickListener mListener;

    public SpecTagAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // mList is created in the constructor and never replaced, so it is never null here.
        return mList.size();
    }

    @Override
    public SpecBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the tag's root layout parameters are not applied from
            // the container.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tag_item_spec, null, false);
            holder = new ViewHolder();
            holder.tagBtn = convertView.findViewById(R.id.tv_tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String text = getItem(position).getNewSpec();
        holder.tagBtn.setText(text);
        // The selected tag gets a black background with white text; every other tag is gray with
        // black text.
        if (mPosition == position) {
            holder.tagBtn.setBackgroundResource(R.drawable.shape_100_black);
            holder.tagBtn.setTextColor(Color.WHITE);
        } else {
            holder.tagBtn.setBackgroundResource(R.drawable.shape_100_gray);
            holder.tagBtn.setTextColor(Color.BLACK);
        }
        // A blank spec hides its tag, but it still keeps its position in the list.
        holder.tagBtn.setVisibility(JString.isBlank(text) ? View.GONE : View.VISIBLE);
        holder.tagBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is recorded before the listener runs, so getSelectedItem inside
                // onItemClick already returns the tapped spec.
                mPosition = position;
                if (mListener != null) {
                    mListener.onItemClick(getItem(position), position);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView tagBtn;
    }

    public void setNewData(List<SpecBean> list) {
        mList.clear();
        mList.addAll(list);
        // A new list always starts with the first spec selected, whether or not it matches the old
        // selection.
        mPosition = 0;
        // Triggers a redraw so every tag's highlight matches the reset selection.
        notifyDataSetChanged();
    }

    public SpecBean getSelectedItem() {
        // Returns null for an empty list, since mPosition 0 would otherwise be out of range.
        return mList.size() > 0 ? getItem(mPosition) : null;
    }

    public void setOnTagItemClickListener(OnTagItemClickListener listener) {
        mListener = listener;
    }

    public interface OnTagItemClickListener {
        void onItemClick(SpecBean item, int position);
    }
}
