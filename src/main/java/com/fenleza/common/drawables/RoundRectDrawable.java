/*
 * Draws a white rounded rectangle with a thin green-yellow border that fills its bounds. The path
 * is built lazily in draw and rebuilt only when the bounds' width or height differs from the last
 * one seen. Corners and stroke are sized from the shorter side.
 */
package com.fenleza.common.drawables;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Round Rectangle Drawable
 *<br>
 *<br>
 */
public class RoundRectDrawable extends Drawable {

	protected int width = 0;
	protected int height = 0;
	protected float radius = 0;
	protected Paint fillPaint = null;
	protected Paint strokePaint = null;
	protected Rect bounds = null;
	private Path path = null;
	private RectF rectF = null;
	private float strokeWidth = 0;

	public RoundRectDrawable() {
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(0xffffffff);

		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(0xffc4e151);

		path = new Path();
		rectF = new RectF();
	}

	@Override
	public void draw(Canvas canvas) {
		bounds = getBounds();

		if (
				(width != bounds.width()) ||
				(height != bounds.height())
		) {
			width = bounds.width();
			height = bounds.height();

			// radius holds the shorter side. For example, 200x100 bounds give 100, a stroke width
			// of 2, a rect inset 1 px to (1,1,199,99), and corner radii of 10.
			if (width > height ) {
				radius = height * 1.0f;

			} else {
				radius = width * 1.0f;

			}

			// Update Path
			path.reset();

			// RoundRect
			strokeWidth = radius * 0.02f;
			// The rect is inset by half the stroke because the stroke is centered on the path;
			// without the inset, half the border would fall outside the bounds.
			rectF.set(
					strokeWidth * 0.5f,
					strokeWidth * 0.5f,
					width - strokeWidth * 0.5f,
					height - strokeWidth * 0.5f
			);

			path.addRoundRect(
				rectF,
				radius * 0.1f,
				radius * 0.1f,
				Path.Direction.CCW
			);

			// Update Size
			strokePaint.setStrokeWidth(strokeWidth);
		}

		canvas.drawPath(path, fillPaint);
		canvas.drawPath(path, strokePaint);
	}

	@Override
	public int getOpacity() {
		// TRANSLUCENT because the rounded corners leave pixels uncovered.
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void setAlpha(int alpha) {
		
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		
	}
}
