/*
 * Lays out an HSV picker in three columns: a value label, a saturation-value panel with a
 * saturation label beneath it, and a hue bar. The widget listens to both children. A hue change is
 * pushed into the panel, and either kind of change is combined into one colour for the
 * IndexSelectionListener, if one is set. The two labels show the current numbers only when
 * showValues is on and are blanked otherwise.
 */
package com.fenleza.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenleza.common.util.Logger;

/** HSVカラーピッカーレイアウト */
public class HSVColorPickerWidget extends LinearLayout implements OnSVSelectListener,  HValueChangeListener {
	private SVColorMapView svPanel = null;
	private HueBarView hueBar = null;
	private TextView valueLabel = null;
	private TextView saturationLabel = null;
	private IndexSelectionListener colorSelectListener = null;
	private boolean showValues = false;


	/** コンストラクタ */
	public HSVColorPickerWidget(Context context) {
		super(context);
		init(context);
	}
	public HSVColorPickerWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	public HSVColorPickerWidget(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/** 作成 */
	private void init(Context context) {
		this.setOrientation(LinearLayout.HORIZONTAL);

		// Sizes below scale by scaledDensity; at 2.0 the margin is 40 px, the value column 80 px,
		// the saturation label 50 px high and the hue bar 120 px wide.
		float density = context.getResources().getDisplayMetrics().scaledDensity;

		int marginR = Math.round(20F * density);

		int valueWidth = Math.round(40F * density);
		int saturationHeight = Math.round(25F * density);

		valueLabel = new TextView(context);
		LinearLayout.LayoutParams valueLayout = new LinearLayout.LayoutParams(valueWidth, LayoutParams.MATCH_PARENT);
		valueLabel.setTextColor(Color.BLACK);
		valueLabel.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
		valueLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F);
		valueLabel.setGravity(Gravity.CENTER);
		this.addView(valueLabel, valueLayout);

		LinearLayout layoutSV = new LinearLayout(context);
		LinearLayout.LayoutParams layoutSVParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1F);
		layoutSV.setOrientation(LinearLayout.VERTICAL);
		this.addView(layoutSV, layoutSVParams);

		svPanel = new SVColorMapView(context);
		// Zero height with weight 1 lets the panel fill the column above the fixed-height
		// saturation label, with margins at the top and toward the hue bar.
		LinearLayout.LayoutParams svParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1F);
		svParams.setMargins(0, marginR, marginR, 0);
		layoutSV.addView(svPanel, svParams);

		saturationLabel = new TextView(context);
		LinearLayout.LayoutParams saturationLayout = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, saturationHeight);
		saturationLabel.setTextColor(Color.BLACK);
		saturationLabel.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
		saturationLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F);
		saturationLabel.setGravity(Gravity.CENTER);
		layoutSV.addView(saturationLabel, saturationLayout);

		int hueWidth = Math.round(density * 60F);
		hueBar = new HueBarView(context);
		LinearLayout.LayoutParams hueParams = new LinearLayout.LayoutParams(hueWidth, LayoutParams.MATCH_PARENT);
		this.addView(hueBar, hueParams);

		// Syncs the panel to the bar's starting hue before either listener is attached.
		svPanel.setHValue(hueBar.getHValue());
		hueBar.setHValueChangeListener(this);
		svPanel.setOnSVSelectListener(this);
	}
	/** 選択色のレッド、グリーン、ブルー値をint形式のカラー値にまとめて返す */
	public int getSelectedColor() {
		float[] sv = svPanel.getSV();

		// getSV yields saturation then value, combined with the bar's hue into an opaque ARGB int.
		return Color.HSVToColor(new float[]{hueBar.getHValue(), sv[0], sv[1]});
	}
	/** 選択色を内部変数にセットします */
	public void setColor(float[] hsv) {
		Logger.logFlow("ColorPicker.setColor()");

		svPanel.setColor(hsv);
		hueBar.setHValue(hsv[0]);
		if (showValues) {
			// hsv holds hue, saturation and value; labels here round to two decimals, e.g. 0.456
			// shows as 0.46.
			saturationLabel.setText("S (" + Math.round(hsv[1] * 100) / 100F + ")");
			valueLabel.setText("V\n(" + Math.round(hsv[2] * 100) / 100F + ")");
		} else {
			saturationLabel.setText("");
			valueLabel.setText("");
		}
	}
	/** 色相変更時の処理 */
	@Override public void onHValueChanged (float hValue) {
		// The panel gets the new hue before getSV is read; e.g. hue 120 with saturation and value
		// 1 reports opaque green.
		svPanel.setHValue(hValue);
		float[] sv = svPanel.getSV();

		if (colorSelectListener != null) {
			colorSelectListener.onSelect(Color.HSVToColor(new float[]{hValue, sv[0], sv[1]}));
		}

		if (showValues) {
			// Unlike setColor, these labels show the raw float without rounding.
			saturationLabel.setText("S (" + sv[0] + ")");
			valueLabel.setText("V\n(" + sv[1] + ")");
		} else {
			saturationLabel.setText("");
			valueLabel.setText("");
		}
	}
	/** 彩度・明度選択時の処理 */
	@Override public void onSVSelected (float saturation, float value) {
		if (colorSelectListener != null) {
			// Hue comes from the bar, saturation and value from the panel's callback.
			colorSelectListener.onSelect(Color.HSVToColor(new float[]{hueBar.getHValue(), saturation, value}));
		}

		if (showValues) {
			saturationLabel.setText("S (" + saturation + ")");
			valueLabel.setText("V\n(" + value + ")");
		} else {
			saturationLabel.setText("");
			valueLabel.setText("");
		}
	}
	/** 色選択リスナーを設定します */
	public void  setOnColorSelectListener (IndexSelectionListener listener) {
		colorSelectListener = listener;
	}
	public void reset() {
		svPanel.recycleBitmap();
		hueBar.recycleBitmap();
	}
	/** 数値を表示するかを設定します */
	public void setShowValues (boolean showValues) {
		// Existing label text is not refreshed here; it changes on the next setColor or selection
		// callback.
		this.showValues = showValues;

		hueBar.setShowValue(showValues);
		invalidate();
	}
}
