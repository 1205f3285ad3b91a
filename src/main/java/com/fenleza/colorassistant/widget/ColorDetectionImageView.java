/*
 * Shows an image and paints a target marker over it at an offset set by setTranslation. The marker
 * is a thin cross plus four white brackets, each made of two arcs and a short line, repeated at
 * 90-degree steps. init derives every marker size from mUnitSize, ten scaled pixels, so the marker
 * grows with density and font scale.
 */
package com.fenleza.colorassistant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fenleza.common.util.Logger;

public class ColorDetectionImageView extends ImageView {
	private float mTranslateX = 0;
	private float mTranslateY = 0;

	//dimens along with DPI
	private float mScaledDensity = 0;

	private Paint mPaint = null;
	private float mUnitSize = 0;
	private float mStrokeWidth = 0;
	private RectF mArcBounds_Inner = null;
	private RectF mArcBounds_Outter = null;

	private float mCrossHalfLength = 0;//千字形横竖线长度的一半

	private int mCrossLineColor = Color.BLACK;

	public ColorDetectionImageView(Context context) {
		super(context);
		init(context);
	}

	public ColorDetectionImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public ColorDetectionImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Logger.logVerbose("CheckColorDetectImageView", "onDraw()...");
		super.onDraw(canvas);
	}

	private void init(Context context) {
		//初始化一些有DPI因素的变量的值
		mScaledDensity = context.getResources().getDisplayMetrics().scaledDensity;

		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeCap(Paint.Cap.ROUND);

		// Example: scaledDensity 2 gives a 20 px unit, a 4 px stroke, a 10 px cross half-length,
		// and arc radii of 20 and 30 px.
		mUnitSize = 10 * mScaledDensity;
		mStrokeWidth = mUnitSize * 0.2f;

		mCrossHalfLength = mUnitSize * 0.5f;

		mArcBounds_Inner = new RectF(
				-mUnitSize,
				-mUnitSize,
				 mUnitSize,
				 mUnitSize);
		mArcBounds_Outter = new RectF(
				-mUnitSize * 1.5f,
				-mUnitSize * 1.5f,
				 mUnitSize * 1.5f,
				 mUnitSize * 1.5f);
	}

	@Override
	public void draw(Canvas canvas) {
		//draw contents
		super.draw(canvas);
		
		// Moving the origin to the marker center lets everything below draw around 0,0; the outer
		// restore keeps this shift from leaking past draw.
		canvas.save();
		canvas.translate(mTranslateX, mTranslateY);

		{//draw cross line
			mPaint.setColor(mCrossLineColor);
			mPaint.setStrokeWidth(1f);
			canvas.drawLine(-mCrossHalfLength,  0, mCrossHalfLength, 0, mPaint);
			canvas.drawLine(0, -mCrossHalfLength, 0, mCrossHalfLength, mPaint);
		}

		{//draw white lock arc
			mPaint.setColor(Color.WHITE);
			mPaint.setStrokeWidth(mStrokeWidth);
			canvas.save();
			// Each pass draws one quadrant: an inner arc from 20 to 70 degrees, an outer one from
			// 15 to 75, and a line from 1.2 to 2 units on the x axis. The inner restore undoes the
			// full 360-degree rotation.
			for(int i = 0; i < 4; i++) {
				canvas.drawArc(mArcBounds_Inner, 20, 50, false, mPaint);
				canvas.drawArc(mArcBounds_Outter, 15, 60, false, mPaint);
				canvas.drawLine(1.2f * mUnitSize, 0, 2f * mUnitSize, 0, mPaint);
				canvas.rotate(90f);
			}
			canvas.restore();
		}
		canvas.restore();
	}

	public void setTranslation(float translationX, float translationY) {
		mTranslateX = translationX;
		mTranslateY = translationY;
		// Redraws so the marker appears at the new offset.
		invalidate();
	}

	public void setCrossLineColor(int color) {
		mCrossLineColor = color;
	}
}
