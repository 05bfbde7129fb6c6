/*
 * Logs in, opens the address list and clicks its first row, then opens the editor with the intent
 * the list started for a result. The editor's check, save and result are verified. The change is
 * then read from the same list and from a fresh one, which only shows it if it was stored.
 */
package com.android.leji.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.mall.ui.EditAddressActivity;
import com.android.leji.mine.ui.AddressManageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class AddressEditJobsTest extends AppTestCase {

    /** a listed address opens pre-filled; an empty name is refused; the edit is saved, shown in the list and kept */
    @Test
    public void addressIsEdited() {
        login();
        AddressManageActivity manage = open(AddressManageActivity.class);
        RecyclerView rows = (RecyclerView) manage.findViewById(R.id.rl_address);
        click(rows.getChildAt(0));
        // Gives the intent the row started; the same intent opens the editor and is later handed
        // back with receiveResult.
        ShadowActivity.IntentForResult forResult = shadowOf(manage).getNextStartedActivityForResult();
        EditAddressActivity edit = open(EditAddressActivity.class, forResult.intent);
        assertEquals("科技园南路1号", ((TextView) edit.findViewById(R.id.edt_address_info)).getText().toString());
        assertEquals("广东省 深圳市 南山区", ((TextView) edit.findViewById(R.id.tv_area)).getText().toString());
        type(edit, R.id.edt_name, "");
        click(edit, R.id.tv_submit);
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.edt_name, "乐迹体验官");
        type(edit, R.id.edt_address_info, "科技园南路8号");
        click(edit, R.id.tv_submit);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The editor's result is delivered to the list by hand, and settle lets the list reload.
        shadowOf(manage).receiveResult(forResult.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        settle();
        assertTrue(screenText(manage), screenText(manage).contains("科技园南路8号"));
        // A new list screen shows the edit only if the backend kept it.
        AddressManageActivity again = open(AddressManageActivity.class);
        assertTrue(screenText(again), screenText(again).contains("科技园南路8号"));
    }
}
