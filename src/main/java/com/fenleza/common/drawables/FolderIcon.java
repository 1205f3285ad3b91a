/*
 * Strokes a folder outline from two Paths: a closed body and an open tab, with coordinates as
 * fractions of the inherited size. updatePath creates or resets each Path, rebuilds it for the
 * current size and sets the stroke to 5% of size. drawContent strokes the tab first and the body
 * over it.
 */
package com.fenleza.common.drawables;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class FolderIcon extends BaseIconDrawable {

    private Path bodyPath = null;
    private Path tabPath = null;

    public FolderIcon() {
        super();
        configurePaints();
    }

    /**
     * Same as the no-argument constructor, but hands an explicit size to the superclass before
     * configurePaints runs.
     */
    public FolderIcon(int size) {
        super(size);
        configurePaints();
    }

    @Override
    protected void configurePaints() {
        fillPaint = null;
        // Round joins soften the body's six corners and the tab's two bends.
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void updatePath() {
        if (bodyPath == null) {
            bodyPath = new Path();
        } else {
            bodyPath.reset();
        }
        // Body steps down from y 0.30 to 0.38 between x 0.38 and 0.45, and its sides taper inwards
        // from x 0.09 and 0.91 at the top to 0.13 and 0.87 at y 0.80.
        bodyPath.moveTo(size * 0.09f, size * 0.30f);
        bodyPath.lineTo(size * 0.38f, size * 0.30f);
        bodyPath.lineTo(size * 0.45f, size * 0.38f);
        bodyPath.lineTo(size * 0.91f, size * 0.38f);
        bodyPath.lineTo(size * 0.87f, size * 0.80f);
        bodyPath.lineTo(size * 0.13f, size * 0.80f);
        bodyPath.close();

        if (tabPath == null) {
            tabPath = new Path();
        } else {
            tabPath.reset();
        }
        // Tab rises from the body's top edge at x 0.15, crosses at y 0.22 and comes down onto the
        // body's shoulder at (0.85, 0.38). It stays open because the body supplies its bottom
        // edge.
        tabPath.moveTo(size * 0.15f, size * 0.30f);
        tabPath.lineTo(size * 0.15f, size * 0.22f);
        tabPath.lineTo(size * 0.85f, size * 0.22f);
        tabPath.lineTo(size * 0.85f, size * 0.38f);

        strokePaint.setStrokeWidth(size * 0.05f);
    }

    @Override
    protected void drawContent(Canvas c) {
        c.drawPath(tabPath, strokePaint);
        c.drawPath(bodyPath, strokePaint);
    }
}
