/*
 * Works as a filter in the Matisse image picker. constraintTypes limits it to GIFs, and filter()
 * returns null to accept an image or a message to reject it. It decodes only the image bounds,
 * then takes the byte size from the content provider or by reading the stream. It rejects the
 * image when either dimension is below the minimum or the size is above the maximum.
 */
package com.alviria.study.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumSet;
import java.util.Set;

/**
 * 图片选择过滤：GIF 图宽高不能小于 minWidth x minHeight，大小不能超过 maxSize 字节
 */
public class GifSizeFilter extends Filter {

    static String TAG = "GifSizeFilter";

    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return EnumSet.of(MimeType.GIF);
    }

    @Override
    public String filter(Context context, Uri uri) {
        if (!needFiltering(context, uri)) {
            return null;
        }
        // 读取图片宽高
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes only the header, so outWidth and outHeight are filled without allocating pixels.
        // If the stream can't be decoded, BitmapFactory sets outWidth to -1, which is below any
        // positive minimum and rejects the image.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            Logger.e(TAG, "读取图片失败: " + uri, e);
            return "无法读取该图片";
        }
        long size = sizeOf(context, uri);
        Logger.d(TAG, uri + " 宽:" + options.outWidth + " 高:" + options.outHeight + " 大小:" + size);
        // Example: with limits 200x200, a 300x150 GIF is rejected for its height however small its
        // file is.
        if (options.outWidth < mMinWidth || options.outHeight < mMinHeight || size > mMaxSize) {
            return "GIF图片宽高不能小于" + mMinWidth + "x" + mMinHeight + "，大小不能超过"
                    + (mMaxSize / (K * K)) + "M";
        }
        return null;
    }

    /**
     * 图片字节数：先查 OpenableColumns.SIZE，查不到时读一遍数据
     */
    private static long sizeOf(Context context, Uri uri) {
        try (Cursor c = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            // A null SIZE value is handled like a missing one, so the fallback counts bytes
            // instead of returning 0.
            if (c != null && c.moveToFirst() && !c.isNull(0)) {
                return c.getLong(0);
            }
        } catch (RuntimeException e) {
            Logger.d(TAG, "查询图片大小失败: " + e.getMessage());
        }
        long size = 0;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            byte[] buf = new byte[8192];
            int n;
            // The loop tolerates a null stream; if reading fails midway, the bytes counted so far
            // are returned, which is 0 if none were read.
            while (in != null && (n = in.read(buf)) != -1) {
                size += n;
            }
        } catch (IOException | SecurityException e) {
            Logger.e(TAG, "读取图片大小失败: " + uri, e);
        }
        return size;
    }
}
