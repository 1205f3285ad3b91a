/*
 * Shows a saturation–value square for one hue and lets a touch pick a point on it. A small HSV
 * bitmap, with saturation rising to the right and value rising downward, is built per hue and
 * stretched over the whole view. onLayout derives per-pixel steps from the view size, and touches
 * and setColor use those steps to convert between marker pixels and the S and V kept in hsv. Each
 * touch event reports the selection to the listener.
 */
package com.fenleza.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.fenleza.common.util.Logger;

public class SVColorMapView extends View {
	//
	// --- Members ---
	//
	// views
	private Bitmap colorMap = null;
	// indexes
	private float selectedX = 0;
	/**
	 * The marker position is in view pixels; it comes from hsv in onLayout and setColor, and from
	 * the finger in onTouchEvent.
	 */
	private float selectedY = 0;
	// metrics
	private int mapWidth = 0;// the width of colorMap
	private int mapHeight = 0;// the height of colorMap
	/**
	 * The step is 1/(width-1), so the last pixel column maps to exactly 1; a width of 201 gives
	 * 0.005.
	 */
	private float stepX = 0;// saturation step
	private float stepY = 0;// value step
	// data
	private float[] hsv = null;// cache selected color HSV value
	// listeners
	private OnSVSelectListener listener = null;
	// auxiliaries
	private boolean dragging = false;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float markerRadius = 0;
	private Rect srcRect = null;// for drawBitmap();
	private RectF dstRect = null;//for drawBitmap();
	//
	// --- Constructor ---
	//
	public SVColorMapView( Context context ){
		super(context);
		Logger.logFlow("SVColorMap()...");
		init(context);
	}
	private void init(Context context){
		float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		// auxiliaries
		markerRadius = 5 * scaledDensity;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1 * scaledDensity);
		paint.setColor(0xFFFFFFFF);
		this.setBackgroundColor(0x00000000);
		// data
		hsv = new float[3];
		hsv[0] = 0 ;
		hsv[1] = 0 ;
		hsv[2] = 0 ;
	}
	private void createColorMap(float pH){
		Logger.logFlow("createColorMap()...");
		int columnNum;
		int rowNum;
		// Widths over 240 get a 101 by 101 bitmap and all others get 51 by 51. The bitmap is
		// stretched to the view, so more cells only smooth the gradient.
		if (mapWidth > 240){
			columnNum = 101;
			rowNum = 101;
		}else if (mapWidth > 320){
			columnNum = 151;
			rowNum = 151;
		}else{
			columnNum = 51;
			rowNum = 51;
		}
		// Dividing by n-1 makes the first cell 0 and the last exactly 1; with 101 cells the step
		// is 0.01.
		float columnStep = (float)1/(columnNum-1);
		float rowStep = (float)1/(rowNum-1);
		int[] pixels = new int[columnNum*rowNum];
		// This is a local array, so building the map leaves the selected colour in the field
		// untouched.
		float[] hsv = new float[3];
		hsv[0] = pH;
		for (int i = 0; i < rowNum; i++){
			hsv[2] = rowStep * i;
			for (int j = 0; j < columnNum; j++){
				hsv[1] = columnStep * j;
				// Pixels are stored row-major, as createBitmap reads them: row i sets value and
				// column j sets saturation.
				pixels[(i * columnNum) + j] = Color.HSVToColor(hsv);
			}
		}
		if (colorMap != null){
			colorMap.recycle();
			colorMap = null;
		}
		colorMap = Bitmap.createBitmap(pixels, columnNum, rowNum, Bitmap.Config.RGB_565);
        srcRect = new Rect(0,  0,  colorMap.getWidth(), colorMap.getHeight());
	}
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		Logger.logFlow("onLayout()...");
		int newWidth = right - left;
		int newHeight = bottom - top;
		// The steps, the bitmap and the destination rect are rebuilt only when the size changes.
		if ( (mapWidth != newWidth) || (mapHeight != newHeight) ){
			mapWidth = newWidth;
			mapHeight = newHeight;
			stepX = (float)1/(mapWidth-1);
			stepY = (float)1/(mapHeight-1);
			createColorMap( hsv[0] );// init
			dstRect = new RectF(0, 0, mapWidth, mapHeight);
		}
		// refresh the selected indexes
		selectedX = hsv[1] / stepX;
		selectedY = hsv[2] / stepY;
		super.onLayout(changed, left, top, right, bottom);
	}
	@Override
	protected void onDraw(Canvas canvas) {
		Log.v("CheckH", "SVMap.onDraw()...");
		super.onDraw(canvas);
        if (colorMap != null){// if not null, draw colorMap;
        	canvas.drawBitmap(colorMap , srcRect, dstRect, null);
        }
        // While the finger is down the marker is a full-length crosshair; otherwise it is a short
        // plus sign of marker radius in each direction.
        if (dragging){// cross dragging
			canvas.drawLine(selectedX, 	0, 	   		 selectedX, 	mapHeight, paint);
			canvas.drawLine(0, 			selectedY, 	 mapWidth,  	selectedY, paint);
		}else{// plus end, while finger leaved;
			canvas.drawLine(selectedX, 	selectedY - markerRadius, selectedX, 	selectedY + markerRadius, paint);
			canvas.drawLine(selectedX - markerRadius, 	selectedY, 		   selectedX + markerRadius, 	selectedY, paint);
		}
		// draw a circle;
		canvas.drawCircle(selectedX, selectedY, markerRadius, paint);	
	}
	//
	// --- listeners ---
	//
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every action, including ones not listed, updates the selection below; only the dragging
		// flag depends on the action.
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			dragging = true;
			break;
		case MotionEvent.ACTION_MOVE:
			dragging = true;
			break;
		case MotionEvent.ACTION_UP:
			dragging = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			break;
		}
		selectedX = event.getX();
		selectedY = event.getY();
		// The touch is clamped to the first and last pixel, so S and V stay in the 0..1 range even
		// when the finger leaves the view.
		if (selectedX < 0){
			selectedX = 0;
		}else if (selectedX > mapWidth - 1){
			selectedX = mapWidth - 1;
		}
		if (selectedY < 0){
			selectedY = 0;
		}else if (selectedY > mapHeight - 1){
			selectedY = mapHeight - 1;
		}
		// Pixels are converted to fractions and rounded to hundredths. For example, a width of 301
		// gives a step of 1/300, so x 100 gives 0.333 and is stored as 0.33.
		hsv[1] = ((float)Math.round(selectedX*stepX*100))/100;
		hsv[2] = ((float)Math.round(selectedY*stepY*100))/100;
		if (listener != null){
			listener.onSVSelected(hsv[1], hsv[2]);
		}
		this.invalidate();
		// Returning true claims the whole gesture, so move and up events keep arriving here.
		return true;
	}
	//
	// --- operations ---
	//
	public void setColor(float[] colorHSV){
		// The bitmap is rebuilt when the hue changes or after recycleBitmap; S and V alone just
		// move the marker.
		if (colorHSV[0] != hsv[0] || colorMap == null){
    		createColorMap(colorHSV[0]);
    	}
		hsv[0] = colorHSV[0];
		// S and V are rounded to hundredths, the same as values reported from touches.
		hsv[1] = ((float)Math.round(colorHSV[1]*100))/100;
		hsv[2] = ((float)Math.round(colorHSV[2]*100))/100;
		selectedX = hsv[1] / stepX;
		selectedY = hsv[2] / stepY;
		this.invalidate();
	}
	public void setHValue(float hTempValue){
		Logger.logFlow("setHValue(" + hTempValue + ")");
		// The stored hue is clamped to 0..360, so 400 is stored as 360.
		if (hTempValue >= 0f && hTempValue <= 360f){
			hsv[0] = hTempValue;
		}else if (hTempValue < 0f){
			hsv[0] = 0f;
		}else if (hTempValue > 360f){
			hsv[0] = 360f;
		}
		Logger.logVerbose("CheckH", "mSelectedHSV[0] = " + hTempValue);
		createColorMap(hTempValue);
		this.invalidate();
	}
	public void recycleBitmap(){
		// After this call onDraw draws only the marker, until setColor, setHValue or a size change
		// builds a new map.
		if (colorMap != null){
			colorMap.recycle();
			colorMap = null;
		}
	}
	//
    // --- accessors ---
    //
    public float[] getSV(){
    	// This returns a fresh array, so callers can change it without touching the view's state.
    	float[] sv = new float[2];
    	sv[0] = hsv[1];
    	sv[1] = hsv[2];
    	return sv;
    }
	public void setOnSVSelectListener(OnSVSelectListener l) {
		listener = l;
	}
}
