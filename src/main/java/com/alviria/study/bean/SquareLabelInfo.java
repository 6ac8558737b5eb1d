/*
 * Selectable square label. Its strings default to empty and isCheck defaults to false, so a fresh
 * instance has no null fields.
 */
package com.alviria.study.bean;

/**
 * 广场标签对象
 * 
 * 
 */
public class SquareLabelInfo {

	public boolean isCheck = false;// 是否选择

	public String id = "";

	public String title = "";

	public String pic = "";
}
