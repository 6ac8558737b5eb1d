/*
 * Attached image of a forum post: id, path, big and small image strings, and an Android Uri.
 */
package com.alviria.study.bean;

import android.net.Uri;

/**
 * 帖子附图
 */
public class ForumImgBean {

	public String id;

	public String path; //图片的路径
	
	public String bigImg;

	public String smallImg;
	
	public Uri uri;


}
