/*
 * Resolves a named subdirectory inside the best available cache directory.
 */
package com.alviria.study.utils;

import android.content.Context;

import java.io.File;

/**
 * 文件目录工具类
 */
public class FileUtils {

    /**
     * 缓存目录：SD 卡可用时用外部缓存目录，否则用应用内部缓存目录
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        File cacheDir = null;
        if (SdUtil.ExitSdCard()) {
            cacheDir = context.getExternalCacheDir();
        }
        // getExternalCacheDir can return null even when the card is mounted, hence this second
        // check; the subdirectory itself is not created here.
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return new File(cacheDir, uniqueName);
    }
}
