package com.peldevio.photoselectmoudle.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片压缩
 */
public class ImageUtils {
    /** 压缩后图片的最大边长(像素) */
    private static final int MAX_SIDE = 1280;
    /** JPEG 压缩质量 */
    private static final int QUALITY = 80;

    /**
     * Decodes srcPath scaled down by a power of two until both sides are at most MAX_SIDE, and
     * writes it as JPEG to destPath. The picture is read whole before destPath is opened, so
     * srcPath and destPath may be the same file.
     *
     * @throws IOException when srcPath is not a readable picture or destPath can't be written
     */
    public static void compressImgFile(String srcPath, String destPath) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(srcPath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not a picture: " + srcPath);
        }
        int inSampleSize = 1;
        while (options.outWidth / inSampleSize > MAX_SIDE || options.outHeight / inSampleSize > MAX_SIDE) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = decode(srcPath, options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + srcPath);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        bitmap.recycle();
        FileOutputStream fos = new FileOutputStream(destPath);
        try {
            out.writeTo(fos);
        } finally {
            fos.close();
        }
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) throws IOException {
        InputStream in = new BufferedInputStream(new FileInputStream(path));
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
