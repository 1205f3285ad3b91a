/*
 * Builds a dialog body as a vertical LinearLayout whose children depend on an int type given to
 * the constructor. The possible parts are a plain or icon title bar, a plain or scrolling message,
 * a rounded editor, a list, and a toggling check box row. The constructor picks the init steps,
 * and the order in which it calls them is the top-to-bottom order of the children. A component
 * field stays null unless its init step ran, so each public setter works only for types that built
 * its part. Several editor methods check for a missing editor. The listener helper classes call
 * back into refreshCheckBox to toggle the check box.
 */
package com.fenleza.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenleza.colorassistant.R;
import com.fenleza.common.drawables.PointerStateDrawable;
import com.fenleza.common.drawables.RoundRectDrawable;

/**
 * MessageDialog View.
 */
public class MessageDialogView extends LinearLayout {
	/**
	 * Constructs MessageDialog.
	 */
	public MessageDialogView(final Context context, final int type) {
		super(context);
		
		// base view
		this.context = context;
		dialogType = type;
		// Taken from the view after super(context), so every init step can read dimension, color
		// and drawable resources.
		resources = getResources();
		
		// scaledDensity converts the hard-coded sizes below into pixels. For example, at 2.0,
		// Math.round(10 * density) gives 20 px. It also follows the user's font-size setting.
		final WindowManager wm = (WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE);
		final DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		density = metrics.scaledDensity;
		
		this.setOrientation(VERTICAL);
		this.setBackgroundResource(R.color.dialog__background);
		
		// dialog view
		switch (dialogType) {
		// The type must be one of the private constants 0 to 7. Any other value adds no children,
		// and later setters that touch a component then throw NullPointerException.
		case TYPE_OK:
			initTitleBar();
			initMessage();
			break;
			
		case TYPE_OK_WITH_SCROLL_MESSAGE:
			initTitleBar();
			initScrollMessage();
			break;
			
		case TYPE_EDITOR:
			initTitleBar();
			initMessage();
			initEditor();
			break;
			
		case TYPE_EDITOR_WITHOUT_MESSAGE:
			initTitleBar();
			initEditor();
			break;
			
		case TYPE_LIST:
			initTitleBar();
			initList();
			break;
			
		case TYPE_OK_WITH_PROMPT:
			initTitleBar();
			initScrollMessage();
			initCheckBox();
			break;
			
		// The check box row is added before the editor, so it sits above the input field.
		case TYPE_EDITOR_WITH_PROMPT:
			initTitleBar();
			initMessage();
			initCheckBox();
			initEditor();
			break;
			
		// Only this type creates titleIcon, which setTitleIcon needs.
		case TYPE_OK_WITH_TITLE_ICON:
			initTitleBarWithIcon();
			initMessage();
			break;
		}
	}
	
	/*
	 * constants
	 */
	private static final int TYPE_OK = 0;
	private static final int TYPE_OK_WITH_SCROLL_MESSAGE = 1;
	private static final int TYPE_EDITOR = 2;
	private static final int TYPE_EDITOR_WITHOUT_MESSAGE = 3;
	private static final int TYPE_LIST = 4;
	private static final int TYPE_OK_WITH_PROMPT = 5;
	private static final int TYPE_EDITOR_WITH_PROMPT = 6;
	private static final int TYPE_OK_WITH_TITLE_ICON = 7;
	
	/*
	 * basic info.
	 */
	private Context context = null;
	private Resources resources = null;
	private int dialogType = TYPE_OK;
	
	/*
	 * display
	 */
	private float density = 0.0F;
	
	/* message dialog's components
	 */
	private ImageView titleIcon = null;
	private TextView titleView = null;
	private TextView messageView = null;
	
	/**
	 * Holds the editor and draws its rounded background. setEditorVisibility shows or hides this
	 * container, not the editor alone.
	 */
	private LinearLayout editorContainer = null;
	private EditText editor = null;
	private ImageView editorIcon = null; // together with editorContainer
	
	/**
	 * Created only for TYPE_LIST; both setAdapter and setOnItemClickListener dereference it.
	 */
	private ListView listView = null;
	
	private LinearLayout checkBoxContainer = null;
	private ImageView checkBoxIcon = null;
	/**
	 * The same drawable that checkBoxIcon shows. Its level is the check state: it starts at 1, and
	 * refreshCheckBox flips it to 0 and back.
	 */
	private PointerStateDrawable checkBoxDrawable = null;
	private TextView checkBoxLabel = null;
	
	/**
	 * Initialize basic title bar.
	 */
	private void initTitleBar() {
		// init title bar
		titleView = new TextView(context);
		
		// The bar height comes from a dimension resource, so it does not follow density the way
		// the padding does.
		final int barHeightInPx = resources.getDimensionPixelSize(R.dimen.dialog_title_bar_height);
		final LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, barHeightInPx);
		
		titleView.setBackgroundColor(0xfff2f2f2); // #fff2f2f2
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		titleView.setTypeface(Typeface.DEFAULT_BOLD);
		titleView.setTextColor(0xff0090ff); // #ff0090ff
		titleView.setGravity(Gravity.CENTER_VERTICAL);
		final int hPaddingInPx = resources.getDimensionPixelSize(R.dimen.dialog_title_label_padding_h);
		titleView.setPadding(hPaddingInPx, 0, hPaddingInPx, 0);
		titleView.setSingleLine(true);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		// This replaces the resource-based padding set just above with 10 scaled units per side,
		// e.g. 20 px at density 2.
		final int p = Math.round(10 * density);
		titleView.setPadding(p, 0, p, 0);
		
		// The title is added first and the divider second, so the divider lies directly under it.
		this.addView(titleView, titleParam);
		
		// init divider
		final View divider = new View(context);
		final LinearLayout.LayoutParams dividerParam = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				resources.getDimensionPixelSize(R.dimen.dialog_title_divider_height)
		);
		
		divider.setBackgroundColor(0xff0090ff);
		
		this.addView(divider, dividerParam);
	}
	
	/**
	 * Initialize title bar with icon.
	 */
	private void initTitleBarWithIcon() {
		// init title bar and it's icon & label
		final LinearLayout titleBar = new LinearLayout(context); {
			titleBar.setOrientation(LinearLayout.HORIZONTAL);
			titleBar.setBackgroundColor(0xfff2f2f2); // #fff2f2f2
			
			// getDimensionPixelOffset truncates the dimension instead of rounding it. The same
			// height also sizes the square icon.
			final int barHeightInPx = resources.getDimensionPixelOffset(R.dimen.dialog_title_bar_height);
			final LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, barHeightInPx);
			
			this.addView(titleBar, titleParam);
			
			// init icon
			final int p = Math.round(5 * density);
			
			titleIcon = new ImageView(context);
			titleIcon.setPadding(p, p, p, p);
			
			// The icon is a square as tall as the bar, padded by p on every side and shifted right
			// by 2p. At density 2, p is 10 px and the left margin is 20 px.
			final LinearLayout.LayoutParams iconParam = new LinearLayout.LayoutParams(barHeightInPx, barHeightInPx);
			iconParam.leftMargin = p * 2;
			
			titleBar.addView(titleIcon, iconParam);
			
			// init title label
			titleView = new TextView(context);
			// In the horizontal bar, MATCH_PARENT width takes the space left after the icon and
			// its margin.
			final LinearLayout.LayoutParams titleParam2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			titleParam2.setMargins(p, 0, 0, 0);
			
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
			titleView.setTypeface(Typeface.DEFAULT_BOLD);
			titleView.setTextColor(0xff0090ff); // #ff0090ff
			titleView.setShadowLayer(1.f, 1.f, 1.f, 0xff000000); // #ff000000
			titleView.setGravity(Gravity.CENTER_VERTICAL);
			titleView.setSingleLine(true);
			titleView.setEllipsize(TextUtils.TruncateAt.END);
			
			titleBar.addView(titleView, titleParam2);
		}
		
		// init divider
		final View divider = new View(context);
		final LinearLayout.LayoutParams dividerParam = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				resources.getDimensionPixelSize(R.dimen.dialog_title_divider_height)
		);
		
		divider.setBackgroundColor(0xff0090ff);
		
		this.addView(divider, dividerParam);
	}
	
	/**
	 * Initialize basic message.
	 */
	private void initMessage() {
		messageView = new TextView(context);
		final LinearLayout.LayoutParams messageParam = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT
		);
		
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		messageView.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
		messageView.setTextColor(0xff333333); // #ff333333
		messageView.setShadowLayer(1.f, 1.f, 1.f, 0xffffffff); // #ffffffff
		messageView.setGravity(Gravity.CENTER_VERTICAL);
		// 10 scaled units of padding and a 50-unit minimum height stop a short message from
		// collapsing. At density 1.5 this is 15 px of padding and a 75 px floor.
		final int padding = Math.round(10 * density);
		final int vPadding = Math.round(10 * density);
		messageView.setPadding(padding, vPadding, padding, vPadding);
		messageView.setMinHeight(Math.round(50 * density));
		
		this.addView(messageView, messageParam);
	}
	
	/**
	 * Initialize message.
	 */
	private void initScrollMessage() {
		final ScrollView scrollView = new ScrollView(context);
		// Zero height with weight 1 gives the scroll view all vertical space left by the other
		// children, so a long message scrolls within that space.
		this.addView(scrollView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.f));
		
		messageView = new TextView(context);
		// ScrollView is a FrameLayout, so its child takes FrameLayout params.
		final FrameLayout.LayoutParams messageParam = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT
		);
		
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		messageView.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
		messageView.setTextColor(0xff333333); // #ff333333
		messageView.setShadowLayer(1.f, 1.f, 1.f, 0xffffffff); // #ffffffff
		messageView.setGravity(Gravity.CENTER_VERTICAL);
		final int padding = Math.round(10 * density);
		final int vPadding = Math.round(10 * density);
		messageView.setPadding(padding, vPadding, padding, vPadding);
		messageView.setMinHeight(Math.round(50 * density));
		
		scrollView.addView(messageView, messageParam);
	}
	
	private void initEditor() {
		// The editor is 40 scaled units high, with 10-unit side margins and 5-unit top and bottom
		// margins. At density 2 these are 80, 20 and 10 px.
		final int horHeightInPx = Math.round(40 * density);
		final int horMarginInPx = Math.round(10 * density);
		final int verMarginInPx = Math.round(5 * density);
		
		// init editorContainer
		editorContainer = new LinearLayout(context);
		editorContainer.setBackgroundDrawable(new RoundRectDrawable());
		
		final LinearLayout.LayoutParams containerParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, horHeightInPx);
		containerParam.leftMargin = horMarginInPx;
		containerParam.rightMargin = horMarginInPx;
		containerParam.topMargin = verMarginInPx;
		containerParam.bottomMargin = verMarginInPx;
		
		this.addView(editorContainer, containerParam);
		
		// init editor
		editor = new EditText(context);
		// The editor has the container's height, so it fills the rounded box.
		final LinearLayout.LayoutParams editorParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, horHeightInPx);
		
		editor.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		editor.setTypeface(Typeface.DEFAULT_BOLD);
		editor.setTextColor(0xff000000);
		editor.setPadding(horMarginInPx, 0, horMarginInPx, 0);
		// The editor is transparent so the container's RoundRectDrawable shows around the text.
		editor.setBackgroundColor(Color.TRANSPARENT);
		editor.setCursorVisible(true);
		
		editorContainer.addView(editor, editorParam);
	}
	
	/**
	 * Sets the editor to be the single line editor.
	 */
	public void setEditorSingleLine(boolean singleLine) {
		// Needs a type that ran initEditor, because editor is null otherwise.
		editor.setSingleLine(singleLine);
	}
	
	/**
	 * Sets the hint for the editor.
	 */
	public void setEditorHint(String hint) {
		if (editor != null)
			editor.setHint(hint);
	}
	
	/**
	 * Sets the hint for the editor.
	 */
	public void setEditorHint(int resId) {
		if (editor != null)
			editor.setHint(resId);
	}
	
	/**
	 * Sets the editor to the given visibility.
	 */
	public void setEditorVisibility(int visibility) {
		if (editorContainer != null) {
			editorContainer.setVisibility(visibility);

			// Focus is requested only when showing the editor, and only if the editor exists.
			if (visibility == View.VISIBLE)
				editor.requestFocus();
		}
		
		if (editorIcon != null)
			editorIcon.setVisibility(visibility);
	}
	
	/**
	 * Initialize list view.
	 */
	private void initList() {
		listView = new ListView(context);
		listView.setBackgroundColor(resources.getColor(R.color.dialog__background));
		// The cache color hint matches the list background, so scrolling draws against the same
		// color.
		listView.setCacheColorHint(resources.getColor(R.color.dialog__background));
		listView.setDivider(resources.getDrawable(R.drawable.common__divider_horizontal__light1));
		
		final LinearLayout.LayoutParams listParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		this.addView(listView, listParam);
	}
	
	private void initCheckBox() {
		// containers
		final int horHeightInPx = Math.round(50 * density);
		
		checkBoxContainer = new LinearLayout(context); {
			checkBoxContainer.setOrientation(HORIZONTAL);
			checkBoxContainer.setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1);
			// init checkBoxIcon
			checkBoxIcon = new ImageView(context);
			final LinearLayout.LayoutParams iconParam = new LinearLayout.LayoutParams(horHeightInPx, horHeightInPx);
			
			checkBoxContainer.addView(checkBoxIcon, iconParam);
			
			checkBoxDrawable = new PointerStateDrawable();
			checkBoxIcon.setImageDrawable(checkBoxDrawable);
			// Starts at level 1, which refreshCheckBox pairs with the grey label color set below.
			checkBoxIcon.setImageLevel(1);
			
			// init checkBoxLabel
			checkBoxLabel = new TextView(context);
			final LinearLayout.LayoutParams labelParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			
			checkBoxLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			checkBoxLabel.setTypeface(Typeface.DEFAULT_BOLD);
			checkBoxLabel.setTextColor(0xff888888);
			checkBoxLabel.setShadowLayer(1.f, 1.f, 1.f, 0xffffffff); // #ffffffff
			checkBoxLabel.setGravity(Gravity.CENTER_VERTICAL);
			checkBoxLabel.setMinHeight(Math.round(50 * density));
			
			checkBoxContainer.addView(checkBoxLabel, labelParam);
			final int lPadding = Math.round(10 * density);
			// Only right padding is set, because the icon already spaces the label from the left
			// edge.
			checkBoxLabel.setPadding(0, 0, lPadding, 0);
		}
		
		// init containers.
		final LinearLayout.LayoutParams containerParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The whole row is the click target, not just the icon.
		this.addView(checkBoxContainer, containerParam);
		
		// toggle the check box on click
		checkBoxContainer.setOnClickListener(new CheckBoxRefreshListener(this));
		
		// divider
		{
			// A divider image under the check box row separates it from the part added next, such
			// as the editor.
			final ImageView messageBkg = new ImageView(context);
			
			messageBkg.setBackgroundResource(R.drawable.common__divider_horizontal__light1);
			
			final LinearLayout.LayoutParams messageBkgParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			
			this.addView(messageBkg, messageBkgParam);
		}
	}
	
	/**
	 * Refresh the checkBox.
	 */
	final void refreshCheckBox() {
		// refresh icon
		if (checkBoxDrawable.getLevel() == 0)
			checkBoxIcon.setImageLevel(1);
		else
			checkBoxIcon.setImageLevel(0);
		
		// refresh label
		if (checkBoxDrawable.getLevel() == 0)
			checkBoxLabel.setTextColor(0xff000000);
		else
			checkBoxLabel.setTextColor(0xff888888);
		
		// refresh
		checkBoxIcon.invalidate();
		// ImageView.setImageLevel sets checkBoxDrawable's level, so the second check above already
		// sees the new level. Starting from 1, a click gives level 0 with a black label, and the
		// next click gives 1 with grey. Both views are then invalidated so they redraw.
		checkBoxLabel.invalidate();
	}
	
	/**
	 * Sets the check and its icon ready.
	 */
	public void setOnCheckBoxClickListener(View.OnClickListener checkBoxListener) {
		// This replaces the default CheckBoxRefreshListener, because a view holds one click
		// listener. The wrapper still toggles the box before calling checkBoxListener. It needs a
		// prompt type, since checkBoxContainer is null otherwise.
		checkBoxContainer.setOnClickListener(new CheckBoxClickListener(this, checkBoxListener));
	}
	
	/*
	 * API
	 */
	/**
	 * Sets the title icon.
	 */
	public void setTitleIcon(Drawable icon) {
		// titleIcon exists only for TYPE_OK_WITH_TITLE_ICON.
		titleIcon.setImageDrawable(icon);
	}
	
	/**
	 * Sets the title.
	 */
	public void setTitle(int resId) {
		// Every known type builds titleView, so both setTitle overloads work for types 0 to 7.
		titleView.setText(resId);
	}
	
	/**
	 * Sets the title.
	 */
	public void setTitle(String title) {
		titleView.setText(title);
	}
	
	/**
	 * Sets the message.
	 */
	public void setMessage(int resId) {
		// messageView exists only after initMessage or initScrollMessage;
		// TYPE_EDITOR_WITHOUT_MESSAGE and TYPE_LIST have none.
		messageView.setText(resId);
	}
	
	/**
	 * Sets the message.
	 */
	public void setMessage(String msg) {
		messageView.setText(msg);
	}
	
	/**
	 * Gets the editor's content.
	 */
	public String getEditorContent() {
		// Leading and trailing whitespace is trimmed, so "  abc " returns "abc". Without an editor
		// the result is an empty string.
		if (editor != null)
			return editor.getText().toString().trim();
		else
			return "";
	}
	
	/**
	 * Sets editor's content and put the cursor at the end of the text.
	 */
	public void setEditorContent(String content) {
		if (editor != null) {
			editor.setText(content);
			// Selecting at content.length() puts the cursor after the last character, e.g. index 3
			// for "abc". content must be non-null because length() is called on it.
			editor.setSelection(content.length());
		}
	}
	
	/**
	 * Sets the adapter.
	 */
	public void setAdapter(BaseAdapter adapter) {
		// listView exists only for TYPE_LIST.
		listView.setAdapter(adapter);
	}
	
	/**
	 * Sets the listener for items; the dialog is dismissed before the listener is invoked.
	 */
	public void setOnItemClickListener(
			final AdapterView.OnItemClickListener listener,
			final Dialog dialog
	) {
		// dialog may be null, in which case clicks are only forwarded to listener.
		listView.setOnItemClickListener(new DismissingItemClickListener(this, dialog, listener));
	}
	
	/**
	 * Sets the check prompt.
	 */
	public void setCheckPrompt(String prompt) {
		// checkBoxLabel exists only for TYPE_OK_WITH_PROMPT and TYPE_EDITOR_WITH_PROMPT.
		checkBoxLabel.setText(prompt);
	}
	
	/**
	 * Resource-id form of setCheckPrompt, with the same type requirement.
	 */
	public void setCheckPrompt(int resId) {
		checkBoxLabel.setText(resId);
	}
	
}
