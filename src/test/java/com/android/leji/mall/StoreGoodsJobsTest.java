package com.android.leji.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.android.leji.R;
import com.android.leji.mall.ui.LordAuthActivity;
import com.android.leji.mall.ui.MallInfoActivity2;
import com.android.leji.mine.ui.CashResultActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import javax.imageio.ImageIO;
import com.android.leji.shop.ShopTestCase;
import com.android.leji.shop.ui.ShopInfoActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Jobs 15 and 17: manage my store's goods (商品管理 of 我的店铺); apply for 盟主 certification. */
public class StoreGoodsJobsTest extends ShopTestCase {

    /**
     * a 智能商品 goods is removed from the store; a 自主商品 goods on the shelf is unshelved: it leaves the list on the
     * shelf and the filter of the goods off the shelf lists it, to edit
     */
    @Test
    public void goodsAreRemovedAndUnshelved() {
        ShopInfoActivity shop = openShopFromMain();
        click(shop, R.id.rl_good_manage);
        MallInfoActivity2 manage = openStarted(MallInfoActivity2.class);
        String tabs = texts(manage.findViewById(R.id.tl_tablayout)).toString();
        assertEquals("[智能商品, 共享商品, 自主商品, 特惠商品]", tabs);
        List<View> lists = all(manage.findViewById(R.id.view_pager), R.id.rl_goods);
        tap(lists.get(0), "移出店铺");
        assertEquals("移出店铺成功", toast());
        assertTrue(texts(lists.get(0)).toString(), texts(lists.get(0)).contains("加入店铺"));
        tap(manage.findViewById(R.id.tl_tablayout), "自主商品");
        assertEquals("智能扫地机器人", texts(lists.get(2)).get(0));
        tap(lists.get(2), "下架");
        assertEquals("下架成功", toast());
        assertTrue(texts(lists.get(2)).toString(), !texts(lists.get(2)).contains("智能扫地机器人"));
        click(manage, R.id.rb_status_2);
        assertTrue(texts(lists.get(2)).toString(), texts(lists.get(2)).contains("智能扫地机器人") && texts(lists.get(2)).contains("编辑"));
    }

    /**
     * job 17: the form wants the agreement, the company's name, address, credit code and licence photo; the photo is
     * uploaded, the application sent and the result screen opens
     */
    @Test
    public void lordCertificationIsApplied() throws Exception {
        login();
        LordAuthActivity auth = open(LordAuthActivity.class);
        click(auth, R.id.btn_submit);
        assertEquals("请同意盟主协议", toast());
        ((CheckBox) auth.findViewById(R.id.cb_agree)).setChecked(true);
        type(auth, R.id.edt_name, "乐迹科技有限公司");
        type(auth, R.id.edt_address, "深圳市南山区科技园南路1号");
        click(auth, R.id.btn_submit);
        assertEquals("请输入社会信用代码", toast());
        type(auth, R.id.edt_code, "91440300MA5F000000");
        click(auth, R.id.btn_submit);
        assertEquals("请上传营业执照", toast());
        click(auth, R.id.iv_license);
        ShadowActivity.IntentForResult picker = org.robolectric.Shadows.shadowOf(auth).getNextStartedActivityForResult();
        File png = File.createTempFile("licence", ".png");
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        ImageItem item = new ImageItem();
        item.path = png.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        org.robolectric.Shadows.shadowOf(auth).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        click(auth, R.id.btn_submit);
        assertTrue(requests(), requests().contains("POST api.mall.example /leji/api/file/uploadImage/v100")
                && requests().contains("/leji/app/store/authAudit/v100"));
        openStarted(CashResultActivity.class);
    }
}
