/*
 * Hosts the app's four bottom tabs in a swipe-disabled-or-not pager and drives the background APK
 * update flow. Each tab is a MainPagerBean in mPagerBeans, and a page change recolours the old and
 * new tab labels. Page switches can be requested by clicks, by Integer events on RxBus, or by a
 * String posted on EventBus that onResume applies once. The update path runs from loadNewVersion
 * to UpdateActivity, then onActivityResult or backGroundUpdate, which build a notification,
 * register mReceiver and start DownloadService. mReceiver then updates the notification and
 * installs the APK once progress reaches 100.
 */
package com.android.leji.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RemoteViews;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.common.JLog;
import com.android.common.JSharedPreferenceUtil;
import com.android.common.JToast;
import com.android.common.RxBus;
import com.android.common.VersionUtil;
import com.android.common.widget.BasePopupWindow;
import com.android.common.widget.JViewPager;
import com.android.leji.BusinessSchool.SchoolofBusinessFragment;
import com.android.leji.R;
import com.android.leji.app.downloadapk.bean.FileInfo;
import com.android.leji.app.downloadapk.service.DownloadService;
import com.android.leji.app.redpacket.RedPacketActivity;
import com.android.leji.bean.ActBean;
import com.android.leji.bean.AppConfig;
import com.android.leji.bean.AppVersionBean;
import com.android.leji.bean.EventBean;
import com.android.leji.mall.NewMallFragment;
import com.android.leji.mine.MineFragment;
import com.android.leji.mine.bean.UserBean;
import com.android.leji.mine.ui.LoginForeActivity;
import com.android.leji.mine.ui.MyWalletActivity;
import com.android.leji.retrofit.CallBack;
import com.android.leji.retrofit.ResponseBean;
import com.android.leji.retrofit.RetrofitUtils;
import com.android.leji.retrofit.RxUtil;
import com.android.leji.utils.DefaultImgUtils;
import com.android.leji.utils.SharedUtil;
import com.android.leji.video.VideoFragment;
import com.trello.rxlifecycle2.android.ActivityEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.pager_main)
    JViewPager mPagerMain;
    @BindView(R.id.tv_main_mall)
    TextView mTvMainMall;
    @BindView(R.id.layout_main_mall)
    LinearLayout mLayoutMainMall;
    @BindView(R.id.tv_main_video)
    TextView mTvMainVideo;
    @BindView(R.id.layout_main_video)
    LinearLayout mLayoutMainVideo;
    @BindView(R.id.layout_main_mallschool)
    LinearLayout mLayoutMainMallschool;
    @BindView(R.id.tv_main_mine)
    TextView mTvMainMine;
    @BindView(R.id.layout_main_mine)
    LinearLayout mLayoutMainMine;
    /**
     * Index of the tab currently highlighted, so onPageSelected knows which tab to reset; starts
     * at 0 to match bean1.onClick() in onCreate.
     */
    private int mLastPosition = 0;
    public static final String SERVICE_RECEIVER = "com.android.leji.app.my.service";
    private MyApp mApp;

    /**
     * Pending page index as a String ("0" to "3") received through showMessage; applied and
     * cleared in onResume.
     */
    private String mToPosition="";

    /**
     * All four tab layouts share this handler; the clicked view's id is mapped to a pager index
     * through mPagerBeans.
     */
    @OnClick({R.id.layout_main_mall, R.id.layout_main_video, R.id.layout_main_mallschool,R.id.layout_main_mine})
    public void onViewClicked(View view) {
        int position = getPosition(view.getId());
        mPagerMain.setCurrentItem(position);
    }

    /**
     * Linear search of mPagerBeans for the bean bound to this view id, so the result follows the
     * order beans were added; e.g. layout_main_video gives 1. An unknown id falls back to 0, the
     * mall tab.
     */
    private int getPosition(int id) {
        int position = 0;
        for (int i = 0; i < mPagerBeans.size(); i++) {
            if (mPagerBeans.get(i).getId() == id) {
                position = i;
                break;
            }
        }
        return position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be bound before the beans are built, because each MainPagerBean reads
        // its view's id in its constructor.
        bind(R.layout.activity_main);
        mApp = (MyApp) getApplication();
        mApp.setMainStatus(true);
        EventBus.getDefault().register(this);
        // Each bean pairs a tab layout with its fragment, its unselected icon and its selected
        // icon; list order defines pager order.
        MainPagerBean bean1 = new MainPagerBean(mLayoutMainMall, new NewMallFragment(), R.drawable.ic_main_bottom_mall, R.drawable.ic_main_bottom_mall_pre);
        MainPagerBean bean2 = new MainPagerBean(mLayoutMainVideo, new VideoFragment(), R.drawable.ic_main_bottom_video, R.drawable.ic_main_bottom_video_pre);
        MainPagerBean bean3 = new MainPagerBean(mLayoutMainMallschool, new SchoolofBusinessFragment(), R.drawable.school_pre, R.drawable.school_sel);
        MainPagerBean bean4 = new MainPagerBean(mLayoutMainMine, new MineFragment(), R.drawable.ic_main_bottom_mine, R.drawable.ic_main_bottom_mine_pre);
        mPagerBeans.add(bean1);
        mPagerBeans.add(bean2);
        mPagerBeans.add(bean3);
        mPagerBeans.add(bean4);
        // Highlights the mall tab up front, since onPageSelected is not called for the initial
        // page.
        bean1.onClick();
        // The adapter reads mPagerBeans on every call, so the four beans must already be in the
        // list when it is attached.
        mPagerMain.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mPagerBeans.get(position).getTarget();
            }

            @Override
            public int getCount() {
                return mPagerBeans.size();
            }
        });
        // A limit of 4 is at least pageCount - 1 (3), so all four fragments stay alive instead of
        // being destroyed when off screen.
        mPagerMain.setOffscreenPageLimit(4);
        mPagerMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Resets the previous tab's colour and icon before highlighting the new one,
                // keeping exactly one tab highlighted.
                mPagerBeans.get(mLastPosition).clear();
                mPagerBeans.get(position).onClick();
                mLastPosition = position;

            }
        });
        // Any Integer posted on RxBus is treated as a page index request; the subscription is
        // disposed when the activity is destroyed.
        RxBus.getDefault().toObservable(Integer.class)
                .compose(RxUtil.io()).compose(this.<Integer>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(@NonNull Integer integer) throws Exception {
                        // Out-of-range values are ignored rather than passed to setCurrentItem.
                        if (integer >= 0 && integer < mPagerMain.getChildCount()) {
                            mPagerMain.setCurrentItem(integer);
                        }
                    }
                });
        mPagerMain.setCurrentItem(0);
        // Shows the register or first-login reward popup when the cached user carries such
        // rewards.
        getReward();
        SharedUtil.putString("action", "");
        // The download directory must exist before installApk builds a path from APK_dir.
        initAPKDir();
        JSharedPreferenceUtil.Builder builder = new JSharedPreferenceUtil.Builder();
        JSharedPreferenceUtil sharedPreferenceUtil = builder.build(mContext, "edtGood");
        sharedPreferenceUtil.clear();
        // Checks the server for a newer version as soon as the main screen opens.
        loadNewVersion();
        JSharedPreferenceUtil.Builder builder2 = new JSharedPreferenceUtil.Builder();
        JSharedPreferenceUtil sharedPreferenceUtil2 = builder2.build(mContext, "edtGood");
        sharedPreferenceUtil2.clear();
        // Paired with unregisterReceiver(receiver) in onDestroy.
        registerTimeReceiver();
    }

    /**
     * ACTION_TIME_TICK is sent once a minute and can only be received by a receiver registered in
     * code, as here.
     */
    private void registerTimeReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(receiver, filter);
    }

    /**
     * On each minute tick, scans the global activity list and opens RedPacketActivity for every
     * activity MyApp.isActStarted reports as started.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                long time = System.currentTimeMillis();
                List<ActBean> actions = GlobalMember.getInstance().getActions();
                for (int i = 0; i < actions.size(); i++) {
                    ActBean actBean = actions.get(i);
                    SimpleDateFormat simpleTime1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String startTime = simpleTime1.format(new Date(actBean.getBeginTime()));
                    // Launches once per started activity in the list, so two started activities in
                    // the same tick open two screens.
                    if (MyApp.isActStarted(actBean)) {
                        RedPacketActivity.launch(mContext, actBean);
                    }
                }
            }

        }
    };


    /**
     * Channel id used for the download notification on Android 8.0 and later; also deleted in
     * mReceiver once the download finishes.
     */
    public static final String PRIMARY_CHANNEL = "default";
    private NotificationManager notificationManager;//通知

    private Notification notification;     //通知
    private NotificationCompat.Builder mBuilder;   //通知
    /**
     * Custom notification layout holding the progress bar, percent text and pause/resume buttons;
     * created by createNotification.
     */
    private RemoteViews mContenRemoteViews;

    /**
     * Toggles the pause and resume buttons in the download notification. It relies on
     * createNotification having already set mContenRemoteViews, notification and
     * notificationManager.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataSynEvent(EventBean bean) {
        // When isDown() is true the pause button is shown and the resume button hidden; otherwise
        // the reverse.
        if (bean.isDown()) {
            mContenRemoteViews.setViewVisibility(R.id.download_pause, View.VISIBLE);
            mContenRemoteViews.setViewVisibility(R.id.download_ing, View.GONE);
        } else {
            mContenRemoteViews.setViewVisibility(R.id.download_pause, View.GONE);
            mContenRemoteViews.setViewVisibility(R.id.download_ing, View.VISIBLE);
        }
        // The notification must be re-posted under the same id for the RemoteViews change to
        // appear.
        notification.contentView = mContenRemoteViews;
        notificationManager.notify(R.layout.notification_item, notification);
    }


    private AlertDialog dialog;
    /**
     * Request code passed to UpdateActivity and checked in onActivityResult.
     */
    public static final int UPDATE = 1;  //更新页面的请求码

    /**
     * Describes the download handed to DownloadService; its file name, versionName + "leji.apk",
     * is the same name installApk later opens.
     */
    private FileInfo fileInfo;

    /**
     * Shows the custom update dialog and stores link and version for the download. Choosing
     * background update starts the same service flow as onActivityResult, then closes the dialog.
     */
    private void showDialog(String link, String content, String versionName) {
        fileInfo = new FileInfo(0, link, versionName + "leji.apk", 0, 0);
        app_Link = link;
        this.versionName = versionName;
        mDialog = new AlterDialogUpdateDialog(this, content, versionName);
        // Consumes the first Back press so the dialog cannot be dismissed with the Back key.
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });
        mDialog.setmInterface(new AlterDialogUpdateDialog.UpdateInterface() {
            @Override
            public void backGroundUpdate() {
                JToast.show("已在后台下载，稍后会自动更新！");
                // The intent field must be assigned before createNotification, which builds its
                // pending intents from it.
                intent = new Intent(MainActivity.this, DownloadService.class);
                createNotification();
                IntentFilter filter = new IntentFilter();
                filter.addAction("ACTION_UPDATE");
                // Registered only on this path and in onActivityResult, both of which also set
                // intent; onDestroy uses that to decide whether to unregister.
                registerReceiver(mReceiver, filter);
                intent.setAction("ACTION_START");
                intent.putExtra("fileinfo", fileInfo);
                startService(intent);
                mDialog.cancel();
            }
        });
        mDialog.show();
    }

    private Intent intent;

    /**
     * Builds and posts the download notification with the custom layout and wires its two buttons
     * to DownloadService. Precondition: the intent and fileInfo fields are already set.
     */
    public void createNotification() {
        mContenRemoteViews = new RemoteViews(getPackageName(), R.layout.notification_item);

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist from API 26; older versions use the builder without a
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chan1 = new NotificationChannel(PRIMARY_CHANNEL, "Primary Channel", NotificationManager.IMPORTANCE_DEFAULT);
            chan1.setLightColor(Color.GREEN);
            chan1.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(chan1);
            mBuilder = new NotificationCompat.Builder(mContext, PRIMARY_CHANNEL);
        } else {
            mBuilder = new NotificationCompat.Builder(mContext);
        }

        // A small icon is required for the notification to be posted.
        mBuilder.setWhen(System.currentTimeMillis()).setSmallIcon(R.mipmap.icon);
        notification = mBuilder.build();
        notification.contentView = mContenRemoteViews;
        // FLAG_AUTO_CANCEL removes the notification when the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;  //点击后在通知栏消失
        notificationManager.notify(R.layout.notification_item, notification);


        // Pending intents for DownloadService use request codes 0 and 1 so the pause and resume
        // actions get separate PendingIntent records.
        Intent pauseIntent = intent;
        pauseIntent.setAction("ACTION_PAUSE");
        pauseIntent.putExtra("fileinfo", fileInfo);
        PendingIntent pIntent = PendingIntent.getService(mContext, 0, pauseIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        mContenRemoteViews.setOnClickPendingIntent(R.id.download_pause, pIntent);

        Intent downloadIntent = intent;
        downloadIntent.setAction("ACTION_START");
        downloadIntent.putExtra("fileinfo", fileInfo);
        PendingIntent pIntentDown = PendingIntent.getService(mContext, 1, downloadIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mContenRemoteViews.setOnClickPendingIntent(R.id.download_ing, pIntentDown);


    }


    private final int pushId = 1;
    private int rewardValueRegister;
    private int rewardValueLogin;

    /**
     * Reads the reward list of the cached user and sets isRegister and isFirstLogin from entries
     * of type "register" and "login". Nothing is shown when no user is cached.
     */
    private void getReward() {
        UserBean currentUser = GlobalMember.getInstance().getUserBean();
        if (currentUser != null) {
            List<UserBean.RewardListBean> rewardList = currentUser.getRewardList();
            if (rewardList != null) {
                for (int i = 0; i < rewardList.size(); i++) {
                    UserBean.RewardListBean rewardListBean = rewardList.get(i);
                    // If a type appears more than once, the last entry's value wins.
                    if (TextUtils.equals(rewardListBean.getType(), "register")) {
                        isRegister = true;
                        rewardValueRegister = rewardListBean.getRewardValue();
                    }
                    if (TextUtils.equals(rewardListBean.getType(), "login")) {
                        isFirstLogin = true;
                        rewardValueLogin = rewardListBean.getRewardValue();
                    }
                }
            }
            showReward();
        }
    }

    private Handler mHandler;
    private BasePopupWindow mPopupWindow;

    /**
     * Inflates the reward popup and fills it from the flags set in getReward. The popup is only
     * shown if either flag is set.
     */
    private void showReward() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_day_reward, null, false);
        TextView tvNum = (TextView) view.findViewById(R.id.tv_num);
        TextView tvLook = (TextView) view.findViewById(R.id.tv_look);
        TextView tvType = (TextView) view.findViewById(R.id.tv_type);
        if (isRegister) {
            // A registration shows the register and login rewards added together; e.g. register 10
            // and login 5 display "15".
            tvNum.setText((rewardValueRegister + rewardValueLogin) + "");
            tvType.setText("恭喜注册成功");
        } else {
            if (isFirstLogin) {
                tvNum.setText((rewardValueLogin) + "");
                tvType.setText("当天首次登陆");
            }
        }
        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyWalletActivity.launch(mContext);
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow = new BasePopupWindow();
        mPopupWindow.setContentView(view);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isRegister) {
            showPop();
        } else if (isFirstLogin) {
            showPop();
        }

    }

    /**
     * Dims the activity window while the popup is open and restores full opacity when it is
     * dismissed.
     */
    private void showPop() {
        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Alpha 0.3 dims the window behind the popup; onDismiss sets it back to 1.
        attributes.alpha = 0.3f;
        getWindow().setAttributes(attributes);
        mPopupWindow.setAnimationStyle(R.style.PopStyle_2);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
            }
        });
        // The popup is posted 1000 ms later; onDestroy removes pending callbacks from this handler
        // so it does not run after the activity is gone.
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        }, 1000);
    }

    private boolean isRegister = false;//是否是注册
    private boolean isFirstLogin = false;//是否是首次登陆

    /**
     * Asks the user before opening RedPacketActivity for the given activity; Cancel just closes
     * the dialog.
     */
    private void actStart(final ActBean actBean) {
        new AlertDialog.Builder(mContext).setMessage("红包雨来袭，不抢白不强").setPositiveButton("去抢", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                RedPacketActivity.launch(mContext, actBean);
            }
        }).setNegativeButton("取消", null).show();

    }

    private AlterDialogUpdateDialog mDialog = null;

    /**
     * Applies a page index received through showMessage while the activity was in the background,
     * then clears it so it is applied only once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mToPosition.equals("0")) {
            mPagerMain.setCurrentItem(0);
        } else if (mToPosition.equals("1")) {
            mPagerMain.setCurrentItem(1);
        } else if (mToPosition.equals("2")) {
            mPagerMain.setCurrentItem(2);
        } else if (mToPosition.equals("3")) {
            mPagerMain.setCurrentItem(3);
        }
        // Any value other than "0" to "3" leaves the current page unchanged.
        mToPosition="";

    }

    //版本号
    private String versionName;

    /**
     * Fetches the app config, stores the video ad image, and opens the version dialog when the
     * server's Android version code is higher than the installed one.
     */
    private void getAppConfig() {
        String uri = "/leji/app/sys/detail/v100";
        RetrofitUtils.getApi().getAppConfig(uri, RetrofitUtils.getBody(null))
                .compose(RxUtil.<ResponseBean<AppConfig>>io())
                .compose(this.<ResponseBean<AppConfig>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<AppConfig>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<AppConfig> appConfigResponseBean) throws Throwable {
                        DefaultImgUtils.getInstance().setVideoAdImg(appConfigResponseBean.getData().getVideoAdImg());
                        int versionCode = VersionUtil.getVersionCode(mContext);
                        // Versions are compared as integers; e.g. installed 12 and server 13 opens
                        // the dialog, while 13 and 13 does not.
                        if (versionCode < appConfigResponseBean.getData().getAndroidVersion()) {
                            openDownloadDialog(appConfigResponseBean.getData().getAndroidVersionContent());
                        }
                    }
                });
    }

    /**
     * 版本更新--弹出对话框
     *
     * @param data
     */
    private void openDownloadDialog(String data) {
        // Non-cancellable dialog. Cancel logs out and returns to the login screen.
        AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle("发现新版本").setCancelable(false).setPositiveButton("确定", null)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining the update logs the user out.
                        MyApp.logout();
                        LoginForeActivity.launchTop(mContext);
                    }
                }).create();
        dialog.show();
        // The positive button's listener is replaced after show() so tapping it starts
        // loadNewVersion without closing the dialog.
        if (dialog.getButton(DialogInterface.BUTTON_POSITIVE) != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadNewVersion();
                }
            });
        }
    }

    /**
     * Receives ACTION_UPDATE progress broadcasts, where "finished" is a percent from 0 to 100, and
     * mirrors it in the notification. At 100 it starts the install and clears the notifications.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_UPDATE".equals(intent.getAction())) {
                int finished = intent.getIntExtra("finished", 0);
                // A missing extra counts as 0 percent.
                mContenRemoteViews.setTextViewText(R.id.progress_precent, finished + "%");
                mContenRemoteViews.setProgressBar(R.id.pb_progressbar, 100, finished, false);
                notificationManager.notify(R.layout.notification_item, notification);
                // Only an exact value of 100 triggers the install; the channel is deleted only on
                // API 26+, where channels exist.
                if (finished == 100) {
                    if (Build.VERSION.SDK_INT >= 26)
                        notificationManager.deleteNotificationChannel(PRIMARY_CHANNEL);
                    // Expects the file under APK_dir with the same name used in the FileInfo, e.g.
                    // version "2.1.0" gives "2.1.0leji.apk".
                    installApk(versionName + "leji.apk");
                    notificationManager.cancelAll();
                }
            }

        }
    };


    /**
     * Directory, ending in "/downloads/", where installApk looks for the downloaded APK; set once
     * in onCreate by initAPKDir.
     */
    private String APK_dir;

    /**
     * Uses external storage when it is mounted, otherwise the app's internal files directory, and
     * creates the folder if it is missing.
     */
    private void initAPKDir() {
        if (isHasSdcard()) {//sd card exist
            APK_dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/downloads/";
        } else {
            APK_dir = getApplicationContext().getFilesDir().getAbsolutePath() + "/downloads/";
        }

        File file = new File(APK_dir);
        if (!file.exists()) {
            file.mkdirs();
        }


    }

    /**
     * True only when external storage state is MEDIA_MOUNTED; read-only and removed states count
     * as absent.
     */
    private boolean isHasSdcard() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }


    /**
     * Download URL of the newest version, set by showDialog or loadNewVersion and read in
     * onActivityResult.
     */
    private String app_Link;

    private AppVersionBean appVersionBean;

    /**
     * When UpdateActivity returns RESULT_OK for UPDATE, starts the background download using
     * app_Link and versionName stored by loadNewVersion.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UPDATE && resultCode == RESULT_OK) {
            fileInfo = new FileInfo(0, app_Link, versionName + "leji.apk", 0, 0);
            // Assigned before createNotification, which reads this field to build its pending
            // intents.
            intent = new Intent(this, DownloadService.class);
            createNotification();
            IntentFilter filter = new IntentFilter();
            filter.addAction("ACTION_UPDATE");
            // Listens for progress broadcasts before the service starts, so no early update is
            // missed.
            registerReceiver(mReceiver, filter);
            intent.setAction("ACTION_START");
            intent.putExtra("fileinfo", fileInfo);
            startService(intent);
            JToast.show("已在后台下载，稍后会自动更新！");
        }
    }


    /**
     * 版本更新
     */
    private void loadNewVersion() {
        // Asks the server for the latest Android version. When it is newer than the installed
        // code, stores link and version and opens UpdateActivity for a result.
        HashMap<String, Object> params = new HashMap();
        params.put("platform", "android");
        RetrofitUtils.getApi().getInfoAppVersion("/leji/app/sys/version/v100" , RetrofitUtils.getBody(params))
                .compose(RxUtil.<ResponseBean<AppVersionBean>>io())
                .compose(this.<ResponseBean<AppVersionBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CallBack<ResponseBean<AppVersionBean>>() {
                    @Override
                    public void onNextResponse(@NonNull ResponseBean<AppVersionBean> bean) throws Throwable {
                        int code = VersionUtil.getVersionCode(mContext);
                        // The server's version code is a String parsed as an integer; e.g.
                        // installed 12 and "13" opens the update screen.
                        if (code < Integer.parseInt(bean.getData().getVersionCode())) {
                            app_Link = bean.getData().getLink();
                            versionName = bean.getData().getVersion();
                            appVersionBean = bean.getData();
                            Intent intent = new Intent(mContext, UpdateActivity.class);
                            intent.putExtra("update_content", bean.getData().getUpdated());
                            intent.putExtra("update_version", bean.getData().getVersion());
                            // The result comes back to onActivityResult with request code UPDATE.
                            startForResult(intent, UPDATE);
                        }
                    }

                    // On a failed request, postLoad runs after the default error handling.
                    @Override
                    public void onErrorResponse(Throwable t) {
                        super.onErrorResponse(t);
                        postLoad();

                    }
                });
    }


    /**
     * Opens the system package installer for fileName inside APK_dir.
     */
    protected void installApk(String fileName) {
        if (Build.VERSION.SDK_INT >= 24) {
            File file = new File(APK_dir + fileName);
            Uri apkUri = FileProvider.getUriForFile(mContext, "com.android.leji.fileprovider", file);
            //对目标应用临时授权该Uri所代表的文件
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Grants the installer temporary read access to the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            startActivity(intent);

        } else {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(new File(APK_dir + fileName)), "application/vnd.android.package-archive");
            startActivity(intent);
        }
    }


    /**
     * 跳转
     *
     * @param context
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * 跳转
     *
     * @param context
     */
    public static void launch(Context context, int position) {
        // Starts the activity, then posts the position as a String that showMessage stores and
        // onResume applies.
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
        // EventBus.post is not sticky, so only a MainActivity already registered at this moment
        // receives the position.
        EventBus.getDefault().post("" + position);
    }

    /**
     * Clears the task so MainActivity becomes the only activity in it.
     */
    public static void launchTop(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Time of the last Back press that showed the exit hint; 0 at start, so the first press always
     * shows it.
     */
    private long mKeyDown;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A Back press 2000 ms or more after the previous hint only shows the hint; a second press
        // within 2000 ms goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && System.currentTimeMillis() - mKeyDown >= 2000) {
            JToast.show("双击退出应用");
            mKeyDown = System.currentTimeMillis();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Receives page indexes posted by launch(Context, int); storing them lets onResume apply them
     * once the activity is in the foreground.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void showMessage(String message) {
        mToPosition=message;
        JLog.e("收到消息：" + message);
    }

    /**
     * Undoes what onCreate and the update flow registered: the time receiver, the download
     * receiver, the delayed popup and the EventBus subscription.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        // mReceiver is registered only on the paths that also set intent, so a non-null intent
        // marks it as registered.
        if (intent != null) {
            unregisterReceiver(mReceiver);
        }
        mApp.setMainStatus(false);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // Matches the register call in onCreate; without it EventBus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Links one bottom tab to its fragment and switches the tab's label between the unselected
     * look (preIcon, caption colour) and the selected look (postIcon, black).
     */
    private class MainPagerBean {
        private BaseFragment target;
        private int preIcon;
        private int postIcon;
        private View view;
        private int id;

        /**
         * The tab view's id is cached so getPosition can match click events against it.
         */
        MainPagerBean(View view, BaseFragment target, int preIcon, int postIcon) {
            this.view = view;
            this.target = target;
            this.preIcon = preIcon;
            this.postIcon = postIcon;
            id = view.getId();
        }

        BaseFragment getTarget() {
            return target;
        }

        private int preTextColor = R.color.color_caption;
        private int postTextColor = R.color.color_black_fore;

        /**
         * Applies the selected look; it expects the tab to be a LinearLayout whose first child is
         * a TextView. Any exception is printed and the tab stays unchanged.
         */
        void onClick() {
            try {
                LinearLayout layout = (LinearLayout) view;
                TextView textView = (TextView) layout.getChildAt(0);
                textView.setTextColor(ContextCompat.getColor(mContext, postTextColor));
                textView.setCompoundDrawablesWithIntrinsicBounds(0, postIcon, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Restores the unselected icon and text colour; same layout expectations and error
         * handling as onClick.
         */
        void clear() {
            try {
                LinearLayout layout = (LinearLayout) view;
                TextView textView = (TextView) layout.getChildAt(0);
                textView.setTextColor(ContextCompat.getColor(mContext, preTextColor));
                textView.setCompoundDrawablesWithIntrinsicBounds(0, preIcon, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Tab list in pager order; filled in onCreate before the adapter is attached.
     */
    private List<MainPagerBean> mPagerBeans = new ArrayList<>();

}
