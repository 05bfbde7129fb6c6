package com.android.leji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.leji.app.MainActivity;
import com.android.leji.mall.ui.CreateOrderActivity;
import com.android.leji.mall.ui.GoodsInfoActivity;
import com.android.leji.mall.ui.PayOrderActivity;
import com.android.leji.mine.ui.LoginActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import backend.Backend;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Base of the job tests: the app runs in Robolectric from MyApp, against the backend stand-in that
 * stands behind the JVM's proxy setting; a person's steps are clicks and typing in the app's views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static Backend sBackend;

    /** The screens open() started in this test, oldest first: the task that a singleTask screen comes back in. */
    private static final List<ActivityController<?>> sTask = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        sTask.clear();
        synchronized (AppTestCase.class) {
            if (sBackend == null) {
                sBackend = Backend.start();
                RxJavaPlugins.setIoSchedulerHandler(new Function<Scheduler, Scheduler>() {
                    @Override
                    public Scheduler apply(Scheduler io) {
                        return new CountingScheduler(io);
                    }
                });
                // MyApp was made before the stand-in's certificate was trusted: make its https clients again
                RuntimeEnvironment.getApplication().onCreate();
            }
        }
    }

    /** Work waiting or running on RxJava's io threads (the app's requests and their answers). */
    private static final AtomicInteger sIoWork = new AtomicInteger();

    /** The io scheduler, counting its work so that settle() waits for a slow answer. */
    private static final class CountingScheduler extends Scheduler {
        private final Scheduler mIo;

        CountingScheduler(Scheduler io) {
            mIo = io;
        }

        @Override
        public Worker createWorker() {
            final Worker worker = mIo.createWorker();
            final Set<AtomicBoolean> pending = Collections.newSetFromMap(new ConcurrentHashMap<AtomicBoolean, Boolean>());
            return new Worker() {
                @Override
                public Disposable schedule(final Runnable run, long delay, TimeUnit unit) {
                    final AtomicBoolean done = new AtomicBoolean();
                    pending.add(done);
                    sIoWork.incrementAndGet();
                    final Disposable task = worker.schedule(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                run.run();
                            } finally {
                                finish(done);
                            }
                        }
                    }, delay, unit);
                    return Disposables.fromRunnable(new Runnable() {
                        @Override
                        public void run() {
                            task.dispose();
                            finish(done);
                        }
                    });
                }

                private void finish(AtomicBoolean done) {
                    if (done.compareAndSet(false, true)) {
                        pending.remove(done);
                        sIoWork.decrementAndGet();
                    }
                }

                @Override
                public void dispose() {
                    worker.dispose();
                    for (AtomicBoolean done : pending) {
                        finish(done);
                    }
                }

                @Override
                public boolean isDisposed() {
                    return worker.isDisposed();
                }
            };
        }
    }

    /** Lets the app's requests finish and their answers reach the main thread. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 10000;
        int count = -1;
        long stableSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            runMainTasks();
            int now = sBackend.requests().size();
            if (now != count || sIoWork.get() > 0) {
                count = now;
                stableSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - stableSince > 300) {
                break;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        runMainTasks();
    }

    /** Runs what is due on the main thread; a view that posts itself again and again can't hold it. */
    private static void runMainTasks() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 5000 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
    }

    protected static <T extends Activity> T open(Class<T> clazz) {
        return open(clazz, new Intent(RuntimeEnvironment.getApplication(), clazz));
    }

    /**
     * Starts the screen while the clock moves on, so that a scroll still running on an earlier screen (a
     * pull-to-refresh that posts itself every frame) ends instead of holding the start.
     */
    protected static <T extends Activity> T open(Class<T> clazz, Intent intent) {
        final java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
        Thread ticker = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!done.get()) {
                    org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(50));
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        });
        ticker.setDaemon(true);
        ticker.start();
        try {
            ActivityController<T> controller = Robolectric.buildActivity(clazz, intent).setup();
            sTask.add(controller);
            settle();
            return controller.get();
        } finally {
            done.set(true);
        }
    }

    /** Opens the screen the app started last (as Android would), or fails if there is none. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T openStarted(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getName() + " to start, got " + intent);
        }
        T back = bringBack(expected, intent);
        return back != null ? back : open(expected, intent);
    }

    /**
     * As Android starts a singleTask screen that is open already: the screens above it finish, and it gets the new
     * intent and resumes. Null when the screen is not singleTask or not open.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T bringBack(Class<T> clazz, Intent intent) {
        ActivityInfo info;
        try {
            info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        if (info.launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) {
            return null;
        }
        for (int i = sTask.size() - 1; i >= 0; i--) {
            ActivityController<?> open = sTask.get(i);
            if (open.get().getClass() == clazz && !open.get().isFinishing() && !open.get().isDestroyed()) {
                while (sTask.size() > i + 1) {
                    ActivityController<?> above = sTask.remove(sTask.size() - 1);
                    if (!above.get().isDestroyed()) {
                        above.get().finish();
                        above.pause().stop().destroy();
                    }
                }
                open.pause().stop().newIntent(intent).restart().resume();
                settle();
                return (T) open.get();
            }
        }
        return null;
    }

    protected static MainActivity startMain() {
        return open(MainActivity.class);
    }

    protected static void click(View view) {
        view.performClick();
        settle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs the seeded user in through the login screen, as a person would. */
    protected static void login() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edt_phone, "13800000000");
        type(login, R.id.edt_password, "123456");
        click(login, R.id.btn_submit);
    }

    /** Lets time pass (3 s) so running scroll animations (pull-to-refresh) end, then settles. */
    protected static void finishAnimations() {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(3));
        settle();
    }

    protected static <T extends Activity> T openStartedTicking(Class<T> expected) {
        return openStarted(expected);
    }

    /** Logs another seeded user in through the login screen. */
    protected static void login(String mobile, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edt_phone, mobile);
        type(login, R.id.edt_password, password);
        click(login, R.id.btn_submit);
    }

    /** Taps the visible text under root as a person would: the nearest view from it upwards that reacts to a click. */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View && view != root) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the visible text views under a view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The person picks an image in the picker that a tap on this view started for a result. */
    /** the logged-in member buys the goods of this id now (标准版) and pays with WeChat */
    protected static void buyAndPay(String goodsId) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class).putExtra("id", goodsId);
        click(open(GoodsInfoActivity.class, intent), R.id.tv_buy);
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(sheet, "标准版");
        click(sheet.findViewById(R.id.tv_submit));
        click(openStarted(CreateOrderActivity.class), R.id.btn_submit);
        PayOrderActivity pay = openStarted(PayOrderActivity.class);
        click(pay, R.id.cb_wechat_pay);
        click(pay, R.id.tv_submit);
    }

    protected static void pickImage(Activity activity, View view) throws Exception {
        click(view);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        File png = File.createTempFile("picked", ".png");
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        ImageItem item = new ImageItem();
        item.path = png.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(activity).receiveResult(started.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }

    protected static void pickImage(Activity activity, int viewId) throws Exception {
        pickImage(activity, activity.findViewById(viewId));
    }

    protected static String screenText(Activity activity) {
        return texts(activity.getWindow().getDecorView()).toString();
    }

    /** Opens the screen from its intent as Android does after the process was killed: its static fields are empty. */
    protected static <T extends Activity> T openInNewProcess(Class<T> clazz, Intent intent) throws Exception {
        for (java.lang.reflect.Field field : clazz.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (java.lang.reflect.Modifier.isStatic(modifiers) && !java.lang.reflect.Modifier.isFinal(modifiers)
                    && !field.getType().isPrimitive()) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
        return open(clazz, intent);
    }

    /** Makes the open screen again from its saved state, as a rotation does: the fragments come back from the state. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> controller : sTask) {
            if (controller.get() == activity) {
                controller.recreate();
                settle();
                return (T) controller.get();
            }
        }
        throw new AssertionError(activity + " was not opened here");
    }
}
