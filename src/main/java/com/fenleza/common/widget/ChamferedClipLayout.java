/*
 * Clips a RelativeLayout and all its children to a shape whose two bottom corners are cut off
 * diagonally. The draw override rebuilds the path only when the view size differs from the cached
 * size. It then intersects the canvas clip with that path, runs the normal draw pass inside it,
 * and undoes the clip afterwards.
 */
package com.fenleza.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Region;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

public class ChamferedClipLayout extends RelativeLayout {
    //
    // --- Fields ---
    //
    // clip setting;
    protected int cachedWidth;//for cache width of layout;
    protected int cachedHeight;// cache height of layout;
    private Path clipPath;
    private float cornerSize;
    //
    // --- Constructor ---
    //
    public ChamferedClipLayout(Context context) {
        super(context);
        init(context);
    }
    private void init(Context context){
        clipPath = new Path();
        Resources res = context.getResources();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        // The corner cut is 7 scaled-density units long on each leg; at scaledDensity 2 that is 14
        // px.
        cornerSize = 7 * displayMetrics.scaledDensity;
        this.setBackgroundColor(0x55555555);
    }
    //
    // --- operations ---
    //
    @Override
    public void draw(Canvas canvas) {
        // cache path and clip path;
        if (cachedWidth != this.getWidth() || cachedHeight != this.getHeight()){
            // The cached size starts at 0, so the first draw of a non-empty view always builds the
            // path.
            cachedWidth = this.getWidth();
            cachedHeight = this.getHeight();
            if (clipPath == null){
                clipPath = new Path();
            }else{
                clipPath.reset();
            }
            // The path runs clockwise from the top-left: along the top edge, down the right side,
            // diagonally in, across the bottom, then diagonally up the left side. For example,
            // 100x50 with a corner of 14 gives the points (100,36), (86,50), (14,50) and (0,36).
            clipPath.moveTo(0, 0);
            clipPath.lineTo(cachedWidth, 0);
            clipPath.lineTo(cachedWidth, cachedHeight - cornerSize);
            clipPath.lineTo(cachedWidth - cornerSize, cachedHeight);
            clipPath.lineTo(cornerSize, cachedHeight);
            clipPath.lineTo(0, cachedHeight - cornerSize);
            clipPath.close();
        }
        // set clipping area;
        canvas.save();
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        // draw canvas;
        super.draw(canvas);
        // This restore pairs with the save above, so the clip does not leak into later drawing on
        // the same canvas.
        canvas.restore();
    }
}
