/*
 * Animates falling red packets on a transparent surface that is kept above other views. A
 * HandlerThread runs a frame task every 16 ms that first moves the packets and then draws them.
 * Because the packet list is shared by that thread and the touch handling on the UI thread, every
 * access locks it. prepare must come before start, since start, stop and the frame task do nothing
 * without a handler, and quit ends the thread until prepare is called again. A tap that lands on a
 * packet removes it and passes its MoveModel to the listener.
 */
package com.android.leji.app.redpacket;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * 红包雨: 红包从顶部随机位置落下, 点中一个红包时回调 RedPacketOnClickListener.
 * prepare 创建绘制线程, start/stop 开始/停止下落, pause/resume 跟随页面, quit 结束绘制线程.
 */
public class TranslateSurfaceView extends SurfaceView implements SurfaceHolder.Callback, DrawInterface {

    public interface RedPacketOnClickListener {
        void onClick(Object object);
    }

    /**
     * One frame every 16 ms gives about 60 frames a second; a new packet appears at most every 350
     * ms, and no more than 12 are on screen at once.
     */
    private static final long FRAME_MS = 16;
    private static final long NEW_PACKET_MS = 350;
    private static final int MAX_PACKETS = 12;

    private final List<MoveModel> mPackets = new ArrayList<>();
    private final Random mRandom = new Random();
    private final Paint mPacketPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFlapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCoinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDensity;
    /**
     * A packet is 48 by 64 dp converted to pixels, for example 144 by 192 px at density 3.
     */
    private final float mPacketWidth;
    private final float mPacketHeight;

    private HandlerThread mThread;
    private Handler mHandler;
    /**
     * Set by the surface callbacks on the UI thread and read on the drawing thread, so it is
     * volatile.
     */
    private volatile boolean mSurfaceReady;
    private boolean mRunning;
    /**
     * Frames run only while the rain is running and not paused; the two flags are kept apart so
     * that resume restarts drawing only if start was called.
     */
    private boolean mPaused;
    private boolean mClickable = true;
    private long mLastNewPacket;
    private int mNextId;
    private RedPacketOnClickListener mListener;

    /**
     * The task posts itself again after each frame, so the loop continues until stopDraw removes
     * it or quit sets the handler to null.
     */
    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            move();
            drawFrame();
            if (mHandler != null) {
                mHandler.postDelayed(this, FRAME_MS);
            }
        }
    };

    public TranslateSurfaceView(Context context) {
        this(context, null);
    }

    public TranslateSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mPacketWidth = 48 * mDensity;
        mPacketHeight = 64 * mDensity;
        mPacketPaint.setColor(Color.parseColor("#E8372C"));
        mFlapPaint.setColor(Color.parseColor("#C9241B"));
        mCoinPaint.setColor(Color.parseColor("#FFD34F"));
        // Drawing on top with a translucent format lets the page under the view show through
        // wherever the packets are not drawn.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        getHolder().addCallback(this);
    }

    /**
     * 创建绘制线程, 之后才能 start
     */
    public void prepare() {
        if (mThread == null) {
            mThread = new HandlerThread("red-packet");
            mThread.start();
            mHandler = new Handler(mThread.getLooper());
        }
    }

    /**
     * 开始下红包雨
     */
    public void start() {
        // While paused, start only records that the rain is running, and resume starts the drawing
        // later.
        mRunning = true;
        if (!mPaused) {
            startDraw();
        }
    }

    /**
     * 停止下落并清空屏幕上的红包
     */
    public void stop() {
        mRunning = false;
        stopDraw();
        synchronized (mPackets) {
            mPackets.clear();
        }
        // One last frame is drawn after the list is cleared so that the surface shows no packets
        // instead of keeping the last frame on screen.
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    drawFrame();
                }
            });
        }
    }

    public void pause() {
        mPaused = true;
        stopDraw();
    }

    public void resume() {
        mPaused = false;
        if (mRunning) {
            startDraw();
        }
    }

    /**
     * 结束绘制线程, 与 prepare 成对调用
     */
    public void quit() {
        mRunning = false;
        stopDraw();
        if (mThread != null) {
            // Quitting the looper drops any pending frames, and setting the handler to null makes
            // later start and stop calls do nothing until prepare runs again.
            mThread.quit();
            mThread = null;
            mHandler = null;
        }
    }

    @Override
    public void startDraw() {
        if (mHandler != null) {
            // Removing the task before posting it keeps a repeated startDraw from running two
            // frame loops at once, which would move the packets twice as fast.
            mHandler.removeCallbacks(mFrame);
            mHandler.post(mFrame);
        }
    }

    @Override
    public void stopDraw() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mFrame);
        }
    }

    public void setOnClickListener(RedPacketOnClickListener listener) {
        mListener = listener;
    }

    /**
     * 领取结果返回之前不响应点击
     */
    public void setOnClickable(boolean clickable) {
        // Set to false while a claim result is still pending, so taps are ignored until it is set
        // back to true.
        mClickable = clickable;
    }

    private void move() {
        int width = getWidth();
        int height = getHeight();
        // Before layout the size is 0, so nothing is spawned or moved.
        if (width <= 0 || height <= 0) {
            return;
        }
        long now = System.currentTimeMillis();
        synchronized (mPackets) {
            // If the last packet was spawned at 1000 ms, the next one can appear at 1350 ms or
            // later, and only while fewer than 12 are on screen.
            if (now - mLastNewPacket >= NEW_PACKET_MS && mPackets.size() < MAX_PACKETS) {
                mLastNewPacket = now;
                MoveModel model = new MoveModel();
                model.moveId = mNextId++;
                // x is random within the width minus one packet; Math.max(1, ...) keeps the range
                // positive when the view is narrower than a packet.
                model.x = mRandom.nextFloat() * Math.max(1, width - mPacketWidth);
                model.y = -mPacketHeight;
                // 每帧横向漂移和下落的距离
                model.randomX = (mRandom.nextFloat() - 0.5f) * mDensity;
                // Each frame a packet drifts sideways by -0.5 to 0.5 dp and falls 3 to 7 dp, which
                // is 6 to 14 px at density 2.
                model.randomY = (3 + mRandom.nextFloat() * 4) * mDensity;
                mPackets.add(model);
            }
            Iterator<MoveModel> iterator = mPackets.iterator();
            while (iterator.hasNext()) {
                MoveModel model = iterator.next();
                model.y += model.randomY;
                // The drifted x is clamped so that the packet stays inside the left and right
                // edges.
                model.x = Math.max(0, Math.min(width - mPacketWidth, model.x + model.randomX));
                // A packet is removed once its top edge has passed the bottom of the view.
                if (model.y > height) {
                    iterator.remove();
                }
            }
        }
    }

    private void drawFrame() {
        // Nothing is drawn until the surface exists, and lockCanvas can still return null, which
        // is also skipped.
        if (!mSurfaceReady) {
            return;
        }
        SurfaceHolder holder = getHolder();
        Canvas canvas = null;
        try {
            canvas = holder.lockCanvas();
            if (canvas == null) {
                return;
            }
            // Clearing with CLEAR mode erases the previous frame to full transparency before the
            // packets are drawn again.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            float radius = 6 * mDensity;
            synchronized (mPackets) {
                for (MoveModel model : mPackets) {
                    mRect.set(model.x, model.y, model.x + mPacketWidth, model.y + mPacketHeight);
                    canvas.drawRoundRect(mRect, radius, radius, mPacketPaint);
                    // The flap covers the top 35% of the packet, and the coin is centred on the
                    // flap's lower edge with a radius of 18% of the packet width.
                    mRect.set(model.x, model.y, model.x + mPacketWidth, model.y + mPacketHeight * 0.35f);
                    canvas.drawRoundRect(mRect, radius, radius, mFlapPaint);
                    canvas.drawCircle(model.x + mPacketWidth / 2, model.y + mPacketHeight * 0.35f,
                            mPacketWidth * 0.18f, mCoinPaint);
                }
            }
        } finally {
            if (canvas != null) {
                // The canvas is posted only when it was locked, and the finally block posts it
                // even if drawing throws.
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Accepting ACTION_DOWN is needed so that the view also receives the ACTION_UP that
            // follows.
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP || !mRunning || !mClickable) {
            return super.onTouchEvent(event);
        }
        MoveModel hit = null;
        synchronized (mPackets) {
            // The list is searched from the end because later packets are drawn on top, so the one
            // on top is picked when packets overlap.
            for (int i = mPackets.size() - 1; i >= 0; i--) {
                MoveModel model = mPackets.get(i);
                if (event.getX() >= model.x && event.getX() <= model.x + mPacketWidth
                        && event.getY() >= model.y && event.getY() <= model.y + mPacketHeight) {
                    hit = model;
                    // The packet is removed under the lock before the callback, so it cannot be
                    // claimed twice.
                    mPackets.remove(i);
                    break;
                }
            }
        }
        if (hit != null && mListener != null) {
            // The listener runs on the UI thread outside the lock, so it can call back into this
            // view without blocking the drawing thread.
            mListener.onClick(hit);
        }
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
    }
}
