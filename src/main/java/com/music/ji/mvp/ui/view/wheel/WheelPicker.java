package com.music.ji.mvp.ui.view.wheel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.music.ji.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the pickers: a bottom dialog with a cancel / title / confirm bar above a row of
 * NumberPicker wheels. Subclasses add their wheels in createWheels and deliver the choice in
 * onSubmit. Style setters must be called before show().
 */
abstract class WheelPicker extends Dialog {

    protected final Activity activity;
    private final float density;
    private final List<NumberPicker> wheels = new ArrayList<>();

    private TextView titleView;
    private CharSequence title;
    private boolean built;

    private boolean cycleDisable;
    private boolean useWeight = true;
    private int textSize = 16;
    private int textPadding = -1;
    private int cancelTextSize = 15;
    private int submitTextSize = 15;
    private boolean topLineVisible = true;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int topPadding;
    private int contentPaddingLeftRight;
    private int contentPaddingTopBottom;
    private float dividerRatio;
    private int shadowColor = Color.WHITE;
    private int shadowAlpha;

    WheelPicker(Activity activity) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.density = activity.getResources().getDisplayMetrics().density;
    }

    /** Adds the wheels to the row, using addWheel. */
    protected abstract void createWheels(LinearLayout row);

    /** Called after the confirm button has closed the dialog. */
    protected abstract void onSubmit();

    /** Whether the wheels stop at their ends instead of wrapping around. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    /** true: wheels share the row width equally; false: each is as wide as its text. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    /** Wheel text size in sp (applied on Android 10 and later). */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** Horizontal padding of each wheel, in px. */
    public void setTextPadding(int textPadding) {
        this.textPadding = textPadding;
    }

    public void setCancelTextSize(int textSize) {
        this.cancelTextSize = textSize;
    }

    public void setSubmitTextSize(int textSize) {
        this.submitTextSize = textSize;
    }

    /** Whether a line separates the top bar from the wheels. */
    public void setTopLineVisible(boolean topLineVisible) {
        this.topLineVisible = topLineVisible;
    }

    /** Height of the whole dialog in px. */
    public void setHeight(int height) {
        this.height = height;
    }

    /** Extra space above the wheels, in px. */
    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    /** Padding around the wheel row, in dp. */
    public void setContentPadding(int leftRight, int topBottom) {
        this.contentPaddingLeftRight = leftRight;
        this.contentPaddingTopBottom = topBottom;
    }

    /** Share of the row width left blank at the two ends of the selection lines; 0 draws them full width. */
    public void setDividerRatio(float ratio) {
        this.dividerRatio = Math.max(0f, Math.min(1f, ratio));
    }

    /** Colour and alpha (0..255) of the band behind the selected row; alpha 0 draws no band. */
    public void setShadowColor(int color, int alpha) {
        this.shadowColor = color;
        this.shadowAlpha = alpha;
    }

    public void setTitleText(CharSequence text) {
        this.title = text;
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    @Override
    public void show() {
        if (!built) {
            built = true;
            setContentView(createContentView());
            Window window = getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.main_menu_animStyle);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        super.show();
    }

    /** Adds a wheel styled by the setters to the row. */
    protected NumberPicker addWheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    getContext().getResources().getDisplayMetrics()));
            // The row draws its own selection lines.
            wheel.setSelectionDividerHeight(0);
        }
        int pad = textPadding >= 0 ? textPadding : dp(8);
        wheel.setPadding(pad, 0, pad, 0);
        LinearLayout.LayoutParams lp = useWeight
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        row.addView(wheel, lp);
        wheels.add(wheel);
        return wheel;
    }

    /** Puts the values on a wheel and selects one; an empty list shows a single blank entry. */
    protected void setWheelValues(NumberPicker wheel, String[] values, int selected) {
        if (values.length == 0) {
            values = new String[]{""};
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.max(0, Math.min(selected, values.length - 1)));
        wheel.setWrapSelectorWheel(!cycleDisable);
    }

    private View createContentView() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barButton(android.R.string.cancel, cancelTextSize, Color.parseColor("#A1A1A1"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.parseColor("#171717"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setSingleLine(true);
        if (title != null) {
            titleView.setText(title);
        }
        TextView submit = barButton(android.R.string.ok, submitTextSize, Color.parseColor("#6DB7FF"));
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmit();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        if (topLineVisible) {
            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#E5E5E5"));
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        LinearLayout row = new WheelRow(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.setPadding(dp(contentPaddingLeftRight), dp(contentPaddingTopBottom) + topPadding,
                dp(contentPaddingLeftRight), dp(contentPaddingTopBottom));
        createWheels(row);
        LinearLayout.LayoutParams rowLp = height == ViewGroup.LayoutParams.WRAP_CONTENT
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        root.addView(row, rowLp);
        return root;
    }

    private TextView barButton(int textRes, int sizeSp, int color) {
        TextView button = new TextView(getContext());
        button.setText(textRes);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), 0, dp(16), 0);
        return button;
    }

    private int dp(int value) {
        return (int) (value * density + 0.5f);
    }

    /** Row of wheels that draws the selected-row band and its two lines behind the wheels. */
    private class WheelRow extends LinearLayout {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        WheelRow(Context context) {
            super(context);
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (wheels.isEmpty()) {
                return;
            }
            // A NumberPicker shows three rows; the middle one is selected.
            View wheel = wheels.get(0);
            float top = wheel.getTop() + wheel.getHeight() / 3f;
            float bottom = wheel.getTop() + wheel.getHeight() * 2f / 3f;
            if (shadowAlpha > 0) {
                paint.setColor(shadowColor);
                paint.setAlpha(Math.min(255, shadowAlpha));
                canvas.drawRect(0, top, getWidth(), bottom, paint);
            }
            float inset = getWidth() * dividerRatio / 2f;
            paint.setColor(Color.parseColor("#E5E5E5"));
            paint.setStrokeWidth(Math.max(1f, density));
            canvas.drawLine(inset, top, getWidth() - inset, top, paint);
            canvas.drawLine(inset, bottom, getWidth() - inset, bottom, paint);
        }
    }
}
