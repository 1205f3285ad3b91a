/*
 * Strokes two slanted lines above a rectangular frame that holds two vertical bars, all scaled
 * from the inherited size. updatePath computes two stroke widths and the geometry, reusing one
 * RectF but allocating new line arrays each time. drawContent switches the shared strokePaint
 * between those widths: the thinner one for the top lines, the thicker one for the frame and bars.
 */
package com.fenleza.common.drawables;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class PanelIcon extends BaseIconDrawable {

    private float[] topLines = null;
    private RectF frame = null;
    private float[] sideLines = null;
    private float linesStrokeWidth = 0f;
    private float frameStrokeWidth = 0f;

    public PanelIcon() {
        super();
        configurePaints();
    }

    @Override
    protected void configurePaints() {
        fillPaint = null;
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void updatePath() {
        linesStrokeWidth = size * 0.05f;
        frameStrokeWidth = size * 0.08f;

        // Two segments for drawLines, four floats each (x0, y0, x1, y1), and both rise towards the
        // right.
        topLines = new float[]{
                size * 0.38f, size * 0.185f,
                size * 0.58f, size * 0.15f,
                size * 0.19f, size * 0.30f,
                size * 0.78f, size * 0.20f
        };

        if (frame == null) {
            frame = new RectF();
        }
        frame.set( size * 0.27f, size * 0.4f,
                   size * 0.73f, size * 0.86f);

        // Bars end 0.02*size inside the frame's top and bottom edges, which is less than half the
        // frame stroke (0.04*size). With size 100 they run 2px into the 8px border and leave no
        // gap.
        sideLines = new float[] {
                size * 0.42f, size * 0.42f,
                size * 0.42f, size * 0.84f,
                size * 0.58f, size * 0.42f,
                size * 0.58f, size * 0.84f
        };
    }

    @Override
    protected void drawContent(Canvas c) {
        strokePaint.setStrokeWidth( linesStrokeWidth );
            c.drawLines( topLines, strokePaint );
        // Each group needs its width set first because strokePaint keeps the last value; the bars
        // reuse the frame's width.
        strokePaint.setStrokeWidth( frameStrokeWidth );
            c.drawRect( frame, strokePaint );
            c.drawLines( sideLines, strokePaint );
    }
}
