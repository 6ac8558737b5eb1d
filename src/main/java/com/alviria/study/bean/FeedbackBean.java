package com.alviria.study.bean;

/**
 * 队员反馈
 * 
 * 
 */
public class FeedbackBean {

	// advise = {}
	// content = de
	// id = a1dcabd4dcd9cc45fdd794d409aAAA47
	// title = de
	// userId = 49

	public String content;

	public String title;

	/**
	 * This is an int here, while most other beans keep userId as a String.
	 */
	public int userId;

}
