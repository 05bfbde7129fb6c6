/*
 * Both tests start the main screen and then read views that only exist once binding ran. The first
 * test reads the main pager's pages and the Mine page's text. The second shows a HinDialog and
 * checks its message and cancel wiring.
 */
package com.android.leji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.android.leji.app.MainActivity;
import com.android.leji.mine.dialog.HinDialog;

import org.junit.Test;

/** The generated ButterKnife bindings: an Activity, a Fragment and a dialog bind their views (and a dialog its clicks). */
public class ViewBindingTest extends AppTestCase {

    @Test
    public void activityAndFragmentBindTheirViews() {
        MainActivity main = startMain();
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager_main);
        // There are four pages; the one at index 3 is the Mine page, whose texts include the
        // settings label.
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(texts(((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView()).contains("设置"));
    }

    @Test
    public void dialogBindsItsViews() {
        MainActivity main = startMain();
        HinDialog dialog = new HinDialog(main, R.style.testDialog, "确定清空搜索历史吗?");
        final StringBuilder answer = new StringBuilder();
        dialog.setListenerInterface(new HinDialog.ListenerInterface() {
            @Override
            public void cancel() {
                answer.append("cancel");
            }

            @Override
            public void confirm() {
                answer.append("confirm");
            }
        });
        dialog.show();
        assertEquals("确定清空搜索历史吗?", ((TextView) dialog.findViewById(R.id.text_content)).getText().toString());
        // bt_no is the cancel button: its click must call cancel on the listener and dismiss the
        // dialog.
        click(dialog.findViewById(R.id.bt_no));
        assertEquals("cancel", answer.toString());
        assertFalse(dialog.isShowing());
    }
}
