/*
 * Holds the red and gray plus icons as two levels and starts on the gray one.
 */
package com.fenleza.common.drawables;

import android.graphics.drawable.LevelListDrawable;

/**
  *
  * Icon Drawable
  *<br>
  *<br>
  */
public class PlusLevelIcon extends LevelListDrawable {

    public PlusLevelIcon () {
        super();

        // The first range that matches wins. Level 0 therefore selects the red icon, while level 1
        // falls only in the second range, so setLevel(1) shows the gray icon.
        addLevel(0, 0, firstIcon);
        addLevel(0, 1, secondIcon);

        setLevel(1);
    }

    // Icons
    private PlusIcon firstIcon = new PlusIcon(0);
    private PlusIcon secondIcon = new PlusIcon(1);
}
