/*
 * Draws a circular viewer in four layers: a gradient-filled disc, an optional bitmap clipped to a
 * smaller circle, a thin crosshair at the center, and a gradient ring with a light inner edge. The
 * layers are drawn in that order so each covers the previous one. updatePath derives every radius,
 * rectangle and gradient from the icon size. setOrigin picks which bitmap pixel lands at the
 * center, and setBitmap and setCrosshairColor take effect on the next draw.
 */
package com.fenleza.common.drawables;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

/**
 * Crosshair Drawable
 *<br>
 *<br>
 */
public class CrosshairIcon extends BaseIconDrawable {

	/**
	 * Constructor
	 */
	public CrosshairIcon() {
		super();

		// Configure Paints
		configurePaints();
	}

	// Draw Content
	@Override
	protected void drawContent(Canvas canvas) {
		drawRingBase(canvas);

		if (bitmap != null) {
			drawBitmap(canvas);
		}

		drawCrosshair(canvas);
		drawRing(canvas);
	}

	private void drawRingBase(Canvas canvas) {
		// Draw the inner circle
		canvas.save();
		// The canvas is turned 45° so that the horizontal gradient on fillPaint, defined in local
		// coordinates, runs diagonally across the disc.
		canvas.rotate(45.0f, centerX, centerY);
		canvas.drawCircle(centerX, centerY, innerRadius, fillPaint);
		canvas.restore();
	}

	private void drawBitmap(Canvas canvas) {
		// Clip the bitmap
		canvas.save();
		// The source and destination rects are both squares 2*outerRadius wide, so the bitmap is
		// drawn unscaled with pixel (originX, originY) at the icon center. The circular clip keeps
		// it inside the ring.
		canvas.clipPath(clipPath, Region.Op.INTERSECT);

		// Scale and Draw the bitmap
		canvas.drawBitmap(bitmap, bitmapSrcRect, bitmapDstRect, null);

		canvas.restore();
	}

	private void drawCrosshair(Canvas canvas) {
		// Draw the crosshair
		final float TICK = size * 0.1f;

		// The color is reset on each draw because drawRing leaves strokePaint set to the light
		// edge color. Ticks reach 0.1*size each way, for example from 40 to 60 at size 100.
		strokePaint.setColor(crosshairColor);
		strokePaint.setStrokeWidth(1.0f);
		canvas.drawLine(
				centerX - TICK, centerY,
				centerX + TICK, centerY,
				strokePaint
		);
		canvas.drawLine(
				centerX, centerY - TICK,
				centerX, centerY + TICK,
				strokePaint
		);
	}

	private void drawRing(Canvas canvas) {
		// Draw the ring
		strokePaint.setStrokeWidth(ringWidth);
		// While set, the shader overrides the paint color for the ring. It is cleared right after
		// so the inner-edge circle, and the next crosshair, use a plain color.
		strokePaint.setShader(ringGradient);
		canvas.save();
		canvas.rotate(45.0f, centerX, centerY);
		canvas.drawCircle(centerX, centerY, outerRadius, strokePaint);
		canvas.restore();
		strokePaint.setShader(null);

		// Draw a thin light line along the inner edge of the ring
		strokePaint.setColor(0xffe3e3e3);
		strokePaint.setStrokeWidth(1.0f);
		// The edge circle sits half a ring width inside the outer radius, which is the ring's
		// inner border.
		canvas.drawCircle(centerX, centerY, outerRadius - ringWidth *0.5f, strokePaint);
	}

	//-- CODE FOR ICON: setup paints --//
	private final float innerRadiusRatio = 0.9f;
	private final float outerRadiusRatio = 0.72f;

	private float innerRadius = 0F;
	private int gradientStartColor = 0xffeeeeee;
	private int gradientEndColor = 0xff919191;
	private LinearGradient innerGradient = null;

	/**
	 * Rounded to whole pixels because it also sizes the integer bitmap source rect.
	 */
	private int outerRadius = 0;
	private float ringWidth = 0F;
	private final int ringColorStart = 0xffaaaaaa;
	private final int ringColorEnd = 0xffcccccc;
	private LinearGradient ringGradient = null;

	private Path clipPath = null;
	private Rect bitmapSrcRect = null;
	private RectF bitmapDstRect = null;

	private int originX = 0;
	private int originY = 0;
	private Bitmap bitmap = null;


	private int crosshairColor = 0xff000000;

	@Override
	protected void configurePaints() {
		// SRC_OVER is ordinary alpha blending of each shape over what is already drawn.
		fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

		strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
	}

	@Override
	protected void updatePath() {
		// Size the gradient
		innerRadius = size * 0.5f * innerRadiusRatio;

		// At size 100 the disc radius is 45, and the gradient runs from x 5 to x 95 across it,
		// clamped beyond that.
		innerGradient = new LinearGradient(
				centerX - innerRadius, 0,
				centerX + innerRadius, 0,
				gradientStartColor, gradientEndColor,
				Shader.TileMode.CLAMP
		);

		fillPaint.setShader(innerGradient);

		// Size the bitmap
		outerRadius = Math.round(size * 0.5f * outerRadiusRatio);

		// At size 100 the outer radius is round(36.0) = 36, so the clip circle and both bitmap
		// squares are 72 px across.
		clipPath = new Path();
		clipPath.addCircle(centerX, centerY, outerRadius, Path.Direction.CW);

		if (bitmapSrcRect == null) {
			bitmapSrcRect = new Rect();
		}

		bitmapSrcRect.set(
				originX - outerRadius,
				originY - outerRadius,
				originX + outerRadius,
				originY + outerRadius
		);

		if (bitmapDstRect == null) {
			bitmapDstRect = new RectF();
		}

		bitmapDstRect.set(
				centerX - outerRadius,
				centerY - outerRadius,
				centerX + outerRadius,
				centerY + outerRadius
		);

		// Size the ring
		ringWidth = outerRadius * 0.1f;
		float gradientStartX = centerX - outerRadius - ringWidth * 0.5f;
		float gradientEndX = centerX + outerRadius + ringWidth * 0.5f;

		// At size 100 the ring width is 3.6, and the gradient spans the ring's full outer extent,
		// from x 12.2 to x 87.8.
		ringGradient = new LinearGradient(
				gradientStartX, 0, 
				gradientEndX, 0,
				ringColorStart, ringColorEnd,
				Shader.TileMode.CLAMP
   			);
	}

	public void setCrosshairColor (
			int crosshairColor
    ) {
		this.crosshairColor = crosshairColor;
	}

	/**
	 * A null bitmap makes drawContent skip the bitmap layer.
	 */
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * Rebuilds the source square around the new origin using the current outerRadius. updatePath
	 * also recomputes it from the stored origin, so the result is the same whichever of the two
	 * runs last.
	 */
	public void setOrigin(int x, int y) {
		originX = x;
		originY = y;

		if (bitmapSrcRect == null) {
			bitmapSrcRect = new Rect();
		}

		bitmapSrcRect.set(
				originX - outerRadius,
				originY - outerRadius,
				originX + outerRadius,
				originY + outerRadius
		);
	}
	//-- end of CODE FOR ICON: setup paints --//
}
