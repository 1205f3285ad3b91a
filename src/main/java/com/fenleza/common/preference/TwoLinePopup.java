/*
 * Builds a fixed-height settings row in code: a weighted vertical column with a bold single-line
 * label over a smaller grey description, and a square arrow icon on the right. The height comes
 * from a dimension resource read in init and is forced back whenever layout params are set.
 * Setters only change the two texts or a stored index that the row itself never reads.
 */
package com.fenleza.common.preference;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenleza.colorassistant.R;
import com.fenleza.common.drawables.TriangleArrowIcon;

public class TwoLinePopup extends LinearLayout {
	private ImageView icon;
	private TextView labelView;
	private TextView descriptionView;
	/**
	 * Pixel height from R.dimen.height_preference_item, used as the row height and as the icon's
	 * width and height.
	 */
	private int itemHeight;
	/**
	 * Starts at 0 and is only stored for callers; no range is checked and the row does not change
	 * when it is set.
	 */
	private int selectedIndex;

	public TwoLinePopup(Context context) {
		super(context);
		icon = null;
		labelView = null;
		descriptionView = null;
		itemHeight = 0;
		selectedIndex = 0;
		init(context);
	}
	public TwoLinePopup(Context context, AttributeSet attrs) {
		super(context, attrs);
		icon = null;
		labelView = null;
		descriptionView = null;
		itemHeight = 0;
		selectedIndex = 0;
		init(context);
	}
	private void init(Context context) {
        this.setOrientation(HORIZONTAL);

		Resources res = context.getResources();
		itemHeight = res.getDimensionPixelSize(R.dimen.height_preference_item);
		int marginLeftLabels = res.getDimensionPixelSize(R.dimen.margin_left_preference_labels);

		LinearLayout labels = new LinearLayout(context);
		labels.setOrientation(LinearLayout.VERTICAL);
		// Zero width with weight 1 gives the text column all width left after the icon, so long
		// text truncates instead of pushing the icon out.
		LinearLayout.LayoutParams labelsParam = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
		labelsParam.leftMargin = marginLeftLabels;
		this.addView(labels, labelsParam);

		//アイコン
		icon = new ImageView(context);
		TriangleArrowIcon arrowIcon = new TriangleArrowIcon();
		arrowIcon.setScale(0.8f);
		icon.setImageDrawable(arrowIcon);
		// The icon is a square whose side is the row height, added after the column so it sits at
		// the right end.
		LinearLayout.LayoutParams iconParam = new LinearLayout.LayoutParams(itemHeight, itemHeight);
		this.addView(icon, iconParam);

		//ラベル作成
		labelView = new TextView(context);
		labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		labelView.setTextColor(Color.WHITE);
		labelView.setSingleLine(true);
		// Marquee truncation scrolls overflowing text only while the TextView is selected or
		// focused.
		labelView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		labelView.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
		labelView.setShadowLayer(1f, 1f, 1f, Color.BLACK);
		LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		labelParam.topMargin = res.getDimensionPixelSize(R.dimen.margin_top_preference_label);
		labels.addView(labelView, labelParam);

		//説明作成
		descriptionView = new TextView(context);
		descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		descriptionView.setTextColor(Color.LTGRAY);
		descriptionView.setSingleLine(true);
		descriptionView.setEllipsize(TextUtils.TruncateAt.END);
		descriptionView.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
		LinearLayout.LayoutParams descParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		descParam.topMargin = res.getDimensionPixelSize(R.dimen.margin_top_preference_description);
		labels.addView(descriptionView, descParam);

		this.setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1);
	}
	/**
	 * Writes itemHeight into the caller's params object before storing it, so any height passed
	 * in, including MATCH_PARENT or WRAP_CONTENT, is replaced; null params throw on the first
	 * line.
	 */
	@Override public void setLayoutParams(ViewGroup.LayoutParams params) {
		params.height = itemHeight;
		super.setLayoutParams(params);
	}
	public void setLabel(String label) {
		labelView.setText(label);
	}
	public void setLabel(int label) {
		labelView.setText(label);
	}
	public void setDescription(String desc) {
		descriptionView.setText(desc);
	}
	public String getDescription() {
		return descriptionView.getText().toString();
	}
	public void setDescription(int desc) {
		descriptionView.setText(desc);
	}
	public int getSelectedIndex() {
		return selectedIndex;
	}
	public void setSelectedIndex(int selected) {
		selectedIndex = selected;
	}
	/**
	 * GONE takes the icon out of layout, so the weighted text column widens to the full row.
	 */
	public void hideIcon() {
		if (icon != null) {
			icon.setVisibility(View.GONE);
		}
	}
}
