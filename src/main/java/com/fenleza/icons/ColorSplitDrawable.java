/*
 * Draws a full-height right edge with a rounded band that reaches left across the whole width
 * between 40% and 60% of the height. The band is filled in two colors split down the middle. draw
 * reads the bounds and calls buildPaths to rebuild the stroke and clip paths only when the size
 * changes. It then fills the band by clipping two half-width rectangles to clipPath, and strokes
 * the outline twice, a black pass under a white one. Alpha and color filters are ignored.
 */
package com.fenleza.icons;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

public class ColorSplitDrawable extends Drawable
{
	/* fields */
	protected Rect bounds = null;

	private int width = 0;
	private int height = 0;
	private float shapeSize = 0;

	private Paint fillPaint = null;
	private Paint strokePaint = null;

	private float strokeWidth = 0;
	/**
	 * Corner radius as a fraction of shapeSize.
	 */
	private float ratio = 0.15f;

	private Path strokePath = null;
	private Path clipPath = null;


	/**
	 * Constructor
	 * @param strokeWidth
	 */
	public ColorSplitDrawable(float strokeWidth)
	{
		this.strokeWidth = strokeWidth;

		initPaints();
	}

	protected void initPaints()
	{
		//Fill Style
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);

		//Stroke style: round join/cap style paint to draw Edge strokes
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);

		// Stroke and clip paths
		strokePath = new Path();
		clipPath = new Path();
	}

	protected void buildPaths()
	{
		//Edge
		if(strokePath == null)
		{	strokePath = new Path();	}
		else
		{	strokePath.reset();				}

		// The outline sits strokeWidth/2 in from the left and right bounds so the whole stroke
		// stays inside them. Each cubicTo places its first control on the current point and its
		// second on the sharp corner, which rounds that corner over shapeSize*ratio.
		strokePath.moveTo(width - strokeWidth*0.5f, 0.0f);
		strokePath.lineTo(width - strokeWidth*0.5f, height*0.4f - shapeSize*ratio);
		strokePath.cubicTo(
				width - strokeWidth*0.5f, height*0.4f - shapeSize*ratio,
				width - strokeWidth*0.5f, height*0.4f,
				width - strokeWidth*0.5f - shapeSize*ratio, height*0.4f
		);
		strokePath.lineTo(strokeWidth*0.5f + shapeSize*ratio, height*0.4f);
		strokePath.cubicTo(
				strokeWidth*0.5f + shapeSize*ratio, height*0.4f,
				strokeWidth*0.5f, height*0.4f,
				strokeWidth*0.5f, height*0.4f + shapeSize*ratio
		);
		strokePath.lineTo(strokeWidth*0.5f, height*0.6f - shapeSize*ratio);
		strokePath.cubicTo(
				strokeWidth*0.5f, height*0.6f - shapeSize*ratio,
				strokeWidth*0.5f, height*0.6f,
				strokeWidth*0.5f + shapeSize*ratio, height*0.6f
		);
		strokePath.lineTo(width - strokeWidth*0.5f - shapeSize*ratio, height*0.6f);
		strokePath.cubicTo(
				width - strokeWidth*0.5f - shapeSize*ratio, height*0.6f,
				width - strokeWidth*0.5f, height*0.6f,
				width - strokeWidth*0.5f, height*0.6f + shapeSize*ratio
		);
		strokePath.lineTo(width - strokeWidth*0.5f, height);

		//clip
		if(clipPath == null)
		{	clipPath = new Path();	}
		else
		{	clipPath.reset();		}

		// clipPath is left open, and clipping closes it with a straight segment up the right
		// bound. The region is therefore the band plus shapeSize*ratio above and below it at the
		// right edge.
		clipPath.moveTo(width, height*0.4f - shapeSize*ratio);
		clipPath.cubicTo(
				width, height*0.4f - shapeSize*ratio,
				width, height*0.4f,
				width - shapeSize*ratio, height*0.4f
		);
		clipPath.lineTo(strokeWidth*0.5f + shapeSize*ratio, height*0.4f);
		clipPath.cubicTo(
				strokeWidth*0.5f + shapeSize*ratio, height*0.4f,
				strokeWidth*0.5f, height*0.4f,
				strokeWidth*0.5f, height*0.4f + shapeSize*ratio
		);
		clipPath.lineTo(strokeWidth*0.5f, height*0.6f - shapeSize*ratio);
		clipPath.cubicTo(
				strokeWidth*0.5f, height*0.6f - shapeSize*ratio,
				strokeWidth*0.5f, height*0.6f,
				strokeWidth*0.5f + shapeSize*ratio, height*0.6f
		);
		clipPath.lineTo(width - shapeSize*ratio, height*0.6f);
		clipPath.cubicTo(
				width - shapeSize*ratio, height*0.6f,
				width, height*0.6f,
				width, height*0.6f + shapeSize*ratio
		);
	}

	@Override
	public void draw(Canvas canvas)
	{
		bounds = getBounds();
		// Rebuild the paths only when the size changed
		if (width != bounds.width() || height != bounds.height())
		{
			width = bounds.width();
			height = bounds.height();
			// shapeSize is the smaller of width and 20% of the height. For 100x200 bounds it is
			// 40, giving corners of 40*0.15 = 6 and a band from y=80 to y=120. A first draw with
			// 0x0 bounds matches the initial sizes and uses the empty paths from initPaints.
			if (width <= height*0.2f)	{	shapeSize = width;		}
			else						{	shapeSize = height*0.2f;	}
			buildPaths();
		}

		//Fill bg
		canvas.save();
		// Clipping both rectangles to clipPath leaves everything outside the band unpainted.
		canvas.clipPath(clipPath, Region.Op.INTERSECT);
		fillPaint.setColor(0xFF46659E);
		canvas.drawRect(0, 0, width*0.5f, height, fillPaint);
		fillPaint.setColor(0xFF4F70A6);
		canvas.drawRect(width*0.5f, 0, width, height, fillPaint);
		canvas.restore();

		// Draw border. First black shadow to make it look more contrasted.
		canvas.save();
		canvas.translate(0.5f, 0.0f);
		strokePaint.setColor(0xFF000000);
		// The black pass is one pixel wider, so half a pixel of it shows on each side of the white
		// line.
		strokePaint.setStrokeWidth(strokeWidth+1);
		canvas.drawPath(strokePath, strokePaint);
		strokePaint.setColor(0xFFFFFFFF);
		strokePaint.setStrokeWidth(strokeWidth);
		canvas.drawPath(strokePath, strokePaint);
		canvas.restore();
	}

	/*******************
	 * Drawable methods
	 */

	@Override
	public void setAlpha(int alpha){}

	@Override
	public void setColorFilter(ColorFilter colorFilter){}

	/**
	 * Reports TRANSLUCENT because only the band and the outline are painted, and the rest of the
	 * bounds stays transparent.
	 */
	@Override
	public int getOpacity(){	return PixelFormat.TRANSLUCENT;	}
}
