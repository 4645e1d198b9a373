package com.music.ji.mvp.ui.view.swipbackhelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Swipe-from-the-left-edge to close an activity. Call onCreate after setContentView, onPostCreate
 * from the activity's onPostCreate and onDestroy from its onDestroy. The page's content is moved
 * into a layout that follows the finger; dragging past a third of the width (or flinging right)
 * finishes the activity.
 */
public class SwipeBackHelper {

    private static final Map<Activity, SwipeBackLayout> PAGES = new WeakHashMap<>();

    private SwipeBackHelper() {
    }

    public static void onCreate(final Activity activity) {
        // The window behind the sliding content is see-through.
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        SwipeBackLayout layout = new SwipeBackLayout(activity, new SwipeListener() {
            @Override
            public void onScrollToClose() {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }

            @Override
            public void onEdgeTouch() {
            }

            @Override
            public void onScroll(float percent, int edgeFlag) {
            }
        });
        PAGES.put(activity, layout);
    }

    public static void onPostCreate(Activity activity) {
        SwipeBackLayout layout = PAGES.get(activity);
        if (layout != null && layout.getParent() == null) {
            layout.attach(activity);
        }
    }

    public static void onDestroy(Activity activity) {
        PAGES.remove(activity);
    }

    /** Holds the page content and drags it horizontally from the left edge. */
    private static class SwipeBackLayout extends FrameLayout {

        private static final float CLOSE_THRESHOLD = 0.3f;
        private static final int SCRIM_ALPHA = 0x99;

        private final ViewDragHelper mDragHelper;
        private final SwipeListener mListener;
        private View mContent;
        private float mPercent;
        private boolean mClosed;

        SwipeBackLayout(Context context, SwipeListener listener) {
            super(context);
            mListener = listener;
            mDragHelper = ViewDragHelper.create(this, new DragCallback());
            mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
            setWillNotDraw(false);
        }

        void attach(Activity activity) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            mContent = decor.getChildAt(0);
            decor.removeView(mContent);
            addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return mDragHelper.shouldInterceptTouchEvent(ev);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            mDragHelper.processTouchEvent(event);
            return true;
        }

        @Override
        public void computeScroll() {
            if (mDragHelper.continueSettling(true)) {
                postInvalidateOnAnimation();
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Dims the area uncovered by the content, fading out as the drag goes on.
            if (mContent != null && mContent.getLeft() > 0) {
                int alpha = (int) (SCRIM_ALPHA * (1 - mPercent));
                canvas.save();
                canvas.clipRect(0, 0, mContent.getLeft(), getHeight());
                canvas.drawColor(alpha << 24);
                canvas.restore();
            }
        }

        private class DragCallback extends ViewDragHelper.Callback {

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == mContent && mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
            }

            @Override
            public void onEdgeTouched(int edgeFlags, int pointerId) {
                mListener.onEdgeTouch();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(0, Math.min(left, getWidth()));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                mPercent = getWidth() == 0 ? 0 : (float) left / getWidth();
                mListener.onScroll(mPercent, ViewDragHelper.EDGE_LEFT);
                invalidate();
                if (mPercent >= 1f && !mClosed) {
                    mClosed = true;
                    mListener.onScrollToClose();
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                boolean close = xvel > 0 && xvel > mDragHelper.getMinVelocity() * 4
                        || mPercent > CLOSE_THRESHOLD;
                mDragHelper.settleCapturedViewAt(close ? getWidth() : 0, 0);
                invalidate();
            }
        }
    }
}
