/*
 * Content record: BaseBean's status and id fields plus a single content string.
 */
package com.alviria.study.bean;

/**
 * 对应内容表
 * 
 * 
 */
public class ContentBean extends BaseBean {

	public String content;

}
