/*
 * Lets the user reorder or pick news channels and sends the result back to the screen that opened
 * it. launch packs the channel list, the current index, a parent id, a flag and a name into the
 * Intent, and onCreate reads them back through initData. initView then builds a four-column grid
 * whose items can be dragged through ItemTouchHelper. Saving posts the new id order to the server,
 * and then setResult returns the chosen channel name and parent id to the caller with RESULT_OK
 * and closes the screen.
 */
package com.android.leji.BusinessSchool.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JView;
import com.android.leji.BusinessSchool.adapters.ChannelManagerAdapter;
import com.android.leji.BusinessSchool.bean.SchoolInfoTypeBean;
import com.android.leji.BusinessSchool.util.ChannelItemCallback;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 频道管理类
 */

public class ChannelManagerActivity extends BaseActivity {
    @BindView(R.id.channel_manager)
    RecyclerView mChannelsRecyclerView; // 频道列表

    /**
     * Extra keys shared by launch and initData; the literal keys "parentId", "mFlag" and "name"
     * must also be spelled the same in both methods or the values read back as defaults.
     */
    public static final String CHANNELS = "channels";
    public static final String CHANNEL_POSITION = "classPosition";
    private ChannelManagerAdapter mAdapter;
    private List<SchoolInfoTypeBean> listtype;
    /**
     * Index into listtype of the channel currently shown; it defaults to 0 and must be inside the
     * list, because initView reads that item's name.
     */
    private int classPositon;
    @BindView(R.id.drag_tv)
    TextView mChannel;
    /**
     * Passed to both the adapter and the drag callback; when false, initData also changes the
     * button text.
     */
    private boolean mFlag = false;
    private int parentId;
    private String name;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be bound before initData runs, because initData writes to the bound
        // TextView mChannel.
        bind(R.layout.activity_channel_manager);
        initToolBar("频道管理");
        initData();
        initView();
    }

    private void initData() {
        // Unchecked cast of the same list that launch stored as Serializable; if the extra is
        // missing this is null and initView fails on listtype.get.
        listtype = (List<SchoolInfoTypeBean>) getIntent().getSerializableExtra(CHANNELS);
        classPositon = getIntent().getIntExtra(CHANNEL_POSITION, 0);
        mFlag = getIntent().getBooleanExtra("mFlag", false);
        if (!mFlag) {
            mChannel.setText("点击切换频道");
        }
        parentId=getIntent().getIntExtra("parentId",0);
        name=getIntent().getStringExtra("name");
    }

    private void initView() {
        // 频道
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mChannelsRecyclerView.setLayoutManager(gridLayoutManager);
        // The adapter gets the name of the current channel plus the full list, and getChannelOrder
        // later reads the order back from the adapter's list.
        mAdapter = new ChannelManagerAdapter(this, listtype.get(classPositon).getName(), listtype);
        mChannelsRecyclerView.setAdapter(mAdapter);
        // The drag callback wraps the same adapter, so a drag rearranges the list that saveChannel
        // will send.
        ChannelItemCallback channelItemCallback = new ChannelItemCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(channelItemCallback);
        itemTouchHelper.attachToRecyclerView(mChannelsRecyclerView);
        // Tapping a channel returns its name at once through setResult, without saving the new
        // order.
        mAdapter.setMyOnClickListener(new ChannelManagerAdapter.MyClickListener() {
            @Override
            public void onClick(String name) {
                setResult(name);
            }
        });
        mAdapter.setFlag(mFlag);
        channelItemCallback.setFlag(mFlag);
    }

    /**
     * @param mContext 启动者
     * @param list  资讯栏目列表
     * @param position 频道
     * @param parentId 上级id
     * @param requestCode 请求吗
     * @param name  栏目名称
     */

    public static void launch(Activity mContext, List<SchoolInfoTypeBean> list,int position,int parentId,int requestCode, boolean flag,String name) {
        Intent intent = new Intent(mContext, ChannelManagerActivity.class);
        intent.putExtra(CHANNELS,  (Serializable) list);
        intent.putExtra(CHANNEL_POSITION,position);
        intent.putExtra("parentId",parentId);
        intent.putExtra("mFlag",flag);
        intent.putExtra("name",name);
        mContext.startActivityForResult(intent, requestCode);
    }



    /**
     * Sends the current order as "ids"; on success the adapter's channel name is returned, and on
     * error the screen only finishes, so the caller receives no result data.
     */
    public void saveChannel() {
        Map<String, Object> params = new HashMap<>();
        params.put("ids", getChannelOrder());
        RetrofitUtils.getApi().getSaveChannelOrderInfo(API.GET_INFO_CHANNEL_ORDER, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> typeResponseBean) throws Throwable {
                        setResult(mAdapter.getmChannelName());
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        finish();
                    }
                });
    }
    /**
     * 获排序后的频道
     */
    private String getChannelOrder() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("[");
        for (int i = 0; i < mAdapter.getList().size(); i++) {
            if (i == mAdapter.getList().size() - 1) {
                stringBuffer.append(mAdapter.getList().get(i).getId()).append("]");
            } else {
                stringBuffer.append(mAdapter.getList().get(i).getId() + ",");
            }
        }
        return stringBuffer.toString();
    }
    /**
     * 按钮
     */
    @OnClick(R.id.drag_tv)
    public void save() {
        saveChannel();
    }
    /**
     * Returns the name and the parent id as a string (parentId 12 becomes "12") under RESULT_OK,
     * then closes the screen.
     */
    public void setResult(String name) {
        Intent intent=new Intent(this, NewestInfoActivity.class);
        intent.putExtra("name",name);
        intent.putExtra("classId",parentId+"");
        setResult(Activity.RESULT_OK, intent);

        finish();
    }
    @Override
    protected void initToolBar(String title) {
        // The left toolbar button saves the order; the reply returns the current channel name and
        // closes the screen, so the request is not dropped with the screen.
        TextView tvLeft = (TextView) findViewById(R.id.tv_left);
        if (tvLeft != null) {
            JView.visible(tvLeft);
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveChannel();
                }
            });
        }
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }
}
