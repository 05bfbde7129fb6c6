// Working replacement of the badgeview library's QBadgeView (q.rorbin.badgeview) written for this app: draws a number badge in a corner of the target view, in the target's overlay.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

public class QBadgeView implements Badge {

    private final DisplayMetrics mMetrics;
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BadgeDrawable mDrawable = new BadgeDrawable();
    private String mText;
    private float mPadding;
    private int mGravity = Gravity.END | Gravity.TOP;
    private View mTarget;

    public QBadgeView(Context context) {
        mMetrics = context.getResources().getDisplayMetrics();
        mBackgroundPaint.setColor(0xFFE84E40);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, mMetrics));
        mPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, mMetrics);
        setShowShadow(true);
    }

    /** Shows this badge over the target, which keeps its place in the layout. */
    public Badge bindTarget(View target) {
        // The library's QBadgeView is itself a View, and its bindTarget wraps the target in a
        // container that takes the target's place in the parent. This stub is not a View and only
        // adds a drawable to the target's overlay.
        if (mTarget != null) {
            mTarget.getOverlay().remove(mDrawable);
        }
        mTarget = target;
        mDrawable.setBounds(0, 0, target.getWidth(), target.getHeight());
        target.getOverlay().add(mDrawable);
        target.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (v == mTarget) {
                    mDrawable.setBounds(0, 0, right - left, bottom - top);
                }
            }
        });
        return this;
    }

    /** A positive number is shown; zero or less hides the badge. */
    @Override
    public Badge setBadgeNumber(int number) {
        // Unlike the library, a negative number hides the badge instead of showing a small dot.
        // Numbers above 99 are shown in full rather than as "99+". Empty text also hides the
        // badge, where the library draws a dot.
        return setBadgeText(number > 0 ? String.valueOf(number) : null);
    }

    /** Null or empty text hides the badge. */
    @Override
    public Badge setBadgeText(String text) {
        mText = text == null || text.isEmpty() ? null : text;
        mDrawable.invalidateSelf();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        mTextPaint.setTextSize(isSpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, mMetrics) : size);
        mDrawable.invalidateSelf();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        mPadding = isDpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, mMetrics) : padding;
        mDrawable.invalidateSelf();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        if (showShadow) {
            mBackgroundPaint.setShadowLayer(mMetrics.density, 0, mMetrics.density, 0x55000000);
        } else {
            mBackgroundPaint.clearShadowLayer();
        }
        mDrawable.invalidateSelf();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        mGravity = gravity;
        mDrawable.invalidateSelf();
        return this;
    }

    private class BadgeDrawable extends Drawable {

        private final Rect mRect = new Rect();
        private final RectF mRectF = new RectF();

        @Override
        public void draw(Canvas canvas) {
            if (mText == null || mTarget == null) {
                return;
            }
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            int height = (int) Math.ceil(fm.descent - fm.ascent + mPadding);
            int width = Math.max(height, (int) Math.ceil(mTextPaint.measureText(mText) + 2 * mPadding));
            Gravity.apply(mGravity, width, height, getBounds(), mRect, mTarget.getLayoutDirection());
            mRectF.set(mRect);
            canvas.drawRoundRect(mRectF, height / 2f, height / 2f, mBackgroundPaint);
            canvas.drawText(mText, mRectF.centerX(), mRectF.centerY() - (fm.ascent + fm.descent) / 2, mTextPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mBackgroundPaint.setAlpha(alpha);
            mTextPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mBackgroundPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
