package com.alviria.study.bean;

/**
 * 红包
 * 
 * 
 */
public class RedBagBean {
	// checkFlag = null,
	// endDate = null,
	// fromMoney = 0,
	// id = null,
	// msgFloat = true,
	// startDate = null,
	// title = null,
	// toMoney = 0

	public String checkFlag;

	public String endDate;

	/**
	 * fromMoney and toMoney are whole ints, both 0 in the sample.
	 */
	public int fromMoney;

	public String id;

	public String msgFloat;

	public String startDate;

	public String title;

	public int toMoney;
}
