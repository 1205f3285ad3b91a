package com.fenleza.colorassistant.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.fenleza.colorassistant.R;
import com.fenleza.common.widget.NumberKeypadView;

/**
 * Click event listener of the RGB input buttons
 */
class RgbButtonClickListener implements View.OnClickListener {
	//Methods
	RgbButtonClickListener(HomeActivity activity) {
		// Shared listener for the R, G and B buttons. It remembers which button opened the number
		// keypad.
		this.activity = activity;
		// -1 means no channel is selected; RgbNumberListener then changes no value.
		clickedId = -1; // no RGB button clicked yet
		//1. popup widget for RGB inputs
		if (activity.rgbKeypad == null) {
			activity.rgbKeypad = new NumberKeypadView(activity.context);
			// The confirm handler is attached only when the keypad is created here.
			if (activity.rgbNumberListener == null) {
				activity.rgbNumberListener = new RgbNumberListener(activity);
				activity.rgbKeypad.setBtnOKClickListener(activity.rgbNumberListener);
			}
		}
		
		//2. popup window for RGB inputs
		if (activity.rgbPopup== null) {
			activity.rgbPopup = new PopupWindow(activity.context);
			activity.rgbPopup.setWidth(LayoutParams.MATCH_PARENT);
			activity.rgbPopup.setHeight(LayoutParams.WRAP_CONTENT);
			activity.rgbPopup.setOutsideTouchable(true);
			activity.rgbPopup.setContentView(activity.rgbKeypad);
			activity.rgbPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			// On dismiss, the selected channel is reset so that a later confirm cannot write to a
			// stale channel.
			activity.rgbPopup.setOnDismissListener(new RgbPopupDismissListener(this, activity));
			// The interceptor uses clickedId, which must be set before the popup shows.
			activity.rgbPopup.setTouchInterceptor(new RgbPopupTouchListener(this, activity));
		}
	}
	
	// Reset clicked ID for RGB inputs
	public void resetClickedId() {
		clickedId = -1;
	}
	
	// Get clicked ID for RGB inputs
	public int getClickedId() {
		return clickedId;
	}
	
	//Widget ref
	private int clickedId;
	final HomeActivity activity;
	/**
	 * clickedId is updated even when this click only closes the popup.
	 */
	@Override
	public void onClick(View view) {
		// Register clicked ID
		clickedId = view.getId();
		
		// On the closing path the dismiss listener resets clickedId right after it is set.
		if (activity.rgbPopup.isShowing()) {
			activity.rgbPopup.dismiss();
		} else {
			// Update number display
			if(clickedId == R.id.btn_r) {
				activity.rgbKeypad.setNumber(activity.rgbValues[0]);
			} else if(clickedId == R.id.btn_g) {
				activity.rgbKeypad.setNumber(activity.rgbValues[1]);
			} else if(clickedId == R.id.btn_b) {
				activity.rgbKeypad.setNumber(activity.rgbValues[2]);
			}

			// Show the popup window at the anchor view
			activity.rgbPopup.showAsDropDown(activity.inputButton, 0, activity.twoDpPixels);
		}
	}
}
