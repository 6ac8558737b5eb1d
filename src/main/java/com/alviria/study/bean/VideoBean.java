package com.alviria.study.bean;

/**
 * A plain holder; ID, size and duration default to 0.
 */
public class VideoBean {
	/**
	 * 数据ID
	 */
	public int ID;
	
	/**
	 * 文件路径
	 */
	public String filePath;
	
	/**
	 * 标题
	 */
	public String title;
	
	/**
	 * 大小
	 */
	public int size;
	
	/**
	 * 播放时长
	 */
	public int duration;
}
