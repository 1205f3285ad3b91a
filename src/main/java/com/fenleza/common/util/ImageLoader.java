/*
 * Loads images for list rows by URL with one background decode thread and an in-memory bitmap
 * cache. loadImage shows a cached bitmap at once, or records view and position mappings and queues
 * a decode on DecodeHandler; the decoded bitmap is cached under lock and ResultHandler puts it on
 * the view through applyCachedBitmap. ScrollListener uses the scrolling flag and the maps to pause
 * display during scrolls and evict bitmaps for rows off screen. release stops both handlers and
 * the thread.
 */
package com.fenleza.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.HashMap;

public class ImageLoader {
	private AbsListView listView;
	BaseAdapter adapter;
	/**デコード結果のハンドラ*/
	ResultHandler resultHandler;
	private DecodeHandler decodeHandler;
	/**デコード用スレッドのLooper*/
	private Looper looper;
	/**
	 * URL to decoded Bitmap, shared with the decode thread and ScrollListener, so reads and writes
	 * go through lock.
	 */
	HashMap bitmapCache;
	/**posをキーにURLを保持する*/
	SparseArray urlByPosition;
	/**ImageViewをキーにURLを取得する*/
	HashMap viewUrls;
	private ScrollListener scrollListener;
	/**スクロール中かどうかの状態。*/
	boolean scrolling;
	/**取得する画像サイズ*/
	private int imageSize;
	/**デコード時に許容する最小ピクセル*/
	int minDecodeSize;
	/**デコード時に許容する最大ピクセル*/
	int maxDecodeSize;
	/**リスナー。エラー処理*/
	ImageLoadListener errorListener;
	/**同期用*/
	final Object lock;
	private Paint paint;
	/** デコード時に使用する行列 */
	Matrix matrix;
	public ImageLoader(Context context, AbsListView listView, BaseAdapter adapter, int size) {
		this.listView = null;
		this.adapter = null;
		this.imageSize = 0;
		this.listView = listView;
		this.adapter = adapter;
		this.imageSize = size;
		// Decode bounds in pixels from the target edge: for size 100, min is 15000 and max 30000.
		this.minDecodeSize = (int)(imageSize * imageSize * 1.5f);
		this.maxDecodeSize = minDecodeSize * 2;
		this.resultHandler = null;
		this.decodeHandler = null;
		this.bitmapCache = null;
		this.urlByPosition = null;
		this.viewUrls = null;
		this.scrollListener = null;
		this.scrolling = false;

		this.errorListener = null;
		this.lock = new Object();
		this.paint = null;

		this.bitmapCache = new HashMap();
		this.urlByPosition = new SparseArray();
		this.viewUrls = new HashMap();
		this.scrollListener = new ScrollListener(this);

		// Installs this loader's listener on the list, replacing any scroll listener the list had.
		this.listView.setOnScrollListener(scrollListener);

		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.paint.setStyle(Paint.Style.FILL);

		this.resultHandler = new ResultHandler(this);

		HandlerThread thread = new HandlerThread("Handle image");
		thread.start();

		// getLooper blocks until the new thread's Looper exists, so DecodeHandler can be bound to
		// it right away.
		this.looper = thread.getLooper();

		this.decodeHandler = new DecodeHandler(this, looper);

		matrix = new Matrix();
	}
	/** ローダーの終了 */
	public void release() {
		// Flags are set before quitting so any messages still queued are ignored.
		decodeHandler.released = true;
		resultHandler.released = true;
		if (looper != null) {
			looper.quit();
		}
		clearCache();
	}
	/** 画像キャッシュクリア */
	public void clearCache() {
		synchronized (lock) {
			if(bitmapCache!=null){
				// Each cached bitmap is recycled, not just dropped, before all three maps are
				// emptied.
				for(Object bitmap_object : bitmapCache.values()){
					Bitmap bitmap = (Bitmap)bitmap_object;
					if(bitmap!=null)bitmap.recycle();
				}
				bitmapCache.clear();
			}
			if(urlByPosition!=null){
				urlByPosition.clear();
			}
			if(viewUrls!=null){
				viewUrls.clear();
			}
		}
	}
	/** エラーリスナーセット */
	public void setErrorListener(ImageLoadListener listener) {
		errorListener = listener;
	}
	/** デコード完了後の画像をImageViewに設定 */
	void applyCachedBitmap(ImageView view) {
		// Skipped while scrolling; the URL is looked up again, so a view rebound to another URL
		// since the decode gets that URL's cached bitmap, or nothing.
		if ((!scrolling) && (view != null)) {
			try {
				if (viewUrls != null) {
					String url = (String)viewUrls.get(view);
					synchronized (lock) {
						if (bitmapCache.get(url) != null) {
							view.setImageBitmap((Bitmap)bitmapCache.get(url));
						}
					}
				}
			} catch (Exception e) {
				Logger.logVerbose("ItemImageUtil", "set image fail... e = " + e);
			}
		}
	}
	/** ビットマップキャッシュから取得 */
	private Bitmap getCachedBitmap(String url) {
		synchronized (lock) {
			Bitmap bitmap = (Bitmap)bitmapCache.get(url);
			return bitmap;
		}
	}
	/** 画像ローダ。デコードされた画像がキャッシュにある場合はImageViewに表示、
	 *  ない場合はデコード処理にかける */
	public void loadImage(ImageView view, String url, int pos) {
		Bitmap bitmap = getCachedBitmap(url);

		Logger.logVerbose("CheckView", "bitmap = " + bitmap);

		// A cache miss passes null, which clears any image left on a reused row view.
		view.setImageBitmap(bitmap);

		// Recorded before queueing because DecodeHandler reads the URL from viewUrls when it runs,
		// and ScrollListener evicts by position.
		viewUrls.put(view, url);
		urlByPosition.put(pos, url);
		if (bitmap == null) {
			decodeHandler.sendMessage(Message.obtain(decodeHandler, DecodeHandler.DECODE_IMAGE, view));
		}
	}

}
