/*
 * Fills four shapes stacked along x 0.4–0.6 of size: a triangle, two upright bars and a cap. It
 * then shows them rotated 30 degrees clockwise about the centre. updatePath rebuilds one reused
 * Path holding all four as closed subpaths. drawContent fills it inside save/restore so that the
 * rotation does not carry over to later drawing.
 */
package com.fenleza.common.drawables;

import android.graphics.Canvas;
import android.graphics.Path;

public class RotatedBlocksIcon extends BaseIconDrawable {

    private Path blockPath = null;

    public RotatedBlocksIcon() {
        super();
        configurePaints();
    }

    @Override
    protected void configurePaints() {
        // Every shape is filled, so only fillPaint is needed.
        strokePaint = null;
    }

    @Override
    protected void updatePath() {
        if (blockPath == null) {
            blockPath = new Path();
        } else {
            blockPath.reset();
        }
        float leftX = size * 0.4f;
        float rightX = size * 0.6f;
        // Downward triangle with its tip on the bottom edge (y 1.0*size) and its base at 0.85.
        // Each shape is separated from the next by a 0.05*size gap.
        blockPath.moveTo(size * 0.5f, size * 1.0f);
        blockPath.lineTo(leftX, size * 0.85f);
        blockPath.lineTo(rightX, size * 0.85f);
        blockPath.close();

        // Left bar is 0.1*size wide. The right bar, from 0.55 to 0.6, is half that width, with a
        // 0.05 gap between the two.
        blockPath.moveTo(leftX, size * 0.8f);
        blockPath.lineTo(size * 0.5f, size * 0.8f);
        blockPath.lineTo(size * 0.5f, size * 0.25f);
        blockPath.lineTo(leftX, size * 0.25f);
        blockPath.close();

        blockPath.moveTo(size * 0.55f, size * 0.8f);
        blockPath.lineTo(rightX, size * 0.8f);
        blockPath.lineTo(rightX, size * 0.25f);
        blockPath.lineTo(size * 0.55f, size * 0.25f);
        blockPath.close();

        blockPath.moveTo(leftX, size * 0.2f);
        blockPath.lineTo(rightX, size * 0.2f);
        blockPath.lineTo(rightX, size * 0.1f);
        blockPath.lineTo(leftX, size * 0.1f);
        blockPath.close();
    }

    @Override
    protected void drawContent(Canvas c) {
        c.save();
            c.rotate(30f, centerX, centerY);
            c.drawPath(blockPath, fillPaint);
        c.restore();
    }
}
