/*
 * Message record whose fields are all strings. parseJson creates a fresh instance from a
 * JSONObject and reads seven keys.
 */
package com.alviria.study.bean;

import org.json.JSONObject;

/**
 * 消息表
 * 
 * 
 */
public class MsgBean {

	// content = 87a537806c446c6967e94d82d4a7976f,
	// group = gro0001,
	// id = 9754955e1f4a09100e75db86b52e8263,
	// sendDate = null,
	// sender = ,
	// senderId = 35,
	// title = sdf

	public String content;

	public String group;

	public String id;

	public String sendDate;

	public String sender;

	public String senderId;

	public String title;

	public static MsgBean parseJson(JSONObject object) {
		MsgBean m = new MsgBean();
		m.content = object.optString("content");
		m.group = object.optString("group");
		m.id = object.optString("id");
		m.sendDate = object.optString("sendDate");
		m.sender = object.optString("sender");
		// optString turns the numeric sample sender id 35 into the text "35"; a missing key gives
		// an empty string.
		m.senderId = object.optString("senderId");
		m.title = object.optString("title");
		return m;
	}
}
