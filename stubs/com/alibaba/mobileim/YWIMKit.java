// Plain stand-in for the customer-service IM service (com.alibaba.mobileim): no IM server is reached; login and logout succeed locally, a chat opens a plain screen that names the contact.
package com.alibaba.mobileim;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.EServiceContact;

public class YWIMKit {

    private final Context mContext;
    private final String mUserId;
    private final YWIMCore mCore = new YWIMCore();
    private final IYWLoginService mLoginService = new IYWLoginService() {
        @Override
        public void login(YWLoginParam param, IWxCallback callback) {
            callback.onSuccess();
        }

        @Override
        public void logout(IWxCallback callback) {
            callback.onSuccess();
        }
    };

    YWIMKit(Context context, String userId) {
        mContext = context;
        mUserId = userId;
    }

    String getUserId() {
        return mUserId;
    }

    public IYWLoginService getLoginService() {
        return mLoginService;
    }

    public YWIMCore getIMCore() {
        return mCore;
    }

    public Intent getChattingActivityIntent(EServiceContact contact) {
        return chat(contact.getUserId());
    }

    public Intent getChattingActivityIntent(String userId, String appKey) {
        return chat(userId);
    }

    /** A list of the contacts chatted with; tapping one opens its chat screen. */
    public Fragment getConversationFragment() {
        return new ConversationListFragment();
    }

    /** Records the conversation and returns the intent of the stand-in chat screen. */
    private Intent chat(String userId) {
        mCore.getConversationService().open(userId);
        return ChattingActivity.intent(mContext, userId);
    }
}
