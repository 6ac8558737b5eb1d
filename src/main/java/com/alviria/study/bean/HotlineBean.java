/*
 * Hotline contact record with every field as text. parseJson copies seven keys from a JSONObject.
 */
package com.alviria.study.bean;

import org.json.JSONObject;

/**
 * 展示热线
 * 
 */
public class HotlineBean {
	// {address=, check=false, id=095de1d8099ca0c67a9c3945d976cb4e,
	// mobile=, name=, remark=, telepnone=}]"

	public String address;

	public String check;

	public String id;

	public String mobile;

	public String name;

	public String remark;

	/**
	 * The JSON key is read under this exact spelling, so renaming the field alone leaves the key
	 * unchanged.
	 */
	public String telepnone;

	/**
	 * Creates a new bean on each call. Absent keys become empty strings.
	 */
	public static HotlineBean parseJson(JSONObject object) {
		HotlineBean h = new HotlineBean();
		h.address = object.optString("address");
		h.check = object.optString("check");
		h.id = object.optString("id");
		h.mobile = object.optString("mobile");
		h.name = object.optString("name");
		h.remark = object.optString("remark");
		h.telepnone = object.optString("telepnone");
		return h;
	}
}
