/*
 * Process-wide singleton that stores, for each permission name, whether its latest request result
 * was a grant. Pages pass it the arrays they receive from the system.
 */
package com.alviria.study.runtimepermissions;

import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 运行时权限结果记录：各页面的 onRequestPermissionsResult 把结果通知到这里
 */
public class PermissionsManager {

    private static PermissionsManager mInstance;
    private final Map<String, Boolean> mResults = new HashMap<String, Boolean>();

    private PermissionsManager() {
    }

    public static synchronized PermissionsManager getInstance() {
        if (mInstance == null) {
            mInstance = new PermissionsManager();
        }
        return mInstance;
    }

    /**
     * 记录每个权限最近一次的申请结果
     */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        // Stops at the shorter array, so mismatched lengths never index out of bounds; a name
        // repeated in the array keeps its later result.
        for (int i = 0; i < permissions.length && i < results.length; i++) {
            mResults.put(permissions[i], results[i] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
