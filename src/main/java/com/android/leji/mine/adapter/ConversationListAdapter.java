/*
 * Backs a list view with IM conversations, one row each; the caller's list is held as is, and each
 * row shows a display name taken from the contact for one-to-one conversations and from the
 * conversation id otherwise.
 */
package com.android.leji.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.android.leji.R;

import java.util.List;

/**
 * 会话列表: one row per IM conversation, showing the contact of the conversation.
 */
public class ConversationListAdapter extends BaseAdapter {

    /**
     * The caller's list is held by reference, not copied, so changes to it show after
     * notifyDataSetChanged; it may be null.
     */
    private List<YWConversation> mList;

    public ConversationListAdapter(List<YWConversation> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list reads as zero rows, so the view asks for no items and getItem is never
        // reached.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public YWConversation getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with attachToRoot false because the list view attaches the row itself; a
            // recycled convertView is reused as is.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        YWConversation conversation = getItem(position);
        // Only a YWP2PConversationBody carries a single contact; any other body type falls back to
        // the conversation id as the label.
        if (conversation.getConversationBody() instanceof YWP2PConversationBody) {
            tvName.setText(((YWP2PConversationBody) conversation.getConversationBody()).getContact().getShowName());
        } else {
            tvName.setText(conversation.getConversationId());
        }
        return convertView;
    }
}
