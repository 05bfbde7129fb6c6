/*
 * Process-wide holder for the logged-in user, the activity list and the red-packet flag, created
 * lazily by the first getInstance call.
 */
package com.android.leji.app;

import com.android.common.JString;
import com.android.leji.bean.ActBean;
import com.android.leji.mine.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 登陆者类
 */
public class GlobalMember {
    private UserBean currentUser;
    private List<ActBean> actions;
    private boolean isRedStart;

    public static GlobalMember mInstance;

    public static GlobalMember getInstance() {
        if (mInstance == null) {
            synchronized (GlobalMember.class) {
                if (mInstance == null) {
                    mInstance = new GlobalMember();
                }
            }
        }

        return mInstance;
    }

    public boolean isRedStart() {
        return isRedStart;
    }

    public void setRedStart(boolean redStart) {
        isRedStart = redStart;
    }

    /**
     * Never returns null: a missing list is replaced by an empty one that later callers share.
     */
    public List<ActBean> getActions() {
        if (actions == null) {
            actions = new ArrayList<>();
        }

        return actions;
    }

    public void setActions(List<ActBean> actions) {
        this.actions = actions;
    }

    public UserBean getUserBean() {
        return currentUser;
    }

    public void setUserBean(UserBean userBean) {
        this.currentUser = userBean;
    }

    /**
     * Logged in means a user is set and its token is non-empty; MyApp.logout clears the user,
     * which makes this false.
     */
    public boolean isLogin() {
        return currentUser != null && !JString.isEmpty(currentUser.getUserToken());
    }
}
