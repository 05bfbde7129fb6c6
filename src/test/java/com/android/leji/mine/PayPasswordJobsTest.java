/*
 * Changes the payment password from settings: ResetPayPwdActivity checks the old password, then
 * AlertPayPwdActivity takes the new one. The test then reopens the check to prove the new password
 * replaced the old one.
 */
package com.android.leji.mine;

import static org.junit.Assert.assertEquals;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.MainActivity;
import com.android.leji.mine.ui.AlertPayPwdActivity;
import com.android.leji.mine.ui.ResetPayPwdActivity;
import com.android.leji.mine.ui.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Change the payment password; the old one is checked first and the new one counts afterwards. */
public class PayPasswordJobsTest extends AppTestCase {

    @Test
    public void payPasswordIsChangedAfterTheOldOneIsChecked() {
        login("13900000003", "123456");
        MainActivity main = openStarted(MainActivity.class);
        click(main, R.id.layout_main_mine);
        click(main, R.id.tv_setting);
        SettingActivity setting = openStarted(SettingActivity.class);
        click(setting, R.id.tv_cash_password);
        ResetPayPwdActivity check = openStarted(ResetPayPwdActivity.class);
        // No submit button is clicked; settle() is needed after each entry for the check to run
        // and its toast to appear.
        type(check, R.id.input_pwd, "111111");
        settle();
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // The right old password must open AlertPayPwdActivity, or openStarted fails.
        type(check, R.id.input_pwd, "123456");
        settle();
        AlertPayPwdActivity alert = openStarted(AlertPayPwdActivity.class);
        type(alert, R.id.input_pwd, "654321");
        settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // the new password is the one checked from now on
        click(setting, R.id.tv_cash_password);
        check = openStarted(ResetPayPwdActivity.class);
        type(check, R.id.input_pwd, "123456");
        settle();
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        type(check, R.id.input_pwd, "654321");
        settle();
        openStarted(AlertPayPwdActivity.class);
    }
}
