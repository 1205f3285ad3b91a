/*
 * Draws a square outline with a letter i centred in it. configurePaints styles both paints once,
 * updatePath rescales stroke width and text size, and drawContent uses both paints, so neither may
 * be cleared.
 */
package com.fenleza.common.drawables;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

public class InfoIcon extends BaseIconDrawable {

    public InfoIcon() {
        super();
        configurePaints();
    }

    @Override
    protected void drawContent(Canvas c) {
        c.drawRect(size * 0.15f, 0.15f * size, size * 0.85f, 0.85f * size, strokePaint);
        // With Align.CENTER, x 0.47*size is the glyph's horizontal centre and y 0.72*size is its
        // baseline.
        c.drawText("i", size * 0.47f, size * 0.72f, fillPaint);
    }

    @Override
    protected void updatePath() {
        strokePaint.setStrokeWidth(size * 0.05f);
        fillPaint.setTextSize(size * 0.58f);
    }

    @Override
    protected void configurePaints() {
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        // Style 3 equals Typeface.BOLD_ITALIC. The negative skew leans the glyph further to the
        // right.
        fillPaint.setTypeface(Typeface.create(Typeface.SERIF, 3));
        fillPaint.setTextAlign(Paint.Align.CENTER);
        fillPaint.setTextSkewX(-0.1f);
    }
}
