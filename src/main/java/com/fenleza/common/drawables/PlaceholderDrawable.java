/*
 * Paints an opaque white background with a border whose width follows the bounds. onBoundsChange
 * sets the border stroke to a tenth of the shorter side, and draw fills the canvas and then
 * strokes the bounds.
 */
package com.fenleza.common.drawables;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class PlaceholderDrawable extends Drawable {

    //Related to drawing
    private Paint borderPaint = null;

    public PlaceholderDrawable() {
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xFF8BA30A);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // Shorter side times 0.1: bounds of 200x80 give an 8px border.
        float borderWidth = bounds.width() > bounds.height() ? bounds.height() : bounds.width();
        borderWidth *= 0.1f;
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    public int getOpacity() {
        // Matches draw, which covers the canvas with a fully opaque colour.
        return PixelFormat.OPAQUE;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(0xFFFFFFFF);
        // The stroke is centred on the bounds edges, so half its width falls outside the
        // rectangle.
        canvas.drawRect(getBounds(), borderPaint);
    }
}
