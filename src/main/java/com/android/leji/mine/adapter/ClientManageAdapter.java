/*
 * Lists title strings in a plain RecyclerView. Tapping a row opens ClientBuyActivity with that
 * string as the "title" extra. One inflater is built from the constructor context and reused for
 * every row, and each view holder caches its text view and row layout.
 */
package com.android.leji.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.leji.R;
import com.android.leji.shop.ui.ClientBuyActivity;

import java.util.List;

public class ClientManageAdapter extends RecyclerView.Adapter<ClientManageAdapter.ClientViewHolder> {


    private Context mContext;
    private List<String> mDatas;
    private LayoutInflater inflater;

    /**
     * Keeps the caller's list reference, not a copy. Any change to that list must be followed by a
     * notify call, and a null list fails in getItemCount.
     */
    public ClientManageAdapter(Context context, List<String> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(ClientViewHolder holder, final int position) {
        holder.tv.setText(mDatas.get(position));
        //点击事件
        holder.layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext, ClientBuyActivity.class);
                i.putExtra("title", mDatas.get(position));
                mContext.startActivity(i);
            }
        });
    }

    @Override
    public ClientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = inflater.inflate(R.layout.client_manage_item, parent, false);
        ClientViewHolder holder = new ClientViewHolder(view);
        return holder;
    }

    class ClientViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        LinearLayout layout_item;

        public ClientViewHolder(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.tv_item);
            layout_item = (LinearLayout) view.findViewById(R.id.layout_item);
        }
    }
}
