package com.fenleza.common.drawables;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Region;

/**
 * Left-pointing tag shape with a cross cut out of it
 *<br>
 *<br>
 */
public class ZoomInIcon extends BaseIconDrawable {

	/*
	 * Constructor
	 */
	public ZoomInIcon() {
		super();

		// Configure Paints
		configurePaints();
	}

	// Draw Content
	@Override
	protected void drawContent(Canvas canvas) {
		canvas.save();

		// the plus-shaped cutout is rotated 45 degrees into a cross
		canvas.rotate(45f, pivotX, pivotY);
		{
			// DIFFERENCE removes the cross from everything drawn next, so the cutout is
			// transparent.
			canvas.clipPath(cutoutPath, Region.Op.DIFFERENCE);
			// Rotating back keeps the outer shape upright. The clip already set stays in device
			// space.
			canvas.rotate(-45f, pivotX, pivotY);
			canvas.drawPath(outerPath, fillPaint);
		}

		canvas.restore();
	}

	//-- CODE FOR ICON: setup paints --//
	private Path outerPath = null;
	private Path cutoutPath = null;
	private float pivotX = 0f;
	private float pivotY = 0f;

	@Override
	protected void configurePaints() {
		strokePaint = null;
	}

	@Override
	protected void updatePath() {
		// Outer path
		if (outerPath == null) {
			outerPath = new Path();
		} else {
			outerPath.reset();
		}

		outerPath.moveTo(size * 0.15f, centerY);
		outerPath.lineTo(size * 0.35f, size * 0.3f);
		outerPath.lineTo(size * 0.85f, size * 0.3f);
		outerPath.lineTo(size * 0.85f, size * 0.7f);
		outerPath.lineTo(size * 0.35f, size * 0.7f);
		outerPath.close();

		// Cutout path
		if (cutoutPath == null) {
			cutoutPath = new Path();
		} else {
			cutoutPath.reset();
		}

		cutoutPath.moveTo(size * 0.35f, size * 0.47f);
		cutoutPath.lineTo(size * 0.47f, size * 0.47f);

		cutoutPath.lineTo(size * 0.47f, size * 0.35f);
		cutoutPath.lineTo(size * 0.53f, size * 0.35f);
		cutoutPath.lineTo(size * 0.53f, size * 0.47f);
		cutoutPath.lineTo(size * 0.65f, size * 0.47f);

		cutoutPath.lineTo(size * 0.65f, size * 0.53f);
		cutoutPath.lineTo(size * 0.53f, size * 0.53f);
		cutoutPath.lineTo(size * 0.53f, size * 0.65f);
		cutoutPath.lineTo(size * 0.47f, size * 0.65f);

		cutoutPath.lineTo(size * 0.47f, size * 0.53f);
		cutoutPath.lineTo(size * 0.35f, size * 0.53f);
		cutoutPath.close();

		// The cutout is shifted right by 0.07 of size to center it in the tag body, not the whole
		// icon.
		cutoutPath.offset(size * 0.07f, 0f);

		// The pivot moves by the same shift so the rotation turns the cross about its own center.
		pivotX = centerX + size * 0.07f;
		pivotY = centerY;
	}
	//-- end of CODE FOR ICON: setup paints --//
}
