package com.alviria.study.bean;

/**
 * 课程章节
 * 
 * 
 */
public class CourseClassBean extends BaseBean {
	// {"id":1161,"name":"04","check":"false","parentId":262},
	// {"categoryId":"342","totalWords":"65",
	// "completeNumber":"3","name":"1","check":"false"}
	// "id": 1199,
	// "name": "05",
	// "totalWords": 0,
	// "categoryId": 362,
	// "check": "true"
	// check    当前章节考点[true,false]

	public int categoryId;

	public String name;

	public String categoryName;

	public String check;

	/**
	 * This is an int, though one sample sends totalWords as the string "65".
	 */
	public int totalWords;
}
