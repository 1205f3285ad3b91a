package com.fenleza.common.drawables;

import android.graphics.Canvas;

public class HorizontalLinesIcon extends BaseIconDrawable {

    /**
     * Flat array of x,y pairs, four floats per segment, as Canvas.drawLines expects.
     */
    private float[] lineCoords = null;

    public HorizontalLinesIcon() {
        super();
        configurePaints();
    }

    @Override
    protected void drawContent(Canvas c) {
        // Relies on updatePath having run first; lineCoords is null until then.
        c.drawLines(lineCoords, strokePaint);
    }

    @Override
    protected void updatePath() {
        strokePaint.setStrokeWidth(size * 0.05f);

        // Three lines at 37%, 50% and 63% of size, each spanning 27% to 73%; e.g. size 100 gives y
        // = 37, 50, 63.
        lineCoords = new float[]{
                size * 0.27f, size * 0.37f, //first line, start point
                size * 0.73f, size * 0.37f, //first line, end point
                size * 0.27f, size * 0.50f, //second line, start point
                size * 0.73f, size * 0.50f, //second line, end point
                size * 0.27f, size * 0.63f, //third line, start point
                size * 0.73f, size * 0.63f  //third line, end point
        };
    }

    @Override
    protected void configurePaints() {
        fillPaint = null;
    }
}
