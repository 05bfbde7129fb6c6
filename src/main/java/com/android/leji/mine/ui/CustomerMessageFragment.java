/*
 * Shows the user's IM conversations in a pull-to-refresh list. onCreateView takes the conversation
 * service from the app-wide IM kit held in MyApp and registers a listener on it. It then reads the
 * conversation list and hands it to ConversationListAdapter on the list's inner ListView.
 * onDestroyView removes that listener and drops both references, so each view creation is paired
 * with one removal.
 */
package com.android.leji.mine.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.mobileim.YWIMCore;
import com.alibaba.mobileim.conversation.IYWConversationListener;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.fundamental.widget.refreshlist.YWPullToRefreshListView;
import com.android.leji.R;
import com.android.leji.app.BaseFragment;
import com.android.leji.app.MyApp;
import com.android.leji.mine.adapter.ConversationListAdapter;

import java.util.List;

public class CustomerMessageFragment extends BaseFragment {

    @BindView(R.id.list_view)
    YWPullToRefreshListView mPullToRefreshListView;


    private ListView mListView;
    private ConversationListAdapter mAdapter;
    private IYWConversationService mConversationService;
    private IYWConversationListener mConversationListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_system_message, container, false);
        bind(view);
        YWIMCore imCore = MyApp.mIMKit.getIMCore();
        IYWConversationService conversationService = imCore.getConversationService();
        mConversationService = conversationService;
        // The callback body is empty, so conversation updates do not refresh the adapter from
        // here.
        mConversationListener = new IYWConversationListener() {
            @Override
            public void onItemUpdated() {

            }
        };
        conversationService.addConversationListener(mConversationListener);
        // Read once per view creation and handed to the adapter.
        List<YWConversation> list = conversationService.getConversationList();
        mListView = mPullToRefreshListView.getRefreshableView();
        mAdapter = new ConversationListAdapter(list);
        mListView.setAdapter(mAdapter);


        return view;
    }

    @Override
    public void onDestroyView() {
        // Removal is skipped if the service or listener was never set.
        if (mConversationService != null && mConversationListener != null) {
            mConversationService.removeConversationListener(mConversationListener);
        }
        mConversationListener = null;
        mConversationService = null;
        super.onDestroyView();
    }
}
