/*
 * Strokes a magnifier as a ring, a thin neck and a thick handle along one axis, rotated -35
 * degrees about the middle of the size square. updatePath does nothing. drawContent computes all
 * geometry and sets a new stroke width before each part, because the three parts share
 * strokePaint.
 */
package com.fenleza.common.drawables;

import android.graphics.Canvas;
import android.graphics.Paint;

public class SearchIcon extends BaseIconDrawable {

    public SearchIcon() {
        super();
        configurePaints();
    }

    @Override
    protected void configurePaints() {
        fillPaint = null;
        strokePaint.setStrokeCap( Paint.Cap.ROUND );
    }

    @Override
    protected void updatePath() {

    }

    @Override
    protected void drawContent(Canvas c) {
        c.save();
            c.rotate(-35, size*.5f, size*.5f);
            strokePaint.setStrokeWidth(size * 0.07f);
            // The ring's bottom lies at 0.32 + 0.23 = 0.55, where the neck starts.
            c.drawCircle(size * 0.5f, size * 0.32f, size * 0.23f, strokePaint);
            strokePaint.setStrokeWidth(size * 0.06f);
            c.drawLine(size * 0.5f, 0.55f * size, size * 0.5f, 0.68f * size, strokePaint);
            strokePaint.setStrokeWidth(size * 0.14f);
            // Round caps extend a line by half its width, so the handle's start cap reaches up to
            // 0.68, the neck's end, and the two parts join.
            c.drawLine(size * 0.5f, 0.75f * size, size * 0.5f, 0.9f  * size, strokePaint);
        c.restore();
    }
}
