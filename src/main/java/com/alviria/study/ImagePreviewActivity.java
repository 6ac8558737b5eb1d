/*
 * Shows the image preview layout, with no behavior beyond BaseActivity.
 */
package com.alviria.study;

import android.os.Bundle;

public class ImagePreviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
    }
}
