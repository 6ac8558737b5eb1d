package com.alviria.study.bean;

import java.util.List;

import org.json.JSONObject;

/**
 * 新增帖子item
 * 
 * colors is null, creatorDate = , userId = 1, typeName = 默认,
 * clickCount = 0, id = 2b41a1dd516bc8d69aae8649e0ed5afc, face = null
 * itemCount = 0, samllImg = /public/files/back/forum/2015-05/201505121902544777.jpg,
 * bigImg = /public/files/back/forum/2015-05/201505121902548561.jpg
 * 
 * 
 */
public class ForumBean extends BaseBean {

	public static final long serialVersionUID = -2533600445383284010L;

	public String bigImg;// 大图标

	public String typeName;// 所属类型

	public String userName;// 用户名称

	public String content;// 内容

	public String date;// 创建时间

	public String favCount;// 点赞

	public String itemCount;

	public String samllImg;// 小图标

	public String colors;// color

	public String title;// 标题

	public String userId;// 用户

	/** 附图信息 */
	public List<ForumImgBean> annexs;

	public String userFace;

	public String praise;//赞数

	/**
	 * The key creatorDate feeds date and the key face feeds userFace. annexs is never set here and
	 * stays null. Any missing key gives an empty string.
	 */
	public ForumBean(JSONObject object) {
		userId = object.optString("userId");
		userName = object.optString("userName");
		date = object.optString("creatorDate");
		title = object.optString("title");
		content = object.optString("content");
		favCount = object.optString("favCount");
		itemCount = object.optString("itemCount");
		typeName = object.optString("typeName");
		userFace = object.optString("face");
		samllImg = object.optString("samllImg");
		bigImg = object.optString("bigImg");
		colors = object.optString("colors");
		// Fills the id field inherited from BaseBean.
		id = object.optString("id");
		praise = object.optString("praise");

	}
}
