package com.peldevio.photoselectmoudle.interfaces;

/**
 * 图片压缩完成的回调
 */
public interface FinishCompress {
    /**
     * @param compressedPath 压缩后的文件路径，失败时为 null
     * @param sourcePath     原文件路径，失败时为 null
     */
    void hasFinished(String compressedPath, String sourcePath);
}
