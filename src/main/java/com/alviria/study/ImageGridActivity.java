/*
 * Hosts an ImageGridFragment as the whole content view and keeps one instance across activity
 * re-creation. Permission results go first to PermissionsManager. If the storage permission for
 * request code 11 is granted, the fragment's video file launch runs; otherwise a toast is shown.
 */
package com.alviria.study;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.alviria.study.fragments.ImageGridFragment;
import com.alviria.study.runtimepermissions.PermissionsManager;
import com.alviria.study.utils.ToastUtil;

public class ImageGridActivity extends BaseActivity {

    private static final String TAG = "ImageGridActivity";
    private ImageGridFragment imageGridFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After re-creation the FragmentManager restores the fragment under this tag. Looking it
        // up first avoids adding a second copy and keeps the field pointing at the live one.
        if (getSupportFragmentManager().findFragmentByTag(TAG) == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            imageGridFragment = new ImageGridFragment();
            ft.add(android.R.id.content, imageGridFragment, TAG);
            ft.commit();
        } else {
            imageGridFragment = (ImageGridFragment) getSupportFragmentManager().findFragmentByTag(TAG);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 通知注册者权限变化了
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is cancelled, counts as denied, and only the
        // first permission's result is checked.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        switch (requestCode) {
            case 11:
                if (granted) {
                    // The field is set in onCreate in both branches, but the null check keeps a
                    // missing fragment from causing a crash.
                    if (imageGridFragment != null){
                        imageGridFragment.launchGetVideoFile();
                    }
                } else {
                    ToastUtil.showMessage(this, "读取存储权限不足！");
                }
                break;
        }
    }
}
