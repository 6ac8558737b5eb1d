package com.alviria.study.bean;

/**
 * 课程章节
 * 
 * 
 */
public class CourseChooseClassBean extends BaseBean {
	// "categoryId": 374,
	// categoryName": "高考"
	// clsId": 2152,
	// clsName": "高考基础词库-25",
	// userId": null,
	// userName": null,
	// wordId": 31240,
	// "wordName": "disarm"

	public int categoryId;

	public String categoryName;

	public int clsId;

	public String clsName;

	/**
	 * An int cannot hold the null the sample sends; it reads 0 by default.
	 */
	public int userId;
	public String userName;
	public int wordId;

	public String wordName;
}
