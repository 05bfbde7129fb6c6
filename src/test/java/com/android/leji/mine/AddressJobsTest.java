/*
 * Logs in as 13900000001, goes from Mine to address management, deletes the first row after
 * confirming, and checks three things: the toast, the delete request in sBackend's log, and that
 * 体育西路9号 left the screen.
 */
package com.android.leji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.MainActivity;
import com.android.leji.mine.ui.AddressManageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Manage my delivery addresses. */
public class AddressJobsTest extends AppTestCase {

    @Test
    public void addressIsListedAndDeletedAfterConfirm() {
        login("13900000001", "123456");
        MainActivity main = openStarted(MainActivity.class);
        click(main, R.id.layout_main_mine);
        click(main, R.id.tv_address);
        AddressManageActivity manage = openStartedTicking(AddressManageActivity.class);
        assertTrue(screenText(manage), screenText(manage).contains("体育西路9号"));
        RecyclerView list = (RecyclerView) manage.findViewById(R.id.rl_address);
        // The final assertion needs the first row to be the one holding 体育西路9号.
        click(list.getChildAt(0).findViewById(R.id.tv_delete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button of the dialog is the confirm step; the row is not deleted before it.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sBackend.requests().toString(), sBackend.requests().toString().contains("/leji/app/userAddress/deleteUserAddress/v100"));
        assertFalse(screenText(manage), screenText(manage).contains("体育西路9号"));
    }
}
