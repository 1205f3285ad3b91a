/*
 * Handles every key press of a HexKeypadView by editing its display text. OK hands a complete
 * six-character entry to the color listener, backspace drops the last character, and any other key
 * appends its own label while fewer than six characters are present. Before any of this, it
 * cancels the keypad's stored toast.
 */
package com.fenleza.common.widget;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenleza.colorassistant.R;
import com.fenleza.common.util.Logger;

class KeypadClickListener implements View.OnClickListener {

	final static int KEY_OK			= 101;
	final static int KEY_BACKSPACE	= 102;

	KeypadClickListener(HexKeypadView p) {
		keypad = p;
	}

	@Override
	public void onClick(View v) {
		Logger.logVerbose("Fenleza", "onClick()...");

		// cancel toast if need; call the method before requesting new toast
		if (keypad.toast != null) {
			keypad.toast.cancel();
		}

		// handle click
		if (v.getId() == KEY_OK) {
			String s = new String(keypad.mEditor.getText().toString());

			if (s.length() == 6) {
				// stop action if listener is null
				if (keypad.okListener != null) {
					// For the entry "ff8800", parseColor("#ff8800") returns the opaque color
					// 0xFFFF8800; the text is cleared only after the listener returns.
					keypad.okListener.onColorSelected(Color.parseColor("#" + s));
				} else {
					return;
				}

				keypad.mEditor.setText("");
			} else {
				// exactly 6 chars needed
				keypad.toast = Toast.makeText(keypad.context, R.string.warning_toast__6_chars_needed, Toast.LENGTH_SHORT);
				keypad.toast.show();
			}
		} else if (v.getId() == KEY_BACKSPACE) {
			if  (keypad.mEditor.getText().toString().length() > 0 ) {
				int p = keypad.mEditor.getText().toString().length() - 1;
				keypad.mEditor.setText(keypad.mEditor.getText().toString().substring(0, p));
			}
		} else {
			Logger.logVerbose("Fenleza", "mEditor.getText().toString() = "+keypad.mEditor.getText().toString());
			String s = ((TextView) v).getText().toString();
			if (keypad.mEditor.getText().toString().length() < 6 ) {
				keypad.mEditor.setText(keypad.mEditor.getText().toString() + s);
			}
		}
	}

	private final HexKeypadView keypad;
}
