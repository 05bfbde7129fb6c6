package com.android.leji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.mine.ui.ScanResultActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 33: write off a customer's store coupon. The camera scanner is a device: the tests start from the result screen
 * with the code the scanner hands over.
 */
public class WriteOffJobsTest extends AppTestCase {

    private static ScanResultActivity scanned(String code) {
        return open(ScanResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanResultActivity.class).putExtra(ScanResultActivity.RESULT, code));
    }

    @Test
    public void scannedCouponIsWrittenOffOnceAndThenShowsUsed() {
        login();
        ScanResultActivity result = scanned("LJ20240601088");
        assertTrue(screenText(result), screenText(result).contains("到店满100减10") && screenText(result).contains("乐迹优选旗舰店"));
        click(result, R.id.tv_submit);
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        click(done.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(result.isFinishing());

        ScanResultActivity again = scanned("LJ20240601088");
        assertEquals("该券已使用", ((TextView) again.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.tv_submit).getVisibility());
    }

    @Test
    public void unknownCodeIsRefused() {
        login();
        ScanResultActivity result = scanned("NOSUCHCODE");
        assertEquals("二维码已失效", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(result, R.id.tv_submit);
        assertEquals("二维码已失效", ShadowToast.getTextOfLatestToast());
    }
}
