package com.music.ji.mvp.ui.view.gesture;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Small overlay shown during video gestures: an icon (volume, brightness, seek) above a progress
 * bar. show() makes it visible and it hides itself one second after the last call.
 */
public class ShowChangeLayout extends LinearLayout {

    private static final long HIDE_DELAY = 1000;

    private final ImageView mImageView;
    private final ProgressBar mProgressBar;
    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public ShowChangeLayout(Context context) {
        this(context, null);
    }

    public ShowChangeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#99000000"));
        bg.setCornerRadius(8 * density);
        setBackground(bg);

        mImageView = new ImageView(context);
        int icon = (int) (40 * density);
        addView(mImageView, new LayoutParams(icon, icon));

        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        LayoutParams lp = new LayoutParams((int) (100 * density), LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad / 2;
        addView(mProgressBar, lp);
        setVisibility(GONE);
    }

    public void setImageResource(int resId) {
        mImageView.setImageResource(resId);
    }

    public void setProgress(int max, int progress) {
        mProgressBar.setMax(max);
        mProgressBar.setProgress(progress);
    }

    public void show() {
        setVisibility(VISIBLE);
        removeCallbacks(mHideRunnable);
        postDelayed(mHideRunnable, HIDE_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mHideRunnable);
        super.onDetachedFromWindow();
    }
}
