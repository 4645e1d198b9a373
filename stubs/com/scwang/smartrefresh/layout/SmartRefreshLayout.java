/* Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh), not served by Maven Central: only the members this project calls. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Wraps one content view (declared in XML). Pulling the content down past its top starts a
 * refresh, pulling it up past its bottom starts a load more; the header or footer slides in with
 * the content and stays until finishRefresh/finishLoadMore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private View mContent;
    private View mHeader;
    private View mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private Integer mPrimaryColor;
    private Integer mAccentColor;

    private final int mTouchSlop;
    // Pull distance that triggers when the header/footer has no height of its own.
    private final int mDefaultTrigger;
    private float mDownY;
    // 1 while pulling down, -1 while pulling up, 0 otherwise.
    private int mDragging;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultTrigger = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = child;
            } else if (child instanceof RefreshFooter && mFooter == null) {
                mFooter = child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        if (mHeader == null && sHeaderCreator != null) {
            mHeader = addPart(sHeaderCreator.createRefreshHeader(getContext(), this));
        }
        if (mFooter == null && sFooterCreator != null) {
            mFooter = addPart(sFooterCreator.createRefreshFooter(getContext(), this));
        }
        applyColors();
    }

    private View addPart(Object part) {
        if (!(part instanceof View)) {
            return null;
        }
        View view = (View) part;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        if (colorIds.length > 0) {
            mPrimaryColor = ContextCompat.getColor(getContext(), colorIds[0]);
        }
        if (colorIds.length > 1) {
            mAccentColor = ContextCompat.getColor(getContext(), colorIds[1]);
        }
        applyColors();
        return this;
    }

    private void applyColors() {
        for (View part : new View[]{mHeader, mFooter}) {
            if (part == null) {
                continue;
            }
            if (mPrimaryColor != null) {
                part.setBackgroundColor(mPrimaryColor);
            }
            if (mAccentColor != null && part instanceof TextView) {
                ((TextView) part).setTextColor(mAccentColor);
            }
        }
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            moveTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mLoading) {
            mLoading = false;
            moveTo(0);
        }
        return this;
    }

    private void startRefresh() {
        mRefreshing = true;
        moveTo(mHeader != null ? mHeader.getHeight() : 0);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoadMore() {
        mLoading = true;
        moveTo(mFooter != null ? -mFooter.getHeight() : 0);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore();
        }
    }

    /** Slides content, header and footer by offset pixels (positive = down). */
    private void moveTo(float offset) {
        for (View view : new View[]{mContent, mHeader, mFooter}) {
            if (view != null) {
                view.setTranslationY(offset);
            }
        }
    }

    private boolean canPullDown() {
        return mEnableRefresh && !mContent.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        if (!mEnableLoadMore || mContent.canScrollVertically(1)) {
            return false;
        }
        // Content that cannot scroll either way is shorter than the layout.
        return mEnableLoadMoreWhenContentNotFull || mContent.canScrollVertically(-1);
    }

    private int trigger(View part) {
        return part != null && part.getHeight() > 0 ? part.getHeight() : mDefaultTrigger;
    }

    private boolean busy() {
        return mContent == null || mRefreshing || mLoading;
    }

    private void detectDrag(float dy) {
        if (dy > mTouchSlop && canPullDown()) {
            mDragging = 1;
        } else if (dy < -mTouchSlop && canPullUp()) {
            mDragging = -1;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (busy()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragging == 0) {
                    detectDrag(ev.getY() - mDownY);
                }
                break;
            default:
                break;
        }
        return mDragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (busy()) {
            return false;
        }
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging == 0) {
                    detectDrag(dy);
                }
                // Half the finger distance, as resistance.
                if (mDragging == 1) {
                    moveTo(Math.max(0, dy) / 2);
                } else if (mDragging == -1) {
                    moveTo(Math.min(0, dy) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
                float offset = (mDragging == 0 ? 0 : dy / 2);
                int dragging = mDragging;
                mDragging = 0;
                if (dragging == 1 && offset >= trigger(mHeader)) {
                    startRefresh();
                } else if (dragging == -1 && -offset >= trigger(mFooter)) {
                    startLoadMore();
                } else {
                    moveTo(0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = 0;
                moveTo(0);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (mContent != null && mContent.getVisibility() != GONE) {
            measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
            width = mContent.getMeasuredWidth();
            height = mContent.getMeasuredHeight();
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
        int innerWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        for (View part : new View[]{mHeader, mFooter}) {
            if (part != null) {
                int lpHeight = part.getLayoutParams().height;
                part.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                        lpHeight >= 0 ? MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY)
                                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        if (mContent != null) {
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
        // Header just above the top edge, footer just below the bottom edge: both are out of
        // view until the content is moved.
        if (mHeader != null) {
            mHeader.layout(left, top - mHeader.getMeasuredHeight(), left + mHeader.getMeasuredWidth(), top);
        }
        if (mFooter != null) {
            mFooter.layout(left, bottom, left + mFooter.getMeasuredWidth(), bottom + mFooter.getMeasuredHeight());
        }
    }
}
