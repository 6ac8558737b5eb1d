package com.alviria.study.bean;

/**
 * 标签
 */
public class TagBean {
	// name = null

	public String name;
}
