/*
 * Shows a reorderable list of channel names and highlights the one whose name equals mChannelName.
 * Drag callbacks come in through TouchInterface.onMove and through the holder's OnDragListener
 * methods. onMove swaps entries in the shared list and reshifts the range between the two
 * positions. onItemFinish makes the dropped row the current channel and repaints every row. A tap
 * on a row reports its displayed name to MyClickListener.
 */
package com.android.leji.BusinessSchool.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.leji.BusinessSchool.bean.SchoolInfoTypeBean;
import com.android.leji.BusinessSchool.util.DataUtils;
import com.android.leji.BusinessSchool.util.OnDragListener;
import com.android.leji.BusinessSchool.util.TouchInterface;
import com.android.leji.R;

import java.util.Collections;
import java.util.List;

public class ChannelManagerAdapter extends RecyclerView.Adapter<ChannelManagerAdapter.DragViewHolder> implements TouchInterface {

    private Context context;
    /**
     * Matching is by name with equals, so any item whose name is the same string is highlighted.
     * This field is changed at the end of each drag.
     */
    private String mChannelName = "";
    /**
     * This is the caller's list, reordered in place by onMove. getList returns the same reference,
     * so the caller sees the new order.
     */
    private List<SchoolInfoTypeBean> list;
    private boolean flag;
    /**
     * The row click handler calls this with no check, so setMyOnClickListener must be called
     * before any row can be tapped.
     */
    public MyClickListener onClickListener;

    public ChannelManagerAdapter(Context context, String mChannelName, List<SchoolInfoTypeBean> list) {
        this.context = context;
        this.mChannelName = mChannelName;
        this.list = list;
    }

    public List<SchoolInfoTypeBean> getList() {
        return list;
    }

    public void setList(List<SchoolInfoTypeBean> list) {
        this.list = list;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setMyOnClickListener(MyClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public String getmChannelName() {
        return mChannelName;
    }


    @Override
    public DragViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.channel_show_item, viewGroup, false);
        return new DragViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DragViewHolder dragViewHolder, int i) {
        // The text is set on every bind, and so is the background and colour below. A recycled row
        // therefore never keeps another channel's highlight.
        dragViewHolder.tv.setText(list.get(i).getName());
        if (!flag) {
            // only the current channel gets highlighted, other items are shown unselected
            if (mChannelName.equals(list.get(i).getName())) {
                dragViewHolder.tv.setBackgroundResource(R.drawable.bg_channel_y);
                dragViewHolder.tv.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                dragViewHolder.tv.setBackgroundResource(R.drawable.bg_channel_n);
                dragViewHolder.tv.setTextColor(context.getResources().getColor(R.color.bg_black));
            }
        } else {
            if (mChannelName.equals(list.get(i).getName())) {
                dragViewHolder.tv.setBackgroundResource(R.drawable.bg_channel_y);
                dragViewHolder.tv.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                dragViewHolder.tv.setBackgroundResource(R.drawable.bg_channel_n);
                dragViewHolder.tv.setTextColor(context.getResources().getColor(R.color.bg_black));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Each holder acts as its own OnDragListener. The drag code calls onItemSelected when a drag
     * starts and onItemFinish when it ends.
     */
    class DragViewHolder extends RecyclerView.ViewHolder implements OnDragListener {
        TextView tv;

        public DragViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.chanel_name);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // It passes the displayed name, not the bean or its position, so the receiver
                    // has to look the channel up by name.
                    onClickListener.onClick(tv.getText().toString());
                }
            });
        }

        /**
         * Item被选中时候的状态
         */
        @Override
        public void onItemSelected() {
            // While it is being dragged, the row is painted like the current channel, whatever
            // mChannelName holds.
            tv.setBackgroundResource(R.drawable.bg_channel_y);
            tv.setTextColor(context.getResources().getColor(R.color.white));

        }

        /**
         * Item结束拖拽的状态
         */
        @Override
        public void onItemFinish() {
            // The dropped row's name becomes the current channel. The full refresh then rebinds
            // all rows, so the old highlight, and the temporary one from onItemSelected, are
            // redrawn from mChannelName.
            mChannelName = tv.getText().toString();

            notifyDataSetChanged();
        }
    }


    @Override
    public void onMove(int current_pos, int target_pos) {

        // The swap comes first, then DataUtils works on a subList view, so its changes write
        // straight into list. For example, moving from 3 to 1 passes indices 2..3 to
        // rightStepList. Moving from 1 to 3 passes indices 1..2 to leftStepList.
        Collections.swap(list, current_pos, target_pos);

        if (target_pos < current_pos) {
            List<SchoolInfoTypeBean> list_subset_right = list.subList(target_pos + 1, current_pos + 1);
            DataUtils.rightStepList(0, list_subset_right);
        } else {
            List<SchoolInfoTypeBean> list_subset_left = list.subList(current_pos, target_pos);
            DataUtils.leftStepList(0, list_subset_left);
        }
        // Only a move from current_pos to target_pos is announced. The other shifted rows keep
        // their old bound views until a later rebind, such as the one in onItemFinish.
        notifyItemMoved(current_pos, target_pos);
    }

    public interface MyClickListener {
        void onClick(String channelName);
    }
}
