/*
 * Binds a list of category beans to a grid of text cells and keeps one selected position, whose
 * cell text is drawn in red-orange while every other cell uses dark grey. A tap stores the tapped
 * position through setselectitem, which rebinds every cell so the old highlight is cleared, and
 * then passes the view and position to the optional listener. The selection starts at 0, so the
 * first cell shows as selected until another is chosen.
 */
package com.android.leji.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.leji.R;
import com.android.leji.shop.bean.GoodSourceClassBean;

import java.util.List;

/**
 * 共享商城分类下拉面板的网格: 每格一个分类名, 当前页对应的分类高亮.
 */
public class GoodTypeAdapter extends RecyclerView.Adapter<GoodTypeAdapter.TypeHolder> {

    private Context mContext;
    private List<GoodSourceClassBean> mData;
    private int mSelectItem;
    private OnItemClickListener mOnItemClickListener;

    public GoodTypeAdapter(Context context, List<GoodSourceClassBean> data) {
        mContext = context;
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * No range check is done; a position outside the list simply leaves no cell highlighted, and
     * notifyDataSetChanged rebinds every cell rather than only the old and new ones.
     */
    public void setselectitem(int position) {
        mSelectItem = position;
        notifyDataSetChanged();
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_type_grid, parent, false);
        return new TypeHolder(view);
    }

    @Override
    public void onBindViewHolder(final TypeHolder holder, int position) {
        holder.mTvName.setText(mData.get(position).getName());
        boolean selected = position == mSelectItem;
        holder.mTvName.setTextColor(selected ? Color.parseColor("#ff5e49") : Color.parseColor("#333333"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens instead of using the bound position,
                // because the holder may have been rebound since; while an update is pending it
                // can be RecyclerView.NO_POSITION (-1), which clears the highlight and is passed
                // on as is.
                int adapterPosition = holder.getAdapterPosition();
                setselectitem(adapterPosition);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is counted as empty, so the grid shows no cells instead of failing.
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
