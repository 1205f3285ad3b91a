/*
 * Draws a round camera shutter button in code and tracks its own pressed state. Size-dependent
 * geometry (radii, centre hexagon path, clip circle, ring and hexagon gradients) is rebuilt in
 * draw only when the width or height changes, while the outer fill gradient is rebuilt on every
 * draw because its colours follow the pressed flag. Touch handling updates pressed and cancelled
 * and calls invalidate, and setRotationAngle turns the whole face about its centre. Clicks reach
 * View only when a listener is set.
 */
package com.fenleza.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/** シャッターボタン */
public class CameraShutterView extends View {
	private int viewWidth = 0;
	private int viewHeight = 0;
	/**
	 * Shorter side of the view; everything is drawn inside a diameter-by-diameter square, e.g. 100
	 * for a 200x100 view.
	 */
	private float diameter = 0F;//内径
	private int rotationAngle = 0;
	private Paint fillPaint = null;//外円
	private float outerRadius = 0F;
	/**
	 * Outer radius is 0.5 x diameter x this, e.g. 0.5 x 100 x 0.9 = 45.
	 */
	private float outerScale = 0.9F;
	/**
	 * These endpoints lie on the outer circle along the 45-degree diagonal (radius divided by
	 * 1.414, about root 2): for diameter 100, about 18.2 to 81.8.
	 */
	private float gradientStartX = 0F;
	private float gradientStartY = 0F;
	private float gradientEndX = 0F;
	private float gradientEndY = 0F;
	private LinearGradient fillGradient = null;
	private Paint outlinePaint = null;//外円のOutline
	private Paint ringPaint = null;
	private LinearGradient ringGradient = null;
	private float ringStrokeWidth = 0F;
	private float ringGradientStartX = 0F;
	private float ringGradientStartY = 0F;
	private float ringGradientEndX = 0F;
	private float ringGradientEndY = 0F;
	private int ringColorStart = Color.parseColor("#aaaaaa");
	private int ringColorEnd = Color.parseColor("#cccccc");
	private Paint tickPaint = null;
	private float ringRadius = 0F;
	private float hexagonRadius = 0F;
	private Path hexagonPath;
	private float hexGradientStartX = 0F;
	private float hexGradientStartY = 0F;
	private float hexGradientEndX = 0F;
	private float hexGradientEndY = 0F;
	private LinearGradient hexGradient = null;
	private int hexColorStart = Color.parseColor("#000000");
	private int hexColorEnd = Color.parseColor("#777777");
	private Paint hexPaint = null;
	private Paint tickStrokePaint = null;
	/** シャッターボタンの目盛表示部分がはみ出ないようクリピングを行うパス */
	private Path clipPath = null;
	/**
	 * pressed picks the fill colours; cancelled latches once a drag leaves the bounds and blocks
	 * pressing until the gesture ends; clickable mirrors whether a click listener is set.
	 */
	private boolean pressed = false;
	private boolean cancelled = false;
	private boolean clickable = false;


	/** コンストラクタ */
	public CameraShutterView(Context context) {
		super(context);
		initPaints();
	}
	public CameraShutterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}
	public CameraShutterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints();
	}

	/** ペイントの生成 */
	private void initPaints () {
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);

		outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		outlinePaint.setColor(Color.parseColor("#e3e3e3"));
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(2F);

		ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		ringPaint.setStyle(Paint.Style.STROKE);

		tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		tickPaint.setColor(Color.parseColor("#e3e3e3"));
		tickPaint.setStyle(Paint.Style.STROKE);
		tickPaint.setStrokeWidth(1F);

		hexagonPath = new Path();

		hexPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		hexPaint.setStyle(Paint.Style.FILL);

		tickStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		tickStrokePaint.setStyle(Paint.Style.STROKE);
		tickStrokePaint.setStrokeWidth(1.5F);

		clipPath = new Path();
	}
	/** 回転角度の設定 */
	public void setRotationAngle (int angle) {
		rotationAngle = angle;

		invalidate();
	}
	/** 描画 */
	@Override public void draw (Canvas canvas) {
		// Painting after super.draw puts the button over any background View draws.
		super.draw(canvas);

		int fillColorStart = 0;
		int fillColorEnd = 0;
		if (pressed) {
			fillColorStart = Color.parseColor("#ffffff");
			fillColorEnd = Color.parseColor("#000000");
		} else {
			fillColorStart = Color.parseColor("#eeeeee");
			fillColorEnd = Color.parseColor("#919191");
		}

		// Rebuilds only on a size change; the cached size starts at 0, so the first draw rebuilds
		// unless width and height are both 0.
		if ((viewWidth != getWidth()) || (viewHeight != getHeight())) {
			viewWidth = getWidth();
			viewHeight = getHeight();
			if (viewWidth > viewHeight) {
				diameter = viewHeight * 1F;
			} else {
				 diameter = viewWidth * 1F;
			}

			//外円
			outerRadius = 0.5F * diameter * outerScale;
			gradientStartX = diameter * 0.5F - outerRadius / 1.414F;
			gradientStartY = diameter * 0.5F - outerRadius / 1.414F;
			gradientEndX = diameter * 0.5F + outerRadius / 1.414F;
			gradientEndY = diameter * 0.5F + outerRadius / 1.414F;

			//リング
			ringRadius = diameter * 0.4F;

			//六角形
			hexagonRadius = diameter * 0.16F;
			hexagonPath.reset();
			// Six vertices at hexagonRadius from the centre, starting at the rightmost and
			// stepping 60 degrees upward; 0.866 is sin 60, the vertical offset of the slanted
			// vertices.
			hexagonPath.moveTo(diameter * 0.5F + hexagonRadius, diameter * 0.5F);
			hexagonPath.lineTo(diameter * 0.5F + hexagonRadius * 0.5F, diameter * 0.5F - 0.866F * hexagonRadius);
			hexagonPath.lineTo(diameter * 0.5F - hexagonRadius * 0.5F, diameter * 0.5F - 0.866F * hexagonRadius);
			hexagonPath.lineTo(diameter * 0.5F - hexagonRadius, diameter * 0.5F);
			hexagonPath.lineTo(diameter * 0.5F - hexagonRadius * 0.5F, diameter * 0.5F + 0.866F * hexagonRadius);
			hexagonPath.lineTo(diameter * 0.5F + hexagonRadius * 0.5F, diameter * 0.5F + 0.866F * hexagonRadius);
			hexagonPath.close();

			//六角形のグラデーション
			hexGradientStartX = diameter * 0.5F - hexagonRadius * 0.5F;
			// The hexagon gradient runs between two opposite vertices, top-left to bottom-right.
			hexGradientStartY = diameter * 0.5F - hexagonRadius * 0.866F;
			hexGradientEndX = diameter * 0.5F + hexagonRadius * 0.5F;
			hexGradientEndY = diameter * 0.5F + hexagonRadius * 0.866F;
			hexGradient = new LinearGradient(hexGradientStartX, hexGradientStartY,
					hexGradientEndX, hexGradientEndY, hexColorStart, hexColorEnd, Shader.TileMode.CLAMP);
			hexPaint.setShader(hexGradient);
			hexPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

			//クリッピング
			clipPath.reset();
			// The clip circle has the ring's radius, so tick lines stop at the ring's centre line.
			clipPath.addCircle(diameter * 0.5F, diameter * 0.5F, ringRadius, Path.Direction.CW);

			//ストロークの幅
			ringStrokeWidth = ringRadius * 0.07F;
			ringPaint.setStrokeWidth(ringStrokeWidth);
			// Ring gradient endpoints sit on the 45-degree diagonal, pushed out by half the stroke
			// width so the gradient spans the whole stroke.
			ringGradientStartX = diameter * 0.5F - ringRadius / 1.414F - ringStrokeWidth / 2F;
			ringGradientStartY = diameter * 0.5F - ringRadius / 1.414F - ringStrokeWidth / 2F;
			ringGradientEndX = diameter * 0.5F + ringRadius / 1.414F + ringStrokeWidth / 2F;
			ringGradientEndY = diameter * 0.5F + ringRadius / 1.414F + ringStrokeWidth / 2F;
			ringGradient = new LinearGradient(ringGradientStartX, ringGradientStartY,
					ringGradientEndX, ringGradientEndY, ringColorStart, ringColorEnd, Shader.TileMode.CLAMP);
			ringPaint.setShader(ringGradient);
			ringPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
		}

		//描画
		canvas.save();

		//スクーエア・センタリング
		if (viewWidth > viewHeight) {
			// Centres the square: for a 200x100 view, diameter is 100 and the canvas shifts right
			// by 50.
			canvas.translate((viewWidth - viewHeight) / 2F, 0F);
		} else {
			canvas.translate(0F, (viewHeight - viewWidth) / 2F);
		}
		// A second save isolates the rotation; the two restores at the end undo rotation, then
		// translation.
		canvas.save();
		canvas.rotate(rotationAngle, diameter / 2F, diameter  / 2F);

		//外円の塗りつぶし
		fillGradient = new LinearGradient(gradientStartX, gradientStartY,
				gradientEndX, gradientEndY, fillColorStart, fillColorEnd, Shader.TileMode.CLAMP);
		fillPaint.setShader(fillGradient);
		fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
		// Layer order: fill, ticks with hexagon, ring, a thin line on the ring's inner edge
		// (radius minus half the stroke), then the outer outline.
		canvas.drawCircle(diameter * 0.5F, diameter * 0.5F, outerRadius, fillPaint);

		//円周の目盛
		drawTicks(canvas);

		//リング
		canvas.drawCircle(diameter * 0.5F, diameter * 0.5F, ringRadius, ringPaint);

		//外枠
		canvas.drawCircle(diameter * 0.5F, diameter * 0.5F, ringRadius -  ringStrokeWidth * 0.5F,  tickPaint);

		//外円Outline
		canvas.drawCircle(diameter * 0.5F, diameter * 0.5F, outerRadius, outlinePaint);

		//リストアrotate
		canvas.restore();

		canvas.restore()  ;
	}
	/** 描画 */
	@Override protected void onDraw (Canvas canvas) {
		super.onDraw(canvas);
	}
	/** 目盛を描きます */
	private void drawTicks (Canvas canvas) {
		canvas.save();

		//クリッピング
		canvas.clipPath(clipPath, Region.Op.INTERSECT);

		//目盛
		for (int angle = 0; angle < 360; angle += 60) {
			// Six ticks at 0 to 300 degrees; those at 60 and 240 get their own colours and the
			// other four share one.
			if (angle == 60) {
				tickStrokePaint.setColor(Color.parseColor("#cccccc"));
			} else {
				if (angle == 240) {
					tickStrokePaint.setColor(Color.parseColor("#aaaaaa"));
				} else {
					tickStrokePaint.setColor(Color.parseColor("#bbbbbb"));
				}
			}
			canvas.save();

			canvas.rotate(angle, diameter * 0.5F, diameter  * 0.5F);
			// After the rotation, each line starts at the rightmost hexagon vertex and heads in
			// direction (-1, -1.732), along the hexagon's upper-right edge and past the next
			// vertex; its far end lies outside the ring, so the clip trims it, and the hexagon
			// drawn afterwards covers the part over the edge.
			canvas.drawLine(diameter * 0.5F + hexagonRadius, diameter * 0.5F, 0F, diameter * 0.5F - 1.732F * (diameter * 0.5F + hexagonRadius), tickStrokePaint);

			canvas.restore();
		}

		//六角形
		canvas.drawPath(hexagonPath, hexPaint);

		canvas.restore();
	}
	/** タッチイベント */
	@Override public boolean onTouchEvent(MotionEvent event) {
		// True by default, so DOWN is consumed and the rest of the gesture keeps arriving even
		// without a click listener.
		boolean result = true;
		Log.v("CheckTouch", "onTouchEvent()...");
		if (!isEnabled()) {
			pressed = false;
			result = super.onTouchEvent(event);
		} else {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_MOVE:
					if (!cancelled) {
						// Leaving the bounds latches cancelled, so moving back inside in the same
						// gesture stays unpressed; x = -5 counts as outside.
						if (event.getX() < 0 || event.getX() > getWidth()
								|| event.getY() < 0 || event.getY() > getHeight()) {// ドラックを検出
							cancelled = true;// ドラック時に一旦フラグを立てる
							pressed = false;
						} else {
							pressed =  true;
						}
						invalidate();
					}
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					pressed = false;
					invalidate();
					cancelled = false;
					break;
			}

			// Only with a listener does View's own handling run, which turns an UP into a click;
			// otherwise events are consumed without a click.
			if (clickable) {
				result = super.onTouchEvent(event);
			}
		}
		return result;
	}
	/** クリック */
	@Override public void setOnClickListener(OnClickListener listener) {
		// Tracks whether a listener exists, so passing null stops onTouchEvent from forwarding
		// events to View.
		if (listener != null) {
			clickable = true;
		} else {
			clickable = false;
		}

		super.setOnClickListener(listener);
	}
}
