/*
 * A single test opens every activity the app's manifest declares, with no extras. It records only
 * inflation and view-binding failures; any other exception a screen throws is ignored. The list of
 * faults must end up empty, so one run names every broken screen.
 */
package com.android.leji.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.InflateException;

import com.android.leji.AppTestCase;

import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Every screen of the manifest opens: its layout inflates and its views bind (extras a screen needs aside). */
public class ScreensTest extends AppTestCase {

    @Test
    @SuppressWarnings("unchecked")
    public void everyScreenInflatesAndBinds() throws Exception {
        ActivityInfo[] screens = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.android.leji", PackageManager.GET_ACTIVITIES).activities;
        List<String> faults = new ArrayList<>();
        // a screen started without the extras its caller gives may fail later, on its own timers: not a fault here
        RxJavaPlugins.setErrorHandler(Functions.emptyConsumer());
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
            }
        });
        for (ActivityInfo screen : screens) {
            try {
                open((Class<? extends Activity>) Class.forName(screen.name));
            } catch (Throwable e) {
                // Walks the cause chain because the fault may be wrapped, and stops at the first
                // matching cause. String.valueOf turns a null message into "null", so startsWith
                // never throws.
                for (Throwable c = e; c != null; c = c.getCause()) {
                    String message = String.valueOf(c.getMessage());
                    // "Required view" and "was of the wrong type" are the messages ButterKnife
                    // binding throws when a view is missing or of another class.
                    if (c instanceof InflateException || c instanceof Resources.NotFoundException
                            || message.startsWith("Required view") || message.contains("was of the wrong type")) {
                        faults.add(screen.name + ": " + c);
                        break;
                    }
                }
            }
        }
        assertEquals(new ArrayList<String>(), faults);
    }
}
