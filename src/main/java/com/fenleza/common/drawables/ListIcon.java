/*
 * Draws three filled squares, each with a line to its right. updatePath only rescales the stroke
 * width, and drawContent computes every coordinate from size on each call.
 */
package com.fenleza.common.drawables;

import android.graphics.Canvas;

public class ListIcon extends BaseIconDrawable {

    public ListIcon() {
        super();
        configurePaints();
    }

    @Override
    protected void drawContent(Canvas c) {
        // Each square is 0.14*size wide and is centred on the same y as its line: 0.25, 0.5 and
        // 0.75 of size.
        c.drawRect( size * 0.2f, 0.18f * size, size * 0.34f, 0.32f * size, fillPaint);
        c.drawRect( size * 0.2f, 0.43f * size, size * 0.34f, 0.57f * size, fillPaint);
        c.drawRect( size * 0.2f, 0.68f * size, size * 0.34f, 0.82f * size, fillPaint);

        c.drawLine( size * 0.42f, size * 0.25f, size * 0.8f, size * 0.25f, strokePaint);
        c.drawLine( size * 0.42f, 0.5f * size, size * 0.8f,  0.5f  * size, strokePaint);
        c.drawLine( size * 0.42f, 0.75f * size, size * 0.8f, 0.75f * size, strokePaint);
    }

    @Override
    protected void updatePath() {
        strokePaint.setStrokeWidth(size * 0.06f);
    }

    /**
     * Left empty so that fillPaint stays available for the squares.
     */
    @Override
    protected void configurePaints() {

    }
}
