package com.peldevio.photoselectmoudle.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 用于在图片上添加水印
 * 
 */
public class WatermarkHelper {

	private String latitude;
	private String longitude;
	private String date;

	public WatermarkHelper() {
		super();
	}

	public WatermarkHelper(String date, String longitude, String latitude) {
		super();
		this.date = date;
		this.longitude = longitude;
		this.latitude = latitude;
	}

	/**
	 * The bitmap must be mutable, because the Canvas constructor rejects immutable bitmaps. A null
	 * field is drawn as the text "null".
	 */
	public void watermark(Bitmap bitmap) {
		Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(0XFFFF0000);
		textPaint.setTextSize(20);
		Rect bounds = new Rect();

		String dateLine = "时间：" + date;
		textPaint.getTextBounds(dateLine, 0, dateLine.length(), bounds);

		int x = 0, y = 0;
		int textLongest = bounds.width();
		int textHeight = bounds.height();

		String locationLine = "经度:" + longitude + "，纬度:" + latitude;
		bounds.setEmpty();
		textPaint.getTextBounds(locationLine, 0, locationLine.length(), bounds);
		if (textLongest <= bounds.width())
			textLongest = bounds.width();
		// Adds 10 px of right padding to the wider line.
		textLongest += 10;

		// Anchors the block at the bottom-right corner. For example, an 800 px-wide bitmap with a
		// 300 px line gives 310 padded, so x = 490. If the bitmap is smaller than the text, x
		// falls back to 0, and the first baseline to one text height so that line stays inside.
		x = bitmap.getWidth() < textLongest ? 0 : (bitmap.getWidth() - textLongest);
		y = bitmap.getHeight() < textHeight * 3 ? textHeight : bitmap.getHeight() - textHeight * 3;

		Canvas canvas = new Canvas(bitmap);

		canvas.drawText(dateLine, 0, dateLine.length(), x, y, textPaint);
		// The second baseline sits two text heights below the first, which leaves one line of
		// spacing between them.
		canvas.drawText(locationLine, 0, locationLine.length(), x, y + textHeight * 2, textPaint);

		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

}
