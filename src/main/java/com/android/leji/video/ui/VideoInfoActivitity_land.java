/*
 * Plays one video full screen, starting from the URL and position in the launching intent. It
 * shows a MediaController whose progress bar is allowed by the "progress" extra. Playback starts
 * once the player reports it is prepared, pauses when the screen pauses or an error occurs, and
 * stops for good in onDestroy. When the user leaves by back or by the screen button, the current
 * position and the completion flag are written into the launching intent as "videoPosition" and
 * "is" and returned with RESULT_OK.
 */
package com.android.leji.video.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.android.common.JLog;
import com.android.leji.R;
import com.android.leji.app.BaseActivity;
import com.android.leji.video.widget.MediaController;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * 全屏播放
 */
public class VideoInfoActivitity_land extends BaseActivity implements
        PLOnPreparedListener,
        PLOnCompletionListener,
        PLOnErrorListener,
        PLOnBufferingUpdateListener {

    private String mVideoUrl;
    //画面旋转计数（点击时减1，取值0~3，每步旋转90°）
    private int mClickNum = 4;
    /**
     * stopPlay sets this to null, which is why startPlay and pausePlay check it first.
     */
    private PLVideoTextureView mVideoView;
    private LinearLayout mLayoutLoading;
    private long mCurrentPosition;
    //是否允许进度条
    private boolean mIsChangeProgress;
    //是否播放完成
    private boolean mIsComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind(R.layout.activity_video_info_activitity_land);
        mVideoView = (PLVideoTextureView) findViewById(R.id.video_view);
        mLayoutLoading = (LinearLayout) findViewById(R.id.layout_loading);
        Intent intent = getIntent();
        //获取当前播放时间
        mCurrentPosition = intent.getLongExtra("videoPosition", 0);
        mVideoUrl = intent.getStringExtra("videoUrl");
        //是否允许进度条
        mIsChangeProgress = intent.getBooleanExtra("progress", false);
        mVideoView.setVideoPath(mVideoUrl);
        initVideoView();
    }

    private void initVideoView() {
        mVideoView.setBufferingIndicator(mLayoutLoading);
        mVideoView.setDisplayAspectRatio(1);
        initOptions();
        initController();
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnBufferingUpdateListener(this);
        // Seeks to the position the caller handed over, so full-screen playback resumes where the
        // caller was. The position is 0 when the extra is absent.
        mVideoView.seekTo(mCurrentPosition);

    }

    private void initOptions() {
        AVOptions options = new AVOptions();
        // Sets the player's "timeout" option to 10 * 1000 and its "mediacodec" option to 2 before
        // playback starts.
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("mediacodec", 2);
        mVideoView.setAVOptions(options);
    }

    private void initController() {
        // The second argument is fixed at true. The third, taken from the "progress" extra,
        // decides whether the progress bar may be used.
        MediaController controller = new MediaController(mContext,
                true, mIsChangeProgress);
        mVideoView.setMediaController(controller);
        controller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_turn:
                        //旋转画面
                        mClickNum--;
                        if (mClickNum < 0) {
                            mClickNum = 3;
                        }
                        mVideoView.setDisplayOrientation(mClickNum * 90);
                        break;
                    case R.id.tv_screen:
                        // Reuses the launching intent as the result, so its other extras travel
                        // back unchanged along with the new position and completion flag.
                        Intent intent = getIntent();
                        intent.putExtra("videoPosition", mVideoView
                                .getCurrentPosition());
                        intent.putExtra("is", mIsComplete);
                        setResult(RESULT_OK, intent);
                        // Unlike the back key path, this path finishes the activity itself.
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回时，返回当前视频的播放时间
            Intent intent = getIntent();
            intent.putExtra("videoPosition", mVideoView.getCurrentPosition());
            intent.putExtra("is", mIsComplete);
            // The result is set before super.onKeyDown, so it is already in place when the default
            // back handling finishes the activity. Other keys pass straight through.
            setResult(RESULT_OK, intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startPlay() {
        // Checking isPlaying avoids calling start on a view that is already playing.
        if (mVideoView != null && !mVideoView.isPlaying()) {
            mVideoView.start();
        }
    }

    private void pausePlay() {
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    private void stopPlay() {
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            // Dropping the reference makes any later startPlay or pausePlay call do nothing, for
            // example one from a late prepare or error callback.
            mVideoView = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        pausePlay();
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the base class tears down the activity.
        stopPlay();
        super.onDestroy();
    }

    @Override
    public void onPrepared(int preparedTime) {
        startPlay();
    }

    @Override
    public void onCompletion() {
        // Set when the end is reached and never reset in this class, so any later return reports
        // true.
        mIsComplete = true;
    }

    @Override
    public boolean onError(int errorCode) {
        JLog.e("错误信息...." + errorCode);
        pausePlay();
        // Returns true after logging and pausing, which reports the error as handled by this
        // listener.
        return true;
    }

    @Override
    public void onBufferingUpdate(int precent) {
    }
}
