/*
 * Combines three icon drawables into a state list that shows one when pressed, one when selected
 * and one otherwise, each with its own scale. Each scale is passed to its icon's setScale, and
 * that icon's draw applies it about the icon center.
 */
package com.fenleza.common.drawables;

import android.graphics.drawable.StateListDrawable;

/**
  *
  * Icon Drawable
  *<br>
  *<br>
  */
public class ThreeStateIconDrawable extends StateListDrawable {

	/*
	 * Constructor
	 */
    public ThreeStateIconDrawable (
    		BaseIconDrawable normalDrawable,
    		BaseIconDrawable pressedDrawable,
    		BaseIconDrawable selectedDrawable,
    		float normalScale,
    		float pressedScale,
    		float selectedScale
    ) {
		super();

		this.normalDrawable = normalDrawable;
		this.pressedDrawable = pressedDrawable;
		this.selectedDrawable = selectedDrawable;
		this.normalScale = normalScale;
		this.pressedScale = pressedScale;
		this.selectedScale = selectedScale;
		this.normalDrawable.setScale(this.normalScale);
		this.pressedDrawable.setScale(this.pressedScale);
		this.selectedDrawable.setScale(this.selectedScale);

		// StateListDrawable uses the first entry whose states match. Pressed therefore wins over
		// selected when both hold, and the empty set, which matches every state, must stay last to
		// act as the fallback.
		addState(new int[] {android.R.attr.state_pressed}, this.pressedDrawable);
		addState(new int[] {android.R.attr.state_selected}, this.selectedDrawable);
		addState(new int[] { }, this.normalDrawable);
    }

    //-- CODE FOR ICON: setup drawable and paints --//
	private BaseIconDrawable normalDrawable = null;
	private BaseIconDrawable pressedDrawable = null;
	private BaseIconDrawable selectedDrawable = null;
	private float normalScale = 0;
	private float pressedScale = 0;
	private float selectedScale = 0;
	//-- end of CODE FOR ICON: setup drawable and paints --//
}
