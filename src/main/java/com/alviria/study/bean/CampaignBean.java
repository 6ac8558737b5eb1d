/*
 * Campaign record with every value kept as text. parseJson fills it from a JSONObject.
 */
package com.alviria.study.bean;

import org.json.JSONObject;

/**
 * 活动
 * 
 */
public class CampaignBean {
	// {
	// activeDate = 2013-11-05;
	// address = 1111;
	// check = false;
	// content = 2222;
	// icount = 02;
	// id = 0f4b3072ff53b3128cdc19ce0eae49ba;
	// ilimit = false;
	// remark = 0000;
	// title = 7777;
	//
	// }
	public String activeDate;

	public String address;

	public String check;

	// 不在parseJson中解析
	public String click;

	public String content;

	public String icount;

	public String id;

	public String ilimit;

	public String remark;

	public String title;

	/**
	 * Builds a new bean and copies nine keys with optString, so any missing key becomes an empty
	 * string. click is never read here and stays null.
	 */
	public static CampaignBean parseJson(JSONObject object) {
		CampaignBean c = new CampaignBean();
		c.activeDate = object.optString("activeDate");
		c.address = object.optString("address");
		c.check = object.optString("check");
		c.content = object.optString("content");
		c.icount = object.optString("icount");
		c.id = object.optString("id");
		c.ilimit = object.optString("ilimit");
		c.remark = object.optString("remark");
		c.title = object.optString("title");
		return c;
	}
}
