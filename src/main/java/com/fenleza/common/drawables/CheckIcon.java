package com.fenleza.common.drawables;

import android.graphics.Canvas;
import android.graphics.Path;

/**
  * Check Icon Drawable
  *<br>
  *<br>
  */
public class CheckIcon extends BaseIconDrawable {

	/*
	 * Constructor
	 */
    public CheckIcon() {
		super();

		// Configure Paints
		configurePaints();
    }

    // Draw Content
    @Override
    protected void drawContent(Canvas canvas) {
    	// Only the fill paint is used, since configurePaints clears the stroke paint for this
    	// icon.
    	canvas.drawPath(path, fillPaint);
    }

    //-- CODE FOR ICON: setup drawable and paints --//
    private Path path = null;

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

    	// The six points trace the check mark's outline at fractions of size; a size of 100 puts
    	// the tip at (42.5, 70). The path is rebuilt from scratch on every bounds change.
    	path.moveTo(size * 0.225f, size * 0.50f);
    	path.lineTo(size * 0.425f, size * 0.70f);
    	path.lineTo(size * 0.775f, size * 0.35f);
    	path.lineTo(size * 0.725f, size * 0.30f);
    	path.lineTo(size * 0.425f, size * 0.60f);
    	path.lineTo(size * 0.275f, size * 0.45f);
    	path.close();
    }
    //-- end of CODE FOR ICON: setup drawable and paints --//
}
