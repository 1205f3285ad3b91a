/*
 * Draws a left-pointing chevron joined to a horizontal line, both stroked with one paint.
 * updatePath rebuilds both paths and their stroke widths on each bounds change. drawContent
 * applies each width just before its path, because the two shapes share strokePaint.
 */
package com.fenleza.common.drawables;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Chevron Icon: a left-pointing chevron with a horizontal line
 *<br>
 *<br>
 */
public class ChevronIcon extends BaseIconDrawable {

    /**
     * Constructor
     */
    public ChevronIcon() {
        super();

        // Configure Paints
        configurePaints();
    }

    // Draw Content
    @Override
    protected void drawContent(Canvas canvas) {
        strokePaint.setStrokeWidth(chevronWidth);
        canvas.drawPath(chevronPath, strokePaint);

        strokePaint.setStrokeWidth(lineWidth);
        canvas.drawPath(linePath, strokePaint);
    }

    //-- CODE FOR ICON: setup drawable and paints --//
    private Path chevronPath = null;
    private Path linePath = null;
    private float chevronWidth = 0f;
    private float lineWidth = 0f;

    @Override
    protected void configurePaints() {
        fillPaint = null;

        // A miter join keeps the chevron tip sharp, and square caps extend each open end by half
        // the stroke width.
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeCap(Paint.Cap.SQUARE);
    }

    @Override
    protected void updatePath() {
        if (chevronPath == null) {
            chevronPath = new Path();
        } else {
            chevronPath.reset();
        }

        // At size 100 the chevron runs from (48.7,32) to the tip (30.7,50) and back to (48.7,68).
        // The line starts just right of the tip at x 32.7, and the stroke widths are 5 and 5.2.
        chevronPath.moveTo(size * 0.487f, size * 0.32f);
        chevronPath.lineTo(size * 0.307f, size * 0.50f);
        chevronPath.lineTo(size * 0.487f, size * 0.68f);

        if (linePath == null) {
            linePath = new Path();
        } else {
            linePath.reset();
        }

        linePath.moveTo(size * 0.327f, size * 0.50f);
        linePath.lineTo(size * 0.693f, size * 0.50f);

        chevronWidth = size * 0.05f;
        lineWidth = size * 0.052f;
    }
    //-- end of CODE FOR ICON: setup drawable and paints --//
}
