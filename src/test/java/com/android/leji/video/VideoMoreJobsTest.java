/*
 * Checks that sharing from the video screen needs a login. While logged out, the share tap starts
 * LoginForeActivity; once logged in, the same tap ends with the 分享取消 toast.
 */
package com.android.leji.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.mine.ui.LoginForeActivity;
import com.android.leji.video.ui.VideoInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class VideoMoreJobsTest extends AppTestCase {

    private static VideoInfoActivity openVideo(String id) {
        return open(VideoInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoInfoActivity.class).putExtra("id", id));
    }

    // Sharing needs a login; the share service (a stand-in here, nothing is sent) reports back as a toast
    @Test
    public void shareNeedsLoginThenReportsBack() {
        // Logs out first, so the first screen is opened by a visitor whatever state earlier tests
        // left.
        com.android.leji.app.MyApp.logout();
        VideoInfoActivity visitor = openVideo("1");
        click(visitor, R.id.iv_share);
        assertEquals(LoginForeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        login();
        // Opens a new screen after logging in, and the share is tapped on that screen instead of
        // the visitor's.
        VideoInfoActivity info = openVideo("1");
        click(info, R.id.iv_share);
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
    }
}
