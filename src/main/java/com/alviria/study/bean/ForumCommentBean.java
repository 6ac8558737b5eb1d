package com.alviria.study.bean;

import java.util.List;

import org.json.JSONObject;

/**
 * forum评论表
 * 
 * "id": "57fdb34e537aa6532683aca501b30342",
 * "userId": 1,
 * "creatorDate": "",
 * "clickCount": 0,
 * "title": "aaa",
 * "userFace": "totoro_tw",
 * "content": "&nbsp;&nbsp;&lt;p&gt;aaaa&lt;/p&gt;",
 * "forumId": "287749f33c1aabf52d4a0dfaead1f793",
 * "forumName": "aaaa",
 * "samllImg": "/public/files/back/forum/2015-05/20150512181559281.jpg",
 * "bigImg": "/public/files/back/forum/2015-05/201505121815598765.jpg"
 * 
 */
public class ForumCommentBean extends BaseBean {

	private static final long serialVersionUID = -1412402964209887543L;

	public String bigImg;// 对应 big_img 大图标

	public String clickCount;// 点击

	public String content;// 回复问题的描述内容

	public String date;// 创建时间

	public String forumId;

	public String forumName;

	public String samllImg;// 对应 samll_img 小图标

	public String title;// 回复时的标题(非回复问题的标题，类似回复前缀)

	public String userId;// 创建人

	public String userName;// 创建人名称

	public String userFace;

	// UI
	/** 附图信息 */
	public List<ForumImgBean> annexs;

	/**
	 * Unlike ForumBean, the avatar is read from the key userFace, not face, and praise is not
	 * read. annexs stays null. Any missing key gives an empty string.
	 */
	public ForumCommentBean(JSONObject object) {

		forumId = object.optString("forumId");
		forumName = object.optString("forumName");
		samllImg = object.optString("samllImg");
		bigImg = object.optString("bigImg");
		date = object.optString("creatorDate");
		clickCount = object.optString("clickCount");
		title = object.optString("title");
		content = object.optString("content");
		userId = object.optString("userId");
		userName = object.optString("userName");
		userFace = object.optString("userFace");
		// Fills the id field inherited from BaseBean, the same as ForumBean does.
		id = object.optString("id");
	}

}
