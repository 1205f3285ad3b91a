/*
 * Draws a vertical hue picker: a rainbow bar stretched from a lazily built bitmap, a grey track
 * beside it, a pointer marking the current hue, and an optional "H (n)" label below. Sizes come
 * from the scaled density in the constructor and from the view height in onLayout, which must run
 * before drawing so that hueScale and the bar ends are set. A touch moves the pointer, turns its Y
 * into a hue from 0 at the top to 360 at the bottom, and reports it to the listener. setHValue
 * goes the other way, and onDraw moves the pointer to match the stored hue.
 */
package com.fenleza.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class HueBarView extends View
{
    private int viewWidth = 0;
    private float barWidth = 0.0f;
    private float barLeft = 0.0f;
    private float paddingTop = 0.0f;
    private float paddingBottom = 0.0f;
    private float pointerX = 0.0f;
    private float lineX = 0.0f;
    private float innerRadius = 0.0f;
    private float outerRadius = 0.0f;

    //    保存视图高度
    private int viewHeight = 0;

    //    色相条位图
    private Bitmap hueBitmap = null;

    private float density = 0.0f;

    private Rect bitmapRect = null;
    private RectF barRect = null;
    /**
     * Degrees of hue per pixel of bar height: 360 divided by the span from topY to bottomY. It
     * stays zero until the first layout.
     */
    private float hueScale = 0.0f;
    private float topY = 0.0f;
    private float bottomY = 0.0f;

    /**
     * Pointer centre Y in view coordinates, clamped to the range topY to bottomY by layout and by
     * touch handling.
     */
    private float pointerY = 0.0f;

    private Path arrowPath = null;
    private Paint textPaint = null;
    private Paint strokePaint = null;

    private HValueChangeListener listener = null;

    /**
     * Current hue in degrees; onDraw repositions the pointer from this value.
     */
    private float hValue = 0.0f;
    private float textX = 0.0f;
    private float textY = 0.0f;
    private boolean showValue = false;


    // -----------------
    // constructor
    // -----------------
    public HueBarView(Context context)
    {
        super(context);

        this.init(context);
    }

    // 色相范围与位图宽度
    private static final float barLength = 360.0f;
    private static final int barWidthInt = 10;

    private void init(Context context)
    {
        density = context.getResources().getDisplayMetrics().scaledDensity; // 设置显示像素密度
        viewWidth = Math.round(60.0f * density);
        barWidth = 13.0f * density;
        barLeft = 5.0f  * density;
        paddingTop = 20.0f * density;
        paddingBottom = 25.0f * density;
        // Puts the arrow tip on the horizontal centre of the bar.
        pointerX = barLeft + barWidth * 0.5f;
        final float aTriHeight = 8.0f * density;
        lineX = 35.0f * density;
        innerRadius = 5.0f * density;
        outerRadius = 7.0f * density;

        arrowPath = new Path();
        // Builds the arrow with its tip at the origin pointing left and its body running 25 scaled
        // units to the right, so translating to the pointer puts the tip on the bar.
        arrowPath.moveTo(0.0f, 0.0f);
        arrowPath.lineTo(10.0f * density, -aTriHeight * 0.5f);
        arrowPath.lineTo(25.0f * density, -aTriHeight * 0.5f);
        arrowPath.lineTo(25.0f * density, aTriHeight * 0.5f);
        arrowPath.lineTo(10.0f * density, aTriHeight * 0.5f);
        arrowPath.close();

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(12.0f * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        // Centres the label across the fixed view width.
        textX = this.viewWidth * 0.5f;

        // 设置画笔样式
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(8.0f * density);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(0xFF555555);
    }//init

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        //    视图高度改变时重新计算色相条区域
        int height = bottom - top;
        // The geometry depends only on height, so an unchanged height skips reallocating barRect
        // on every layout pass.
        if(viewHeight != height) {
            this.viewHeight = height;
            topY = paddingTop;
            bottomY = viewHeight - paddingBottom;
            barRect = new RectF(barLeft, topY, barLeft+barWidth, bottomY);
            // With density 1 and height 300, topY is 20 and bottomY is 275, a span of 255, so
            // hueScale is about 1.412 degrees per pixel.
            hueScale = 360.0f/(bottomY-topY);

            // 将指示器Y坐标限制在色相条内
            if(pointerY < topY) {
                pointerY = topY;
            }
            else if(pointerY > bottomY) {
                pointerY = bottomY;
            }

            // The label baseline sits 8 scaled units above the bottom, inside the 25-unit bottom
            // padding.
            this.textY = this.viewHeight - 8.0f * density;
        }

        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas thisCanvas)
    {
        super.onDraw(thisCanvas);

        // 指示器位置与H值不一致时按H值重新定位
        if(Math.abs((pointerY - topY)*hueScale - hValue) > 0.0000001f) {
            pointerY = hValue/hueScale + topY;
        }

        // The bitmap is built once and then reused; after recycleBitmap clears it, the next draw
        // builds it again.
        if(hueBitmap == null) {
            hueBitmap = getHBar();
            bitmapRect = new Rect(0, 0, hueBitmap.getWidth(), hueBitmap.getHeight());
        }
        thisCanvas.drawLine(lineX, topY, lineX, bottomY, strokePaint);
        // The 10-by-361 bitmap is stretched into barRect, so each source row covers one degree of
        // the bar's height.
        thisCanvas.drawBitmap(hueBitmap, bitmapRect, barRect, null);

        drawPointer(thisCanvas);

        if(showValue) {
            textPaint.setColor(0xFF000000);
            final String hString = "H (" + Math.round(hValue) + ")";
            thisCanvas.drawText(hString, textX, textY, textPaint);
        }
    }//onDraw

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Down, move and up all relocate the pointer, and returning true consumes the whole
        // gesture.
        pointerY = event.getY(); // 获取选择器Y坐标

        if(pointerY < topY) {
            pointerY = topY;
        }
        else if(pointerY > bottomY) {
            pointerY = bottomY;
        }

        // The hue comes from the clamped pointer, so every reported value lies between 0 and 360.
        hValue = getHValue();

        if(listener != null) {
            listener.onHValueChanged(hValue); // 颜色值变更
        }

        invalidate(); // 重新绘制
        return true;
    }//onTouchEvent

    private void drawPointer(Canvas thisCanvas)
    {
        // Save and restore limit the translation to the arrow, so the circles below are drawn in
        // view coordinates.
        thisCanvas.save();
        thisCanvas.translate(pointerX, pointerY);
        textPaint.setColor(0xFF000000);
        thisCanvas.drawPath(arrowPath, textPaint);
        thisCanvas.restore();

        // A grey outer circle under a white inner one draws a ring-shaped knob on the track at the
        // pointer height.
        textPaint.setColor(0xFFAAAAAA);
        thisCanvas.drawCircle(lineX, pointerY, outerRadius, textPaint);
        textPaint.setColor(0xFFFFFFFF);
        thisCanvas.drawCircle(lineX, pointerY, innerRadius, textPaint);

    }//drawPointer

    static private Bitmap getHBar()
    {
        // ---------------------------------------------------------------
        // 色相分段数
        final int HUE_CUT = Math.round(barLength);//360
        // 色相分段内差值
        final float HUE_STEP = barLength/HUE_CUT;

        // ---------------------
        // 创建色相条颜色阵列
        // ---------------------
        // 色相条颜色阵列长度
        final int HUE_LENGTH = (HUE_CUT + 1)*barWidthInt;
        // 色相条颜色阵列
        int[] hArray = new int[HUE_LENGTH];
        // 色相条HSV颜色值
        float[] hsv = new float[3];
        // Full saturation and value give the pure spectrum; hue 360 gives the same red as hue 0.
        hsv[1] = 1.0f;//饱和度
        hsv[2] = 1.0f;//明度
        //颜色值
        int colorValue;
        for(int i=0; i<=HUE_CUT; i++) {
            //色相值
            hsv[0] = HUE_STEP * i;
            colorValue = Color.HSVToColor(hsv);
            for(int j=0; j<barWidthInt; j++) {
                // 保存颜色值
                hArray[ i*barWidthInt+j ] = colorValue;
            }
        }
        // ---------------------------------------------------------------
        Bitmap bitmap = Bitmap.createBitmap(hArray, barWidthInt,HUE_CUT+1, Bitmap.Config.ARGB_8888);

        return bitmap;
    }//getHBar

    public float getHValue()
    {
        // Above the bar the result is 0; otherwise the linear mapping applies, so pointerY 147.5
        // with topY 20 and hueScale 1.412 gives about 180.
        if(pointerY < topY) {
            return 0.0f;
        }
        else {
            return (pointerY - topY)*hueScale;
        }
    }

    public void setHValueChangeListener(HValueChangeListener listener)
    {
        this.listener = listener;
    }

    public void setHValue(float hValue)
    {
        // The listener is not notified here; the pointer moves on the next draw.
        this.hValue = hValue;
        invalidate(); // 重新绘制
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Replaces whatever width the caller asked for with the density-scaled 60-unit width.
        params.width = Math.round(viewWidth);
        super.setLayoutParams(params);
    }

    public void recycleBitmap()
    {
        if(hueBitmap != null) {
            // Frees the bitmap's pixel memory; once the field is null, further calls do nothing.
            hueBitmap.recycle();
            hueBitmap = null;
        }
    }//recycleBitmap

    public void setShowValue(boolean showValue)
    {
        this.showValue = showValue;
        invalidate(); // 重新绘制
    }
}
