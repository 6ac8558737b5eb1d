/*
 * Score log entry with every value as text. parseJson creates a new instance from a JSONObject and
 * reads twelve keys, so missing keys become empty strings and numbers such as the score 1.0 become
 * "1.0".
 */
package com.alviria.study.bean;

import org.json.JSONObject;

/**
 * 积分表
 * 
 * 
 */
public class UserScoreLogBean {

	// id = 8a3d1d3104fb9400b7499b30e2264d59,
	// loginDate = 2014-08-29 17:38:29,
	// loginIp = 127.0.0.1,
	// msg = 第1课,
	// scoreDate = 2015-06-06 13:50:00,
	// scoreType = 1[支付],
	// statusFlag = null,
	// statusFlagCache = null, //1练习2其他
	// userId = 4,
	// userName = ,
	// userOrderId = 24,
	// userScore = 1.0

	public String id;

	public String loginDate;

	public String loginIp;

	public String msg;

	public String scoreDate;

	/** 1[支付] */
	public String scoreType;

	public String statusFlag; // 1练习2其他

	/**
	 * Filled from its own JSON key, separately from statusFlag, so the two values can differ.
	 */
	public String statusFlagCache;// 1练习2其他

	public String userId;

	public String userName;

	public String userOrderId;

	public String userScore;

	/**
	 * Each call returns a fresh object and shares no state with other beans.
	 */
	public static UserScoreLogBean parseJson(JSONObject object) {
		UserScoreLogBean s = new UserScoreLogBean();
		s.id = object.optString("id");
		s.loginDate = object.optString("loginDate");
		s.loginIp = object.optString("loginIp");
		s.msg = object.optString("msg");
		s.scoreDate = object.optString("scoreDate");
		s.scoreType = object.optString("scoreType");
		s.statusFlag = object.optString("statusFlag");
		s.statusFlagCache = object.optString("statusFlagCache");
		s.userId = object.optString("userId");
		s.userName = object.optString("userName");
		s.userOrderId = object.optString("userOrderId");
		// Kept as a string like "1.0"; convert it before adding scores.
		s.userScore = object.optString("userScore");
		return s;
	}
}
