/*
 * A ScrollView that drags its first child with a rubber-band effect when the scroll position is at
 * the top or at the bottom limit, then slides it back when the finger lifts. During a drag,
 * onTouchEvent shifts the child by a fifth of the finger's movement through layout(), saving the
 * child's resting bounds in normal the first time. On up or cancel, a 150 ms TranslateAnimation
 * moves it back, and the animation's end callback restores those bounds and empties normal.
 * isFinishAnimation turns off the custom handling while that animation runs, and an optional
 * listener is told state 1 or 2. In every branch the event is still passed to the ScrollView
 * superclass, so normal scrolling goes on.
 */
package com.android.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import com.android.common.JLog;

public class MySnapScrollView extends ScrollView {
    /**
     * Set in onFinishInflate only when the view has a child. While it is null, onTouchEvent does
     * nothing beyond plain ScrollView handling.
     */
    public View childView;
    private Context mContext;
    //滚动定位
    private Rect normal = new Rect();
    // 手指按下时的Y值,用于在移动时计算移动距离。
    private int top, downY, lastY, downX, lastX;
    //开始是可以滑动开关动画状态
    private boolean isFinishAnimation = true;
    /**
     * Optional; it is only told when mType changes, and mType is only changed while a listener is
     * set.
     */
    private OnStateListener mOnListener;
    public interface OnStateListener {
        void state(int type);
    }
    /**
     * 当前状态
     */
    private int mType;

    public MySnapScrollView(Context context) {
        super(context);
    }

    public MySnapScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            childView = getChildAt(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Records the down and latest positions; the intercept decision itself comes from super.
        // lastY is shared with onTouchEvent, so moves seen here also reset the baseline that
        // onTouchEvent uses for its per-event delta.
        int action = ev.getAction();
        int moveX = (int) ev.getX();
        int moveY = (int) ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
               //按下
               downX = lastX = moveX;
               downY = lastY = moveY;
                break;
            case MotionEvent.ACTION_MOVE:
                //移动
                int a = moveX - downX, b = moveY - downY;
                int aa = Math.abs(a);
                int bb = Math.abs(b);
                lastX = moveX;
                lastY = moveY;
                break;
            case MotionEvent.ACTION_UP:
                //抬起
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a child, or while the return animation is running, no drag offset is applied.
        if (childView == null || !isFinishAnimation) {
            return super.onTouchEvent(ev);
        } else {

            // The child moves by dy / 5 with integer division. For example, a move of 12 px shifts
            // it 2 px, and a move of 4 px shifts it 0, so very slow drags do not move it.
            int speedScale = 5;

            int action = ev.getAction();
            int moveY = (int) ev.getY();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    //按下
                    lastY = moveY;
                    break;
                case MotionEvent.ACTION_MOVE:
                    //移动
                    int dy = moveY - lastY; // 移动距离
                    if (isNeedMove()) {
                        // Chooses the state from where the top would land after this shift. For
                        // example, top 0 with dy 10 gives 0 + 2 >= 0, so state 1; top 0 with dy
                        // -10 gives -2, so state 2.
                        if (childView.getTop() + dy / speedScale >= 0) {
                            if (mType != 1 && mOnListener != null) {
                                mType = 1;
                                mOnListener.state(mType);
                            }
                        } else {
                            if (mType != 2 && mOnListener != null) {
                                mType = 2;
                                mOnListener.state(mType);
                            }
                        }
                        // Saves the resting bounds only once per drag, before the first shift, so
                        // later moves never overwrite them until the animation end empties normal.
                        if (normal.isEmpty()) {
                            normal.set(childView.getLeft(), childView.getTop(), childView.getRight(), childView.getBottom());
                        }

                        childView.layout(childView.getLeft(), childView.getTop() + dy / speedScale, childView.getRight(),
                                childView.getBottom() + dy / speedScale);
                    }
                    // Updated on every move, even when nothing was shifted, so dy is always the
                    // change since the previous event.
                    lastY = moveY;
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    //抬起
                    // 移动偏移量
                    if (isNeedAnimation()) {
                        // The distance the child sits from rest. For example, 30 px below rest
                        // gives offset_y 30, and the animation then draws it from 0 to -30 so it
                        // appears back in place.
                        int offset_y = childView.getBottom() - normal.bottom;
                        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -offset_y);
                        translateAnimation.setDuration(150);
                        translateAnimation.setAnimationListener(new TranslateAnimation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                //开始
                                isFinishAnimation = false;
                            }
                            @Override
                            public void onAnimationEnd(Animation animation) {
                                //结束
                                mType = 2;
                                if (mOnListener != null) {
                                    mOnListener.state(mType);
                                }
                                // The translate only changed how the child was drawn, so its
                                // layout is moved back to the saved bounds after the animation is
                                // cleared. Emptying normal lets the next drag save fresh bounds.
                                // The state is always set to 2 here.
                                isFinishAnimation = true;
                                childView.clearAnimation();
                                childView.layout(normal.left, normal.top, normal.right, normal.bottom);
                                //置空
                                normal.setEmpty();
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                                //重复
                            }
                        });
                        childView.startAnimation(translateAnimation);
                    }
                    break;
            }

            return super.onTouchEvent(ev);
        }

    }


    /**
     * 是否需要开启动画
     */
    private boolean isNeedAnimation() {
        // normal is non-empty only after a drag has shifted the child and before the return
        // animation ends.
        return !normal.isEmpty();
    }

    /**
     * 是否需要移动布局 childView.getMeasuredHeight() : 获取的是控件的实际-->高度；
     */
    private boolean isNeedMove() {
        // Logs both measured heights and the child's top and bottom. It returns true at scroll 0
        // or at or past the bottom limit. For example, a child of 1500 and a view of 1000 give
        // true once scrollY >= 500. A child shorter than the view makes the limit negative, so it
        // is always true.
        int measuredHeight = childView.getMeasuredHeight();
        int measuredHeight1 = getMeasuredHeight();

        JLog.e("childMeasuredHeight = " + measuredHeight);
        JLog.e("scrollViewMeasuredHeight = " + measuredHeight1);

        int top = childView.getTop();
        int bottom = childView.getBottom();
        JLog.e("top-->" + top + "\nbottom-->" + bottom);
        return getScrollY() == 0 || getScrollY() >= measuredHeight - measuredHeight1;
    }

    public void setStateListener(OnStateListener listener) {
        mOnListener = listener;
    }
}
