/*
 * Compresses one image file on a background thread into a target directory and reports the result
 * through a callback. Call init before start; init returns the thread so the two calls can be
 * chained.
 */
package com.peldevio.photoselectmoudle.utils;

import com.peldevio.photoselectmoudle.interfaces.FinishCompress;

import java.io.File;
import java.io.IOException;

/**
 * 压缩图片的线程
 */
public class CompressImgThread extends Thread {
    private String sourcePath,compressedName,savePath;//要压缩的文件路径,压缩后文件的名字,压缩后文件的路径
    private FinishCompress finishCompress;//压缩完成之后需要做的处理，回调函数

    public Thread init(String sourcePath, String compressedName, String savePath, FinishCompress finishCompress) {
        this.sourcePath = sourcePath;
        this.compressedName = compressedName;
        this.savePath = savePath;
        this.finishCompress = finishCompress;
        return this;
    }

    @Override
    public void run() {
        try {
            File file = new File(sourcePath);
            // When the source is missing or compression throws IOException, the callback receives
            // two nulls, so receivers must check for null; the callback runs on this worker
            // thread.
            if(file != null && file.exists()){
                File saveDir = new File(savePath);
                if(!saveDir.exists()) {
                    saveDir.mkdirs();
                }
                // The output path is savePath joined with compressedName; the directory is created
                // first if it is absent.
                File compressedFile = new File(savePath, compressedName);
                String tempSavePath = compressedFile.getAbsolutePath();
                ImageUtils.compressImgFile(sourcePath, tempSavePath);
                if(finishCompress != null) {
                    finishCompress.hasFinished(tempSavePath,sourcePath);
                }
            } else {
                if(finishCompress != null) {
                    finishCompress.hasFinished(null,null);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            if(finishCompress != null) {
                finishCompress.hasFinished(null,null);
            }
        }

    }
}
