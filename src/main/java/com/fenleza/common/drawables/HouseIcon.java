/*
 * Draws a filled panel with a house silhouette left unfilled inside it, opening from the panel's
 * lower edge, plus a stroked ground line beneath. updatePath rebuilds both at the current size on
 * every bounds change.
 */
package com.fenleza.common.drawables;

import android.graphics.Canvas;
import android.graphics.Path;

/**
  *
  * House Drawable
  *<br>
  *<br>
  */
public class HouseIcon extends BaseIconDrawable {

	/*
	 * Constructor
	 */
    public HouseIcon() {
		super();

		// Configure Paints
		configurePaints();
    }

    // Draw Content
    @Override
    protected void drawContent(Canvas canvas) {
    	canvas.drawPath(path, fillPaint);
    	canvas.drawLines(linePoints, strokePaint);
    }

    //-- CODE FOR ICON: setup drawable and paints --//
    private Path path = null;
    private float[] linePoints = null;

    @Override
    protected void configurePaints() {
    }

    @Override
    protected void updatePath() {
    	strokePaint.setStrokeWidth(size * 0.05f);

    	if (path == null) {
    		path = new Path();
    	} else {
    		path.reset();
    	}

    	// This is a single contour. The outline of the 0.15..0.85 by 0.15..0.75 rectangle detours
    	// up from its bottom edge between x 0.40 and 0.60, out to y 0.55 and up to the roof peak
    	// at (0.5, 0.30), so the house shape stays unfilled.
    	path.moveTo(size * 0.15f, size * 0.15f);
    	path.lineTo(size * 0.85f, size * 0.15f);
    	path.lineTo(size * 0.85f, size * 0.75f);
    	path.lineTo(size * 0.60f, size * 0.75f);
    	path.lineTo(size * 0.60f, size * 0.55f);
    	path.lineTo(size * 0.75f, size * 0.55f);
    	path.lineTo(size * 0.50f, size * 0.30f);
    	path.lineTo(size * 0.25f, size * 0.55f);
    	path.lineTo(size * 0.40f, size * 0.55f);
    	path.lineTo(size * 0.40f, size * 0.75f);
    	path.lineTo(size * 0.15f, size * 0.75f);
    	path.close();

    	// The ground line sits at y 0.85 and spans the panel width: from 15 to 85 at size 100,
    	// stroked 5 px wide.
    	linePoints = new float[] {
        		size * 0.15f, size * 0.85f,
        		size * 0.85f, size * 0.85f
        };
    }
    //-- end of CODE FOR ICON: setup drawable and paints --//
}
