/*
 * Course category node; child, parentId and the totals are ints, while check and the names are
 * strings.
 */
package com.alviria.study.bean;

/**
 * 课程分类
 * 
 * 
 */
public class CourseCategoryBean extends BaseBean {
	// {"data":[{"child":1,"completeNumber":0,"id":374,"learnPrecent":0,
	// "name":"高考","parentId":0,"parentName":"高考","totalClass":0,
	// "totalNumber":0,"totalWords":300,"check":"true","typeId":3,
	// "typeName":"高考"},
	// {"child":0,"completeNumber":0,"id":410,"learnPrecent":0,
	// "name":"基础词库","parentId":374,"parentName":"高考","totalClass":0,
	// "totalNumber":0,"totalWords":1224,"check":"false","typeId":3,"typeName":"高考"},

	// 0[默认类], 数字[考试,培训,四六级]
	public String check;

	public int child;// 0无,1有

	public String name;

	/**
	 * Links a node to its parent category. In the sample, the top-level entry has parentId 0 and
	 * its child carries the parent's id, 374.
	 */
	public int parentId;

	public String parentName;

	public int totalClass;

	public int totalWords;

	public int typeId;

	public String typeName;
}
