/*
 * Crops an image that arrives as the intent's data. It shows one of two clip layouts chosen by the
 * "type" extra, and returns the result to the caller. The "width" and "height" extras, both 300 by
 * default, give the output size passed to clip. On OK the clipped bitmap is written as a JPEG at
 * quality 70 to a new file in the app's external Pictures directory. That file's Uri goes back
 * with RESULT_OK, while back and cancel simply finish with no result set.
 */
package com.alviria.study;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alviria.study.utils.Logger;
import com.alviria.study.widget.ClipViewLayout;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class ClipImageActivity extends BaseActivity implements
        View.OnClickListener {
    private ClipViewLayout clipViewLayout1;
    private ClipViewLayout clipViewLayout2;
    private ImageView back;
    private TextView btnCancel;
    private TextView btnOk;
    /**
     * 裁剪类型，1 使用 clipViewLayout1，其他值使用 clipViewLayout2
     */
    private int type;
    private static final String TAG = "ClipImageActivity";
    /**
     * Read once in onCreate and used only when the bitmap is clipped.
     */
    int height,width;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        // Fields are read before initView, and type decides in onResume which layout is shown.
        type = getIntent().getIntExtra("type", 1);
        height=getIntent().getIntExtra("height",300);
        width=getIntent().getIntExtra("width",300);

        initView();
    }

    public void initView() {
        clipViewLayout1 = (ClipViewLayout) findViewById(R.id.clipViewLayout1);
        clipViewLayout2 = (ClipViewLayout) findViewById(R.id.clipViewLayout2);
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        btnCancel = (TextView) findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        btnOk = (TextView) findViewById(R.id.bt_ok);
        btnOk.setOnClickListener(this);
    }
    @Override
    protected void onResume(){
        super.onResume();
        Logger.i(TAG, "image uri: " + getIntent().getData());
        // Runs on every resume, so the source image is set again each time the activity comes back
        // to the front.
        if (type == 1) {
            clipViewLayout1.setVisibility(View.VISIBLE);
            clipViewLayout2.setVisibility(View.GONE);
            clipViewLayout1.setImageSrc(getIntent().getData());
        } else {
            clipViewLayout2.setVisibility(View.VISIBLE);
            clipViewLayout1.setVisibility(View.GONE);
            clipViewLayout2.setImageSrc(getIntent().getData());
        }

    }

    @Override
    public void onClick(View v) {
        // Matching on the clicked view's id lets one listener serve all three buttons.
        switch (v.getId()) {
            case R.id.bt_ok:
                generateUriAndReturn();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 生成uri并且返回
     */
    private void generateUriAndReturn() {
        // 调用返回剪切图
        Bitmap zoomedCropBitmap=null;
        if (type == 1) {
            // Both layouts use the same target size: width by height from the extras, 300×300 by
            // default.
            zoomedCropBitmap=clipViewLayout1.clip(width,height);
        } else {
            zoomedCropBitmap=clipViewLayout2.clip(width,height);
        }
        // When clipping gives no bitmap, the activity stays open and no result is set.
        if (zoomedCropBitmap == null) {
            Logger.e(TAG, "zoomedCropBitmap == null");
            return;
        }
        // The current time in milliseconds in the file name gives each crop its own file in the
        // app-specific Pictures directory.
        Uri mSaveUri = Uri.fromFile(new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "cropped_" + System.currentTimeMillis() + ".jpg"));
        if (mSaveUri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = getContentResolver().openOutputStream(mSaveUri);
                if (outputStream != null) {
                    zoomedCropBitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
                }
            } catch (IOException ex) {
                // If the file can't be opened, this returns before setResult, so the activity
                // stays open and the caller gets nothing.
                Logger.e(TAG, "Cannot open file: " + mSaveUri, ex);
                return;
            } finally {
                // The stream is closed even after a compress call or a failure to open it. An
                // error while closing is only logged, so the result is still returned.
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        Logger.e(TAG, e.getMessage());// 异常信息
                    }
                }
            }
            // The caller receives only the saved file's Uri, not the bitmap.
            Intent intent = new Intent();
            intent.setData(mSaveUri);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
