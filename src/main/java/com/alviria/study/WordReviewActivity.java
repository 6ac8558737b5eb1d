/*
 * Sets the word review layout as its content, then calls init_view and init_data, which have empty
 * bodies.
 */
package com.alviria.study;

import android.os.Bundle;

public class WordReviewActivity extends BaseActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_word_review);
		
		init_view();
		init_data();
	}
	void init_view(){
		
	}
	void init_data(){
		
	}
}
