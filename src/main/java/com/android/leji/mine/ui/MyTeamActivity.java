/*
 * Shows a list of team members and opens AchievementActivity for a tapped member. onCreate sets up
 * the RecyclerView with a MyTeamAdapter, then getData posts to the group list endpoint and hands
 * the returned list to the adapter. preLoad runs before the request and postLoad in the finishing
 * callback. A tap converts the row's TeamBean into a UserBean, because AchievementActivity.launch
 * takes a UserBean.
 */
package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.bean.TeamBean;
import com.android.leji.mine.adapter.MyTeamAdapter;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.List;

/**
 * 我的团队: the members of my team with grade and performance; a member opens
 * AchievementActivity with that member's performance records.
 */
public class MyTeamActivity extends BaseActivity {

    @BindView(R.id.rl_team)
    RecyclerView mRlTeam;

    /**
     * Created in onCreate before getData is called, so the response callback always finds an
     * adapter to fill.
     */
    private MyTeamAdapter mAdapter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MyTeamActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_my_team);
        initToolBar("我的团队");
        mRlTeam.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyTeamAdapter(R.layout.item_my_team, mContext);
        mRlTeam.setAdapter(mAdapter);
        // getItem returns null for a position outside the current data, hence the check before
        // launching.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeamBean item = (TeamBean) adapter.getItem(position);
                if (item != null) {
                    AchievementActivity.launch(mContext, toUser(item));
                }
            }
        });
        getData();
    }

    /**
     * Copies eight fields one by one into a new UserBean, and every other UserBean field keeps its
     * default. A TeamBean field that the next screen needs must be copied here too.
     */
    private UserBean toUser(TeamBean item) {
        UserBean user = new UserBean();
        user.setUserId(item.getUserId());
        user.setName(item.getName());
        user.setAvatar(item.getAvatar());
        user.setGradeId(item.getGradeId());
        user.setGradeName(item.getGradeName());
        user.setPerformance(item.getPerformance());
        user.setImUsername(item.getImUsername());
        user.setRegTimeStr(item.getRegTimeStr());
        return user;
    }

    private void getData() {
        preLoad();
        String url = "/leji/app/member/getGroupList/v100";
        // The body is built with no parameters. Binding to the DESTROY event drops a response that
        // arrives after the activity is destroyed, so the adapter is not touched then.
        RetrofitUtils.getApi().getGroupList(url, RetrofitUtils.getBody(null))
                .compose(RxUtil.<ResponseBean<List<TeamBean>>>io())
                .compose(this.<ResponseBean<List<TeamBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<TeamBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<TeamBean>> response) throws Throwable {
                        // Replaces the whole list rather than appending to it.
                        mAdapter.setNewData(response.getData());
                    }

                    @Override
                    public void onFinishResponse() {
                        // The base finishing step runs first, then the loading state begun by
                        // preLoad is ended.
                        super.onFinishResponse();
                        postLoad();
                    }
                });
    }
}
