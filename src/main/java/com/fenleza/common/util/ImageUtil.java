/*
 * Bitmap helpers for loading photos at reduced size. decodeSampled and decodeAndOrient both read
 * the image bounds first, pick a sample size, then decode. decodeAndOrient also scales to a pixel
 * budget, applies the EXIF rotation and crops a centered square through transformBitmap, which
 * writes its transform into the caller's Matrix. rotate90 turns a bitmap a quarter turn clockwise.
 */
package com.fenleza.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.util.FloatMath;

import java.io.IOException;

public class ImageUtil {
	public static final ImageHelper helper = new ImageHelper();
	
	private static Paint paint = null;
	
	public static Bitmap decodeSampled(String path, @SuppressWarnings("hiding") int reqWidth, @SuppressWarnings("hiding") int reqHeight) {
		Bitmap bitmap = null;
		
		BitmapFactory.Options outOpts = new BitmapFactory.Options();
		outOpts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, outOpts);
	    // Swapping both pairs below so that width is the shorter side makes the ratio the same for
	    // portrait and landscape images.
	    int width = outOpts.outWidth;
	    int height = outOpts.outHeight;
	    //make width the shorter side
	    if ( width >= height ) {
	    	int temp = width;
		    width = height;
		    height = temp;
	    }
	    if ( reqWidth >= reqHeight ) {
	    	int temp = reqWidth;
		    reqWidth = reqHeight;
		    reqHeight = temp;
	    }
	    // Integer division runs before Math.round, so for example 3100/600 gives 5, and reqWidth
	    // and reqHeight must be nonzero or this throws ArithmeticException. Example: 4000x3000
	    // with 800x600 gives 3000/600=5 and 4000/800=5, so inSampleSize is 5.
	    int widthRatio = Math.round(width / reqWidth);
	    int heightRatio = Math.round(height / reqHeight);
	    
	    //set options
	    BitmapFactory.Options inOpts = new BitmapFactory.Options();
	    inOpts.inSampleSize = (heightRatio <= widthRatio ? widthRatio : heightRatio);
	    try {
	    	
	    	// Decode errors such as OutOfMemoryError are caught, and null is returned.
	    	bitmap = BitmapFactory.decodeFile(path, inOpts);
	    } catch(Error e) {
	    	//decode failed: return null
	    }
		
		return bitmap;
	}
	
	/**
	 * 
	 * @param originalBitmap
	 * @return if 'originalBitmap' is null, it returns null.
	 */
	public static Bitmap rotate90(Bitmap originalBitmap) {
		Bitmap rotated = null;
		if( originalBitmap != null ) {
			// The target swaps width and height. With the canvas rotated 90 degrees and shifted by
			// -height, source point (x, y) lands at (height - y, x), so the top-left corner ends
			// at the top-right.
			rotated = Bitmap.createBitmap(originalBitmap.getHeight(), originalBitmap.getWidth(), Bitmap.Config.ARGB_8888);
			Rect rectSrc = new Rect(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
			Canvas canvas = new Canvas(rotated);
			canvas.save();
			canvas.rotate(90);
			canvas.translate(0, originalBitmap.getHeight()*-1);
			canvas.drawBitmap(originalBitmap, rectSrc, rectSrc, null);
			canvas.restore();
		}
		return rotated;
	}
	   
	public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight){
	    final int width = options.outWidth;
	    final int height = options.outHeight;
	    int sampleSize = 1;

	    // Doubles sampleSize while the sampled pixel count exceeds both limits, that is, until the
	    // count is at most the larger one. Example: 4000x3000 with limits 1000 and 1000000 gives
	    // 12000000, then 3000000, then 750000 at size 4.
	    for(int size= width / sampleSize * (height / sampleSize);
	            (size > reqHeight) && (size > reqWidth);
	            size= width / sampleSize * (height / sampleSize)){
	        sampleSize *= 2;
	    }
	    return sampleSize;
	}
	   
	public static Bitmap decodeAndOrient(String imagePath, int colorPickerDiagonal, int orientationMax, Matrix matrix) {
		//get image full size and calculate sample size
		BitmapFactory.Options outOpts = new BitmapFactory.Options();
	    outOpts.inJustDecodeBounds = true;
	    BitmapFactory.decodeFile(imagePath, outOpts);
	     
	    //mod outOpts to shrink image size
	    outOpts.inJustDecodeBounds = false;
	    // orientationMax serves both as a pixel limit for this sample size and as the scaling
	    // budget below.
	    outOpts.inSampleSize = calculateSampleSize(outOpts, colorPickerDiagonal, orientationMax);
	     
	    //get image data and create bitmap
	    Bitmap bitmap = null;
	    try {
	    	bitmap = BitmapFactory.decodeFile(imagePath, outOpts);
	    } catch (OutOfMemoryError e) {
	    	Logger.logError("ImageUtil", "decode image fail.. error = "+e);
	    	return bitmap;//'null'
	    } catch (Exception e) {
	    	Logger.logError("ImageUtil", "decode image fail.. exception = "+e);
	    	return bitmap;//'null'
	    }
	    
	    if(bitmap != null) {
	    	int bitmapPixelCount = bitmap.getWidth() * bitmap.getHeight();
	    	int scaledBitmapPixelCount = orientationMax;
	    	
	    	float sx = 1.0f;//scale size X
	    	
	        if(bitmapPixelCount > scaledBitmapPixelCount) {
		    	// Each side is scaled by the square root of the pixel ratio, truncated to two
		    	// decimals, so the area drops to about orientationMax. Example: 1000x750 = 750000
		    	// pixels with a budget of 500000 gives sqrt(0.667) = 0.816, stored as 0.81.
		    	sx = (int) (FloatMath.sqrt(1.0f * scaledBitmapPixelCount / bitmapPixelCount) * 100) / (float) 100;
	        }
		    	
	    	// Without readable EXIF data the rotation stays 0, which transformBitmap treats as no
	    	// rotation.
	    	int exifRotation = 0;
	        try {
	        	ExifInterface exifInterface = new ExifInterface(imagePath);
	        	exifRotation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
	        	} catch (IOException e) {
	        		e.printStackTrace();
	        	}
	        
	        Bitmap transformed = transformBitmap(bitmap, sx, exifRotation, matrix);
	        // createBitmap can return the source itself when nothing changes, so the original is
	        // recycled only when a new bitmap came back.
	        if(!bitmap.equals(transformed)) bitmap.recycle();
	        bitmap = transformed;
	    }
		
		return bitmap;
	}
	
	public static Bitmap transformBitmap(Bitmap original, float sx, int exifRotation, Matrix matrix) {
		int originalWidth = original.getWidth();
		int originalHeight = original.getHeight();
		// The square side is the shorter edge, and the cuts center it: 1000x750 gives a 750 square
		// starting at x=125, y=0.
		int newSquareSize = originalWidth > originalHeight ? originalHeight : originalWidth;

		int cutX = (originalWidth - newSquareSize)/2;
		int cutY = (originalHeight - newSquareSize)/2;

		// Resetting discards any transform the caller left in the matrix, and the scale is applied
		// before the rotation.
		matrix.reset();
    	matrix.postScale(sx, sx);
    	
        switch (exifRotation) {
		    case ExifInterface.ORIENTATION_ROTATE_90:
		    	 matrix.postRotate(90);
		    	 break;
		    case ExifInterface.ORIENTATION_ROTATE_180:
		    	 matrix.postRotate(180);
		    	 break;
		    case ExifInterface.ORIENTATION_ROTATE_270:
		    	 matrix.postRotate(270);
		    	 break;
		    // Other EXIF values, including mirrored and undefined ones, get no rotation.
		    default:
		    	 break;
		}
		
		//crop the centered square
		return Bitmap.createBitmap(original, cutX, cutY, newSquareSize, newSquareSize, matrix, true);
	}
	
}
