/*
 * Message receipt record linking a user to a message. parseJson copies nine keys, all as strings,
 * into a new instance.
 */
package com.alviria.study.bean;

import org.json.JSONObject;

/**
 * 消息接收表
 * 
 * 
 */
public class MsgRecBean {

	// id = 6b3bf4c65bbb1ca3b9b6b5175a209bd6,
	// noteId = 4c0d51aaaa48d61d850d8ff1e652c9c1,
	// read = 1,
	// readTime = 2014-08-29 17:11:36,
	// sendTime = null,
	// title = 叠军解放军,
	// userId = 5,
	// userName = 张三

	public String content;

	public String id;

	/** 关系表id */
	public String noteId;

	/** 0[未读],  1[阅读] */
	public String read;

	public String readTime;

	public String sendTime;

	/** msg表的内容 */
	public String title;

	public String userId;

	public String userName;

	/**
	 * Each call returns a new object. A numeric read flag such as 1 becomes the string "1", and
	 * absent keys become empty strings.
	 */
	public static MsgRecBean parseJson(JSONObject object) {
		MsgRecBean m = new MsgRecBean();
		m.content = object.optString("content");
		m.id = object.optString("id");
		m.noteId = object.optString("noteId");
		// Compare as text ("0" or "1"), since the field is filled through optString.
		m.read = object.optString("read");
		m.readTime = object.optString("readTime");
		m.sendTime = object.optString("sendTime");
		m.title = object.optString("title");
		m.userId = object.optString("userId");
		m.userName = object.optString("userName");
		return m;
	}
}
