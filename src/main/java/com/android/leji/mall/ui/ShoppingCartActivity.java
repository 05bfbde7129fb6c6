/*
 * Shows the signed-in user's shopping cart, fetched from the server, as a list with a running
 * total of the selected lines, and lets the user change quantities, delete lines, select all and
 * check out. Every return to the foreground calls getData, which reloads the list and selects
 * every line again. The adapter's data-change observer recalculates the total, so any step that
 * ends in notifyDataSetChanged also refreshes the amount. Checkout fetches the cart again, keeps
 * only the selected lines that still exist, refuses to mix type 7 goods with other goods, and
 * warns about gift items before submit asks for a pre-order and opens CreateOrderActivity.
 * Quantity changes and deletions post a ShoppingCartNumBean on RxBus once the server accepts them.
 */
package com.android.leji.mall.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JString;
import com.android.common.JToast;
import com.android.common.JView;
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.GlobalMember;
import com.android.leji.app.MainActivity;
import com.android.leji.app.MyApp;
import com.android.leji.mall.adapter.ShoppingCartAdapter;
import com.android.leji.mall.bean.PreOrderBean;
import com.android.leji.mall.bean.ShoppingCartListBean;
import com.android.leji.mall.bean.ShoppingCartNumBean;
import com.android.leji.mine.ui.LoginForeActivity;
import com.android.leji.resellinggoods.ui.ReGoodsInfoActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.AmountUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartActivity extends BaseActivity {

    /**
     * The list of cart lines; it gets its layout manager, divider and adapter in onCreate.
     */
    @BindView(R.id.rl_goods)
    RecyclerView mRlGoods;

    /**
     * Receives the formatted total of the selected lines from calcAmount.
     */
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    /**
     * The toolbar's right-hand text view, shown as a delete icon; its click deletes the selected
     * lines.
     */
    @BindView(R.id.tv_right)
    TextView mTvRight;
    /**
     * Shown only when the last getData response holds an empty cart.
     */
    @BindView(R.id.ll_nodata_container)
    LinearLayout mNodataContainer;
    @BindView(R.id.btn_tomall)
    TextView mBtnTomall;
    /**
     * Mirrors the adapter's select-all state; getData checks it after each reload and its click
     * pushes the new state into the adapter.
     */
    @BindView(R.id.cb_select_all)
    CheckBox mCbSelectAll;
    /**
     * Holds the cart lines and which of them are selected; the total, deletion and checkout all
     * read the selection from here.
     */
    private ShoppingCartAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_shopping_cart);
        initToolBar("购物车");
        // The icon goes in the left slot with no text, so the view shows only the delete icon.
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_delete, 0, 0, 0);
        JView.visible(mTvRight);
        mRlGoods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ShoppingCartAdapter(R.layout.listview_item_shopping_cart, this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(mContext, R.drawable.drawable_vertical_divider_item);
        // ContextCompat.getDrawable can return null; in that case the decoration keeps its default
        // divider.
        if (divider != null) {
            dividerItemDecoration.setDrawable(divider);
        }
        mRlGoods.addItemDecoration(dividerItemDecoration);
        mRlGoods.setAdapter(mAdapter);
        // Only onChanged is overridden, so the total is recalculated on full notifyDataSetChanged
        // calls and not on item-range notifications.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                calcAmount();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null for a position outside the data, hence the null check.
                ShoppingCartListBean.ShoppingCartBean bean = (ShoppingCartListBean.ShoppingCartBean) adapter.getItem(position);
                if (bean != null) {
                    // Goods of type 7 open ReGoodsInfoActivity; all other types open
                    // GoodsInfoActivity.
                    if (bean.getGoodsType()==7){
                        ReGoodsInfoActivity.launch(mContext, bean.getGoodsId());
                    }else {
                        GoodsInfoActivity.launch(mContext, bean.getGoodsId());
                    }
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Final because the delete dialog's listener captures it.
                final ShoppingCartListBean.ShoppingCartBean bean = (ShoppingCartListBean.ShoppingCartBean) adapter.getItem(position);
                if (bean != null) {
                    // A local copy; the bean itself changes only after the server accepts the new
                    // count in updateNum.
                    int num = bean.getNum();
                    switch (view.getId()) {
                        case R.id.tv_num_minus:
                            // Pre-decrement: a count of 3 becomes 2 and is sent; a count of 1
                            // becomes 0, fails the check and offers deletion instead, so a count
                            // below 1 is never sent.
                            if (--num >= 1) {
                                updateNum(bean, num);
                            } else {
                                AlertDialog dialog = new AlertDialog.Builder(mContext)
                                        .setMessage("确定要从购物车中删除该商品吗？")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // deleteShoppingCart takes a list, so the single
                                                // line is wrapped in one.
                                                List<ShoppingCartListBean.ShoppingCartBean> list = new ArrayList<ShoppingCartListBean.ShoppingCartBean>();
                                                list.add(bean);
                                                deleteShoppingCart(list);
                                            }
                                        }).setNegativeButton("取消", null)
                                        .show();
                            }
                            break;
                        case R.id.tv_num_plus:
                            // The incremented count is sent as is; the displayed count changes
                            // only once the request succeeds.
                            updateNum(bean, ++num);
                            break;
                        case R.id.tv_desc:
                            chooseSpec(bean);
                            break;
                    }
                }
            }
        });
    }

    private void chooseSpec(ShoppingCartListBean.ShoppingCartBean bean) {
    }

    /**
     * Sends the body {userToken, cartModifyList: [{id: cartId, num}]}, a one-element array, and on
     * success writes num into the bean. The following notifyDataSetChanged triggers the observer
     * and so calcAmount, and the RxBus event tells other listeners that the cart count changed.
     * Failures go to CallBack's default error handling and leave the bean unchanged.
     */
    private void updateNum(final ShoppingCartListBean.ShoppingCartBean bean, final int num) {
        String url = "/leji/app/shoppingcart/updateGoodsNum/v100";
        HashMap<String, Object> n = new HashMap<>();
        n.put("id", bean.getCartId());
        n.put("num", num);
        HashMap[] nums={n};
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", MyApp.getUserToken());
        params.put("cartModifyList", nums);
        RetrofitUtils.getApi().updateShoppingCartNum(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        bean.setNum(num);
                        mAdapter.notifyDataSetChanged();
                        RxBus.getDefault().post(new ShoppingCartNumBean());
                    }
                });
    }

    /**
     * Sums the adapter's currently selected lines with AmountUtil.plus and shows the result
     * through the rmb_str format.
     */
    private void calcAmount() {
        List<ShoppingCartListBean.ShoppingCartBean> list = mAdapter.getSelectedGoods();
        String totalMoney = AmountUtil.plus(list);
        mTvAmount.setText(JString.format(mContext, R.string.rmb_str, totalMoney));
    }

    /**
     * Reloads the whole cart. preLoad and postLoad bracket the request, and postLoad runs on both
     * success and error so the loading state always ends.
     */
    private void getData() {
        preLoad();
        String url = "/leji/app/shoppingcart/getShoppingCartInfo/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", MyApp.getUserToken());


        RetrofitUtils.getApi().getShoppingCartList(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<ShoppingCartListBean>>io())
                .compose(this.<ResponseBean<ShoppingCartListBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<ShoppingCartListBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<ShoppingCartListBean> shoppingCartListBeanResponseBean) throws Throwable {
                        postLoad();
                        // Clearing before setNewData drops selections that belong to the previous
                        // list. setAllSelected(true) computes the total before the adapter marks
                        // lines selected, so the final notifyDataSetChanged is what makes the
                        // observer recompute it with every line selected.
                        mAdapter.clearSelected();
                        mAdapter.setNewData(shoppingCartListBeanResponseBean.getData().getShoppingCartList());
                        setAllSelected(true);
                        mAdapter.setAllSelected(true);
                        mAdapter.notifyDataSetChanged();

                        // An empty list shows the no-data container; any other size hides it.
                        if (shoppingCartListBeanResponseBean.getData().getShoppingCartList().size() == 0) {
                            mNodataContainer.setVisibility(View.VISIBLE);
                        } else {
                            mNodataContainer.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        postLoad();
                    }
                });
    }
    /**
     * Checkout entry. It fetches the cart again instead of trusting the local list, so only lines
     * the server still holds can be ordered.
     */
    private void getisData() {
        String url = "/leji/app/shoppingcart/getShoppingCartInfo/v100";
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", MyApp.getUserToken());
        RetrofitUtils.getApi().getShoppingCartList(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<ShoppingCartListBean>>io())
                .compose(this.<ResponseBean<ShoppingCartListBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<ShoppingCartListBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<ShoppingCartListBean> shoppingCartListBeanResponseBean) throws Throwable {


                        List<ShoppingCartListBean.ShoppingCartBean> cartGoods = shoppingCartListBeanResponseBean.getData().getShoppingCartList();
                        List<ShoppingCartListBean.ShoppingCartBean> checkedGoods = mAdapter.getSelectedGoods();
                        List<ShoppingCartListBean.ShoppingCartBean> selectedGoods = new ArrayList<>();
                        if (cartGoods != null && checkedGoods != null) {
                            for (ShoppingCartListBean.ShoppingCartBean cartBean : cartGoods) {
                                for (ShoppingCartListBean.ShoppingCartBean checkedBean : checkedGoods) {
                                    // Matches by cartId, skipping lines without one; break adds
                                    // each cart line at most once. Example: cart ids A, B, C with
                                    // checked B, D gives [B], and D is dropped.
                                    if (cartBean.getCartId() != null && cartBean.getCartId().equals(checkedBean.getCartId())) {
                                        selectedGoods.add(cartBean);
                                        break;
                                    }
                                }
                            }
                        }
                        if (selectedGoods != null && selectedGoods.size() > 0) {

                            // goods of type 7 may not be checked out together with other goods
                            int[] type=new int[selectedGoods.size()];
                            // sl records a non-type-7 line and st records a type-7 line; both set
                            // means the selection mixes the two kinds, e.g. types [7, 1].
                            boolean sl=false;
                            boolean st=false;
                            for (int i=0;i<selectedGoods.size();i++){
                                type[i]=selectedGoods.get(i).getGoodsType();
                                if (selectedGoods.get(i).getGoodsType()!=7){
                                    sl=true;
                                }else {
                                    st=true;
                                }
                            }
                            if (sl&&st){
                                JToast.show("特惠商品只能单独购买！");
                                return;
                            }

                            // Lines with giftGoods equal to 1 are collected; any such line routes
                            // checkout through the confirmation dialog, otherwise submit runs at
                            // once.
                            List<ShoppingCartListBean.ShoppingCartBean> shopGoods =new ArrayList<>();
                            for (int i=0;i<selectedGoods.size();i++){
                                if (selectedGoods.get(i).getGiftGoods()==1){
                                    shopGoods.add(selectedGoods.get(i));
                                }
                            }

                            if (shopGoods!=null&&shopGoods.size()>0){
                                showdialog(selectedGoods,shopGoods);
                            }else {
                                submit();
                            }

                        } else {
                            // Reached when nothing selected is still in the fresh cart, including
                            // when nothing was selected.
                            JToast.show("请先选择结算商品");
                        }
                    }



                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Updates only the checkbox and the total; the adapter's own selection is not changed here,
     * which is why getData also calls mAdapter.setAllSelected.
     */
    public void setAllSelected(boolean allSelected) {
        mCbSelectAll.setChecked(allSelected);
        calcAmount();
    }

    /**
     * Signed-out users are sent to the login screen instead of the cart.
     */
    public static void launch(Context context) {
        if (GlobalMember.getInstance().isLogin()) {
            context.startActivity(new Intent(context, ShoppingCartActivity.class));
        } else {
            LoginForeActivity.launch(context);
        }
    }

    /**
     * One Butter Knife handler for the submit button, delete icon, go-to-mall button and
     * select-all checkbox.
     */
    @OnClick({R.id.tv_right, R.id.btn_tomall, R.id.cb_select_all, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                getisData();
                break;
            case R.id.tv_right:
                // Final so the confirmation listener can pass the same list that was checked for
                // emptiness.
                final List<ShoppingCartListBean.ShoppingCartBean> selectesdGoods = mAdapter.getSelectedGoods();
                if (selectesdGoods != null && selectesdGoods.size() > 0) {
                    AlertDialog dialog = new AlertDialog.Builder(mContext)
                            .setMessage("确定要删除这些商品吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    deleteShoppingCart(selectesdGoods);
                                }
                            }).setNegativeButton("取消", null)
                            .create();
                    dialog.show();
                } else {
                    JToast.show("请选择商品");
                }
                break;
            case R.id.btn_tomall:
                MainActivity.launch(this, 0);
                break;
            // By the time the click arrives the checkbox has already toggled, so its new state is
            // pushed to every line; the notify then triggers the observer to refresh the total.
            case R.id.cb_select_all:
                mAdapter.setAllSelected(mCbSelectAll.isChecked());
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Sends the cart ids of the given lines as one array. On success getData reloads the list,
     * which also selects every remaining line again, and the RxBus event announces the changed
     * count.
     */
    private void deleteShoppingCart(List<ShoppingCartListBean.ShoppingCartBean> list) {
        String url = "/leji/app/shoppingcart/deleteGoods/v100";

        Map<String, Object> params = new HashMap<>();
        params.put("userToken", MyApp.getUserToken());
        String[] ids = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ids[i] = list.get(i).getCartId();
        }
        params.put("ids", ids);
        RetrofitUtils.getApi().deleteShoppingCart(url, RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<String>>io())
                .compose(this.<ResponseBean<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<String>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<String> stringResponseBean) throws Throwable {
                        getData();
                        RxBus.getDefault().post(new ShoppingCartNumBean());
                    }
                });
    }

    /**
     * Reloading on every resume picks up cart changes made on other screens, at the cost of
     * resetting the selection to all lines.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Reads the selection from the adapter again, not the list matched in getisData. The four
     * arrays are index-aligned: entry i of each describes the same cart line.
     */
    private void submit() {
        List<ShoppingCartListBean.ShoppingCartBean> selectedGoods = mAdapter.getSelectedGoods();
        if (selectedGoods != null && selectedGoods.size() > 0) {
            String[] cartIds = new String[selectedGoods.size()];
            String[] goodsId = new String[selectedGoods.size()];
            String[] skuId = new String[selectedGoods.size()];
            String[] storeId = new String[selectedGoods.size()];
            for (int i = 0; i < selectedGoods.size(); i++) {
                ShoppingCartListBean.ShoppingCartBean bean = selectedGoods.get(i);
                cartIds[i] = bean.getCartId();
                goodsId[i] = bean.getGoodsId();
                skuId[i] = bean.getGoodsSkuId();
                storeId[i] = bean.getStoreId();
            }
            String url = "/leji/app/shoppingcart/getPreOrderDetail/v100";
            Map<String, Object> params = new HashMap<>();
            params.put("userToken", MyApp.getUserToken());
            params.put("cartIds", cartIds);
            params.put("goodsId", goodsId);
            params.put("skuId", skuId);
            params.put("storeId", storeId);
            // getisData rejects mixed selections, so the first line's type stands for the whole
            // selection; goodsType is sent only for type 7.
            if (selectedGoods.get(0).getGoodsType()==7){
                params.put("goodsType", 7);
            }
            RetrofitUtils.getApi().preOrder(url, RetrofitUtils.getBody(params))
                    .compose(RxUtil.<ResponseBean<PreOrderBean>>io())
                    .compose(this.<ResponseBean<PreOrderBean>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CallBack<ResponseBean<PreOrderBean>>() {
                        @Override
                        public void onNextResponse(@NonNull ResponseBean<PreOrderBean> preOrderBeanResponseBean) throws Throwable {
                            // A pre-order of type 7 opens the order screen through launch_o with
                            // 7; every other type uses launch with 0.
                            if (preOrderBeanResponseBean.getData().getType()==7){
                                CreateOrderActivity.launch_o(mContext, preOrderBeanResponseBean.getData(),7);
                            }else {
                                CreateOrderActivity.launch(mContext, preOrderBeanResponseBean.getData(),0);
                            }
                        }
                    });
        } else {
            JToast.show("请先选择结算商品");
        }
    }

    /**
     * Builds one message line per gift item from its giftGrade: grade 2 reports a level-one gift
     * pack, grade 4 a level-two gift pack and grade 0 that the item is now an ordinary product;
     * other grades add no line.
     */
    private void showdialog(List<ShoppingCartListBean.ShoppingCartBean> selectedGoods,List<ShoppingCartListBean.ShoppingCartBean> shopGoods) {

        String shopstr="";
        for (int i=0;i<shopGoods.size();i++){
            if (shopGoods.get(i).getGiftGrade()==2){
                shopstr=shopstr+shopGoods.get(i).getGoodsName()+"是一级礼包"+"\n";
            }else if (shopGoods.get(i).getGiftGrade()==4){
                shopstr=shopstr+shopGoods.get(i).getGoodsName()+"是二级礼包"+"\n";
            }else if (shopGoods.get(i).getGiftGrade()==0){
                shopstr=shopstr+shopGoods.get(i).getGoodsName()+"已经改为普通商品"+"\n";
            }
        }
        // The gift lines are followed by a question asking whether to continue; confirming calls
        // submit, cancelling does nothing.
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setMessage(shopstr.replace("\\"+"\n","\n")+"确定要继续结算？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submit();
                    }
                }).setNegativeButton("取消", null)
                .create();
        dialog.show();
    }
}
