/*
 * Drives the account screens (login, password reset, nickname, logout) under Robolectric against
 * sBackend, the test backend whose request log and issued SMS codes the tests read. Each test acts
 * through views and checks the outcome in one of three places: the error set on an EditText, the
 * latest toast, or the login state in GlobalMember. Field checks raise EditText errors, while
 * answers from the backend and unsupported actions show as toasts.
 */
package com.android.leji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.GlobalMember;
import com.android.leji.app.MainActivity;
import com.android.leji.app.MyApp;
import com.android.leji.mine.ui.LoginActivity;
import com.android.leji.mine.ui.LoginForeActivity;
import com.android.leji.mine.ui.ModifyPasswordActivity;
import com.android.leji.mine.ui.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in, reset the password, edit the profile, log out. */
public class AccountJobsTest extends AppTestCase {

    @Test
    public void passwordLoginStoresTheUserAndOpensMain() {
        // The no-argument login signs in as 13800000000, as the mobile asserted below shows,
        // through the member login endpoint.
        login();
        assertTrue(sBackend.requests().toString(), sBackend.requests().toString().contains("/leji/app/member/login/v100"));
        assertTrue(GlobalMember.getInstance().isLogin());
        assertEquals("13800000000", GlobalMember.getInstance().getUserBean().getMobile());
        // A successful password login must go on to MainActivity.
        openStarted(MainActivity.class);
        // the phone is pre-filled from the stored user the next time
        LoginActivity again = open(LoginActivity.class);
        assertEquals("13800000000", ((EditText) again.findViewById(R.id.edt_phone)).getText().toString());
    }

    @Test
    public void loginChecksItsInput() {
        LoginActivity login = open(LoginActivity.class);
        EditText phone = (EditText) login.findViewById(R.id.edt_phone);
        EditText password = (EditText) login.findViewById(R.id.edt_password);
        // The checks run in a fixed order: the phone is checked first, then whether a password is
        // present, then its length.
        phone.setText("");
        click(login, R.id.btn_submit);
        assertEquals("请输入手机号", String.valueOf(phone.getError()));
        phone.setText("13800000000");
        click(login, R.id.btn_submit);
        assertEquals("请输入密码", String.valueOf(password.getError()));
        // "12345" has 5 characters, one under the 6-18 range, so it is rejected locally before any
        // request.
        password.setText("12345");
        click(login, R.id.btn_submit);
        assertEquals("密码长度6-18位", String.valueOf(password.getError()));
        // "wrong-pass" has 10 characters, inside 6-18, so it passes the local checks and the
        // rejection comes from the backend as a toast.
        password.setText("wrong-pass");
        click(login, R.id.btn_submit);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        // Weibo login is not offered and only shows a toast.
        click(login, R.id.iv_wei_bo);
        assertEquals("暂不支持", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_forget_password);
        ModifyPasswordActivity modify = openStartedTicking(ModifyPasswordActivity.class);
        // "1390000" has 7 digits, so the code request is refused before anything is sent.
        type(modify, R.id.edt_phone, "1390000");
        click(modify, R.id.tv_code);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.edt_phone, "13900000002");
        click(modify, R.id.tv_code);
        type(modify, R.id.edt_password, "654321");
        // Submitting with no code entered puts the error on the code field, not in a toast.
        click(modify, R.id.btn_submit);
        assertEquals("请输入正确验证码", String.valueOf(((EditText) modify.findViewById(R.id.edt_code)).getError()));
        // The code is the one sBackend issued to this phone by the tv_code tap above.
        type(modify, R.id.edt_code, sBackend.smsCode("13900000002"));
        click(modify, R.id.btn_submit);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        openStartedTicking(LoginForeActivity.class);

        // Logging in with the new password shows the reset reached the backend, not just the
        // screen.
        login("13900000002", "654321");
        assertTrue(GlobalMember.getInstance().isLogin());
        assertEquals("13900000002", GlobalMember.getInstance().getUserBean().getMobile());
    }

    @Test
    public void nicknameIsSavedAndMineShowsIt() {
        login("13900000001", "123456");
        MainActivity main = openStarted(MainActivity.class);
        click(main, R.id.layout_main_mine);
        click(main, R.id.iv_head);
        SettingActivity setting = openStartedTicking(SettingActivity.class);
        // An empty nickname is refused with a toast, and the screen stays open.
        type(setting, R.id.edt_name, "");
        click(setting, R.id.tv_right);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        type(setting, R.id.edt_name, "小乐");
        click(setting, R.id.tv_right);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(setting.isFinishing());
        // The parent of the scroll view is read so that Mine's views beside the scroll view are
        // searched as well.
        String mine = texts((android.view.View) main.findViewById(R.id.my_scroll_view).getParent()).toString();
        assertTrue(mine, mine.contains("小乐"));
    }

    /** Logging out, for the 盟主 without a store (his own IM account), in a fresh app (no IM kit signed in before). */
    @Test
    public void logoutForgetsTheUserAndOpensTheLoginEntry() {
        // MyApp.mIMKit is static, so it is cleared to make the logout path run with no IM kit set.
        MyApp.mIMKit = null;
        login("13900000004", "123456");
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.btn_logout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        click(confirm.findViewById(R.id.bt_confirm));
        // The user is forgotten only after the dialog's confirm button, not on the first tap of
        // logout.
        assertFalse(GlobalMember.getInstance().isLogin());
        LoginForeActivity fore = openStartedTicking(LoginForeActivity.class);
        // From the login entry screen, the login button leads to the password login screen.
        click(fore, R.id.btn_login);
        openStartedTicking(LoginActivity.class);
    }
}
