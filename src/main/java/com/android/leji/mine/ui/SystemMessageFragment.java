/*
 * Lists system messages in a paged vertical list, five per request. Pull-to-refresh and load-more
 * both go through getData and the shared mPage counter. Tapping a message marks it read locally,
 * then opens a screen chosen by its template: order info, new-order detail, or the plain message
 * content. Every successful response also posts a MessageStatusBean on RxBus, even when its page
 * is then discarded as stale.
 */
package com.android.leji.mine.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.BaseFragment;
import com.android.leji.mine.adapter.MessageAdapter;
import com.android.leji.mine.bean.MessageBean;
import com.android.leji.mine.bean.MessageListBean;
import com.android.leji.mine.bean.MessageStatusBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

public class SystemMessageFragment extends BaseFragment {

    private MessageAdapter mAdapter;

    @BindView(R.id.ptr_fresh)
    PtrClassicFrameLayout mPtrFresh;
    @BindView(R.id.rl_message)
    RecyclerView mRlMessage;
    private int mPage = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_system_message, container, false);
        bind(view);
        mRlMessage.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MessageAdapter(R.layout.listview_item_message2);
        mRlMessage.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageBean info = (MessageBean) adapter.getItem(position);
                // The read flag is changed only on the local bean and that row is redrawn; no
                // request is sent here.
                if (!info.isReadAlready()) {
                    info.setStatus(1);
                    adapter.notifyItemChanged(position);
                }
                // Templates 2, 3 and 4 open order info by order id, and 8 opens new-order detail
                // with the buyer's name and mobile. All other templates show the message content
                // text.
                if (info.getMessageTemplate() == 2 | info.getMessageTemplate() == 3 | info.getMessageTemplate() == 4) {
                    OrderInfoActivity.launch(mContext, "", "", info.getMessageOrderId());
                } else if (info.getMessageTemplate() == 8) {
                    NewOrderDetailActivity.launch(mContext, info.getMessageOrderId(), info.getBuyerName(), info.getBuyerMobile());
                } else {
                    MessageInfoActivity.launch(mContext, info.getMessageContent());
                }
            }
        });
        mPtrFresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh restarts at page 1, so its response replaces the list.
                mPage = 1;
                getData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before fetching; the error path rolls it back so the same page is
                // requested again.
                mPage++;
                getData();
            }
        });
        getData();
        return view;
    }

    private void getData() {
        // The captured page number lets the callbacks ignore a response once mPage has moved on.
        final int page = mPage;
        String url = "/leji/app/message/getMessageList/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("page", mPage);
        // Page size is fixed at 5, matching the 5 in the has-more check below.
        params.put("count", 5);
        RetrofitUtils.getApi()
                .getMessageList(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<MessageListBean>>io())
                .compose(this.<ResponseBean<MessageListBean>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<MessageListBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<MessageListBean> messageListBeanResponseBean) throws Throwable {
                        // Runs on every response before the stale check, so a discarded response
                        // still stops the refresh header.
                        if (mPtrFresh != null) {
                            mPtrFresh.refreshComplete();
                        }
                        // Notifies RxBus subscribers with a MessageStatusBean on each successful
                        // response, stale or not.
                        RxBus.getDefault().post(new MessageStatusBean());
                        if (page != mPage) {
                            return;
                        }
                        if (mPage == 1) {
                            mAdapter.setNewData(messageListBeanResponseBean.getData().getMessageList());
                        } else {
                            mAdapter.addData(messageListBeanResponseBean.getData().getMessageList());
                        }
                        // Has-more check: after page 2, 10 loaded items keep load-more open, while
                        // 7 end it.
                        if (mAdapter.getData().size() >= mPage * 5) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        mAdapter.loadMoreFail();
                        // Same rollback rule as load-more: only a current request past page 1
                        // steps mPage back, so the next load-more retries that page.
                        if (page == mPage && mPage > 1) {
                            mPage--;
                        }
                        if (mPtrFresh != null) {
                            mPtrFresh.refreshComplete();
                        }
                    }
                });
    }
}
