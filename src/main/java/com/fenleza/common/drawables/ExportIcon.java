/*
 * Strokes an open-topped box, a vertical shaft and a downward chevron, all placed as fractions of
 * the inherited size. updatePath rebuilds one reusable Path and the stroke width for the current
 * size, and drawContent strokes that Path with strokePaint alone.
 */
package com.fenleza.common.drawables;

import android.graphics.Canvas;
import android.graphics.Path;

public class ExportIcon extends BaseIconDrawable {

    private Path arrowPath = null;

    public ExportIcon() {
        super();
        configurePaints();
    }

    @Override
    protected void configurePaints() {
        // drawContent draws only with strokePaint, so nothing here reads fillPaint after it is
        // cleared.
        fillPaint = null;
    }

    @Override
    protected void updatePath() {
        if (arrowPath == null) {
            arrowPath = new Path();            
        } else {
            arrowPath.reset();            
        }
        // Box outline starts at x 0.4, runs down, across the bottom and back up, and stops at x
        // 0.6, leaving a 0.2*size gap in the top edge where the shaft passes; it is never closed.
        arrowPath.moveTo(size * 0.4f,   size * 0.35f);
        arrowPath.lineTo(size * 0.2f,   size * 0.35f);
        arrowPath.lineTo(size * 0.2f,   size * 0.90f);
        arrowPath.lineTo(size * 0.8f,   size * 0.90f);
        arrowPath.lineTo(size * 0.8f,   size * 0.35f);
        arrowPath.lineTo(size * 0.6f,   size * 0.35f);

        arrowPath.moveTo(size * 0.5f,   size * 0.60f);
        arrowPath.lineTo(size * 0.5f,   size * 0.10f);

        // Chevron whose point sits on the shaft's lower end at (0.5, 0.6); with size 100 its arms
        // start at x 38.5 and 61.5, both at y 48.5.
        arrowPath.moveTo(size * 0.385f, size * 0.485f);
        arrowPath.lineTo(size * 0.5f,   size * 0.6f);
        arrowPath.lineTo(size * 0.615f, size * 0.485f);

        strokePaint.setStrokeWidth(size * 0.04f);
    }

    @Override
    protected void drawContent(Canvas c) {
        c.drawPath(arrowPath, strokePaint);
    }
}
