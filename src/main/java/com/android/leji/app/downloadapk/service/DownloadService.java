/*
 * Runs one apk download at a time on a background thread. ACTION_START starts the thread with the
 * FileInfo from the intent, and ACTION_PAUSE sets a volatile flag that the copy loop checks before
 * each read. The task resumes from the size of any partial file by sending an HTTP Range request.
 * It writes the data with RandomAccessFile and broadcasts whole percentages below 100 as they
 * change, then 100 once the file is complete. EventBus receives true when a download starts and
 * false when it is paused or fails.
 */
package com.android.leji.app.downloadapk.service;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import com.android.common.JLog;
import com.android.leji.app.downloadapk.bean.FileInfo;
import com.android.leji.bean.EventBean;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 后台下载安装包: ACTION_START 开始(或从暂停处继续)下载, ACTION_PAUSE 暂停;
 * 进度以广播 ACTION_UPDATE 发出, extra "finished" 为百分比, 100 表示下载完成.
 */
public class DownloadService extends Service {

    public static final String ACTION_START = "ACTION_START";
    public static final String ACTION_PAUSE = "ACTION_PAUSE";
    public static final String ACTION_UPDATE = "ACTION_UPDATE";
    private static final String EXTRA_FILE_INFO = "fileinfo";

    private OkHttpClient mClient;
    private Thread mThread;
    /**
     * Written on the main thread and read by the download thread, so it is volatile so that the
     * loop sees a pause without extra locking.
     */
    private volatile boolean mPause;

    @Override
    public void onCreate() {
        super.onCreate();
        mClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no action, so nothing is started.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        if (ACTION_START.equals(intent.getAction())) {
            FileInfo fileInfo = (FileInfo) intent.getSerializableExtra(EXTRA_FILE_INFO);
            // A start that arrives while a download thread is still alive is ignored, so only one
            // thread ever writes the file at a time.
            if (fileInfo != null && (mThread == null || !mThread.isAlive())) {
                mPause = false;
                mThread = new Thread(new DownloadTask(fileInfo), "apk-download");
                mThread.start();
                EventBus.getDefault().post(new EventBean(true));
            }
        } else if (ACTION_PAUSE.equals(intent.getAction())) {
            // Pausing only sets the flag; the loop stops before its next read, and the partial
            // file stays on disk for the next start to resume from.
            mPause = true;
            EventBus.getDefault().post(new EventBean(false));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Stops a running copy loop at its next read when the service is destroyed.
        mPause = true;
        super.onDestroy();
    }

    /**
     * 与 MainActivity 安装时读取的目录一致
     */
    private File getDownloadDir() {
        // Uses external storage when it is mounted and the app's internal files directory
        // otherwise; the result of mkdirs is not checked.
        File dir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/downloads/");
        } else {
            dir = new File(getApplicationContext().getFilesDir().getAbsolutePath() + "/downloads/");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private void sendProgress(int finished) {
        Intent intent = new Intent(ACTION_UPDATE);
        // Setting the package limits the broadcast to receivers in this app.
        intent.setPackage(getPackageName());
        intent.putExtra("finished", finished);
        sendBroadcast(intent);
    }

    private class DownloadTask implements Runnable {
        private final FileInfo mFileInfo;

        DownloadTask(FileInfo fileInfo) {
            mFileInfo = fileInfo;
        }

        @Override
        public void run() {
            File file = new File(getDownloadDir(), mFileInfo.getFileName());
            // The length of an existing partial file is the resume point, for example 1000 bytes
            // already on disk gives start = 1000.
            long start = file.exists() ? file.length() : 0;
            Request.Builder builder = new Request.Builder().url(mFileInfo.getUrl());
            if (start > 0) {
                // For start = 1000 this sends "Range: bytes=1000-", asking for the rest of the
                // file.
                builder.header("Range", "bytes=" + start + "-");
            }
            boolean complete = false;
            Response response = null;
            try {
                response = mClient.newCall(builder.build()).execute();
                // A 416 reply to a range that starts at the end of the file is taken to mean the
                // file is already whole, so it is reported as complete without writing anything.
                if (response.code() == 416 && start > 0) {
                    // 上次已经下载完整
                    complete = true;
                } else if (response.isSuccessful() && response.body() != null) {
                    ResponseBody body = response.body();
                    // Any successful status other than 206 means the full body was sent, so
                    // writing restarts at byte 0 and the file is truncated below.
                    if (response.code() != 206) {
                        // 服务器不支持断点续传, 从头开始
                        start = 0;
                    }
                    long contentLength = body.contentLength();
                    // With start 1000 and a remaining length of 9000, total is 10000; an unknown
                    // length gives -1, and then no percentages are sent.
                    long total = contentLength < 0 ? -1 : start + contentLength;
                    mFileInfo.setLength(total);
                    long finished = start;
                    int lastPercent = -1;
                    RandomAccessFile raf = new RandomAccessFile(file, "rw");
                    try {
                        if (start == 0) {
                            raf.setLength(0);
                        }
                        raf.seek(start);
                        InputStream in = body.byteStream();
                        byte[] buffer = new byte[8 * 1024];
                        int len;
                        while (!mPause && (len = in.read(buffer)) != -1) {
                            raf.write(buffer, 0, len);
                            finished += len;
                            mFileInfo.setFinished(finished);
                            if (total > 0) {
                                // With finished 5000 of total 10000 this is 50; only changed
                                // values under 100 are sent, which leaves 100 to signal a
                                // completed download.
                                int percent = (int) (finished * 100 / total);
                                if (percent != lastPercent && percent < 100) {
                                    lastPercent = percent;
                                    sendProgress(percent);
                                }
                            }
                        }
                        // Marks the download complete only when the loop ended at the end of the
                        // stream rather than because of a pause.
                        complete = !mPause;
                    } finally {
                        raf.close();
                    }
                } else {
                    JLog.e("download failed: " + response.code());
                    EventBus.getDefault().post(new EventBean(false));
                    // A failed status or an exception reports false and stops the service; any
                    // partial file is left for the next attempt.
                    stopSelf();
                }
            } catch (Exception e) {
                JLog.e("download failed: " + e.getMessage());
                EventBus.getDefault().post(new EventBean(false));
                stopSelf();
            } finally {
                if (response != null) {
                    // Closing the response in finally releases the connection on every path,
                    // including failures and pauses.
                    response.close();
                }
            }
            if (complete) {
                sendProgress(100);
                stopSelf();
            }
        }
    }
}
