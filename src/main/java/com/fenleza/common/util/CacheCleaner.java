package com.fenleza.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.fenleza.colorassistant.R;
import com.fenleza.common.widget.MessageDialogView;

import java.io.File;

/**
 * Clears what the app holds in its cache folder, and builds the dialog shown when that fails.
 */
public class CacheCleaner {

	/**
	 * Answers true only when everything in the cache folder was deleted.
	 */
	public static boolean clearCache(Context context) {
		File cacheDir = context.getCacheDir();
		// A null cache folder counts as failure.
		return cacheDir != null && deleteContents(cacheDir);
	}

	private static boolean deleteContents(File folder) {
		File[] files = folder.listFiles();
		// listFiles gives null for a missing or unreadable folder, so a missing cache folder also
		// counts as failure.
		if (files == null) return false;
		boolean done = true;
		for (File file : files) {
			// Folders are emptied first because File.delete fails on a non-empty folder; &= keeps
			// deleting after a failure. The cache folder itself stays.
			if (file.isDirectory()) done &= deleteContents(file);
			done &= file.delete();
		}
		return done;
	}

	/**
	 * Retry clears the cache again; close only dismisses.
	 */
	public static Dialog createFailureDialog(Activity context) {
		MessageDialogView messageDialogView = new MessageDialogView(context, 0);

		messageDialogView.setTitle(R.string.dialog_title__clear_cache_failed);
		messageDialogView.setMessage(R.string.dialog_message__clear_cache_failed);

		return new AlertDialog.Builder(context)
				.setView(messageDialogView)
				.setPositiveButton(R.string.retry, new CacheClearClickListener(context))
				.setNegativeButton(R.string.close, new DismissClickListener())
				.create();
	}
}
