/*
 * Empty subclass of BaseActivity that adds no members or behavior.
 */
package com.alviria.study.base;

import com.alviria.study.BaseActivity;

public class BasePhotoActivity extends BaseActivity {

}
