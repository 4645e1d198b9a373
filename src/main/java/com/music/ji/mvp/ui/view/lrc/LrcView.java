package com.music.ji.mvp.ui.view.lrc;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows lyrics centred on the line being sung and scrolls as updateTime reports the play position.
 * When draggable, a vertical drag scrolls the lines under a centre time line; on release the
 * play-click listener gets the time of the line at the centre.
 */
public class LrcView extends View {

    private static final long SCROLL_DURATION = 300;

    private final List<LrcEntry> mEntries = new ArrayList<>();
    private final List<StaticLayout> mLayouts = new ArrayList<>();
    /** Centre y of each line in content coordinates. */
    private float[] mCenters = new float[0];

    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTimePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mNormalColor = 0x99FFFFFF;
    private final int mCurrentColor = Color.WHITE;
    private final float mDividerHeight;

    private int mCurrentLine;
    /** Content y shown at the vertical centre of the view. */
    private float mOffset;
    private ValueAnimator mAnimator;

    private boolean mDraggable;
    private boolean mDragging;
    private OnPlayClickListener mOnPlayClickListener;
    private OnTapListener mOnTapListener;
    private final GestureDetector mGestureDetector;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        mTimePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mTimePaint.setColor(mNormalColor);
        mTimePaint.setStrokeWidth(1);
        mDividerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!mDraggable || mCenters.length == 0) {
                    return false;
                }
                if (!mDragging) {
                    mDragging = true;
                    stopAnimation();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mOffset = clamp(mOffset + distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mOnTapListener != null) {
                    mOnTapListener.onTap(LrcView.this, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mOnTapListener != null && !mDragging) {
                    mOnTapListener.onLongTap(LrcView.this, e.getX(), e.getY());
                }
            }
        });
    }

    /** Replaces the lyrics with the parsed text; null or empty text clears them. */
    public void loadLrc(String lrcText) {
        stopAnimation();
        mEntries.clear();
        mEntries.addAll(LrcEntry.parseLrc(lrcText));
        mCurrentLine = 0;
        buildLayouts();
        mOffset = mCenters.length > 0 ? mCenters[0] : 0;
        invalidate();
    }

    /** Moves the highlight to the line playing at the given time (ms). */
    public void updateTime(long time) {
        if (mEntries.isEmpty()) {
            return;
        }
        int line = findLine(time);
        if (line != mCurrentLine) {
            mCurrentLine = line;
            if (!mDragging) {
                scrollToLine(line);
            }
            invalidate();
        }
    }

    public void setDraggable(boolean draggable, OnPlayClickListener listener) {
        mDraggable = draggable;
        mOnPlayClickListener = draggable ? listener : null;
    }

    public void setOnTapListener(OnTapListener listener) {
        mOnTapListener = listener;
    }

    public List<LrcEntry> getLrcItemList() {
        return mEntries;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mDragging) {
            mDragging = false;
            int line = nearestLine();
            if (action == MotionEvent.ACTION_UP && mOnPlayClickListener != null
                    && mOnPlayClickListener.onPlayClick(this, mEntries.get(line).getTime())) {
                mCurrentLine = line;
            }
            scrollToLine(mCurrentLine);
        }
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        buildLayouts();
        if (mCenters.length > 0) {
            mOffset = mCenters[Math.min(mCurrentLine, mCenters.length - 1)];
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLayouts.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        int highlight = mDragging ? nearestLine() : mCurrentLine;
        for (int i = 0; i < mLayouts.size(); i++) {
            StaticLayout layout = mLayouts.get(i);
            float top = centerY - mOffset + mCenters[i] - layout.getHeight() / 2f;
            if (top > getHeight() || top + layout.getHeight() < 0) {
                continue;
            }
            mTextPaint.setColor(i == highlight ? mCurrentColor : mNormalColor);
            canvas.save();
            canvas.translate(getPaddingLeft(), top);
            layout.draw(canvas);
            canvas.restore();
        }
        if (mDragging) {
            String time = formatTime(mEntries.get(highlight).getTime());
            float textWidth = mTimePaint.measureText(time);
            float right = getWidth() - getPaddingRight();
            canvas.drawText(time, right - textWidth, centerY - mTimePaint.getTextSize() / 2, mTimePaint);
            canvas.drawLine(getPaddingLeft(), centerY, right, centerY, mTimePaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    private void buildLayouts() {
        mLayouts.clear();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            mCenters = new float[0];
            return;
        }
        mCenters = new float[mEntries.size()];
        float y = 0;
        for (int i = 0; i < mEntries.size(); i++) {
            StaticLayout layout = new StaticLayout(mEntries.get(i).getText(), mTextPaint, width,
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            mLayouts.add(layout);
            mCenters[i] = y + layout.getHeight() / 2f;
            y += layout.getHeight() + mDividerHeight;
        }
    }

    /** Last line whose start time is not after the given time; 0 before the first line. */
    private int findLine(long time) {
        int line = 0;
        for (int i = 0; i < mEntries.size(); i++) {
            if (mEntries.get(i).getTime() <= time) {
                line = i;
            } else {
                break;
            }
        }
        return line;
    }

    private int nearestLine() {
        int best = 0;
        for (int i = 1; i < mCenters.length; i++) {
            if (Math.abs(mCenters[i] - mOffset) < Math.abs(mCenters[best] - mOffset)) {
                best = i;
            }
        }
        return best;
    }

    private void scrollToLine(int line) {
        if (line >= mCenters.length) {
            return;
        }
        stopAnimation();
        mAnimator = ValueAnimator.ofFloat(mOffset, mCenters[line]);
        mAnimator.setDuration(SCROLL_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mOffset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    private void stopAnimation() {
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
    }

    private float clamp(float offset) {
        return Math.max(mCenters[0], Math.min(mCenters[mCenters.length - 1], offset));
    }

    private static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Called with the time of the centre line when a drag ends; return true to take that line. */
    public interface OnPlayClickListener {
        boolean onPlayClick(LrcView view, long time);
    }

    public interface OnTapListener {
        void onTap(LrcView view, float x, float y);

        void onLongTap(LrcView view, float x, float y);
    }
}
