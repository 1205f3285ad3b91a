/*
 * Draws a notched triangular arrow as a shadow layer under a top layer, choosing direction and
 * colors from drawState. Enabled states give a white arrow over a black shadow, disabled states a
 * light gray arrow over a white shadow, and any other state value draws nothing. updatePath builds
 * the upward shape around the center on each bounds change.
 */
package com.fenleza.common.drawables;

import android.graphics.Canvas;
import android.graphics.Path;

/**
 * Triangle Arrow Icon (\u25B2)
 *<br>
 *<br>
 */
public class TriangleArrowIcon extends BaseIconDrawable {

	/**
	 * Constructor
	 */
	public TriangleArrowIcon() {
		super();

		// Configure Paints
		configurePaints();
	}

    // Draw Content
    @Override
    protected void drawContent(Canvas canvas) {
    	switch (drawState) {
    	case LEFT:
    	case RIGHT:
    	case UP:
    	case DOWN:
        	drawLayer(1.0f, 0xff000000, canvas);
        	drawLayer(0.0f, 0xffffffff, canvas);
			break;
		case LEFT_DISABLED:
		case RIGHT_DISABLED:
		case UP_DISABLED:
		case DOWN_DISABLED:
        	drawLayer(1.0f, 0xffffffff, canvas);
			fillPaint.setColor(0xffdddddd);
        	drawLayer(0.0f, 0xffdddddd, canvas);
			break;
		default:
			break;
		}
    }
    
    private final static int LEFT = 5;
    private final static int RIGHT = 6;
    private final static int UP = 3;
    private final static int DOWN = 4;
    private final static int LEFT_DISABLED = 9;
    private final static int RIGHT_DISABLED = 10;
    private final static int UP_DISABLED = 7;
    private final static int DOWN_DISABLED = 8;

	private void drawLayer(float offsetY, int color, Canvas canvas) {
		float degrees = 0.0f;

		switch (drawState) {
		case UP:
		case UP_DISABLED:
			degrees = 0.0f;
			break;
		case DOWN:
		case DOWN_DISABLED:
			degrees = 180.0f;
			break;
		case LEFT:
		case LEFT_DISABLED:
			degrees = -90.0f;
			break;
		case RIGHT:
		case RIGHT_DISABLED:
			degrees = 90.0f;
			break;
		default:
			break;
		}

		fillPaint.setColor(color);

		canvas.save();
		// The translate comes before the rotate, so the shadow's 1 px offset is in screen terms
		// and points straight down whatever the direction.
		canvas.translate(0.0f, offsetY);
		canvas.rotate(degrees, centerX, centerY);
		canvas.drawPath(path, fillPaint);
		canvas.restore();
	}

	//-- CODE FOR ICON: setup drawable and paints --//
	private Path path = null;
	/**
	 * Starts pointing down, which drawLayer draws rotated 180°.
	 */
	private int drawState = DOWN;

	@Override
	protected void configurePaints() {
	}

	@Override
	protected void updatePath() {
		if (path == null) {
			path = new Path();
		} else {
			path.reset();
		}

		// Base corners sit at ±0.2*size and inner notch points at ±0.1*size, meeting at the
		// center, with the apex 0.1*size above. At size 100 that gives a base at y 60, the notch
		// at (50,50) and the apex at (50,40).
		path.moveTo(centerX - size * 0.20f, centerY + size * 0.1f);
		path.lineTo(centerX - size * 0.10f, centerY + size * 0.1f);
		path.lineTo(centerX, centerY);
		path.lineTo(centerX + size * 0.10f, centerY + size * 0.1f);
		path.lineTo(centerX + size * 0.20f, centerY + size * 0.1f);
		path.lineTo(centerX, centerY - size * 0.1f);
		path.close();
	}
	//-- end of CODE FOR ICON: setup drawable and paints --//
}
