/*
 * Strokes two horizontal lines above a square frame that holds two vertical bars, all scaled from
 * the inherited size. updatePath sets a line width of 6% and a frame width of 10% of size, reuses
 * one RectF and allocates fresh line arrays. drawContent must set each width on the shared
 * strokePaint before the group that uses it.
 */
package com.fenleza.common.drawables;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class TableIcon extends BaseIconDrawable {

    private float[] topLines = null;
    private RectF frame = null;
    private float[] sideLines = null;
    private float linesStrokeWidth = 0f;
    private float frameStrokeWidth = 0f;

    public TableIcon() {
        super();
        configurePaints();
    }

    @Override
    protected void configurePaints() {
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint = null;
    }

    @Override
    protected void updatePath() {
        linesStrokeWidth = size * 0.06f;
        frameStrokeWidth = size * 0.10f;

        // Two segments of four floats each: a short line at y 0.11 above a wider one at y 0.19,
        // both centred on x 0.5.
        topLines = new float[]{
                size * 0.38f, size * 0.11f,
                size * 0.62f, size * 0.11f,
                size * 0.13f, size * 0.19f,
                size * 0.87f, size * 0.19f
        };

        if (frame == null) {
            frame = new RectF();
        }
        frame.set( size * 0.22f, size * 0.30f,
                   size * 0.78f, size * 0.86f);

        // Bars stop 0.02*size inside the frame edges, within the frame stroke's half width of
        // 0.05*size. With size 100, each bar end sits 2px inside an edge whose 10px stroke covers
        // 5px on either side.
        sideLines = new float[] {
                size * 0.40f, size * 0.32f,
                size * 0.40f, size * 0.84f,
                size * 0.60f, size * 0.32f,
                size * 0.60f, size * 0.84f
        };
    }

    @Override
    protected void drawContent(Canvas c) {
        strokePaint.setStrokeWidth( linesStrokeWidth );
            c.drawLines( topLines, strokePaint );
        strokePaint.setStrokeWidth( frameStrokeWidth );
            c.drawRect( frame, strokePaint );
            c.drawLines( sideLines, strokePaint );
    }
}
