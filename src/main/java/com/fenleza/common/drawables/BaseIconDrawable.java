package com.fenleza.common.drawables;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import com.fenleza.common.util.Logger;

/**
 * Base Drawable for square icons.
 *<br>
 *<br>The icon is drawn in a square area of the smaller bound side,
 * centered inside the bounds.<br>
 *<br>
 */
public abstract class BaseIconDrawable extends Drawable {

	/**
	 *build  the drawer
	 */
	public BaseIconDrawable() {
		Logger.logVerbose("CheckCall", "BaseDrawable()...");
		initPaints(Color.WHITE);
	}

	/**
	 *build  the drawer
	 */
	public BaseIconDrawable(int color) {
		Logger.logVerbose("CheckCall", "BaseDrawable()...");
		initPaints(color);
	}

	private void initPaints(int color) {
		// The fill paint
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(color);

		// The stroke paint
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(color);

		// The outline paint
		outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setColor(0xffcc0000);

		// the overlay is only drawn while this is false
		showOverlay = true;
	}

	/**
	 *call by the system, it indicate the drawer to draw itself
	 */
	@Override
	public void draw(Canvas canvas) {
		// Center the square icon area inside non-square bounds
		canvas.save();
		// Translation comes first, so rotation and scale pivot on the center of the centered
		// square.
		canvas.translate(offsetX, offsetY);

		// Rotation
		canvas.save();
		// The rotation stays zero here, since nothing shown changes it.
		canvas.rotate(rotationDegrees, centerX, centerY);

		// Scale
		canvas.save();
		// The scale is applied only to the content. The overlay is drawn after this restore, so it
		// stays unscaled.
		canvas.scale(scale, scale, centerX, centerY);

		drawContent(canvas);

		canvas.restore();

		// Overlay
		if (!showOverlay) {
			drawOverlay(canvas);
		}
		// end of Overlay

		canvas.restore();
		// end of Rotation

		canvas.restore();
		// end of Translate
	}

	/**
	 * control the size of the drawer, also the size of the involved stroke
	 */
	public void setScale(float s) {
		scale = s;
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSPARENT;
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	//-- CODE FOR ICON: draw content --//
	protected int width = 0;
	protected int height = 0;
	protected float size = 0;
	protected Paint fillPaint = null;
	protected Paint strokePaint = null;
	protected Paint outlinePaint = null;
	protected boolean showOverlay = true;
	protected float centerX = 0;
	protected float centerY = 0;

	protected abstract void configurePaints();

	protected abstract void drawContent(Canvas canvas);

	public void drawOverlay(Canvas canvas) {
		canvas.save();
		// The overlay is a diagonal bar inside a circle, built from a horizontal line rotated -45
		// degrees about the square center.
		canvas.rotate(-45f, size * 0.5f, size * 0.5f);

		canvas.drawLine(
				0.15f * size, size * 0.5f,
				0.85f * size, size * 0.5f,
				outlinePaint
		);

		canvas.drawCircle(
				size * 0.5f, size * 0.5f,
				size * 0.35f,
				outlinePaint
		);
		canvas.restore();
	}
	//-- end of CODE FOR ICON: draw content --//

	//-- CODE FOR ICON: setup drawable and paints --//
	protected abstract void updatePath();

	/**
	 * Subclasses rely on size and center being set before updatePath runs; updatePath is first
	 * called here, so drawing before bounds are set may hit null paths.
	 */
	@Override
	protected void onBoundsChange(Rect bounds) {
		// Update parameters
		width = bounds.width();
		height = bounds.height();

		if (width > height) {
			// Size is the shorter side; on 120x80 bounds it is 80 and offsetX is 20, centering the
			// square.
			size = height * 1.0f;
		} else {
			size = width * 1.0f;
		}

		if (width > height) {
			offsetX = (width - height) * 0.5f;
			offsetY = 0.0f;

		} else {
			offsetX = 0.0f;
			offsetY = (height - width) * 0.5f;

		}

		// OutlinePaint
		outlinePaint.setStrokeWidth(size * 0.10f);

		// Center
		centerX = size * 0.5f;
		centerY = size * 0.5f;

		// Update path
		updatePath();

		super.onBoundsChange(bounds);
	}
	//-- end of CODE FOR ICON: setup drawable and paints --//

	//-- CODE FOR ICON: draw config --//
	private float offsetX = 0;
	private float offsetY = 0;
	protected float scale = 1.0f;
	private int rotationDegrees = 0;
	//-- end of CODE FOR ICON: draw config --//
}
