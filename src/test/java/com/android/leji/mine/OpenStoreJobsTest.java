/*
 * Covers the "my business" entry on the mine tab. A member without a store must pass an
 * activation-code dialog and then the store form. A member who already owns a store is taken
 * straight to the store page. The first test drives the dialog and the form through every
 * rejection toast in the order the screens check them. It then confirms that the new store's id
 * reached the global user bean, the store page and a write-off record list that lacks the listed
 * entry.
 */
package com.android.leji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.GlobalMember;
import com.android.leji.app.MainActivity;
import com.android.leji.mine.ui.OpenMallActivity;
import com.android.leji.mine.ui.WriteOffRecordActivity;
import com.android.leji.shop.ui.ShopInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Open my own store with an activation code the server accepts, a logo and a cover. */
public class OpenStoreJobsTest extends AppTestCase {

    @Test
    public void storeIsOpenedWithAValidCodeAfterTheChecks() throws Exception {
        // This member must not own a store yet, since the dialog below is expected. The second
        // test's default login is taken straight to the store.
        login("13900000001", "123456");
        MainActivity main = openStarted(MainActivity.class);
        click(main, R.id.layout_main_mine);
        click(main, R.id.tv_my_bussiness);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText code = (EditText) dialog.findViewById(R.id.edt_msg);
        code.setText("888888");
        // A valid code with the agreement unticked still gets the agreement toast, so agreement is
        // checked before the code.
        click(dialog.findViewById(R.id.btn_two));
        assertEquals("请同意开店协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) dialog.findViewById(R.id.cb_agree)).setChecked(true);
        // With the box ticked, an empty code, an unaccepted code and then an accepted one are
        // tried in turn.
        code.setText("");
        click(dialog.findViewById(R.id.btn_two));
        assertEquals("请输入店铺激活码", ShadowToast.getTextOfLatestToast());
        code.setText("123456");
        click(dialog.findViewById(R.id.btn_two));
        assertEquals("店铺激活码无效", ShadowToast.getTextOfLatestToast());
        code.setText("888888");
        click(dialog.findViewById(R.id.btn_two));
        OpenMallActivity open = openStarted(OpenMallActivity.class);

        // The form checks, in order: service phone, store name, LOGO (iv_one), then cover
        // (iv_two).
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
        String id = GlobalMember.getInstance().getUserBean().getStoreId();
        // The new store's id is read from the global user bean. It must be set, and must differ
        // from "1".
        assertFalse(id, id.isEmpty() || "1".equals(id));
        ShopInfoActivity shop = openStarted(ShopInfoActivity.class);
        // The store page must show the same id with its 店铺ID: prefix, so the bean and the screen
        // agree.
        assertEquals("店铺ID:" + id, ((TextView) shop.findViewById(R.id.tv_bus_id)).getText().toString());
        click(shop, R.id.rl_write_off_record);
        String records = screenText(openStarted(WriteOffRecordActivity.class));
        // The new store's write-off record list must not show this entry.
        assertFalse(records, records.contains("到店满100减10"));
    }

    @Test
    public void ownerOfAStoreGoesStraightToIt() {
        login();
        MainActivity main = openStarted(MainActivity.class);
        click(main, R.id.layout_main_mine);
        click(main, R.id.tv_my_bussiness);
        // The default login goes straight to the store page with no activation dialog; openStarted
        // fails if any other activity started.
        openStarted(ShopInfoActivity.class);
    }
}
