/*
 * Stand-in for the ads library's banner view, not the real SDK: no network is used. A loaded
 * request calls the listener's onAdLoaded() on the main thread, and the view draws a plain box
 * with the word "Ad".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private AdListener adListener = null;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	public AdListener getAdListener() {
		return adListener;
	}

	/**
	 * Unlike the real SDK, this sends no request, and loading never fails.
	 */
	public void loadAd(AdRequest request) {
		post(new Runnable() {
			@Override
			public void run() {
				if (adListener != null) adListener.onAdLoaded();
			}
		});
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
		adListener = null;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(0xff335577);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(getHeight() * 0.5f);
		canvas.drawText("Ad", getWidth() * 0.5f, getHeight() * 0.68f, paint);
	}
}
