/*
 * Fills a six-vertex pointer outline twice, each time rotated -45 degrees about the centre. The
 * first pass draws it in activeColor, shifted one pixel, as a lower layer. The second pass draws
 * it unshifted on top, in a green vertical gradient for variant 0 or in inactiveColor otherwise.
 * updatePath builds the Path and, for variant 0 only, the gradient. drawContent needs both and
 * uses only fillPaint.
 */
package com.fenleza.common.drawables;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.Shader;

public class PointerIcon extends ParamIconDrawable {

    private Path path = null;
    //Switchable mode related
    private LinearGradient gradient;
    private int activeColor = 0xFFFFFFFF;
    private int inactiveColor = 0xFFc0c0c0;

    public PointerIcon( int variant ) {
        super(variant);
        configurePaints();
    }

    @Override
    protected void configurePaints() {
        strokePaint = null;
    }

    @Override
    protected void updatePath() {
        if (path == null) {
            path = new Path();
        } else {
            path.reset();
        }
        // With size 100 the outline spans x from centerX-10 to centerX+30 and y from centerY-15 to
        // centerY+10.
        float rectToTipDist = size * 0.30f;
        float tipHalfHeight = size * 0.15f;
        path.moveTo(centerX - size * 0.1f, centerY - tipHalfHeight);
        path.lineTo(centerX, centerY - tipHalfHeight);
        path.lineTo(centerX, centerY);
        path.lineTo(centerX + rectToTipDist, centerY);
        path.lineTo(centerX + rectToTipDist, centerY + size * 0.1f);
        path.lineTo(centerX - size * 0.1f, centerY + size * 0.1f);
        path.close();

        if(variant == 0){
            float colorStartY = centerY - tipHalfHeight;
            float colorEndY = centerY + size * 0.1f;
            // Gradient covers the outline's full height in path coordinates. drawArrowLayer
            // rotates the canvas before drawing, so the gradient turns with the shape.
            gradient = new LinearGradient( 0, colorStartY, 0, colorEndY, 0xFF00BB00, 0xFF00FF00, Shader.TileMode.CLAMP );
        }
    }

    @Override
    protected void drawContent(Canvas c) {
       fillPaint.setColor(activeColor);
       drawArrowLayer( 1f, c );//shifted by one pixel, as bottom layer
        if (variant == 0) {
            // A shader overrides the paint colour's RGB, so the gradient rather than activeColor
            // fills the top layer.
            fillPaint.setShader(gradient);
        } else {
            fillPaint.setColor(inactiveColor);
        }
        drawArrowLayer( 0f, c );//not shifted, as top layer
        // Clears the shader so that the next call's lower layer is filled with plain activeColor
        // again.
        fillPaint.setShader(null);
    }

    private void drawArrowLayer( float shift, Canvas c ) {
        c.save();
            c.rotate(-45f, centerX, centerY);
            // Translating after rotating moves the lower layer along the rotated axes, not
            // straight right and down on screen.
            c.translate(shift, shift);
            c.drawPath(path, fillPaint);
        c.restore();
    }
}
