/*
 * Converts storage locations into plain path strings, returning an empty string or null rather
 * than throwing.
 */
package com.alviria.study.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

/**
 * 文件路径工具类
 */
public class FileUtil {

    /**
     * SD 卡根目录。在 Constants 的静态初始化里调用，不能抛异常：取不到时返回空串。
     */
    public static String getSdPath() {
        // Throwable is caught, not just Exception, so even an Error here cannot abort static
        // initialization.
        try {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * 由 Uri 得到文件的绝对路径：file 类型直接取路径，content 类型查询媒体库的 DATA 列。取不到返回 null。
     */
    public static String getRealFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme is treated as a bare path, and uri.getPath() is returned as is.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        // Any other scheme, such as http, skips the query and yields null.
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex returns -1 when the provider does not expose the DATA column;
                    // the path then stays null.
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return path;
    }
}
