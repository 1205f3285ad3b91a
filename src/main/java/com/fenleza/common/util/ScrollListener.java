/*
 * Keeps ImageLoader's scrolling flag in step with the list's scroll state. When scrolling settles,
 * it evicts bitmaps for positions outside the visible range and calls notifyDataSetChanged on the
 * adapter.
 */
package com.fenleza.common.util;

import android.graphics.Bitmap;
import android.widget.AbsListView;

class ScrollListener implements AbsListView.OnScrollListener {
	/**
	 * Set when a scroll reaches the first or last item after mid-list scrolling, so cleanup runs
	 * before the state turns idle.
	 */
	private boolean pendingLoad;
	final ImageLoader loader;

	ScrollListener(ImageLoader loader) {
		this.loader = loader;
		pendingLoad = false;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		//スクロール中に呼ばれる
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Logger.logVerbose("CheckScroll", "onScrollStateChanged()...scrollState = " + scrollState + ", view.getFirstVisiblePosition() = " + view.getFirstVisiblePosition() + ", view.getLastVisiblePosition() =  "  + view.getLastVisiblePosition() + ", view.getCount() = " + view.getCount() + ", view.getChildCount()" + view.getChildCount());

		// An empty list only clears the flag; nothing is evicted.
		if (view.getCount() == 0) {
			loader.scrolling = false;
			return;

		} else {
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				loader.scrolling = false;
			} else {
				// Scrolling in the middle of the list pauses decoding; reaching the top or bottom
				// ends the pause early.
				if ((view.getFirstVisiblePosition() != 0) && (view.getLastVisiblePosition() != view.getCount() - 1)) {
					//途中
					loader.scrolling = true;
				} else {
					//先頭・末尾

					if (loader.scrolling) {
						//前回スクロールイベントOFF
						loader.scrolling = false;
						pendingLoad = true;
					} else {
						//前回スクロール中でなかった場合
						pendingLoad = false;
					}
				}
			}

			if ((!loader.scrolling) && ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) || pendingLoad)) {
				synchronized (loader.lock) {
					if (loader.bitmapCache != null) {
						int cnt = loader.urlByPosition.size();
						// 削除でインデックスがずれないよう末尾から走査する
						for (int idx = cnt - 1; idx >= 0; idx--) {
							int pos = loader.urlByPosition.keyAt(idx);
							String url = (String)loader.urlByPosition.get(pos);

							// Example: with rows 10 to 20 visible, the entry for position 3 is
							// recycled and removed from both maps.
							if ((pos < view.getFirstVisiblePosition()) || (pos > view.getLastVisiblePosition())) {
								Bitmap bitmap = (Bitmap)loader.bitmapCache.get(url);
								if (bitmap != null) {
									bitmap.recycle();
								}
								loader.bitmapCache.remove(url);
								loader.urlByPosition.remove(pos);
							}
						}
					}
				}
				// Called outside the lock, after every idle or pending cleanup.
				loader.adapter.notifyDataSetChanged();
			}

		}
	}

}
