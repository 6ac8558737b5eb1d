/*
 * Returns true only for MEDIA_MOUNTED; a read-only mount or any other state returns false.
 */
package com.alviria.study.utils;

import android.os.Environment;

/**
 * SD 卡工具类
 */
public class SdUtil {

    /**
     * SD 卡是否已挂载可用
     */
    public static boolean ExitSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
