/*
 * Lets the user pick one product and bind it to the item passed in through the launch extras,
 * making a leader gift pack. There are two paged RecyclerViews: list_view shows all products, and
 * list_view_pop shows search results in an overlay that opens when the search bar is tapped. Both
 * lists share mPage and searchname, and getData sends each response to one list or the other by
 * whether searchname is empty. Each list keeps a single selection in its own bean field. On
 * submit, the same searchname test picks a bean, and showAddDialog checks it before getAddData
 * posts the binding.
 */
package com.android.leji.shop.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.common.Jdp2px;
import com.android.leji.R;
import com.android.leji.app.NewBaseActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.adapter.IndependentGoodsAdapter;
import com.android.leji.shop.bean.BoundGoodsByAntBean;
import com.android.leji.shop.bean.IndependentGoodsBean;
import com.android.leji.views.ClearEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择商品打包成盟主礼包
 */
public class IndependentGoodsActivity extends NewBaseActivity implements Animator.AnimatorListener {
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.layout_search)
    LinearLayout layout_search;
    @BindView(R.id.list_view)
    RecyclerView list_view;
    @BindView(R.id.list_view_pop)
    RecyclerView list_view_pop;
    @BindView(R.id.mClearEditText)
    ClearEditText mClearEditText;
    @BindView(R.id.txt_cancel)
    TextView txt_cancel;
    @BindView(R.id.rlayout_pop)
    RelativeLayout rlayout_pop;
    @BindView(R.id.rlayout_search)
    RelativeLayout rlayout_search;
    @BindView(R.id.layout_top)
    LinearLayout layout_top;
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.rlayout_top)
    RelativeLayout rlayout_top;
    /**
     * The two adapters and their selected beans pair up: the plain names belong to list_view and
     * the _pop names to the search overlay; a bean is null when nothing in its list is checked.
     */
    private IndependentGoodsAdapter independentGoodsAdapter, independentGoodsAdapter_pop;
    private IndependentGoodsBean independentGoodsBean, independentGoodsBean_pop;
    /**
     * One-based page index shared by both lists; it is reset to 1 on every new search and raised
     * by either list's load-more.
     */
    private int mPage = 1;
    /**
     * An empty value means the main list is active; any other value routes responses, submit and
     * binding to the search list.
     */
    private String searchname = "";
    private boolean istxt = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads the @BindView fields, so it must run after the layout is bound here.
        bind(R.layout.activity_independentgoods);
        initView();
    }

    private void initView() {
        independentGoodsAdapter_pop = new IndependentGoodsAdapter(R.layout.product_listview_item);
        list_view_pop.setLayoutManager(new LinearLayoutManager(this));
        list_view_pop.setAdapter(independentGoodsAdapter_pop);
        list_view_pop.addItemDecoration(new ItemDivider(Jdp2px.dip2px(mContext, 1)));
        // The first load runs with searchname empty, so its result fills list_view rather than the
        // search list.
        getData();
        independentGoodsAdapter_pop.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sold-out items (storage zero or below) cannot be picked; the tap only shows a
                // toast and leaves the current selection as it is.
                if (independentGoodsAdapter_pop.getData().get(position).getStorage() <= 0) {
                    JToast.show("该商品已经卖完了");
                } else {
                    // Single-select toggle: the tapped item flips and every other item is
                    // unchecked. For example, with item 2 checked, tapping item 5 unchecks 2,
                    // checks 5 and stores it; tapping 5 again leaves nothing checked and nulls the
                    // bean.
                    for (int i = 0; i < independentGoodsAdapter_pop.getData().size(); i++) {
                        if (i == position) {
                            if (independentGoodsAdapter_pop.getData().get(position).isChecked()) {
                                independentGoodsAdapter_pop.getData().get(position).setChecked(false);
                                independentGoodsBean_pop = null;
                            } else {
                                independentGoodsAdapter_pop.getData().get(position).setChecked(true);
                                independentGoodsBean_pop = independentGoodsAdapter_pop.getData().get(position);
                            }
                        } else {
                            independentGoodsAdapter_pop.getData().get(i).setChecked(false);
                        }

                    }
                    independentGoodsAdapter_pop.notifyDataSetChanged();
                }
            }
        });
        independentGoodsAdapter_pop.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // This increments the same mPage as the main list's load-more, and getData uses
                // the current searchname to decide which adapter gets the page.
                mPage++;
                getData();
            }
        }, list_view_pop);
        independentGoodsAdapter = new IndependentGoodsAdapter(R.layout.product_listview_item);
        list_view.setLayoutManager(new LinearLayoutManager(this));
        list_view.setAdapter(independentGoodsAdapter);
        list_view.addItemDecoration(new ItemDivider(Jdp2px.dip2px(mContext, 1)));
        independentGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (independentGoodsAdapter.getData().get(position).getStorage() <= 0) {
                    JToast.show("该商品已经卖完了");
                } else {
                    for (int i = 0; i < independentGoodsAdapter.getData().size(); i++) {
                        if (i == position) {
                            if (independentGoodsAdapter.getData().get(position).isChecked()) {
                                independentGoodsAdapter.getData().get(position).setChecked(false);
                                independentGoodsBean = null;
                            } else {
                                independentGoodsAdapter.getData().get(position).setChecked(true);
                                independentGoodsBean = independentGoodsAdapter.getData().get(position);
                            }
                        } else {
                            independentGoodsAdapter.getData().get(i).setChecked(false);
                        }
                    }
                    independentGoodsAdapter.notifyDataSetChanged();
                }
            }
        });
        independentGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getData();
            }
        }, list_view);
        // Typing drives the search live: each change re-queries page 1 with the current text, so
        // results follow the input without pressing search.
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text clears the results and turns the overlay back into a half-transparent
                // black scrim; tapping that scrim closes search mode in onViewClicked.
                if (mClearEditText.getText().toString().length() == 0 || mClearEditText.getText().toString().equals("")) {
                    independentGoodsAdapter_pop.getData().clear();
                    independentGoodsAdapter_pop.notifyDataSetChanged();
                    rlayout_pop.setBackgroundColor(getResources().getColor(R.color.bg_black));
                    rlayout_pop.setAlpha((float) 0.5);
                    searchname = "";
                    mPage = Math.max(1, independentGoodsAdapter.getData().size() / 10);
                } else {
                    // Non-empty text makes the overlay opaque white so the result list covers the
                    // main list.
                    rlayout_pop.setBackgroundColor(getResources().getColor(R.color.white));
                    rlayout_pop.setAlpha(1);
                    mPage = 1;
                    searchname = mClearEditText.getText().toString();
                    getData();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mClearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The search key hides the keyboard and re-runs page 1 with the same text;
                // returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPage = 1;
                    showSoftInputFromWindow(false, mClearEditText);
                    searchname = mClearEditText.getText().toString();
                    getData();
                    return true;
                }
                return false;
            }
        });
    }

    //动画
    private void isanim(boolean isUp) {
        // Slides layout_top vertically by the height of rlayout_top and then resizes list_view to
        // match. Heights are read when this is called, so the views must already be laid out,
        // which holds when it runs from a click.
        view_top.setVisibility(View.GONE);
        if (isUp) {
            txt_cancel.setVisibility(View.VISIBLE);
            // Moving up by rlayout_top's height hides that header, and the list's top margin
            // shrinks by the same amount so it starts right under what remains visible.
            ObjectAnimator animator = ObjectAnimator.ofFloat(layout_top, "translationY", 0, -rlayout_top.getHeight());
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(500);
            animator.start();
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // The keyboard is shown only after the 500 ms slide ends, so focus and the
                    // keyboard arrive once the search field has reached its final position.
                    showSoftInputFromWindow(true, mClearEditText);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            setMarginTop(layout_top.getHeight() - rlayout_top.getHeight());
        } else {
            txt_cancel.setVisibility(View.GONE);
            // Reverse slide, 300 ms, with the margin restored to the full height of layout_top; no
            // listener is attached here, so the keyboard is hidden separately by the caller.
            ObjectAnimator animator = ObjectAnimator.ofFloat(layout_top, "translationY", -rlayout_top.getHeight(), 0);
            animator.setDuration(300);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
            setMarginTop(layout_top.getHeight());
        }
    }

    //设置距离
    public void setMarginTop(int page) {
        // Fresh MATCH_PARENT params replace whatever list_view had, so only the top margin given
        // here is kept; the argument is a pixel offset, not a page number.
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParam.setMargins(0, page, 0, 0);
        list_view.setLayoutParams(layoutParam);
        list_view.invalidate();
    }

    //显示/隐藏键盘
    public void showSoftInputFromWindow(boolean isflag, ClearEditText editText) {
        // Showing requests focus first so the toggled keyboard targets this field; hiding only
        // needs the field's window token.
        if (isflag) {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    //获取商品列表
    private void getData() {
        String url = "/leji/api/store/findCapacityGoods/v100";
        Map<String, Object> params = new HashMap<>();
        // Request body keys are sent exactly as written here; page size is fixed at 10 per
        // request.
        params.put("pageNun", mPage);
        params.put("pageSize", 10);
        // The name filter is added only in search mode; with searchname empty the server returns
        // the unfiltered list.
        if (!"".equals(searchname)) {
            params.put("goodsName", searchname);
        }
        RetrofitUtils.getApi().getCapacityGoods(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<List<IndependentGoodsBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<IndependentGoodsBean>> listResponseBean) throws Throwable {
                        // Routing is decided by searchname when the response arrives, not when the
                        // request was sent.
                        if ("".equals(searchname)) {
                            List<IndependentGoodsBean> independentGoodsBeanList = listResponseBean.getData();
                            // On the first page an empty result shows a toast and, for the main
                            // list, the empty-view layout; the existing main data is then left in
                            // place rather than cleared.
                            if (mPage == 1) {
                                if (independentGoodsBeanList.size() <= 0) {
                                    JToast.show("没有该商品！");
                                }
                            }
                            if (mPage == 1) {
                                if (independentGoodsBeanList.size() > 0) {
                                    independentGoodsAdapter.setNewData(independentGoodsBeanList);
                                } else {
                                    independentGoodsAdapter.setEmptyView(R.layout.layout_empty_view);
                                }
                            } else {
                                independentGoodsAdapter.addData(independentGoodsBeanList);
                                // Load-more stays enabled only while the accumulated count reaches
                                // mPage * 10; for example on page 2, 20 items keep it open, while
                                // 15 items end it.
                                if (independentGoodsAdapter.getData().size() >= mPage * 10) {
                                    independentGoodsAdapter.loadMoreComplete();
                                } else {
                                    independentGoodsAdapter.loadMoreEnd();
                                }
                            }
                            // Every response leaves all loaded items unchecked, including ones
                            // that were checked before.
                            for (int i = 0; i < independentGoodsAdapter.getData().size(); i++) {
                                independentGoodsAdapter.getData().get(i).setChecked(false);
                            }
                            independentGoodsBean = null;
                            // postLoad runs on both success and error, in each branch, so it is
                            // reached on every finished request.
                            postLoad();
                        } else {
                            List<IndependentGoodsBean> independentGoodsBeanList_pop = listResponseBean.getData();
                            if (mPage == 1) {
                                if (independentGoodsBeanList_pop.size() <= 0) {
                                    JToast.show("没有该商品！");
                                }
                            }
                            if (mPage == 1) {
                                // An empty first search page clears old results; the toast shows.
                                if (independentGoodsBeanList_pop.size() > 0) {
                                    RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT);
                                    // The search list is pushed down by layout_top's height minus
                                    // rlayout_top's height, which is the space the search bar
                                    // occupies after isanim(true) slides the header away.
                                    layoutParam.setMargins(0, layout_top.getHeight() - rlayout_top.getHeight(), 0, 0); //4个参数按顺序分别是左上右下

                                    list_view_pop.setLayoutParams(layoutParam);
                                    list_view_pop.invalidate();
                                    independentGoodsAdapter_pop.setNewData(independentGoodsBeanList_pop);
                                } else {
                                    independentGoodsAdapter_pop.setNewData(independentGoodsBeanList_pop);
                                }
                            } else {
                                independentGoodsAdapter_pop.addData(independentGoodsBeanList_pop);
                                if (independentGoodsAdapter_pop.getData().size() >= mPage * 10) {
                                    independentGoodsAdapter_pop.loadMoreComplete();
                                } else {
                                    independentGoodsAdapter_pop.loadMoreEnd();
                                }
                            }
                            for (int i = 0; i < independentGoodsAdapter_pop.getData().size(); i++) {
                                independentGoodsAdapter_pop.getData().get(i).setChecked(false);
                            }
                            independentGoodsBean_pop = null;
                            postLoad();
                        }
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        if (mPage > 1) {
                            mPage--;
                            if ("".equals(searchname)) {
                                independentGoodsAdapter.loadMoreFail();
                            } else {
                                independentGoodsAdapter_pop.loadMoreFail();
                            }
                        }
                        postLoad();
                    }
                });
    }

    //添加商品
    private void getAddData() {
        String url = "/leji/api/store/boundGoodsByAnt/v100";
        // The "id" extra from launch is sent as antGoodsId, the item the chosen product is bound
        // to.
        String antGoodsId = getIntent().getStringExtra("id");
        Map<String, Object> params = new HashMap<>();
        // Called only from the dialog's confirm button, and onViewClicked opens that dialog only
        // when the bean for the active list is non-null.
        if ("".equals(searchname)) {
            params.put("goodsId", independentGoodsBean.getId());
        } else {
            params.put("goodsId", independentGoodsBean_pop.getId());
        }
        params.put("antGoodsId", antGoodsId);
        RetrofitUtils.getApi().getAddAntGoods(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<BoundGoodsByAntBean>>() {
                    @Override
                    public void onNextResponse(@io.reactivex.annotations.NonNull ResponseBean<BoundGoodsByAntBean> byAntBeanResponseBean) throws Throwable {
                        JToast.show("添加成功！");
                        // After a successful bind the user is sent on to
                        // LeaderTermSettingsActivity; this activity is not finished here.
                        LeaderTermSettingsActivity.launch(mContext, LeaderTermSettingsActivity.class);
                        postLoad();
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        postLoad();
                    }
                });
    }

    @OnClick({R.id.tv_left, R.id.txt_cancel, R.id.tv_submit, R.id.layout_search, R.id.rlayout_pop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Submit uses the same searchname test as getData and getAddData, so the bean
                // checked must come from the list currently in use.
                if ("".equals(searchname)) {
                    if (independentGoodsBean == null) {
                        JToast.show("没有选择商品！");
                    } else {
                        showAddDialog(independentGoodsBean);
                    }
                } else {
                    if (independentGoodsBean_pop == null) {
                        JToast.show("没有选择商品！");
                    } else {
                        showAddDialog(independentGoodsBean_pop);
                    }
                }
                break;
            case R.id.tv_left:
                finish();
                break;
            // A tap on the overlay closes search mode only when the field is empty, the state in
            // which the overlay is a translucent scrim; with results shown, taps are ignored.
            case R.id.rlayout_pop:
                if (mClearEditText.getText().toString().length() == 0 || mClearEditText.getText().toString().equals("")) {
                    isanim(false);
                    rlayout_pop.setVisibility(View.GONE);
                    showSoftInputFromWindow(false, mClearEditText);
                    layout_search.setVisibility(View.VISIBLE);
                }
                break;
            // Cancel always leaves search mode: it slides the header back, clears the results and
            // text, hides the overlay and keyboard, and shows the search entry again.
            case R.id.txt_cancel:
                isanim(false);
                independentGoodsAdapter_pop.getData().clear();
                independentGoodsAdapter_pop.notifyDataSetChanged();
                // Setting empty text also fires onTextChanged, which re-applies the scrim
                // background to the now hidden overlay.
                mClearEditText.setText("");
                rlayout_pop.setVisibility(View.GONE);
                showSoftInputFromWindow(false, mClearEditText);
                layout_search.setVisibility(View.VISIBLE);
                break;
            // Entering search mode hides the search entry, slides the header up and shows the
            // overlay as a half-transparent scrim until text is typed.
            case R.id.layout_search:
                layout_search.setVisibility(View.GONE);
                isanim(true);
                rlayout_pop.setVisibility(View.VISIBLE);
                rlayout_pop.setAlpha(0.5f);
                mClearEditText.setFocusable(true);
                mClearEditText.setFocusableInTouchMode(true);
                mClearEditText.requestFocus();
                break;
        }
    }

    //加入对话框
    private void showAddDialog(IndependentGoodsBean independentGoodsBean) {
        // Products with typeId 5 are rejected with a toast before any other check.
        if (independentGoodsBean.getTypeId() == 5) {
            JToast.show("批发商品不能生成盟主礼包！");
        } else {
            // The "ant" extra defaults to 0 when missing, so any product with a positive amount
            // then passes the check below.
            int ant = getIntent().getIntExtra("ant", 0);
            String name = getIntent().getStringExtra("name");
            // The dialog opens only when the product's amount is strictly above ant; for example
            // with ant 100, amount 150 opens it, while amount 100 or 80 shows the rejecting toast.
            if (ant < independentGoodsBean.getAmount()) {
                // Html.fromHtml renders both names in the given font colour inside the
                // confirmation text; the names are inserted without escaping.
                String str = "是否确认将<font color='#0099CC'>" + name + "</font>" + "和" + "<font color='#0099CC'>" + independentGoodsBean.getName() + "</font>打包成盟主礼包？";
                AlertDialog dialog = new AlertDialog.Builder(mContext)
                        .setMessage(Html.fromHtml(str))
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                getAddData();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create();
                dialog.show();
            } else {
                JToast.show("请上传大于蚂蚁值礼包售价的产品！");
            }
        }
    }

    //启动
    public static void launch(Context context, String id, int ant, String name) {
        // The three extras are read back later: id as antGoodsId in getAddData, and ant and name
        // in showAddDialog.
        Intent intent = new Intent(context, IndependentGoodsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("ant", ant);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        setMarginTop(layout_top.getHeight());
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    /**
     * RecyclerView分割线
     */
    private class ItemDivider extends RecyclerView.ItemDecoration {
        /**
         * Bottom gap in pixels added under every item; both lists pass 1 dp converted with Jdp2px.
         */
        private int mSpace;

        public ItemDivider(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only the bottom offset is set, so items are separated by mSpace pixels of the
            // RecyclerView background and the last item also gets the gap.
            outRect.bottom = mSpace;
        }
    }
}
