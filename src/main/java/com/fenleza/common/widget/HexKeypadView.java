/*
 * Builds a hex color keypad entirely in code: a vertical stack of five fixed-height rows. The
 * first row holds a '#' label, a display of the typed digits, a backspace key and an OK key; the
 * four rows below hold the keys 0–9 and a–f, four to a row. Every key shares one
 * KeypadClickListener, which reads and writes the package-visible fields mEditor, toast,
 * okListener and context. Through them it appends a digit, deletes the last one, or passes a
 * finished color to the listener set through setBtnOKClickListener. All sizes are scaled by the
 * scaledDensity read once while the layout is built.
 */
package com.fenleza.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenleza.common.drawables.PlaceholderDrawable;
import com.fenleza.common.drawables.RoundRectButtonDrawable;
import com.fenleza.common.drawables.ZoomInIcon;

/**
 * Only the single-argument context constructor exists, so the view can be created from code but
 * not inflated from XML, which needs a constructor that also takes an AttributeSet; the whole
 * child tree is created once and never rebuilt.
 */
public class HexKeypadView extends LinearLayout {

	public HexKeypadView(Context context) {
		super(context);
		// The field initializers declared at the end of the class (= null, = 0) have already run
		// by this point, right after super(context), so the values buildLayout assigns to those
		// fields are kept rather than reset.
		buildLayout(context);
	}
	private void buildLayout(Context context) {
		this.setOrientation(LinearLayout.VERTICAL);
		// The color is ARGB: alpha 0xee makes it a mostly opaque mid gray that shows through the
		// gaps between all keys.
		this.setBackgroundColor(0xee555555);

		// context
		this.context = context;

		// density
		density = this.context.getResources().getDisplayMetrics().scaledDensity;

		// click listener
		clickListener = new KeypadClickListener(this);

		// for margins

		int sMa			= Math.round(2  * density);	// small Margin
		// With a scaledDensity of 2.0, sMa is 4 px and moMa is 8 px; at 1.5, sMa rounds 3.0 to 3
		// and moMa is 6. Doubling the already rounded value keeps moMa an exact multiple of sMa.
		int moMa		= sMa * 2;					// more Margin
		// bMa is used twice, once as the gap above row 1 and once as the height of the spacer
		// below row 5, so the keypad has equal room at top and bottom.
		int bMa			= Math.round(10 * density);	// big   Margin

		// scaledDensity includes the user's font scale, so a larger text setting enlarges the
		// whole keypad, not just the labels. At 2.0 each row is 100 px, and the whole view is 5 ×
		// 100 + (20 + 4) + 4 × (4 + 4) + 20 = 576 px tall.
		int rowHe = Math.round(50 * density);		// Height of row

		// --- add elements ---

		// - row 1 -

		LinearLayout hGr1 = new LinearLayout(this.context);
		// Each row is its own horizontal LinearLayout so that key widths can be shared out by
		// weight inside that row alone.
		hGr1.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout.LayoutParams paramsHGr1
			= new LinearLayout.LayoutParams (
					LayoutParams.MATCH_PARENT ,
					rowHe
					);
		// Only the first row gets the big top margin; every other row has sMa above and below, so
		// adjacent rows sit 2 × sMa apart.
		paramsHGr1.setMargins(moMa, bMa, moMa, sMa);
		this.addView(hGr1, paramsHGr1);

		// # label
		TextView lbSharp = new TextView(this.context);
		lbSharp.setGravity(Gravity.CENTER);
		lbSharp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		lbSharp.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
		lbSharp.setTextColor(Color.WHITE);
		lbSharp.setShadowLayer(1.0f, 1.0f, 1.0f, Color.BLACK);

		// Wrap-content width gives the '#' label its own text width first; the weighted views
		// added after it divide whatever width is left.
		LinearLayout.LayoutParams paramsSharp
			= new LinearLayout.LayoutParams (
					LayoutParams.WRAP_CONTENT ,
					LayoutParams.MATCH_PARENT
					);
		paramsSharp.setMargins(moMa, sMa, moMa, sMa);
		lbSharp.setText("#");
    	// The label has no id and no click listener, so it never reaches the listener; the
    	// listener adds its own '#' when it parses the entry.
    	hGr1.addView(lbSharp, paramsSharp);


		// editor

		mEditor = new TextView(this.context);
	    mEditor.setGravity(Gravity.CENTER);
	    mEditor.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		mEditor.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
	    mEditor.setTextColor(Color.BLACK);

	    // Zero width with weight 1.85, against weight 1 each for backspace and OK, gives the
	    // display 1.85 / 3.85, about 48%, of the width left after the label and all margins.
	    LinearLayout.LayoutParams paramsEditor
			= new LinearLayout.LayoutParams(
					0,
					LayoutParams.MATCH_PARENT,
					1.85f
					);
	    paramsEditor.setMargins(moMa, sMa, moMa, sMa);
	    mEditor.setBackgroundDrawable(new PlaceholderDrawable());
    	// The display gets neither an id nor a click listener, so its text changes only through
    	// the keys or clearEditor.
    	hGr1.addView(mEditor, paramsEditor);

		// backspace

		ImageView imvBackspace = new ImageView(this.context);
		// Only backspace and OK get ids. The listener tells them apart by id, and every other key
		// keeps the default no-id value and is treated as a character key whose text is appended.
		imvBackspace.setId(KeypadClickListener.KEY_BACKSPACE);
		// Backspace shows a drawable rather than text, so it is an ImageView; it must be caught by
		// its id before the listener casts the remaining keys to TextView.
		imvBackspace.setImageDrawable(new ZoomInIcon());
		imvBackspace.setBackgroundDrawable(new RoundRectButtonDrawable());

		LinearLayout.LayoutParams paramsImvBackspace
			= new LinearLayout.LayoutParams(
					0 ,
					LayoutParams.MATCH_PARENT,
					1f
					);
		paramsImvBackspace.setMargins(moMa, sMa, moMa, sMa);
		imvBackspace.setOnClickListener(clickListener);
		hGr1.addView(imvBackspace, paramsImvBackspace);

		// OK

		TextView lbOk = new TextView(this.context);
		// Without this id the OK key would land in the character branch, and its text "OK" would
		// be appended to the display.
		lbOk.setId(KeypadClickListener.KEY_OK);
		lbOk.setBackgroundDrawable(new RoundRectButtonDrawable());
		lbOk.setGravity(Gravity.CENTER);
		lbOk.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		lbOk.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
		lbOk.setTextColor(Color.WHITE);
		lbOk.setShadowLayer(1.0f, 1.0f, 1.0f, Color.BLACK);

		LinearLayout.LayoutParams paramsOK
			= new LinearLayout.LayoutParams(
					0,
					LayoutParams.MATCH_PARENT,
					1f
					);
		paramsOK.setMargins(moMa, sMa, moMa, sMa);
		lbOk.setText("OK");
		// One listener instance serves every key, which works because it keeps no per-key state
		// and decides everything from the clicked view's id or text.
		lbOk.setOnClickListener(clickListener);
		hGr1.addView(lbOk, paramsOK);

		// - row 2 -

		LinearLayout hGr2 = new LinearLayout(this.context);
		hGr2.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout.LayoutParams paramsButtonGr2
				= new LinearLayout.LayoutParams (
						LayoutParams.MATCH_PARENT ,
						rowHe
						);
		// Rows 2 to 5 all use the same small top and bottom margins, so the gaps between them are
		// equal.
		paramsButtonGr2.setMargins(moMa, sMa, moMa, sMa);
		this.addView(hGr2, paramsButtonGr2);

		// 0

		TextView lbN0 = new TextView(this.context);
		// Each character key is a TextView whose displayed text is exactly what the listener
		// appends, so the setText call below sets both the visible label and the input character.
		lbN0.setBackgroundDrawable(new RoundRectButtonDrawable());
		lbN0.setGravity(Gravity.CENTER);
		lbN0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		lbN0.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
		lbN0.setTextColor(Color.WHITE);
		lbN0.setShadowLayer(1.0f, 1.0f, 1.0f, Color.BLACK);

		// Every key in rows 2 to 5 has zero width and weight 1, so the four keys of a row split it
		// evenly. With moMa on both sides of every key, neighbours sit 2 × moMa apart, which is 16
		// px at density 2.0.
		LinearLayout.LayoutParams paramsLbN0
			= new LinearLayout.LayoutParams(
					0,
					LayoutParams.MATCH_PARENT,
					1f
					);
		paramsLbN0.setMargins(moMa, sMa, moMa, sMa);
		lbN0.setText("0");
		lbN0.setOnClickListener(clickListener);
		hGr2.addView(lbN0, paramsLbN0);

		// 1

		TextView lbN1 = new TextView(this.context);
		lbN1.setBackgroundDrawable(new RoundRectButtonDrawable());
		lbN1.setGravity(Gravity.CENTER);
		lbN1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		lbN1.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
		lbN1.setTextColor(Color.WHITE);
		lbN1.setShadowLayer(1.0f, 1.0f, 1.0f, Color.BLACK);

		LinearLayout.LayoutParams paramsLbN1
			= new LinearLayout.LayoutParams(
					0,
					LayoutParams.MATCH_PARENT,
					1f
					);
		paramsLbN1.setMargins(moMa, sMa, moMa, sMa);
		lbN1.setText("1");
		lbN1.setOnClickListener(clickListener);
		hGr2.addView(lbN1, paramsLbN1);

		// 2

		TextView lbN2 = new TextView(this.context);
		lbN2.setBackgroundDrawable(new RoundRectButtonDrawable());
		lbN2.setGravity(Gravity.CENTER);
		lbN2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		lbN2.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
		lbN2.setTextColor(Color.WHITE);
		lbN2.setShadowLayer(1.0f, 1.0f, 1.0f, Color.BLACK);

		LinearLayout.LayoutParams paramsLbN2
			= new LinearLayout.LayoutParams(
					0,
					LayoutParams.MATCH_PARENT,
					1f
					);
		paramsLbN2.setMargins(moMa, sMa, moMa, sMa);
		lbN2.setText("2");
		lbN2.setOnClickListener(clickListener);
		hGr2.addView(lbN2, paramsLbN2);

		// 3

		TextView lbN3 = new TextView(this.context);
		lbN3.setBackgroundDrawable(new RoundRectButtonDrawable());
		lbN3.setGravity(Gravity.CENTER);
		lbN3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		lbN3.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
		lbN3.setTextColor(Color.WHITE);
		lbN3.setShadowLayer(1.0f, 1.0f, 1.0f, Color.BLACK);

		LinearLayout.LayoutParams paramsLbN3
			= new LinearLayout.LayoutParams(
					0 ,
					LayoutParams.MATCH_PARENT,
					1f
					);
		paramsLbN3.setMargins(moMa, sMa, moMa, sMa);
		lbN3.setText("3");
		lbN3.setOnClickListener(clickListener);
		hGr2.addView(lbN3, paramsLbN3);

		// - row 3 -

		LinearLayout hGr3 = new LinearLayout(context);
		hGr3.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout.LayoutParams paramsHGr3
			= new LinearLayout.LayoutParams (
					LayoutParams.MATCH_PARENT ,
					rowHe
					);
		paramsHGr3.setMargins(moMa, sMa, moMa, sMa);
		this.addView(hGr3, paramsHGr3);

		// 4

		TextView lbN4 = new TextView(this.context);
		lbN4.setBackgroundDrawable(new RoundRectButtonDrawable());
		lbN4.setGravity(Gravity.CENTER);
		lbN4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		lbN4.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
		lbN4.setTextColor(Color.WHITE);
		lbN4.setShadowLayer(1.0f, 1.0f, 1.0f, Color.BLACK);

		LinearLayout.LayoutParams paramsLbN4
			= new LinearLayout.LayoutParams(
					0,
					LayoutParams.MATCH_PARENT,
					1f
					);
		paramsLbN4.setMargins(moMa, sMa, moMa, sMa);
		lbN4.setText("4");
		lbN4.setOnClickListener(clickListener);
		hGr3.addView(lbN4, paramsLbN4);

		// 5

		TextView lbN5 = new TextView(this.context);
		lbN5.setBackgroundDrawable(new RoundRectButtonDrawable());
		lbN5.setGravity(Gravity.CENTER);
		lbN5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		lbN5.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
		lbN5.setTextColor(Color.WHITE);
		lbN5.setShadowLayer(1.0f, 1.0f, 1.0f, Color.BLACK);

		LinearLayout.LayoutParams paramsLbN5
			= new LinearLayout.LayoutParams(
					0,
					LayoutParams.MATCH_PARENT,
					1f
					);
		paramsLbN5.setMargins(moMa, sMa, moMa, sMa);
		lbN5.setText("5");
		lbN5.setOnClickListener(clickListener);
		hGr3.addView(lbN5, paramsLbN5);

		// 6
		TextView lbN6 = new TextView(this.context);
		lbN6.setBackgroundDrawable(new RoundRectButtonDrawable());
		lbN6.setGravity(Gravity.CENTER);
		lbN6.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		lbN6.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
		lbN6.setTextColor(Color.WHITE);
		lbN6.setShadowLayer(1.0f, 1.0f, 1.0f, Color.BLACK);

		LinearLayout.LayoutParams paramsLbN6
			= new LinearLayout.LayoutParams(
					0,
					LayoutParams.MATCH_PARENT,
					1f
					);
		paramsLbN6.setMargins(moMa, sMa, moMa, sMa);
		lbN6.setText("6");
		lbN6.setOnClickListener(clickListener);
		hGr3.addView(lbN6, paramsLbN6);

		// 7
		TextView lbN7 = new TextView(this.context);
		lbN7.setBackgroundDrawable(new RoundRectButtonDrawable());
		lbN7.setGravity(Gravity.CENTER);
		lbN7.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		lbN7.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
		lbN7.setTextColor(Color.WHITE);
		lbN7.setShadowLayer(1.0f, 1.0f, 1.0f, Color.BLACK);

		LinearLayout.LayoutParams paramsLbN7
			= new LinearLayout.LayoutParams(
					0,
					LayoutParams.MATCH_PARENT,
					1f
					);
		paramsLbN7.setMargins(moMa, sMa, moMa, sMa);
		lbN7.setText("7");
		lbN7.setOnClickListener(clickListener);
		hGr3.addView(lbN7, paramsLbN7);

		// - row 4 -

		LinearLayout hGr4 = new LinearLayout(this.context);
		hGr4.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout.LayoutParams paramsHGr4
			= new LinearLayout.LayoutParams (
					LayoutParams.MATCH_PARENT ,
					rowHe
					);
		paramsHGr4.setMargins(moMa, sMa, moMa, sMa);
		this.addView(hGr4, paramsHGr4);

		// 8

		TextView lbN8 = new TextView(this.context);
		lbN8.setBackgroundDrawable(new RoundRectButtonDrawable());
		lbN8.setGravity(Gravity.CENTER);
		lbN8.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		lbN8.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
		lbN8.setTextColor(Color.WHITE);
		lbN8.setShadowLayer(1.0f, 1.0f, 1.0f, Color.BLACK);

		LinearLayout.LayoutParams paramsLbN8
			= new LinearLayout.LayoutParams(
					0,
					LayoutParams.MATCH_PARENT,
					1f
					);
		paramsLbN8.setMargins(moMa, sMa, moMa, sMa);
		lbN8.setText("8");
		lbN8.setOnClickListener(clickListener);
		hGr4.addView(lbN8, paramsLbN8);

		// 9

		TextView lbN9 = new TextView(this.context);
		lbN9.setBackgroundDrawable(new RoundRectButtonDrawable());
		lbN9.setGravity(Gravity.CENTER);
		lbN9.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		lbN9.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
		lbN9.setTextColor(Color.WHITE);
		lbN9.setShadowLayer(1.0f, 1.0f, 1.0f, Color.BLACK);

		LinearLayout.LayoutParams paramsLbN9
			= new LinearLayout.LayoutParams(
					0,
					LayoutParams.MATCH_PARENT,
					1f
					);
		paramsLbN9.setMargins(moMa, sMa, moMa, sMa);
		lbN9.setText("9");
		lbN9.setOnClickListener(clickListener);
		hGr4.addView(lbN9, paramsLbN9);

		// a

		TextView lbA = new TextView(this.context);
		// Letters are lowercase and use a sans-serif face, unlike the serif digits;
		// Color.parseColor accepts hex digits in either case, so the lowercase text needs no
		// conversion before parsing.
		lbA.setBackgroundDrawable(new RoundRectButtonDrawable());
		lbA.setGravity(Gravity.CENTER);
		lbA.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		lbA.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
		lbA.setTextColor(Color.WHITE);
		lbA.setShadowLayer(1f, 1f, 1f, Color.BLACK);

		LinearLayout.LayoutParams paramsLbA
			= new LinearLayout.LayoutParams(
					0,
					LayoutParams.MATCH_PARENT,
					1f
					);
		paramsLbA.setMargins(moMa, sMa, moMa, sMa);
		lbA.setText("a");
		lbA.setOnClickListener(clickListener);
		hGr4.addView(lbA, paramsLbA);

		// b

		TextView lbB = new TextView(this.context);
		lbB.setBackgroundDrawable(new RoundRectButtonDrawable());
		lbB.setGravity(Gravity.CENTER);
		lbB.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		lbB.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
		lbB.setTextColor(Color.WHITE);
		lbB.setShadowLayer(1f, 1f, 1f, Color.BLACK);

		LinearLayout.LayoutParams paramsLbB
			= new LinearLayout.LayoutParams(
					0,
					LayoutParams.MATCH_PARENT,
					1f
					);
		paramsLbB.setMargins(moMa, sMa, moMa, sMa);
		lbB.setText("b");
		lbB.setOnClickListener(clickListener);
		hGr4.addView(lbB, paramsLbB);

		// - row 5 -

		LinearLayout hGr5 = new LinearLayout(this.context);
		hGr5.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout.LayoutParams paramsHGr5
			= new LinearLayout.LayoutParams (
					LayoutParams.MATCH_PARENT ,
					rowHe
					);
		paramsHGr5.setMargins(moMa, sMa, moMa, sMa);
		this.addView(hGr5, paramsHGr5);

		// c

		TextView lbC = new TextView(this.context);
		lbC.setBackgroundDrawable(new RoundRectButtonDrawable());
		lbC.setGravity(Gravity.CENTER);
		lbC.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		lbC.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
		lbC.setTextColor(Color.WHITE);
		lbC.setShadowLayer(1f, 1f, 1f, Color.BLACK);

		LinearLayout.LayoutParams paramsLbC
			= new LinearLayout.LayoutParams (
					0,
					LayoutParams.MATCH_PARENT,
					1f
					);
		paramsLbC.setMargins(moMa, sMa, moMa, sMa);
		lbC.setText("c");
		lbC.setOnClickListener(clickListener);
		hGr5.addView(lbC, paramsLbC);

		// d

		TextView lbD = new TextView(this.context);
		lbD.setBackgroundDrawable(new RoundRectButtonDrawable());
		lbD.setGravity(Gravity.CENTER);
		lbD.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		lbD.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
		lbD.setTextColor(Color.WHITE);
		lbD.setShadowLayer(1f, 1f, 1f, Color.BLACK);

		LinearLayout.LayoutParams paramsLbD
			= new LinearLayout.LayoutParams(
					0 ,
					LayoutParams.MATCH_PARENT,
					1f
					);
		paramsLbD.setMargins(moMa, sMa, moMa, sMa);
		lbD.setText("d");
		lbD.setOnClickListener(clickListener);
		hGr5.addView(lbD, paramsLbD);

		// e

		TextView lbE = new TextView(context);
		lbE.setBackgroundDrawable(new RoundRectButtonDrawable());
		lbE.setGravity(Gravity.CENTER);
		lbE.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		lbE.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
		lbE.setTextColor(Color.WHITE);
		lbE.setShadowLayer(1f, 1f, 1f, Color.BLACK);

		LinearLayout.LayoutParams paramsLbE
			= new LinearLayout.LayoutParams(
					0,
					LayoutParams.MATCH_PARENT,
					1f
					);
		paramsLbE.setMargins(moMa, sMa, moMa, sMa);
		lbE.setText("e");
		lbE.setOnClickListener(clickListener);
		hGr5.addView(lbE, paramsLbE);

		// f

		TextView lbF = new TextView(context);
		lbF.setBackgroundDrawable(new RoundRectButtonDrawable());
		lbF.setGravity(Gravity.CENTER);
		lbF.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		lbF.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
		lbF.setTextColor(Color.WHITE);
		lbF.setShadowLayer(1f, 1f, 1f, Color.BLACK);

		LinearLayout.LayoutParams paramsLbF
			= new LinearLayout.LayoutParams(
					0,
					LayoutParams.MATCH_PARENT,
					1f
					);
		paramsLbF.setMargins(moMa, sMa, moMa, sMa);
		lbF.setText("f");
		lbF.setOnClickListener(clickListener);
		hGr5.addView(lbF, paramsLbF);

		// - spacer -

		View spacer = new View(this.context);

		LinearLayout.LayoutParams paramsSpacer
			= new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT ,
					bMa
					);
		// After the spacer, an empty short toast is stored in toast. The listener cancels whatever
		// toast is stored there before handling each click and stores each new warning in the same
		// field, so a new warning replaces the previous one instead of waiting behind it.
		this.addView(spacer, paramsSpacer);

		// - toast -

		toast = Toast.makeText(this.context, "", Toast.LENGTH_SHORT);
	}

	/**
	 * Package-visible so that KeypadClickListener, in the same package, can use it when it creates
	 * warning toasts.
	 */
	Context context			 = null;
	/**
	 * Cached scaledDensity, read only while margins and row heights are computed in buildLayout.
	 */
	private float density	 = 0;

	/**
	 * Holds the typed hex characters; it never grows past six, because the listener appends only
	 * while the text is shorter than 6.
	 */
	TextView mEditor				= null;

	private KeypadClickListener clickListener	= null;
	/**
	 * Stays null until setBtnOKClickListener is called; while it is null, pressing OK on a
	 * complete six-character entry does nothing and leaves the text in place.
	 */
	OnColorSelectedListener okListener	= null;
	Toast toast							= null;

	// always reports focus, whatever the state of the window
	@Override
	public boolean hasWindowFocus() {
		return true;
	}

	public void setBtnOKClickListener(OnColorSelectedListener ms) {
		  // Replaces any previous listener. Passing null makes OK a no-op again for complete
		  // entries.
		  okListener = ms;
	}

	// clear editor
	public void clearEditor() {
		// Leaves the listener and any visible toast untouched; the listener clears the text in the
		// same way itself after a successful OK.
		mEditor.setText("");
	}
}
