package com.android.leji.mine.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseFragment;
import com.android.leji.app.Constants;
import com.android.leji.bean.VideoInfoBean;
import com.android.leji.mine.adapter.MyVideoListAdapter;
import com.android.leji.mine.bean.MyVideoListBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.video.ui.VideoInfoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyVideoFragment extends BaseFragment {
    @BindView(R.id.rl_coupons)
    RecyclerView mRlCoupons;
    @BindView(R.id.ll_no_data)
    LinearLayout mNoDataContainer;
    @BindView(R.id.srl)
    PtrClassicFrameLayout mSrl;
    private MyVideoListAdapter mAdapter;
    private int state;
    private int verify;
    private boolean mEditable = false;//是否可编辑
    private int mPage = 1;//页码

    public boolean isEditable() {
        return mEditable;
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
        mAdapter.setEditable(editable);
    }

    public MyVideoFragment() {
        //必须有无参构造函数
    }

    @SuppressLint("ValidFragment")
    public MyVideoFragment(int state, int verify) {
        this.state = state;
        this.verify = verify;
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        bundle.putInt("verify", verify);
        setArguments(bundle);
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon, container, false);
        bind(view);
        state = getArguments().getInt("state");
        verify = getArguments().getInt("verify");
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.drawable_vertical_divider_rank);
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }
        mRlCoupons.addItemDecoration(itemDecoration);
        mRlCoupons.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyVideoListAdapter(R.layout.listview_item_my_video, mContext);
        mRlCoupons.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getData();
            }
        }, mRlCoupons);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoInfoBean bean = (VideoInfoBean) adapter.getItem(position);
                if (bean != null) {
                    VideoInfoActivity.launch(mContext, bean.getId());
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final VideoInfoBean bean = (VideoInfoBean) adapter.getItem(position);
                if (bean == null) {
                    JToast.show("数据异常");
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_pay:
                        if (bean.getHasBuyRec() == 1) {
                            BuyRecListActivity.launch(mContext, bean.getVideoId());
                        } else {
                            BaseFragment.launch(mContext, AdPositionListActivity.class, bean.getId());
                        }
                        break;
                    case R.id.tv_delete:
                        new AlertDialog.Builder(mContext)
                                .setMessage("确定要删除该视频?")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        deleteVideo(bean);
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
                        break;
                    case R.id.tv_up:
                        upOrDown(bean.getId(), 1);
                        break;
                    case R.id.tv_down:
                        upOrDown(bean.getId(), 2);
                        break;
                    case R.id.tv_edit:
                        ReleaseVideoActivity.launch(mContext, bean.getVideoId());
                        break;
                    default:
                        break;
                }
            }
        });
        mSrl.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPage = 1;
                getData();
            }
        });
        getData();
        return view;
    }

    public void refresh() {
        mPage = 1;
        getData();
    }

    /**
     * 上下架
     */
    private void upOrDown(String id, final int i) {
        String url = "/leji/app/video/updateVideoState/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("videoId", id);
        params.put("stateDis", i);
        RetrofitUtils.getApi().getResult(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        if (i == 1) {
                            JToast.show("上线成功");
                            mPage = 1;
                            getData();
                        } else if (i == 2) {
                            JToast.show("下线成功");
                            mPage = 1;
                            getData();
                        }
                    }
                });
    }

    /**
     * 删除
     */
    private void deleteVideo(VideoInfoBean bean) {
        String url = "/leji/app/video/deleteVideos/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("videoId", bean.getId());
        RetrofitUtils.getApi().getResult(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> data) throws Throwable {
                        JToast.show("删除成功");
                        mPage = 1;
                        getData();
                    }
                });
    }

    public void getData() {
        String url = "/leji/app/video/getMyVideoList/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("page", mPage);
        params.put("count", Constants.PAGE_SIZE);
        HashMap<String, Object> map = new HashMap<>();
        if (state >= 0) {
            map.put("state", state);
        }
        if (verify >= 0) {
            map.put("verify", verify);
        }
        params.put("params", map);
        RetrofitUtils.getApi().getVideoList(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<MyVideoListBean>>io())
                .compose(this.<ResponseBean<MyVideoListBean>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<MyVideoListBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<MyVideoListBean> data) throws Throwable {
                        List<VideoInfoBean> listVideos = data.getData().getListVideos();
                        if (mPage == 1) {
                            mAdapter.setNewData(listVideos);
                            if (mSrl != null && mSrl.isRefreshing()) {
                                mSrl.refreshComplete();
                            }
                            if (listVideos.size() > 0) {
                                mNoDataContainer.setVisibility(View.GONE);
                            } else {
                                mNoDataContainer.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mAdapter.addData(data.getData().getListVideos());
                        }
                        if (mAdapter.getData().size() >= mPage * 20) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        if (mSrl != null && mSrl.isRefreshing()) {
                            mSrl.refreshComplete();
                        }
                        if (mPage > 1) {
                            mPage--;
                        }
                        mAdapter.loadMoreFail();
                    }
                });
    }
}
