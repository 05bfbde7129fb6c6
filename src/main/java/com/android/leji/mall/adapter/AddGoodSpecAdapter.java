/*
 * A RecyclerView adapter that shows one editable row per SpecBean: spec name, price, stock and an
 * optional minimum-buy-number field. The list passed to the constructor is stored and changed in
 * place by add and remove, each of which notifies the RecyclerView. Every time a row is bound, its
 * container LinearLayout is placed in linearLayouts at the row's position, and getview() returns
 * that list. The attached RecyclerView is kept only while attached so that removeView can find the
 * holder for a position. Taps on a row's cut icon go to MyItemClickListener with that row's
 * position.
 */
package com.android.leji.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.leji.R;
import com.android.leji.mall.bean.SpecBean;

import java.util.ArrayList;
import java.util.List;

public class AddGoodSpecAdapter extends RecyclerView.Adapter<AddGoodSpecAdapter.ViewHolder> {

    /**
     * Set in onAttachedToRecyclerView and cleared on detach; while it is null, removeView removes
     * nothing.
     */
    private RecyclerView recyclerView;
    private Context mContext;

    // 0 hides the minimum-buy-number row, any other value shows it
    private int mType = 0;
    private MyItemClickListener mItemClickListener;
    /**
     * Row layouts kept in adapter-position order by setView and trimmed by removeView; only rows
     * that have been bound appear here.
     */
    private List<LinearLayout> linearLayouts = new ArrayList<>();
    private int mposition = 0;
    /**
     * The caller's list itself, not a copy, so add and remove also change the caller's data.
     */
    private List<SpecBean> mDataSet;

    public AddGoodSpecAdapter(Context context, List<SpecBean> dataSet) {
        mContext = context;
        mDataSet = dataSet;
    }

    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(mContext).inflate(R.layout.listview_spec, parent, false);
        return new ViewHolder(v, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // When mDataSet is non-null, the min field is filled again below whatever the type, so for
        // type 0 the hidden field still holds the value.
        if (getType() == 0) {
            holder.ll_minnum_layout.setVisibility(View.GONE);
            holder.tv_spec_min.setText("");
        } else {
            holder.ll_minnum_layout.setVisibility(View.VISIBLE);
            holder.tv_spec_min.setText(mDataSet.get(position).getMinBuyNum() == 0 ? "" : "" + mDataSet.get(position).getMinBuyNum());
        }
        if (mDataSet != null) {
            holder.tv_spec_model.setText(mDataSet.get(position).getNewSpec() == null ? "" : "" + mDataSet.get(position).getNewSpec());
            // A zero price or stock shows as an empty field instead of "0"; for example, storage
            // 0L gives "" and 25 gives "25".
            holder.tv_spec_price.setText(mDataSet.get(position).getAmount() == 0 ? "" : "" + mDataSet.get(position).getAmount());
            holder.tv_spec_stock.setText(mDataSet.get(position).getStorage() == 0L ? "" : "" + mDataSet.get(position).getStorage());
            holder.tv_spec_min.setText(mDataSet.get(position).getMinBuyNum() == 0 ? "" : "" + mDataSet.get(position).getMinBuyNum());
        }
        // Runs on every bind, including when a recycled holder is rebound to another position.
        setView(holder.llayout, position);
    }

    public List<LinearLayout> getview() {
        return linearLayouts;
    }

    /**
     * Removing first keeps a recycled layout from being listed twice, and the index is clamped to
     * the list size. Example: the list holds 3 layouts and the one at index 0 is rebound at
     * position 2; after removal the size is 2, so it goes in at index 2. With size 2 and position
     * 5 it goes in at index 2, the end.
     */
    public void setView(LinearLayout linearLayout, int position) {
        linearLayouts.remove(linearLayout);
        linearLayouts.add(Math.min(position, linearLayouts.size()), linearLayout);
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Looks up the row's views once; only the cut icon gets a click listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public EditText tv_spec_model;
        public EditText tv_spec_price;
        public EditText tv_spec_stock;
        public EditText tv_spec_min;
        public ImageView iv_cut;
        private LinearLayout llayout;
        private LinearLayout ll_minnum_layout;
        private MyItemClickListener mListener;


        public ViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            llayout = (LinearLayout) itemView.findViewById(R.id.llayout);
            ll_minnum_layout = (LinearLayout) itemView.findViewById(R.id.ll_minnum_layout);
            iv_cut = (ImageView) itemView.findViewById(R.id.iv_cut);
            tv_spec_model = (EditText) itemView.findViewById(R.id.tv_spec_model);
            tv_spec_price = (EditText) itemView.findViewById(R.id.tv_spec_price);
            tv_spec_stock = (EditText) itemView.findViewById(R.id.tv_spec_stock);
            tv_spec_min = (EditText) itemView.findViewById(R.id.tv_spec_min);
            mListener = myItemClickListener;

            iv_cut.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * The layout is dropped from linearLayouts before the data change and notify, while the holder
     * can still be found at this adapter position.
     */
    public void remove(int position) {
        removeView(position);
        mDataSet.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Removes nothing when the adapter is detached or no holder is laid out at that position, for
     * example when the row is off-screen.
     */
    public void removeView(int poisition) {
        ViewHolder holder = recyclerView == null ? null
                : (ViewHolder) recyclerView.findViewHolderForAdapterPosition(poisition);
        if (holder != null) {
            linearLayouts.remove(holder.llayout);
        }
    }

    /**
     * The new row's layout joins linearLayouts only once it is bound.
     */
    public void add(SpecBean specBean, int position) {
        mDataSet.add(position, specBean);
        notifyItemInserted(position);
    }

    /**
     * A full rebind is needed so every row's min-number layout switches visibility.
     */
    public void setType(int type) {
        mType = type;
        notifyDataSetChanged();
    }

    public int getType() {
        return mType;
    }
}
