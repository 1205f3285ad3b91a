/*
 * Draws a plus turned 45° into an X, as a flat shadow layer under a gradient-filled layer. Variant
 * 0 gives a red X over a black shadow, and every other variant gives a light gray X over a white
 * shadow. The paint is set up inside each bar draw, so configurePaints and updatePath have nothing
 * to do.
 */
package com.fenleza.common.drawables;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

/**
  *
  * Icon Drawable
  *<br>
  *<br>
  */
public class PlusIcon extends ParamIconDrawable {

	/*
	 * Constructor
	 */
    public PlusIcon (int variant) {
		super(variant);

		// Configure Paints
		configurePaints();
    }

    @Override
    protected void configurePaints() {
    	// Paints are dynamically configured in "drawBar" method
    }

    @Override
    protected void updatePath() {
    	// There isn't any stable path here
    }

    // Draw Content
    @Override
    protected void drawContent(Canvas canvas) {
        // Draw the Plus icon with a dark shadow layer and a colored layer
        if (variant == 0) {
        	// Red variant
    	    final int RED = Color.parseColor("#ff0000");
    	    final int DARK_RED = Color.parseColor("#bb0000");

        	drawBar(1.0f, 0xff000000, 0xff000000, canvas);
        	drawBar(0.0f, RED, DARK_RED, canvas);

        } else {
        	// Gray variant
    	    final int GRAY = Color.parseColor("#dddddd");
    	    final int DARK_GRAY = Color.parseColor("#d0d0d0");

        	drawBar(1.0f, 0xffffffff, 0xffffffff, canvas);
        	drawBar(0.0f, GRAY, DARK_GRAY, canvas);
        }
    }

	/**
	 * The gradient runs vertically across the bars' 0.4*size span in the rotated frame and is
	 * clamped outside it. When both colors are equal, as for the shadow layer, the fill is flat.
	 */
	private void drawBar(float offset, int color1, int color2, Canvas canvas) {
	    LinearGradient gradient = new LinearGradient(
	    		0.0f, centerY - size * 0.2f,
	    		0.0f, centerY + size * 0.2f,
	    		color1, color2,
	            Shader.TileMode.CLAMP
		);

		fillPaint.setShader(gradient);
		fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

	    canvas.save();
	    canvas.rotate(-45.0f, centerX, centerY);
	    // The translate comes after the rotation, so the offset is along the rotated axes. At
	    // -45°, the (1, 1) step maps to about 1.41 px right on screen and 0 vertically.
	    canvas.translate(offset, offset);

	    // Each bar is 0.1*size by 0.4*size, centered on the icon: for example 10 by 40 px at size
	    // 100.
	    canvas.drawRect(
                centerX - size * 0.05f, centerY - size * 0.20f,
                centerX + size * 0.05f, centerY + size * 0.20f,
                fillPaint
        );

	    canvas.drawRect(
                centerX - size * 0.20f, centerY - size * 0.05f,
                centerX + size * 0.20f, centerY + size * 0.05f,
                fillPaint
        );
	    canvas.restore();
	}
}
