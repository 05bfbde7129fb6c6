// Plain stand-in for the PLDroid video player (com.pili.pldroid.player): no video is decoded or shown; it keeps the path, position and listeners, reports prepared once a path is set and completion when started, and plays nothing.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;

public class PLVideoTextureView extends FrameLayout implements IMediaController.MediaPlayerControl {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mPath;
    private long mPosition;
    private boolean mPrepared;
    private boolean mPlaying;
    private int mAspectRatio;
    private int mOrientation;
    private AVOptions mOptions;
    private View mBufferingIndicator;
    private IMediaController mController;
    private PLOnPreparedListener mOnPreparedListener;
    private PLOnCompletionListener mOnCompletionListener;
    private PLOnErrorListener mOnErrorListener;
    private PLOnBufferingUpdateListener mOnBufferingUpdateListener;
    private PLOnSeekCompleteListener mOnSeekCompleteListener;

    public PLVideoTextureView(Context context) {
        this(context, null);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Keeps the path and, a moment later, reports the (empty) video as prepared. */
    public void setVideoPath(String path) {
        mPath = path;
        mPrepared = false;
        mPlaying = false;
        mHandler.removeCallbacksAndMessages(null);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mPrepared = true;
                if (mBufferingIndicator != null) {
                    mBufferingIndicator.setVisibility(GONE);
                }
                if (mOnBufferingUpdateListener != null) {
                    mOnBufferingUpdateListener.onBufferingUpdate(100);
                }
                if (mOnPreparedListener != null) {
                    // The prepared time is always given as 0 here, not as a measured time.
                    mOnPreparedListener.onPrepared(0);
                }
            }
        });
    }

    public void setAVOptions(AVOptions options) {
        mOptions = options;
    }

    public void setBufferingIndicator(View view) {
        mBufferingIndicator = view;
    }

    /**
     * The ratio, like the orientation and the options above, is only stored and never changes what
     * is drawn; the real player applies them to the picture.
     */
    public void setDisplayAspectRatio(int ratio) {
        mAspectRatio = ratio;
    }

    public void setDisplayOrientation(int degree) {
        mOrientation = degree;
    }

    /** Hands this player to the controls and anchors them on this view. */
    public void setMediaController(IMediaController controller) {
        mController = controller;
        controller.setMediaPlayer(this);
        controller.setAnchorView(this);
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    /**
     * The error listener is kept but never called in this stub, so no error is ever reported,
     * unlike the real player.
     */
    public void setOnErrorListener(PLOnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    public void setOnSeekCompleteListener(PLOnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    /** Nothing is decoded, so the video has no length: playing ends at once and completion is reported. */
    @Override
    public void start() {
        if (TextUtils.isEmpty(mPath)) {
            return;
        }
        mPlaying = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPlaying) {
                    mPlaying = false;
                    if (mOnCompletionListener != null) {
                        mOnCompletionListener.onCompletion();
                    }
                }
            }
        });
    }

    @Override
    public void pause() {
        mPlaying = false;
    }

    public void stopPlayback() {
        mHandler.removeCallbacksAndMessages(null);
        mPlaying = false;
        mPrepared = false;
        mPosition = 0;
    }

    @Override
    public long getDuration() {
        // The duration is always 0 here, while the real player gives the loaded video's length.
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return mPosition;
    }

    @Override
    public void seekTo(long position) {
        // The seek only stores the value, clamped at 0, and reports completion at once on the
        // caller's thread; the real player moves playback within the stream.
        mPosition = Math.max(0, position);
        if (mOnSeekCompleteListener != null) {
            mOnSeekCompleteListener.onSeekComplete();
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public int getBufferPercentage() {
        return mPrepared ? 100 : 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }
}
