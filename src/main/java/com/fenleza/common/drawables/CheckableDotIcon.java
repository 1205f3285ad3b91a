/*
 * Draws a marker made of a center dot, a short cross and a broken ring with four outward ticks,
 * but only while the icon is checked. highlightWhite and showResult turn that state on and set the
 * stroke color: white, green on success, red otherwise. hide turns it off. updatePath sizes the
 * ring's square from the current icon size, and configurePaints runs after the base constructor
 * because it changes the stroke paint that constructor creates.
 */
package com.fenleza.common.drawables;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
  *
  * CheckableDot Drawable
  *<br>
  *<br>
  */
public class CheckableDotIcon extends BaseIconDrawable {

	/*
	 * Constructor
	 */
    public CheckableDotIcon() {
		super();

		// Configure Paints
		configurePaints();
    }

    // Draw Content
    @Override
    protected void drawContent(Canvas canvas) {
    	if (checked) {
        	drawMarker(canvas);
    	}
    }

    private void drawMarker(Canvas canvas) {
		// Widths are set before each shape because the dot, the cross and the ring share one
		// paint. With round caps, a zero-length point of width size*0.1 renders as a dot, for
		// example 10 px across at size 100.
		strokePaint.setStrokeWidth(size * 0.1f);
    	canvas.drawPoint(centerX, centerY, strokePaint);

    	strokePaint.setStrokeWidth(size * 0.03f);
    	canvas.drawLine(size * 0.36f, centerY, size * 0.64f, centerY, strokePaint);
    	canvas.drawLine(centerX, size * 0.36f, centerX, size * 0.64f, strokePaint);

    	strokePaint.setStrokeWidth(size * 0.05f);
    	canvas.save();
    	// Each arc covers 15° to 75°, and each pass turns the canvas 90° about the center. This
    	// splits the ring with 30° gaps centered on the four axes, and the tick drawn along the
    	// center row falls into one of those gaps on every pass.
    	for (int i = 0; i < 4; i++) {
    		canvas.drawArc(ringBounds, 15f, 60f, false, strokePaint);
        	canvas.drawLine(size * 0.72f, centerY, size * 0.92f, centerY, strokePaint);
    		canvas.rotate(90f, size * 0.5f, size * 0.5f);
    	}
    	canvas.restore();
    }

    //-- CODE FOR ICON: setup paints --//
	private boolean checked = false;
    private RectF ringBounds = null;

    public void highlightWhite() {
    	checked = true;

    	strokePaint.setColor(0xffffffff);
    }

    public void showResult(boolean success) {
    	checked = true;

    	if (success) {
        	strokePaint.setColor(0xff00ff00);
    	} else {
        	strokePaint.setColor(0xffff0000);
    	}
    }

    public void hide() {
    	checked = false;
    }

    @Override
    protected void configurePaints() {
    	fillPaint = null;

		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void updatePath() {
    	// The ring square spans 0.18 to 0.82 of the size, a radius of 0.32*size, or 32 px at size
    	// 100.
    	if (ringBounds == null) {
    		ringBounds = new RectF();
    	}

    	ringBounds.set(
    			size * 0.18f,
    			size * 0.18f,
    			size * 0.82f,
    			size * 0.82f
		);
    }
    //-- end of CODE FOR ICON: setup paints --//
}
