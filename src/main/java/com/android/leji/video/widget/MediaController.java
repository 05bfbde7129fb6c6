/*
 * Draws a playback control bar in a popup anchored to a player view and drives it through a
 * Handler. setMediaPlayer must be called before setAnchorView, because init inflates the layout,
 * binds its views and creates the popup only once a player control is set. show places the popup,
 * refreshes the play icon and starts a polling message that updates the seek bar, time labels and
 * progress listener every 200 ms while playing. A delayed hide message dismisses the popup. Button
 * taps go to onClick, which toggles playback or forwards to the stored click listener.
 */
package com.android.leji.video.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.common.widget.BasePopupWindow;
import com.android.leji.R;
import com.pili.pldroid.player.IMediaController;

public class MediaController extends View implements IMediaController{

    //默认显示时间
    private static final int DEFAULT_SHOW_TIME = 3000;
    //seek bar最大值
    private static final int SEEK_BAR_MAX_VALUE = 100;
    private static final int WHAT_UPDATE_SEEK_BAR = 1;
    private static final int WHAT_HIDE = 2;

    private BasePopupWindow mPopupWindow;
    private Context mContext;
    private View mAnchorView;
    private View mRootView;
    private Unbinder mUnbinder;
    private MediaPlayerControl mMediaPlayerControl;

    /**
     * Total length in ms. Each progress tick refreshes it, and seeks use it to turn seek bar
     * positions into target times; it stays 0 until the first tick.
     */
    private long mDuration;
    /**
     * Last seek bar value set from playback; a user drag can seek only below it unless
     * mIsChangeProgress is true.
     */
    private int mPlayProgress;

    @BindView(R.id.tv_play)
    TextView mTvPlay;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.tv_current_time)
    TextView mTvCurrentTime;
    @BindView(R.id.tv_duration)
    TextView mTvDuration;
    @BindView(R.id.tv_turn)
    TextView mTvTurn;

    /**
     * mIsTurn shows the tv_turn button; mIsChangeProgress lets the user seek forward as well as
     * backward.
     */
    private boolean mIsTurn;
    private boolean mIsChangeProgress;

    /**
     * Receives clicks from the start branch of tv_play and from tv_turn and tv_screen.
     */
    private View.OnClickListener mOnClickListener;

    private OnProgressListener mOnListener;

    /**
     * Gets the playback position as a percent, 0 to 100, on every progress tick, even while the
     * popup is hidden.
     */
    public interface OnProgressListener{
        void onProgress(int percent);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // Stores the listener for the control buttons instead of registering it on this View
        // itself.
        mOnClickListener = onClickListener;
    }

    /**
     * Both flag constructors set their flags after delegating, so the flags are in place before
     * setAnchorView runs init.
     */
    public MediaController(Context context, boolean isTurn) {
        this(context, (AttributeSet) null);
        mIsTurn = isTurn;
    }

    public MediaController(Context context, boolean isTurn, boolean isChange) {
        this(context, (AttributeSet) null);
        mIsTurn = isTurn;
        mIsChangeProgress=isChange;
    }

    public MediaController(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaController(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
    }

    private void init(View anchorView){
        // With no player control nothing is inflated, so mPopupWindow stays null and show cannot
        // display anything.
        if (mMediaPlayerControl==null){
            return;
        }
        // The layout and popup are built once and reused; later calls only refresh the turn
        // button's visibility and reset the seek bar.
        if (mRootView==null){
            // The anchor must be a ViewGroup or the cast throws; it serves only as the
            // layout-params parent, since attachToRoot is false.
            mRootView= LayoutInflater.from(mContext).inflate(R.layout.layout_media_controller,
                    (ViewGroup)anchorView,false);
            mUnbinder=ButterKnife.bind(this, mRootView);
        }

        if (mIsTurn){
            mTvTurn.setVisibility(VISIBLE);
        } else {
            mTvTurn.setVisibility(GONE);
        }

        if (mPopupWindow==null){
            mPopupWindow=new BasePopupWindow(mRootView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Not focusable, so key events stay with the window below the bar.
            mPopupWindow.setFocusable(false);
            mPopupWindow.setBackgroundDrawable(null);
        }

        // The seek bar works in percent, 0 to 100, and playback positions are scaled to this
        // range.
        mSeekBar.setMax(SEEK_BAR_MAX_VALUE);
        mSeekBar.setProgress(0);
        mSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        refreshUI();
    }

    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener=new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Keeps the bar up with no hide timeout, then cancels polling, including the update
            // show(0) just posted, so ticks don't move the thumb during a drag.
            show(0);
            mHandler.removeMessages(WHAT_UPDATE_SEEK_BAR);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            int progress = seekBar.getProgress();
            // Forward seeks are ignored unless mIsChangeProgress is set. Example: progress 40 with
            // mDuration 250000 ms seeks to 0.4 × 250000 = 100000 ms.
            if (progress < mPlayProgress || mIsChangeProgress) {
                long newProgress = (long) (progress * 1.0 / SEEK_BAR_MAX_VALUE * mDuration);
                mMediaPlayerControl.seekTo(newProgress);
                mHandler.removeMessages(WHAT_UPDATE_SEEK_BAR);
                // Polling resumes one second after the seek call.
                mHandler.sendEmptyMessageDelayed(WHAT_UPDATE_SEEK_BAR, 1000);
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive before a player is set are dropped.
            if (mMediaPlayerControl==null){
                return;
            }
            if (msg.what == WHAT_UPDATE_SEEK_BAR) {
                // 计算当前播放进度
                mDuration = mMediaPlayerControl.getDuration();
                long currentPosition = mMediaPlayerControl.getCurrentPosition();
                // UI fields are changed only while the popup shows; the listener call and
                // rescheduling below still run when it is hidden.
                if (mPopupWindow.isShowing()) {
                    if (mDuration != 0) {
                        // Example: position 30000 ms of 120000 ms gives 30000 × 100 / 120000 = 25.
                        // The zero check avoids dividing by zero.
                        mSeekBar.setProgress((int) (currentPosition * SEEK_BAR_MAX_VALUE / mDuration));
                    } else {
                        mSeekBar.setProgress(0);
                    }
                    mPlayProgress = mSeekBar.getProgress();
                    //缓冲进度
                    int percent = mMediaPlayerControl.getBufferPercentage();
                    // The buffer percent maps directly onto the secondary track because the max is
                    // 100.
                    mSeekBar.setSecondaryProgress(percent);
                    // 当前播放时间
                    if (currentPosition>=mDuration){
                        mTvCurrentTime.setText(calcTime(mDuration));
                    } else {
                        mTvCurrentTime.setText(calcTime(currentPosition));
                    }
                    // 总时长
                    mTvDuration.setText(calcTime(mDuration));

                    refreshUI();
                }

                if (mOnListener!=null && mDuration!=0){
                    mOnListener.onProgress((int)(currentPosition*100/mDuration));
                }

                // Reschedules itself every 200 ms while playing; once paused, the loop stops until
                // show posts a new update.
                if (mMediaPlayerControl.isPlaying()) {
                    removeMessages(WHAT_UPDATE_SEEK_BAR);
                    sendEmptyMessageDelayed(WHAT_UPDATE_SEEK_BAR, 200);
                } else {
                    removeMessages(WHAT_UPDATE_SEEK_BAR);
                }
            } else if (msg.what == WHAT_HIDE) {
                hide();
            }
        }
    };

    /**
     * Formats milliseconds as mm:ss, dropping partial seconds. Example: 125900 ms gives 125 s,
     * minute 2 and second 5, so "02:05". Minutes of 100 or more print with three or more digits.
     */
    private String calcTime(long position){
        long longTime = position / 1000;
        int minute = (int) (longTime / 60);
        int second = (int) (longTime % 60);

        String playTimeStr;
        if (minute < 10) {
            playTimeStr = "0" + minute;
        } else {
            playTimeStr = minute + "";
        }
        playTimeStr += ":";
        if (second < 10) {
            playTimeStr = playTimeStr + "0" + second;
        } else {
            playTimeStr = playTimeStr + second + "";
        }
        return playTimeStr;
    }

    @OnClick({R.id.tv_play, R.id.tv_turn, R.id.tv_screen})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_play:
                if (mMediaPlayerControl!=null){
                    // Pauses only when the player is playing and allows pausing; otherwise it
                    // starts playback, and only this start branch notifies mOnClickListener.
                    if (mMediaPlayerControl.isPlaying() && mMediaPlayerControl.canPause()){
                        mMediaPlayerControl.pause();
                    } else {
                        mMediaPlayerControl.start();
                        show(DEFAULT_SHOW_TIME);
                        if (mOnClickListener!=null){
                            mOnClickListener.onClick(view);
                        }
                    }
                    // Runs after either branch so the popup stays up and the icon and polling
                    // refresh; after a pause no hide is scheduled, because show times out only
                    // while playing.
                    show();
                }
                break;
            case R.id.tv_turn:
            case R.id.tv_screen:
                if (mOnClickListener!=null){
                    mOnClickListener.onClick(view);
                }
                break;
        }
    }

    /**
     * Shows the pause icon while playing and the play icon otherwise; does nothing without a
     * player.
     */
    private void refreshUI() {
        if (mMediaPlayerControl!=null){
            if (mMediaPlayerControl.isPlaying()){
                mTvPlay.setBackgroundResource(android.R.drawable.ic_media_pause);
            } else {
                mTvPlay.setBackgroundResource(android.R.drawable.ic_media_play);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the ButterKnife bindings, which nulls the bound view fields.
        if (mUnbinder!=null){
            mUnbinder.unbind();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl mediaPlayerControl) {
        mMediaPlayerControl=mediaPlayerControl;
    }

    @Override
    public void show() {
        show(DEFAULT_SHOW_TIME);
    }

    @Override
    public void show(int timeout) {
        // Nothing is displayed until setAnchorView has built the popup.
        if (mPopupWindow!=null && mAnchorView!=null){
            if (!isShowing()){
                View contentView = mPopupWindow.getContentView();
                // Drops the popup down from the anchor, then moves it up by the content's measured
                // height so the bar overlaps the anchor's bottom edge.
                mPopupWindow.showAsDropDown(mAnchorView, 0,-contentView.getMeasuredHeight());
            }
        }
        refreshUI();
        // Starts the polling loop at once so the bar shows current values.
        mHandler.sendEmptyMessage(WHAT_UPDATE_SEEK_BAR);
        if (mMediaPlayerControl!=null && mMediaPlayerControl.isPlaying()){
            // A timeout of 0, or a paused player, adds no new hide message; any earlier pending
            // one is left in place.
            if (timeout!=0){
                // Replaces any pending hide, so each show restarts the countdown.
                mHandler.removeMessages(WHAT_HIDE);
                mHandler.sendEmptyMessageDelayed(WHAT_HIDE, timeout);
            }
        }
    }

    @Override
    public void hide() {
        if (isShowing()){
            mPopupWindow.dismiss();
        }
    }

    @Override
    public boolean isShowing() {
        return mPopupWindow!=null && mPopupWindow.isShowing();
    }

    @Override
    public void setAnchorView(View view) {
        mAnchorView = view;
        // See init for why a player control must be set before this call.
        init(view);
    }

    public void setOnProgressListener(OnProgressListener listener){
        mOnListener = listener;
    }
}
