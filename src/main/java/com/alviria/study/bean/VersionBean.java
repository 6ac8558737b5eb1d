package com.alviria.study.bean;

/**
 * 升级
 * 
 * 
 */
public class VersionBean {

	// android_path = /public/downloads/
	// android_text = null,
	// android_uptime = 2015-05-20 14:14:14,
	// android_ver = 23,
	// android_size =
	// id = 1,
	// is_forced = 0,
	// android_vname = 1.0.3

	/** 新版本的版本号 */
	public String android_vname = "";
	public String android_ver = "";
	public String android_size = "";
	public String android_path = "";
	public String android_uptime = "";
	public String android_text = "";
	/**
	 * Defaults to "0", and the other fields to empty strings, so nothing is null before a reply is
	 * read.
	 */
	public String is_forced = "0";

	public int id;
}
