/*
 * Shows the word-link failure screen by inflating its layout, with no further logic.
 */
package com.alviria.study;

import android.os.Bundle;

public class WordLinkFailureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_link_failure);
    }
}
