/*
 * Builds a vertical numeric keypad in code. It has a display row with a text label and a backspace
 * button, then three rows holding the digits 1 to 9, a 0 key and a wider OK key, and finally a
 * blank spacer. Every key shares one NumberKeypadClickListener, which reads and writes
 * displayLabel, calls okListener and cancels toast, so those fields are package-private for it.
 * Callers seed the label with setNumber and receive the parsed value through
 * setBtnOKClickListener.
 */
package com.fenleza.common.widget;

import android.content.Context;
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

public class NumberKeypadView extends LinearLayout {
	//
	// --- Fields ---
	//
	// context
	private Context context = null;
	/**
	 * This is set once in init and turns the scaled units below into pixels for all margins and
	 * heights.
	 */
	private float density = 0;
	// views
	TextView displayLabel = null;
	// listeners
	private NumberKeypadClickListener clickListener = null;
	/**
	 * This stays null until setBtnOKClickListener is called; the click listener skips the callback
	 * while it is null.
	 */
	OnNumberConfirmListener okListener = null;
	// auxiliaries
	Toast toast = null;
	//
	// --- Constructor ---
	//
	public NumberKeypadView(Context context) {
		super(context);
		init(context);
	}
	private void init(Context context){
		// Rows stack top to bottom in the order they are added below, so moving an addView call
		// moves its row.
		this.setOrientation(LinearLayout.VERTICAL);
		this.setBackgroundColor(0xEE555555);
		// init fields
		// context
		this.context = context;
		// Density must be read before any size constant below is computed, since each one is
		// scaled by it.
		this.density = context.getResources().getDisplayMetrics().scaledDensity;
		// listeners
		clickListener = new NumberKeypadClickListener(this);
		// views
		final int ITEM_MARGIN = (int)(2.0f * density + 0.5f);
		// ITEM_MARGIN rounds to the nearest pixel through +0.5. For example, density 1.5 gives 3
		// px item margins and 6 px side margins.
		final int SIDE_MARGIN = ITEM_MARGIN * 2;
		final int MARGIN_TOP = (int)(10.0f * density + 0.5f);
		// Each row is 50 scaled units tall, which is 75 px at density 1.5.
		final int BUTTON_HEIGHT = (int)(((float)50) * density + 0.5f);
		LinearLayout linearLayout = null;
		LinearLayout.LayoutParams layoutParams = null;
		// displayer
			linearLayout = new LinearLayout(context);
			// In the display row the label takes three weight parts and backspace takes one, so
			// the width left after margins splits 3:1.
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
				layoutParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					BUTTON_HEIGHT
				);
				// Only this first row gets the larger top margin, which separates the keypad from
				// whatever sits above it.
				layoutParams.setMargins(SIDE_MARGIN, MARGIN_TOP, SIDE_MARGIN, ITEM_MARGIN);
			addView(linearLayout, layoutParams);
			displayLabel = new TextView(context);
			displayLabel.setGravity(Gravity.CENTER);
			displayLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			displayLabel.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
			displayLabel.setTextColor(0xFF000000);
			// A width of 0 with a weight makes LinearLayout share out the leftover row width by
			// weight rather than by content size.
			layoutParams = new LinearLayout.LayoutParams(
				0,
				LayoutParams.MATCH_PARENT
			);
			layoutParams.weight = 3;
			// The label's side margins are three times SIDE_MARGIN, which is 18 px at density 1.5.
			layoutParams.setMargins(SIDE_MARGIN*3, ITEM_MARGIN, SIDE_MARGIN*3, ITEM_MARGIN);
			displayLabel.setBackgroundDrawable(new PlaceholderDrawable());
			// Keeping the label to a single line stops long digit strings from wrapping inside the
			// fixed-height row.
			displayLabel.setSingleLine(true);
			linearLayout.addView(displayLabel, layoutParams);
			ImageView imageView = new ImageView(context);
			// The listener recognises backspace only by this id, so changing it stops deletion.
			imageView.setId(KeypadClickListener.KEY_BACKSPACE);
			imageView.setImageDrawable(new ZoomInIcon());
			imageView.setBackgroundDrawable(new RoundRectButtonDrawable());
				layoutParams = new LinearLayout.LayoutParams(
					0,
					LayoutParams.MATCH_PARENT
				);
				layoutParams.weight = 1;
				layoutParams.setMargins(SIDE_MARGIN, ITEM_MARGIN, SIDE_MARGIN, ITEM_MARGIN);
			// Backspace uses the same listener instance as every digit key and the OK key.
			imageView.setOnClickListener(clickListener);
			linearLayout.addView(imageView, layoutParams);
		// row 1
			linearLayout = new LinearLayout(context);
			// The first key row holds 1 to 4, each with weight 1, so the four keys split the row
			// equally.
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
				layoutParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					BUTTON_HEIGHT
				);
				layoutParams.setMargins(SIDE_MARGIN, ITEM_MARGIN, SIDE_MARGIN, ITEM_MARGIN);
			addView(linearLayout, layoutParams);
			TextView textView = new TextView(context);
			textView.setBackgroundDrawable(new RoundRectButtonDrawable());
			textView.setGravity(Gravity.CENTER);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			textView.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
			textView.setTextColor(0xFFFFFFFF);
			textView.setShadowLayer(1, 1, 1, 0xFF000000);
			layoutParams = new LinearLayout.LayoutParams(
				0,
				LayoutParams.MATCH_PARENT
			);
			layoutParams.weight = 1;
			layoutParams.setMargins(SIDE_MARGIN, ITEM_MARGIN, SIDE_MARGIN, ITEM_MARGIN);
			// The text set on each digit key is what the listener adds to the display, so it must
			// stay a single digit.
			textView.setText("1");
			textView.setOnClickListener(clickListener);
			linearLayout.addView(textView, layoutParams);
			textView = new TextView(context);
			textView.setBackgroundDrawable(new RoundRectButtonDrawable());
			textView.setGravity(Gravity.CENTER);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			textView.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
			textView.setTextColor(0xFFFFFFFF);
			textView.setShadowLayer(1, 1, 1, 0xFF000000);
			layoutParams = new LinearLayout.LayoutParams(
				0,
				LayoutParams.MATCH_PARENT
			);
			layoutParams.weight = 1;
			layoutParams.setMargins(SIDE_MARGIN, ITEM_MARGIN, SIDE_MARGIN, ITEM_MARGIN);
			textView.setText("2");
			textView.setOnClickListener(clickListener);
			linearLayout.addView(textView, layoutParams);
			textView = new TextView(context);
			textView.setBackgroundDrawable(new RoundRectButtonDrawable());
			textView.setGravity(Gravity.CENTER);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			textView.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
			textView.setTextColor(0xFFFFFFFF);
			textView.setShadowLayer(1, 1, 1, 0xFF000000);
			layoutParams = new LinearLayout.LayoutParams(
				0,
				LayoutParams.MATCH_PARENT
			);
			layoutParams.weight = 1;
			layoutParams.setMargins(SIDE_MARGIN, ITEM_MARGIN, SIDE_MARGIN, ITEM_MARGIN);
			textView.setText("3");
			textView.setOnClickListener(clickListener);
			linearLayout.addView(textView, layoutParams);
			textView = new TextView(context);
			textView.setBackgroundDrawable(new RoundRectButtonDrawable());
			textView.setGravity(Gravity.CENTER);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			textView.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
			textView.setTextColor(0xFFFFFFFF);
			textView.setShadowLayer(1, 1, 1, 0xFF000000);
			// These are the same parameters as the other keys, written on one line; setting the
			// margins before the weight gives the same result.
			layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
			layoutParams.setMargins(SIDE_MARGIN, ITEM_MARGIN, SIDE_MARGIN, ITEM_MARGIN);
			layoutParams.weight = 1;
			textView.setText("4");
			textView.setOnClickListener(clickListener);
			linearLayout.addView(textView, layoutParams);
		// row 2
			linearLayout = new LinearLayout(context);
			// The second key row holds 5 to 8, again as four equal-weight keys.
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
				layoutParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					BUTTON_HEIGHT
				);
				layoutParams.setMargins(SIDE_MARGIN, ITEM_MARGIN, SIDE_MARGIN, ITEM_MARGIN);
			addView(linearLayout, layoutParams);
			textView = new TextView(context);
			textView.setBackgroundDrawable(new RoundRectButtonDrawable());
			textView.setGravity(Gravity.CENTER);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			textView.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
			textView.setTextColor(0xFFFFFFFF);
			textView.setShadowLayer(1, 1, 1, 0xFF000000);
			layoutParams = new LinearLayout.LayoutParams(
				0,
				LayoutParams.MATCH_PARENT
			);
			layoutParams.weight = 1;
			layoutParams.setMargins(SIDE_MARGIN, ITEM_MARGIN, SIDE_MARGIN, ITEM_MARGIN);
			textView.setText("5");
			textView.setOnClickListener(clickListener);
			linearLayout.addView(textView, layoutParams);
			textView = new TextView(context);
			textView.setBackgroundDrawable(new RoundRectButtonDrawable());
			textView.setGravity(Gravity.CENTER);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			textView.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
			textView.setTextColor(0xFFFFFFFF);
			textView.setShadowLayer(1, 1, 1, 0xFF000000);
			layoutParams = new LinearLayout.LayoutParams(
				0,
				LayoutParams.MATCH_PARENT
			);
			layoutParams.weight = 1;
			layoutParams.setMargins(SIDE_MARGIN, ITEM_MARGIN, SIDE_MARGIN, ITEM_MARGIN);
			textView.setText("6");
			textView.setOnClickListener(clickListener);
			linearLayout.addView(textView, layoutParams);
			textView = new TextView(context);
			textView.setBackgroundDrawable(new RoundRectButtonDrawable());
			textView.setGravity(Gravity.CENTER);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			textView.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
			textView.setTextColor(0xFFFFFFFF);
			textView.setShadowLayer(1, 1, 1, 0xFF000000);
			layoutParams = new LinearLayout.LayoutParams(
				0,
				LayoutParams.MATCH_PARENT
			);
			layoutParams.weight = 1;
			layoutParams.setMargins(SIDE_MARGIN, ITEM_MARGIN, SIDE_MARGIN, ITEM_MARGIN);
			textView.setText("7");
			textView.setOnClickListener(clickListener);
			linearLayout.addView(textView, layoutParams);
			textView = new TextView(context);
			textView.setBackgroundDrawable(new RoundRectButtonDrawable());
			textView.setGravity(Gravity.CENTER);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			textView.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
			textView.setTextColor(0xFFFFFFFF);
			textView.setShadowLayer(1, 1, 1, 0xFF000000);
			layoutParams = new LinearLayout.LayoutParams(
				0,
				LayoutParams.MATCH_PARENT
			);
			layoutParams.weight = 1;
			layoutParams.setMargins(SIDE_MARGIN, ITEM_MARGIN, SIDE_MARGIN, ITEM_MARGIN);
			textView.setText("8");
			textView.setOnClickListener(clickListener);
			linearLayout.addView(textView, layoutParams);
		// row 3
			linearLayout = new LinearLayout(context);
			// The last row holds 9, 0 and OK. With weights 1+1+2, OK gets half of the row width
			// before margins.
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
				layoutParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					BUTTON_HEIGHT
				);
				layoutParams.setMargins(SIDE_MARGIN, ITEM_MARGIN, SIDE_MARGIN, ITEM_MARGIN);
			addView(linearLayout, layoutParams);
			textView = new TextView(context);
			textView.setBackgroundDrawable(new RoundRectButtonDrawable());
			textView.setGravity(Gravity.CENTER);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			textView.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
			textView.setTextColor(0xFFFFFFFF);
			textView.setShadowLayer(1, 1, 1, 0xFF000000);
			layoutParams = new LinearLayout.LayoutParams(
				0,
				LayoutParams.MATCH_PARENT
			);
			layoutParams.weight = 1;
			layoutParams.setMargins(SIDE_MARGIN, ITEM_MARGIN, SIDE_MARGIN, ITEM_MARGIN);
			textView.setText("9");
			textView.setOnClickListener(clickListener);
			linearLayout.addView(textView, layoutParams);
			textView = new TextView(context);
			textView.setBackgroundDrawable(new RoundRectButtonDrawable());
			textView.setGravity(Gravity.CENTER);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			textView.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
			textView.setTextColor(0xFFFFFFFF);
			textView.setShadowLayer(1, 1, 1, 0xFF000000);
			layoutParams = new LinearLayout.LayoutParams(
				0,
				LayoutParams.MATCH_PARENT
			);
			layoutParams.weight = 1;
			layoutParams.setMargins(SIDE_MARGIN, ITEM_MARGIN, SIDE_MARGIN, ITEM_MARGIN);
			// Pressing 0 while the display shows 0 leaves it at 0, because the listener replaces
			// any text that starts with 0.
			textView.setText("0");
			textView.setOnClickListener(clickListener);
			linearLayout.addView(textView, layoutParams);
			textView = new TextView(context);
			// This id marks OK for the listener; digit keys have no id set, which keeps them out of
			// both id branches.
			textView.setId(KeypadClickListener.KEY_OK);
			textView.setBackgroundDrawable(new RoundRectButtonDrawable());
			textView.setGravity(Gravity.CENTER);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			textView.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
			textView.setTextColor(0xFFFFFFFF);
			textView.setShadowLayer(1, 1, 1, 0xFF000000);
			layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
			// OK's side margins are doubled, to 12 px at density 1.5, which narrows it inside its
			// half of the row.
			layoutParams.setMargins(SIDE_MARGIN*2, ITEM_MARGIN, SIDE_MARGIN*2, ITEM_MARGIN);
			layoutParams.weight = 2;
			textView.setText("OK");
			textView.setOnClickListener(clickListener);
			linearLayout.addView(textView, layoutParams);
		// blank
			View fuckView = new View(context);
			// The spacer is MARGIN_TOP tall, so the bottom of the keypad gets the same padding as
			// the top.
			addView(fuckView, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				MARGIN_TOP
			));
	// Toast
		toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
	}
	// always reports window focus
	@Override
    public boolean hasWindowFocus() {
		return true;
	}
	//
	// --- accessors ---
	//
	public void setBtnOKClickListener(OnNumberConfirmListener l){
		// This replaces any earlier listener; passing null turns off the OK callback.
		okListener = l;
	}
	//
	// --- Setters ---
	//
	public void setNumber(int num){
		// The value is shown as decimal text. setNumber(0) shows 0, so the next digit key replaces
		// it instead of adding to it.
		displayLabel.setText(num + "");
	}
}
