// Plain stand-in for the customer-service IM service (com.alibaba.mobileim): no IM server is reached; lists the contacts whose chat screen was opened.
package com.alibaba.mobileim;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.mobileim.conversation.YWConversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user ids of the current kit's conversations, read once when the view is built, and
 * opens the chat screen of a tapped one.
 */
public class ConversationListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final List<String> contacts = new ArrayList<>();
        YWIMKit kit = YWAPI.getCurrentKit();
        if (kit != null) {
            for (YWConversation conversation : kit.getIMCore().getConversationService().getConversationList()) {
                contacts.add(conversation.getConversationId());
            }
        }
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, contacts));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(ChattingActivity.intent(view.getContext(), contacts.get(position)));
            }
        });
        return list;
    }
}
