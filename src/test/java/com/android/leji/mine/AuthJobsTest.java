/*
 * Fills the real-name verification form one step at a time, and each submit checks the toast for
 * the next missing or wrong field. The order is: withdrawal method, Alipay holder name, area, ID
 * photos, then matching pay passwords. A complete form leads to the phone confirmation screen, and
 * the code sBackend issued completes the submission. Mine then reads the pending status back.
 */
package com.android.leji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.MainActivity;
import com.android.leji.mine.ui.AuthActivity;
import com.android.leji.mine.ui.PhoneAuthActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Real-name verification with the withdrawal account and the pay password, confirmed by an SMS code. */
public class AuthJobsTest extends AppTestCase {

    /**
     * Picks a row of the latest list dialog by position, passing the position as the id too and no
     * row view, then settles so the choice is applied before the next step.
     */
    private static void choose(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        settle();
    }

    @Test
    public void verificationIsSubmittedWithTheSmsCodeAndMineShowsItPending() throws Exception {
        login("13900000001", "123456");
        MainActivity main = openStarted(MainActivity.class);
        click(main, R.id.layout_main_mine);
        click(main, R.id.tv_auth);
        AuthActivity auth = openStarted(AuthActivity.class);
        click(auth, R.id.btn_submit);
        assertEquals("请选择提现方式", ShadowToast.getTextOfLatestToast());
        click(auth, R.id.tv_cash_type);
        // Item 0 must be Alipay, since the next error asks for the Alipay holder's name.
        choose(0);
        click(auth, R.id.btn_submit);
        assertEquals("请输入支付宝开户人姓名", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.edt_ali_name, "王小明");
        type(auth, R.id.edt_ali_acount, "wxm@example.com");
        type(auth, R.id.edt_name, "王小明");
        click(auth, R.id.tv_sex);
        choose(0);
        click(auth, R.id.btn_submit);
        assertEquals("请选择省/市/区", ShadowToast.getTextOfLatestToast());
        click(auth, R.id.tv_area);
        // The area picker is confirmed with whatever it selects by default.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        type(auth, R.id.edt_address, "天河路100号");
        type(auth, R.id.edt_idcard, "440106199001011234");
        click(auth, R.id.btn_submit);
        assertEquals("请为身份证拍照", ShadowToast.getTextOfLatestToast());
        pickImage(auth, R.id.tv_card_fore);
        pickImage(auth, R.id.tv_card_back);
        type(auth, R.id.edt_pay_pwd, "246810");
        // "246810" and "135790" differ, so the mismatch toast is shown.
        type(auth, R.id.edt_confirm_pay_pwd, "135790");
        click(auth, R.id.btn_submit);
        assertEquals("两次输入的支付密码不同", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.edt_confirm_pay_pwd, "246810");
        // A valid form goes on to phone confirmation; the auth request is only checked after the
        // SMS step.
        click(auth, R.id.btn_submit);

        PhoneAuthActivity phone = openStarted(PhoneAuthActivity.class);
        type(phone, R.id.edt_phone, "13900000001");
        click(phone, R.id.tv_code);
        type(phone, R.id.edt_code, sBackend.smsCode("13900000001"));
        click(phone, R.id.btn_submit);
        assertEquals("提交成功,请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(sBackend.requests().toString(), sBackend.requests().toString().contains("/leji/app/member/auth/v100"));

        // Mine reads the status back: pending, and verification can't be started again meanwhile
        main = open(MainActivity.class);
        click(main, R.id.layout_main_mine);
        // Once the request is pending, the verify entry shows the status in place of its label.
        assertEquals("待审核", ((TextView) main.findViewById(R.id.tv_auth)).getText().toString());
        click(main, R.id.tv_auth);
        assertEquals("您的实名认证状态为:待审核", ShadowToast.getTextOfLatestToast());
    }
}
