/*
 * Shows ResellingListBean names in a grid, one tv_name cell each, coloring the entry whose isclick
 * flag is set. A tap sets that flag on the tapped item, clears it on all others, redraws every
 * cell and then reports the position to the optional listener. The adapter keeps the caller's list
 * reference, so the caller's changes appear after a notify call.
 */
package com.android.leji.resellinggoods.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.leji.R;
import com.android.leji.mall.bean.ResellingListBean;

import java.util.List;

/**
 * 复销专区分类面板的网格: 每格一个分类名, 点中的分类高亮(isclick).
 */
public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.TypeHolder> {

    private Context mContext;
    private List<ResellingListBean> mData;
    private OnItemClickListener mOnItemClickListener;

    public TypeAdapter(Context context, List<ResellingListBean> data) {
        mContext = context;
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_type_grid, parent, false);
        return new TypeHolder(view);
    }

    @Override
    public void onBindViewHolder(final TypeHolder holder, int position) {
        ResellingListBean bean = mData.get(position);
        holder.mTvName.setText(bean.getName());
        // The color is set on every bind, selected or not, because a recycled holder would
        // otherwise keep the previous item's color.
        holder.mTvName.setTextColor(bean.isIsclick() ? Color.parseColor("#ff5e49") : Color.parseColor("#333333"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time, since items may have moved after binding; if
                // it is NO_POSITION (-1), no index matches and every flag is cleared.
                int adapterPosition = holder.getAdapterPosition();
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setIsclick(i == adapterPosition);
                }
                // A full refresh is used because the previously selected cell, at an unknown
                // position, must change color too.
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items, so no cells are bound.
        return mData == null ? 0 : mData.size();
    }

    static class TypeHolder extends RecyclerView.ViewHolder {
        TextView mTvName;

        TypeHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
