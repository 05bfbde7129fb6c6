package com.android.leji.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import java.util.List;

import com.android.leji.R;
import com.android.leji.shop.editshop.bean.StoreBannerBean;
import com.android.leji.shop.editshop.ui.JDPlateActivity;
import com.android.leji.shop.editshop.ui.ShopEditBannerActivity;
import com.android.leji.shop.editshop.ui.ShopMultyAblumEditActivity;
import com.android.leji.shop.editshop.ui.ShopMultyAblumSingleActivity;
import com.android.leji.shop.editshop.ui.ShopDecorateActivity;
import com.android.leji.shop.editshop.ui.ShopMultyCouponActivity;
import com.android.leji.shop.editshop.ui.ShopPlateSelectGoodsActivity;
import com.android.leji.shop.editshop.ui.ShopSelectCouponActivity;
import com.android.leji.shop.ui.FixtureHomepageIconActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** plates and headers of 店铺装修 */
@Config(qualifiers = "w360dp-h12000dp")
public class ShopPlateJobsTest extends ShopTestCase {

    /** 推广活动 → 优惠券领取板块: at least one coupon; the picked one is saved as a plate, with its coupon, that the next 店铺装修 shows */
    @Test
    public void putACouponPlateOnTheShop() {
        ShopDecorateActivity decor = decor();
        insert(decor, "推广活动", 0);
        ShopMultyCouponActivity plate = openStarted(ShopMultyCouponActivity.class);
        click(plate, R.id.tv_right);
        assertEquals("请最少选择一张优惠券", toast());
        click(plate, R.id.tv_add_goods);
        ShopSelectCouponActivity pick = openStarted(ShopSelectCouponActivity.class);
        RecyclerView coupons = pick.findViewById(R.id.list_view);
        click(coupons.getChildAt(2));
        click(pick, R.id.tv_right);
        click(plate, R.id.tv_right);
        assertTrue(requests(), requests().contains("/leji/api/store/saveStorePlate/v100"));
        ShopDecorateActivity again = openStarted(ShopDecorateActivity.class);
        assertTrue(screenText(again), screenText(again).contains("满1可用"));
    }

    /** 楼层广告 → 京东联盟: 保存 adds the plate to the shop page being decorated */
    @Test
    public void putAJdPlateOnTheShop() {
        ShopDecorateActivity decor = decor();
        int plates = all(decor.findViewById(R.id.list_view), R.id.tv_delete).size();
        insert(decor, "楼层广告", 2);
        JDPlateActivity jd = openStarted(JDPlateActivity.class);
        click(jd, R.id.tv_right);
        // on a busy machine the save may leave a little after the click
        for (int i = 0; i < 20 && !requests().contains("/leji/api/store/saveStorePlate/v100"); i++) {
            settle();
        }
        assertTrue(requests(), requests().contains("/leji/api/store/saveStorePlate/v100"));
        settle();
        assertEquals(plates + 1, all(decor.findViewById(R.id.list_view), R.id.tv_delete).size());
    }
    /** 编辑轮播广告: a slide without image or link is refused; with a picked image (uploaded) and a custom link it goes back, 保存 stores it and the next 店铺装修 reads it */
    @Test
    public void editTheBannerCarousel() throws Exception {
        ShopDecorateActivity decor = decor();
        click(all(decor.findViewById(R.id.list_view), R.id.tv_edt).get(0));
        ShopEditBannerActivity banners = openStarted(ShopEditBannerActivity.class);
        click(banners, R.id.tv_add);
        click(banners, R.id.tv_right);
        assertEquals("请填写完整轮播广告信息", toast());
        List<View> slides = all(banners.findViewById(R.id.list_view), R.id.fl_container);
        pickImage(banners, slides.get(slides.size() - 1));
        List<View> links = all(banners.findViewById(R.id.list_view), R.id.tv_add_link);
        click(links.get(links.size() - 1));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_custom_link));
        Dialog link = ShadowDialog.getLatestDialog();
        ((EditText) link.findViewById(R.id.edt_custom_link_dialog)).setText("http://sale.example/new");
        click(link.findViewById(R.id.tv_submit_dialog));
        click(banners, R.id.tv_right);
        for (int i = 0; i < 20 && !banners.isFinishing(); i++) {
            settle();
        }
        assertTrue(requests(), banners.isFinishing() && requests().contains("/leji/api/file/uploadImage/v100"));
        click(decor, R.id.tv_right);
        assertEquals("保存成功", toast());
        assertTrue(requests(), requests().contains("/leji/api/store/saveStorePlateSetting/v100"));
        decor.finish();
        ShopDecorateActivity again = decor();
        click(all(again.findViewById(R.id.list_view), R.id.tv_edt).get(0));
        List<StoreBannerBean> read = openStarted(ShopEditBannerActivity.class).getIntent().getParcelableArrayListExtra("id");
        StoreBannerBean last = read.get(read.size() - 1);
        assertTrue(last.getImage(), "http://sale.example/new".equals(last.getWebUrl()) && last.getImage().contains("/upload/"));
    }

    /** 多专辑式 needs all three sub-albums, and a sub-album its name; sub-albums saved with cover and goods make the plate, which a later read shows */
    @Test
    public void multiAlbumPlateChecksItsInput() throws Exception {
        ShopDecorateActivity decor = decor();
        insert(decor, "推荐商品", 5);
        ShopMultyAblumEditActivity plate = openStarted(ShopMultyAblumEditActivity.class);
        click(plate, R.id.tv_right);
        assertEquals("请填写完整专辑信息", toast());
        int[] albums = {R.id.rl_one, R.id.rl_two, R.id.rl_three};
        for (int k = 0; k < albums.length; k++) {
            click(plate, albums[k]);
            ShopMultyAblumSingleActivity single = openStarted(ShopMultyAblumSingleActivity.class);
            click(single, R.id.tv_right);
            assertEquals("请填写专辑名称", toast());
            type(single, R.id.edt_plate_name, "专辑" + k);
            pickImage(single, single.findViewById(R.id.iv_plate));
            click(single.findViewById(R.id.tv_add_goods));
            ShopPlateSelectGoodsActivity pick = openStarted(ShopPlateSelectGoodsActivity.class);
            click(((RecyclerView) PromotionJobsTest.page(pick, "自主商品").findViewById(R.id.list_view)).getChildAt(0));
            click(pick, R.id.tv_submit);
            click(single, R.id.tv_right);
            for (int i = 0; i < 20 && !single.isFinishing(); i++) {
                settle();
            }
            assertTrue(toast() + requests(), single.isFinishing());
        }
        click(plate, R.id.tv_right);
        ShopDecorateActivity again = openStarted(ShopDecorateActivity.class);
        List<View> edits = all(again.findViewById(R.id.list_view), R.id.tv_edt);
        click(edits.get(1));
        ShopMultyAblumEditActivity read = openStarted(ShopMultyAblumEditActivity.class);
        click(read, R.id.rl_one);
        ShopMultyAblumSingleActivity first = openStarted(ShopMultyAblumSingleActivity.class);
        assertTrue(screenText(first), screenText(first).contains("专辑0") && requests().contains("/leji/api/file/uploadImage/v100"));
    }
    /** 编辑图标: fewer than four ticked icons are refused; four go back to 店铺装修, whose 保存 keeps them for the next read */
    @Test
    public void chooseTheShortcutIcons() {
        ShopDecorateActivity decor = decor();
        click(all(decor.findViewById(R.id.list_view), R.id.fixture_edt).get(0));
        FixtureHomepageIconActivity icons = openStarted(FixtureHomepageIconActivity.class);
        List<View> boxes = all(icons.findViewById(R.id.icon_adapter), R.id.fixture_cb);
        for (View box : boxes) {
            if (((CheckBox) box).isChecked()) {
                click(box);
            }
        }
        click(icons, R.id.tv_right);
        assertEquals("请至少选择四个图标", toast());
        for (View box : boxes) {
            if (!"共享商城".equals(((CheckBox) box).getText().toString())) {
                click(box);
            }
        }
        click(icons, R.id.tv_right);
        assertTrue(icons.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(icons).getResultCode());
        shadowOf(decor).receiveResult(icons.getIntent(), Activity.RESULT_OK, shadowOf(icons).getResultIntent());
        click(decor, R.id.tv_right);
        assertEquals("保存成功", toast());
        // the request that carries the session token goes over https
        assertTrue(sBackend.secureRequests().toString(), sBackend.secureRequests().contains("POST api.shop.example /api/v1/memberShopDecorations"));
        decor.finish();
        String shown = String.valueOf(texts(decor().findViewById(R.id.fixture_layout)));
        assertTrue(shown, shown.contains("全部分类") && !shown.contains("共享商城"));
    }
}
