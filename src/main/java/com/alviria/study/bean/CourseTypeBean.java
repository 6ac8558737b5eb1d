package com.alviria.study.bean;

/**
 * 课程类型
 * 
 * 
 */
// {
// name: 考试,
// check: true,
// colorTitle: #878e7c,
// filePath: ksk,
// iconPath: /public/images/kaoshi_home.png,
// selectedColorTitle: #fff,
// selectedIconPath: /public/images/kaoshi_home_on.png}
public class CourseTypeBean extends BaseBean {

	public String name;
	public String check;
	/**
	 * Colour strings such as #fff or #878e7c are kept exactly as sent.
	 */
	public String selectedColorTitle;
	public String colorTitle;
	public String filePath;
	public String iconPath;
	public String selectedIconPath;
	public String select;
}
