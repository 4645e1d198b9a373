package com.music.ji.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import com.music.ji.app.App;

/**
 * Draws its text at a smaller size (in sp), centred vertically on the line of larger text.
 */
public class VerticalAlignTextSpan extends ReplacementSpan {

    private final float textSizePx;

    public VerticalAlignTextSpan(int textSizeSp) {
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                App.getContext().getResources().getDisplayMetrics());
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) spanPaint(paint).measureText(text.subSequence(start, end).toString());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        TextPaint p = spanPaint(paint);
        Paint.FontMetricsInt fm = p.getFontMetricsInt();
        // Centre of the small text sits on the centre of the line.
        float baseline = (top + bottom) / 2f - (fm.descent + fm.ascent) / 2f;
        canvas.drawText(text.subSequence(start, end).toString(), x, baseline, p);
    }

    private TextPaint spanPaint(Paint paint) {
        TextPaint p = new TextPaint(paint);
        p.setTextSize(textSizePx);
        return p;
    }
}
