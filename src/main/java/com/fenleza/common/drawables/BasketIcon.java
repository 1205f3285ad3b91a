package com.fenleza.common.drawables;

import android.graphics.Canvas;
import android.graphics.Path;

/**
 * Basket Drawable
 *<br>
 *<br>
 */
public class BasketIcon extends BaseIconDrawable {

	/**
	 * Constructor
	 */
	public BasketIcon() {
		super();

		// Configure Paints
		configurePaints();
	}

	/**
	 * Constructor
	 */
	public BasketIcon(int color) {
		super(color);

		// Configure Paints
		configurePaints();
	}

	// Draw Content
	@Override
	protected void drawContent(Canvas canvas) {
		canvas.drawPath(basketPath, strokePaint);

		// The circle and the two side lines are recomputed from size on every draw, not cached.
		canvas.drawCircle(size * 0.5f, size * 0.55f, size * 0.18f, strokePaint);

		canvas.drawLine(
				size * 0.10f, size * 0.50f,
				size * 0.32f, size * 0.50f, strokePaint
		);

		canvas.drawLine(
				size * 0.68f, size * 0.50f,
				size * 0.90f, size * 0.50f, strokePaint
		);
	}

	//-- CODE FOR ICON: setup drawable and paints --//
	private Path basketPath = null;

	@Override
	protected void configurePaints() {
		// The fill paint is cleared because everything is stroked.
		fillPaint = null;
	}

	@Override
	protected void updatePath() {
		// Path
		if (basketPath == null) {
			basketPath = new Path();
		}else {
			basketPath.reset();
		}
			
		// The outline runs across the top, out to the shoulders, down the sides and across the
		// bottom, then closes back to the top.
		basketPath.moveTo(size * 0.33f, size * 0.2f);
		basketPath.lineTo(size * 0.67f, size * 0.2f);

		basketPath.lineTo(size * 0.75f, size * 0.35f);
		basketPath.lineTo(size * 0.90f, size * 0.4f);

		basketPath.lineTo(size * 0.90f, size * 0.83f);
		basketPath.lineTo(size * 0.10f, size * 0.83f);

		basketPath.lineTo(size * 0.1f, size * 0.40f);
		basketPath.lineTo(size * 0.25f, size * 0.35f);
		basketPath.close();

		// Stroke width
		strokePaint.setStrokeWidth(size * 0.05f);
	}
	//-- end of CODE FOR ICON: setup drawable and paints --//
}
