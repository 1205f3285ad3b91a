/*
 * Supplies the home menu rows, where each string-resource id in activity.savedColors sets a row's
 * label and icon. The array is filled on the first getCount call. For pro-licensed users the last
 * entry is left out of the count.
 */
package com.fenleza.colorassistant.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.colorassistant.R;
import com.fenleza.common.drawables.HouseIcon;
import com.fenleza.common.drawables.InfoIcon;
import com.fenleza.common.drawables.ListIcon;
import com.fenleza.common.drawables.SearchIcon;
import com.fenleza.common.widget.SingleLineIconAdapter;

/**
 * 主页菜单的适配器
 *
 */
public class HomeMenuAdapter extends SingleLineIconAdapter {

	private HomeActivity activity = null;

	public HomeMenuAdapter(HomeActivity activity, Context context) {
		super(context);

		this.activity = activity;
	}

    @Override
	public int getCount() {
        // The array is filled with four ids on first use. bindView indexes it, so getCount must
        // run before any row is bound, and an adapter view always asks for the count first.
        if ( activity.savedColors == null ) {
            activity.savedColors =
                    new int[]{ R.string.detect_color,
                            R.string.color_list,
                            R.string.app_info,
                            R.string.version_upgrade };
        }

	    // the last entry is left out when isProLicensed() is true
	    return activity.savedColors != null ?
                activity.colorStore.isProLicensed() ? activity.savedColors.length - 1 : activity.savedColors.length : 0;
    }

	@Override
	protected void bindView(int position, TextView textView, ImageView imageView) {
		int resId = activity.savedColors[position];

		// When pro-licensed, the count is 3, so positions 0 to 2 show detect, list and info, and
		// version_upgrade is never bound.
		switch (resId) {
		case R.string.detect_color:
			imageView.setImageDrawable(new SearchIcon());
			break;

		case R.string.color_list:
			imageView.setImageDrawable(new ListIcon());
			break;

		case R.string.app_info:
			imageView.setImageDrawable(new InfoIcon());
			break;

		case R.string.version_upgrade:
			imageView.setImageDrawable(new HouseIcon());
			break;

		default:
			break;
		}
		textView.setText(resId);
		// A radius of 0 with a transparent color clears any text shadow, and the text colour is
		// opaque white.
		textView.setShadowLayer(0, 0, 0, 0x00ffffff);
		textView.setTextColor(0xffffffff);
	}
}
