/*
 * Handles every key of a NumberKeypadView by editing the owner's display label directly. Keys are
 * told apart only by view id: OK parses the text and passes it to the owner's confirm listener,
 * backspace trims it, and any other view is treated as a digit whose own text is added.
 */
package com.fenleza.common.widget;

import android.view.View;
import android.widget.TextView;

import com.fenleza.common.util.Logger;

class NumberKeypadClickListener implements View.OnClickListener {
	final NumberKeypadView owner;
	NumberKeypadClickListener(NumberKeypadView ownerIn){
		owner = ownerIn;
	}
	@Override
	public void onClick(View v) {
		Logger.logVerbose("ColorPal", "onClick()...");
		if (owner.toast != null){
			owner.toast.cancel();
		}
		if (v.getId() == KeypadClickListener.KEY_OK){
			String tmp = owner.displayLabel.getText().toString();
			// If the text cannot be parsed as an int, 255 is reported instead; an example is a
			// digit string too long to fit in an int.
			int num = 255;
			try{
				num = Integer.valueOf(tmp);
			}catch(Exception e){}
			if (owner.okListener != null){
				owner.okListener.onNumberConfirmed(num);
			}
		}else if (v.getId() == KeypadClickListener.KEY_BACKSPACE){
			// This removes only the last character, so 123 becomes 12.
			if (owner.displayLabel.getText().toString().length() > 0){
				int charNum = owner.displayLabel.getText().toString().length() - 1;
				owner.displayLabel.setText(owner.displayLabel.getText().toString().substring(0, charNum));
			}
			// if len = 0, num = 0
			if (owner.displayLabel.getText().toString().length() == 0){
				owner.displayLabel.setText("0");
			}
		}else{// else, must be number keys
			Logger.logVerbose("ColorPal", "mEditor.getText().toString() = " + owner.displayLabel.getText().toString());
			// The clicked view is cast to TextView, and its label is exactly what gets typed.
			String clickStr = ((TextView)v).getText().toString();
			String oldStr = owner.displayLabel.getText().toString();
			if (oldStr.startsWith("0")){// replace "0" only with the number clicked
				owner.displayLabel.setText(clickStr);
			}else{// add new number to old number string
				owner.displayLabel.setText(oldStr + clickStr);
			}
		}
	}
}
