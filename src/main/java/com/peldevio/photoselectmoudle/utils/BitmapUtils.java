/*
 * Loads an image file as a Bitmap scaled down by a power of two so that it fits within the given
 * bounds.
 */
package com.peldevio.photoselectmoudle.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class BitmapUtils {
	/**
	 * 图片大小带缩放功能
	 */
	public static Bitmap revisionImageSize(String path,int maxWidth,int maxHeight) throws IOException {
		Bitmap bitmap = null;
		FileInputStream in = null;
		FileInputStream inputStream = null;
		BufferedInputStream inBuf = null;
		BufferedInputStream buf = null;
		File file = new File(path);
		// A missing file returns null; read errors propagate as IOException.
		if (file.exists()) {
			in = new FileInputStream(file);
			inBuf = new BufferedInputStream(in);
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first pass decodes only the header to get the size without allocating pixels;
			// that read uses up the stream, so the file is reopened for the real decode.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(inBuf, null, options);
			inBuf.close();
			//图片的实际宽高
			int imageWidth = options.outWidth;
			int imageHight = options.outHeight;
			//图片缩放倍数
			int inSampleSize = 0;
			// Finds the smallest shift that fits both bounds; for example, 4000x3000 with a
			// 1000x1000 limit gives shift 2, a sample size of 4 and a 1000x750 bitmap.
			while((imageWidth>>inSampleSize) > maxWidth || (imageHight>>inSampleSize) > maxHeight){
				inSampleSize++;
			}
			inputStream = new FileInputStream(file);
			buf = new BufferedInputStream(inputStream);
			options.inSampleSize = (int) Math.pow(2, inSampleSize);
			options.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeStream(buf, null, options);
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				if (buf != null) {
					buf.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}
}
