/*
 * Lets the user pick and reorder the home page shortcut icons, then returns the chosen list to the
 * caller. The caller passes the current icons as a serializable list under "set_icon". If that
 * list is empty, a default set is built instead. The list goes into an IconEdtAdapter, and an
 * ItemTouchHelper attached to the grid lets the user drag items to reorder them. Pressing "完成"
 * copies each icon's checked state back onto its bean and, if at least four are selected, returns
 * the whole list under "choose_fixture_list".
 */
package com.android.leji.shop.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.leji.BusinessSchool.util.ChannelItemCallback;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.GlobalMember;
import com.android.leji.mall.bean.GetHomePageIconInfo;
import com.android.leji.mine.adapter.IconEdtAdapter;
import com.android.leji.mine.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

public class FixtureHomepageIconActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.icon_adapter)
    RecyclerView mGridView;
    private IconEdtAdapter mAdapter;
    private List<String> lists = new ArrayList<>();
    /**
     * Holds the icons being edited. It is replaced in onCreate by the list from the launching
     * intent and then handed to the adapter, which shows and reorders it.
     */
    private ArrayList<GetHomePageIconInfo.FixtureBean> ints = new ArrayList<>();

    private List<CheckBox> cbs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_fixture_homepage_icon);

        initToolBar("编辑图标", true);
        // The intent extra must be a serializable ArrayList of FixtureBean, or the cast fails. An
        // empty list makes initData fill in the defaults.
        ints = (ArrayList<GetHomePageIconInfo.FixtureBean>) getIntent().getSerializableExtra("set_icon");
        initView();
    }

    private void initView() {

        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("完成");
        initData();
    }


    private void initData() {
        // With no icons passed in, every default icon starts selected. The fifth type is only
        // offered when the current user's isLord() is true, so the default list has four or five
        // entries.
        if (ints.size() ==0){
            UserBean userBean = GlobalMember.getInstance().getUserBean();
            //type（1分享有礼，2购物车，3积分商城，4全部分类，5共享商城）
            ints.add(new GetHomePageIconInfo.FixtureBean("分享有礼","aa",1,"1",true));
            ints.add(new GetHomePageIconInfo.FixtureBean("购物车","aa",2,"2",true));
            ints.add(new GetHomePageIconInfo.FixtureBean("积分商城","aa",3,"3",true));
            ints.add(new GetHomePageIconInfo.FixtureBean("全部分类","aa",4,"4",true));
            if (userBean.isLord()){
                ints.add(new GetHomePageIconInfo.FixtureBean("共享商城","aa",5,"5",true));
            }
            mAdapter = new IconEdtAdapter(R.layout.icon_choose_item, ints);
            showIcon(ints);
        }else{
            //首页已选择图标
            mAdapter = new IconEdtAdapter(R.layout.icon_choose_item, ints);
            showIcon(ints);
        }
        // Drag-to-reorder works through ChannelItemCallback, which gets the adapter so it can move
        // items inside it. Before this line, mAdapter must already be set by one of the branches
        // above.
        ChannelItemCallback callback = new ChannelItemCallback(mAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        //ItemTouchHelper依附到recyclerView中
        helper.attachToRecyclerView(mGridView);
        callback.setFlag(true);
    }

    private void showIcon(List<GetHomePageIconInfo.FixtureBean> ints) {

        int size = ints.size();
        // The column count equals the icon count, capped at 5. For example, 3 icons give 3 columns
        // and 7 icons give 5. Each item returns the full span count, so every item fills a whole
        // row.
        if (size >= 5) {
            size = 5;
        }
        final GridLayoutManager layoutManager = new GridLayoutManager(mContext, size, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //设置当前item占几个
                return layoutManager.getSpanCount();
            }
        });
        mGridView.setLayoutManager(layoutManager);


        mAdapter.setNewData(ints);
        mGridView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();


    }


    /**
     * This overloads Activity.finish() with a View parameter. The no-argument finish() calls below
     * still close the activity through the inherited method.
     */
    @OnClick({R.id.tv_left, R.id.tv_right})
    public void finish(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                for (int i = 0; i < mAdapter.getFixtureBeans().size(); i++) {
                    GetHomePageIconInfo.FixtureBean fixtureBean = mAdapter.getFixtureBeans().get(i);
                    // The adapter keeps checkbox state in a map keyed by bean. This loop copies
                    // that state onto each bean so the returned list carries it. For example, an
                    // icon unchecked in the grid comes back with selected false.
                    boolean b =mAdapter.getChooses().get(fixtureBean);
                    mAdapter.getFixtureBeans().get(i).setSelected(b);
                }
                // Fewer than four selected icons shows "please choose at least four icons" and
                // keeps the screen open. Nothing is returned in that case.
                if (mAdapter.getSelecteName().size()<4){
                    JToast.show("请至少选择四个图标");
                }else{
                    List<GetHomePageIconInfo.FixtureBean> datas = mAdapter.getFixtureBeans();
                    //完成传数据
                    Intent intent = new Intent();
                    // The whole list in its current dragged order is returned, unselected icons
                    // included, each marked by its selected flag. The cast lets the list travel as
                    // a Serializable extra.
                    intent.putExtra("choose_fixture_list", (ArrayList<GetHomePageIconInfo.FixtureBean>) datas);
                    setResult(RESULT_OK,intent);
                    finish();
                }

                break;

        }
    }


}
