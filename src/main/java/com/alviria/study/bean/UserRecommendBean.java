package com.alviria.study.bean;

/**
 * 用户推荐表
 * 
 * 
 */
public class UserRecommendBean {

	// recommendDate = null,
	// recommendImage = null,
	// recommendLogin = ,
	// recommendName = ,
	// remark = eee

	public String recommendDate;

	/**
	 * In the sample, recommendImage and recommendDate are null.
	 */
	public String recommendImage;

	public String recommendLogin;

	public String recommendName;

	public String remark;
}
