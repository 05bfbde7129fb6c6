package com.android.leji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.GlobalMember;
import com.android.leji.app.MainActivity;
import com.android.leji.mine.ui.OpenMallActivity;
import com.android.leji.shop.ui.ShopInfoActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 28: open my own store with an activation code the server accepts, a logo and a cover. */
public class OpenStoreJobsTest extends AppTestCase {

    /** The person picks an image in the picker the screen started for a result. */
    private static void pickImage(Activity activity, int viewId) throws Exception {
        click(activity, viewId);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        File png = File.createTempFile("picked", ".png");
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        ImageItem item = new ImageItem();
        item.path = png.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(activity).receiveResult(started.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }

    @Test
    public void storeIsOpenedWithAValidCodeAfterTheChecks() throws Exception {
        login("13900000001", "123456");
        MainActivity main = openStarted(MainActivity.class);
        click(main, R.id.layout_main_mine);
        click(main, R.id.tv_my_bussiness);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText code = (EditText) dialog.findViewById(R.id.edt_msg);
        code.setText("888888");
        click(dialog.findViewById(R.id.btn_two));
        assertEquals("请同意开店协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) dialog.findViewById(R.id.cb_agree)).setChecked(true);
        code.setText("");
        click(dialog.findViewById(R.id.btn_two));
        assertEquals("请输入店铺激活码", ShadowToast.getTextOfLatestToast());
        code.setText("123456");
        click(dialog.findViewById(R.id.btn_two));
        assertEquals("店铺激活码无效", ShadowToast.getTextOfLatestToast());
        code.setText("888888");
        click(dialog.findViewById(R.id.btn_two));
        OpenMallActivity open = openStarted(OpenMallActivity.class);

        click(open, R.id.btn_submit);
        assertEquals("请填写客服电话", ShadowToast.getTextOfLatestToast());
        type(open, R.id.edt_phone, "4001234567");
        click(open, R.id.btn_submit);
        assertEquals("请填写店铺名称", ShadowToast.getTextOfLatestToast());
        type(open, R.id.edt_name, "小乐的店");
        click(open, R.id.btn_submit);
        assertEquals("请选择LOGO", ShadowToast.getTextOfLatestToast());
        pickImage(open, R.id.iv_one);
        click(open, R.id.btn_submit);
        assertEquals("请选择店铺形象封面", ShadowToast.getTextOfLatestToast());
        pickImage(open, R.id.iv_two);
        click(open, R.id.btn_submit);
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());
        assertTrue(GlobalMember.getInstance().getUserBean().getStoreId().length() > 0);
        openStarted(ShopInfoActivity.class);
        assertTrue(sBackend.requests().toString(), sBackend.requests().toString().contains("/leji/app/store/openStore/v100"));
    }

    @Test
    public void ownerOfAStoreGoesStraightToIt() {
        login();
        MainActivity main = openStarted(MainActivity.class);
        click(main, R.id.layout_main_mine);
        click(main, R.id.tv_my_bussiness);
        openStarted(ShopInfoActivity.class);
    }
}
