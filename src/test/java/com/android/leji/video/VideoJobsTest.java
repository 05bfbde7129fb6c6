package com.android.leji.video;

import static org.junit.Assert.assertTrue;

import com.android.leji.AppTestCase;
import com.android.leji.R;
import com.android.leji.app.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

public class VideoJobsTest extends AppTestCase {

    @Test
    public void probe() {
        MainActivity main = startMain();
        click(main, R.id.layout_main_video);
        System.out.println("P0 " + texts(main.findViewById(R.id.pager_main)));
        finishAnimations();
        System.out.println("P1 " + sBackend.requests());
        finishAnimations();
        System.out.println("P2 " + texts(main.findViewById(R.id.pager_main)));
    }
}
