/*
 * Shows one store's goods in one of two lists and lets the user act on them, either a paged
 * general goods list (mRlGoods with mAdapter) or a paged resale goods list (rerl_goods with
 * mReAdapter). The "type" argument picks which list is loaded and maps to an adapter type, and
 * that adapter type decides which filter listener is registered on the host MallInfoActivity2.
 * Filter callbacks, load-more callbacks and the result of each action (join or leave the store,
 * put up or take down, delete) all reset or advance the shared mPage and reload through getData or
 * getfData. Every request is tied to the view lifecycle, so its callback stops once the view is
 * destroyed.
 */
package com.android.leji.mall.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.JToast;
import com.android.leji.R;
import com.android.leji.app.BaseFragment;
import com.android.leji.app.MyApp;
import com.android.leji.mall.adapter.MallGoodsListAdapter;
import com.android.leji.mall.bean.GoodsListBean;
import com.android.leji.mall.bean.ReGoodsListBean;
import com.android.leji.mine.popuwindow.ReviewPopWindow;
import com.android.leji.resellinggoods.ui.ReGoodsInfoActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.zhy.autolayout.AutoLinearLayout;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Must be hosted by MallInfoActivity2, because initListener casts getActivity() to that class, and
 * created with an arguments bundle, because onCreateView reads "type" from it.
 */
public class MallGoodsFragment2 extends BaseFragment {
    private static final int REQUEST_CODE_EDIT = 0x1200;

    private MallGoodsListAdapter mAdapter;
    /**
     * Adapter for the resale goods list. It is always created and wired, but the list is only
     * loaded when mType is 0.
     */
    private ReMallGoodsListAdapter mReAdapter;
    @BindView(R.id.rerl_goods)
    RecyclerView rerl_goods;

    /**
     * Raw store type from the arguments. It is sent as "type" in getData and decides in
     * onViewCreated which list is loaded first.
     */
    private int mType;

    @BindView(R.id.rl_goods)
    RecyclerView mRlGoods;

    @BindView(R.id.nothing_layout)
    AutoLinearLayout mNothingLayout;

    /**
     * One-based page number shared by both lists. Load-more increments it before fetching, filters
     * and actions reset it to 1, and a failed request on a later page steps it back.
     */
    private int mPage = 1;

    /**
     * Adapter-type codes stored in mAdapterType. They are matched against the listener choice in
     * initListener and against item click and button rules, and are also handed to
     * MallGoodsListAdapter.
     */
    private final int TYPE_SYSTEM = 1;
    private final int TYPE_LEADER_HOUSE = 22;
    private final int TYPE_LEADER_SELF = 3;
    private final int TYPE_FUXIAO = 7;
    private int mAdapterType;

    /**
     * Filters sent inside the nested "params" map of getData: sortBy, state and verify. An mState
     * of -1 leaves "state" out of the request.
     */
    private int mSort = 1;
    private int mState = 1;
    private int mVerify = 1;

    /**
     * chooseType mirrors the aType value from the self-store filter and picks the popup layout for
     * mAdapter rows. tabType is the resale tab sent to the server and picks the popup layout for
     * mReAdapter rows.
     */
    private int chooseType = 1;
    private int tabType = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall_goods, container, false);
        bind(view);
        // Bundle.getInt returns 0 when the key is absent, so a missing "type" behaves like type 0
        // and loads the resale list.
        mType = getArguments().getInt("type");
        //1 系统 5 系统
        mAdapterType = (mType == 5 | mType == 1) ? TYPE_SYSTEM : (mType == 4) ? TYPE_LEADER_HOUSE : (mType == 2) ? TYPE_LEADER_SELF : TYPE_FUXIAO;    //调整布局

        mRlGoods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rerl_goods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        mReAdapter = new ReMallGoodsListAdapter(R.layout.listview_item_remall_goods, mContext);
        rerl_goods.setAdapter(mReAdapter);

        // Load-more on the resale list advances the shared page and fetches the next resale page.
        // On failure getfData steps the page back.
        mReAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getfData();
            }
        }, rerl_goods);

        mAdapter = new MallGoodsListAdapter(R.layout.listview_item_mall_goods, mContext);
        mAdapter.setAdapterType(mAdapterType);

        mRlGoods.setAdapter(mAdapter);
        // Load-more on the general list. This works like the resale handler but goes through
        // getData, so the filters mSort, mState and mVerify stay in effect across pages.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getData();
            }
        }, mRlGoods);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final GoodsListBean.GoodsList item = mAdapter.getItem(position);
                // System and leader-house goods always open the detail screen. Other goods open
                // only when their state is the string "1". The last argument passes the inverse of
                // isJoin.
                if (mAdapterType == TYPE_SYSTEM || mAdapterType == TYPE_LEADER_HOUSE || TextUtils.equals(item.getState(), "1")) {
                    GoodsInfoActivity.launch(mContext, item.getId(), !item.isJoin());
                }

            }
        });

        mReAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                final ReGoodsListBean item = mReAdapter.getItem(position);
                // Same rule as the general list. The state is concatenated with "" so whatever
                // type getState returns is compared as text against "1".
                if (mAdapterType == TYPE_SYSTEM || mAdapterType == TYPE_LEADER_HOUSE || TextUtils.equals(item.getState() + "", "1")) {

                    ReGoodsInfoActivity.launch(mContext, item.getId() + "");
                }
            }
        });
        mReAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The item is taken from the adapter by position and may be null, in which case
                // the click does nothing.
                ReGoodsListBean item = (ReGoodsListBean) adapter.getItem(position);
                if (item != null) {
                    switch (view.getId()) {
                        case R.id.btn_edit:
                            AddGoodsActivity.launch(mContext, item.getId() + "");
                            //编辑
                            break;
                        case R.id.btn_up:

                            // The second argument of ReupAndDown is the server "type": 1 puts the
                            // item up and 0 takes it down.
                            ReupAndDown(item, 1);
                            //上架
                            break;
                        case R.id.btn_down:

                            ReupAndDown(item, 0);
                            //下架
                            break;
                        // Builds a fresh ReviewPopWindow on each tap, with buttons chosen by the
                        // current resale tab. Tab 0 gets up, edit and delete. Tab 3 gets edit,
                        // delete and the review reason. Each button runs its action and then
                        // dismisses the popup.
                        case R.id.shape_layout://控制状态弹窗


                             final ReviewPopWindow popWindow = new ReviewPopWindow(mContext);
                            if (tabType == 0) {
                                View pV = LayoutInflater.from(mContext).inflate(R.layout.pass_pop_layout, null, false);
                                popWindow.setContentView(pV);

                                pV.findViewById(R.id.btn_up).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ReupAndDown(item, 1);
                                        popWindow.dismiss();
                                    }
                                });
                                pV.findViewById(R.id.btn_edt).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The popup's edit path opens the editor through launch_o
                                        // with extra arguments 1 and 0, unlike the row's own edit
                                        // button, which uses launch.
                                        AddGoodsActivity.launch_o(mContext, "" + item.getId(),1,0);
                                        popWindow.dismiss();
                                    }
                                });
                                pV.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Deletion is not done here: it only opens the confirm
                                        // dialog, and redelete runs on confirm.
                                        showReEditDialog(mContext, "是否删除该商品?", item);
                                        popWindow.dismiss();

                                    }
                                });
                            } else if (tabType == 3) {
                                View pV = LayoutInflater.from(mContext).inflate(R.layout.pop_review_layout, null, false);
                                popWindow.setContentView(pV);
                                pV.findViewById(R.id.btn_edit).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        AddGoodsActivity.launch_o(mContext, "" + item.getId(),1,0);
                                        popWindow.dismiss();

                                    }
                                });
                                pV.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showReEditDialog(mContext, "是否删除该商品?", item);

                                        popWindow.dismiss();

                                    }
                                });
                                pV.findViewById(R.id.btn_reason).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // An empty or null verify remark is replaced by a fixed
                                        // message asking the user to contact support, so the
                                        // dialog always has text.
                                        String msg = TextUtils.isEmpty(item.getVerifyRemark()) ? "系统未填写原因，请联系客服!" : item.getVerifyRemark();

                                        new AlertDialog.Builder(mContext)
                                                .setMessage(msg)
                                                .setPositiveButton("确定", null)
                                                .show();
                                        popWindow.dismiss();

                                    }
                                });

                            }

                            // Anchors the popup under the tapped status view. For tabs other than
                            // 0 and 3 no content view is set here before it is shown.
                            popWindow.showAsDropDown(view);
                            break;
                        case R.id.btn_reason:
                            // Shows the review reason in a one-button alert and uses the same
                            // fallback text as the popup.
                            String msg = TextUtils.isEmpty(item.getVerifyRemark()) ? "系统未填写原因，请联系客服!" : item.getVerifyRemark();

                            new AlertDialog.Builder(mContext)
                                    .setMessage(msg)
                                    .setPositiveButton("确定", null)
                                    .show();
                            break;
                        case R.id.btn_delete:
                            //删除

                            showReEditDialog(mContext, "是否删除该商品?", item);

                            break;
                        default:
                            break;
                    }
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Null-checked for the same reason as the resale handler: a position without an
                // item is ignored.
                GoodsListBean.GoodsList item = (GoodsListBean.GoodsList) adapter.getItem(position);

                if (item != null) {
                    switch (view.getId()) {

                        case R.id.btn_up:
                            // For system and leader-house lists, both up and down call addBus,
                            // which toggles store membership, instead of changing the goods state.
                            if (mAdapterType == TYPE_SYSTEM || mAdapterType == TYPE_LEADER_HOUSE) {

                                addBus(item);

                            } else {

                                // Goods with getIsBoundAnt() == 1 and a null getBoundId are the
                                // ones the warning ties to a gift pack. Taking such goods down
                                // first asks for confirmation, with dialog type 0. Putting them
                                // up, and toggling any other goods, calls upAndDown directly.
                                if (item.getIsBoundAnt() == 1 && item.getBoundId() == null) {
                                    if (item.isUp()) {
                                        showEditDialog(mContext, "该产品对应的礼包也会下架，是否继续？", item, 0);
                                    } else {
                                        upAndDown(item);
                                    }

                                } else {

                                    upAndDown(item);

                                }
                            }
                            //上下架
                            break;
                        case R.id.btn_down:
                            if (mAdapterType == TYPE_SYSTEM || mAdapterType == TYPE_LEADER_HOUSE) {
                                addBus(item);
                            } else {
                                // Same decision as btn_up. upAndDown reads isUp itself, so one
                                // handler serves both directions.
                                if (item.getIsBoundAnt() == 1 && item.getBoundId() == null) {
                                    if (item.isUp()) {
                                        showEditDialog(mContext, "该产品对应的礼包也会下架，是否继续？", item, 0);
                                    } else {
                                        upAndDown(item);
                                    }

                                } else {

                                    upAndDown(item);

                                }
                            }
                            //上下架
                            break;
                        case R.id.btn_edit:
                            // For the same gift-pack goods, editing is blocked. Dialog type 1
                            // shows the message with a single confirm button that only dismisses,
                            // so passing null as the item is fine.
                            if (item.getIsBoundAnt() == 1 && item.getBoundId() == null) {

                                showEditDialog(mContext, "该产品需要删除绑定礼包后才能编辑！", null, 1);

                            } else {
                                AddGoodsActivity.launch(mContext, item.getId());
                            }


                            break;
                        case R.id.btn_delete:
                            //删除
                            if (item.getIsBoundAnt() == 1 && item.getBoundId() == null) {

                                showEditDialog(mContext, "该产品需要删除绑定礼包后才能删除！", null, 2);

                            } else {
                                showEditDialog(mContext, "确定要删除该商品吗？", item, 3);

                            }


                            break;
                        case R.id.btn_reason:
                            String msg = TextUtils.isEmpty(item.getVerifyRemark()) ? "系统未填写原因，请联系客服!" : item.getVerifyRemark();
                            new AlertDialog.Builder(mContext)
                                    .setMessage(msg)
                                    .setPositiveButton("确定", null)
                                    .show();
                            break;
                        // Popup choice follows chooseType from the self-store filter. Value 2 gets
                        // up, edit and delete. Value 4 gets edit, delete and reason. Each button
                        // repeats the rules of the matching row button before dismissing.
                        case R.id.shape_layout:
                            final ReviewPopWindow popWindow = new ReviewPopWindow(mContext);
                            if (chooseType == 2) {

                                View pV = LayoutInflater.from(mContext).inflate(R.layout.pass_pop_layout, null, false);
                                popWindow.setContentView(pV);


                                pV.findViewById(R.id.btn_up).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Duplicates the btn_up and btn_down decision so the
                                        // popup's single up button behaves the same for every
                                        // adapter type.
                                        if (mAdapterType == TYPE_SYSTEM || mAdapterType == TYPE_LEADER_HOUSE) {

                                            addBus(item);

                                        } else {

                                            if (item.getIsBoundAnt() == 1 && item.getBoundId() == null) {

                                                if (item.isUp()) {
                                                    showEditDialog(mContext, "该产品对应的礼包也会下架，是否继续？", item, 0);
                                                } else {
                                                    upAndDown(item);
                                                }


                                            } else {

                                                upAndDown(item);

                                            }
                                        }
                                        //上下架
                                        popWindow.dismiss();
                                    }
                                });


                                pV.findViewById(R.id.btn_edt).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (item.getIsBoundAnt() == 1 && item.getBoundId() == null) {

                                            showEditDialog(mContext, "该产品需要删除绑定礼包后才能编辑！", null, 1);

                                        } else {
                                            AddGoodsActivity.launch(mContext, item.getId());
                                        }
                                        popWindow.dismiss();
                                    }
                                });
                                pV.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (item.getIsBoundAnt() == 1 && item.getBoundId() == null) {

                                            showEditDialog(mContext, "该产品需要删除绑定礼包后才能删除！", null, 2);

                                        } else {
                                            showEditDialog(mContext, "确定要删除该商品吗？", item, 3);

                                        }
                                        popWindow.dismiss();
                                    }
                                });

                            } else if (chooseType == 4) {

                                View pV = LayoutInflater.from(mContext).inflate(R.layout.pop_review_layout, null, false);
                                popWindow.setContentView(pV);

                                pV.findViewById(R.id.btn_edit).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (item.getIsBoundAnt() == 1 && item.getBoundId() == null) {

                                            showEditDialog(mContext, "该产品需要删除绑定礼包后才能编辑！", null, 1);

                                        } else {
                                            AddGoodsActivity.launch(mContext, item.getId());
                                        }
                                        popWindow.dismiss();

                                    }
                                });
                                pV.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (item.getIsBoundAnt() == 1 && item.getBoundId() == null) {

                                            showEditDialog(mContext, "该产品需要删除绑定礼包后才能删除！", null, 2);

                                        } else {
                                            showEditDialog(mContext, "确定要删除该商品吗？", item, 3);

                                        }
                                        popWindow.dismiss();

                                    }
                                });
                                pV.findViewById(R.id.btn_reason).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String msg = TextUtils.isEmpty(item.getVerifyRemark()) ? "系统未填写原因，请联系客服!" : item.getVerifyRemark();

                                        new AlertDialog.Builder(mContext)
                                                .setMessage(msg)
                                                .setPositiveButton("确定", null)
                                                .show();
                                        popWindow.dismiss();

                                    }
                                });
                            }
                            // Shown under the tapped view whatever chooseType is. For values other
                            // than 2 and 4 no content view is set above.
                            popWindow.showAsDropDown(view);
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        // Runs after both adapters exist, because the filter callbacks it installs call setType on
        // them and trigger loads.
        initListener();

        return view;
    }

    /**
     * Confirm dialog for the resale list. Confirm calls redelete on the given item and cancel only
     * dismisses. Touches outside do not close it, so the user must pick a button. The width is set
     * to 80% of the screen after show, for example 864 px on a 1080 px wide display.
     */
    public void showReEditDialog(Context context, String content, ReGoodsListBean item) {
        View view = LayoutInflater.from(context).inflate(R.layout.goods_manage_dialog_edit, null);

        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        TextView content_tv = (TextView) view.findViewById(R.id.content);
        TextView line = (TextView) view.findViewById(R.id.tv_line);

        content_tv.setText(content);

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // redelete reloads the resale list from page 1 when it succeeds, so the dialog
                // only needs to close itself.
                redelete(item);
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int displayWidth = dm.widthPixels;
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数
        p.width = (int) (displayWidth * 0.8);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(p);
    }

    /**
     * Shared dialog for the general list. type chooses both the layout and what confirm does.
     * Types 0 and 3 use the two-button layout, and their confirm calls upAndDown or delete on
     * item. Types 1 and 2 use the edit layout, hide cancel and the divider, and their confirm only
     * dismisses. Only types 0 and 3 read item.
     */
    public void showEditDialog(Context context, String content, GoodsListBean.GoodsList item, int type) {
        //0上下架
        //1编辑
        //2删除
        //3 确定删除
        View view;

        // Layout is picked before the views are looked up, so both layouts must contain the
        // cancel, confirm, content and tv_line ids.
        if (type == 0 || type == 3) {
            view = LayoutInflater.from(context).inflate(R.layout.goods_manager_dialog, null);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.goods_manage_dialog_edit, null);

        }

        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        TextView content_tv = (TextView) view.findViewById(R.id.content);
        TextView line = (TextView) view.findViewById(R.id.tv_line);

        content_tv.setText(content);

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    upAndDown(item);
                } else if (type == 3) {
                    delete(item);
                }

                dialog.dismiss();
            }
        });

        // Restyles the confirm button for the single-button case so it looks correct without
        // cancel beside it. The else branch restores both buttons and the divider.
        if (type == 1 || type == 2) {
            cancel.setVisibility(View.GONE);
            confirm.setBackgroundResource(R.drawable.dialog_confirm_bg_edit);
            line.setVisibility(View.GONE);

        } else {
            cancel.setVisibility(View.VISIBLE);
            confirm.setBackgroundResource(R.drawable.dialog_confirm_bg);
            line.setVisibility(View.VISIBLE);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

        // Same sizing as showReEditDialog. The attributes are read from the shown window and
        // written back with 80% of the display width in pixels.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int displayWidth = dm.widthPixels;
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数
        p.width = (int) (displayWidth * 0.8);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(p);

    }

    /**
     * Registers exactly one filter listener on the host activity, chosen by mAdapterType. Each
     * callback updates its own filter fields, resets mPage to 1 and reloads, so a filter change
     * always starts from the first page.
     */
    private void initListener() {
        MallInfoActivity2 activity = (MallInfoActivity2) getActivity();
        switch (mAdapterType) {
            case TYPE_SYSTEM:
                activity.setOnFilterListener(new MallInfoActivity2.OnSystemListener() {
                    @Override
                    public void filter(int type) {

                        // A filter value of 0 keeps the current sort, while any other value
                        // replaces it. Example: 3 sets mSort to 3, and a later 0 leaves it at 3.
                        if (type != 0) mSort = type;
                        mPage = 1;
                        getData();

                    }
                });
                break;
            case TYPE_FUXIAO:
                activity.setOnFilterListener(new MallInfoActivity2.OnFSelfListener() {
                    @Override
                    public void filter(int type) {

                        // The tab is pushed to the adapter before fetching, so rows are drawn for
                        // the new tab. The same value goes out as "tabType" in getfData.
                        tabType = type;
                        mReAdapter.setType(tabType);
                        mPage = 1;
                        getfData();

                    }
                });
                break;
            case TYPE_LEADER_HOUSE:

                activity.setOnFilterListener(new MallInfoActivity2.OnLeaderListener() {
                    @Override
                    public void filter(int type) {

                        // Unlike the system listener, every value, 0 included, becomes the sort.
                        mSort = type;

                        mPage = 1;
                        getData();

                    }
                });

                break;
            case TYPE_LEADER_SELF:
                activity.setOnFilterListener(new MallInfoActivity2.OnSelfListener() {
                    @Override
                    public void filter(int state, int type, int aType) {

                        // state and type become the "state" and "verify" request filters. aType
                        // drives both the adapter's row layout and the popup choice through
                        // chooseType.
                        mState = state;
                        mVerify = type;
                        mAdapter.setType(aType);
                        chooseType = aType;

                        mPage = 1;
                        getData();

                    }
                });
                break;
            default:
                break;
        }

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only store type 0 shows and loads the resale list. Every other type leaves it hidden and
        // loads the general list into mRlGoods.
        if (mType == 0) {
            rerl_goods.setVisibility(View.VISIBLE);
            getfData();
        } else {
            rerl_goods.setVisibility(View.GONE);
            getData();
        }

    }

    /**
     * Loads one page of resale goods for the current tabType and either replaces the list (page 1)
     * or appends to it (later pages). preLoad is paired with postLoad on both success and error.
     */
    private void getfData() {
        preLoad();
        String url = "/leji/v1/fsGoods/queryMemberFsGoods";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageNum", mPage);
        // Asks for 40 per page, while the end-of-list check below measures against 20 per page.
        params.put("pageSize", 40);
        params.put("tabType", tabType);

        RetrofitUtils.getApi()
                .getsReBusGoodsList(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(this.<ResponseBean<List<ReGoodsListBean>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<List<ReGoodsListBean>>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<List<ReGoodsListBean>> myStoreBeanResponseBean) throws Throwable {

                        postLoad();

                        List<ReGoodsListBean> lists = myStoreBeanResponseBean.getData();
                        // On page 1 an empty result hides the list and shows the empty layout. A
                        // non-empty result replaces the adapter data and hides the empty layout.
                        if (mPage <= 1) {
                            if (lists.size() > 0) {
                                rerl_goods.setVisibility(View.VISIBLE);
                                mNothingLayout.setVisibility(View.GONE);
                                mReAdapter.setNewData(lists);
                            } else {
                                rerl_goods.setVisibility(View.GONE);
                                mNothingLayout.setVisibility(View.VISIBLE);
                            }

                        } else {
                            mReAdapter.addData(lists);
                        }
                        // Load-more stays open while the adapter holds at least mPage * 20 rows.
                        // Example: 35 rows on page 2 is under 40, so loadMoreEnd stops further
                        // paging, while 40 rows on page 1 passes 20 and keeps it open.
                        if (mReAdapter.getData().size() >= mPage * 20)
                            mReAdapter.loadMoreComplete();
                        else mReAdapter.loadMoreEnd();
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // Only a failed load-more step is undone. A failed page 1 keeps mPage at
                        // 1, and loadMoreFail lets the adapter offer a retry.
                        if (mPage > 1) mPage--;
                        mReAdapter.loadMoreFail();
                        postLoad();
                    }
                });

    }

    /**
     * Loads one page of general goods for mType with the current filters nested under "params",
     * then moves bound goods ahead of the rest before showing them.
     */
    private void getData() {
        preLoad();
        String url = "/leji/app/goods/getGoodsListByStoreType/v100";
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("page", mPage);
        params.put("count", 40);
        params.put("type", mType);

        Map<String, Object> map = new HashMap<>();
        // Using -1 as mState omits "state", so the request is not filtered by state. verify and
        // sortBy are always sent.
        if (mState != -1) {
            map.put("state", mState);
        }
        map.put("verify", mVerify);
        map.put("sortBy", mSort);
        params.put("params", map);


        RetrofitUtils.getApi()
                .getBusGoodsList(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(this.<ResponseBean<GoodsListBean>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<GoodsListBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<GoodsListBean> myStoreBeanResponseBean) throws Throwable {

                        postLoad();
                        List<GoodsListBean.GoodsList> lists = new ArrayList<>();
                        List<GoodsListBean.GoodsList> lists1 = new ArrayList<>();
                        // Splits the page into goods with getIsBoundAnt() == 1 and a non-null
                        // bound id, and all others, keeping the original order inside each group.
                        // Example: [A, B(bound), C] becomes [B, A, C].
                        for (int i = 0; i < myStoreBeanResponseBean.getData().getGoodsList().size(); i++) {
                            GoodsListBean.GoodsList goodsList = myStoreBeanResponseBean.getData().getGoodsList().get(i);
                            if (goodsList.getIsBoundAnt() == 1 && goodsList.getBoundId() != null) {
                                lists1.add(goodsList);
                            } else {
                                lists.add(goodsList);
                            }

                        }

                        // The sort works within one page only, so on later pages bound goods come
                        // after every row already loaded.
                        lists1.addAll(lists);


                        if (mPage <= 1) {
                            if (lists1.size() > 0) {
                                mRlGoods.setVisibility(View.VISIBLE);
                                mNothingLayout.setVisibility(View.GONE);
                                mAdapter.setNewData(lists1);
                            } else {
                                mRlGoods.setVisibility(View.GONE);
                                mNothingLayout.setVisibility(View.VISIBLE);
                            }

                        } else {
                            mAdapter.addData(lists1);
                        }
                        // Same rule as the resale list: paging stays open while the rows reach
                        // mPage * 20.
                        if (mAdapter.getData().size() >= mPage * 20) mAdapter.loadMoreComplete();
                        else mAdapter.loadMoreEnd();
                    }

                    @Override
                    public void onErrorResponse(Throwable throwable) {
                        super.onErrorResponse(throwable);
                        // Steps back only a failed later page, so the next load-more asks for the
                        // same page again.
                        if (mPage > 1) mPage--;
                        mAdapter.loadMoreFail();
                        postLoad();
                    }
                });

    }

    /**
     * Toggles whether the goods belong to the store through the joinStore endpoint, sending the
     * user token and goods id. The request names no direction, so the toast reads isJoin before
     * flipping it locally.
     */
    private void addBus(final GoodsListBean.GoodsList bean) {
        String url = "/leji/app/goods/joinStore/v100";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userToken", MyApp.getUserToken());
        params.put("goodsId", bean.getId());

        RetrofitUtils.getApi()
                .addBus(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        if (bean.isJoin()) {
                            JToast.show("移出店铺成功");
                        } else {
                            JToast.show("加入店铺成功");
                        }

                        // The local flip keeps the bean in step until the page-1 reload below
                        // replaces the list.
                        bean.setJoin(!bean.isJoin());
                        mPage = 1;
                        getData();

                    }
                });

    }

    /**
     * Asks for the opposite of the bean's current isUp: "0" when up and "1" when down. On success
     * it records the new state on the bean and reloads page 1. There is no error override, so
     * failure handling is left to CallBack.
     */
    private void upAndDown(final GoodsListBean.GoodsList bean) {
        String url = "/leji/app/goods/updateGoodsState/v100";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("goodsId", bean.getId());
        if (bean.isUp()) {
            params.put("state", "0");
        } else {
            params.put("state", "1");
        }

        RetrofitUtils.getApi()
                .goodsUpAndDown(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {

                        // isUp is read again here before setState, so it still reflects the old
                        // state when the toast is chosen.
                        if (bean.isUp()) {
                            JToast.show("下架成功");
                            bean.setState("0");

                        } else {
                            JToast.show("上架成功");
                            bean.setState("1");

                        }
                        mPage = 1;
                        getData();
                    }
                });
    }

    /**
     * Changes a resale item's shelf state with an explicit type (1 up, 0 down) instead of reading
     * it from the bean. On success it reloads the resale list from page 1.
     */
    private void ReupAndDown(final ReGoodsListBean bean, int type) {
        String url = "/leji/v1/fsGoods/updateGoodsState";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("goodsId", bean.getId());
        params.put("type", type);

        // The goodsUpAndDown call is reused for several endpoints here: the url alone decides the
        // operation, and each takes a String response.
        RetrofitUtils.getApi()
                .goodsUpAndDown(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {

                        if (type == 0) {
                            JToast.show("下架成功");
                        } else {
                            JToast.show("上架成功");
                        }
                        mPage = 1;
                        getfData();


                    }
                });
    }

    /**
     * Removes one resale item by id, sent as "id" rather than "goodsId", then reloads the resale
     * list from page 1.
     */
    private void redelete(final ReGoodsListBean item) {

        String url = "/leji/v1/fsGoods/removeFsGoods";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", item.getId());

        RetrofitUtils.getApi()
                .goodsUpAndDown(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {


                        JToast.show("删除成功");

                        mPage = 1;
                        getfData();
                    }
                });
    }

    /**
     * Deletes general goods by goodsId. It runs only from showEditDialog type 3, after the
     * bound-gift-pack check has passed, then reloads the general list from page 1.
     */
    private void delete(final GoodsListBean.GoodsList item) {

        String url = "/leji/app/goods/deleteGoods/v100";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("goodsId", item.getId());

        RetrofitUtils.getApi()
                .goodsUpAndDown(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {


                        JToast.show("删除成功");

                        mPage = 1;
                        getData();
                    }
                });
    }






    /**
     * Item decoration that sets the top offset of every item, the first one included, to a fixed
     * space in pixels and leaves the other sides as the superclass set them.
     */
    private class DividerItem extends RecyclerView.ItemDecoration {

        private int mSpace;

        /**
         * @param space 单位:px
         */
        public DividerItem(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The superclass call clears outRect first, so only the top is set to a non-zero value
            // here.
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = mSpace;
        }

    }
}
