/*
 * Drives the store coupon write-off through the UI: the scanned helper opens the scanner from the
 * shop screen and feeds it a code, and both tests then read the result screen. The first test
 * depends on its order of steps, since the write-off must be confirmed before a second scan can
 * show the coupon as used and before the records list counts it. The second checks that an unknown
 * code is refused both when the result opens and when it is submitted.
 */
package com.android.leji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.leji.R;
import com.android.leji.mine.ui.ScanResultActivity;
import com.android.leji.mine.ui.ScannerActivity;
import com.android.leji.mine.ui.WriteOffDetailActivity;
import com.android.leji.mine.ui.WriteOffRecordActivity;
import com.android.leji.shop.ShopTestCase;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The store owner writes off a customer's store coupon from 我的店铺 (扫码核销, 核销记录). The camera is a
 * device: the tests hand the scanner screen the code as its camera view would.
 */
public class WriteOffJobsTest extends ShopTestCase {

    /** MINE → 我的店铺 → 扫码核销, and the camera reads the code */
    private static ScanResultActivity scanned(String code) {
        click(openShopFromMain(), R.id.rl_write_off);
        ScannerActivity scanner = openStarted(ScannerActivity.class);
        scanner.onScanQRCodeSuccess(code);
        return openStarted(ScanResultActivity.class);
    }

    /** the texts of a list row */
    private static String text(RecyclerView list, int row) {
        // getChildAt indexes the rows currently laid out, so row is a position among the visible
        // children of the list.
        return texts(list.getChildAt(row)).toString();
    }

    /** the code of the store coupon that 13900000001 claimed */
    @Test
    public void scannedCouponIsWrittenOffOnceAndThenShowsUsedAndInTheRecords() {
        ScanResultActivity result = scanned("LJ20240601089");
        assertTrue(screenText(result), screenText(result).contains("到店饮品第二杯半价") && screenText(result).contains("乐迹优选旗舰店"));
        click(result, R.id.tv_submit);
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button of the confirmation dialog is the one that closes the result screen,
        // which isFinishing then proves.
        click(done.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(result.isFinishing());

        // Scanning the same code again must not allow a second write-off: the state reads 该券已使用
        // and the submit button is gone.
        ScanResultActivity again = scanned("LJ20240601089");
        assertEquals("该券已使用", ((TextView) again.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.tv_submit).getVisibility());

        click(openShopFromMain(), R.id.rl_write_off_record);
        WriteOffRecordActivity records = openStarted(WriteOffRecordActivity.class);
        RecyclerView coupons = (RecyclerView) records.findViewById(R.id.rl_coupons);
        assertEquals("已核销1张优惠券", ((TextView) records.findViewById(R.id.tv_total)).getText().toString());
        // Row 1 is the coupon just written off, counted once; row 0 is another coupon with a count
        // of zero, so the total of 1 is the sum 1 + 0.
        assertTrue(text(coupons, 1), text(coupons, 1).contains("到店饮品第二杯半价") && text(coupons, 1).contains("已核销1张"));
        assertTrue(text(coupons, 0), text(coupons, 0).contains("已核销0张"));
        click(coupons.getChildAt(1));
        WriteOffDetailActivity used = openStarted(WriteOffDetailActivity.class);
        // The expected date is formatted at run time with the yyyy-MM-dd pattern the detail shows,
        // so it matches the day the write-off was made in this run.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(screenText(used), screenText(used).contains("兑换码:LJ20240601089") && screenText(used).contains("核销日期:" + today));
        click(coupons.getChildAt(0));
        WriteOffDetailActivity none = openStarted(WriteOffDetailActivity.class);
        // A coupon never written off opens a detail with its zero count and no 兑换码 line.
        assertTrue(screenText(none), !screenText(none).contains("兑换码") && screenText(none).contains("已核销0张优惠券"));
    }

    @Test
    public void unknownCodeIsRefused() {
        ScanResultActivity result = scanned("NOSUCHCODE");
        assertEquals("二维码已失效", ShadowToast.getTextOfLatestToast());
        // reset clears the toast shown on opening, so the next assertion passes only if submitting
        // shows the refusal again.
        ShadowToast.reset();
        click(result, R.id.tv_submit);
        assertEquals("二维码已失效", ShadowToast.getTextOfLatestToast());
    }
}
