/*
 * Edits a multi-album plate built from three child album plates. Tapping a slot records it in
 * mPosition and opens ShopMultyAblumSingleActivity with show type 1, 2 or 3, plus the slot's
 * current child id if it has one. An EDT_MULTY_PLATE event arriving on the RxBus is then written
 * into that recorded slot. When the incoming plate has an id, its saved children are loaded first
 * to fill the slots. Finishing saves the plate with show type 6 and the three child ids, posts
 * EDT_PLATE or INSERT_PLATE, and opens ShopDecorateActivity.
 */
package com.android.leji.shop.editshop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JToast;
import com.android.common.RxBus;
import com.android.leji.R;
import com.android.leji.app.API;
import com.android.leji.app.BaseActivity;
import com.android.leji.app.Constants;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.shop.editshop.bean.PlateTypeBean;
import com.android.leji.shop.editshop.bean.ShopMultyPlateBean;
import com.android.leji.shop.editshop.bean.ShopMultyPlatechildPlateListBean;
import com.bumptech.glide.Glide;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopMultyAblumEditActivity extends BaseActivity {


    @BindView(R.id.tv_right)
    TextView mTvRight;
    /**
     * Plate passed in under "id". A non-zero id marks an existing plate to load and edit; zero
     * marks a new one.
     */
    private PlateTypeBean mTypeBean;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.iv_two)
    ImageView mIvTwo;
    @BindView(R.id.iv_three)
    ImageView mIvThree;
    /**
     * Child plate ids for slots 0 to 2, where 0 means the slot is still empty. checkInfo requires
     * all three to be non-zero.
     */
    private long[] mChildIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_shop_multy_ablum_edit);
        initToolBar("编辑板块商品");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("完成");
        mTypeBean = getIntent().getParcelableExtra("id");
        mTvName.setText(mTypeBean.getName());
        mChildIds = new long[3];
        // The subscription lives until destroy, so child edits posted while
        // ShopMultyAblumSingleActivity is in front still reach this screen.
        initObserer();
        if (mTypeBean.getId() != 0) {
            getData();
        }
    }

    /**
     * Saved plate loaded by getData. When it is null, plateId is left out of the save request.
     */
    private ShopMultyPlateBean mData;

    /**
     * Fetches the saved plate by its id and fills the slots from its children.
     */
    private void getData() {
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("plateId", mTypeBean.getId());
        RetrofitUtils.getApi().getStorePlateInfo(API.STORE_PLATE_INFO, RetrofitUtils.getBody(parmas))
                .compose(RxUtil.<ResponseBean<ShopMultyPlateBean>>io())
                .compose(this.<ResponseBean<ShopMultyPlateBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<ShopMultyPlateBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<ShopMultyPlateBean> shopMultyPlateBeanResponseBean) throws Throwable {
                        mData = shopMultyPlateBeanResponseBean.getData();
                        fillUI();
                    }
                });
    }

    /**
     * Copies each child's id into mChildIds and loads the images of children 0, 1 and 2. The first
     * child's image also becomes mImage, the cover sent on save. Because it reads those three
     * indexes, it expects at least three children.
     */
    private void fillUI() {
        List<ShopMultyPlatechildPlateListBean> childPlateList = mData.getChildPlateList();
        for (int i = 0; i < childPlateList.size(); i++) {
            ShopMultyPlatechildPlateListBean childBean = childPlateList.get(i);
            mChildIds[i] = childBean.getId();
        }
        Glide.with(mContext).load(childPlateList.get(0).getImage()).into(mIvOne);
        mImage = childPlateList.get(0).getImage();
        Glide.with(mContext).load(childPlateList.get(1).getImage()).into(mIvTwo);
        Glide.with(mContext).load(childPlateList.get(2).getImage()).into(mIvThree);
    }

    private void initObserer() {
        RxBus.getDefault().
                toObservable(ResponseBean.class)
                .compose(RxUtil.<ResponseBean>io())
                .compose(this.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<ResponseBean>() {
                    @Override
                    public void accept(ResponseBean responseBean) throws Exception {
                        // Other bus events are ignored. mPosition says which slot opened the child
                        // editor, and slot 0 also refreshes the cover image.
                        if (responseBean.getCode() == Constants.EDT_MULTY_PLATE) {
                            ShopMultyPlateBean bean = (ShopMultyPlateBean) responseBean.getData();
                            switch (mPosition) {
                                case 0:
                                    mChildIds[0] = bean.getId();
                                    Glide.with(mContext).load(bean.getImage()).into(mIvOne);
                                    mImage = bean.getImage();
                                    break;
                                case 1:
                                    mChildIds[1] = bean.getId();
                                    Glide.with(mContext).load(bean.getImage()).into(mIvTwo);
                                    break;
                                case 2:
                                    mChildIds[2] = bean.getId();
                                    Glide.with(mContext).load(bean.getImage()).into(mIvThree);
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Slot last opened for editing. It is set on tap and read when the edited child arrives over
     * the bus.
     */
    private int mPosition;

    @OnClick({R.id.tv_right, R.id.rl_one, R.id.rl_two, R.id.rl_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                checkInfo();
                break;
            case R.id.rl_one:
                mPosition = 0;
                PlateTypeBean bean = new PlateTypeBean();
                // An empty slot, with id 0, leaves the bean's id unset.
                if (mChildIds[0] != 0) {
                    bean.setId(mChildIds[0]);
                }
                // Slots one to three use show types 1, 2 and 3, the same values as the first three
                // album templates in ShopInsertPlateFragment.
                bean.setShowType(1);
                ShopMultyAblumSingleActivity.launch(mContext, bean);
                break;
            case R.id.rl_two:
                mPosition = 1;
                PlateTypeBean bean2 = new PlateTypeBean();
                if (mChildIds[1] != 0) {
                    bean2.setId(mChildIds[1]);
                }
                bean2.setShowType(2);
                ShopMultyAblumSingleActivity.launch(mContext, bean2);
                break;
            case R.id.rl_three:
                mPosition = 2;
                PlateTypeBean bean3 = new PlateTypeBean();
                if (mChildIds[2] != 0) {
                    bean3.setId(mChildIds[2]);
                }
                bean3.setShowType(3);
                ShopMultyAblumSingleActivity.launch(mContext, bean3);
                break;
            default:
                break;
        }
    }

    /**
     * Cover image sent with the plate, taken from the child in the first slot.
     */
    private String mImage;

    /**
     * Saves only when all three slots hold a child; otherwise it prompts the user to complete the
     * album.
     */
    private void checkInfo() {
        if (mChildIds[0] != 0 && mChildIds[1] != 0 && mChildIds[2] != 0) {
            if (mImage == null) {
                // When slot 0 never supplied a cover, a single space is sent as the image.
                mImage = " ";
            }
            Map<String, Object> params = new HashMap<>();
            params.put("type", 1);
            params.put("showType", 6);
            params.put("name", "多专辑");
            params.put("image", mImage);
            if (mData != null) {
                params.put("plateId", mData.getId());
            }
            // The whole three-element array is sent as childPlateIds, in slot order.
            params.put("childPlateIds", mChildIds);
            RetrofitUtils.getApi().saveStorePlate(API.SAVE_STORE_PLATE, RetrofitUtils.getBody(params))
                    .compose(RxUtil.<ResponseBean<ShopMultyPlateBean>>io())
                    .compose(this.<ResponseBean<ShopMultyPlateBean>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CallBack<ResponseBean<ShopMultyPlateBean>>() {
                        @Override
                        public void onNextResponse(@NonNull ResponseBean<ShopMultyPlateBean> shopMultyPlateBeanResponseBean) throws Throwable {
                            // The event code tells listeners whether an existing plate was edited
                            // or a new one inserted, based on whether an id came in.
                            if (mTypeBean.getId() != 0) {
                                shopMultyPlateBeanResponseBean.setCode(Constants.EDT_PLATE);
                            } else {
                                shopMultyPlateBeanResponseBean.setCode(Constants.INSERT_PLATE);

                            }
                            RxBus.getDefault().post(shopMultyPlateBeanResponseBean);
                            // Opens ShopDecorateActivity rather than just finishing this screen.
                            launch(mContext, ShopDecorateActivity.class);
                        }
                    });
        } else {
            JToast.show("请填写完整专辑信息");
        }
    }

    /**
     * Starts the editor with the template bean as a parcelable extra under "id", which onCreate
     * reads back.
     */
    public static void launch(Context context, PlateTypeBean item) {
        Intent intent = new Intent(context, ShopMultyAblumEditActivity.class);
        intent.putExtra("id", item);
        context.startActivity(intent);
    }
}
