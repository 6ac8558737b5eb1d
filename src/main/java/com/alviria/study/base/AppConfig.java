/*
 * Stores app settings as a Properties file in a private app directory, through one process-wide
 * instance built from the application context. Every read loads the whole file again. Every write
 * is read-modify-write: load everything, change it, then store everything. The synchronized
 * methods serialise these steps on that instance, so concurrent writers in the process do not drop
 * each other's keys. I/O errors are only logged, so a failed write is lost.
 */
package com.alviria.study.base;

import android.content.Context;

import com.alviria.study.utils.Logger;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * 应用配置：键值保存在应用私有目录下的 config 文件里（Properties 格式）
 */
public class AppConfig {

    public static final String TAG = "AppConfig";
    private static final String APP_CONFIG = "config";

    private static AppConfig appConfig;
    private final File mFile;

    private AppConfig(Context context) {
        // getDir returns a private directory, creating it if needed, and the file inside it is
        // also named config.
        mFile = new File(context.getDir(APP_CONFIG, Context.MODE_PRIVATE), APP_CONFIG);
    }

    public static synchronized AppConfig getAppConfig(Context context) {
        if (appConfig == null) {
            // The application context keeps the static instance from holding on to an Activity.
            appConfig = new AppConfig(context.getApplicationContext());
        }
        return appConfig;
    }

    /**
     * 读出全部配置；文件不存在时为空
     */
    public synchronized Properties get() {
        Properties props = new Properties();
        if (!mFile.exists()) {
            return props;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(mFile);
            props.load(in);
        } catch (IOException e) {
            Logger.e(TAG, "get " + e.getMessage());
        } finally {
            close(in);
        }
        return props;
    }

    /**
     * 没有该项时返回 null
     */
    public String get(String key) {
        // Not synchronized itself, but get() is, so the file is still read under the lock.
        return get().getProperty(key);
    }

    /**
     * 合并进已有配置并保存
     */
    public synchronized void set(Properties ps) {
        Properties props = get();
        props.putAll(ps);
        // Keys in ps overwrite existing keys of the same name, and all other stored keys stay.
        save(props);
    }

    public synchronized void set(String key, String value) {
        Properties props = get();
        props.setProperty(key, value);
        save(props);
    }

    public synchronized void remove(String... keys) {
        Properties props = get();
        for (String key : keys) {
            props.remove(key);
        }
        save(props);
    }

    /**
     * Rewrites the whole file. It is only called from synchronized methods, so the lock is already
     * held.
     */
    private void save(Properties props) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(mFile);
            props.store(out, null);
            out.flush();
        } catch (IOException e) {
            Logger.e(TAG, "save " + e.getMessage());
        } finally {
            close(out);
        }
    }

    /**
     * Errors on close are swallowed so they cannot replace the outcome of the read or write.
     */
    private static void close(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
            }
        }
    }
}
