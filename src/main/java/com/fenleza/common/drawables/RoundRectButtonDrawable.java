/*
 * Draws a state list clipped to a rounded rectangle and adds a two-tone rounded border. The
 * constructor adds a single pressed-state colour, so only that state gives super.draw a fill to
 * paint. draw caches two inset rounded-rectangle paths keyed on the bounds size, clips the state
 * drawable to the inner path, then strokes the outer path grey and the inner path black.
 */
package com.fenleza.common.drawables;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;

public class RoundRectButtonDrawable extends StateListDrawable {

    /**
     * width, height and cornerRadius hold the values from the last path rebuild, and the size
     * check in draw compares against them.
     */
    protected int width = 0;
    protected int height = 0;
    protected float cornerRadius = 0f;
    protected Rect bounds = null;
    private Path outerPath = null;
    private Path clipPath = null;
    private Paint strokePaint = null;

    public RoundRectButtonDrawable() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(1f);
        addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(0xFF8BA30A));
    }

    @Override
    public void draw(Canvas canvas) {
        bounds = getBounds();
        // Paths are built on the first draw and then rebuilt only when the bounds size changes.
        if (clipPath == null || width != bounds.width() || height != bounds.height()) {
            width = bounds.width();
            height = bounds.height();
            // the shorter side is the base for the corner radius
            if (width > height) {
                cornerRadius = 1f*height;
            } else {
                cornerRadius = 1f*width;
            }
            if (clipPath == null) {
                clipPath = new Path();
            } else {
                clipPath.reset();
            }
            // Inner path is inset 2.5px, with corner radii of 0.13 of the shorter side; bounds of
            // 100x40 give a radius of 5.2.
            clipPath.addRoundRect(new RectF(bounds.left+2.5f, bounds.top+2.5f, bounds.right-2.5f, bounds.bottom-2.5f), 0.13f*cornerRadius, 0.13f*cornerRadius, Path.Direction.CW);

            if (outerPath == null) {
                outerPath = new Path();
            } else {
                outerPath.reset();
            }
            // Outer path is inset 1px. With 1px strokes, its grey line runs 1.5px outside the
            // black one, with a half-pixel gap between them.
            outerPath.addRoundRect(new RectF(bounds.left+1, bounds.top+1, bounds.right-1, bounds.bottom-1), 0.13f*cornerRadius, 0.13f*cornerRadius, Path.Direction.CW);
        }
        canvas.save();
            // Clipping to the inner path keeps the pressed fill within the rounded inner outline
            // and out of the corners.
            canvas.clipPath(clipPath, Region.Op.INTERSECT);
                super.draw(canvas);
        canvas.restore();

        // Borders are stroked after restore, so they are not clipped. The black one is drawn last
        // and covers the fill's edge.
        strokePaint.setColor(0xFF999999);
        canvas.drawPath(outerPath, strokePaint);
        strokePaint.setColor(0xFF000000);
        canvas.drawPath(clipPath, strokePaint);
    }
}
