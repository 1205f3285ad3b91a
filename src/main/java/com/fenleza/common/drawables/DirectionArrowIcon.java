/*
 * Draws a stroked square frame around a filled block arrow with a short underline. The constructor
 * turns the direction code into a rotation angle, and updatePath lays out the frame, arrow and
 * underline for the upward direction at the current size. drawContent then rotates only the arrow
 * and underline about the center, so the frame never turns.
 */
package com.fenleza.common.drawables;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Direction Arrow Drawable
 *<br>
 *<br>*
 */
public class DirectionArrowIcon extends BaseIconDrawable  {

    /**
     * Constructor
     */
    public DirectionArrowIcon(int direction) {
        super();

        // Codes 0 to 3 map to up, down, left and right. Any other code leaves the angle at 0, so
        // the arrow points up.
        switch (direction) {
            case DIRECTION_UP:
                rotationDegrees2 = 0;
                break;
            case DIRECTION_DOWN:
                rotationDegrees2 = 180;
                break;
            case DIRECTION_LEFT:
                rotationDegrees2 = -90;
                break;
            case DIRECTION_RIGHT:
                rotationDegrees2 = 90;
                break;
            default:
                break;
        }

        // Configure Paints
        configurePaints();
    }

    // Draw Content
    @Override
    protected void drawContent(Canvas canvas) {
        canvas.drawRect(bounds, strokePaint);

        canvas.save();
        canvas.rotate(rotationDegrees2, centerX, centerY);
        canvas.drawPath(arrowPath, fillPaint);
        canvas.drawLines(linePoints, strokePaint);
        canvas.restore();
    }

    private final static int DIRECTION_UP = 0;
    private final static int DIRECTION_DOWN = 1;
    private final static int DIRECTION_LEFT = 2;
    private final static int DIRECTION_RIGHT = 3;

    private RectF bounds = null;
    private Path arrowPath = null;
    /**
     * Kept separate from the base class's own rotation, which turns the whole icon, frame
     * included.
     */
    private int rotationDegrees2 = 0;
    private float[] linePoints = null;

    @Override
    protected void configurePaints() {
    }

    @Override
    protected void updatePath() {
        // One stroke width of 0.06*size serves both the frame and the underline.
        strokePaint.setStrokeWidth(size * 0.06f);

        if (bounds == null) {
            bounds = new RectF();
        }
        bounds.set(
                size * 0.15f, size * 0.15f,
                size * 0.85f, size * 0.85f
        );

        if (arrowPath == null) {
            arrowPath = new Path();
        } else {
            arrowPath.reset();
        }

        // At size 100 the tip is at (50,25), and the head's base lies at y 50 from x 25 to 75. The
        // shaft runs from x 38 to 62 down to y 63, and the underline at y 70 matches the shaft's
        // width.
        arrowPath.moveTo(size * 0.50f, size * 0.25f);
        arrowPath.lineTo(size * 0.75f, size * 0.50f);
        arrowPath.lineTo(size * 0.62f, size * 0.50f);
        arrowPath.lineTo(size * 0.62f, size * 0.63f);
        arrowPath.lineTo(size * 0.38f, size * 0.63f);
        arrowPath.lineTo(size * 0.38f, size * 0.50f);
        arrowPath.lineTo(size * 0.25f, size * 0.50f);
        arrowPath.close();

        if (linePoints == null) {
            linePoints = new float[4];
        }

        linePoints[0] = size * 0.38f;
        linePoints[1] = size * 0.70f;
        linePoints[2] = size * 0.62f;
        linePoints[3] = size * 0.70f;
    }
}
