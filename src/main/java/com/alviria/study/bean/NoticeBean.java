/*
 * Notice record with twelve text fields. parseJson builds a new instance from a JSONObject,
 * reading each key under the same name as its field.
 */
package com.alviria.study.bean;

import org.json.JSONObject;

/**
 * 公告表
 * 
 * 
 */
public class NoticeBean {
	// content = 没有地址全国的,
	// dateLimit = null,
	// id = 0c33b504b0edb74b622218b8c6b621ce,
	// levelName = null,
	// publish = null,
	// rcount = 0,
	// roleName = null,
	// roleid = null,
	// title = 售货员,
	// typeName = 通知,
	// userName = ,
	// userid =

	public String content;

	public String dateLimit;

	public String id;

	public String levelName;

	public String publish;

	public String rcount;

	public String roleName;

	public String roleid;

	public String title;

	public String typeName;

	public String userName;

	/**
	 * Read from the key "userid" with this exact lowercase spelling, while the name comes from
	 * "userName".
	 */
	public String userid;

	/**
	 * Numeric values such as rcount 0 become the string "0"; missing keys become empty strings.
	 */
	public static NoticeBean parseJson(JSONObject object) {
		NoticeBean n = new NoticeBean();
		n.content = object.optString("content");
		n.dateLimit = object.optString("dateLimit");
		n.id = object.optString("id");
		n.levelName = object.optString("levelName");
		n.publish = object.optString("publish");
		n.rcount = object.optString("rcount");
		n.roleName = object.optString("roleName");
		n.roleid = object.optString("roleid");
		n.title = object.optString("title");
		n.typeName = object.optString("typeName");
		n.userName = object.optString("userName");
		n.userid = object.optString("userid");
		return n;
	}
}
