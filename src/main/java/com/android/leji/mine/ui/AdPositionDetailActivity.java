/*
 * Shows the products placed in one ad banner type and lets the user narrow them by product class
 * through a drop-down popup. onCreate reads the banner id, video id, banner name and image from
 * the launching intent, passes the last three to the list adapter, and requests data only when the
 * id is present. getData posts the banner type and, when a real class is chosen, the class id;
 * initData groups the response into rows and, on the first load only, builds the class list shown
 * in the popup. Picking a class stores its id in mClassId and calls getData again.
 */
package com.android.leji.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.mine.adapter.AdPositionDetailAdapter;
import com.android.leji.mine.adapter.AdvClassAdapter;
import com.android.leji.mine.bean.AdPositionDetailBean;
import com.android.leji.mine.bean.AdPositionDetailListBean;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdPositionDetailActivity extends BaseActivity {

    /**
     * Intent extra keys; launch writes them and onCreate reads them back, so both sides must use
     * these same constants.
     */
    public static final String ID = "id";//id
    public static final String VIDEOID = "videoId";//视频id
    public static final String BANNERNAME = "bannerName"; //广告位名称
    public static final String BANNERIAMGE = "bannerImage";//广告位图片

    @BindView(R.id.rl_banner)
    RecyclerView mRlBanner;

    @BindView(R.id.ll_drop_down)
    LinearLayout mDropDown;
    @BindView(R.id.tv_bg_color)
    TextView mTvBgColor;
    @BindView(R.id.tv_drop_down)
    TextView mTvDropdown;
    @BindView(R.id.iv_drop_down)
    ImageView mIvDropdown;

    private String mId; //id
    private String mBannerName; //广告位名称
    private String mBannerImage; //广告位图片
    public String mVideoId;//视频id
    private RecyclerView mRlClass;
    private PopupWindow mWindow;
    private View mView;
    private AdvClassAdapter mAdvAdapter;
    /**
     * The "全部" entry, with class id 0, selected by default and always first in mClassList.
     */
    private AdPositionDetailBean mAllBean;
    private int mClassId=-1;//商品分类id，为-1时表示一开始还未加载数据
    private String mClassName;

    private AdPositionDetailAdapter mAdapter;
    private List<AdPositionDetailListBean> mData =new ArrayList<>();

    private List<AdPositionDetailBean> mClassList =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_ad_position_detail);
        initToolBar("选择位置");


        // Seeding "全部" before any request means the popup always offers an unfiltered choice ahead
        // of the classes found in the data.
        mAllBean =new AdPositionDetailBean();
        mAllBean.setClassName("全部");
        mAllBean.setClassId(0);
        mAllBean.setSelected(true);
        mClassList.add(mAllBean);

        // Full width, content height; focusable plus outside-touchable lets a touch outside the
        // popup dismiss it, which in turn runs the dismiss listener below.
        mWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setFocusable(true);
        mWindow.setTouchable(true);
        mWindow.setOutsideTouchable(true);
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_video_adv_layout, null, false);
        mRlClass = (RecyclerView) mView.findViewById(R.id.rl_class);
        mRlClass.setLayoutManager(new LinearLayoutManager(mContext));
        mAdvAdapter = new AdvClassAdapter(R.layout.pop_adv_listview_item);
        mRlClass.setAdapter(mAdvAdapter);
        mAdvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AdPositionDetailBean bean = mAdvAdapter.getItem(position);
                mClassId = bean.getClassId();
                mTvDropdown.setText(bean.getClassName());
                // Clears every flag before marking the tapped entry, so exactly one class is
                // selected at a time.
                for (int i = 0; i < mClassList.size(); i++) {
                    mClassList.get(i).setSelected(false);
                }
                bean.setSelected(true);
                // Reloads with the new mClassId; choosing "全部" sets it to 0, which getData treats
                // as no filter.
                getData();
                mWindow.dismiss();//选择后PopupWindow消失
            }
        });
        mWindow.setContentView(mView);
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //还原下拉箭头
                mIvDropdown.setImageResource(R.mipmap.ic_drop_down);
                // Undoes the overlay and arrow change made in onViewClicked, whichever way the
                // popup was closed.
                mTvBgColor.setVisibility(View.GONE);
            }
        });

        mRlBanner.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter=new AdPositionDetailAdapter(R.layout.listview_item_adposition_detail,this);
        mRlBanner.setAdapter(mAdapter);

        Intent intent = getIntent();
        mId= intent.getStringExtra(ID);
        mVideoId =intent.getStringExtra(VIDEOID);
        mBannerName=intent.getStringExtra(BANNERNAME);
        mBannerImage=intent.getStringExtra(BANNERIAMGE);
        mAdapter.setVideoId(mVideoId);
        mAdapter.setBannerName(mBannerName);
        mAdapter.setBannerImage(mBannerImage);
        // With no banner id nothing is requested and the list stays empty; mClassId is reset to -1
        // so initData builds the class list from this first response.
        if(!TextUtils.isEmpty(mId)){
            mClassId =-1;
            getData();
        }

    }

    private void getData(){
        String url="/leji/app/videoBanner/getBannerProductList/v100";
        // Paired with postLoad, which runs in both the success and the error callback.
        preLoad();
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("bannerType",mId);
        // Both 0 ("全部") and -1 (nothing picked yet) omit classId, so the server returns every
        // class; for example mClassId 5 sends {"params":{"bannerType":id,"classId":5}}.
        if (mClassId !=0&& mClassId !=-1){
            map.put("classId", mClassId);
        }
        params.put("params", map);

        RetrofitUtils.getApi().videoBannerList(url,RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<AdPositionDetailBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<AdPositionDetailBean>> adPositionDetailBeanResponseBean) throws Throwable {
                        postLoad();

                        List<AdPositionDetailBean> list=adPositionDetailBeanResponseBean.getData();
                        initData(list);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        postLoad();
                    }
                });
    }

    @OnClick(R.id.ll_drop_down)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ll_drop_down:
                // Shows the overlay view and flips the arrow up while the popup is open; the
                // dismiss listener reverses both.
                mTvBgColor.setVisibility(View.VISIBLE);
                mIvDropdown.setImageResource(R.mipmap.ic_drop_up);
                mWindow.showAsDropDown(mDropDown,0,0);
                break;
        }
    }

    /**
     * Groups products whose class id and position match into one row, keeping the order in which
     * each group first appears. For example, products with keys 3_1, 3_2, 3_1 give two rows:
     * [first, third] and [second].
     */
    private void initData(List<AdPositionDetailBean> list){
        // Rows from the previous request are discarded; the whole list is rebuilt from this
        // response.
        mData.clear();
        Map<String, List<AdPositionDetailBean>> map = new HashMap<String, List<AdPositionDetailBean>>();
        // HashMap keeps no order, so keyList records each key the first time it is seen and drives
        // the row order below.
        List<String> keyList = new ArrayList<String>();
        for (AdPositionDetailBean product : list) {
            String key =product.getClassId()+"_"+product.getPosition();
            if (map.containsKey(key)) {
                List<AdPositionDetailBean> item = map.get(key);
                item.add(product);
            } else {
                List<AdPositionDetailBean> item = new ArrayList<>();
                item.add(product);
                map.put(key, item);
                keyList.add(key);
            }
            //构建分类列表的数据
            if (mClassId==-1){
                String className=product.getClassName();
                // Compares against the class name last added, which persists in mClassName across
                // calls, so a product is added only when its name differs from that one; the
                // product itself becomes the popup entry.
                if (!TextUtils.equals(className, mClassName)){
                    mClassList.add(product);
                    mClassName=className;
                }

            }
        }
        // The popup receives the "全部" entry followed by any classes collected so far.
        mAdvAdapter.setNewData(mClassList);

        //开始填充数据至实体类
        for (int i = 0; i < keyList.size(); i++) {
            List<AdPositionDetailBean> productInfos=map.get(keyList.get(i));
            AdPositionDetailListBean positionDetailListBean=new AdPositionDetailListBean();
            positionDetailListBean.setData(productInfos);
            mData.add(positionDetailListBean);
        }
        mAdapter.setNewData(mData);

    }

    /**
     * 启动该类的方法
     * @param context 上下文
     * @param id id
     * @param videoId 视频id
     * @param bannerName 广告位名称
     * @param image 广告位图片
     */
    public static void launch(Context context, String id, String videoId, String bannerName, String image) {
        // Called from the banner type list with the banner id as a string; the extras are read
        // back in onCreate.
        Intent intent = new Intent(context, AdPositionDetailActivity.class);
        intent.putExtra(ID,id);
        intent.putExtra(VIDEOID,videoId);
        intent.putExtra(BANNERNAME,bannerName);
        intent.putExtra(BANNERIAMGE,image);
        context.startActivity(intent);
    }


}
