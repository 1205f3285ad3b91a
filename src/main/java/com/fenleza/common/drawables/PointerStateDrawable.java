/*
 * Switches by level between two PointerIcons: level 0 shows variant 0, level 1 shows variant 1,
 * and it starts at level 1.
 */
package com.fenleza.common.drawables;

import android.graphics.drawable.LevelListDrawable;

public class PointerStateDrawable extends LevelListDrawable {
    private PointerIcon offIcon = new PointerIcon(0);
    private PointerIcon onIcon = new PointerIcon(1);

    public PointerStateDrawable() {
        super();
        super.addLevel( 0, 0, offIcon );
        // Range 0–1 also covers level 0, but the first matching entry wins, so level 0 still shows
        // offIcon.
        super.addLevel( 0, 1, onIcon );
        super.setLevel( 1 );
    }
}
